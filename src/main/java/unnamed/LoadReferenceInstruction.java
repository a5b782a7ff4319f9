/*
 * Instruction node that, when rendered, takes the ReferenceHolder from variable slot 0, finds its
 * position in the instruction sequence and appends that index to the sequence.
 */
package unnamed;

public final class LoadReferenceInstruction extends LayerNodeBase {
    public static final LoadReferenceInstruction DEFAULT = new LoadReferenceInstruction(0, 1, 1);

    @Override // unnamed.LayerNodeBase
    public final void render(InternedVariables variables, LayerBounds bounds, InstructionSequence sequence, ExecutionObserver observer, NoOpTransitionCallback callback) {
        ReferenceHolder reference = (ReferenceHolder) variables.get(0);
        // Fails with a NullPointerException before the sequence is touched if slot 0 holds null.
        reference.getClass();
        sequence.append(sequence.indexOf(reference));
    }

    public LoadReferenceInstruction(int first, int second, int third) {
        super(first, second, third);
    }
}
