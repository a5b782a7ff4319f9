/*
 * An image byte source that opens a file from a FileStore lazily. The first source() call opens
 * and buffers the file, and later calls return the same buffered source, so the decoder's peek and
 * full-read passes share one stream. close() marks the source closed and quietly closes both the
 * buffered source and the extra closeable; both methods lock on the instance. metadata() returns
 * null, so decoding never treats it as a resource source.
 */
package unnamed;

import java.io.Closeable;

public final class StreamImageSource extends BaseImageSource {
    public boolean closed;
    public BufferedByteSource peekedSource;
    public final FilePath path;
    public final FileStore sourceProvider;
    public final String fileName;
    public final Closeable closeableSource;

    public StreamImageSource(FilePath path, FileStore sourceProvider, String fileName, Closeable closeableSource) {
        this.path = path;
        this.sourceProvider = sourceProvider;
        this.fileName = fileName;
        this.closeableSource = closeableSource;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedByteSource bufferedSource = this.peekedSource;
        if (bufferedSource != null) {
            ImageUtils.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.closeableSource;
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final ArrowGeometry metadata() {
        return null;
    }

    @Override
    public final synchronized ByteSource source() {
        // Once close() has run, source() always throws, even if a buffered source was opened
        // earlier.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedByteSource bufferedSource = this.peekedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        BufferedByteSource opened = SourceUtils.buffer(this.sourceProvider.openSource(this.path));
        this.peekedSource = opened;
        return opened;
    }
}
