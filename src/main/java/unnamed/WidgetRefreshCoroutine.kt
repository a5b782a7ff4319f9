package unnamed

import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlin.jvm.internal.Ref
import website.techalbania.generaldns.domain.models.DNSModel

// Takes the next version before writing, then hands the written data to the cache when asked to.
fun writeVersionedBlock(
  store: VersionedStore,
  newVersion: Ref.IntRef,
  newData: Any?,
  updateCache: Boolean,
): suspend StoreWriteScope.() -> Unit = {
  newVersion.element = store.versionCounter().incrementAndGetVersion()
  writeData(newData)
  if (updateCache) {
    // Null data is cached with hash 0, tagged with the version just taken.
    store.cache.update(CachedData(newData?.hashCode() ?: 0, newVersion.element, newData))
  }
}

suspend fun refreshAllWidgets(ctx: WidgetContext, model: DNSModel) {
  // The first failing widget stops updates to the rest; the exception is dropped.
  try {
    val m = GlanceAppWidgetManager(ctx.context)
    m.getGlanceIds(DnsWidget::class.java).forEach { id ->
      DnsWidget.updateWidgetsWithModel(ctx.context, model, true, id)
    }
  } catch (e: Exception) {
    e.message
  }
}
