/*
 * Guards a server-switch request behind a connectivity flag. invoke reads the shared Boolean
 * state, and when it is false it only logs an ErrorEvent asking the user to connect to the
 * internet. When it is true it launches a ServerSwitchCoroutine on the limiter, passing the enable
 * flag and the callback. The result is always Unit, and every kind value takes the same path,
 * because case 0 and the default branch run the same steps.
 */
package unnamed;

public final class ConnectivityGuardAction implements ActionCallback2 {
    public final int kind;
    public final ActionCallback2 callback;
    public final SpeedTestLimiter limiter;
    public final State connected;
    public final boolean enable;

    public ConnectivityGuardAction(SpeedTestLimiter limiter, boolean enable, ActionCallback2 callback, SettableState connected, int kind) {
        this.kind = kind;
        this.limiter = limiter;
        this.enable = enable;
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        State state = this.connected;
        ActionCallback2 callback = this.callback;
        boolean enable = this.enable;
        SpeedTestLimiter limiter = this.limiter;
        switch (i) {
            case 0:
                if (!((Boolean) state.getValue()).booleanValue()) {
                    Logger.events.log(new ErrorEvent("Please connect to internet"));
                } else {
                    // getClass() throws NullPointerException for a null callback, so a missing
                    // callback fails here rather than inside the launched coroutine.
                    callback.getClass();
                    CoroutineLauncher.launch(limiter, new ServerSwitchCoroutine(limiter, enable, callback, null));
                }
                return unit;
            default:
                if (!((Boolean) state.getValue()).booleanValue()) {
                    Logger.events.log(new ErrorEvent("Please connect to internet"));
                } else {
                    callback.getClass();
                    CoroutineLauncher.launch(limiter, new ServerSwitchCoroutine(limiter, enable, callback, null));
                }
                return unit;
        }
    }
}
