/*
 * Interpolates keyframe values of three kinds picked by type: 0 gradient colors, 1 PointF and 2
 * PointValue. The constructor allocates a single mutable result object for that kind. Every
 * interpolation overwrites that same object and returns it, so a caller that keeps a result must
 * copy it before the next call. Missing or mismatched keyframe values are logged and produce null
 * rather than an exception.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends KeyframeEvaluatorBase {
    /**
     * Reused output buffer, whose type matches type.
     */
    public final Object value;
    public final int type;

    public KeyframeEvaluator(int type, List keyframes) {
        super(keyframes);
        this.type = type;
        // Any type other than 1 or 2 allocates gradient buffers.
        switch (type) {
            case 1:
                this.value = new PointF();
                break;
            case 2:
                this.value = new PointValue(1.0F, 1.0F);
                break;
            default: {
                int maxLength = 0;
                // The buffers are sized to the longest start gradient over all keyframes. For
                // keyframes with 3 and 5 stops the arrays hold 5 slots, and keyframes whose start
                // value is null are ignored.
                for (int i = 0; i < keyframes.size(); i++) {
                    Keyframe kf = (Keyframe) keyframes.get(i);
                    GradientColors gc = (GradientColors) kf.startValue;
                    if (gc != null) {
                        maxLength = Math.max(maxLength, gc.colors.length);
                    }
                }
                this.value = new GradientColors(new float[maxLength], new int[maxLength]);
            }
        }
    }

    @Override
    public Object interpolateAxes(Keyframe value, float f, float xProgress, float yProgress) {
        switch (type) {
            case 1:
                // Only points use separate per-axis progress; other kinds defer to the base class.
                return this.interpolatePoint(value, xProgress, yProgress);
            default:
                return super.interpolateAxes(value, f, xProgress, yProgress);
        }
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float progress) {
        switch (type) {
            case 0: {
                GradientColors gradientColors = (GradientColors) value;
                GradientColors startGradientColors = (GradientColors) keyframe.startValue;
                GradientColors endGradientColors = (GradientColors) keyframe.endValue;

                int[] colors = gradientColors.colors;
                float[] positions = gradientColors.positions;

                // Equal endpoints, or progress at or beyond either end, copy that endpoint into
                // the buffer without blending.
                if (startGradientColors.equals(endGradientColors)) {
                    gradientColors.copyFrom(startGradientColors);
                    return gradientColors;
                }
                if (progress <= 0f) {
                    gradientColors.copyFrom(startGradientColors);
                    return gradientColors;
                }
                if (progress >= 1f) {
                    gradientColors.copyFrom(endGradientColors);
                    return gradientColors;
                }

                // Stops are paired by index, so both ends need the same count. Otherwise a warning
                // is logged and null returned.
                if (startGradientColors.colors.length != endGradientColors.colors.length) {
                    Logger.warning("Cannot interpolate between gradients. Lengths vary (" +
                            (startGradientColors.colors.length) + " vs " + endGradientColors.colors.length + ")");
                    return null;
                }

                for (int i = 0; i < startGradientColors.colors.length; i++) {
                    // Each stop's position is lerped and its color blended by the same progress.
                    positions[i] = FloatMath.lerp(
                            startGradientColors.positions[i], endGradientColors.positions[i], progress);
                    colors[i] = FloatRounding.blendColor(progress, startGradientColors.colors[i], endGradientColors.colors[i]);
                }

                // Fill the unused trailing slots with the last interpolated stop
                for (int i = startGradientColors.colors.length; i < positions.length; i++) {
                    // With 3 stops in a 5-slot buffer, slots 3 and 4 repeat stop 2, so stale data
                    // from a longer gradient is not drawn.
                    positions[i] = positions[startGradientColors.colors.length - 1];
                    colors[i] = colors[startGradientColors.colors.length - 1];
                }

                return gradientColors;
            }
            case 1:
                return this.interpolatePoint(keyframe, progress, progress);
            default:
                PointValue point = (PointValue) value;
                Object startValue = keyframe.startValue;
                Object endValue = keyframe.endValue;

                // Both ends must be present; otherwise an error is logged and null returned.
                if (startValue == null || endValue == null) {
                    Logger.error("Missing values for keyframe.");
                    return null;
                }

                PointValue startPointValue = (PointValue) startValue;
                PointValue endPointValue = (PointValue) endValue;

                float x = FloatMath.lerp(startPointValue.x, endPointValue.x, progress);
                float y = FloatMath.lerp(startPointValue.y, endPointValue.y, progress);

                point.x = x;
                point.y = y;

                return point;
        }
    }

    /**
     * Shared by both point paths: interpolate passes the same progress twice, and interpolateAxes
     * passes separate x and y progress. Each axis is computed from its own start, end and progress
     * value, and the result is written into the reused PointF.
     */
    public PointF interpolatePoint(Keyframe keyframe, float xProgress, float yProgress) {
        PointF point = (PointF) value;
        Object startValue = keyframe.startValue;
        Object endValue = keyframe.endValue;

        if (startValue == null || endValue == null) {
            Logger.error("Missing values for keyframe.");
            return null;
        }

        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;

        float x = ComposeNodeUpdater.addScaledDifference(endPoint.x, startPoint.x, xProgress, startPoint.x);
        float y = ComposeNodeUpdater.addScaledDifference(endPoint.y, startPoint.y, yProgress, startPoint.y);

        point.set(x, y);
        return point;
    }
}
