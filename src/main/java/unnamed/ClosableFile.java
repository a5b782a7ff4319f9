/*
 * Pairs a file with an output target and tracks closure in an AtomicBoolean; close only sets that
 * flag, so it may be called repeatedly or from several threads.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClosableFile implements CloseableResource {
    public final File file;
    public final OutputTarget sink;
    public final AtomicBoolean closed;

    public ClosableFile(File file, OutputTarget sink) {
        this.file = file;
        this.sink = sink;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }
}
