/*
 * Picks one scroll candidate from a source's children and offers it to Android scroll capture.
 * Candidates are collected and sorted by two chained keys, and the last one is wrapped in a
 * ScrollCaptureTarget that goes to consumer.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureHandler {
    /**
     * Starts false; this handler is passed to each ComposeScrollCallback it creates.
     */
    public final SettableState isCapturing = androidx.compose.runtime.e.e(Boolean.FALSE);

    public final void requestScrollCapture(CaptureView captureView, ScrollCaptureSource scrollCaptureSource, CoroutineContextLike coroutineContext, Consumer consumer) {
        CandidateList list = new CandidateList(new ScrollCandidate[16], 0);
        ListUtils.forEach(scrollCaptureSource.children(), 0, new ViewModelActionHandler(1, list, CandidateList.class, "add", "add(Ljava/lang/Object;)Z", 8, 3));
        ChainedComparator comparator = ArrowGeometry.chain(new KeySelector(23), new KeySelector(24));
        Arrays.sort(list.items, 0, list.size, comparator);
        int size = list.size;
        // the last candidate after sorting is the one to capture
        ScrollCandidate scrollCandidate = (ScrollCandidate) (size == 0 ? null : list.items[size - 1]);
        // With no candidates collected, consumer is never called.
        if (scrollCandidate == null) {
            return;
        }
        ScrollAnchor scrollAnchor = scrollCandidate.anchor;
        ContextScope scope = Transforms.toBounds(coroutineContext);
        ComposeScrollCallback callback = new ComposeScrollCallback(scrollCandidate.view, scrollAnchor, scope, this, captureView);
        TreeNode anchoringNode = scrollCandidate.root;
        // The visible rect is the root node's bounds as reported by its owner, converted to an
        // Android Rect.
        BoundsRect viewport = ComposableLambdaFactory.owner(anchoringNode).boundsOf(anchoringNode, true);
        long topLeft = scrollAnchor.topLeft();
        Rect localVisibleRect = GeometryUtils.toAndroidRect(Transforms.toRect(viewport));
        // topLeft packs x in the high 32 bits and y in the low 32, so (10L << 32) | 20 becomes
        // Point(10, 20).
        Point point = new Point((int) (topLeft >> 32), (int) (topLeft & 4294967295L));
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(captureView, localVisibleRect, point, callback);
        scrollCaptureTarget.setScrollBounds(GeometryUtils.toAndroidRect(scrollAnchor));
        consumer.accept(scrollCaptureTarget);
    }
}
