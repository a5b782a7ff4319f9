/*
 * Renders one screen pass. Header and pager content go through ef3.g, a toggle dialog follows
 * while dialogVisible holds true, and three hint cards (widget, battery optimization, quick tile)
 * come last, each shown according to visibleHint. The constructor only stores the state holders
 * and callbacks, and invoke hands most of them on to DnsScreenContent2, PagerScreenContent,
 * HintContentLambda and the action objects. Callback objects are kept through the composer and
 * rebuilt only when their inputs report a change or nothing is stored yet.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;

public final class HintCardsScreen implements rd1 {
    public final PagerPage pagerPage;
    public final em2 uiState;
    public final em2 dialogVisible;
    /**
     * Used twice: passed to ToggleDialog as its confirm action and to PagerScreenContent.
     */
    public final cd1 onDialogConfirm;
    /**
     * The target of every HintActionReference built in invoke, and a change key for caching them.
     */
    public final ShowcaseDataHolder viewModel;
    public final LambdaDispatcher dispatcher;
    public final Context context;
    public final em2 contentVisible;
    public final y54 headerState;
    public final en presenter;
    public final nd1 onPrimaryAction;
    public final nd1 onSecondaryAction;
    public final long accentColor;
    public final y54 itemsState;
    public final y54 selectionState;
    public final y54 filterState;
    public final y54 statusState;
    /**
     * Shared by both HintIconLambda icons and by PagerScreenContent.
     */
    public final float iconSize;
    public final em2 expandedState;
    public final gx3 hostState;
    public final y54 progressState;
    public final PagerState pagerState;
    public final px3 sheetState;
    public final nh0 scope;
    public final y54 contentState;
    public final y54 detailState;
    public final em2 selectedItem;
    public final em2 editingItem;
    public final y54 historyState;
    public final y54 summaryState;
    public final px3 secondarySheetState;
    public final y54 optionsState;
    public final y54 widgetState;
    public final em2 actionState;
    public final y54 settingsState;
    public final em2 dialogItem;
    public final y54 widgetPreviewState;
    public final y54 metricsState;
    public final y54 layoutState;
    public final y54 queryState;
    /**
     * Holds a HintType that invoke tests against three values to choose which card is visible.
     */
    public final em2 visibleHint;
    public final y54 widgetOptionsState;

    /**
     * Assignments are one to one, but the argument list is long and positional, so swapping two
     * holders of the same type compiles without complaint.
     */
    public HintCardsScreen(PagerPage pagerPage, em2 uiState, em2 dialogVisible, cd1 onDialogConfirm,
            ShowcaseDataHolder viewModel, LambdaDispatcher dispatcher, Context context, em2 contentVisible,
            y54 headerState, en presenter, nd1 onPrimaryAction, nd1 onSecondaryAction, long accentColor,
            y54 itemsState, y54 selectionState, y54 filterState, y54 statusState, float iconSize,
            em2 expandedState, gx3 hostState, y54 progressState, PagerState pagerState, px3 sheetState,
            nh0 scope, y54 contentState, y54 detailState, em2 selectedItem, em2 editingItem, y54 historyState,
            y54 summaryState, px3 secondarySheetState, em2 optionsState, em2 widgetState, em2 actionState,
            em2 settingsState, em2 dialogItem, em2 widgetPreviewState, y54 metricsState, y54 layoutState,
            em2 queryState, em2 visibleHint, y54 widgetOptionsState) {
        this.pagerPage = pagerPage;
        this.uiState = uiState;
        this.dialogVisible = dialogVisible;
        this.onDialogConfirm = onDialogConfirm;
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
        this.context = context;
        this.contentVisible = contentVisible;
        this.headerState = headerState;
        this.presenter = presenter;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.accentColor = accentColor;
        this.itemsState = itemsState;
        this.selectionState = selectionState;
        this.filterState = filterState;
        this.statusState = statusState;
        this.iconSize = iconSize;
        this.expandedState = expandedState;
        this.hostState = hostState;
        this.progressState = progressState;
        this.pagerState = pagerState;
        this.sheetState = sheetState;
        this.scope = scope;
        this.contentState = contentState;
        this.detailState = detailState;
        this.selectedItem = selectedItem;
        this.editingItem = editingItem;
        this.historyState = historyState;
        this.summaryState = summaryState;
        this.secondarySheetState = secondarySheetState;
        this.optionsState = optionsState;
        this.widgetState = widgetState;
        this.actionState = actionState;
        this.settingsState = settingsState;
        this.dialogItem = dialogItem;
        this.widgetPreviewState = widgetPreviewState;
        this.metricsState = metricsState;
        this.layoutState = layoutState;
        this.queryState = queryState;
        this.visibleHint = visibleHint;
        this.widgetOptionsState = widgetOptionsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ta0 ta = (ta0) obj;
        int changed = (Integer) obj2;
        // obj2 carries change bits. With changed = 2, (2 & 3) == 2 and shouldRender is false; with
        // changed = 0, 1 or 3 it is true.
        boolean shouldRender = (changed & 3) != 2;
        ve1 composer = (ve1) ta;
        // composer.O decides from bit 0 and shouldRender whether to emit this pass; otherwise the
        // else branch calls composer.R() instead.
        if (composer.O(changed & 1, shouldRender)) {
            // Read once per pass and handed to ef3.g together with pagerPage.
            boolean isContentVisible = (Boolean) this.contentVisible.getValue();
            // The header gets headerState, presenter, uiState and both actions; headerState and
            // presenter also go to PagerScreenContent below.
            a90 header = tu.S(-1323379915, new DnsScreenContent2(this.headerState, this.presenter, this.uiState,
                    this.onPrimaryAction, this.onSecondaryAction), composer);
            // Arguments must follow PagerScreenContent's constructor order. contentVisible,
            // context, both header actions, visibleHint and widgetOptionsState are the only fields
            // not passed here.
            PagerScreenContent pagerScreenContent = new PagerScreenContent(
                    this.accentColor,
                    this.itemsState,
                    this.selectionState,
                    this.filterState,
                    this.statusState,
                    this.iconSize,
                    this.expandedState,
                    this.hostState,
                    this.headerState,
                    this.progressState,
                    this.pagerState,
                    this.sheetState,
                    this.pagerPage,
                    this.dispatcher,
                    this.scope,
                    this.contentState,
                    this.detailState,
                    this.selectedItem,
                    this.editingItem,
                    this.historyState,
                    this.summaryState,
                    this.viewModel,
                    this.secondarySheetState,
                    this.presenter,
                    this.optionsState,
                    this.uiState,
                    this.widgetState,
                    this.onDialogConfirm,
                    this.actionState,
                    this.dialogVisible,
                    this.settingsState,
                    this.dialogItem,
                    this.widgetPreviewState,
                    this.metricsState,
                    this.layoutState,
                    this.queryState);
            // The wrapped header and pager content go in with the pagerPage and the visibility
            // flag read above; the other arguments are fixed for this call.
            ef3.g(null, this.pagerPage, isContentVisible, header, tu.S(-28961068, pagerScreenContent, composer),
                    composer, 221568);
            boolean isDialogVisible = (Boolean) this.dialogVisible.getValue();
            jg1 empty = sa0.a;
            // Each branch opens with Y using its own integer and closes with q(false), and the
            // false branch has nothing in between; keep that pairing when adding content to either
            // branch.
            if (isDialogVisible) {
                composer.Y(-1118685923);
                boolean enabled = ((ScreenUiState) this.uiState.getValue()).enabled;
                boolean dialogChanged = composer.g(this.dialogVisible);
                // The dismiss callback is reused across passes. It is rebuilt and stored through
                // i0 only when composer.g reports that dialogVisible changed, or when the stored
                // value is the empty marker sa0.a.
                Object onDismiss = composer.L();
                if (dialogChanged || onDismiss == empty) {
                    // Variant 22 is built around dialogVisible alone, which is why that holder is
                    // its only change key.
                    onDismiss = new MutableStateLambda(this.dialogVisible, 22);
                    composer.i0(onDismiss);
                }
                // enabled comes from the current ScreenUiState, and onDialogConfirm is passed
                // directly without caching.
                ToggleDialogKt.ToggleDialog(enabled, null, (cd1) onDismiss, this.onDialogConfirm, composer, 0);
                composer.q(false);
            } else {
                composer.Y(-1118447595);
                composer.q(false);
            }

            // Each card passes the current visibleHint and its own HintType to ts1.l and uses the
            // result as its visibility flag, so visibleHint alone decides which cards show.
            boolean showWidgetHint = ts1.l((HintType) this.visibleHint.getValue(), HintType.WIDGET);
            boolean widgetChanged = composer.i(this.viewModel);
            Object dismissWidget = composer.L();
            if (widgetChanged || dismissWidget == empty) {
                // All three dismiss callbacks target dismissHint on viewModel and differ only in
                // the final integer (3 here, 5 and 6 below); requestTile uses 0.
                dismissWidget = new HintActionReference(0, this.viewModel, ShowcaseDataHolder.class, "dismissHint",
                        "dismissHint()Lkotlinx/coroutines/Job;", 8, 3);
                composer.i0(dismissWidget);
            }
            // The widget card has a literal title and passes null for the description, the
            // call-to-action text and the action slot that the other cards fill. Its body comes
            // from HintContentLambda over the widget states.
            HintCardKt.HintCard(null, showWidgetHint, "Widget", null, null,
                    tu.S(1400492605, new HintContentLambda(this.widgetState, this.widgetPreviewState, this.viewModel,
                            this.widgetOptionsState, 1), composer),
                    null, (cd1) dismissWidget, composer, 196992, 89);

            boolean showBatteryHint = ts1.l((HintType) this.visibleHint.getValue(), HintType.BATTERY_OPTIMIZATION);
            // Title, call-to-action and description are looked up through az2.n on every pass, and
            // the tile card below repeats the pattern.
            String batteryTitle = az2.n(composer, website.techalbania.generaldns.R.string.battery_optimization_title);
            String batteryCta = az2.n(composer, website.techalbania.generaldns.R.string.battery_optimization_cta);
            String batteryDescription = az2.n(composer,
                    website.techalbania.generaldns.R.string.battery_optimization_description);
            boolean batteryDismissChanged = composer.i(this.viewModel);
            Object dismissBattery = composer.L();
            if (batteryDismissChanged || dismissBattery == empty) {
                dismissBattery = new HintActionReference(0, this.viewModel, ShowcaseDataHolder.class, "dismissHint",
                        "dismissHint()Lkotlinx/coroutines/Job;", 8, 5);
                composer.i0(dismissBattery);
            }
            a90 batteryIcon = tu.S(-126432090, new HintIconLambda(this.iconSize, 3, (byte) 0), composer);
            // The non-short-circuit | runs all three change checks on every pass instead of
            // stopping at the first that reports true.
            boolean batteryActionChanged = composer.g(this.dispatcher) | composer.i(this.viewModel)
                    | composer.i(this.context);
            Object batteryAction = composer.L();
            if (batteryActionChanged || batteryAction == empty) {
                // Built around dispatcher, viewModel and context, which is why a change in any of
                // the three rebuilds it.
                batteryAction = new ContextActionLambda(this.dispatcher, this.viewModel, this.context, 14);
                composer.i0(batteryAction);
            }
            // batteryAction fills the action slot and dismissBattery the dismiss slot; both are
            // cd1, so swapping them would still compile.
            HintCardKt.HintCard(null, showBatteryHint, batteryTitle, batteryDescription, batteryCta, batteryIcon,
                    (cd1) batteryAction, (cd1) dismissBattery, composer, 196608, 1);

            boolean showTileHint = ts1.l((HintType) this.visibleHint.getValue(), HintType.QUICK_TILE);
            String tileTitle = az2.n(composer, website.techalbania.generaldns.R.string.quick_tile_card_title);
            String tileCta = az2.n(composer, website.techalbania.generaldns.R.string.quick_tile_card_cta);
            String tileDescription = az2.n(composer,
                    website.techalbania.generaldns.R.string.quick_tile_card_description);
            boolean tileDismissChanged = composer.i(this.viewModel);
            Object dismissTile = composer.L();
            // The tile card's dismiss and request callbacks are cached separately, each keyed only
            // on viewModel.
            if (tileDismissChanged || dismissTile == empty) {
                dismissTile = new HintActionReference(0, this.viewModel, ShowcaseDataHolder.class, "dismissHint",
                        "dismissHint()Lkotlinx/coroutines/Job;", 8, 6);
                composer.i0(dismissTile);
            }
            boolean requestTileChanged = composer.i(this.viewModel);
            Object requestTile = composer.L();
            if (requestTileChanged || requestTile == empty) {
                requestTile = new HintActionReference(0, this.viewModel, ShowcaseDataHolder.class, "requestTile",
                        "requestTile()Lkotlinx/coroutines/Job;", 8, 0);
                composer.i0(requestTile);
            }
            // The icon uses HintIconLambda variant 4 where the battery card uses 3, and
            // requestTile fills the action slot.
            HintCardKt.HintCard(null, showTileHint, tileTitle, tileDescription, tileCta,
                    tu.S(1584846277, new HintIconLambda(this.iconSize, 4, (byte) 0), composer),
                    (cd1) requestTile, (cd1) dismissTile, composer, 196608, 1);
        } else {
            // On a skipped pass nothing is emitted and no callback is rebuilt.
            composer.R();
        }
        // Returns ul4.a on both the render path and the skip path.
        return ul4.a;
    }
}
