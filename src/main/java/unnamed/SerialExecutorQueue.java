/*
 * Holds an initially empty list, an active flag that starts false and a dedicated lock object. The
 * constructor throws NullPointerException when the executor is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutorQueue {
   public final ArrayList queue;
   public boolean active;
   public final Object lock;

   public SerialExecutorQueue(Executor executor, j80 handler) {
      executor.getClass();
      this.lock = new Object();
      this.queue = new ArrayList<>();
   }
}
