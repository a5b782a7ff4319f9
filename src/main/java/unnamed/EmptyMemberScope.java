/*
 * Provides a member scope that contributes nothing: every name set is EmptySets.EMPTY, the
 * function list is EmptyList.EMPTY, and the classifier and variable lookups return null. The
 * shared INSTANCE serves wherever a scope with no members is needed.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyMemberScope implements MemberScope {
    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    @Override
    public final Set getFunctionNames() {
        return EmptySets.EMPTY;
    }

    @Override
    public final ReflectionProperty getContributedClassifier(LookupLocation location) {
        // getClass() throws NullPointerException on a null location, so this lookup still rejects
        // null before returning null.
        location.getClass();
        return null;
    }

    @Override
    public final Collection getContributedFunctions(LookupLocation location) {
        return EmptyList.EMPTY;
    }

    @Override
    public final VariableDescriptor getContributedVariable(LookupLocation location) {
        return null;
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySets.EMPTY;
    }
}
