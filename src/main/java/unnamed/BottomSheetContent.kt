/*
 * Composes the body of a bottom sheet as a column layout node. The full-width modifier is padded
 * with the window insets from the insets callback, then gets a remembered offset block tied to
 * sheetState and a sheet-state callback tied to anchorState. The node is emitted with a
 * top-aligned column measure policy. Inside the column, a drag handle with collapse, dismiss and
 * expand descriptions is drawn only when sheetContent is present, and columnContent then runs in
 * the column scope. When the changed flags allow skipping and the composer agrees, the whole group
 * is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import website.techalbania.generaldns.R

class BottomSheetContent(
    @JvmField
    val insets: BiCallback,
    @JvmField
    val sheetState: AnimatedFloat,
    @JvmField
    val anchorState: FormState,
    @JvmField
    val sheetContent: BiCallback?,
    @JvmField
    val columnContent: ComposableContent,
    @JvmField
    val sheetTitle: ActionCallback2,
    @JvmField
    val colors: TaskScope,
    @JvmField
    val enabled: Boolean,
) : BiCallback {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = (changedArg as Number).toInt()
        // shouldRun is false only when the low two bits equal 2. For example, flags 6 give 6 and 3
        // = 2 and permit skipping, while flags 3 do not.
        val shouldRun = (intValue and 3) != 2
        val changedBit = intValue and 1
        val slots = composer as SlotComposer
        if (slots.shouldExecute(changedBit, shouldRun)) {
            val insetsModifier = ModifierHolder.empty.fillMaxWidth()
                .windowInsetsPadding(insets.invoke(slots, 0) as WindowInsets)
            val state = sheetState
            val stateChanged = slots.changed(state)
            var offsetBlock = slots.rememberedValue()
            // The offset block is rebuilt only on first composition or when sheetState changes, so
            // other recompositions reuse the same lambda.
            if (stateChanged || offsetBlock === ComposerValues.EMPTY) {
                offsetBlock = DrawOffsetLambda(state, 2)
                slots.updateRememberedValue(offsetBlock)
            }
            val anchors = anchorState
            val sheetModifier = ModifierClip.applyBlock(
                ModifierClip.applyBlock(insetsModifier, offsetBlock as ValueCallback),
                SheetStateCallback(anchors, 0)
            )
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignments.start, slots, 0)
            val keyHash = CompositeKeys.currentHash(slots)
            val localMap = slots.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(slots, sheetModifier)
            // emits the column's layout node
            slots.startReusableNode()
            if (slots.inserting) {
                slots.createNode(NodeFactories.layoutNodeFactory)
            } else {
                slots.useNode()
            }
            Updaters.set(slots, NodeSetters.setMeasurePolicy, measurePolicy)
            Updaters.set(slots, NodeSetters.setLocalMap, localMap)
            val hashSetter = NodeSetters.setCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered one,
            // avoiding a node update when nothing changed.
            if (slots.inserting || !Equality.areEqual(slots.rememberedValue(), keyHash)) {
                NodeHashUpdater.update(keyHash, slots, keyHash, hashSetter)
            }
            Updaters.set(slots, NodeSetters.setModifier, materialized)
            val columnScope = ColumnScopeInstance
            val content = sheetContent
            // Both branches open and close a replace group with distinct keys, so the slot table
            // stays aligned whichever branch ran last time.
            if (content != null) {
                slots.startReplaceGroup(1352934765)
                val collapseLabel = ResourceStrings.stringOf(slots, R.string.m3c_bottom_sheet_collapse_description)
                val dismissLabel = ResourceStrings.stringOf(slots, R.string.m3c_bottom_sheet_dismiss_description)
                val expandLabel = ResourceStrings.stringOf(slots, R.string.m3c_bottom_sheet_expand_description)
                DragHandleBox.render(
                    columnScope,
                    ComposableLambdas.remember(
                        2000500644,
                        DragHandleContent(anchors, sheetTitle, colors, enabled, dismissLabel, expandLabel, collapseLabel, content),
                        slots
                    ),
                    slots,
                    54
                )
                slots.endGroup(false)
            } else {
                slots.startReplaceGroup(1356009965)
                slots.endGroup(false)
            }
            val columnFlags: Int = 6
            columnContent.invoke(columnScope, slots, columnFlags)
            // Closes the node group started by startReusableNode.
            slots.endGroup(true)
        } else {
            slots.skipToGroupEnd()
        }
        return UnitValue.INSTANCE
    }
}
