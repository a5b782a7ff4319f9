/*
 * Implements a three-argument function object whose invoke runs one of six composable bodies,
 * chosen by mode, with first, second, third and flag as captured inputs. Two constructors fix mode
 * to 2 or 1, and the general constructor stores any mode given. invoke always reads p2 as the
 * composer and p3 as the changed mask. It reads p1 as a Modifier only in the branches that hand
 * off to library functions. Modes 0, 2 and 3 ask the composer whether to render before drawing
 * anything. Mode 2 builds a nested column and row tree node by node, so its startNode and endGroup
 * calls must stay balanced.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

// Several composable lambda bodies share this class; mode selects which one runs.
class MultiSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 4 each have their own body, and any other value,
     * negatives included, falls to the else branch.
     */
    val mode: Int
    /**
     * The meaning of first, second and third changes with mode. invoke casts each one to the type
     * its branch expects, so if mode and field types do not match, invoke throws
     * ClassCastException.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?

    constructor(first: SpeedTestResult, second: () -> Unit, flag: Boolean, third: () -> Unit) {
        this.mode = 2
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
    }

    /**
     * Used for every mode without a dedicated constructor. mode is stored without a range check,
     * and any value outside 0 to 4 runs the else branch.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    /**
     * Fixes mode 1. The string goes to third and the ClickableItem to first, matching the casts in
     * branch 1.
     */
    constructor(flag: Boolean, third: String, first: ClickableItem, second: () -> Unit) {
        this.mode = 1
        this.flag = flag
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Modes 0, 2 and 3 return Unit after drawing or skipping. The other branches return whatever
     * their delegate returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Remembered slots are compared with this marker by identity to detect a slot that has
        // never been written.
        val empty = SlotMarkers.EMPTY
        val unit = Unit
        when (this.mode) {
            0 -> {
                val paddingValues = this.first as PaddingValues
                val colors = this.second as ToggleState
                val text = this.third as String
                val composer = p2 as Composer
                val changed = p3 as Int
                // This is false only when the two tested bits equal exactly 16. For example,
                // changed = 16 gives 16 and 0x11 = 16, so false, while changed = 17 gives 17 and
                // changed = 0 gives 0, both true.
                val parametersChanged = (changed and 0x11) != 16
                val impl = composer as ActiveComposer
                // When the composer declines, skipRemaining runs instead and nothing is drawn in
                // this pass.
                if (impl.shouldRender(changed and 1, parametersChanged)) {
                    val modifier = Modifier.padding(paddingValues)
                    val style = AppType.current.labelStyle
                    // The text colour comes from colors.accentColor when flag is true and
                    // Palette.muted otherwise, and the padding comes from first.
                    TextBlock.draw(
                        text, modifier, if (flag) colors.accentColor else Palette.muted, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, style, impl, 0, 0, 131064
                    )
                } else {
                    impl.skipRemaining()
                }
                return unit
            }
            1 -> {
                val text = this.third as String
                val role = this.first as ClickableItem
                val onClick = this.second as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // Here p1 is the Modifier, unlike modes 0, 2 and 3, which ignore p1.
                return androidx.compose.foundation.a(this.flag, text, role, onClick, modifier, composer, changed)
            }
            2 -> {
                val result = this.first as SpeedTestResult
                val onRestart = this.second as () -> Unit
                val onAction = this.third as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer as ActiveComposer
                if (impl.shouldRender(skipFlag, parametersChanged)) {
                    // Context, dimensions and actions are read once per render, and the remembered
                    // click lambdas below capture them.
                    val context = impl.consume(PlatformLocals.context) as Context
                    val dimensKey = ThemeLocals.dimens
                    // The same dimens local is consumed twice: once for the divider stroke width,
                    // and once for the accent colour used by values, icons and footer.
                    val strokeWidth = (impl.consume(dimensKey) as ToggleState).strokeWidth
                    val accentColor = (impl.consume(dimensKey) as ToggleState).accentColor
                    val actions = impl.consume(ThemeLocals.actions) as ColorCallback
                    val base = Modifier
                    val columnModifier = base.fillMaxWidth().padding(14.dp)
                    val arrangement = Arrangement
                    val top = arrangement.Top
                    val start = Alignments.start
                    // The outer column is full width with 14 dp padding, and its children stack
                    // from the top, aligned to start.
                    val columnPolicy = columnMeasurePolicy(top, start, impl, 0)
                    // Key hash, local map and materialized modifier are read before startNode,
                    // then written to the node once it exists.
                    val columnHash = impl.keyHash.hashCode()
                    val columnLocals = impl.localMap()
                    val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
                    impl.startNode()
                    val inserting = impl.inserting
                    val factory = NodeFactories.create
                    // While inserting, a new node is built from factory. Otherwise the node
                    // already at this position is reused, and the setters below update it.
                    if (inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Every node in this branch receives the same four setters in this order:
                    // measure policy, locals, key hash, modifier.
                    NodeUpdater.set(impl, setMeasurePolicy, columnPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(impl, setLocalMap, columnLocals)
                    val boxedHash: Int = columnHash
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(impl, setKeyHash, boxedHash)
                    NodeUpdater.touch(impl)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(impl, setModifier, columnMaterialized)
                    val columnScope = ColumnScopeInstance
                    val centerVertically = Alignments.centerVertically

                    // Header row: title and restart icon
                    val headerModifier = base.fillMaxWidth()
                    // The header row places the title and restart icon side by side, centred
                    // vertically.
                    val headerPolicy = rowMeasurePolicy(arrangement.Start, centerVertically, impl, 48)
                    val headerHash = impl.keyHash.hashCode()
                    val headerLocals = impl.localMap()
                    val headerMaterialized = ModifierMaterializer.materialize(impl, headerModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(impl, setLocalMap, headerLocals)
                    LayoutHelpers.setKeyHash(headerHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, headerMaterialized)
                    val rowScope = RowScopeInstance
                    val title = ResourceLoader.stringResource(impl, R.string.speed_test_result)
                    // weight(1f) lets the title take all the width the restart icon does not need.
                    val titleModifier = with(rowScope) { base.weight(1f) }.fillMaxWidth()
                    val typography = AppType.current
                    TextBlock.draw(
                        title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        TextStyling.copyOf(
                            typography.titleStyle, 0L, TextUnits.sp(16), null, null, 0L, 0L, null, null,
                            16777213
                        ),
                        impl, 0, 24960, 110588
                    )
                    val restartIcon = ResourceLoader.painterResource(R.drawable.ic_my_dns_restart, impl, 6)
                    val iconModifier = ModifierExtras.iconModifier(15, null, base, false)
                    // or does not short-circuit, so both changed checks run on every render.
                    val restartChanged = impl.changed(actions) or impl.changed(onRestart)
                    var restartClick = impl.rememberedValue()
                    // The click lambda is rebuilt only if actions or onRestart changed or the slot
                    // is still EMPTY. Otherwise the stored instance is reused, so clickable
                    // receives the same lambda object across renders.
                    if (restartChanged || restartClick === empty) {
                        restartClick = ActionLambda(actions, onRestart, 9)
                        impl.updateRememberedValue(restartClick)
                    }
                    IconView.draw(
                        restartIcon, "restart", iconModifier.clickable(onClick = restartClick as () -> Unit),
                        0L, impl, 48, 8
                    )
                    // Closes the header row only; the outer column stays open for the body.
                    impl.endGroup(true)

                    // Body column: download and upload values
                    val bodyWeight = with(columnScope) { base.weight(1f) }
                    // The primary action captures context, result and actions, so a new result
                    // rebuilds it.
                    val primaryChanged = impl.changedInstance(context) or impl.changed(result) or impl.changed(actions)
                    var primaryAction = impl.rememberedValue()
                    if (primaryChanged || primaryAction === empty) {
                        primaryAction = ContextActionLambda(actions, context, result, 12)
                        impl.updateRememberedValue(primaryAction)
                    }
                    val primaryCallback = primaryAction as () -> Unit
                    val secondaryChanged = impl.changed(actions) or impl.changed(onRestart)
                    var secondaryAction = impl.rememberedValue()
                    if (secondaryChanged || secondaryAction === empty) {
                        // It has the same inputs as the restart click but is built with 10 rather
                        // than 9, and it is stored in its own slot.
                        secondaryAction = ActionLambda(actions, onRestart, 10)
                        impl.updateRememberedValue(secondaryAction)
                    }
                    // The body column takes weight 1 in the outer column and carries both
                    // remembered actions on its modifier.
                    val bodyModifier = ModifierExtras.pointerActions(
                        bodyWeight, primaryCallback, secondaryAction as () -> Unit, 3
                    )
                    val bodyPolicy = columnMeasurePolicy(arrangement.Top, start, impl, 0)
                    val bodyHash = impl.keyHash.hashCode()
                    val bodyLocals = impl.localMap()
                    val bodyMaterialized = ModifierMaterializer.materialize(impl, bodyModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, bodyPolicy)
                    NodeUpdater.set(impl, setLocalMap, bodyLocals)
                    LayoutHelpers.setKeyHash(bodyHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, bodyMaterialized)
                    // flag sets the gap above the download value: 20 dp when true, 6 dp when
                    // false.
                    val downloadModifier = base.padding(top = if (flag) 20.dp else 6.dp)
                    val download = result.download
                    val downloadStyle = TextStyling.copyOf(
                        typography.titleStyle, accentColor, 0L, null, null, 0L, 0L, null, null, 16777214
                    )
                    IconTextBlock.draw(
                        downloadModifier, null, download, null,
                        ResourceLoader.painterResource(R.drawable.ic_my_dns_download, impl, 6), downloadStyle, 0L,
                        null, 0.0f, 2, 1, null, null, 0L, null, null, impl, 805306368, 6, 63946
                    )
                    // Upload has no modifier of its own and sits directly below download in the
                    // body column.
                    val upload = result.upload
                    val uploadStyle = TextStyling.copyOf(
                        typography.titleStyle, accentColor, 0L, null, null, 0L, 0L, null, null, 16777214
                    )
                    IconTextBlock.draw(
                        null, null, upload, null,
                        ResourceLoader.painterResource(R.drawable.ic_my_dns_upload, impl, 6), uploadStyle, 0L,
                        null, 0.0f, 2, 1, null, null, 0L, null, null, impl, 805306368, 6, 63947
                    )

                    // Stats column aligned to the bottom
                    val statsWeight = with(columnScope) { base.weight(1f) }
                    // The stats column is nested inside the still-open body column, takes its
                    // remaining height through weight 1, and arranges its children from the
                    // bottom.
                    val statsPolicy = columnMeasurePolicy(arrangement.Bottom, start, impl, 6)
                    val statsHash = impl.keyHash.hashCode()
                    val statsLocals = impl.localMap()
                    val statsMaterialized = ModifierMaterializer.materialize(impl, statsWeight)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, statsPolicy)
                    NodeUpdater.set(impl, setLocalMap, statsLocals)
                    LayoutHelpers.setKeyHash(statsHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, statsMaterialized)

                    // Ping and jitter row
                    val latencyModifier = base.fillMaxWidth().padding(bottom = if (flag) 8.dp else 2.dp)
                    // Ping and jitter split the row equally, each with weight 1, and a 10 dp
                    // divider sits between them. The row's bottom padding is 8 dp with flag and 2
                    // dp without.
                    val latencyPolicy = rowMeasurePolicy(arrangement.Start, centerVertically, impl, 48)
                    val latencyHash = impl.keyHash.hashCode()
                    val latencyLocals = impl.localMap()
                    val latencyMaterialized = ModifierMaterializer.materialize(impl, latencyModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, latencyPolicy)
                    NodeUpdater.set(impl, setLocalMap, latencyLocals)
                    LayoutHelpers.setKeyHash(latencyHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, latencyMaterialized)
                    // Plain string concatenation: a ping of 12 gives "Ping 12".
                    val pingText = "Ping " + result.ping
                    val pingModifier = with(rowScope) { base.weight(1f) }.fillMaxWidth()
                    val pingStyle = typography.bodyStyle
                    TextBlock.draw(
                        pingText, pingModifier, 0L, 0L, null, null, 0L, TextAlignValue(3), 0L, 2, false, 1, 0,
                        pingStyle, impl, 0, 24960, 109564
                    )
                    ModifierExtras.verticalDivider(base.height(10.dp), strokeWidth, 0L, impl, 6, 4)
                    val jitterText = "Jitter " + result.jitter
                    val jitterModifier = with(rowScope) { base.weight(1f) }.fillMaxWidth()
                    val jitterStyle = typography.bodyStyle
                    TextBlock.draw(
                        jitterText, jitterModifier, 0L, 0L, null, null, 0L, TextAlignValue(3), 0L, 2, false, 1, 0,
                        jitterStyle, impl, 0, 24960, 109564
                    )
                    // Closes the ping and jitter row; the stats column stays open.
                    impl.endGroup(true)

                    // Location row
                    val spaceBetween = arrangement.SpaceBetween
                    val locationRowModifier = base.fillMaxWidth()
                    // The outer location row holds a single inner row that takes weight 1, so the
                    // inner row spans the outer row's width.
                    val locationRowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, impl, 54)
                    val locationRowHash = impl.keyHash.hashCode()
                    val locationRowLocals = impl.localMap()
                    val locationRowMaterialized = ModifierMaterializer.materialize(impl, locationRowModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, locationRowPolicy)
                    NodeUpdater.set(impl, setLocalMap, locationRowLocals)
                    LayoutHelpers.setKeyHash(locationRowHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, locationRowMaterialized)
                    val locationModifier = with(rowScope) { base.weight(1f) }
                    val locationPolicy = rowMeasurePolicy(arrangement.Start, centerVertically, impl, 48)
                    val locationHash = impl.keyHash.hashCode()
                    val locationLocals = impl.localMap()
                    val locationMaterialized = ModifierMaterializer.materialize(impl, locationModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, setMeasurePolicy, locationPolicy)
                    NodeUpdater.set(impl, setLocalMap, locationLocals)
                    LayoutHelpers.setKeyHash(locationHash, impl, setKeyHash, impl)
                    NodeUpdater.set(impl, setModifier, locationMaterialized)
                    IconView.draw(
                        ResourceLoader.painterResource(R.drawable.ic_my_dns_location_pin_drop, impl, 6), null,
                        base.size(16.dp), accentColor, impl, 432, 0
                    )
                    // The location text fills whatever width remains after the 16 dp pin icon, 3
                    // dp away from it.
                    TextBlock.draw(
                        result.location,
                        with(rowScope) { base.weight(1f) }.fillMaxWidth().padding(start = 3.dp), 0L, 0L,
                        null, null, 0L, null, 0L, 2, false, 1, 0, typography.captionStyle, impl, 0, 24960, 110588
                    )
                    // These two calls close the inner row and then the outer location row.
                    impl.endGroup(true)
                    impl.endGroup(true)
                    // The footer sits inside the stats column below the location row and receives
                    // onAction from third. Its top padding is 4 dp with flag and 1 dp without.
                    FooterRow.draw(
                        base.fillMaxWidth().padding(top = if (flag) 4.dp else 1.dp), result.status, "",
                        accentColor, onAction, impl, 384
                    )
                    // Three nodes are still open here, the stats column, the body column and the
                    // outer column, matching the three true arguments. Adding or removing a node
                    // above means this call must change too.
                    LayoutHelpers.endNodes(impl, true, true, true)
                } else {
                    impl.skipRemaining()
                }
                return unit
            }
            3 -> {
                val viewModel = this.first as SettingsViewModel
                val onBack = this.second as () -> Unit
                val state = this.third as ObservableValue
                val composer = p2 as Composer
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer as ActiveComposer
                if (impl.shouldRender(skipFlag, parametersChanged)) {
                    // This body keeps 20 dp bottom padding and passes it to the ping screen.
                    val modifier = Modifier.padding(bottom = 20.dp)
                    // Both references are keyed only on the view model instance. A new view model
                    // rebuilds them, while a render with the same instance reuses the stored ones.
                    val pingChanged = impl.changedInstance(viewModel)
                    var pingReference = impl.rememberedValue()
                    if (pingChanged || pingReference === empty) {
                        // Bound reference to viewModel.ping. Its descriptor takes a String and an
                        // Int and returns a Job.
                        val reference = MethodReference(
                            1, viewModel, SettingsViewModel::class.java, "ping",
                            "ping(Ljava/lang/String;I)Lkotlinx/coroutines/Job;", 8, 7
                        )
                        impl.updateRememberedValue(reference)
                        pingReference = reference
                    }
                    val onPing = pingReference as PingCallback
                    val resetChanged = impl.changedInstance(viewModel)
                    var resetReference = impl.rememberedValue()
                    if (resetChanged || resetReference === empty) {
                        // Bound reference to viewModel.reset, which takes no arguments and returns
                        // nothing.
                        val reference = NoArgMethodReference(
                            0, viewModel, SettingsViewModel::class.java, "reset", "reset()V", 0, 7
                        )
                        impl.updateRememberedValue(reference)
                        resetReference = reference
                    }
                    val onReset = resetReference as ResetReference
                    // state.value is read during composition and cast to PingState, while flag and
                    // onBack pass straight through.
                    PingScreen.content(
                        modifier, state.value as PingState, onPing, onReset as () -> Unit, this.flag, onBack,
                        impl, 390
                    )
                } else {
                    impl.skipRemaining()
                }
                return unit
            }
            4 -> {
                val position = this.first as TextFieldScrollerPosition
                val effect = this.second as OverscrollEffect
                val source = this.third as MutableInteractionSource
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // The scroller position, overscroll effect and interaction source come from first,
                // second and third, and p1 supplies the Modifier.
                return androidx.compose.foundation.text.b(position, this.flag, effect, source, modifier, composer, changed)
            }
            else -> {
                // Reached for every mode other than 0 to 4. It casts first to CheckState, second
                // to ClickableItem and third to the toggle callback.
                val checkState = this.first as CheckState
                val role = this.second as ClickableItem
                val onToggle = this.third as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                return androidx.compose.foundation.selection.a(checkState, this.flag, role, onToggle, modifier, composer, changed)
            }
        }
    }
}
