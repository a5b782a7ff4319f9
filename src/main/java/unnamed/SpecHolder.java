/*
 * Interface exposing a shared constant that refers to SpecDefaults.INSTANCE. Interface fields are
 * implicitly public, static and final.
 */
package unnamed;

public interface SpecHolder {
   SpecDefaults defaults = SpecDefaults.INSTANCE;
}
