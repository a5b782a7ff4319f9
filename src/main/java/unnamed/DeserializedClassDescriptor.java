/*
 * Builds a class descriptor from a ProtoClass. The constructor decodes the class kind and the
 * inner flag from the proto's flags, and creates a type deserializer from the name resolver and
 * the proto's type table. describe then delegates to that type deserializer.
 */
package unnamed;

public final class DeserializedClassDescriptor extends AbstractDescriptor {
    public final ClassKind classKind;
    public final boolean isInner;
    public final DeserializedClassDescriptor outer;
    public final ProtoClass proto;
    public final TypeDeserializer typeDeserializer;

    public DeserializedClassDescriptor(ProtoClass protoClass, NameResolver nameResolver, DeserializationContext deserializationContext, SourceElement nullableSourceElement, DeserializedClassDescriptor deserializedClassDescriptor) {
        super(nameResolver, deserializationContext, nullableSourceElement);
        this.proto = protoClass;
        this.outer = deserializedClassDescriptor;
        // The type deserializer is built once per descriptor, so every describe call reuses it.
        this.typeDeserializer = PreviewOptions.createTypeDeserializer(nameResolver, protoClass.typeTable);
        ClassKind classKind = (ClassKind) ProtoFlags.CLASS_KIND.get(protoClass.flags);
        // If the class-kind flag decodes to null, the kind falls back to CLASS, so classKind is
        // never null.
        this.classKind = classKind == null ? ClassKind.CLASS : classKind;
        this.isInner = ProtoFlags.IS_INNER.get(protoClass.flags);
    }

    @Override
    public final DescriptorInfo describe() {
        return this.typeDeserializer.createInfo();
    }
}
