/*
 * Renders one page of a pager inside a Box and picks the screen by page index: 0 shows DnsScreen,
 * 1 shows ShowcaseContent and 2 shows PersonalDnsScreen. The class holds the states, the
 * view-model holder and the coroutine scope passed in at construction and forwards them to the
 * screens. Any State field read through .value during composition subscribes this page to that
 * state, so the page recomposes when the state changes. Each callback object is wrapped in
 * remember, keyed on the states it receives, so it is rebuilt only when those keys change and not
 * on every recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import website.techalbania.generaldns.domain.models.DNSModel

class PagerContent(
    val viewModel: ShowcaseDataHolder,
    val pagerMeta: Presenter,
    val actions: ActionsHolder,
    val selectedDnsState: State<DNSModel?>,
    val listState: MutableState<Boolean>,
    val dnsModelState: State<DNSModel>,
    val onSelectDns: () -> Unit,
    val hintVisibleState: MutableState<Boolean>,
    val hintTextState: MutableState<String>,
    val focusState: MutableState<Boolean>,
    val pagerTheme: Presenter,
    val pageIndexState: State<PageUiState>,
    val onHintShown: MutableState<Boolean>,
    val onHintDismissed: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val isConnectedState: MutableState<Boolean>,
    val isLoadingState: State<Boolean>,
    val isBusyState: State<Boolean>,
    val errorState: State<Boolean>,
    val isVpnState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Box(contentAlignment = ComposeAlternativeApi.boxAlignment) {
            // Any page index other than 0, 1 or 2 leaves the Box empty.
            when (page) {
                // selectedDnsState and listState are passed as state holders, but the busy flag is
                // read here and passed as a plain Boolean.
                0 -> DnsScreen(
                    Modifier.fillMaxSize(),
                    pagerMeta,
                    actions,
                    selectedDnsState,
                    isBusyState.value,
                    listState,
                    remember(viewModel, dnsModelState) { DnsOptionCallback(2, viewModel, dnsModelState) },
                    viewModel::updateUiSelectedDns,
                    viewModel::disconnectVpn,
                    onSelectDns,
                    remember(hintVisibleState) { StateUpdate(hintVisibleState, 20) },
                    remember(hintTextState) { StatePairCallback(errorState, hintTextState) },
                    remember(focusState) { StateAction(focusState, 17) },
                    null,
                )

                // isConnectedState is read for its current value and is also wrapped in a
                // StateUpdate callback below.
                1 -> {
                    ShowcaseContent(
                        null,
                        listState,
                        pagerTheme,
                        actions,
                        selectedDnsState,
                        isConnectedState.value,
                        isBusyState.value,
                        pageIndexState,
                        remember(dnsModelState, viewModel, onHintShown, onHintDismissed) {
                            SelectionCallback(dnsModelState, viewModel, onHintShown, onHintDismissed, 5)
                        },
                        remember(coroutineScope, pagerState) { PagerScrollAction(coroutineScope, pagerState, 0) },
                        remember(coroutineScope, pagerState) { PagerScrollAction(coroutineScope, pagerState, 1) },
                        onSelectDns,
                        remember(onHintDismissed) { StateAction(onHintDismissed, 18) },
                        remember(focusState) { StateAction(focusState, 19) },
                        remember(isConnectedState) { StateUpdate(isConnectedState, 21) },
                    )
                }

                // pagerState.currentPage is read during composition, so this page recomposes
                // whenever the pager's current page changes.
                2 -> PersonalDnsScreen(
                    Modifier.fillMaxSize(),
                    actions,
                    isLoadingState.value,
                    isVpnState.value,
                    isBusyState.value,
                    pagerState.currentPage,
                    dnsModelState.value,
                    pageIndexState.value,
                    remember(viewModel, onHintShown, onHintDismissed) {
                        ViewModelStateCallback(viewModel, onHintShown, onHintDismissed, 14)
                    },
                    viewModel::disconnectVpn,
                    remember(onHintShown, onHintDismissed) { PairedStateAction(25, onHintShown, onHintDismissed) },
                    onSelectDns,
                    viewModel::showHint,
                    null,
                )
            }
        }
    }
}
