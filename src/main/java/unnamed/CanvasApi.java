/*
 * Static one-line forwarders to Android platform APIs, plus getters that return fixed BlendMode
 * constants. Each method passes its arguments through to a Canvas, View, TextView,
 * ContentResolver, Trace, Context or service call and returns the platform result unchanged. The
 * class holds no state, and no method depends on another method having been called first. A few
 * forwarders fix an argument to a constant, such as the MIME type, the notification id or the bind
 * flags, so callers cannot choose it.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.text.MeasuredText;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextDirectionHeuristic;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import website.techalbania.generaldns.services.dns.DNSService;

public abstract class CanvasApi {
    public static void disableZ(Canvas canvas) {
        canvas.disableZ();
    }

    public static void drawColor(Canvas canvas, int i, BlendMode blendMode) {
        canvas.drawColor(i, blendMode);
    }

    /**
     * The long form takes a packed color long, which carries its own color space, rather than an
     * int ARGB color.
     */
    public static void drawColor(Canvas canvas, long j) {
        canvas.drawColor(j);
    }

    public static void drawColor(Canvas canvas, long j, BlendMode blendMode) {
        canvas.drawColor(j, blendMode);
    }

    public static void drawDoubleRoundRect(Canvas canvas, RectF rectF, float f, float f2, RectF rectF2, float f3, float f4, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, f, f2, rectF2, f3, f4, paint);
    }

    /**
     * The two float arrays give corner radii for the outer rectangle and the inner rectangle, and
     * the area between the two shapes is drawn.
     */
    public static void drawDoubleRoundRect(Canvas canvas, RectF rectF, float[] fArr, RectF rectF2, float[] fArr2, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, fArr, rectF2, fArr2, paint);
    }

    /**
     * Following the platform signature, i and i2 give the range to draw and i3 and i4 give the
     * wider context range used for shaping. f and f2 are the drawing origin, and z selects
     * right-to-left.
     */
    public static void drawTextRun(Canvas canvas, MeasuredText measuredText, int i, int i2, int i3, int i4, float f, float f2, boolean z, Paint paint) {
        canvas.drawTextRun(measuredText, i, i2, i3, i4, f, f2, z, paint);
    }

    public static void enableZ(Canvas canvas) {
        canvas.enableZ();
    }

    public static BlendMode getDarken() {
        return BlendMode.DARKEN;
    }

    public static TextDirectionHeuristic getTextDirectionHeuristic(TextView textView) {
        return textView.getTextDirectionHeuristic();
    }

    /**
     * Builds a color filter that blends the int color into the drawing with the given mode.
     */
    public static BlendModeColorFilter toColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static BlendMode getOverlay() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode getLighten() {
        return BlendMode.LIGHTEN;
    }

    public static BlendMode getColorDodge() {
        return BlendMode.COLOR_DODGE;
    }

    public static long getUniqueDrawingId(OwnerView view) {
        return view.getUniqueDrawingId();
    }

    public static AssetFileDescriptor openTypedAssetFile(ContentResolver resolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendMode getXor() {
        return BlendMode.XOR;
    }

    /**
     * Unchecked cast: a non-session object raises ClassCastException here, and null passes through
     * as null.
     */
    public static ContentCaptureSession toContentCaptureSession(Object o) {
        return (ContentCaptureSession) o;
    }

    public static void noOp() {}

    /**
     * Turns off automatic force-dark for this view only.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Fills the caller's matrix with the transform that maps the view's local coordinates to
     * global ones.
     */
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /**
     * Publishes the value under the counter name s, so it appears in a system trace while tracing
     * is active.
     */
    public static void setTraceCounter(String s, long l) {
        Trace.setCounter(s, l);
    }

    /**
     * Uses a fixed notification id of 112 and a fixed foreground service type value, so every call
     * replaces the same foreground notification.
     */
    public static void startForeground(DNSService service, Notification notification) {
        service.startForeground(112, notification, 16);
    }

    /**
     * The bind flags are fixed. The return value reports whether the system accepted the bind, and
     * callbacks then arrive on the given executor.
     */
    public static boolean bindService(Context context, Intent intent, Executor executor, BoundServiceConnection connection) {
        return context.bindService(intent, 4225, executor, connection);
    }

    public static boolean isHorizontallyScrollable(TextView view) {
        return view.isHorizontallyScrollable();
    }

    public static BlendMode getPlus() {
        return BlendMode.PLUS;
    }

    public static BlendMode getModulate() {
        return BlendMode.MODULATE;
    }

    public static void enableZOnCanvas(Canvas canvas) {
        canvas.enableZ();
    }

    public static BlendMode getScreen() {
        return BlendMode.SCREEN;
    }

    public static void disableZOnCanvas(Canvas canvas) {
        canvas.disableZ();
    }
}
