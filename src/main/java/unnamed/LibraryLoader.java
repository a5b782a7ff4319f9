/*
 * Runs Bootstrap.init() once, when this class is first initialized.
 */
package unnamed;

public final class LibraryLoader implements InitializedComponent {
    static {
        Bootstrap.init();
    }
}
