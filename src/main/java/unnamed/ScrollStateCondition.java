/*
 * No-argument callback that returns a Boolean read from a ScrollState. Kind 0 uses ScrollState.c,
 * and any other kind uses ScrollState.a.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

public final class ScrollStateCondition implements ActionCallback2 {
    public final int kind;
    public final ScrollState scrollState;

    /**
     * kind is stored as given; no range is checked.
     */
    public ScrollStateCondition(ScrollState scrollState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        boolean result;
        int kind = this.kind;
        ScrollState scrollState = this.scrollState;
        switch (kind) {
            case 0:
                result = ScrollState.c(scrollState);
                break;
            default:
                result = ScrollState.a(scrollState);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance.
        return Boolean.valueOf(result);
    }
}
