/*
 * Measures children that may carry AnimatedChildData and sizes the container differently for the
 * lookahead pass and the main pass. Target-state children are measured first and the rest after,
 * all with the same constraints. Lookahead takes the last target child's size, while the main pass
 * takes the widest and tallest non-excluded child. Each pass stores its own placeables and size
 * and passes its matching PlacementBlock to scope.layout. Only the main pass writes the size to
 * state.targetSize. Each intrinsic query returns the largest value among the children, or 0 for an
 * empty list.
 */
package unnamed;

import java.util.List;

public final class PlaceableMeasurePolicy implements MeasuringPolicy {
    /**
     * Its targetSize receives the packed main-pass size; the lookahead pass never writes it.
     */
    public final ContentSizeState state;
    /**
     * Both blocks are built around this policy, lookaheadLayout with 1 and layout with 0. Each is
     * handed to scope.layout by its own pass.
     */
    public final PlacementBlock lookaheadLayout;
    public final PlacementBlock layout;
    /**
     * placeables, width and height are written only by the main pass, just before its layout call.
     */
    public PlacedItem[] placeables;
    /**
     * lookaheadPlaceables and the lookahead sizes are written only by the lookahead pass.
     */
    public PlacedItem[] lookaheadPlaceables;
    public int width;
    public int height;
    public int lookaheadWidth;
    public int lookaheadHeight;

    public PlaceableMeasurePolicy(ContentSizeState state) {
        this.state = state;
        this.lookaheadLayout = new PlacementBlock(this, 1);
        this.layout = new PlacementBlock(this, 0);
    }

    /**
     * Returns the largest child max height for width i. Ties keep the earlier child because only
     * compareTo > 0 replaces it, so heights 10, 30, 20 give 30. An empty list yields null and then
     * 0.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        Integer numC0;
        if (list.isEmpty()) {
            numC0 = null;
        } else {
            numC0 = ((IntrinsicItem) list.get(0)).maxHeight(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer numC02 = ((IntrinsicItem) list.get(i2)).maxHeight(i);
                    if (numC02.compareTo(numC0) > 0) {
                        numC0 = numC02;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return numC0 != null ? numC0.intValue() : 0;
    }

    /**
     * Returns the largest child max width for height i, keeping the first of equal values; an
     * empty list gives 0.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        Integer numY;
        if (list.isEmpty()) {
            numY = null;
        } else {
            numY = ((IntrinsicItem) list.get(0)).maxWidth(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer numY2 = ((IntrinsicItem) list.get(i2)).maxWidth(i);
                    if (numY2.compareTo(numY) > 0) {
                        numY = numY2;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return numY != null ? numY.intValue() : 0;
    }

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasuringScope scope, List list, long j) {
        int size = list.size();
        PlacedItem[] measuredItems = new PlacedItem[size];
        int size2 = list.size();
        long j2 = 0L;
        // Target children are measured first; the last one gives the lookahead size
        for (int i = 0; i < size2; i++) {
            MeasurableItem measurable = (MeasurableItem) list.get(i);
            Object objA = measurable.getParentData();
            AnimatedChildData childData = objA instanceof AnimatedChildData ? (AnimatedChildData) objA : null;
            // A child counts as a target only when its parent data is AnimatedChildData and
            // isTargetState is true. Every other child waits for the second loop.
            if (childData != null && (Boolean) ((AtomicState) childData.isTargetState).getValue()) {
                PlacedItem placed = measurable.measure(j);
                int placedWidth = placed.width;
                // Packs width into the high 32 bits and height into the low ones. A later target
                // child overwrites an earlier one, and j2 stays 0 (a 0x0 size) when no child is a
                // target.
                j2 = placed.height & 4294967295L | (long) placedWidth << 32;
                measuredItems[i] = placed;
            }
        }
        int size3 = list.size();
        // Fills only the empty slots, so every child is measured exactly once with constraints j,
        // and the array order matches the list order.
        for (int i2 = 0; i2 < size3; i2++) {
            MeasurableItem measurable2 = (MeasurableItem) list.get(i2);
            if (measuredItems[i2] == null) {
                measuredItems[i2] = measurable2.measure(j);
            }
        }
        ValuePair sizePair;
        if (scope.isLookingAhead()) {
            // Unpacks j2: the high half is the width and the low half the height.
            Integer lookWidth = (int) (j2 >> 32);
            Integer lookHeight = (int) (j2 & 4294967295L);
            sizePair = new ValuePair(lookWidth, lookHeight);
        } else {
            // Width and height are maxima taken separately over non-excluded children, so 100x20
            // and 40x80 give 100x80. Excluded children are still measured and kept but never grow
            // the size, and the size is 0x0 when every child is excluded.
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i3 = 0; i3 < size; i3++) {
                PlacedItem placed = measuredItems[i3];
                if (placed != null) {
                    Object objA2 = ((MeasurableItem) list.get(i3)).getParentData();
                    AnimatedChildData childData2 = objA2 instanceof AnimatedChildData ? (AnimatedChildData) objA2 : null;
                    if (childData2 == null || !(Boolean) ((AtomicState) childData2.isExcludedState).getValue()) {
                        int placedWidth = placed.width;
                        if (placedWidth > maxWidth) {
                            maxWidth = placedWidth;
                        }
                        int placedHeight = placed.height;
                        if (placedHeight > maxHeight) {
                            maxHeight = placedHeight;
                        }
                    }
                }
            }
            Integer measuredWidth = maxWidth;
            Integer measuredHeight = maxHeight;
            sizePair = new ValuePair(measuredWidth, measuredHeight);
        }
        int iIntValue = ((Number) sizePair.first).intValue();
        int iIntValue2 = ((Number) sizePair.second).intValue();
        boolean lookingAhead = scope.isLookingAhead();
        EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
        if (!lookingAhead) {
            StateRef targetSize = this.state.targetSize;
            // Packs width high and height low, the same layout as j2.
            PackedSize packedSize = new PackedSize((long) iIntValue << 32 | iIntValue2 & 4294967295L);
            ((AtomicState) targetSize).setValue(packedSize);
            this.placeables = measuredItems;
            this.width = iIntValue;
            this.height = iIntValue2;
            return scope.layout(iIntValue, iIntValue2, emptyMap, this.layout);
        }
        // In the lookahead pass the measured items and size go only to the lookahead fields, and
        // targetSize is left alone.
        this.lookaheadPlaceables = measuredItems;
        this.lookaheadWidth = iIntValue;
        this.lookaheadHeight = iIntValue2;
        return scope.layout(iIntValue, iIntValue2, emptyMap, this.lookaheadLayout);
    }

    /**
     * Returns the largest child min height for width i, not the smallest, so the result fits the
     * child with the tallest minimum; 0 when the list is empty.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        Integer numB0;
        if (list.isEmpty()) {
            numB0 = null;
        } else {
            numB0 = ((IntrinsicItem) list.get(0)).minHeight(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer numB02 = ((IntrinsicItem) list.get(i2)).minHeight(i);
                    if (numB02.compareTo(numB0) > 0) {
                        numB0 = numB02;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return numB0 != null ? numB0.intValue() : 0;
    }

    /**
     * Returns the largest child min width for height i, with the same tie and empty-list rules as
     * the other intrinsic methods.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        Integer numV;
        if (list.isEmpty()) {
            numV = null;
        } else {
            numV = ((IntrinsicItem) list.get(0)).minWidth(i);
            int lastIndex = list.size() - 1;
            int i2 = 1;
            if (1 <= lastIndex) {
                while (true) {
                    Integer numV2 = ((IntrinsicItem) list.get(i2)).minWidth(i);
                    if (numV2.compareTo(numV) > 0) {
                        numV = numV2;
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        return numV != null ? numV.intValue() : 0;
    }
}
