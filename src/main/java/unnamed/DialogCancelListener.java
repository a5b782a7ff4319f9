/*
 * Android dialog cancel listener that stores a DialogHost, but its onCancel body is empty, so a
 * cancel does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final DialogHost host;

   public DialogCancelListener(DialogHost host) {
      this.host = host;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
   }
}
