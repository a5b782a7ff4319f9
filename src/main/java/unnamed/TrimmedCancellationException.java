/*
 * A cancellation exception whose fillInStackTrace sets a ready-made stack trace instead of
 * recording the current one, picking one shared array for mode 0 and another for every other mode.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class TrimmedCancellationException extends CancellationException {
   public final int mode;

   public final Throwable fillInStackTrace() {
      switch (this.mode) {
         case 0:
            this.setStackTrace(EmptyStackTraces.EMPTY_STACK_TRACE);
            return this;
         default:
            this.setStackTrace(PreviewOptions.EMPTY_STACK_TRACE);
            return this;
      }
   }

   public TrimmedCancellationException(String message, int mode) {
      super(message);
      this.mode = mode;
   }
}
