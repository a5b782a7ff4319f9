package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import website.techalbania.generaldns.services.dns.DNSService

/**
 * Clears the "isStarted" flag, refreshes the widget state and, when [emitEvent] is set,
 * publishes an event on the app event bus. A failing step does not stop the following ones.
 */
suspend fun CoroutineScope.startupSuspendLambda(emitEvent: Boolean, service: DNSService) {
    // The flag write, widget refresh and event emit are each wrapped separately, so an exception
    // in one does not skip the rest.
    runCatching {
        service.preferences().putBoolean("isStarted", false)
    }.exceptionOrNull()?.let { error ->
        service.logTag()
        error.message
    }

    runCatching {
        val widgetStateManager = service.widgetStateManager
        // The refresh runs on the IO dispatcher so it does not block the caller's dispatcher.
        withContext(Dispatchers.IO) {
            widgetStateManager.refresh()
        }
    }.exceptionOrNull()?.let { error ->
        service.logTag()
        error.message
    }

    // Without emitEvent, nothing is published.
    if (!emitEvent) {
        service.logTag()
        return
    }

    runCatching {
        service.appEventBus.events.emit(AppBusEvent)
    }.exceptionOrNull()?.let { error ->
        service.logTag()
        error.message
    }

    service.logTag()
}
