/*
 * Captures every argument of one text field call and replays them into TextFieldCore.render when
 * invoked with a Composer, so the same field can be drawn again later from this object alone. The
 * three int flags travel with it: changed is passed with bit 0 set and changed1 as it is, both
 * through ChangedFlags.update, while defaultFlags goes through untouched.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class TextFieldWrapper implements Function2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final int changed;
    public final int changed1;
    /**
     * Passed to render raw, unlike the two changed values.
     */
    public final int defaultFlags;
    public final java.lang.String value;
    public final SingleArgFunction onValueChange;
    public final Modifier modifier;
    public final TextStyle2 textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final InteractionSource2 interactionSource;
    public final TextColors colors;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    /**
     * Parameters map by position, not by field order: i and i2 become maxLines and minLines, i3 to
     * i5 become the three flags, and swapping any two same-typed arguments compiles without
     * complaint.
     */
    public TextFieldWrapper(java.lang.String str, SingleArgFunction function1, Modifier modifier, boolean z, boolean z2, TextStyle2 textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Shape shape, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z3, int i, int i2, InteractionSource2 interactionSource, TextColors textFieldColors, int i3, int i4, int i5) {
        this.value = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.shape = shape;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z3;
        this.maxLines = i;
        this.minLines = i2;
        this.interactionSource = interactionSource;
        this.colors = textFieldColors;
        this.changed = i3;
        this.changed1 = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments reach render in constructor order; for a changed value of 0, update receives
        // 1, and for 6 it receives 7.
        TextFieldCore.render(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.colors, composer, ChangedFlags.update(this.changed | 1), ChangedFlags.update(this.changed1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
