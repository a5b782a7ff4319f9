/*
 * Fills a lazy list for the landscape layout in a fixed order: a bypass-apps item, a sticky
 * restart header, one row per server, an optional footer for the selected server and a padding
 * footer. Each piece wraps the constructor's states and callbacks in a ComposableBlock, so the
 * list reads those states when it composes. The order of emission is the order on screen.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import website.techalbania.generaldns.domain.models.DNSModel

class LandscapeServerListBuilder(
    @JvmField val servers: List<DNSModel>,
    @JvmField val selectedState: ValueState,
    @JvmField val theme: ThemeState,
    @JvmField val config: SettingsViewModel,
    @JvmField val isLandscape: Boolean,
    @JvmField val onRestart: ActionCallback2,
    @JvmField val itemContent: TriFunction,
    restartState: MutableValueState,
    toggleState: MutableValueState,
    footerState: MutableValueState,
    @JvmField val onSelect: DrawOffsetLambda,
    @JvmField val onDelete: ActionCallback2,
    @JvmField val selectedIndex: ValueState,
    @JvmField val expandedState: ValueState,
    @JvmField val headerState: MutableValueState,
    @JvmField val padding: ActionsHolder
) : DrawOffsetLambda {
    /**
     * The three MutableValueState constructor arguments are exposed only as read-only ValueState
     * fields.
     */
    @JvmField
    val restartState: ValueState = restartState
    @JvmField
    val toggleState: ValueState = toggleState
    @JvmField
    val footerState: ValueState = footerState

    override fun invoke(o: Any?): Any? {
        // The argument must be a LazyListScope; anything else throws ClassCastException.
        val landscapeScope = o as LazyListScope
        val bypassContent = BypassAppsItem(
            theme, config, isLandscape, onRestart, selectedState, itemContent,
            restartState, toggleState, footerState, 0
        )
        // The fixed string keys must stay distinct from each other and from the server row keys,
        // because a lazy list rejects duplicate keys.
        landscapeScope.item("landscape_bypass_apps", null, ComposableBlock(true, -351788306, bypassContent))
        val restartContent = BenchmarkShowcaseItem(theme, config, 0)
        landscapeScope.stickyHeader(
            "landscape_restart_toggle", null as Any?,
            ComposableBlock(true, 1320452962, restartContent) as LazyItemContentFunction
        )
        val serverKey = SemanticsMergeFunctions(26)
        // With an empty server list this count is 0 and no rows are added, but the fixed items are
        // still emitted.
        val size = servers.size
        val keyFunction = ItemKeyFunction(13, serverKey, servers)
        val typeFunction = ItemTypeFunction(3, servers)
        val rowContent = ServerRowItem(
            servers, theme, isLandscape, itemContent, onSelect, onDelete, config,
            selectedIndex, expandedState, headerState, 1
        )
        landscapeScope.items(size, keyFunction, typeFunction, ComposableBlock(true, 2039820996, rowContent))
        // The selection is read at build time, so the footer item exists only while a server is
        // selected. The cast fails unless the state holds a SelectionUiState.
        val selectedServer: DNSModel? = (selectedState.value as SelectionUiState).selectedServer
        if (selectedServer != null) {
            val selectedContent = RecentConnectionItem(selectedState, selectedServer, 0)
            landscapeScope.item(
                "landscape_selected_server_footer", null,
                ComposableBlock(true, -669521153, selectedContent)
            )
        }
        // The padding footer is added last, after the optional selected-server footer.
        val footerContent = LazyItemContent(padding, 0)
        landscapeScope.item(
            "landscape_footer_safe_paddings", null,
            ComposableBlock(true, 1622796887, footerContent)
        )
        return UnitValue.instance
    }
}
