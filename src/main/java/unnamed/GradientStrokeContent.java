/*
 * Stroke content that paints its path with a linear or radial gradient whose start point, end
 * point and color stops are animated. The constructor passes cap, join, miter, opacity, width and
 * dash settings to the base class. It then creates the three animations, subscribes to their
 * updates and registers them on the layer. On each draw, the animations' progress values are
 * rounded into a key, which picks a cached shader or builds and caches a new one. The shader is
 * put on the shared paint before the base class strokes the path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends DrawableContent {
    public final KeyframeEvaluator colorStops;
    public final KeyframeEvaluator endPoint;
    public final ShaderCache linearShaderCache;
    public final RectF bounds;
    public final ShaderCache radialShaderCache;
    public final boolean hidden;
    public final int gradientType;
    public final KeyframeEvaluator startPoint;
    public final int unitSize;

    public GradientStrokeContent(RenderContext renderContext, LayerSurface baseLayer, StrokeSpec strokeSpec) {
        // Cap and join enums are turned into ordinals and then into Paint constants by the two
        // helpers below.
        super(renderContext, baseLayer, toPaintCap(EnumOrdinals.ordinalOf(strokeSpec.capType)), toPaintJoin(EnumOrdinals.ordinalOf(strokeSpec.joinType)), strokeSpec.miterLimit, strokeSpec.opacity, strokeSpec.width, strokeSpec.dashPattern, strokeSpec.dashOffset);
        this.linearShaderCache = new ShaderCache(null);
        this.radialShaderCache = new ShaderCache(null);
        this.bounds = new RectF();
        this.gradientType = strokeSpec.gradientType;
        this.hidden = strokeSpec.hidden;
        // Sets how finely progress is quantized for the cache key: a duration of 1000 gives 1000 /
        // 32 = 31.25, truncated to 31 steps. A duration under 32 gives 0, so every key collapses
        // to 17.
        this.unitSize = (int) (renderContext.composition.getDuration() / 32.0f);
        BaseAnimation animation = strokeSpec.gradientColors.createAnimation();
        this.colorStops = (KeyframeEvaluator) animation;
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
        BaseAnimation animation2 = strokeSpec.startPoint.createAnimation();
        this.startPoint = (KeyframeEvaluator) animation2;
        animation2.addUpdateListener(this);
        baseLayer.addAnimation(animation2);
        BaseAnimation animation3 = strokeSpec.endPoint.createAnimation();
        this.endPoint = (KeyframeEvaluator) animation3;
        animation3.addUpdateListener(this);
        baseLayer.addAnimation(animation3);
    }

    private static Paint.Cap toPaintCap(int capOrdinal) {
        // Ordinal 0 maps to BUTT, 1 to ROUND, and anything else to SQUARE.
        return capOrdinal != 0 ? capOrdinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    private static Paint.Join toPaintJoin(int joinOrdinal) {
        // Ordinal 0 maps to MITER, 1 to ROUND, 2 to BEVEL, and anything else to null.
        return joinOrdinal != 0 ? joinOrdinal != 1 ? joinOrdinal != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    // Cache key built from the rounded progress of the three gradient animations
    public final int gradientHashCode() {
        // A component that rounds to zero is skipped rather than multiplied in, so the key never
        // becomes zero. With start 3, end 0 and colors 2, the key is 3 * 527 = 1581, then 1581 *
        // 31 * 2 = 98022. With all three at zero it stays 17.
        int iRound = Math.round(this.startPoint.progress * this.unitSize);
        int iRound2 = Math.round(this.endPoint.progress * this.unitSize);
        int iRound3 = Math.round(this.colorStops.progress * this.unitSize);
        int i2 = 17;
        if (iRound != 0) {
            i2 = iRound * 527;
        }
        if (iRound2 != 0) {
            i2 = i2 * 31 * iRound2;
        }
        return iRound3 != 0 ? i2 * 31 * iRound3 : i2;
    }

    @Override
    public final void drawStroke(Canvas canvas, Matrix matrix, int alpha, MutableShadow shadow) {
        Shader shader;
        // A hidden stroke draws nothing at all, not even through the base class.
        if (this.hidden) {
            return;
        }
        this.getBounds(this.bounds, matrix, false);
        // Type 1 builds a LinearGradient from start to end; any other value builds a radial
        // gradient. Each type has its own cache, so equal keys never mix the two shader kinds.
        if (this.gradientType == 1) {
            // The int key is widened to long only because ShaderCache is keyed by long.
            long cacheKey = this.gradientHashCode();
            ShaderCache shaderCache = this.linearShaderCache;
            shader = (LinearGradient) shaderCache.get(cacheKey);
            if (shader == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColors gradientColors = (GradientColors) this.colorStops.getValue();
                shader = new LinearGradient(start.x, start.y, end.x, end.y, gradientColors.colors, gradientColors.positions, Shader.TileMode.CLAMP);
                shaderCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey = this.gradientHashCode();
            ShaderCache shaderCache2 = this.radialShaderCache;
            shader = (RadialGradient) shaderCache2.get(cacheKey);
            if (shader == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColors gradientColors2 = (GradientColors) this.colorStops.getValue();
                float x = start.x;
                float y = start.y;
                // The radius is the distance from start to end; for example, start (0,0) and end
                // (3,4) give radius 5. Both gradient kinds clamp the edge colors beyond the
                // gradient's range.
                shader = new RadialGradient(x, y, (float) Math.hypot(end.x - x, end.y - y), gradientColors2.colors, gradientColors2.positions, Shader.TileMode.CLAMP);
                shaderCache2.put(cacheKey, shader);
            }
        }
        // The shader must be on the paint before the base call, because the base class strokes
        // with this same paint.
        this.paint.setShader(shader);
        super.drawStroke(canvas, matrix, alpha, shadow);
    }
}
