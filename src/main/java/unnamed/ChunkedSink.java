/*
 * Frames each write as one chunk on the codec's ld3 sink (size, CRLF, bytes, CRLF), matching
 * HTTP/1.1 chunked framing, and close writes the zero-size terminator chunk. Writes after close
 * fail with "closed".
 */
package unnamed;

public final class ChunkedSink implements uy3 {
    public final fc1 forwardingTimeout;
    public final jl1 stream;
    public boolean closed;

    public ChunkedSink(jl1 codec) {
        this.stream = codec;
        // Wraps the sink's own timeout so that close can later swap out its delegate.
        this.forwardingTimeout = new fc1(((ld3) codec.c.n).k.timeout());
    }

    @Override
    public final synchronized void close() {
        // A second close returns here, so the terminator is never written twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ((ld3) this.stream.c.n).w("0\r\n\r\n");
        fc1 timeout = this.forwardingTimeout;
        nf4 oldTimeout = timeout.e;
        // The delegate is replaced before a() and b() run on the old one, so this sink's timeout
        // no longer forwards to it.
        timeout.e = nf4.d;
        oldTimeout.a();
        oldTimeout.b();
        this.stream.d = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((ld3) this.stream.c.n).flush();
    }

    @Override
    public final nf4 timeout() {
        return this.forwardingTimeout;
    }

    @Override
    public final void write(gu source, long byteCount) {
        source.getClass();
        if (!this.closed) {
            // A zero count writes nothing, because a chunk of size 0 would end the body early.
            if (byteCount != 0) {
                jl1 codec = this.stream;
                ld3 sink = (ld3) codec.c.n;
                // When sink.m is set, the write fails with "closed" just as it does for this sink.
                if (!sink.m) {
                    sink.l.c0(byteCount);
                    sink.f();
                    ld3 sink2 = (ld3) codec.c.n;
                    sink2.w("\r\n");
                    sink2.write(source, byteCount);
                    ((ld3) codec.c.n).w("\r\n");
                    return;
                }
                Errors.fail("closed");
                return;
            }
            return;
        }
        Errors.fail("closed");
    }
}
