/*
 * Forwards launch requests to the launcher held by a LauncherRef, or reports failure when none is
 * set.
 */
package unnamed;

public final class LauncherHolder extends EmptyStackTraces {
    public final LauncherRef delegate;

    public LauncherHolder(LauncherRef delegate) {
        super(0);
        this.delegate = delegate;
    }

    /**
     * The launcher is read fresh on each call, so one set later is picked up. While it is null,
     * Logger.fail is called instead.
     */
    public final void launch(LaunchInput request, Object input) {
        ActivityLauncher launcher = this.delegate.launcher;
        if (launcher != null) {
            launcher.launch(request, input);
        } else {
            Logger.fail("Launcher has not been initialized");
        }
    }
}
