/*
 * Adapts the upstream b64 for a collector by wrapping the collector in a ConvertingCollector and
 * letting the upstream collect into it.
 */
package unnamed;

public final class ChannelEmitter implements r71 {
    public final b64 source;
    public final int mode;

    public ChannelEmitter(b64 flow, int i) {
        this.mode = i;
        this.source = flow;
    }

    @Override
    public final Object a(s71 collector, gg0 continuation) {
        // Always reports suspension; the upstream collection is not expected to complete.
        switch (this.mode) {
            case 0:
                this.source.a(new ConvertingCollector(collector, 0), continuation);
                return oh0.COROUTINE_SUSPENDED;
            // Every mode other than 0 wraps with variant 2, so variant 1 is never produced here.
            default:
                this.source.a(new ConvertingCollector(collector, 2), continuation);
                return oh0.COROUTINE_SUSPENDED;
        }
    }
}
