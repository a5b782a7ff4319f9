/*
 * TypedBase subclass whose toString prefixes its type with "{Transient} : ".
 */
package unnamed;

public final class TransientType extends TypedBase {

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientType(TypeDescriptor type) {
        super(type);
    }
}
