/*
 * Gets the Glance id of every placed DnsWidget and calls updateAllWidgetsWithFlags for each one
 * with the given forceUpdate and silent flags. Any exception ends the loop and is swallowed, so a
 * failure on one widget leaves the later ones un-updated in that run.
 */
package unnamed

import androidx.glance.appwidget.GlanceAppWidgetManager

internal class UpdateAllWidgets(
    private val updater: WidgetContext,
    private val forceUpdate: Boolean,
    private val silent: Boolean
) {
    internal suspend fun run() {
        try {
            val glanceAppWidgetManager =
                GlanceAppWidgetManager(updater.context)
            val glanceIds =
                glanceAppWidgetManager.getGlanceIds(DnsWidget::class.java)
            glanceIds.forEach { glanceId ->
                DnsWidget.defaultSizeSpec.updateAllWidgetsWithFlags(
                    updater.context,
                    forceUpdate,
                    silent,
                    glanceId
                )
            }
        } catch (e: Exception) {
            // Widget update failures are ignored
        }
    }
}
