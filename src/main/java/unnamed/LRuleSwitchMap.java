/*
 * Maps each LRule ordinal to a switch case label: ordinals 0, 1 and 2 get 1, 2 and 3, and any
 * further ordinals keep 0.
 */
package unnamed;

public abstract class LRuleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LRule;

    static {
        int[] mapping = new int[LRule.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LRule = mapping;
    }
}
