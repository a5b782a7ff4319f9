/*
 * Supplies the bodies of several composable content lambdas, with the branch chosen by a kind
 * number fixed at construction. Each body reads up to four captured values plus the receiver,
 * composer and change flags that invoke receives. Most kinds share one shape: work out from the
 * flags whether the body may be skipped, ask the composer whether to run, and call skipGroup if
 * not. When they do run, they cache callbacks in the composer's remembered slots and hand them to
 * composables for the about screen, sheet buttons, a widget server summary, colour sliders and a
 * DNS option menu. Kinds 4 and 6 instead forward everything to library helpers and return their
 * result, while every other kind returns the unit value.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.glance.color.DayNightColorProvidersKt
import androidx.glance.text.FontWeight
import androidx.glance.text.TextKt
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsEntry

/**
 * Holds four untyped captured values plus a kind selector. invoke casts these values to the types
 * each kind expects, so a wrong type for a kind fails with a cast exception when invoke runs, not
 * at construction.
 */
public final class DnsComposableLambda3 : ThreeArgFunction {
    /**
     * Selects the branch in invoke: 0 to 6 pick specific bodies, and any other value falls through
     * to the DNS menu branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, fourth: MutableStateHolder?, third: Any?, kind: Int) {
        // This constructor takes fourth before third and types fourth as MutableStateHolder?, but
        // still stores each argument in the field of the same name, so the fields end up laid out
        // as with the other constructor.
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Stores the arguments unchecked and accepts null for all four values; only the casts in
     * invoke decide whether a null is tolerated, for example kind 1 casts second to a non-null
     * type and throws on null.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val kind = this.kind
        val modifierRoot = ModifierRoot.INSTANCE
        // Sentinel that readRemembered returns for a slot holding nothing yet; each cache check
        // below compares against it by identity to decide whether to build a callback.
        val empty = ComposerConstants.EMPTY
        val unit = UnitValue.INSTANCE
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val scope = first as CoroutineScopeHandle?
                val sheetState = second as FormState?
                val context = third as Context?
                val visibleState = fourth as MutableStateHolder?
                val columnScope = receiver as ColumnScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                // Bits 0 and 4 of the flags (mask 0x11) decide skippability: flags 16 gives 16, so
                // notSkippable is false, while flags 17 or 0 give 17 or 0, so it is true;
                // shouldRun also receives bit 0, and when it returns false the else branch calls
                // skipGroup.
                val notSkippable = (changed and 0x11) != 16
                val composerState = composer as ComposerState
                if (composerState.shouldRun(changed and 1, notSkippable)) {
                    // fillMaxWidth keeps its default fraction (mask 1), and the padding call sets
                    // 20 horizontally while mask 2 leaves vertical padding at its default.
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(
                        SizeKt.`fillMaxWidth$default`(modifierRoot, 0.0f, 1, null),
                        20.0f, 0.0f, 2, null
                    )
                    // The rate callback is rebuilt only when scope's instance or sheetState
                    // changed, or the slot is still empty; visibleState is captured but not
                    // compared, so a new visibleState alone keeps the old callback.
                    val scopeChanged = composerState.changedInstance(scope) or composerState.changed(sheetState)
                    var rateAction = composerState.readRemembered()
                    if (scopeChanged || rateAction === empty) {
                        rateAction = SheetStateAction(scope, sheetState, visibleState, 0)
                        composerState.writeRemembered(rateAction)
                    }
                    val onRateApp = rateAction as NoArgCallback?
                    val contextChanged = composerState.changedInstance(context)
                    // A second slot caches the context-bound callback, rebuilt only when the
                    // context instance changes or nothing is stored yet.
                    var sendAction = composerState.readRemembered()
                    if (contextChanged || sendAction === empty) {
                        sendAction = ContextAction(context, 1)
                        composerState.writeRemembered(sendAction)
                    }
                    AboutScreen.AboutContent(modifier, onRateApp, sendAction as NoArgCallback?, composerState, 6)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            1 -> {
                // Renders a server summary as widget text: a title, an optional subtitle and
                // detail line, and latency when positive. model may be null, but colors, subtitle
                // and detail are cast to non-null types, so a null in any of them throws.
                val model = first as DNSModel?
                val colors = second as ServerColors
                val subtitle = third as String
                val detail = fourth as String
                val columnScope = receiver as androidx.glance.layout.ColumnScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = (changed and 0x11) != 16
                val composerState = composer as ComposerState
                if (composerState.shouldRun(changed and 1, notSkippable)) {
                    // The literal title is used when model is null or its name is null.
                    val name: String = model?.name ?: "My Server"
                    val titleColor = colors.titleColor
                    val subtitleColor = colors.subtitleColor
                    // The same colour is passed as both day and night values, so the title colour
                    // does not follow the system theme.
                    val titleProvider: ColorProvider = DayNightColorProvidersKt.ColorProvider__OWjLjI(titleColor, titleColor)
                    val titleSize = TextUnits.sp(18)
                    val titleFontSize = FontSize(titleSize)
                    val fontWeights = FontWeight.Companion
                    val bold = FontWeight.box_impl(fontWeights.getBold_WjrlUT0())
                    // The title is 18 sp bold, and the 1 after the style is the Glance line limit,
                    // keeping the name to one line.
                    TextKt.Text(name, null, TextStyle(titleProvider, titleFontSize, bold, null, null, null, null, 120, null),
                            1, composerState, 3072, 2)
                    // Both branches open and close a group, each with its own key, so an empty
                    // subtitle still leaves a matching, empty group in the composition.
                    if (subtitle.length > 0) {
                        composerState.startGroup(-756116849)
                        // The subtitle uses the subtitle colour at 14 sp with default weight.
                        val subtitleProvider: ColorProvider = DayNightColorProvidersKt.ColorProvider__OWjLjI(subtitleColor, subtitleColor)
                        val subtitleSize = TextUnits.sp(14)
                        val subtitleFontSize = FontSize(subtitleSize)
                        TextKt.Text(subtitle, null, TextStyle(subtitleProvider, subtitleFontSize, null, null, null, null, null, 124, null),
                                1, composerState, 3072, 2)
                        composerState.endGroup(false)
                    } else {
                        composerState.startGroup(-755797797)
                        composerState.endGroup(false)
                    }
                    if (detail.length > 0) {
                        composerState.startGroup(-755738835)
                        // The detail line reuses the subtitle colour and size, so the two
                        // secondary lines match.
                        val detailProvider: ColorProvider = DayNightColorProvidersKt.ColorProvider__OWjLjI(subtitleColor, subtitleColor)
                        val detailSize = TextUnits.sp(14)
                        val detailFontSize = FontSize(detailSize)
                        TextKt.Text(detail, null,
                                TextStyle(detailProvider, detailFontSize, null, null, null, null, null, 124, null), 1, composerState, 3072,
                                2)
                        composerState.endGroup(false)
                    } else {
                        composerState.startGroup(-755417861)
                        composerState.endGroup(false)
                    }
                    // A null model counts as latency 0.0, which fails the > 0.0 test, so no
                    // latency line is drawn for it or for zero or negative values.
                    if ((if (model != null) model.latency else 0.0) > 0.0) {
                        composerState.startGroup(-755356791)
                        // Within this branch model is non-null, so for example a latency of 42.7
                        // truncates through toInt to 42 and yields "42 ms".
                        val latencyText = (if (model != null) model.latency.toInt() else null).toString() + " ms"
                        val latencyColor = colors.latencyColor
                        val latencyProvider: ColorProvider = DayNightColorProvidersKt.ColorProvider__OWjLjI(latencyColor, latencyColor)
                        val latencySize = TextUnits.sp(14)
                        val latencyFontSize = FontSize(latencySize)
                        // Latency is 14 sp, medium weight, in its own colour; the 0 passed as line
                        // limit sits under mask 10, which leaves both modifier and line limit at
                        // their defaults.
                        val medium = FontWeight.box_impl(fontWeights.getMedium_WjrlUT0())
                        TextKt.Text(latencyText, null,
                                TextStyle(latencyProvider, latencyFontSize, medium, null, null, null, null, 120, null), 0, composerState, 0,
                                10)
                        composerState.endGroup(false)
                    } else {
                        composerState.startGroup(-755001221)
                        composerState.endGroup(false)
                    }
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            2 -> {
                // Builds the sheet's dismiss and confirm buttons from two cached callbacks.
                val scope = first as CoroutineScopeHandle?
                val sheetState = second as FormState?
                val visibleState = fourth as MutableStateHolder?
                val editState = third as MutableStateHolder?
                val columnScope = receiver as ColumnScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = (changed and 0x11) != 16
                val composerState = composer as ComposerState
                if (composerState.shouldRun(changed and 1, notSkippable)) {
                    // The dismiss callback captures editState, but it is rebuilt only when scope's
                    // instance or sheetState changes, so replacing editState alone keeps the
                    // cached one.
                    val scopeChanged = composerState.changedInstance(scope) or composerState.changed(sheetState)
                    var dismissAction = composerState.readRemembered()
                    if (scopeChanged || dismissAction === empty) {
                        dismissAction = SheetStateAction(scope, sheetState, editState, 1)
                        composerState.writeRemembered(dismissAction)
                    }
                    val onDismiss = dismissAction as NoArgCallback?
                    val stateChanged = composerState.changed(visibleState) or composerState.changedInstance(scope) or composerState.changed(sheetState)
                    var confirmAction = composerState.readRemembered()
                    if (stateChanged || confirmAction === empty) {
                        val action = QuadArgAction(scope, visibleState, sheetState, editState, 4)
                        composerState.writeRemembered(action)
                        confirmAction = action
                    }
                    DnsSheets.ActionButtons(onDismiss, confirmAction as NoArgCallback?, composerState, 6)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            3 -> {
                // One selectable colour entry: a clickable item whose content is a composable
                // lambda wrapping colorState.
                val onSelect = first as OneArgCallback?
                val contentColor = second as ContentColor?
                val visibleState = fourth as MutableStateHolder?
                val colorState = third as ColorState?
                val itemScope = receiver as ColumnScopeImpl
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = (changed and 0x11) != 16
                val composerState = composer as ComposerState
                if (composerState.shouldRun(changed and 1, notSkippable)) {
                    val modifier = ModifierHelpers.build(15, null, modifierRoot, false)
                    // The click callback is rebuilt when onSelect or contentColor changes;
                    // visibleState is captured but not compared.
                    val callbackChanged = composerState.changed(onSelect) or composerState.changed(contentColor)
                    var clickAction = composerState.readRemembered()
                    if (callbackChanged || clickAction === empty) {
                        clickAction = TripleArgAction(onSelect, contentColor, visibleState, 16)
                        composerState.writeRemembered(clickAction)
                    }
                    // The content lambda is created through ComposableLambdaFactory with a fixed
                    // key and ColorStateContent over colorState, then passed with this callback
                    // and the built modifier to clickableItem.
                    val onClick = clickAction as NoArgCallback?
                    ThemeColor.clickableItem(1572864, ComposableLambdaFactory.create(1922585633, ColorStateContent(colorState, 0), composerState),
                            composerState, onClick, null, modifier, null, false)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            // Forwards all seven values, each cast to the type the helper takes, and returns its
            // result directly; this kind runs no skip check and caches nothing of its own.
            4 -> return LazyLayoutKt.a(first as LazyLayoutPrefetchState?, second as UiModifier?, third as LazyLayoutMeasurePolicy?,
                    fourth as MutableStateHolder?, receiver as LazyLayoutScopeHandle?, composerArg as ComposerHandle?, flagsArg as Int?)
            5 -> {
                // Draws two rows, each split between a label and a slider: corner radius with
                // range 2 to 50, then border width with range 0 to 6. colorState is cast to a
                // non-null type, so a null there throws.
                val colorState = first as ColorState
                val onCornerChange = second as OneArgCallback?
                val contentColor = third as ContentColor?
                val onBorderChange = fourth as OneArgCallback?
                val columnScope = receiver as ColumnScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    val rowAlignment = Alignments.rowAlignment
                    val rowBase = ModifierRoot.INSTANCE
                    // Corners row: label and slider
                    val cornerRowModifier = PaddingKt.`padding_qDBjuR0$default`(PaddingKt.`padding_VpY3zN4$default`(rowBase, 20.0f, 0.0f, 2,
                            null), 0.0f, 20.0f, 0.0f, 0.0f, 13, null)
                    // The corner row modifier pads 20 horizontally, and mask 13 leaves start, end
                    // and bottom at their defaults, so only a top padding of 20 is added.
                    val arrangement = Arrangement.INSTANCE
                    val cornerRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composerState, 48)
                    // The row node is emitted by hand. The measure policy, compound key hash,
                    // local map and materialized modifier are gathered first, then startNode is
                    // called. Next, a new node is created when inserting, or the existing one is
                    // reused otherwise. The setters then run before the label and slider are
                    // emitted as children.
                    val cornerRowKey = composerState.compoundKey.hashCode()
                    val cornerRowLocals = composerState.localMap()
                    val cornerRowMaterialized = ModifierMaterializer.materialize(composerState, cornerRowModifier)
                    composerState.startNode()
                    val inserting = composerState.inserting
                    val nodeConstructor = UiNodeFactories.nodeConstructor
                    if (inserting) {
                        composerState.createNode(nodeConstructor)
                    } else {
                        composerState.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composerState, setMeasurePolicy, cornerRowPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(composerState, setLocalMap, cornerRowLocals)
                    val boxedKey: Any = cornerRowKey
                    val setCompoundKey = NodeSetters.setCompoundKey
                    NodeUpdater.set(composerState, setCompoundKey, boxedKey)
                    NodeUpdater.markInitialized(composerState)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composerState, setModifier, cornerRowMaterialized)
                    val rowScope = RowScopeInstance.INSTANCE
                    // Weights 0.4 and 0.6 give the label 40% and the slider 60% of the row width.
                    val cornerLabelModifier = RowScope.`weight$default`(rowScope, rowBase, 0.4f, false, 2, null)
                    TextComposables.text(StringResources.load(composerState, R.string.home_corners), cornerLabelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composerState, 0, 0, 262140)
                    val cornerSliderModifier = RowScope.`weight$default`(rowScope, rowBase, 0.6f, false, 2, null)
                    val cornerRadius = colorState.cornerRadius
                    val cornerRange = ValueRange(2.0f, 50.0f)
                    val sliderStyles = SliderStyles.INSTANCE
                    val cornerDefaults = SliderStyles.colors(composerState)
                    val cornerBase = ThemeAccess.palette(composerState).baseColor
                    val cornerAccent = colorState.accentColor
                    // The slider colours start from the theme defaults, with three entries
                    // replaced by the accent, the palette base colour and the accent at alpha
                    // 0.15.
                    val cornerColors = SliderColorSet.copy(cornerDefaults, cornerAccent, cornerBase, ColorMath.copyWithAlpha(cornerAccent, 0.15f, 0.0f, 0.0f, 0.0f, 14))
                    // The corner change callback is keyed only on onCornerChange and wraps it in
                    // IndexedAction.
                    val cornerChanged = composerState.changed(onCornerChange)
                    var cornerAction = composerState.readRemembered()
                    if (cornerChanged || cornerAction === empty) {
                        cornerAction = IndexedAction(12, onCornerChange)
                        composerState.writeRemembered(cornerAction)
                    }
                    SliderComposables.slider(cornerRadius, cornerAction as OneArgCallback?, cornerSliderModifier, false, cornerRange, cornerColors, null, composerState, 0)
                    // Pairs with the startNode of the corner row; the border row below repeats the
                    // same open, populate and close sequence.
                    composerState.endGroup(true)
                    // Borders row: label and slider
                    val borderRowModifier = PaddingKt.`padding_qDBjuR0$default`(PaddingKt.`padding_VpY3zN4$default`(rowBase, 20.0f, 0.0f,
                            2, null), 0.0f, 0.0f, 0.0f, 20.0f, 7, null)
                    // The border row modifier pads 20 horizontally, and mask 7 leaves start, top
                    // and end at their defaults, so only a bottom padding of 20 is added.
                    val borderRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composerState, 48)
                    val borderRowKey = composerState.compoundKey.hashCode()
                    val borderRowLocals = composerState.localMap()
                    val borderRowMaterialized = ModifierMaterializer.materialize(composerState, borderRowModifier)
                    composerState.startNode()
                    if (composerState.inserting) {
                        composerState.createNode(nodeConstructor)
                    } else {
                        composerState.useNode()
                    }
                    NodeUpdater.set(composerState, setMeasurePolicy, borderRowPolicy)
                    NodeUpdater.set(composerState, setLocalMap, borderRowLocals)
                    // Sets the compound key through RowNodeHelpers.applyCompoundKey instead of the
                    // separate key and markInitialized calls used by the corner row.
                    RowNodeHelpers.applyCompoundKey(borderRowKey, composerState, setCompoundKey, composerState)
                    NodeUpdater.set(composerState, setModifier, borderRowMaterialized)
                    val borderLabelModifier = RowScope.`weight$default`(rowScope, rowBase, 0.4f, false, 2, null)
                    TextComposables.text(StringResources.load(composerState, R.string.home_borders), borderLabelModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composerState, 0, 0, 262140)
                    val borderSliderModifier = RowScope.`weight$default`(rowScope, rowBase, 0.6f, false, 2, null)
                    val borderWidth = colorState.borderWidth
                    val borderRange = ValueRange(0.0f, 6.0f)
                    val borderDefaults = SliderStyles.colors(composerState)
                    val borderBase = ThemeAccess.palette(composerState).baseColor
                    val borderAccent = colorState.accentColor
                    val borderColors = SliderColorSet.copy(borderDefaults, borderAccent, borderBase, ColorMath.copyWithAlpha(borderAccent, 0.15f, 0.0f, 0.0f, 0.0f, 14))
                    // The border callback captures both contentColor and onBorderChange and is
                    // rebuilt when either changes.
                    val borderChanged = composerState.changed(contentColor) or composerState.changed(onBorderChange)
                    var borderAction = composerState.readRemembered()
                    if (borderChanged || borderAction === empty) {
                        borderAction = PairAction(contentColor, onBorderChange, 0)
                        composerState.writeRemembered(borderAction)
                    }
                    SliderComposables.slider(borderWidth, borderAction as OneArgCallback?, borderSliderModifier, false, borderRange, borderColors, null, composerState, 0)
                    composerState.endGroup(true)
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
            6 -> return TextFieldCursorKt.b(first as BrushHandle?, second as LegacyTextFieldState?, third as TextValueHandle?,
                    fourth as OffsetMappingHandle?, receiver as UiModifier?, composerArg as ComposerHandle?, flagsArg as Int?)
            else -> {
                // Builds a menu of DNS choices: a default option first, then one item per model in
                // the list held in third, each one selecting through onSelect and entry.
                val onSelect = first as OneArgCallback?
                val entry = second as WifiDnsEntry?
                val iterable: Iterable<*>? = third as List<*>?
                val visibleState = fourth as MutableStateHolder?
                val columnScope = receiver as ColumnScope
                val composer = composerArg as ComposerHandle
                val changed = flagsArg as Int
                val notSkippable = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerState = composer as ComposerState
                if (composerState.shouldRun(skipBit, notSkippable)) {
                    val defaultLabel = OptionLabels.defaultLabel
                    // The default option callback is keyed on onSelect and entry; visibleState is
                    // captured but not compared.
                    val entryChanged = composerState.changed(onSelect) or composerState.changed(entry)
                    var defaultAction = composerState.readRemembered()
                    if (entryChanged || defaultAction === empty) {
                        defaultAction = EntryAction(onSelect, entry, visibleState, 3)
                        composerState.writeRemembered(defaultAction)
                    }
                    MenuItems.menuItem(defaultLabel, defaultAction as NoArgCallback?, null, false, null, null, composerState, 6, 508)
                    // One menu item per DNS model after the default option
                    @Suppress("UNCHECKED_CAST")
                    for (model in iterable as Iterable<DNSModel>) {
                        // Each model gets its own label lambda built from ModelLabel; an empty
                        // list leaves only the default item in the menu.
                        val label = ComposableLambdaFactory.create(-1344675503, ModelLabel(model, 6), composerState)
                        // Per-model callbacks also key on the model itself, so a changed model
                        // rebuilds its callback, and one remembered slot is read per loop pass, so
                        // the number of reads follows the list size.
                        val modelChanged = composerState.changed(onSelect) or composerState.changed(entry) or composerState.changed(model)
                        var modelAction = composerState.readRemembered()
                        if (modelChanged || modelAction === empty) {
                            val action = QuadArgAction(onSelect, entry, model, visibleState, 11)
                            composerState.writeRemembered(action)
                            modelAction = action
                        }
                        MenuItems.menuItem(label, modelAction as NoArgCallback?, null, false, null, null, composerState, 6, 508)
                    }
                } else {
                    composerState.skipGroup()
                }
                return unit
            }
        }
    }
}
