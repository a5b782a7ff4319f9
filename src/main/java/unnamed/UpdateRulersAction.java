/*
 * On invoke, clears the pending flag on the scope's ruler state, stores the captured zoom level
 * and x position there, then hands that state to the node's rulers callback when one is set.
 */
package unnamed;

public final class UpdateRulersAction implements ActionCallback2 {
    public final PlacementScopeImpl scope;
    public final long zoomLevel;
    public final long positionX;
    public final ChartHolder holder;

    public UpdateRulersAction(PlacementScopeImpl graphicsLayerScope, long j, long j2, ChartHolder chartHolder) {
        this.scope = graphicsLayerScope;
        this.zoomLevel = j;
        this.positionX = j2;
        this.holder = chartHolder;
    }

    @Override
    public final Object invoke() {
        this.scope.rulerState().pending = false;
        this.scope.rulerState().zoomLevel = this.zoomLevel;
        this.scope.rulerState().positionX = this.positionX;
        SingleArgFunction setRulers = this.holder.node.getRulers();
        // Without a callback the state is still updated; only the notification is skipped.
        if (setRulers != null) {
        setRulers.invoke(this.scope.rulerState());
        }
        return Unit.INSTANCE;
    }
}
