/*
 * Holds suspend helpers for the home-screen DNS widget. runSelection builds a
 * DnsSelectionCoroutine from the data store, both flags and the result callback, then passes it
 * with the dispatcher to zy4.H and returns that call's result. requestPin sets pinningState true
 * for the duration of the pin request. It then builds a preview state holding the last used DNS as
 * JSON, the theme flag and the connection flag, and asks GlanceAppWidgetManager to pin a widget
 * for ConnectWidgetReceiver. refreshWidgets updates every placed DnsWidget with the current
 * connection state.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.GlanceAppWidgetManager
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.widget.connectglance.ConnectWidgetReceiver

object GlanceWidgetCoroutine {

    suspend fun runSelection(
        dispatcher: ch0,
        dataStore: DataStoreHandle,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onResult: nd1
    ): Any? {
        return zy4.H(dispatcher, DnsSelectionCoroutine(dataStore, primaryFlag, secondaryFlag, onResult, null))
    }

    suspend fun requestPin(
        context: Context,
        pinningState: MutableState<Boolean>,
        model: DNSModel?,
        isDarkTheme: Boolean,
        isConnected: Boolean
    ) {
        pinningState.value = true
        // When model is null, a fixed JSON sample is stored under lastUsedDnsKey, so the preview
        // always has a DNS entry to show.
        val widgetData = tl2(true).c().apply {
            g(
                key = DnsWidget.lastUsedDnsKey,
                value = if (model != null) JsonProvider.gson.toJson(model) else "{\n    \"id\": 1,\n    \"name\": \"My DNS\",\n    \"firstDNS\": \"1.1.1.1\",\n    \"secondDNS\": \"1.0.0.1\",\n    \"latency\": 12.5,\n    \"selected\": true\n}",

                )

            g(
                key = DnsWidget.themeKey,
                value = isDarkTheme,
            )
            g(DnsWidget.vpnConnectedKey, isConnected)
        }.d()

        // The success callback is an immutable broadcast built from an empty Intent with request
        // code 0.
        val successCallback = PendingIntent.getBroadcast(
            context,
            0,
            Intent(),
            PendingIntent.FLAG_IMMUTABLE
        )

        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        val widget = DnsWidget()

        glanceAppWidgetManager.requestPinGlanceAppWidget(
            ConnectWidgetReceiver::class.java,
            preview = widget,
            previewState = widgetData,
            successCallback = successCallback
        )
        // This runs only when the request returns normally, and an exception skips this reset.
        pinningState.value = false

    }

    suspend fun refreshWidgets(
        widgetContext: WidgetContext,
        isConnected: Boolean
    ) {
        // The outer catch ends the call if getGlanceIds fails. The inner catch stops the loop at
        // the first widget whose update throws, so later ids are not updated.
        try {
            val glanceIds = GlanceAppWidgetManager(widgetContext.context).getGlanceIds(DnsWidget::class.java)
            try {
                glanceIds.forEach { glanceId ->
                    DnsWidget.updateWidgetsPrimary(widgetContext.context, isConnected, glanceId)
                }
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.message
            return
        }

    }

}
