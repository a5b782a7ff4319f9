/*
 * A type with a lower and an upper PlainType bound that takes its arguments, attributes,
 * constructor, nullability and member scope from the PlainType a subclass returns as its delegate.
 * Four of these accessors are final, so subclasses cannot redirect them.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDelegatingType extends ResolvedType implements BoundedTypeMarker {
    public final PlainType lowerBound;
    public final PlainType upperBound;

    public AbstractDelegatingType(PlainType lower, PlainType upper) {
        // getClass on each bound throws NullPointerException for a null argument before any field
        // is set.
        lower.getClass();
        upper.getClass();
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    @Override
    public TypeMemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    public abstract PlainType getDelegate();

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final TypeAttributeSet getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final TypeConstructorRef getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    public abstract String renderTypes(TypeRenderer renderer, TypeRenderer renderer2);

    @Override
    public String toString() {
        return TypeRenderer.STANDARD.renderType(this);
    }
}
