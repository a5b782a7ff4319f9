/*
 * Reports per class whether message schema info exists, and supplies that info.
 */
package unnamed;

public interface MessageInfoSource {
	boolean isSupported(Class clazz);
	MessageSchemaInfo messageInfoFor(Class clazz);
}
