/*
 * Measures the single child and, when the node is attached and a positive minimum size is read
 * from a composition local, grows both width and height to at least that minimum. In that case it
 * also stores horizontal and vertical offsets that center the child inside the enlarged box. The
 * offsets go into a map that is created lazily, kept in a field, reused on later measures and
 * handed to the layout call along with an OffsetPlacement.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentOffsetNode extends ModifierNode implements MeasuringNode, AlignmentAware {
    public LinkedHashMap offsets;

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints) {
        // The minimum comes from the composition local behind DefaultSpecs.defaultSpec, and a
        // negative value is clamped to zero.
        float min = ((Dp) GraphicsLayerNodeKt.getLocal(this, DefaultSpecs.defaultSpec)).value;
        if (min < 0.0f) {
            min = 0.0f;
        }

        Placeable measured = measurable.measure_BRTryo0(constraints);
        boolean attached = isAttached();
        boolean enforceMinimum = true;
        // The minimum is not enforced when the node is detached, when the value is NaN or when it
        // is zero, so only a positive size can enlarge the bounds.
        if (!attached || Float.isNaN(min) || Dp.compare(min, 0.0f) <= 0) {
            enforceMinimum = false;
        }

        int minPx = 0;
        if (!Float.isNaN(min)) {
            minPx = scope.roundToPx_0680j_4(min);
        }

        int width;
        if (!enforceMinimum) {
            width = measured.width;
        } else {
            width = Math.max(measured.width, minPx);
        }

        int height;
        if (!enforceMinimum) {
            height = measured.height;
        } else {
            height = Math.max(measured.height, minPx);
        }

        if (enforceMinimum) {
            LinkedHashMap lines;
            if (offsets == null) {
                lines = new LinkedHashMap<>(2);
                offsets = lines;
            } else {
                lines = offsets;
            }

            // Offsets that center the measured content inside the enlarged bounds
            HorizontalSpecKey horizontalAlignmentKey = DefaultSpecs.zeroSpec;
            // Half the extra space, rounded. With minPx 48 and a child 30 wide the offset is
            // round(18 / 2) = 9. A child wider than the minimum gives a negative value, which is
            // clamped to 0.
            int horizontalOffset = Math.round((float) (minPx - measured.width) / 2.0f);
            if (horizontalOffset < 0) {
                horizontalOffset = 0;
            }

            lines.put(horizontalAlignmentKey, horizontalOffset);

            VerticalSpecKey verticalAlignmentKey = DefaultSpecs.emptySpec;
            int verticalOffset = Math.round((float) (minPx - measured.height) / 2.0f);
            if (verticalOffset < 0) {
                verticalOffset = 0;
            }

            lines.put(verticalAlignmentKey, verticalOffset);
        }

        Map lineMap;
        // Once the map exists it is never cleared, so a later measure that does not enforce the
        // minimum still reports the offsets stored by the last one that did.
        if (offsets == null) {
            lineMap = EmptyMap.INSTANCE;
        } else {
            lineMap = offsets;
        }

        return scope.layout(width, height, lineMap, new OffsetPlacement(width, measured, height, 1));
    }
}
