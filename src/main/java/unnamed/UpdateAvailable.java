package unnamed;

/**
 * AppUpdateState variant that carries the AppUpdateInfo for an available update.
 */
public final class UpdateAvailable extends AppUpdateState {
    public final AppUpdateInfo appUpdateInfo;

    public UpdateAvailable(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAvailable)) {
            return false;
        }
        // Equal only when both hold the very same AppUpdateInfo instance, not merely equal ones.
        return this.appUpdateInfo == ((UpdateAvailable) obj).appUpdateInfo;
    }

    @Override
    public final int hashCode() {
        return appUpdateInfo.hashCode();
    }

    @Override
    public final String toString() {
        // The string shows only the wrapped info.
        return "UpdateAvailable(appUpdateInfo=" + this.appUpdateInfo + ')';
    }
}
