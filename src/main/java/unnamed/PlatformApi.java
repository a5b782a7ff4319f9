/*
 * Static forwarders to platform graphics, input, window-inset, activity and service calls, so
 * other code can use them through plain static methods. Several pairs are interchangeable: getTop
 * and getTopInset, getBottom and getInsetBottom, getRight and getRightInset, getRawYAt and
 * getRawYIndexed, and the two classification getters all return the same values.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.view.MotionEvent;
import android.view.WindowInsets;

import java.util.ArrayList;

import website.techalbania.generaldns.services.wifi.NetworkMonitorService;

public abstract class PlatformApi {
    
    public static int getTop(android.graphics.Insets insets) {
        return insets.top;
    }

    public static void setTranslationY(android.graphics.RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static int getBottom(android.graphics.Insets insets) {
        return insets.bottom;
    }

    public static int getRight(android.graphics.Insets insets) {
        return insets.right;
    }

    /**
     * Pointer index 0 is the first pointer. The Secondary variants read index 1 and need at least
     * two pointers down.
     */
    public static float getRawYPrimary(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    /**
     * The index must be below the event's pointer count.
     */
    public static float getRawXAt(MotionEvent motionEvent, int i) {
        return motionEvent.getRawX(i);
    }

    public static int getInsetBottom(android.graphics.Insets insets) {
        return insets.bottom;
    }

    /**
     * Classification of the gesture, such as ambiguous gesture or deep press, as reported by the
     * platform.
     */
    public static int getEventClassification(MotionEvent motionEvent) {
        return motionEvent.getClassification();
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Returns a canvas that records into the node. RenderNode requires endRecording before the
     * node can be drawn or recorded again.
     */
    public static RecordingCanvas beginRecording(android.graphics.RenderNode node, int width, int height) {
        return node.beginRecording(width, height);
    }

    public static android.graphics.Insets createInsets(int left, int top, int right, int bottom) {
        return android.graphics.Insets.of(left, top, right, bottom);
    }

    public static void setGestureExclusionRects(ExclusionHost host, ArrayList rects) {
        host.setSystemGestureExclusionRects(rects);
    }

    /**
     * Registers callbacks for this one activity's lifecycle events rather than for every activity
     * in the application.
     */
    public static void registerLifecycleCallbacks(Activity activity, ji3.a callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Fills rect with the bounds of the characters from i up to, but not including, i2.
     */
    public static void getTextBounds(Paint paint, CharSequence charSequence, int i, int i2, android.graphics.Rect rect) {
        paint.getTextBounds(charSequence, i, i2, rect);
    }

    public static void setPivotX(android.graphics.RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void setSpotShadowColor(android.graphics.RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    /**
     * Left and top are fixed at 0, so right and bottom act as width and height. For example,
     * setPosition(node, 200, 100) gives a 200 by 100 node at the origin.
     */
    public static void setPosition(android.graphics.RenderNode node, int right, int bottom) {
        node.setPosition(0, 0, right, bottom);
    }

    /**
     * Notification id 1001 must stay non-zero, since the platform rejects an id of 0. Starting
     * again with the same id updates the same ongoing notification.
     */
    public static void startForegroundService(NetworkMonitorService service, Notification notification) {
        // 17 = data sync (1) | connected device (16) foreground service types
        service.startForeground(1001, notification, 17);
    }

    public static float getRawYSecondary(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static float getRawYAt(MotionEvent motionEvent, int i) {
        return motionEvent.getRawY(i);
    }

    public static int getLeft(android.graphics.Insets insets) {
        return insets.left;
    }

    public static int getMotionClassification(MotionEvent motionEvent) {
        return motionEvent.getClassification();
    }

    public static void setPivotY(android.graphics.RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static float getRawXPrimary(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static float getRawYIndexed(MotionEvent motionEvent, int i) {
        return motionEvent.getRawY(i);
    }

    public static int getTopInset(android.graphics.Insets insets) {
        return insets.top;
    }

    public static void setRotationY(android.graphics.RenderNode node, float rotationY) {
        node.setRotationY(rotationY);
    }

    public static float getRawXSecondary(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static int getRightInset(android.graphics.Insets insets) {
        return insets.right;
    }

    public static void setRotationZ(android.graphics.RenderNode node, float rotationZ) {
        node.setRotationZ(rotationZ);
    }
}
