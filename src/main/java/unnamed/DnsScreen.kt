/*
 * Builds a Compose screen for choosing and inspecting DNS entries. It collects the
 * SettingsViewModel flows into Compose state and keeps local flags for three bottom sheets. It
 * lays out either a column ending in a DnsConnectionPanel or two side-by-side lazy lists,
 * depending on isLandscape. It reports events upward through callbacks: sheet visibility through
 * thirdState, list scroll through onListScroll, and panel actions through kind, onClick, onAddDns
 * and firstState.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import website.techalbania.generaldns.domain.models.DNSModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DnsScreen(
    modifier: Modifier,
    presenter: Presenter,
    config: AnimateFloatSequence,
    showDetails: State<DnsSelection>,
    isLandscape: Boolean,
    isCustom: MutableState<ThemeUiState>,
    kind: (DNSModel, Boolean, Boolean) -> Unit,
    onClick: (DNSModel) -> Unit,
    firstState: () -> Unit,
    secondState: () -> Unit,
    thirdState: (Boolean) -> Unit,
    onListScroll: (Boolean) -> Unit,
    onAddDns: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // The same radius rounds the top corners of both ModalBottomSheets further down.
    val sheetCornerRadius = LocalDimens.current.sheetCornerRadius

    val scope = rememberCoroutineScope()

    // Only this list state feeds onListScroll; scrollState1 and scrollState2 are used only by the
    // two lists in the non-landscape branch.
    val scrollState = rememberLazyListState()

    val scrollState1 = rememberLazyListState()

    val scrollState2 = rememberLazyListState()

    // Each collectAsState subscribes for as long as the composable stays in composition, and any
    // new value triggers recomposition of the places that read it.
    val dnsState = viewModel.dnsListState.collectAsState()

    val wifiNetworks = viewModel.wifiNetworks.collectAsState()

    val pingState = viewModel.pingState.collectAsState()

    val useExclusiveWifi = viewModel.useExclusiveWifi.collectAsState()

    // These two start as emptySet and keep that value until their flows first emit.
    val bypassAppsState = viewModel.bypassAppsFlow.collectAsState(emptySet())

    val exclusiveWifi = viewModel.exclusiveWifiFlow.collectAsState(emptySet())

    val wifiHistory = viewModel.wifiHistory.collectAsState()

    val combined = viewModel.combinedState.collectAsState()

    val appList = viewModel.appListState.collectAsState()

    // Wrapping in derivedStateOf means readers recompose only when customDns itself changes, not
    // on every new showDetails value.
    val customDns = remember { derivedStateOf { showDetails.value.customDns } }

    val selectedDns = remember { derivedStateOf { showDetails.value.selectedDns } }

    val dnsItems = dnsState.value.items

    val isDarkTheme = isCustom.value.isDarkTheme

    // These flags are kept through configuration changes by rememberSaveable, whereas
    // dnsModelState uses plain remember and resets to NoDnsModel when the activity is recreated.
    var showOptionsSheet by rememberSaveable { mutableStateOf(false) }

    var showExclusiveWifiSheet by rememberSaveable { mutableStateOf(false) }

    var dnsModelState by remember { mutableStateOf<DnsModelState>(NoDnsModel) }

    // With confirmValueChange always returning true, every requested sheet state change is
    // accepted.
    val dnsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })

    val optionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Reports whether any of the sheets is currently shown
    LaunchedEffect(Unit) {
        // snapshotFlow skips equal consecutive values, so thirdState is called only when the
        // combined visibility flips. For example, opening the options sheet while the info sheet
        // is already open emits nothing.
        snapshotFlow { showOptionsSheet || showExclusiveWifiSheet || dnsModelState is DnsModelWrapper }
            .collect { thirdState(it) }
    }

    LaunchedEffect(scrollState) {
        // The flow emits true once the first item scrolls out of view and false when the list
        // returns to the top.
        snapshotFlow { scrollState.firstVisibleItemIndex > 0 }
            .collect { onListScroll(it) }
    }

    // The effect restarts every time the flag changes, but the reload runs only on the
    // false-to-true transition, that is, when the options sheet opens.
    LaunchedEffect(showOptionsSheet) {
        if (showOptionsSheet) viewModel.reloadExclusiveWifi()
    }

    if (isLandscape) {
        Box(modifier = modifier.sequenceEffect(config)) {
            Column {
                LazyColumn(
                    modifier = Modifier.weight(1f).padding(top = 12.dp).padding(horizontal = 12.dp),
                    state = scrollState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                }
                // The bottom padding is the height from config.barState converted from px to dp.
                // The panel shows customDns when useCustom is true and selectedDns otherwise.
                DnsConnectionPanel(
                    modifier = Modifier.padding(bottom = pxToDp(config.barState.value.height)),
                    presenter = presenter,
                    isCustom = showDetails.value.useCustom,
                    showSelector = true,
                    dnsModel = if (showDetails.value.useCustom) showDetails.value.customDns else showDetails.value.selectedDns,
                    wifiNetworks = wifiNetworks.value,
                    onToggle = thirdState,
                    onItemClick = { model: DNSModel -> onClick(model) },
                    onSelect = { model: DNSModel -> kind(model, false, false) },
                    onShowInfo = { model: DNSModel -> dnsModelState = DnsModelWrapper(model) },
                    onAdd = onAddDns,
                    onFirst = firstState
                )
            }
        }
    } else {
        // Modifier order matters here: the top padding is applied before sequenceEffect and the
        // display-cutout inset.
        val padding = modifier.padding(top = 12.dp).sequenceEffect(config)
            .windowInsetsPadding(WindowInsets.displayCutout)

        Row(modifier = padding) {

            LazyColumn(
                modifier = Modifier.weight(1f).padding(start = 20.dp).fillMaxWidth(),
                state = scrollState1
            ) {

            }
            LazyColumn(
                modifier = Modifier.weight(1f).padding(horizontal = 20.dp).navigationBarsPadding().fillMaxWidth(),
                state = scrollState2,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

            }

        }
    }

    if (dnsModelState is DnsModelWrapper) {

        // An explicit cast is needed because Kotlin cannot smart-cast a delegated var, even right
        // after the is check.
        val model = (dnsModelState as DnsModelWrapper).model

        // Dismissing resets the state to NoDnsModel, which removes this sheet and lets the
        // snapshotFlow at the top report false if no other sheet is open.
        ModalBottomSheet(
            onDismissRequest = { dnsModelState = NoDnsModel },
            sheetState = dnsSheetState,
            shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
            contentWindowInsets = { WindowInsets(0) }
        ) {

        }
    }

    if (showOptionsSheet) {

        // Closing this sheet clears showOptionsSheet, which also changes the key of the
        // LaunchedEffect above and restarts it without reloading.
        ModalBottomSheet(
            onDismissRequest = { showOptionsSheet = false },
            sheetState = optionsSheetState,
            shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
            contentWindowInsets = { WindowInsets(0) }
        ) {

        }
    }

    if (showExclusiveWifiSheet) {

        // The arguments are passed by position. The two dismissal lambdas both clear
        // showExclusiveWifiSheet, and the second ignores the value it receives.
        ExclusiveWifiSheet(
            exclusiveWifi.value,
            wifiHistory.value,
            useExclusiveWifi.value,
            isDarkTheme,
            wifiNetworks.value,
            viewModel::updateUseExclusiveWifi,
            { showExclusiveWifiSheet = false },
            { _ -> showExclusiveWifiSheet = false },
            viewModel::reloadExclusiveWifi,
            secondState
        )
    }
}
