/*
 * Base for descriptors that hold a name resolver, a deserialization context and a source element
 * in final fields. Subclasses supply describe(), and toString prints the runtime class's simple
 * name, a colon and that description.
 */
package unnamed;

public abstract class AbstractDescriptor {

    public final NameResolver config;
    public final DeserializationContext scope;
    public final SourceElement owner;

    public AbstractDescriptor(NameResolver nameResolverimpl, DeserializationContext loggingContext, SourceElement protoContainerSource) {
        this.config = nameResolverimpl;
        this.scope = loggingContext;
        this.owner = protoContainerSource;
    }

    public abstract Description describe();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(": ");
        sb.append(describe());
        return sb.toString();
    }
}
