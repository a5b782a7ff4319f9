/*
 * Deferred computations for Kotlin reflection: parameter annotation lists read through a
 * MemberReader, or the Java type argument at an index of a reflected type. invoke passes the
 * stored receiver, argument and index to compute, which picks the work by switchId; any switchId
 * other than 0 and 1 takes the type-argument path.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

// Lazily computes parameter annotations (switchId 0 and 1) or a type argument (switchId 2).
public final class TypeArgumentLazy extends ArityLambda implements ActionCallback2 {
    /**
     * Position of the parameter or type argument to compute.
     */
    public final int index;
    /**
     * A proto message for the annotation lookups, or a LazyRef to the parameterized type's
     * arguments.
     */
    public final Object arg;
    public final Object receiver;
    public final int switchId;

    public TypeArgumentLazy(MemberReader receiver, MessageBase arg, int index, int switchId){
        super(0);
        this.switchId = switchId;
        this.receiver = receiver;
        this.arg = arg;
        this.index = index;
    }

    /**
     * This form always selects the type-argument computation.
     */
    public TypeArgumentLazy(ReflectType receiver, int index, LazyRef arg) {
        super(0);
        switchId = 2;
        this.receiver = receiver;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        final Object arg = this.arg;
        final Object receiver = this.receiver;
        final int index = this.index;

        return compute(receiver, arg, index);
    }

    private Object compute(Object thiz, Object arg, int index) {
        final int switchId = this.switchId;
        final Object empty = EmptyCollections.EMPTY_LIST;

        switch(switchId) {
            case 1: {
                MemberReader reader = (MemberReader) thiz;

                ReadContext context = reader.context;
                ProtoContainer typeId = reader.containerOf((DeclarationRef) context.owner);
                Object customLabelEntry = null;
                // Without a proto container, or when the loader returns null, the result is the
                // shared empty list.
                if (typeId != null) {
                    MessageBase originNameInfo = (MessageBase) arg;
                    customLabelEntry = ((ReadComponents) context.components).annotationLoader.parameterTypeAnnotations(typeId, originNameInfo, index);
                }
                return (customLabelEntry != null) ? customLabelEntry : empty;
            }
            case 0: {
                MemberReader reader = (MemberReader) thiz;

                ReadContext context = reader.context;
                ProtoContainer typeId = reader.containerOf((DeclarationRef) context.owner);
                Object list = null;
                if (typeId != null) {
                    MessageBase typeToInstanceId = (MessageBase) arg;
                    // The parameter annotations are copied into a list; a missing container yields
                    // the empty list.
                    list = CollectionsUtil.toList(((ReadComponents) context.components).annotationLoader.parameterAnnotations(typeId, typeToInstanceId, index));
                }
                return (list != null) ? list : empty;
            }
        }

        final ReflectType type = (ReflectType) thiz;

        LazyTypeSource f = type.javaTypeSupplier;
        Type t = null;

        // A missing type supplier leaves t null, which reaches the final else and is reported as
        // non-generic.
        if(f != null) {
            t = (Type) f.invoke();
        }
        // A plain class yields its component type when it is an array and Object.class otherwise,
        // whatever the index.
        if(t instanceof Class) {
            Class cls = (Class) t;
            if(cls.isArray()) {
                t = cls.getComponentType();
                return t;
            } else {
                return Object.class;
            }
        } else if(t instanceof GenericArrayType) {
            // A generic array has a single argument, so only index 0 is answered.
            if(index == 0) {
                t = ((GenericArrayType) t).getGenericComponentType();
            } else {
                ReflectErrors.fail(type, "Array type has been queried for a non-0th argument: ");
                t = null;
            }
        } else if(t instanceof ParameterizedType) {
            // Arguments come from the lazily computed list, not from the ParameterizedType itself;
            // an index past its end throws.
            List<Type> parametrizedTypeArg = (List) ((LazyRef) arg).getValue();
            t = parametrizedTypeArg.get(index);

            // Wildcards resolve to their first lower bound, else their first upper bound: ? super
            // Integer gives Integer, ? extends Number gives Number, and a bare ? gives Object.
            if(t instanceof WildcardType) {
                WildcardType wildCard = (WildcardType) t;
                Type[] bounds = wildCard.getLowerBounds();
                t = (Type) ArrayUtil.firstOrNull(bounds);

                if(t == null) {
                    bounds = wildCard.getUpperBounds();

                    t = (Type) ArrayUtil.first(bounds);
                }
            }
        }else {
            // Any other type, such as a type variable, is reported as non-generic.
            ReflectErrors.fail(type, "Non-generic type has been queried for arguments: ");
            t = null;
        }
        return t;
    }
}
