/*
 * Handles a widget tap. When the DNS service is not started and a server is selected, it starts
 * the service with that server; when the service is already started, it only emits the service
 * status.
 */
package website.techalbania.generaldns.presentation.features.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import unnamed.AppComponent
import unnamed.DnsRepositoryImpl
import unnamed.DnsServiceController
import unnamed.WidgetEntryPoint
import unnamed.wu
import unnamed.zy4
import website.techalbania.generaldns.domain.models.DNSModel

class ToggleVpnAction : ActionCallback {
  override suspend fun onAction(
    context: Context,
    glanceId: GlanceId,
    parameters: ActionParameters,
  ) {
    // Any failure, including resolving the component, is swallowed, so the tap silently does
    // nothing.
    try {
      val applicationContext = context.applicationContext
      val component = wu.F(WidgetEntryPoint::class.java, zy4.r(applicationContext.applicationContext)) as AppComponent
      val prefs: DnsServiceController = component.dnsServiceControllerProvider.get()
      val server: DNSModel? = (component.dnsRepositoryProvider.get() as DnsRepositoryImpl).dnsState.selectedDns.value
      val wasRunning = if (prefs.readIsStarted()) {
        true
      } else {
        // No selected server means there is nothing to start.
        if (server == null) return
        prefs.startDnsService(server)
        false
      }
      if (wasRunning) {
        prefs.emitServiceStatus()
      }
    } catch (e: Throwable) {
      // ignored
    }
  }
}
