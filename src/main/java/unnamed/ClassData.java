/*
 * Bundles a name resolver, class proto, metadata version and source element as one immutable
 * value, with equals, hashCode and toString all built from those four fields.
 */
package unnamed;

public final class ClassData {
   public final NameResolver nameResolver;
   public final ProtoClass classProto;
   public final MetadataVersion metadataVersion;
   public final SourceElement sourceElement;

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ClassData) {
           ClassData data = (ClassData) other;
            // Three fields are compared through ColorSpaceMatcher.areEqual, but metadataVersion
            // uses its own equals, so metadataVersion must be non-null for this comparison.
            if (ColorSpaceMatcher.areEqual(this.nameResolver, data.nameResolver) && ColorSpaceMatcher.areEqual(this.classProto, data.classProto) && this.metadataVersion.equals(data.metadataVersion) && ColorSpaceMatcher.areEqual(this.sourceElement, data.sourceElement)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Uses the usual multiply-by-31 combination: field hashes 1, 2, 3 and 4 give
      // ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap around in int arithmetic. Every field
      // must be non-null here.
      return (((this.nameResolver.hashCode() * 31 + this.classProto.hashCode()) * 31 + this.metadataVersion.hashCode()) * 31) + this.sourceElement.hashCode();
   }

   @Override
   public String toString() {
      return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ")";
   }

   public ClassData(NameResolver nameResolver, ProtoClass classProto, MetadataVersion metadataVersion, SourceElement sourceElement) {
      super();
      this.nameResolver = nameResolver;
      this.classProto = classProto;
      this.metadataVersion = metadataVersion;
      this.sourceElement = sourceElement;
   }
}
