/*
 * Emits a centre-aligned box inside a column and fills it with a sheet whose handle carries a
 * localized accessibility description. The method follows the Compose restart-group protocol: it
 * skips when the caller reports both parameters unchanged, and otherwise emits or reuses the
 * layout node and sets its measure policy, locals, key hash and modifier. It then builds a
 * remembered padding holder from 4 dp in pixels and a remembered handle state tied to the shared
 * mutex. Finally it registers a restart block so the group can recompose alone.
 */
package unnamed;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;

import website.techalbania.generaldns.R;

public abstract class BottomSheetDragHandle {
    /**
     * Tween of 300 ms with no start delay and the default easing.
     */
    public static final VectorizeKey dragHandleAnimation = AnimationSpecKt.tween(300, 0, Easing.DEFAULT, 2);

    public static final void Content(ColumnScope columnScope, CardModel content, Composer composerParam, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerParam;
        composerImpl.startRestartGroup(1033612924);
        // 19 masks the force bit plus the "unchanged" bits of both parameters, and 18 means both
        // are unchanged and no force is set. For example, i = 18 skips the body, while i = 19
        // (forced) or i = 20 (content changed) runs it.
        if (composerImpl.shouldExecute(i & 1, (i & 19) != 18)) {
            // The description string is handed to DragHandleContent, so the handle is announced
            // with this text.
            String stringResource = StringResources.stringResource(composerImpl, R.string.m3c_bottom_sheet_drag_handle_description);
            Modifier align = columnScope.align(EmptyModifier.EMPTY, Alignment2.CENTER);
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment2.TOP_START, false);
            int currentCompositeKeyHash = ComposeUtils.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialize = ColumnContent2.materialize(composerImpl, align);
            ComposerCompanion.Constructor.getClass();
            // Emit the box layout node and apply its properties
            composerImpl.startReusableNode();
            // On first composition a new layout node is created, and on later passes the existing
            // node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeNodeLambdas.SetMeasurePolicy, maybeCachedBoxMeasurePolicy);
            NodeUpdater.set(composerImpl, ComposeNodeLambdas.SetCompositionLocalMap, currentCompositionLocalMap);
            NodeSetter compositeKeyHash = ComposeNodeLambdas.SetCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids redundant node updates on recomposition.
            if (composerImpl.inserting || !ColorStopList.equal(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeRestartHelper.setCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, compositeKeyHash);
            }
            NodeUpdater.set(composerImpl, ComposeNodeLambdas.SetModifier, materialize);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            float handleSize = SheetDimensions.BASE_SIZE;
            PaddingValues defaultPadding = BottomSheetHelper.DEFAULT_PADDING;
            // Converts 4 dp to whole pixels under the current density, e.g. density 2.75 gives 11
            // px.
            int roundToPx = ((Density) composerImpl.consume(LocalDensityKey.LocalDensity)).roundToPx_0680j_4(4.0f);
            boolean paddingChanged = composerImpl.changed(roundToPx);
            Object rememberedPadding = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerCompanion2.Empty;
            // A new PaddingHolder is built only on first composition or when the pixel value
            // changes, for example after a density change.
            if (paddingChanged || rememberedPadding == empty) {
                rememberedPadding = new PaddingHolder(roundToPx);
                composerImpl.updateRememberedValue(rememberedPadding);
            }
            PaddingHolder paddingHolder = (PaddingHolder) rememberedPadding;
            CardModel handleContent = ComposableLambdaFactory.composableLambda(2059851063, new DragHandleContent(stringResource, 0), composerImpl);
            MutatorMutex mutex = SharedMutex.MUTEX;
            // Keyed on a constant false and the shared mutex, so the same DragHandleState survives
            // recompositions as long as the mutex instance stays the same.
            boolean mutexChanged = composerImpl.changed(false) | composerImpl.changed(mutex);
            Object rememberedState = composerImpl.rememberedValue();
            if (mutexChanged || rememberedState == empty) {
                rememberedState = new DragHandleState(mutex);
                composerImpl.updateRememberedValue(rememberedState);
            }
            BottomSheetHelper.Sheet(paddingHolder, handleContent, (DragHandleState) rememberedState, null, false, content, composerImpl, 100663344);
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block re-calls this method with the same scope, flags and content whenever
        // Compose invalidates only this group.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new YUserAgentModalLambda(columnScope, i, 23, content);
        }
    }
}
