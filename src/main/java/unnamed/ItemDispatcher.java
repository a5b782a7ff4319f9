/*
 * A one-argument function that sends an InputItem to its resolver: kind 0 uses resolvePrimary and
 * any other kind uses resolveSecondary.
 */
package unnamed;

public final class ItemDispatcher extends ArityLambda implements SingleArgFunction {

    public final int kind;
    public final ItemResolver resolver;

    public ItemDispatcher(ItemResolver itemResolver, int i) {
        super(1);
        this.kind = i;
        this.resolver = itemResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ItemResolver itemResolver = this.resolver;
        switch (i) {
            case 0:
                InputItem item = (InputItem) obj;
                // getClass throws NullPointerException on a null item before the resolver is
                // reached.
                item.getClass();
                return itemResolver.resolvePrimary(item);
            default:
                InputItem item2 = (InputItem) obj;
                item2.getClass();
                return itemResolver.resolveSecondary(item2);
        }
    }
}
