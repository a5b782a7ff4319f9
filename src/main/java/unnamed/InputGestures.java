/*
 * Static one-line forwarders to platform handwriting-gesture types, predictive back events and the
 * job scheduler, so other code can reach these APIs through plain static calls. Gesture handling
 * pairs an is method's type test with the matching as cast, then reads the gesture's fields
 * through the getters. Each getter returns the platform value unchanged.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public abstract class InputGestures {
    
    public static boolean isSelectRangeGesture(Object object) {
        return object instanceof SelectRangeGesture;
    }

    /**
     * Progress of the back gesture, which the platform reports between 0 and 1.
     */
    public static float getProgress(android.window.BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public static boolean isDeleteRangeGesture(Object object) {
        return object instanceof DeleteRangeGesture;
    }

    public static boolean isJoinOrSplitGesture(Object object) {
        return object instanceof JoinOrSplitGesture;
    }

    public static float getTouchX(android.window.BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    /**
     * Granularity is one of HandwritingGesture's granularity constants, word or character.
     */
    public static int getDeleteGranularity(DeleteGesture deleteGesture) {
        return deleteGesture.getGranularity();
    }

    public static int getDeleteRangeGranularity(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getGranularity();
    }

    public static int getSelectRangeGranularity(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getGranularity();
    }

    /**
     * Returns a scheduler view limited to the androidx.work system job namespace, so job queries
     * and cancellations through it see only jobs in that namespace.
     */
    public static android.app.job.JobScheduler forWorkNamespace(android.app.job.JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static PointF getInsertionPoint(InsertGesture insertGesture) {
        return insertGesture.getInsertionPoint();
    }

    /**
     * Point at which a JoinOrSplitGesture joins or splits text.
     */
    public static PointF getJoinOrSplitPoint(JoinOrSplitGesture joinOrSplitGesture) {
        return joinOrSplitGesture.getJoinOrSplitPoint();
    }

    public static PointF getStartPoint(RemoveSpaceGesture removeSpaceGesture) {
        return removeSpaceGesture.getStartPoint();
    }

    public static RectF getDeletionArea(DeleteGesture deleteGesture) {
        return deleteGesture.getDeletionArea();
    }

    public static RectF getDeletionStartArea(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getDeletionStartArea();
    }

    public static RectF getSelectionEndArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionEndArea();
    }

    /**
     * Each cast throws ClassCastException when the object is some other type, so call it only
     * after the matching is method returns true.
     */
    public static DeleteGesture asDeleteGesture(Object object) {
        return (DeleteGesture) object;
    }

    public static DeleteRangeGesture asDeleteRangeGesture(Object object) {
        return (DeleteRangeGesture) object;
    }

    /**
     * Same cast as asHandwritingGesture; either may be used.
     */
    public static HandwritingGesture asHandwritingGestureAlt(Object object) {
        return (HandwritingGesture) object;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object object) {
        return (JoinOrSplitGesture) object;
    }

    public static SelectGesture asSelectGesture(Object object) {
        return (SelectGesture) object;
    }

    public static SelectRangeGesture asSelectRangeGesture(Object object) {
        return (SelectRangeGesture) object;
    }

    /**
     * Fallback text from the platform gesture; it may be null when none was set.
     */
    public static String getFallbackText(HandwritingGesture handwritingGesture) {
        return handwritingGesture.getFallbackText();
    }

    /**
     * The text an InsertGesture carries, to be placed at its insertion point.
     */
    public static String getTextToInsert(InsertGesture insertGesture) {
        return insertGesture.getTextToInsert();
    }

    public static boolean isDeleteGesture(Object object) {
        return object instanceof DeleteGesture;
    }

    public static float getTouchY(android.window.BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    /**
     * Same result as getDeleteGranularity.
     */
    public static int getDeleteGestureGranularity(DeleteGesture deleteGesture) {
        return deleteGesture.getGranularity();
    }

    public static HandwritingGesture asHandwritingGesture(Object object) {
        return (HandwritingGesture) object;
    }

    /**
     * The start and end points of a RemoveSpaceGesture bound the span whose whitespace is removed.
     */
    public static PointF getEndPoint(RemoveSpaceGesture removeSpaceGesture) {
        return removeSpaceGesture.getEndPoint();
    }

    /**
     * Same result as getDeletionArea.
     */
    public static RectF getDeleteGestureArea(DeleteGesture deleteGesture) {
        return deleteGesture.getDeletionArea();
    }

    /**
     * Together with getDeletionStartArea, bounds the text range a DeleteRangeGesture deletes.
     */
    public static RectF getDeletionEndArea(DeleteRangeGesture deleteRangeGesture) {
        return deleteRangeGesture.getDeletionEndArea();
    }
}
