/*
 * Immutable pair of a package name and a label whose equality and hash both use the two fields, so
 * instances can be compared or used as keys.
 */
package unnamed;

import java.util.Objects;

public final class AppUi {
    public final String packageName;
    public final String label;

    public AppUi(String packageName, String label) {
        // Dereferencing the label makes a null label fail here at construction rather than later
        // in hashCode.
        label.getClass();
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppUi) {
                AppUi appUi = (AppUi) other;
                if (this.packageName.equals(appUi.packageName) && Objects.equals(this.label, appUi.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with the usual 31 multiplier: package hash times 31 plus label hash, covering
        // the same two fields equals compares.
        int packageHash = this.packageName.hashCode() * 31;
        return this.label.hashCode() + packageHash;
    }

    @Override
    public final String toString() {
        return "AppUi(packageName=" + this.packageName + ", label=" + this.label + ")";
    }
}
