/*
 * Supplies the three-argument content lambda for a row scope. It draws one text label in the
 * stored color through od4.b: "IPv4" for id 0, "IPv6" for id 1 and the dialog_got_it string
 * resource for any other id. When the composer skips, it calls R instead and draws nothing. Every
 * branch returns ul4.a.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import java.util.Objects;

import website.techalbania.generaldns.R;

public final class LabelRowContent implements sd1 {

    /**
     * Any id other than 0 or 1 selects the resource-backed label.
     */
    public final int _id;
    public final long _textColor;
    /**
     * The color comes first and the id second, the reverse of the field order.
     */
    public LabelRowContent(long textColor, int i) {
        this._id = i;
        this._textColor = textColor;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope;
        ta0 composer;
        int changed;
        switch (_id) {
            case 0: {
                scope = (RowScope) scopeArg;
                composer = (ta0) composerArg;
                changed = (Integer) changedArg;
                // The scope is otherwise unused, but a null scope still throws
                // NullPointerException here.
                Objects.requireNonNull(scope);
                // The mask 0b10001 tests bits 0 and 4. Despite its name, this flag is true when
                // the label should be drawn. For example, changed = 16 gives false, while 17 or 0
                // give true.
                boolean skipping = (changed & 0b10001) != 0b10000;
                int flags = changed & 1;
                ve1 composerImpl = (ve1) composer;
                if (composerImpl.O(flags, skipping)) {
                    // Apart from the text and color, the arguments are literals, and the int after
                    // the composer is 6 here and in the IPv6 branch.
                    od4.b("IPv4", null, _textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
                } else {
                    composerImpl.R();
                }
                return ul4.a;
            }
            case 1: {
                scope = (RowScope) scopeArg;
                composer = (ta0) composerArg;
                changed = (Integer) changedArg;
                Objects.requireNonNull(scope);
                boolean skipping = (changed & 0b10001) != 0b10000;
                int flags = changed & 1;
                ve1 composerImpl = (ve1) composer;
                if (composerImpl.O(flags, skipping)) {
                    od4.b("IPv6", null, _textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
                } else {
                    composerImpl.R();
                }
                return ul4.a;
            }
            default: {
                scope = (RowScope) scopeArg;
                composer = (ta0) composerArg;
                changed = (Integer) changedArg;
                Objects.requireNonNull(scope);
                boolean skipping = (changed & 0b10001) != 0b10000;
                int flags = changed & 1;
                ve1 composerImpl = (ve1) composer;
                if (composerImpl.O(flags, skipping)) {
                    // The text is resolved through az2.n with the composer on each drawing pass,
                    // and this branch passes 0 where the literal branches pass 6.
                    od4.b(
                            az2.n(composerImpl, R.string.dialog_got_it),
                            null,
                            _textColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composerImpl,
                            0, 0, 262138);
                } else {
                    composerImpl.R();
                }
                return ul4.a;
            }
        }
    }
}
