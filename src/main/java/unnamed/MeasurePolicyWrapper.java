/*
 * A measure policy that runs a stored measure block inside a subcomposition scope. It chooses
 * between the regular scope and the lookahead scope and reports the index the block reached.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyWrapper extends IntrinsicsUnsupportedPolicy {

    public final TwoArgFunction measureBlock;
    public final SubcompositionState state;

    public MeasurePolicyWrapper(SubcompositionState subcompositionState, TwoArgFunction function2, String str) {
        super(str);
        this.state = subcompositionState;
        this.measureBlock = function2;
    }

    @Override
    public final MeasureOutput measure_3p2s80s(MeasureContext measureContext, List list, long j) {
        SubcompositionState subcompositionState = this.state;
        SubcompositionScope scope = subcompositionState.scope;
        // Layout direction, density and font scale are copied into the regular scope on every
        // measure, so the block sees the current context values.
        scope.layoutDirection = measureContext.getLayoutDirection();
        scope.density = measureContext.getDensity();
        scope.fontScale = measureContext.getFontScale();
        boolean isLookingAhead = measureContext.isLookingAhead();
        TwoArgFunction function2 = this.measureBlock;
        // The regular scope measures unless a lookahead root exists outside a lookahead pass
        if (isLookingAhead || subcompositionState.root.lookaheadRoot == null) {
            // The index is reset before the block runs. Its value afterwards is handed to
            // TrackedMeasureOutput together with flag 1 for the regular pass.
            subcompositionState.currentIndex = 0;
            MeasureOutput measureOutput = (MeasureOutput) function2.invoke(scope, new ConstraintsValue(j));
            return new TrackedMeasureOutput(measureOutput, subcompositionState, subcompositionState.currentIndex, measureOutput, 1);
        }
        // The lookahead path resets lookaheadIndex instead and tags its result with flag 0.
        subcompositionState.lookaheadIndex = 0;
        MeasureOutput measureOutput2 = (MeasureOutput) function2.invoke(subcompositionState.lookaheadScope, new ConstraintsValue(j));
        return new TrackedMeasureOutput(measureOutput2, subcompositionState, subcompositionState.lookaheadIndex, measureOutput2, 0);
    }
}
