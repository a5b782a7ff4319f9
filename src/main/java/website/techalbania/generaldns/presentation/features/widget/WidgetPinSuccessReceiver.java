package website.techalbania.generaldns.presentation.features.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the pin callback after adding the widget.
 * Broadcasts a WIDGET_PIN_SUCCESS intent when the pin succeeded.
 */
public final class WidgetPinSuccessReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra counts as false, so nothing is broadcast.
        if (!intent.getBooleanExtra("widget_pinned_success", false)) {
            return;
        }
        context.sendBroadcast(new Intent("WIDGET_PIN_SUCCESS"));
    }
}
