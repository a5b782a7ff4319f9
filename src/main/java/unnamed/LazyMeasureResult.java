/*
 * Measure result for a lazy layout. It holds the measured size, alignment lines, rulers and a
 * placement block, and runs that block when children are placed. The reported width is the
 * measured width passed to the constructor. placeChildren gives the block the measure scope's own
 * placement scope when the scope is a PlacementScopeImpl. Otherwise it builds a LazyItemInfo from
 * the measured width and the scope's layout direction, density and font scale.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import java.util.Map;

public final class LazyMeasureResult implements MeasureResult {
    public final Map alignmentLines;
    public final int height;
    public final LazyLayoutMeasureScope measureScope;
    public final int measuredWidth;
    public final SingleArgFunction placementBlock;
    public final SingleArgFunction rulers;
    public final int width;

    public LazyMeasureResult(int measuredWidth, int height, Map alignmentLines, SingleArgFunction rulers, LazyLayoutMeasureScope measureScope, SingleArgFunction placementBlock) {
        this.measuredWidth = measuredWidth;
        this.measureScope = measureScope;
        this.placementBlock = placementBlock;
        this.width = measuredWidth;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final SingleArgFunction getRulers() {
        return this.rulers;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void placeChildren() {
        // Reuse the scope's own placement scope when it provides one
        if (this.measureScope instanceof PlacementScopeImpl) {
            this.placementBlock.invoke(((PlacementScopeImpl) this.measureScope).placementScope);
            return;
        }
        // This fallback scope is built anew on each call from the scope's current direction,
        // density and font scale.
        LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
        float density = this.measureScope.getDensity();
        float fontScale = this.measureScope.getFontScale();
        this.placementBlock.invoke(new LazyItemInfo(this.measuredWidth, layoutDirection, density, fontScale));
    }
}
