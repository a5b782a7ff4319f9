/*
 * Callback that forwards its SelectionManager to one of twelve static helpers when invoked and
 * returns that helper's result unchanged. The helper is picked by the index fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

public final class SelectionManagerSupplier implements ActionCallback2 {
   public final int index;
   public final SelectionManager manager;

   public SelectionManagerSupplier(SelectionManager manager, int index) {
      super();
      this.index = index;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      // Because the index is final, every call on one instance takes the same branch. Any index
      // outside 0 to 10 falls to the default helper.
      switch(this.index){
         case 0:
            return SelectionContainerKt.l(this.manager);
         case 1:
            return SelectionContainerKt.d(this.manager);
         case 2:
            return SelectionManager.p(this.manager);
         case 3:
            return SelectionManager.l(this.manager);
         case 4:
            return SelectionManager.o(this.manager);
         case 5:
            return SelectionManager.a(this.manager);
         case 6:
            return SelectionManager.e(this.manager);
         case 7:
            return SelectionManagerKt.c(this.manager);
         case 8:
            return SelectionManagerKt.a(this.manager);
         case 9:
            return SelectionManager_androidKt.i(this.manager);
         case 10:
            return SelectionManager_androidKt.g(this.manager);
         default:
            return SelectionManager_androidKt.a(this.manager);
      }
   }
}
