/*
 * Coroutine that finishes by resuming a stored completion continuation, either directly or through
 * interception and dispatch. It exposes that completion as its caller stack frame when the
 * completion is one.
 */
package unnamed;

public class SuspendContinuation extends BaseCoroutine implements StackFrame {
   public final Continuation completion;

   public SuspendContinuation(Continuation completion, CoroutineContextLike context) {
      super(context, true);
      this.completion = completion;
   }

   @Override
   public final boolean isCompletionSafe() {
      return true;
   }

   @Override
   public void resumeCancellable(Object result){
      Continuation completion = this.completion;
      // The result is first converted by ShapeBase.toResult. The completion then goes through
      // FloatRounding.intercepted and is resumed with DispatchedResumer, whereas resumeCompletion
      // resumes it directly.
      DispatchedResumer.resumeWithDispatch(FloatRounding.intercepted(completion), ShapeBase.toResult(result));
   }

   public void onReleased() {
   }

   @Override
   public final StackFrame getCallerFrame() {
      Continuation completion = this.completion;
      // Returns null when the completion is not itself a StackFrame, which ends the frame chain.
      StackFrame frame = completion instanceof StackFrame ? (StackFrame)completion : null;
      return frame;
   }

   @Override
   public void resumeCompletion(Object result) {
      this.completion.resumeWith(ShapeBase.toResult(result));
   }
}
