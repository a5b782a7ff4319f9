/*
 * Defers building a Compose layout node until invoke runs. The constructor only stores the
 * context, content function, composition context, parent layout context, id and view. Each invoke
 * hands them all to a new ComposeLayoutNodeFactory and returns that factory's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ComposeViewFactory implements ActionCallback2 {
    public final Context context;
    public final SingleArgFunction content;
    public final androidx.compose.runtime.a compositionContext;
    public final LayoutContext parentContext;
    public final int viewId;
    public final View view;

    public ComposeViewFactory(Context context, SingleArgFunction content, androidx.compose.runtime.a compositionContext, LayoutContext parentContext, int viewId, View view) {
        this.context = context;
        this.content = content;
        this.compositionContext = compositionContext;
        this.parentContext = parentContext;
        this.viewId = viewId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // The stored view is cast to AndroidViewHolder only here, so a view of another type throws
        // ClassCastException when invoke is called, not at construction.
        return new ComposeLayoutNodeFactory(this.context, this.content, this.compositionContext, this.parentContext, this.viewId, (AndroidViewHolder) view).getLayoutNode();
    }
}
