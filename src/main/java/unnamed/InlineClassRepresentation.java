/*
 * Records the name and type of the underlying property of an inline class; toString prints both.
 */
package unnamed;

public final class InlineClassRepresentation extends ClassRepresentation {
    public final Name underlyingPropertyName;
    public final KotlinType underlyingType;

    public InlineClassRepresentation(Name name, KotlinType underlyingType) {
        super();
        // The constructor's first argument becomes underlyingPropertyName.
        this.underlyingPropertyName = name;
        this.underlyingType = underlyingType;
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ')';
    }
}
