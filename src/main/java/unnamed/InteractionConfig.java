/*
 * Immutable settings that pair a source descriptor with an optional listener and with enabled and
 * visible flags.
 */
package unnamed;

public final class InteractionConfig {
    /**
     * DEFAULT has no source and no listener and is neither enabled nor visible.
     */
    public static final InteractionConfig DEFAULT = new InteractionConfig(null, false);
    public final boolean enabled;
    public final SourceListener listener;
    public final SourceDescriptor source;
    public final boolean visible;

    public InteractionConfig(SourceDescriptor sourceDescriptor, SourceListener sourceListener, boolean z, boolean z2) {
        this.source = sourceDescriptor;
        this.listener = sourceListener;
        this.enabled = z;
        this.visible = z2;
    }

    /**
     * The short form leaves the listener null and visible false.
     */
    public InteractionConfig(SourceDescriptor sourceDescriptor, boolean z) {
        this(sourceDescriptor, null, z, false);
    }
}
