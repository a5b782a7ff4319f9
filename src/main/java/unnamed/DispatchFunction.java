/*
 * Packs many one-argument functions into one class, and the kind fixed at construction picks which
 * one invoke runs. Some kinds hand the argument to text-field key-input, selection, scroller, link
 * and transform-gesture helpers. Others step SQL statements, react to an animation node's duration
 * changing, or convert between FloatVector1/FloatVector2 and dp, int or packed-offset values.
 * Kinds 0 to 28 each have their own case. Any other kind, negative ones included, falls to the
 * default case, which unpacks a PackedFloatPair.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import java.util.List;

public final class DispatchFunction implements DrawOffsetLambda {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to the type the kind expects, so a mismatched argument throws
     * ClassCastException. Kinds 0–5 take a TextFieldPreparedSelection, and kinds 6, 7 and 9 take
     * an EditingValue.
     */
    @Override
    public final Object invoke(Object p0) {
        int k = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (k) {
            case 0:
                return TextFieldKeyInput.f((TextFieldPreparedSelection) p0);
            case 1:
                return TextFieldKeyInput.e((TextFieldPreparedSelection) p0);
            case 2:
                return TextFieldKeyInput.b((TextFieldPreparedSelection) p0);
            case 3:
                return TextFieldKeyInput.c((TextFieldPreparedSelection) p0);
            case 4:
                return TextFieldKeyInput.i((TextFieldPreparedSelection) p0);
            case 5:
                return TextFieldKeyInput.h((TextFieldPreparedSelection) p0);
            case 6:
                return TextFieldKeyInput.d((EditingValue) p0);
            case 7:
                return TextFieldKeyInputKt.b((EditingValue) p0);
            case 8:
                return TextFieldScrollerPosition.b((List) p0);
            case 9:
                return TextFieldSelectionManager.a((EditingValue) p0);
            case 10:
                return TextFieldSelectionState.d((BoundsRect) p0);
            case 11: {
                List list = (List) p0;
                return unit;
            }
            case 12: {
                NodeHandle handle = (NodeHandle) p0;
                return unit;
            }
            case 13: {
                List list = (List) p0;
                return unit;
            }
            case 14: {
                NodeHandle handle = (NodeHandle) p0;
                return unit;
            }
            case 15: {
                JvmTextLinkScope jvmTextLinkScope = (JvmTextLinkScope) p0;
                return unit;
            }
            case 16:
                return TextLinkScope.a((LinkRange) p0);
            case 17: {
                SqlStatement statement = (SqlStatement) p0;
                // Throws NullPointerException on a null statement before it steps. The result of
                // this single step is returned as it is.
                statement.getClass();
                return statement.step();
            }
            case 18:
                return TransformGestureDetectorKt.a((GestureChange) p0);
            case 19:
                return TransformableKt.a((PanOffset) p0);
            case 20: {
                // Re-reads the duration; a changed duration restarts or rescales the running animation
                TimedAnimationNode node = (TimedAnimationNode) p0;
                // The old duration is captured before the observer runs readBlock, so that a
                // change made by that read can be detected afterwards.
                long previousDuration = node.duration;
                ReadObserver observer = node.snapshotObserver;
                // With no observer nothing is re-read, the two durations stay equal, and the node
                // is left as it was.
                if (observer != null) {
                    observer.observeReads(node, ColorSpaceMatcher.READ_CALLBACK, node.readBlock);
                }
                long duration = node.duration;
                if (previousDuration != duration) {
                    AnimationRun run = node.currentRun;
                    if (run != null) {
                        // If the running animation has already played past the new end, it is
                        // restarted rather than cut short.
                        if (run.playTime > duration) {
                            node.restart();
                        } else {
                            run.duration = duration;
                            if (run.target == null) {
                                // When the run has no target, its offset is the unplayed share of
                                // the new duration. For example, progress 0.25 at 0 with duration
                                // 400 gives round(0.75 × 400) = 300.
                                run.offset = MathUtils.roundToLong((1.0 - run.progress.valueAt(0)) * node.duration);
                            }
                        }
                    } else if (duration != 0L) {
                        node.start();
                    }
                }
                return unit;
            }
            case 21: {
                SqlStatement statement = (SqlStatement) p0;
                statement.getClass();
                IntValueList values = new IntValueList();
                // Collects column 0 of every row until step returns false. Narrowing each long to
                // int keeps only its low 32 bits, and a query with no rows yields an empty list.
                while (statement.step()) {
                    values.add((int) statement.getLong(0));
                }
                return QueryResult.of(values);
            }
            case 22: {
                float floatValue = (Float) p0;
                return new FloatVector1(floatValue);
            }
            case 23: {
                int intValue = (Integer) p0;
                return new FloatVector1(intValue);
            }
            case 24:
                // The int cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
                return (int) ((FloatVector1) p0).value;
            case 25: {
                DpValue dp = (DpValue) p0;
                return new FloatVector1(dp.value);
            }
            case 26:
                return new DpValue(((FloatVector1) p0).value);
            case 27: {
                PackedDpOffset offset = (PackedDpOffset) p0;
                return new FloatVector2(PackedDpOffset.unpackX(offset.packedValue), PackedDpOffset.unpackY(offset.packedValue));
            }
            case 28: {
                // Packs the raw bits of both floats into one long, x in the high half
                FloatVector2 vector = (FloatVector2) p0;
                float f = vector.v1;
                float f2 = vector.v2;
                long high = Float.floatToRawIntBits(f);
                // Masking y's bits to their low 32 stops a negative int from sign-extending into
                // x's half during the OR.
                long j = Float.floatToRawIntBits(f2) & 4294967295L | high << 32;
                return new PackedDpOffset(j);
            }
            default: {
                // This is the inverse of case 28: the high 32 bits become x and the low 32 become
                // y. Casting to int after the shift drops any sign-extended bits.
                PackedFloatPair pair = (PackedFloatPair) p0;
                return new FloatVector2(Float.intBitsToFloat((int) (pair.packedValue >> 32)),
                        Float.intBitsToFloat((int) (4294967295L & pair.packedValue)));
            }
        }
    }
}
