/*
 * Immutable key and text pair in which the key must be non-null and the text may be null.
 */
package unnamed;

public final class LocalizedLabel {
    public final String key;
    public final String text;

    public LocalizedLabel(String key, String text) {
        key.getClass();
        this.key = key;
        this.text = text;
    }
}
