package website.techalbania.generaldns.presentation.features.widget.connectglance;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import unnamed.DnsWidget;

// Errors thrown by the base receiver are ignored.
public final class ConnectWidgetReceiver extends GlanceAppWidgetReceiver
{
    /**
     * One widget instance is created per receiver and returned on every call.
     */
    public final DnsWidget widget = new DnsWidget();
    
    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return widget;
    }
    
    @Override
    public final void onDeleted(final Context context, final int[] appWidgetIds) {
        // Catching Throwable also covers Errors, so a failure in base cleanup never leaves
        // onDeleted.
        try {
            super.onDeleted(context, appWidgetIds);
        } catch (final Throwable t) {
        }
    }
 
    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // The same applies here: nothing the base update throws leaves onUpdate.
        try {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
        } catch (final Throwable t) {
        }
    }
}
