/*
 * Implements the Protobuf annotation interface as an ordinary object holding a tag number, with
 * the integer encoding always IntEncoding.DEFAULT.
 */
package unnamed;

public final class ProtobufTag implements Protobuf {
    public final int tagValue;

    public ProtobufTag(int i) {
        this.tagValue = i;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality accepts any Protobuf instance, annotation or not, that reports the same tag and
        // the default encoding.
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        return this.tagValue == protobuf.tag() && IntEncoding.DEFAULT.equals(protobuf.intEncoding());
    }

    @Override
    public final int hashCode() {
        // Combines the tag and the encoding hash with fixed constants, so equal tags always give
        // equal hashes.
        return (this.tagValue ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override // unnamed.Protobuf
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override // unnamed.Protobuf
    public final int tag() {
        return this.tagValue;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tagValue + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
