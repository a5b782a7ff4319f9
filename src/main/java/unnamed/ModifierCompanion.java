/*
 * Empty modifier that acts as the identity for chaining: then returns the other modifier, foldIn
 * returns the initial value, and all is vacuously true.
 */
package unnamed;

public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion EMPTY = new ModifierCompanion();

    @Override
    public final boolean all(DrawOffsetLambda predicate) {
        return true;
    }

    @Override
    public final Object foldIn(Object initial, ComposableContent operation) {
        return initial;
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
