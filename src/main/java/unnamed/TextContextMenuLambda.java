/*
 * Stores a BasicTextContextMenuProvider, a callback and a changed value, and forwards them along
 * with the composer and int given to invoke. Variant 0 calls BasicTextContextMenuProvider.b; any
 * other variant calls a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;

public final class TextContextMenuLambda implements TwoArgFunction {
    public final int variant;
    public final int changed;
    public final ActionCallback2 provides;
    public final BasicTextContextMenuProvider provider;

    /**
     * Argument order differs from field order, with variant last.
     */
    public TextContextMenuLambda(BasicTextContextMenuProvider basicTextContextMenuProvider, ActionCallback2 callback, int changed, int variant) {
        this.variant = variant;
        this.provider = basicTextContextMenuProvider;
        this.provides = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        ActionCallback2 callback = this.provides;
        BasicTextContextMenuProvider basicTextContextMenuProvider = this.provider;
        ComposerState composer = (ComposerState) obj;
        // A second argument that is not an Integer throws ClassCastException before either branch
        // runs.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return BasicTextContextMenuProvider.b(basicTextContextMenuProvider, callback, changed, composer, intValue);
            default:
                return BasicTextContextMenuProvider.a(basicTextContextMenuProvider, callback, changed, composer, intValue);
        }
    }
}
