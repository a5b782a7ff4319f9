/*
 * Defers reading a LazyValueHolder. The selector fixed at construction decides whether each invoke
 * reads the holder's lazy value or calls resolve.
 */
package unnamed;

public final class ValueSupplier implements cd1 {

    /**
     * Selects invoke's branch and is fixed at construction.
     */
    public final int downloadsEmpty;
    /**
     * The holder that every branch reads from.
     */
    public final LazyValueHolder countCurrent;

    public ValueSupplier(LazyValueHolder holder, int i) {
        this.downloadsEmpty = i;
        this.countCurrent = holder;
    }

    // Even selectors read the holder's lazy value, odd ones ask the holder to resolve
    @Override
    public final Object invoke() {
        int kind = this.downloadsEmpty;
        LazyValueHolder holder = this.countCurrent;
        // Every selector above 22, and any negative one, takes the default and calls resolve. For
        // example, 23 and -1 both resolve, while 22 reads the lazy value.
        switch (kind) {
            case 0:
                // lazyValue must be an s14 here, or the cast throws ClassCastException.
                return ((s14) holder.lazyValue).getValue();
            case 1:
                // resolve runs on the holder at every call; this class caches nothing itself.
                return holder.resolve();
            case 2:
                return ((s14) holder.lazyValue).getValue();
            case 3:
                return holder.resolve();
            case 4:
                return ((s14) holder.lazyValue).getValue();
            case 5:
                return holder.resolve();
            case 6:
                return ((s14) holder.lazyValue).getValue();
            case 7:
                return holder.resolve();
            case 8:
                return ((s14) holder.lazyValue).getValue();
            case 9:
                return holder.resolve();
            case 10:
                return ((s14) holder.lazyValue).getValue();
            case 11:
                return holder.resolve();
            case 12:
                return ((s14) holder.lazyValue).getValue();
            case 13:
                return holder.resolve();
            case 14:
                return ((s14) holder.lazyValue).getValue();
            case 15:
                return holder.resolve();
            case 16:
                return ((s14) holder.lazyValue).getValue();
            case 17:
                return holder.resolve();
            case 18:
                return ((s14) holder.lazyValue).getValue();
            case 19:
                return holder.resolve();
            case 20:
                return ((s14) holder.lazyValue).getValue();
            case 21:
                return holder.resolve();
            case 22:
                return ((s14) holder.lazyValue).getValue();
            default:
                return holder.resolve();
        }
    }
}
