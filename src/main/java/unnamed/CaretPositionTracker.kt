/*
 * Keeps one selected index and one float offset whose meaning depends on which constructor
 * supplied the source. The source is either a list of ItemInfo that addItem fills while tracking
 * the largest distance, a LayoutSource whose caret offsets resolveOffset computes and caches, or a
 * suspend consumer whose consumed amounts scrollBy adds up. Each method casts source to the one
 * type it expects, so a tracker must only be used through the methods that match its constructor.
 * The companion's buildVisibleItems ignores instance state and lays out every item of an ItemInfo
 * list around a pivot.
 */
package unnamed

import kotlin.math.abs

class CaretPositionTracker private constructor(
    // resolveOffset 的历史结果
    var selectedIndex: Int,
    val source: Any,
) {
    /**
     * Holds the largest distance for a list source, the cached offset for a layout source, or the
     * running total of consumed scroll for a consumer source; starts at 0.
     */
    var currentOffset = 0F

    /**
     * Starts with selectedIndex -1, so no item is selected until addItem sees a distance above 0.
     */
    constructor() : this(-1, ArrayList<ItemInfo>())

    constructor(selectedIndex: Int, scrollConsumer: suspend (Float) -> Float) : this(selectedIndex, scrollConsumer as Any)

    constructor(layoutSource: LayoutSource) : this(-1, layoutSource as Any)

    @Suppress("UNCHECKED_CAST")
    fun addItem(distance: Float, isVertical: Boolean) {
        val items = source as ArrayList<ItemInfo>
        items.add(ItemInfo(distance, isVertical))

        // Strictly greater, so ties keep the earlier index and distances of 0 or less never select
        // anything; for distances 3, 5, 5 the result is index 1 with offset 5.
        if (distance > currentOffset) {
            selectedIndex = items.size - 1
            currentOffset = distance
        }
    }

    fun resolveOffset(
        caretIndex: Int,
        boundaryMode: Boolean,
        update: Boolean,
        isVertical: Boolean
    ): Float {
        val layoutSource = source as LayoutSource
        // True only in boundary mode when the caret sits exactly at its line's start or end, which
        // gives such positions their own cache key.
        val lineBeginIndex =
            if (boundaryMode) {
                val lineIndex = LayoutHelpers.getLineForOffset(layoutSource.layout, caretIndex, boundaryMode)
                val lineStartIndex = layoutSource.layout.getLineStart(lineIndex)
                val lineEndIndex = layoutSource.getLineEnd(lineIndex)

                caretIndex == lineStartIndex || caretIndex == lineEndIndex
            } else false

        // Packs caret and variant into one key, with four slots per caret: caret 7, vertical, not
        // at a boundary gives 7 * 4 + 1 = 29. Keys stay distinct only while caretIndex * 4 does
        // not overflow.
        val flag = (caretIndex * 4) + when {
            isVertical -> if (lineBeginIndex) 0 else 1
            else -> if (lineBeginIndex) 2 else 3
        }
        // A hit returns the stored offset without asking the layout again; the initial -1 cannot
        // match a non-negative caret.
        if (selectedIndex == flag)
            return currentOffset

        val offset = run {
            if (isVertical) {
                layoutSource.getPrimaryHorizontal(caretIndex, boundaryMode)
            } else {
                layoutSource.getSecondaryHorizontal(caretIndex, boundaryMode)
            }
        }

        // Without update the offset is still computed and returned, but the cache keeps its
        // previous key and value.
        if (update) {
            selectedIndex = flag
            currentOffset = offset
        }

        return offset
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun scrollBy(offsetX: Float) {
        // The consumer reports how much of offsetX it used, and only that amount is added.
        val consumed = (source as suspend (Float) -> Float)(offsetX)
        currentOffset += consumed
    }

    companion object {
        @JvmStatic
        fun buildVisibleItems(
            index: Int,
            itemOffset: Float,
            firstVisibleIndex: Int,
            lastVisibleIndex: Int,
            viewportStartOffset: Float,
            viewportEndOffset: Float,
            spacing: Float,
            itemInfoList: ArrayList<ItemInfo>,
        ): ArrayList<VisibleItem> {
            // index must be a valid position in itemInfoList or this throws; the result holds
            // every item of the list in index order, not only the visible ones.
            val pivot = itemInfoList[index]
            val results = ArrayList<VisibleItem>()

            val itemSize = pivot.size
            val halfItemSize = itemSize / 2f

            // Non-zero only when the pivot, centred at itemOffset, straddles an edge: size 100 at
            // offset 30 crosses 0 and gives 30 - 50 = -20, a negative amount past the start;
            // straddling viewportEndOffset gives the positive amount past the end.
            val itemOverscrollX =
                if (itemOffset - halfItemSize < 0f && itemOffset + halfItemSize > 0f) {
                    itemOffset - itemSize / 2f
                } else if (itemOffset - halfItemSize < viewportEndOffset && itemOffset + halfItemSize > viewportEndOffset) {
                    halfItemSize + itemOffset - viewportEndOffset
                } else {
                    0f
                }

            results.add(
                VisibleItem(
                    itemSize,
                    itemOffset,
                    itemOffset,
                    index in firstVisibleIndex..lastVisibleIndex,
                    pivot.isVertical,
                    true,
                    itemOverscrollX
                )
            )

            val halfStart = viewportStartOffset / 2f
            // Left neighbours are placed by walking leftward from the pivot by each item's size
            // plus spacing, while the second offset steps by the fixed amount viewportStartOffset
            // plus spacing.
            var leftCenterX = itemOffset - halfStart - spacing
            var leftInitialOffset = leftCenterX

            for (i in index - 1 downTo 0) {
                val item = itemInfoList[i]
                val leftItemSize = item.size
                val halfLeft = leftItemSize / 2f
                val leftOffset = leftCenterX - halfLeft
                val leftUnadjustedOffset = leftInitialOffset - halfStart

                val overscrollX =
                    if (leftOffset - halfLeft < 0f && leftOffset + halfLeft > 0f) {
                        abs(leftOffset - leftItemSize / 2f)
                    } else {
                        0f
                    }

                // Inserting at 0 while walking down from index - 1 keeps the result in ascending
                // index order.
                results.add(
                    0,
                    VisibleItem(
                        item.size,
                        leftOffset,
                        leftUnadjustedOffset,
                        i in firstVisibleIndex..lastVisibleIndex,
                        item.isVertical,
                        false,
                        overscrollX
                    )
                )

                leftCenterX -= leftItemSize + spacing
                leftInitialOffset -= viewportStartOffset + spacing
            }

            // Example: itemOffset 200, viewportStartOffset 100, spacing 10 and a right neighbour
            // of size 60 give midX 260, centre 290 and second offset 260 + 50 = 310.
            var midX = itemOffset + halfStart + spacing
            var midInitialOffset = midX

            for (i in index + 1 until itemInfoList.size) {
                val item = itemInfoList[i]
                val rightItemSize = item.size
                val halfRight = rightItemSize / 2f
                val midByIndex = halfRight + midX

                val overscrollRight =
                    if (midByIndex - halfRight < viewportEndOffset && midByIndex + halfRight > viewportEndOffset) {
                        rightItemSize / 2f + midByIndex - viewportEndOffset
                    } else {
                        0f
                    }

                results.add(
                    VisibleItem(
                        rightItemSize,
                        midByIndex,
                        midInitialOffset + halfStart,
                        i in firstVisibleIndex..lastVisibleIndex,
                        item.isVertical,
                        false,
                        overscrollRight
                    )
                )

                // Centres advance by the actual item size, but the second offset advances by the
                // fixed step.
                midX += rightItemSize + spacing
                midInitialOffset += viewportStartOffset + spacing
            }

            return results
        }
    }
}
