/*
 * isSupported and messageInfoFor scan the same array, so a type is supported exactly when
 * messageInfoFor can find a factory for it; factories must be assigned before either method is
 * called.
 */
package unnamed;

/** Composite factory that tries multiple message info factories in sequence. */
public final class MessageFactoryComposite implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class<?> type) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> type) {
        // When several factories accept the type, the first one in the array wins.
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        Internal.fail("No factory is available for message type: " + type.getName());
        return null;
    }
}
