/*
 * Builds a set of cubic Bézier easing curves when the class loads and keeps three of them in
 * public constants. Each constructor call takes four floats, which are the curve's two inner
 * control points as (x1, y1, x2, y2). Only EASE_IN_OUT_SINE, EASE_OUT_CUBIC and EASE_IN_OUT_CUBIC
 * are stored in fields, and the other instances are not referenced from this class.
 */
package unnamed;

public abstract class Easings {
    /**
     * Control points (0.33, 1.0) and (0.68, 1.0) hold y at 1 for both handles, so the curve rises
     * steeply at first and flattens toward the end.
     */
    public static final CubicBezierEasing EASE_OUT_CUBIC;
    /**
     * Control points (0.65, 0) and (0.35, 1) mirror each other around the centre, giving a slow
     * start and a slow end with a steep middle.
     */
    public static final CubicBezierEasing EASE_IN_OUT_CUBIC;
    /**
     * Control points (0.37, 0) and (0.63, 1) are symmetric like the cubic in-out curve but with
     * gentler handles, so the middle is less steep.
     */
    public static final CubicBezierEasing EASE_IN_OUT_SINE;

    static {
        new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f);
        new CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f);
        new CubicBezierEasing(0.12f, 0.0f, 0.39f, 0.0f);
        new CubicBezierEasing(0.61f, 1.0f, 0.88f, 1.0f);
        EASE_IN_OUT_SINE = new CubicBezierEasing(0.37f, 0.0f, 0.63f, 1.0f);
        new CubicBezierEasing(0.32f, 0.0f, 0.67f, 0.0f);
        EASE_OUT_CUBIC = new CubicBezierEasing(0.33f, 1.0f, 0.68f, 1.0f);
        EASE_IN_OUT_CUBIC = new CubicBezierEasing(0.65f, 0.0f, 0.35f, 1.0f);
        new CubicBezierEasing(0.64f, 0.0f, 0.78f, 0.0f);
        new CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f);
        new CubicBezierEasing(0.83f, 0.0f, 0.17f, 1.0f);
        new CubicBezierEasing(0.55f, 0.0f, 1.0f, 0.45f);
        new CubicBezierEasing(0.0f, 0.55f, 0.45f, 1.0f);
        new CubicBezierEasing(0.85f, 0.0f, 0.15f, 1.0f);
        new CubicBezierEasing(0.11f, 0.0f, 0.5f, 0.0f);
        new CubicBezierEasing(0.5f, 1.0f, 0.89f, 1.0f);
        new CubicBezierEasing(0.45f, 0.0f, 0.55f, 1.0f);
        new CubicBezierEasing(0.5f, 0.0f, 0.75f, 0.0f);
        new CubicBezierEasing(0.25f, 1.0f, 0.5f, 1.0f);
        new CubicBezierEasing(0.76f, 0.0f, 0.24f, 1.0f);
        new CubicBezierEasing(0.7f, 0.0f, 0.84f, 0.0f);
        new CubicBezierEasing(0.16f, 1.0f, 0.3f, 1.0f);
        new CubicBezierEasing(0.87f, 0.0f, 0.13f, 1.0f);
        new CubicBezierEasing(0.36f, 0.0f, 0.66f, -0.56f);
        new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f);
        new CubicBezierEasing(0.68f, -0.6f, 0.32f, 1.6f);
    }
}
