/*
 * Composes one screen: a ScreenContainer that holds a PagerScreen, plus a modal bottom sheet drawn
 * while showSheet is true. The class only holds state objects and callbacks and forwards them.
 * Several of them, such as showSheet, errorState, emptyContent and visibleStateBackup, reach both
 * the pager and the sheet content, so both sides read and change the same values. showSheet is the
 * switch between the two: code that receives it can open the sheet, and dismissing the sheet
 * closes it.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
class PagerScreenContent(
    val heightPx: Long,
    val contentPadding: State<*>,
    val scrollBehavior: State<*>,
    val pageState: State<*>,
    val pagerEnabledState: State<*>,
    val sheetCornerRadius: Dp,
    val showSheet: MutableState<Boolean>,
    val sheetState: SheetState,
    val backgroundColorState: State<m60>,
    val subtitleContent: State<*>,
    val pagerState: PagerState,
    val transitionSpec: px3,
    val onNavigateBack: dn,
    val selectedStateBackup: ob0,
    val visibleStateBackup: nh0,
    val isVisible1: State<*>,
    val iconContent: State<*>,
    val loadingModifier: MutableState<*>,
    val actionStyle: MutableState<*>,
    val contentAlignment: State<*>,
    val widthPx: State<*>,
    val errorState: qk1,
    val footerContent: px3,
    val fabStateBackup: en,
    val bottomBarContent: State<*>,
    val cornerRadiusBackup: MutableState<*>,
    val enabledStateBackup: State<*>,
    val menuContent1: () -> Unit,
    val menuContent2: MutableState<*>,
    val dialogContent: MutableState<*>,
    val selectedStateBackup1: State<*>,
    val emptyContent: MutableState<*>,
    val transitionSpec1: State<*>,
    val drawerContent: State<*>,
    val timeoutMs: State<*>,
    val snackbarHost: State<*>,
) : ComposableContent {

    @Composable
    override fun invoke() {
        // Reading the state value during composition makes this content recompose whenever the
        // background state changes.
        val backgroundColor = backgroundColorState.value.a

        ScreenContainer(
            backgroundColor,
            heightPx,
            contentPadding,
            scrollBehavior,
            pageState,
            pagerEnabledState,
        ) {
            PagerScreen(
                subtitleContent,
                pagerState,
                transitionSpec,
                onNavigateBack,
                selectedStateBackup,
                visibleStateBackup,
                isVisible1,
                iconContent,
                loadingModifier,
                actionStyle,
                contentAlignment,
                widthPx,
                errorState,
                footerContent,
                fabStateBackup,
                bottomBarContent,
                cornerRadiusBackup,
                enabledStateBackup,
                menuContent1,
                menuContent2,
                dialogContent,
                selectedStateBackup1,
                emptyContent,
                showSheet,
                transitionSpec1,
                drawerContent,
                timeoutMs,
            )
        }

        // Reading showSheet.value here subscribes to it, so setting it from the pager or from the
        // sheet adds or removes the sheet on the next recomposition.
        if (showSheet.value) {
            // Only the top corners are rounded, using sheetCornerRadius.
            val shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius)
            // Remembered per showSheet instance, so the dismiss lambda stays the same across
            // recompositions and is rebuilt only when a different MutableState is passed in.
            val onDismiss = remember(showSheet) { { showSheet.value = false } }

            // Zero content insets mean the sheet adds no system-bar padding around its content.
            // The same sheetState is also handed to SheetContent, so both observe one sheet.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                shape = shape,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                SheetContent(
                    transitionSpec1,
                    enabledStateBackup,
                    snackbarHost,
                    visibleStateBackup,
                    sheetState,
                    showSheet,
                    errorState,
                    emptyContent,
                )
            }
        }
    }

}
