/*
 * Holds a name and value pair in which the name must be non-null and the value may be null.
 */
package unnamed;

public final class NamedValue3 {
    public final String name;
    public final String value;

    public NamedValue3(String str, String str2) {
        str.getClass();
        this.name = str;
        this.value = str2;
    }
}
