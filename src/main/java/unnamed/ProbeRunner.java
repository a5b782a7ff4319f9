/*
 * A two-argument function that stores the arguments for ContentDefaults.SurfaceWithSlot. Invoking
 * it with a Composer and an Integer calls SurfaceWithSlot with the stored values, that composer
 * and freshly computed changed flags, then returns Unit.INSTANCE.
 */
package unnamed;

public final class ProbeRunner implements Function2 {
    public final CardModel scope;
    public final Modifier config;
    public final Function2 onStart;
    public final Function2 onProgress;
    public final Function2 onDone;
    public final InteractionSource2 clock;
    public final long durationMs;
    public final float ratio;
    public final long startNanos;
    public final long timeoutMs;
    public final long delayMs;
    public final long intervalMs;

    public ProbeRunner(
            CardModel scope,
            Modifier config,
            Function2 onStart,
            Function2 onProgress,
            Function2 onDone,
            InteractionSource2 clock,
            long durationMs,
            float ratio,
            long startNanos,
            long timeoutMs,
            long delayMs,
            long intervalMs,
            int flags
    ) {
        this.scope = scope;
        this.config = config;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onDone = onDone;
        this.clock = clock;
        this.durationMs = durationMs;
        this.ratio = ratio;
        this.startNanos = startNanos;
        this.timeoutMs = timeoutMs;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Changed flags are derived from the constant 7 passed to updateChangedFlags.
        int changed = ChangedFlags.updateChangedFlags(7);
        // Arguments go out in field declaration order, with the composer and changed flags last.
        ContentDefaults.SurfaceWithSlot(this.scope, this.config, this.onStart, this.onProgress, this.onDone, this.clock, this.durationMs, this.ratio, this.startNanos, this.timeoutMs, this.delayMs, this.intervalMs, composer, changed);
        return Unit.INSTANCE;
    }
}
