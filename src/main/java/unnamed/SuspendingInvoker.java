/*
 * Continuation for the suspending onWifiSsidChanged of WifiDnsHandler: on resumption it stores the
 * result, sets label's sign bit and re-enters onWifiSsidChanged with null arguments and itself.
 */
package unnamed;

public final class SuspendingInvoker extends hg0 {
    public String description;
    public int label;
    public final WifiDnsHandler owner;
    public Object result;
    public String text;

    public SuspendingInvoker(WifiDnsHandler wifiDnsHandler, hg0 continuation) {
        super(continuation);
        this.owner = wifiDnsHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onWifiSsidChanged(null, null, this);
    }
}
