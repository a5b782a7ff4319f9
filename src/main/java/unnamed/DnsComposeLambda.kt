/*
 * Holds one composable body per kind, chosen by the constructor, and runs it when Compose calls it
 * with a composer and a changed mask. Each constructor stores its arguments in the same five
 * untyped slots plus enabled. invoke casts those slots back to the types that constructor used.
 * Changing the slot order in a constructor therefore needs the same change in the matching branch
 * of invoke. Most branches hand the values to another composable; kind 1 builds a row with a
 * selection control and a text column itself.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt

import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Composable lambda shared by several call sites; [kind] selects which
 * composable body [invoke] runs with the captured values.
 */
class DnsComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke; only the values 0 to 4 are ever set, one per constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Generic slot whose type depends on kind, e.g. a BasicTooltipState for kind 0 or a DNSModel
     * for kind 4; the casts in invoke must use the same order.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val enabled: Boolean

    /**
     * Slots fourth and fifth are assigned after enabled in some constructors, so the slot numbers
     * do not follow the parameter order of each constructor.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(
        state: BasicTooltipState,
        positioner: TooltipPositioner,
        scope: CoroutineScope,
        enabled: Boolean,
        content: Function2<Any?, Any?, Any?>,
        tooltip: Function2<Any?, Any?, Any?>
    ) {
        // Kind 0 keeps the tooltip arguments in parameter order, with enabled held apart in its
        // own field.
        kind = 0
        this.first = state
        this.second = positioner
        this.third = scope
        this.enabled = enabled
        this.fourth = content
        this.fifth = tooltip
    }

    /**
     * The flags parameter is not stored, so kind 2 later works out its flags from a fixed
     * constant.
     */
    constructor(
        onClick: ActionCallback2,
        modifier: ModifierChain,
        enabled: Boolean,
        shape: ItemShape,
        colors: ItemColors,
        content: ItemContent,
        flags: Int
    ) {
        kind = 2
        this.first = onClick
        this.second = modifier
        this.enabled = enabled
        this.third = shape
        this.fourth = colors
        this.fifth = content
    }

    /**
     * Kind 3 stores onClick in fourth and onDismiss in fifth, skipping over enabled.
     */
    constructor(
        modifier: ModifierChain,
        state: ItemState,
        onSelect: SingleArgFunction,
        onClick: ActionCallback2,
        enabled: Boolean,
        onDismiss: ActionCallback2,
        flags: Int
    ) {
        kind = 3
        this.first = modifier
        this.second = state
        this.third = onSelect
        this.fourth = onClick
        this.enabled = enabled
        this.fifth = onDismiss
    }

    /**
     * Kind 4 puts the model in first and the four callbacks in second to fifth, in parameter
     * order.
     */
    constructor(
        model: DNSModel,
        enabled: Boolean,
        onClick: ActionCallback2,
        onLongClick: ActionCallback2,
        onChange: SingleArgFunction,
        onSave: SingleArgFunction,
        flags: Int
    ) {
        kind = 4
        this.first = model
        this.enabled = enabled
        this.second = onClick
        this.third = onLongClick
        this.fourth = onChange
        this.fifth = onSave
    }

    /**
     * Kind 1 stores the color, callback and three strings that the row layout in invoke reads
     * back.
     */
    constructor(
        enabled: Boolean,
        color: ContentColor,
        callback: ActionCallback2,
        title: String,
        subtitle: String,
        detail: String
    ) {
        kind = 1
        this.enabled = enabled
        this.first = color
        this.second = callback
        this.third = title
        this.fourth = subtitle
        this.fifth = detail
    }

    /**
     * p1 is always cast to the composer. Only kinds 0 and 1 read p2 as the changed mask. Kind 0
     * returns what the tooltip composable returns, and every other kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as BasicTooltipState
                val positioner = second as TooltipPositioner
                val scope = third as CoroutineScope
                val content = fourth as Function2<Any?, Any?, Any?>
                val tooltip = fifth as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The changed mask goes through unchanged, so the tooltip composable decides for
                // itself whether to skip.
                return BasicTooltipKt.f(state, positioner, scope, enabled, content, tooltip, composer, changed)
            }
            1 -> {
                val color = first as ContentColor
                val callback = second as ActionCallback2
                val title = third as String
                val subtitle = fourth as String
                val detail = fifth as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked example: with changed 3, 3 and 3 is 3, which is not 2, so shouldRun is
                // true and skipBit is 1. With changed 2, shouldRun is false, and shouldExecute can
                // then let the group skip.
                val shouldRun = (changed and 3) != 2
                val skipBit = changed and 1
                val instanceComposer = composer as ComposerInstance
                if (instanceComposer.shouldExecute(skipBit, shouldRun)) {
                    val emptyModifier = Modifier.EMPTY
                    // The row pads its content by 20 and then fills the space it is given.
                    val rowModifier =
                        SizeKt.`fillMaxSize$default`(
                            PaddingKt.`padding_VpY3zN4$default`(emptyModifier, 20.0f, 0.0f, 2, null),
                            0.0f, 1, null
                        )
                    val arrangement = Arrangement
                    val rowPolicy =
                        RowKt.rowMeasurePolicy(
                            arrangement.start,
                            Alignment2.rowAlignment,
                            instanceComposer,
                            48
                        )
                    // The key hash is read before the node starts, so it identifies this row's
                    // place in the composition.
                    val rowKeyHash = java.lang.Long.hashCode(instanceComposer.compoundKeyHash)
                    val rowLocals = instanceComposer.currentLocals()
                    val resolvedRowModifier = ComposeNodeHelper.resolveModifier(instanceComposer, rowModifier)
                    // The node is created when the composer is inserting for the first time, and
                    // reused on recomposition.
                    instanceComposer.startReusableNode()
                    val inserting = instanceComposer.inserting
                    val nodeFactory = LayoutNodeFactory.nodeConstructor
                    if (inserting) {
                        instanceComposer.createNode(nodeFactory)
                    } else {
                        instanceComposer.useNode()
                    }
                    // The measure policy, locals and key hash are set on the node before pending
                    // changes are applied. Only after that is the modifier set.
                    val setMeasurePolicy = ComposeNodeLambdas.setMeasurePolicy
                    ComposeNodeFunctions.set(instanceComposer, setMeasurePolicy, rowPolicy)
                    val setLocals = ComposeNodeLambdas.setCompositionLocalMap
                    ComposeNodeFunctions.set(instanceComposer, setLocals, rowLocals)
                    val boxedRowKeyHash: Int? = rowKeyHash
                    val setKeyHash = ComposeNodeLambdas.setCompositeKeyHash
                    ComposeNodeFunctions.set(instanceComposer, setKeyHash, boxedRowKeyHash)
                    ComposeNodeFunctions.applyPending(instanceComposer)
                    val setModifier = ComposeNodeLambdas.setModifier
                    ComposeNodeFunctions.set(instanceComposer, setModifier, resolvedRowModifier)
                    val rowScope = RowScopeInstance
                    // The toggle callback is rebuilt only when color or callback changed, or
                    // nothing is stored yet. Otherwise the same instance is reused, which keeps
                    // the selection control from seeing a new lambda each time.
                    val inputsChanged = instanceComposer.changed(color) or instanceComposer.changed(callback)
                    var remembered = instanceComposer.rememberedValue()
                    if (inputsChanged || remembered === ComposerCompanion2.EMPTY) {
                        remembered = SaveModelBlock(9, color, callback)
                        instanceComposer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as SingleArgFunction
                    // The selection control shows the enabled state at size 36, and onToggle
                    // handles its clicks.
                    SelectionControls.selectionControl(enabled, 36.0f, onToggle, instanceComposer, 48)
                    // Weight 1 lets the text column take the width left over after the control,
                    // with 20 of space on each side.
                    val columnModifier =
                        PaddingKt.`padding_qDBjuR0$default`(
                            RowScope.`weight$default`(rowScope, emptyModifier, 1.0f, false, 2, null),
                            20.0f, 0.0f, 20.0f, 0.0f, 10, null
                        )
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(
                            arrangement.top, Alignment2.columnAlignment,
                            instanceComposer, 0
                        )
                    // This column gets its own key hash, taken after the row node has started, so
                    // it differs from the row's position.
                    val columnKeyHash =
                        java.lang.Long.hashCode(instanceComposer.compoundKeyHash)
                    val columnLocals = instanceComposer.currentLocals()
                    val resolvedColumnModifier = ComposeNodeHelper.resolveModifier(instanceComposer, columnModifier)
                    instanceComposer.startReusableNode()
                    if (instanceComposer.inserting) {
                        instanceComposer.createNode(nodeFactory)
                    } else {
                        instanceComposer.useNode()
                    }
                    ComposeNodeFunctions.set(instanceComposer, setMeasurePolicy, columnPolicy)
                    ComposeNodeFunctions.set(instanceComposer, setLocals, columnLocals)
                    KeyHashUpdater.update(columnKeyHash, instanceComposer, setKeyHash, instanceComposer)
                    ComposeNodeFunctions.set(instanceComposer, setModifier, resolvedColumnModifier)
                    val columnScope = ColumnScopeInstance
                    // Title and subtitle are joined with one space, e.g. "A" and "B" show as "A
                    // B", in the body style from the current typography.
                    TextComposables.text(
                        "$title $subtitle", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (instanceComposer.consume(ComposeUtils.localTypography) as AppTypography).bodyStyle,
                        instanceComposer, 0, 0, 131070
                    )
                    // The detail text is wrapped in a composable lambda with a fixed key and shown
                    // inside a visibility block driven by enabled.
                    TextDefaults.animatedVisibility(
                        columnScope, enabled, null, null, null,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -791632545,
                            TextLabelLambda(detail, 1),
                            instanceComposer
                        ), instanceComposer,
                        1572870, 30
                    )
                    // closes the column node, then the row node
                    instanceComposer.end(true)
                    instanceComposer.end(true)
                } else {
                    // When the group is skipped, the composer keeps what it emitted before, so the
                    // row is neither rebuilt nor changed.
                    instanceComposer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val onClick = first as ActionCallback2
                val modifier = second as ModifierChain
                val shape = third as ItemShape
                val colors = fourth as ItemColors
                val content = fifth as ItemContent
                val composer = p1 as Composer
                // Kind 2 ignores p2 and uses flags built from a fixed constant in place of the
                // caller's changed mask.
                val flags = ChangedFlags.update(100663297)
                ClickableComposables.clickableItem(onClick, modifier, enabled, shape, colors, content, composer, flags)
                return Unit
            }
            3 -> {
                val modifier = first as ModifierChain
                val state = second as ItemState
                val onSelect = third as SingleArgFunction
                val onClick = fourth as ActionCallback2
                val onDismiss = fifth as ActionCallback2
                val composer = p1 as Composer
                // As in kind 2, the changed mask comes from a constant, so the option item's own
                // skipping checks decide what recomposes.
                val flags = ChangedFlags.update(391)
                OptionComposables.optionItem(modifier, state, onSelect, onClick, enabled, onDismiss, composer, flags)
                return Unit
            }
            else -> {
                // Only the DNSModel constructor sets kind 4, so this branch always reads the slots
                // in that constructor's order.
                val model = first as DNSModel
                val onClick = second as ActionCallback2
                val onLongClick = third as ActionCallback2
                val onChange = fourth as SingleArgFunction
                val onSave = fifth as SingleArgFunction
                val composer = p1 as Composer
                val flags = ChangedFlags.update(7)
                // The DNS item gets the model, enabled and its four callbacks, with flags built
                // from a constant in place of p2.
                DnsComposables.dnsItem(model, enabled, onClick, onLongClick, onChange, onSave, composer, flags)
                return Unit
            }
        }
    }
}
