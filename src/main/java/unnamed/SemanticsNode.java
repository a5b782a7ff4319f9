/*
 * Modifier node that registers an observation under NODE_KEY writing into the given config on each
 * semantics pass. On detach it registers another observation, after the base detach has run.
 */
package unnamed;

public final class SemanticsNode extends ModifierNode implements SemanticsProvider {
    public DnsQueryAction semanticsHandler;

    @Override
    public void applySemantics(SemanticsConfig config) {
        ConfigAction loadingFlag = new ConfigAction(config, 17);
        NodeObservation.observe(this, ObfuscatedAccountBuilder.NODE_KEY, loadingFlag);
        this.semanticsHandler.getClass();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DnsQueryAction clearHandler = new DnsQueryAction(1);
        NodeObservation.observe(this, ObfuscatedAccountBuilder.NODE_KEY, clearHandler);
    }
}
