/*
 * Continuation state for ToggleVpnAction.onAction, holding its label, last result, and the job and
 * DNS model kept across suspension.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;
import website.techalbania.generaldns.presentation.features.widget.ToggleVpnAction;

public final class ToggleVpnActionContinuation extends BaseContinuation {
    public final ToggleVpnAction action;
    public Object result;
    public int label;
    public JobHandle job;
    public DNSModel model;

    public ToggleVpnActionContinuation(ToggleVpnAction action, ContinuationHandle completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumed call before re-entering onAction with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return action.onAction(null, null, null, this);
    }
}
