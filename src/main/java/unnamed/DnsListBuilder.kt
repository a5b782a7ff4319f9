/*
 * Fills a lazy list as a function of LazyListScope, in one of two layouts. Each public constructor
 * sets kind and puts its layout-specific values into four untyped slots: source, extra, firstExtra
 * and secondExtra. invoke casts those slots back, so what a slot holds depends on kind. The casts
 * hold only because the primary constructor is private and each public constructor pairs a kind
 * with matching values. Both layouts share the config, click, header, ping and custom DNS values.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import website.techalbania.generaldns.domain.models.DNSModel

/** Content of the DNS list: [kind] 0 builds the portrait list, 1 the landscape one. */
class DnsListBuilder private constructor(
    val kind: Int,
    val source: Any?,
    val dnsState: State<*>,
    val config: ScreenConfig,
    val showDetails: Boolean,
    val onClick: () -> Unit,
    val pingExternalState: MutableState<*>,
    val headerState: MutableState<*>,
    val customDnsState: MutableState<*>,
    val viewModel: SettingsViewModel,
    val onItemAction: Function3<Any?, Any?, Any?, Unit>,
    val inputState: State<*>,
    val errorState: State<*>,
    val extra: Any?,
    val onSelect: (Any?) -> Unit,
    val onAdd: () -> Unit,
    val firstExtra: Any?,
    val secondExtra: Any?,
) : (LazyListScope) -> Unit {

    /**
     * Portrait form with kind 0: the list goes to source, appsState to extra, and the two trailing
     * states to firstExtra and secondExtra. inputState and errorState arrive as MutableState but
     * are stored as plain State.
     */
    constructor(
        dnsList: List<Any?>,
        dnsState: State<*>,
        config: ScreenConfig,
        showDetails: Boolean,
        onClick: () -> Unit,
        pingExternalState: MutableState<*>,
        headerState: MutableState<*>,
        customDnsState: MutableState<*>,
        viewModel: SettingsViewModel,
        onItemAction: Function3<Any?, Any?, Any?, Unit>,
        inputState: MutableState<*>,
        errorState: MutableState<*>,
        appsState: MutableState<*>,
        onSelect: (Any?) -> Unit,
        onAdd: () -> Unit,
        firstState: State<*>,
        secondState: State<*>,
    ) : this(
        0, dnsList, dnsState, config, showDetails, onClick, pingExternalState, headerState, customDnsState,
        viewModel, onItemAction, inputState, errorState, appsState, onSelect, onAdd, firstState, secondState,
    )

    /**
     * Landscape form with kind 1: rowScope goes to source, onRemove to extra, onDismiss to
     * firstExtra and safePaddings to secondExtra.
     */
    constructor(
        config: ScreenConfig,
        showDetails: Boolean,
        onClick: () -> Unit,
        pingExternalState: MutableState<*>,
        headerState: MutableState<*>,
        customDnsState: MutableState<*>,
        rowScope: RowScope,
        viewModel: SettingsViewModel,
        dnsState: MutableState<*>,
        inputState: State<*>,
        onSelect: (Any?) -> Unit,
        onRemove: (Any?) -> Unit,
        onItemAction: Function3<Any?, Any?, Any?, Unit>,
        onAdd: () -> Unit,
        onDismiss: () -> Unit,
        errorState: MutableState<*>,
        safePaddings: SafePaddings,
    ) : this(
        1, rowScope, dnsState, config, showDetails, onClick, pingExternalState, headerState, customDnsState,
        viewModel, onItemAction, inputState, errorState, onRemove, onSelect, onAdd, onDismiss, safePaddings,
    )

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Any kind other than 0 takes the landscape branch, although the public constructors only
        // ever produce 0 or 1.
        when (kind) {
            0 -> {
                val dnsList = source as List<Any?>
                val appsState = extra as State<*>
                val firstState = firstExtra as State<*>
                val secondState = secondExtra as State<*>
                // Fixed string keys keep each item's identity and scroll position stable across
                // rebuilds. Keys must be unique within one list.
                scope.item(key = "header") {
                    ConfigurationHeader(config, showDetails, onClick, pingExternalState, headerState, customDnsState)
                }
                scope.item(key = "bypass_apps") {
                    BypassAppsSection(
                        config, viewModel, showDetails, onClick, dnsState, onItemAction, inputState, errorState,
                        appsState,
                    )
                }
                // A sticky header stays pinned at the top while the DNS items scroll beneath it.
                // This is the call that needs the experimental foundation opt-in.
                scope.stickyHeader(key = "restart_toggle") {
                    RestartToggle(config, viewModel)
                }
                // Each entry is keyed by its hashCode, so entries must have distinct hash codes to
                // keep keys unique. An entry whose hash changes is treated as a new item, not an
                // update.
                scope.items(dnsList, key = { it.hashCode() }) { dns ->
                    DnsItem(
                        dns, config, showDetails, onItemAction, onSelect, onAdd, viewModel, firstState, secondState,
                        customDnsState,
                    )
                }
                // dnsState must hold a DnsUiState, or the cast throws. The footer is added only
                // while a DNS is selected, checked each time the list content is rebuilt.
                val selectedDns: DNSModel? = (dnsState.value as DnsUiState).selectedDns
                if (selectedDns != null) {
                    scope.item(key = "selected_dns_footer") {
                        SelectedDnsFooter(dnsState, selectedDns)
                    }
                }
            }
            else -> {
                // The slots are cast back to the types the landscape constructor stored in them.
                val rowScope = source as RowScope
                val onRemove = extra as (Any?) -> Unit
                val onDismiss = firstExtra as () -> Unit
                val safePaddings = secondExtra as SafePaddings
                scope.item(key = "landscape_configuration_header") {
                    LandscapeConfigurationHeader(
                        config, showDetails, onClick, pingExternalState, headerState, customDnsState,
                    )
                }
                scope.item(key = "landscape_ping_external") {
                    PingExternalCard(rowScope, pingExternalState, viewModel, showDetails, onClick, dnsState)
                }
                scope.item(key = "landscape_custom_dns_card") {
                    CustomDnsCard(
                        inputState, config, onSelect, onRemove, onItemAction, onAdd, onDismiss, errorState,
                        customDnsState,
                    )
                }
                // The last item adds room for the safe paddings so the final card is not hidden
                // behind the screen edges.
                scope.item(key = "landscape_footer_safe_paddings") {
                    FooterSafePaddings(safePaddings)
                }
            }
        }
    }
}
