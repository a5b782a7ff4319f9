/*
 * Measures and places one pager indicator element. It reads an IndicatorState from
 * contentProvider, and an invisible state lays out at 0 by 0. Otherwise the child is measured with
 * its main-axis size fixed to the rounded state extent, while the cross axis keeps the incoming
 * bounds. Placement is handed to IndicatorPlacement along with the computed visibility,
 * orientation and layout direction.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;

public final class PagerMeasurePolicy implements ComposableLambda {
    public final ActionCallback2 contentProvider;
    public final PagerController pagerMeasure;
    public final int page;
    public final PageSpacing pageSpacing;
    public final InteractionSource2 density;

    public PagerMeasurePolicy(ActionCallback2 contentProvider, PagerController pagerMeasure, int page, PageSpacing pageSpacing, InteractionSource2 density) {
        this.contentProvider = contentProvider;
        this.pagerMeasure = pagerMeasure;
        this.page = page;
        this.pageSpacing = pageSpacing;
        this.density = density;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        PagerState pagerState = this.pagerMeasure.pagerState;
        IndicatorState state = (IndicatorState) this.contentProvider.invoke();
        if (!state.visible) {
            return ((LayoutScope) scope).layout(0, 0, EmptyMap.INSTANCE, new FunctionDispatcher(27));
        }
        boolean isVertical = pagerState.getLayoutInfo().getOrientation() == Orientation.Vertical;
        boolean isRtl = ((LayoutScope) scope).getLayoutDirection() == LayoutDirection.Rtl;
        float availableSpacePx = state.extent();
        long packedConstraints = ((PackedBounds) constraints).packed;
        long constraintsBounds;
        // In a vertical pager, height min and max both become the rounded extent while width keeps
        // the incoming limits; a horizontal pager does the reverse.
        if (isVertical) {
            constraintsBounds = PackedBounds.create(
                    PackedBounds.minWidth(packedConstraints),
                    PackedBounds.maxWidth(packedConstraints),
                    FloatRounding.round(availableSpacePx),
                    FloatRounding.round(availableSpacePx)
            );
        } else {
            constraintsBounds = PackedBounds.create(
                    FloatRounding.round(availableSpacePx),
                    FloatRounding.round(availableSpacePx),
                    PackedBounds.minHeight(packedConstraints),
                    PackedBounds.maxHeight(packedConstraints)
            );
        }
        PlacedItem placeable = ((MeasurableItem) measurable).measure(constraintsBounds);
        int currentPage = pagerState.getCurrentPage();
        int page = this.page;
        // visibility is 1 on the current page, 0 for page 0 when it is not current, and 1 / page
        // otherwise: page 4 while page 1 is current gives 0.25.
        float visibility = (page == currentPage) ? 1.0f : ((page == 0) ? 0.0f : (1.0f / page));
        int width = placeable.width;
        int height = placeable.height;
        return ((LayoutScope) scope).layout(width, height, EmptyMap.INSTANCE,
                new IndicatorPlacement(placeable, visibility, this.pagerMeasure, state, page, isVertical, this.pageSpacing, this.density, isRtl)
        );
    }
}
