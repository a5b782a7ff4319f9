/*
 * Passes its task source to TaskWrapperBase and adds no behaviour of its own.
 */
package unnamed;

public final class SimpleTaskWrapper extends TaskWrapperBase {
    public SimpleTaskWrapper(TaskSource taskSource) {
        super(taskSource);
    }
}
