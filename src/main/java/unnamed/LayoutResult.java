/*
 * Immutable measure result carrying size, alignment lines, rulers and a placement block.
 * placeChildren runs that block against a placement scope taken from the outer coordinator of the
 * placement's layout node.
 */
package unnamed;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;
    public final LookaheadScope scope;
    public final Placement placement;
    public final Function1 placementBlock;

    public LayoutResult(
            int width,
            int height,
            Map alignmentLines,
            Function1 rulers,
            LookaheadScope scope,
            Placement placement,
            Function1 placementBlock
    ) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.scope = scope;
        this.placement = placement;
        this.placementBlock = placementBlock;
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
    public final Function1 getRulers() {
        return this.rulers;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void placeChildren() {
        LayoutNodeFactory node = this.placement.layoutNode;
        Function1 block = this.placementBlock;
        // During lookahead with a lookahead delegate present, the block receives the delegate's
        // scope; the early return keeps it from also running on the coordinator's own scope.
        if (this.scope.isLookingAhead()) {
            PlacementScopeImpl place = node.nodeChain.outerCoordinator.lookaheadDelegate;
            if (place != null) {
                block.invoke(place.placementScope);
                return;
            }
        }
        // Reached when not looking ahead, or when the outer coordinator has no lookahead delegate.
        block.invoke(node.nodeChain.outerCoordinator.placementScope);
    }
}
