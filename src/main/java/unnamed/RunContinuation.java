/*
 * Continuation for a suspending Session.m call: it keeps locals across suspension and, on
 * resumption, saves the result, sets label's sign bit and re-enters Session.m with itself.
 */
package unnamed;

public final class RunContinuation extends hg0 {
    public Session session;
    public SessionStep step;
    public Response2 response;
    public SessionEntry entry;
    public int label;
    public final Session owner;
    public Object result;

    public RunContinuation(Session session, gg0 continuation) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This reports whatever Session.m returns, suspended or the final value.
        return Session.m(this.owner, null, this);
    }
}
