/*
 * Wraps a Java array type and builds an adapter for its component type. The type may be given as a
 * GenericArrayType or as an array Class. Nested arrays get another GenericArrayTypeAdapter, so
 * building recurses one level per dimension. Primitive components get a PrimitiveArrayType,
 * wildcards a WildcardTypeAdapter, and anything else a ClassTypeAdapter. Any non-array type throws
 * IllegalArgumentException, and annotations are always an empty list.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class GenericArrayTypeAdapter extends PropertyType {
    public final Type rawType;
    public final PropertyType componentAdapter;

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    public GenericArrayTypeAdapter(Type type) {
        this.rawType = type;
        if (type instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) this.rawType).getGenericComponentType();
            genericComponentType.getClass();
            // Example: for List<String>[][] the component is List<String>[], a GenericArrayType,
            // so another adapter wraps it, and that adapter's component, the parameterized
            // List<String>, goes to ClassTypeAdapter.
            if (!(genericComponentType instanceof Class) || !((Class) genericComponentType).isPrimitive()) {
                this.componentAdapter = (!(genericComponentType instanceof GenericArrayType) && (!(genericComponentType instanceof Class) || !((Class) genericComponentType).isArray())) ? genericComponentType instanceof WildcardType ? new WildcardTypeAdapter((WildcardType) genericComponentType) : new ClassTypeAdapter(genericComponentType) : new GenericArrayTypeAdapter(genericComponentType);
            } else {
                this.componentAdapter = new PrimitiveArrayType((Class) genericComponentType);
            }
        } else if ((type instanceof Class) && ((Class) type).isArray()) {
            Class<?> componentType = ((Class) type).getComponentType();
            componentType.getClass();
            if (componentType.isPrimitive()) {
                this.componentAdapter = new PrimitiveArrayType(componentType);
            } else {
                // A Class component is never a GenericArrayType or WildcardType, so this picks a
                // nested adapter for array classes and ClassTypeAdapter otherwise; for example,
                // String[][].class yields an adapter over String[] whose own component is a
                // ClassTypeAdapter for String.
                this.componentAdapter = ((Object) componentType instanceof GenericArrayType) || componentType.isArray() ? new GenericArrayTypeAdapter(componentType) : (Object) componentType instanceof WildcardType ? new WildcardTypeAdapter((WildcardType) (Object) componentType) : new ClassTypeAdapter(componentType);
            }
        } else {
            throw new IllegalArgumentException("Not an array type (" + type.getClass() + "): " + this.rawType);
        }
    }
}
