/*
 * A star type argument, reporting kind 3 and isStar true, whose type is computed lazily from the
 * source reference. The getClass call rejects a null source, and type() resolves lazyState through
 * a LambdaDispatcher built with mode 28. refine returns this same instance unchanged.
 */
package unnamed;

public final class ComputedSourceWrapper extends TypeArgument {
    public final TypeParameterRef source;
    public final LazyValue lazyState;

    public ComputedSourceWrapper(TypeParameterRef prototypeDesc) {
        super();
        prototypeDesc.getClass();
        this.source = prototypeDesc;
        this.lazyState = TextDefaults.lazy(LazyMode.PUBLICATION, new LambdaDispatcher(this, 28));
    }

    @Override
    public final int kind() {
        return 3;
    }

    @Override
    public final TypeDescriptor type() {
        return (TypeDescriptor) this.lazyState.getValue();
    }

    @Override
    public final boolean isStar() {
        return true;
    }

    @Override
    public final TypeArgument refine(TypeRefiner refiner) {
        return this;
    }
}
