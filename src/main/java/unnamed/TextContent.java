/*
 * Composable lambda that shows a text, substituting the string resource resId when the text is
 * empty, and passes it to od4.b along with AppTheme.a.h.
 */
package unnamed;

public final class TextContent implements sd1 {
    public final int resId;

    public TextContent(int i) {
        this.resId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        String text = (String) obj;
        ta0 composer = (ta0) obj2;
        int intValue = ((Integer) obj3).intValue();
        text.getClass();
        // When bits 1 and 2 of the flags are both clear, they are filled from composer.g(text),
        // giving 4 if it returns true and 2 otherwise; for example, flags of 0 become 4 or 2.
        if ((intValue & 6) == 0) {
            if (((ve1) composer).g(text)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        ve1 composerImpl = (ve1) composer;
        if (composerImpl.O(intValue & 1, (intValue & 19) != 18)) {
            composerImpl.Y(-2044202742);
            // Only an empty string falls back to the resource, because a null text has already
            // thrown at text.getClass().
            if (text.length() == 0) {
                text = az2.n(composerImpl, this.resId);
            }
            composerImpl.q(false);
            od4.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, AppTheme.a.h, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.R();
        }
        return ul4.a;
    }
}
