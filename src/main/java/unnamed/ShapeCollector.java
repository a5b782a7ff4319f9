/*
 * Called with an element's layout, it records a showcase target around that element in a shared
 * Presenter. The element's bounds in the root are scaled about their centre by scale, then wrapped
 * with index, label, tag, shape and stroke width. The target is stored under index when its area
 * is non-empty and it overlaps the root horizontally. Once the stored targets reach the
 * presenter's expected count, the presenter is marked completed, its index is reset to 0 and its
 * ready state is set to true, a single time.
 */
package unnamed;

public final class ShapeCollector implements SingleArgFunction {
    public final ShapeSpec brush;
    public final float scale;
    public final Presenter state;
    public final float strokeWidth;
    public final String tag;
    public final int index;
    public final String label;

    public ShapeCollector(float f, Presenter presenter, int i, String str, String str2, ShapeSpec shapeSpec, float f2) {
        this.scale = f;
        this.state = presenter;
        this.index = i;
        this.label = str;
        this.tag = str2;
        this.brush = shapeSpec;
        this.strokeWidth = f2;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        ContextMenuRequest contextMenuRequest = (ContextMenuRequest) obj;
        contextMenuRequest.getClass();
        long j2 = ColorSpaceMatcher.toFloatSize(contextMenuRequest.getSize_YbymL2g());
        // Elements with zero width or zero height are skipped; the packed size holds width in the
        // high 32 bits and height in the low 32 bits.
        if (Float.intBitsToFloat((int) (j2 >> 32)) != 0.0f && Float.intBitsToFloat((int) (j2 & 4294967295L)) != 0.0f) {
            // The root width comes from the high 32 bits of the root's packed size and bounds the
            // horizontal test below.
            float rootWidth = (int) (ComposableLambdaFactory.findRoot(contextMenuRequest).getSize_YbymL2g() >> 32);
            BoundsRect bounds = ComposableLambdaFactory.findRoot(contextMenuRequest).localBoundsOf(contextMenuRequest, true);
            float intBitsToFloat2 = Float.intBitsToFloat((int) (bounds.center() >> 32));
            float intBitsToFloat3 = Float.intBitsToFloat((int) (bounds.center() & 4294967295L));
            float f = bounds.right;
            float f2 = 2;
            float f3 = (f - bounds.left) / f2;
            float f4 = this.scale;
            // Half extents are scaled about the centre; for example, left 10, right 50, top 0,
            // bottom 20 with scale 1.2 give centre (30, 10), half sizes 24 and 12, and a rect from
            // (6, -2) to (54, 22).
            float f5 = f3 * f4;
            float f6 = ((bounds.bottom - bounds.top) / f2) * f4;
            BoundsRect boundsRect = new BoundsRect(intBitsToFloat2 - f5, intBitsToFloat3 - f6, intBitsToFloat2 + f5, intBitsToFloat3 + f6);
            ShapeSpec shapeSpec = this.brush;
            ShowcaseTarget showcaseTarget = new ShowcaseTarget(this.index, boundsRect, this.label, this.tag, shapeSpec, 24.0f, 1.0f, this.strokeWidth);
            Presenter presenter = this.state;
            ServerStyle serverStyle = presenter.targets;
            float f7 = boundsRect.right;
            float f8 = boundsRect.left;
            // only non-empty targets that lie horizontally within the root are collected
            if (f7 - f8 != 0.0f && boundsRect.bottom - boundsRect.top != 0.0f
                    && (rootWidth == Float.MAX_VALUE ? !(f7 <= 0.0f) : !(f7 <= 0.0f) && !(f8 >= rootWidth))) {
                serverStyle.put(this.index, showcaseTarget);
                Number number = presenter.expectedCount;
                // With no expected count set, targets are still stored but readiness is never
                // signalled here.
                if (number != null) {
                    int intValue = number.intValue();
                    SettableState settableState = presenter.readyState;
                    // The completed flag and the ready state both guard this block, so readiness
                    // is signalled once, when the stored target count reaches expectedCount.
                    if (!presenter.completed && !(Boolean) ((StateRecord) settableState).getValue() && serverStyle.size() >= intValue) {
                        presenter.completed = true;
                        ((IntStateRecord) presenter.indexState).setIntValue(0);
                        ((StateRecord) settableState).setValue(Boolean.TRUE);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
