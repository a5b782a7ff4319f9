/*
 * Forwards each event, after a null check through getClass, to the wrapped DispatchLambda.
 */
package unnamed;

public final class el3 extends gl3 {
    public final DispatchLambda callback;

    public el3(DispatchLambda dispatchLambda) {
        this.callback = dispatchLambda;
    }

    @Override
    public final void onEvent(oc1 event) {
        event.getClass();
        this.callback.invoke(event);
    }
}
