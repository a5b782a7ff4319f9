/*
 * Bound entry that keeps a Java Class next to the owner handed to BoundEntry.
 */
package unnamed;

public final class ClassBoundWrapper extends BoundEntry {
    public final Class type;

    public ClassBoundWrapper(EntryOwner reflection, Class clazz)
    {
        super(reflection);
        this.type = clazz;
    }
}
