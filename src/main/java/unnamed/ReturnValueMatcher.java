/*
 * Base matcher that checks a recorded call's return value against a value computed from that
 * call's own arguments. It describes itself as "must return" followed by the given expectation
 * text.
 */
package unnamed;

public abstract class ReturnValueMatcher
        implements ResultMatcher {
    public final SingleArgFunction predicate;
    public final String description;

    public ReturnValueMatcher(final String expecteString,
                                       final SingleArgFunction predicate) {
        this.predicate = predicate;
        this.description = "must return ".concat(expecteString);
    }

    @Override
    public final String describe() {
        return description;
    }

    @Override
    public final boolean matches(final RecordedCall evaluatedArg) {
        // The expected value is recomputed from each call's arguments, so every call is judged on
        // its own inputs.
        return ColorSpaceMatcher.areEqual(
                evaluatedArg.returnValue,
                predicate.invoke(CallValues.argumentsOf(evaluatedArg))
        );
    }

    @Override
    public final String describeMismatch(final RecordedCall evaluatedArg) {
        return DataStoreEditor.mismatchDescription(this, evaluatedArg);
    }
}
