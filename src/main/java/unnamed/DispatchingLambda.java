/*
 * Packs many small zero-argument actions into one ActionCallback2: the constructor stores a target
 * object and a mode number, and invoke switches on the mode, casts the target to the type that
 * branch expects, and runs it. Branches that produce a value return it directly. Side-effect-only
 * branches break out and return UnitValue.INSTANCE. Mode 11 decodes an image source into a
 * BitmapDrawable, with EXIF flip and rotation and sample or density scaling. Mode 16 measures the
 * window in pixels and dp. Any mode outside 0 to 28 runs the default branch, which looks up the
 * input method manager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import website.techalbania.generaldns.R;

public final class DispatchingLambda implements ActionCallback2 {
    /**
     * Chooses the branch in invoke; the target's runtime type must match that branch's cast, or
     * invoke throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    /**
     * Argument order is target first, then mode, which is the reverse of the field order.
     */
    public DispatchingLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Always fixes mode 21, which runs the long-press callback and then returns Boolean.TRUE.
     */
    public DispatchingLambda(LongPressCallback target, DismissHandler dismissHandler) {
        this.mode = 21;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return AnchoredDraggableKt.d((ScreenDensity) this.target);
            case 1:
                return ((RestoreResult) this.target).value;
            case 2:
                // Cancels the holder's job with a null cause; the branch then returns
                // UnitValue.INSTANCE.
                PlatformUtils.cancel(((ScopeHolder) this.target).job, null);
                break;
            case 3:
                TextDefaults.release((ReleaseTarget) this.target);
                break;
            case 4:
                return AndroidTextContextMenuToolbarProvider.g((TextContextMenuDataProvider) this.target);
            case 5:
                ((PendingHolder) this.target).pending = null;
                break;
            case 6:
                Object[] objArr = (Object[]) this.target;
                // getClass fails fast with a NullPointerException on a null array, before an
                // iterator is created.
                objArr.getClass();
                return new ObjectArrayIterator(objArr);
            case 7:
                return (StateValue) ((StateRecord) ((StateContainer) this.target).state).getValue();
            case 8:
                // Builds a fresh AnchoredDraggableState from the anchors spec on every call and
                // wraps it in a PagerPage.
                AnchorsSpec anchorsSpec = (AnchorsSpec) this.target;
                AnchoredDraggableState anchoredDraggableState = new AnchoredDraggableState(anchorsSpec);
                return new PagerPage(anchoredDraggableState);
            case 9:
                ((TypedRef) this.target).value.getClass();
                // This branch never returns normally: a null value throws NullPointerException,
                // and any other value reaches the ClassCastException.
                throw new ClassCastException();
            case 10:
                return BasicTextKt.c((TextSource) this.target);
            case 11:
                PreparePainterResourceAdapter preparePainterResourceAdapter = (PreparePainterResourceAdapter) this.target;
                // Mode 11 reads the source twice, first for bounds, MIME type and EXIF only, then
                // for the full decode. The BitmapFactory options object carries the results of the
                // first pass into the second.
                BitmapFactory.Options options = new BitmapFactory.Options();
                ImageOptions dispatchThreadPolicy = preparePainterResourceAdapter.executor;
                BaseImageSource sourceProvider = preparePainterResourceAdapter.store;
                ByteSource source = sourceProvider.source();
                // capturingSource records exceptions raised by the underlying source. They are
                // checked after each read pass and rethrown, so a read error is reported as itself
                // rather than only as a missing or partial bitmap.
                ErrorCapturingSource capturingSource = new ErrorCapturingSource(source);
                BufferedByteSource bufferedSource = new BufferedByteSource(capturingSource);
                options.inJustDecodeBounds = true;
                // The bounds pass and the EXIF read go through bufferedSource.peek(), and the full
                // decode later reads bufferedSource itself.
                BitmapFactory.decodeStream(new SourceInputStream(bufferedSource.peek()), null, options);
                Exception exc = (Exception) capturingSource.exception;
                if (exc != null) {
                    throw sneakyThrow(exc);
                }
                options.inJustDecodeBounds = false;
                String outMimeType = options.outMimeType;
                ExifData exifOrientationRotation;
                // EXIF is only parsed for MIME types in ExifMimeTypes.supported. An unknown type,
                // or a null type when the bounds pass failed, uses ExifData.NONE, meaning no flip
                // and 0 degrees.
                if (outMimeType != null && ExifMimeTypes.supported.contains(outMimeType)) {
                    ExifReader exifReader = new ExifReader(new ExifDataStream(new SourceInputStream(bufferedSource.peek())));
                    ExifEntry flipEntry = exifReader.attribute("Orientation");
                    int flipOrientation;
                    if (flipEntry != null) {
                        try {
                            flipOrientation = flipEntry.intValue(exifReader.byteOrder);
                        } catch (NumberFormatException e) {
                            // A malformed or missing Orientation value is treated as 1, which
                            // gives no flip and no rotation.
                            flipOrientation = 1;
                        }
                    } else {
                        flipOrientation = 1;
                    }
                    // Orientations 2, 4, 5 and 7 are the mirrored ones.
                    boolean isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
                    ExifEntry rotationEntry = exifReader.attribute("Orientation");
                    int rotationOrientation;
                    if (rotationEntry != null) {
                        try {
                            rotationOrientation = rotationEntry.intValue(exifReader.byteOrder);
                        } catch (NumberFormatException e) {
                            rotationOrientation = 1;
                        }
                    } else {
                        rotationOrientation = 1;
                    }
                    int rotationDegrees;
                    // Maps orientation to clockwise degrees. For example, 6 gives 90 without a
                    // flip, 7 gives 90 with a flip, 5 gives 270 with a flip, and 3 gives 180.
                    switch (rotationOrientation) {
                        case 3:
                        case 4:
                            rotationDegrees = 180;
                            break;
                        case 5:
                        case 8:
                            rotationDegrees = 270;
                            break;
                        case 6:
                        case 7:
                            rotationDegrees = 90;
                            break;
                        default:
                            rotationDegrees = 0;
                            break;
                    }
                    exifOrientationRotation = new ExifData(isFlipped, rotationDegrees);
                } else {
                    exifOrientationRotation = ExifData.NONE;
                }
                int rotation = exifOrientationRotation.rotationDegrees;
                boolean flipped = exifOrientationRotation.isFlipped;
                Exception exc2 = (Exception) capturingSource.exception;
                if (exc2 != null) {
                    throw sneakyThrow(exc2);
                }
                options.inMutable = false;
                int sdkInt = Build.VERSION.SDK_INT;
                // A preferred color space can only be requested on API 26 and up, and only when
                // the options supply one.
                if (sdkInt >= 26) {
                    ColorSpace colorSpace = dispatchThreadPolicy.colorSpace;
                    if (colorSpace != null) {
                        BitmapApi26.setPreferredColorSpace(options, colorSpace);
                    }
                }
                boolean premultiplied = dispatchThreadPolicy.premultiplied;
                Context context = dispatchThreadPolicy.context;
                FloatPair floatPair = dispatchThreadPolicy.size;
                options.inPremultiplied = premultiplied;
                Bitmap.Config config = dispatchThreadPolicy.config;
                // A flipped or rotated image is redrawn later into a new bitmap through a software
                // Canvas. Software canvases cannot draw hardware bitmaps, so a null or hardware
                // config is replaced with ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || ArrowGeometry.isHardwareConfig(config))) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // JPEG has no alpha channel, so when allowRgb565 is set, an ARGB_8888 JPEG decode
                // is narrowed to RGB_565 to halve memory.
                if (dispatchThreadPolicy.allowRgb565 && config == Bitmap.Config.ARGB_8888 && ColorSpaceMatcher.areEqual(options.outMimeType, "image/jpeg")) {
                    config = Bitmap.Config.RGB_565;
                }
                // On API 26 and up, if the bounds pass reported an RGBA_F16 output config, F16 is
                // kept unless the hardware config was chosen. Otherwise the config chosen above is
                // used.
                options.inPreferredConfig = (sdkInt < 26 || BitmapApi26.getOutConfig(options) != BitmapApi26.rgbaF16Config() || config == BitmapApi26.hardwareConfig()) ? config : BitmapApi26.rgbaF16Config();
                ArrowGeometry arrowGeometryF = sourceProvider.metadata();
                // A resource-backed source requested at original size is scaled by density from
                // the resource density to the display density, in the branch near the end. Every
                // other source goes through the sample-size calculation.
                if (!(arrowGeometryF instanceof ResourceSourceInfo) || !ColorSpaceMatcher.areEqual(floatPair, FloatPair.ORIGINAL)) {
                    int outWidth = options.outWidth;
                    if (outWidth > 0) {
                        int outHeight = options.outHeight;
                        if (outHeight > 0) {
                            // Swap the bounds when the EXIF rotation turns the image sideways.
                            int srcWidth = (rotation == 90 || rotation == 270) ? outHeight : outWidth;
                            int srcHeight = (rotation == 90 || rotation == 270) ? outWidth : outHeight;
                            ScaleMode precision = dispatchThreadPolicy.scale;
                            int dstWidth = ColorSpaceMatcher.areEqual(floatPair, FloatPair.ORIGINAL) ? srcWidth : ImageUtils.toPx(floatPair.width, precision);
                            int dstHeight = ColorSpaceMatcher.areEqual(floatPair, FloatPair.ORIGINAL) ? srcHeight : ImageUtils.toPx(floatPair.height, precision);
                            // Each axis takes the largest power of two not above the integer
                            // source-to-target ratio. For a 4000x3000 source and a 1000x1000
                            // target, the ratios are 4 and 3, giving 4 and 2. Precision ordinal 0
                            // keeps the smaller value, 2, and ordinal 1 keeps the larger, 4.
                            int iHighestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
                            int iHighestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight);
                            int iOrdinal = precision.ordinal();
                            if (iOrdinal != 0) {
                                if (iOrdinal != 1) {
                                    Logger.throwUnexpected();
                                    return null;
                                }
                                iHighestOneBit = Math.max(iHighestOneBit, iHighestOneBit2);
                            } else {
                                iHighestOneBit = Math.min(iHighestOneBit, iHighestOneBit2);
                            }
                            // A target larger than the source gives a ratio of 0 and
                            // highestOneBit(0) = 0, so the sample size is raised to 1.
                            if (iHighestOneBit < 1) {
                                iHighestOneBit = 1;
                            }
                            options.inSampleSize = iHighestOneBit;
                            // This is the remaining scale after sampling. With a sample of 2 in
                            // the example, 1000/(4000/2) = 0.5 and 1000/(3000/2) ≈ 0.667. Ordinal
                            // 0 keeps the larger, 0.667, and ordinal 1 keeps the smaller, 0.5.
                            double d = iHighestOneBit;
                            double d3 = dstWidth / (srcWidth / d);
                            double d4 = dstHeight / (srcHeight / d);
                            int iOrdinal2 = precision.ordinal();
                            if (iOrdinal2 != 0) {
                                if (iOrdinal2 != 1) {
                                    Logger.throwUnexpected();
                                    return null;
                                }
                                d3 = Math.min(d3, d4);
                            } else {
                                d3 = Math.max(d3, d4);
                            }
                            // With clampScale set, the decode never enlarges beyond the sampled
                            // size.
                            if (dispatchThreadPolicy.clampScale && d3 > 1.0d) {
                                d3 = 1.0d;
                            }
                            boolean unscaled = d3 == 1.0d;
                            options.inScaled = !unscaled;
                            // BitmapFactory scales by inTargetDensity/inDensity, so
                            // Integer.MAX_VALUE is put on one side to keep the ratio precise. For
                            // example, a scale of 0.5 gives inDensity = MAX_VALUE and
                            // inTargetDensity ≈ 1073741824, while a scale of 2 gives the mirror
                            // pair.
                            if (!unscaled) {
                                if (d3 > 1.0d) {
                                    options.inDensity = FloatRounding.roundToInt(2.147483647E9d / d3);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = FloatRounding.roundToInt(d3 * 2.147483647E9d);
                                }
                            }
                        } else {
                            // When the bounds pass produced no positive size, the image is decoded
                            // as-is, without sampling or scaling.
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                } else {
                    options.inSampleSize = 1;
                    options.inScaled = true;
                    options.inDensity = ((ResourceSourceInfo) arrowGeometryF).density;
                    // A resource image is scaled from the density stored in its ResourceSourceInfo
                    // to the current display density.
                    options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                }
                Bitmap bitmapDecodeStream;
                try {
                    bitmapDecodeStream = BitmapFactory.decodeStream(new SourceInputStream(bufferedSource), null, options);
                } catch (Throwable th) {
                    CommonUtils.closeFinally(bufferedSource, th);
                    throw th;
                }
                bufferedSource.close();
                Exception exc3 = (Exception) capturingSource.exception;
                if (exc3 != null) {
                    throw sneakyThrow(exc3);
                }
                if (bitmapDecodeStream != null) {
                    // Tags the bitmap with the display density so drawing code does not rescale it
                    // a second time.
                    bitmapDecodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (flipped || rotation > 0) {
                        // The transform flips about the center, then rotates about the center,
                        // then translates so the mapped bounds start at the origin. For a 100x50
                        // bitmap rotated by 90, the mapped rectangle is left 25, top −25, so the
                        // translation is (−25, 25) and the result fits a 50x100 bitmap.
                        Matrix matrix = new Matrix();
                        float width = bitmapDecodeStream.getWidth() / 2.0f;
                        float height = bitmapDecodeStream.getHeight() / 2.0f;
                        if (flipped) {
                            matrix.postScale(-1.0f, 1.0f, width, height);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, width, height);
                        }
                        RectF rectF = new RectF(0.0f, 0.0f, bitmapDecodeStream.getWidth(), bitmapDecodeStream.getHeight());
                        matrix.mapRect(rectF);
                        float f = rectF.left;
                        if (f != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-f, -rectF.top);
                        }
                        Bitmap.Config config2 = bitmapDecodeStream.getConfig();
                        // Quarter turns swap the output width and height, and a null source config
                        // falls back to ARGB_8888.
                        int width2 = (rotation == 90 || rotation == 270) ? bitmapDecodeStream.getHeight() : bitmapDecodeStream.getWidth();
                        int height2 = (rotation == 90 || rotation == 270) ? bitmapDecodeStream.getWidth() : bitmapDecodeStream.getHeight();
                        if (config2 == null) {
                            config2 = Bitmap.Config.ARGB_8888;
                        }
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width2, height2, config2);
                        new Canvas(bitmapCreateBitmap).drawBitmap(bitmapDecodeStream, matrix, ExifTransforms.paint);
                        // The intermediate decoded bitmap is recycled once it has been copied into
                        // the transformed one.
                        bitmapDecodeStream.recycle();
                        bitmapDecodeStream = bitmapCreateBitmap;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmapDecodeStream);
                    // The result is marked sampled when it was downsampled or density-scaled,
                    // meaning it is not at the source's own pixel size.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodedImage(bitmapDrawable, sampled);
                }
                // A null bitmap with no captured source error is reported through
                // Logger.throwIllegalState.
                Logger.throwIllegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                return null;
            case 12:
                return (BoundsRect) this.target;
            case 13:
                // Creates the layer cache on first use. It also attaches the owner's graphics
                // context whenever the cache has none, resetting the cache before the new context
                // is stored.
                LayerNode layerNode = (LayerNode) this.target;
                LayerCache layerCache = layerNode.layerCache;
                if (layerCache == null) {
                    layerCache = new LayerCache();
                    layerNode.layerCache = layerCache;
                }
                if (layerCache.graphicsContext == null) {
                    GraphicsProvider graphicsContext = ((OwnerView) CommonUtils.requireOwner(layerNode)).getGraphicsContext();
                    layerCache.reset();
                    layerCache.graphicsContext = graphicsContext;
                }
                return layerCache;
            case 14:
                return ((PagerHolder) this.target).pager.getCurrentPage();
            case 15:
                return ((Iterable) this.target).iterator();
            case 16:
                ViewAnchor viewAnchor = (ViewAnchor) this.target;
                // When isEqual is true, the branch measures the real window. Otherwise it returns
                // a zero pixel size together with that size converted to dp.
                boolean isEqual = PackedSize.isEqual(0L, 0L);
                View view = viewAnchor.view;
                if (isEqual) {
                    Context viewContext = view.getContext();
                    Context context2 = viewContext;
                    // Walk the wrapper chain up to the hosting Activity, input method service or Application.
                    while (true) {
                        if (!(context2 instanceof ContextWrapper)) {
                            context2 = null;
                            break;
                        }
                        // The loop stops at the first Activity, InputMethodService or Application.
                        // It yields null when it reaches a non-wrapper or a wrapper whose base
                        // context is null.
                        if ((context2 instanceof Activity) || (context2 instanceof InputMethodService) || (context2 instanceof Application)) {
                            break;
                        }
                        ContextWrapper contextWrapper = (ContextWrapper) context2;
                        if (contextWrapper.getBaseContext() == null) {
                            context2 = null;
                            break;
                        }
                        context2 = contextWrapper.getBaseContext();
                    }
                    if (context2 != null) {
                        BoundsDecorator decorator = WindowBoundsRegistry.decorator;
                        int apiLevel = Build.VERSION.SDK_INT;
                        // The bounds calculator is chosen by API level: one for API 34 and up, one
                        // for API 30 and up, and a legacy one below that.
                        WindowBounds windowBounds = (apiLevel >= 34 ? Api34BoundsCalculator.instance : apiLevel >= 30 ? Api30BoundsCalculator.instance : LegacyBoundsCalculator.instance).computeBounds(context2, decorator.helper);
                        int boundsWidth = windowBounds.bounds().width();
                        // Packs the width into the high 32 bits and the height into the low 32
                        // bits. For example, 1080x2400 becomes (1080L << 32) | 2400.
                        long packedSize = windowBounds.bounds().height() & 0xffffffffL | (long) boundsWidth << 32;
                        long dpSize = PlatformUtils.densityOf(context2).toDpSize_k_rfVVM(ColorSpaceMatcher.toFloatSize(packedSize));
                        return new WindowSizeInfo(packedSize, dpSize);
                    }
                    // When no hosting context is found, the branch falls back to the
                    // configuration's screen size in dp, converted to pixels.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    ScreenDensity screenDensity = PlatformUtils.densityOf(viewContext);
                    long screenDpSize = PlatformUtils.packDpSize(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = screenDensity.toSize_XkaWNTQ(screenDpSize);
                    // pxSize holds float bits in each half; these are unpacked and truncated to
                    // int before repacking. For example, 411 dp at density 2.625 gives 1078.875,
                    // stored as 1078.
                    int widthPx = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long screenSize = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL
                            | (long) widthPx << 32;
                    return new WindowSizeInfo(screenSize, screenDpSize);
                }
                long zeroDpSize = PlatformUtils.densityOf(view.getContext()).toDpSize_k_rfVVM(ColorSpaceMatcher.toFloatSize(0L));
                return new WindowSizeInfo(0L, zeroDpSize);
            case 17:
                // Passes SQLite's in-memory database name to the builder's open call.
                return ((ProductParamsBuilder) this.target).open(":memory:");
            case 18:
                return CoreTextFieldKt.j((LegacyTextFieldState) this.target);
            case 19:
                return CoreTextFieldKt.l((Orientation) this.target);
            case 20:
                return DefaultTextContextMenuDropdownProvider_androidKt.g((TextContextMenuSession) this.target);
            case 21:
                ((LongPressCallback) this.target).invoke();
                return Boolean.TRUE;
            case 22:
                File file = (File) this.target;
                // Removes the file's absolute path from FileLocks.paths while holding
                // FileLocks.lock.
                synchronized (FileLocks.lock) {
                    FileLocks.paths.remove(file.getAbsolutePath());
                }
                break;
            case 23:
                ((CleanupTask) this.target).run();
                break;
            case 24:
                OpenHelperSpec helperSpec = (OpenHelperSpec) this.target;
                Context dbContext = helperSpec.context;
                String name = helperSpec.name;
                SQLiteOpenHelper helper;
                // Only a named database with useNoBackupDirectory set is placed in the no-backup
                // files directory. A null name, or the flag turned off, passes helperSpec.name
                // through unchanged.
                if (name == null || !helperSpec.useNoBackupDirectory) {
                    helper = new OpenHelperImpl(dbContext, helperSpec.name, new DatabaseRef(0), helperSpec.callback, helperSpec.allowDataLoss);
                } else {
                    File noBackupFilesDir = dbContext.getNoBackupFilesDir();
                    // requireNonNull throws if the context reports no no-backup directory.
                    String absolutePath = new File(Objects.requireNonNull(noBackupFilesDir), name).getAbsolutePath();
                    helper = new OpenHelperImpl(dbContext, absolutePath, new DatabaseRef(0), helperSpec.callback, helperSpec.allowDataLoss);
                }
                // The write-ahead logging setting is applied to the helper before it is returned,
                // whichever path was chosen above.
                helper.setWriteAheadLoggingEnabled(helperSpec.writeAheadLoggingEnabled);
                return helper;
            case 25:
                ShowcaseDataHolder showcaseDataHolder = (ShowcaseDataHolder) this.target;
                // Launches showcase step 4 on the holder's scope, then immediately shows the
                // tour-finished message without waiting for that step.
                ScopeLauncher.launch(showcaseDataHolder, new ShowcaseStep(showcaseDataHolder, null, 4));
                Logger3 logger3 = Logger3.instance;
                Logger3.showMessage(R.string.showcase_tour_finished_title, R.string.showcase_tour_finished_message);
                break;
            case 26:
                // Returns TRUE for any orientation other than landscape, which has the value 2, so
                // portrait and undefined both count.
                return Boolean.valueOf(((Configuration) this.target).orientation != 2);
            case 27:
                MultiplexedConnection connection = (MultiplexedConnection) this.target;
                connection.getClass();
                try {
                    // Sends a ping. An IOException fails the connection with PROTOCOL_ERROR as
                    // both error codes, and any other exception is rethrown.
                    connection.writer.ping(2, 0, false);
                } catch (Exception e) {
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    ConnectionError connectionError = ConnectionError.PROTOCOL_ERROR;
                    connection.failConnection(connectionError, connectionError, (IOException) e);
                }
                break;
            case 28:
                return JobUtils.getJob(((CoroutineHost) this.target).getCoroutineContext());
            default:
                // Fetches the input method service from the primary view's context; getClass turns
                // a null service into a NullPointerException before the cast.
                Object systemService = ((View) ((StateHolder) this.target).primary).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Type erasure makes the cast unchecked, so a checked exception escapes without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e) for
        // flow analysis, but the method never returns.
        throw (T) throwable;
    }
}
