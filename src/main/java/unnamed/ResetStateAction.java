/*
 * Either returns the wrapped ImageTransformState (caseId 0) or, for any other caseId, puts its
 * animation and gesture state back to rest and returns Unit.
 */
package unnamed;

public final class ResetStateAction extends ArityLambda implements ActionCallback2 {
    public final int caseId;
    public final ImageTransformState target;

    public ResetStateAction(ImageTransformState target, int caseId) {
        super(0);
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        ImageTransformState target = this.target;
        switch (caseId) {
            case 0:
                return target;
            default:
                // Every flag and value is reset together: all four gesture flags go to FALSE,
                // offset and alpha go back to 1.0, and frame time goes to 0.
                target.arrowAnimating.setValue(Boolean.FALSE);
                target.setAnimating(false);
                GestureState gestureState = target.gestureState;
                ((SettableState) gestureState.gestureX).setValue(Boolean.FALSE);
                ((SettableState) gestureState.gestureY).setValue(Boolean.FALSE);
                ((SettableState) gestureState.gestureZ).setValue(Boolean.FALSE);
                ((SettableState) gestureState.gestureW).setValue(Boolean.FALSE);
                target.currentMovementDirection = ColorValue.DEFAULT;
                target.infiniteAnimOffset = 1.0f;
                target.alpha = 1.0f;
                Animator animator = target.animator;
                // A null animator is skipped. Otherwise its job is cancelled with no cause and its
                // progress set to 0, so a later run begins from zero.
                if (animator != null) {
                    CollectionsKt.cancelJob(animator.job, null);
                    animator.progress = 0;
                }
                target.centerTransformX = TransformCenter.ORIGIN;
                target.lastFrameTime = 0L;
                return Unit.INSTANCE;
        }
    }
}
