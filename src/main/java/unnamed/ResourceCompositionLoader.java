/*
 * Loads a composition from a raw resource inside a Callable. It uses the weakly held context if it
 * is still alive and appContext otherwise. A non-null cacheKey is first looked up in
 * CompositionCache, and a hit returns at once. Otherwise the resource's leading bytes select zip,
 * gzip or plain JSON parsing, and the key is passed along. A missing resource, or an IOException
 * in the gzip branch, comes back as a CompositionResult holding the exception rather than being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class ResourceCompositionLoader implements Callable {
    /**
     * Held weakly; once it is cleared, call() falls back to appContext.
     */
    public final WeakReference contextRef;
    public final Context appContext;
    public final int resId;
    public final String cacheKey;

    public ResourceCompositionLoader(WeakReference contextRef, Context appContext, int resId, String cacheKey) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.resId = resId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        int i = this.resId;
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.appContext;
        }
        String str = this.cacheKey;
        Composition cached;
        // A null cacheKey skips the lookup, and the same null is then passed to each parser.
        if (str == null) {
            cached = null;
        } else {
            CompositionCache cache = CompositionCache.INSTANCE;
            cached = cache.get(str);
        }
        if (cached != null) {
            return new CompositionResult(cached);
        }
        try {
            ByteSource byteSource = ShapeBase.source(context.getResources().openRawResource(i));
            PeekableSource peekableSource = new PeekableSource(byteSource);
            // The zip stream is closed both on success and when parsing throws. In the second case
            // the throwable is rethrown after closing.
            if (CompositionFactory.startsWith(peekableSource, CompositionFactory.ZIP_HEADER)) {
                ZipInputStream zipInputStream = new ZipInputStream(new SourceInputStream(peekableSource));
                try {
                    CompositionResult zipResult = CompositionFactory.fromZipStream(context, zipInputStream, str);
                    IoUtils.closeQuietly(zipInputStream);
                    return zipResult;
                } catch (Throwable th) {
                    IoUtils.closeQuietly(zipInputStream);
                    throw th;
                }
            }
            if (CompositionFactory.startsWith(peekableSource, CompositionFactory.GZIP_HEADER)) {
                // An IOException from opening or reading the gzip data becomes a failed result
                // instead of propagating.
                try {
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(new SourceInputStream(peekableSource));
                    ByteSource gzipSource = ShapeBase.source(gZIPInputStream);
                    PeekableSource peekableGzipSource = new PeekableSource(gzipSource);
                    String[] strArr = JsonTokenReader.ESCAPE_TABLE;
                    return CompositionFactory.fromJsonReader(new SourceJsonReader(peekableGzipSource), str, true);
                } catch (IOException e) {
                    return new CompositionResult(e);
                }
            }
            // When neither header matches, the same peekable source is parsed as plain JSON.
            PeekableSource plainSource = peekableSource;
            String[] strArr2 = JsonTokenReader.ESCAPE_TABLE;
            CompositionResult jsonResult = CompositionFactory.fromJsonReader(new SourceJsonReader(plainSource), str, true);
            return jsonResult;
        } catch (Resources.NotFoundException e2) {
            return new CompositionResult(e2);
        }
    }
}
