/*
 * Renders a home-screen app widget with Glance that shows a VPN toggle button and stores its data
 * in the widget's Preferences state. provideGlance first fills that state from a Hilt-provided
 * repository when no DNS is saved yet. It then composes content that reads the connected flag and
 * draws renderStatusColumn. Every render helper builds its root background through
 * backgroundModifier and its button through renderToggleIcon, whose tap runs the ToggleVpnAction
 * callback. The companion keys are the shared contract for what the stored state holds.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import dagger.hilt.android.EntryPointAccessors
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.DNSActivity
import website.techalbania.generaldns.presentation.features.widget.ToggleVpnAction

class DnsWidget : GlanceAppWidget() {

    companion object {
        /**
         * The responsive sizes step 73dp in width (57, 130, 203, 276) at a 57dp height, plus one
         * taller 276x220dp variant; Glance chooses among them when it lays out the widget.
         */
        val smallSize = DpSize(57f.dp, 57f.dp)
        val mediumSize = DpSize(130f.dp, 57f.dp)
        val wideSize = DpSize(203f.dp, 57f.dp)
        val largeSize = DpSize(276f.dp, 57f.dp)
        val tallSize = DpSize(276f.dp, 220f.dp)

        /**
         * Built once and shared by every toggle icon, so each layout runs the same callback on
         * tap.
         */
        val toggleVpnAction = actionRunCallback<ToggleVpnAction>()
        val openAppAction = actionStartActivity<DNSActivity>()
        /**
         * These strings are the names under which values are saved, so renaming a key leaves data
         * already stored under the old name unread.
         */
        val lastUsedDnsKey = stringPreferencesKey("lastUsedDNS")
        val themeKey = stringPreferencesKey("key_theme")
        val vpnConnectedKey = booleanPreferencesKey("isVPNConnectedWidget")
    }

    /**
     * Responsive mode composes the content once for each listed size, so the provideContent block
     * runs once per size.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(smallSize, mediumSize, wideSize, largeSize, tallSize)
    )

    /**
     * Preferences-backed state is what lets getAppWidgetState, updateAppWidgetState and
     * currentState share the keys above.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        try {
            try {
                val state = getAppWidgetState<Preferences>(context, id)
                // The stored state is only refreshed from the repository while no DNS has been saved yet
                if (state[lastUsedDnsKey].isNullOrEmpty()) {
                    // The repository is fetched through a Hilt entry point on the application
                    // context rather than injected into the widget.
                    val repository = EntryPointAccessors.fromApplication(
                        context.applicationContext,
                        WidgetEntryPoint::class.java,
                    ).widgetRepository()
                    val dnsModel = repository.getSelectedDns()
                    val isVpnConnected = repository.isVpnConnected()

                    // Writing through updateAppWidgetState lets the later currentState read see
                    // the values. When the repository returns no model or no firstDNS, only the
                    // connected flag is written and the DNS key stays empty, so the next
                    // provideGlance refreshes again.
                    updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                        prefs.toMutablePreferences().apply {
                            dnsModel?.firstDNS?.let { this[lastUsedDnsKey] = it }
                            this[vpnConnectedKey] = isVpnConnected
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failed state refresh still renders the widget
            }

            provideContent {
                // A flag that was never written, for example after a failed refresh, is read as
                // disconnected.
                val isVpnConnected = currentState(vpnConnectedKey) ?: false
                // Passes 16dp background corners and a 56dp icon, which renderToggleIcon rounds
                // with a 28dp radius into a circle.
                renderStatusColumn(isVpnConnected, false, 16f.dp, 56f.dp, ServerColors.DEFAULT)
            }
        } catch (e: Throwable) {
            // Rendering failures are ignored
        }
    }

    @Composable
    fun renderStatusColumn(
        isVpnConnected: Boolean,
        isDynamic: Boolean,
        cornerRadius: Dp,
        iconSize: Dp,
        themes: ServerColors,
    ) {
        // The column fills the whole widget and centers the single toggle icon in both directions.
        Column(
            modifier = backgroundModifier(themes, cornerRadius)
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            renderToggleIcon(isVpnConnected, iconSize)
        }
    }

    @Composable
    fun renderDnsDetails(
        dnsModel: DNSModel?,
        isVpnConnected: Boolean,
        rowCornerRadius: Dp,
        iconSize: Dp,
        themes: ServerColors,
    ) {
        // Only non-empty primary addresses are joined: an IPv4 value A with an IPv6 value B gives
        // "A  •  B", A alone gives "A", and a null model or two empty values give an empty line.
        val dnsEntries =
            listOfNotNull(
                dnsModel?.firstDNS?.takeIf { it.isNotEmpty() },
                dnsModel?.firstDNSiPv6?.takeIf { it.isNotEmpty() },
            ).joinToString("  •  ")

        // The same rule applies to the secondary addresses, which fill the second text line.
        val secondDnsEntries =
            listOfNotNull(
                dnsModel?.secondDNS?.takeIf { it.isNotEmpty() },
                dnsModel?.secondDNSiPv6?.takeIf { it.isNotEmpty() },
            ).joinToString("  •  ")

        Row(
            modifier = backgroundModifier(themes, rowCornerRadius)
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderToggleIcon(isVpnConnected, iconSize)
            Column {
                Text(text = dnsEntries, maxLines = 1)
                Text(text = secondDnsEntries, maxLines = 1)
            }
        }
    }

    @Composable
    fun renderDnsCompact(
        dnsModel: DNSModel?,
        isVpnConnected: Boolean,
        rowCornerRadius: Dp,
        iconSize: Dp,
        themes: ServerColors,
    ) {
        // Only the primary pair is built here, shown on one line beside the icon.
        val dnsEntries =
            listOfNotNull(
                dnsModel?.firstDNS?.takeIf { it.isNotEmpty() },
                dnsModel?.firstDNSiPv6?.takeIf { it.isNotEmpty() },
            ).joinToString("  •  ")

        Row(
            modifier = backgroundModifier(themes, rowCornerRadius)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderToggleIcon(isVpnConnected, iconSize)
            Text(text = dnsEntries, maxLines = 1)
        }
    }

    @Composable
    fun renderToggleIcon(
        isVpnConnected: Boolean,
        size: Dp,
        iconPadding: Dp = 10.dp,
    ) {
        // Both the fill colour and the content description follow the connected flag, while the
        // tap action is the same toggle in either state.
        val buttonColor = if (isVpnConnected) Cat.primary else m60.d
        // A corner radius of half the size turns the square image into a circle, and iconPadding
        // (10dp by default) insets the icon inside that filled, tappable circle.
        Image(
            provider = ImageProvider(R.drawable.ic_security_white),
            contentDescription = if (isVpnConnected) "Disconnect VPN" else "Connect VPN",
            modifier = GlanceModifier
                .size(size)
                .background(ColorProvider(buttonColor, buttonColor))
                .cornerRadius(size / 2)
                .clickable(toggleVpnAction)
                .padding(iconPadding)
        )
    }

    @Composable
    fun renderDnsColumn(
        dnsModel: DNSModel?,
        isVpnConnected: Boolean,
        isDynamic: Boolean,
        cornerRadius: Dp,
        iconSize: Dp,
        themes: ServerColors,
    ) {
        // The text sits above the icon here, while renderDnsPaddedColumn puts the icon first and
        // centers both horizontally.
        Column(
            modifier = backgroundModifier(themes, cornerRadius)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // orEmpty shows a blank line instead of "null" when there is no model or address.
            Text(text = dnsModel?.firstDNS.orEmpty(), maxLines = 1)
            renderToggleIcon(isVpnConnected, iconSize)
        }
    }

    @Composable
    fun renderDnsPaddedColumn(
        dnsModel: DNSModel?,
        isVpnConnected: Boolean,
        isDynamic: Boolean,
        cornerRadius: Dp,
        iconSize: Dp,
        themes: ServerColors,
    ) {
        Column(
            modifier = backgroundModifier(themes, cornerRadius)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            renderToggleIcon(isVpnConnected, iconSize)
            Text(text = dnsModel?.firstDNS.orEmpty(), maxLines = 1)
        }
    }

    /**
     * Each layout root uses this modifier. fillMaxSize with appWidgetBackground marks the root as
     * the widget background. The same colour is passed for day and night, so the system theme
     * never changes it.
     */
    fun backgroundModifier(
        serverColors: ServerColors,
        cornerRadius: Dp,
    ): GlanceModifier {
        val color = serverColors.backgroundColor
        return GlanceModifier
            .fillMaxSize()
            .appWidgetBackground()
            .background(ColorProvider(color, color))
            .cornerRadius(cornerRadius)
    }

}
