/*
 * Yields the SplitNode's single split child, chosen by the node's orientation.
 */
package unnamed;

import java.util.List;

public final class SplitChildren extends ChildListProvider {
    @Override
    public final List children() {
        SplitNode splitNode = (SplitNode) this.source;
        // Ordinal 0 splits with false and ordinal 1 with true; any other ordinal yields an empty
        // list.
        int iOrdinal = splitNode.orientation.ordinal();
        if (iOrdinal != 0) {
            return iOrdinal != 1 ? EmptyListValue.INSTANCE : ColorSpaceMatcher.singletonListOf(SplitHelper.split(splitNode, true));
        }
        return ColorSpaceMatcher.singletonListOf(SplitHelper.split(splitNode, false));
    }

    public SplitChildren(ItemGraph itemGraph, ParentLink parentLink) {
        super(itemGraph, parentLink);
    }
}
