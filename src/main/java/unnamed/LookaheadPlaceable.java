/*
 * Lookahead-pass placement state for one node wrapper: it holds the lookahead position, the latest
 * measure result and a copy of that result's alignment lines. Neighbors are reached through the
 * wrapper's previous and next links, and density, font scale, layout direction and data are read
 * from the wrapper. applyMeasureResult must run before anything that needs getMeasureResult, such
 * as placement. placeAt records the position and then places the measured children.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadPlaceable extends PlacementScopeImpl implements LookaheadScope {
    /**
     * Lazily created copy of the measure result's alignment lines; it is cleared and refilled in
     * place rather than replaced.
     */
    public LinkedHashMap alignmentLines;
    public final LookaheadDelegate lookaheadDelegate;
    public final LayoutCache layoutCache;
    /**
     * Packed offset that starts at 0 and changes only through updatePosition.
     */
    public long position;
    public MeasureResult measureResult;
    public final NodeWrapper wrapper;

    public LookaheadPlaceable(NodeWrapper nodeCoordinator) {
        this.wrapper = nodeCoordinator;
        this.position = 0L;
        this.lookaheadDelegate = new LookaheadDelegate(this);
        LayoutCache cache = LayoutDefaults.EMPTY_CACHE;
        this.layoutCache = new LayoutCache();
    }

    public void placeMeasuredChildren() {
        getMeasureResult().placeChildren();
    }

    /**
     * A changed position notifies the owner when one is attached and invalidates the wrapper's
     * layer. A result not yet placed is placed even when the position is unchanged, which throws
     * if nothing was measured.
     */
    public final void updatePosition(long j) {
        if (!OffsetUtils.equal(this.position, j)) {
            this.position = j;
            NodeWrapper wrapper = this.wrapper;
            LayoutOwner owner = wrapper.layoutNode.layoutDelegate.owner;
            if (owner != null) {
                owner.onLayoutChanged();
            }
            PlacementScopeImpl.invalidateLayer(wrapper);
        }
        if (!isPlaced) {
            placeResult(getMeasureResult());
        }
    }

    /**
     * Sums positions from this delegate along the next links and stops before the target, so the
     * target's own position is left out. With z true, delegates that use alignment are skipped.
     * The target must lie on that chain, or the walk reaches a null link and fails.
     */
    public final long accumulatePositionUntil(LookaheadPlaceable lookaheadPlaceable, boolean z) {
        long j = 0;
        for (LookaheadPlaceable lookaheadPlaceable2 = this; !lookaheadPlaceable2.equals(lookaheadPlaceable); lookaheadPlaceable2 = lookaheadPlaceable2.wrapper.next.getLookaheadDelegate()) {
            if (!lookaheadPlaceable2.usesAlignment || !z) {
                j = OffsetUtils.plus(j, lookaheadPlaceable2.position);
            }
        }
        return j;
    }

    /**
     * Width 100 and height 50 pack to 0x0000006400000032, and a null result records size 0.
     */
    public final void applyMeasureResult(MeasureResult measureResult) {
        if (measureResult != null) {
            int width = measureResult.getWidth();
            // width in the high 32 bits, height in the low 32 bits
            updateMeasurements(measureResult.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            updateMeasurements(0L);
        }
        // Alignment lines are compared only for a new non-null result, and only when either side
        // has lines. A difference marks the owner's alignment dirty, and the getClass call throws
        // if the node has no owner.
        if (!ColorSpaceMatcher.equalValues(this.measureResult, measureResult) && measureResult != null) {
            Map linkedHashMap = this.alignmentLines;
            if ((linkedHashMap != null && !linkedHashMap.isEmpty()) || !measureResult.getAlignmentLines().isEmpty()) {
                if (!ColorSpaceMatcher.equalValues(measureResult.getAlignmentLines(), this.alignmentLines)) {
                    LayoutOwner owner = this.wrapper.layoutNode.layoutDelegate.owner;
                    owner.getClass();
                    owner.alignmentOwner.markDirty();
                    LinkedHashMap linkedHashMap3 = this.alignmentLines;
                    if (linkedHashMap3 == null) {
                        linkedHashMap3 = new LinkedHashMap();
                        this.alignmentLines = linkedHashMap3;
                    }
                    linkedHashMap3.clear();
                    linkedHashMap3.putAll(measureResult.getAlignmentLines());
                }
            }
        }
        this.measureResult = measureResult;
    }

    @Override
    public final Object getWrapperData() {
        return this.wrapper.getData();
    }

    @Override
    public final float getDensity() {
        return this.wrapper.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.wrapper.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.wrapper.layoutNode.layoutDirection;
    }

    @Override
    public final void placeAt(long j, float f, SingleArgFunction singleArgFunction) {
        updatePosition(j);
        // Shallow placing records the position but leaves the children unplaced.
        if (isShallowPlacing) {
            return;
        }
        placeMeasuredChildren();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    /**
     * Previous and next return null at the ends of the wrapper chain.
     */
    @Override
    public final PlacementScopeImpl getPrevious() {
        NodeWrapper previous = this.wrapper.previous;
        if (previous != null) {
            return previous.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final ContextMenuRequest getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutNodeFactory getLayoutNode() {
        return this.wrapper.layoutNode;
    }

    /**
     * Throws an illegal-state error until applyMeasureResult has stored a result; hasMeasureResult
     * tells callers whether the call will succeed.
     */
    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw ComposeNodeUpdater.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final PlacementScopeImpl getNext() {
        NodeWrapper next = this.wrapper.next;
        if (next != null) {
            return next.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeSelf() {
        placeAt(this.position, 0.0f, null);
    }
}
