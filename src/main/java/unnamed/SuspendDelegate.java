/*
 * A continuation object for FileTask.run that carries file, flag, result and label fields.
 * Resuming stores the incoming result, marks the label and calls run again with a null first
 * argument and this object.
 */
package unnamed;

public final class SuspendDelegate extends BaseContinuation {
    public ClosableFile file;
    public boolean flag;
    public Object result;
    public int label;
    public final FileTask task;

    public SuspendDelegate(FileTask fileTask, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.task = fileTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.task.run(null, this);
    }
}
