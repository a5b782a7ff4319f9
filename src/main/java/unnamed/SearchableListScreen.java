/*
 * Composable screen for a list that can be searched and selected from, hosted in a Surface that
 * calls dismissAction. The method first completes the caller's changed bitmask for all eight
 * parameters and skips when every parameter is unchanged. Otherwise it reads theme corner, colour
 * and content colour, and remembers a coroutine scope, a Lottie placeholder animation, two boolean
 * states, a form state, a query string state and a snapshot copy of the incoming set. It derives a
 * State from the list, the snapshot set, the query and the second boolean, and passes everything
 * to SearchableContent. A restart block re-runs the method with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.List;
import java.util.Set;

import website.techalbania.generaldns.R;

public abstract class SearchableListScreen {
    /**
     * i carries three changed bits per parameter in order, starting at bit 2 for list, plus the
     * force bit 1.
     */
    public static final void SearchableList(List list, Set set, boolean flag1, boolean flag2, ActionCallback2 primaryAction, ActionCallback2 dismissAction, SingleArgFunction itemHandler, Function2 resultHandler, Composer composer, int i) {
        int i2;
        // Any null argument throws a NullPointerException before composition begins.
        list.getClass();
        set.getClass();
        primaryAction.getClass();
        dismissAction.getClass();
        itemHandler.getClass();
        resultHandler.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1165160124);
        // Collect the "changed" bits of every parameter that the caller did not already provide
        if ((i & 6) == 0) {
            boolean changed;
            // When bit 8 is set the list is compared by instance, and otherwise it is compared
            // with changed().
            if ((i & 8) == 0) {
                changed = composerImpl.changed(list);
            } else {
                changed = composerImpl.changedInstance(list);
            }
            // Slot 0 result: 4 means changed and 2 means unchanged.
            if (changed) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 = i | i2;
        } else {
            i2 = i;
        }
        // The set uses slot 1 with the same pattern: 64 selects instance comparison, 32 means
        // changed and 16 means unchanged.
        if ((i & 48) == 0) {
            boolean changed;
            if ((i & 64) == 0) {
                changed = composerImpl.changed(set);
            } else {
                changed = composerImpl.changedInstance(set);
            }
            if (changed) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        // Each later parameter sits 3 bits higher. For example, flag1 uses 256/128, and
        // resultHandler uses 8388608/4194304.
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(flag1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changed(flag2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerImpl.changedInstance(primaryAction) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composerImpl.changedInstance(dismissAction) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composerImpl.changedInstance(itemHandler) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composerImpl.changedInstance(resultHandler) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of the eight unchanged bits (2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288 + 4194304). The body is skipped only when all eight are set and force bit 1 is
        // clear.
        if (!composerImpl.shouldExecute(i2 & 1, (4793491 & i2) != 4793490)) {
            composerImpl.skipToGroupEnd();
        } else {
            float corner = ((CardStyle) composerImpl.consume(ThemeLocals.EXTRAS)).corner;
            long color = ((CardStyle) composerImpl.consume(ThemeLocals.EXTRAS)).color;
            ContentColor contentColor = (ContentColor) composerImpl.consume(ThemeLocals.CONTENT_COLOR);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptySentinel composerCompanion2 = ComposerCompanion2.Empty;
            // The Empty sentinel marks first composition, so the scope is created once and kept
            // after that.
            if (rememberedValue == composerCompanion2) {
                rememberedValue = ButtonText.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            LottieComposition rememberLottieComposition = LottieHelper.rememberLottieComposition(new LottieCompositionSpec(R.raw.empty_list_placeholder_anim), composerImpl);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == composerCompanion2) {
                rememberedValue2 = androidx.compose.runtime.e.e(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == composerCompanion2) {
                // The coroutine is remembered once with the first boolean state, and the
                // LaunchedEffect keyed on Unit runs it once while this group stays composed.
                rememberedValue3 = new RestorePurchasesCoroutine(mutableState, null, 1);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ButtonText.LaunchedEffect(composerImpl, (Function2) rememberedValue3, Unit.INSTANCE);
            FormState formState = SurfaceHelper.rememberFormState$default(null, composerImpl, 6, 2);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == composerCompanion2) {
                rememberedValue4 = androidx.compose.runtime.e.e(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            MutableState mutableState2 = (MutableState) rememberedValue4;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (rememberedValue5 == composerCompanion2) {
                SnapshotStateSet snapshotStateSet = new SnapshotStateSet();
                // The snapshot set is seeded from set only on first composition, and a later
                // different set argument is not copied in.
                snapshotStateSet.addAll(set);
                composerImpl.updateRememberedValue(snapshotStateSet);
                rememberedValue5 = snapshotStateSet;
            }
            SnapshotStateSet snapshotStateSet2 = (SnapshotStateSet) rememberedValue5;
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (rememberedValue6 == composerCompanion2) {
                rememberedValue6 = androidx.compose.runtime.e.e("");
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            MutableState mutableState3 = (MutableState) rememberedValue6;
            String str = (String) mutableState3.getValue();
            boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
            // The derived state is rebuilt when the query text or the second boolean changes, in
            // addition to the list check below.
            boolean z = false | composerImpl.changed(str) | composerImpl.changed(booleanValue);
            // (i2 & 14) == 4 means the list was already flagged changed. With bit 8 set,
            // changed(list) is asked again here.
            if ((i2 & 14) == 4 || ((i2 & 8) != 0 && composerImpl.changed(list))) {
                z = true;
            }
            Object rememberedValue7 = composerImpl.rememberedValue();
            Object derivedValue;
            if (!z && rememberedValue7 != composerCompanion2) {
                derivedValue = rememberedValue7;
            } else {
                // The SwitchLambda reads the list, the snapshot set, the query and the flag, and
                // DerivedStates.of recomputes only when those reads change.
                derivedValue = DerivedStates.of(new SwitchLambda(list, snapshotStateSet2, mutableState3, mutableState2, 3));
                composerImpl.updateRememberedValue(derivedValue);
            }
            State state = (State) derivedValue;
            SearchableContent searchableContent = new SearchableContent(state, rememberLottieComposition, contentColor, flag1, flag2, itemHandler, primaryAction, mutableState, corner, color, mutableState3, mutableState2, snapshotStateSet2, coroutineScope, set, resultHandler);
            // Shifting by 15 and masking with 14 moves dismissAction's flags from slot 5 to slot
            // 0, its position in Surface. For example, 131072 becomes 4.
            SurfaceHelper.Surface(dismissAction, null, formState, 0.0f, false, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(corner), 0L, 0L, 0.0f, 0L, null, new LayoutSwitchLambda(19), null, ComposableLambdaFactory.composableLambda(-2006973154, searchableContent, composerImpl), composerImpl, (i2 >> 15) & 14, 3072, 6106);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SearchableListUpdate(list, set, flag1, flag2, primaryAction, dismissAction, itemHandler, resultHandler, i);
        }
    }
}
