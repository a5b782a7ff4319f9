/*
 * Decoration lambda for an outlined text field: it receives the inner text field, the composer and
 * a changed bitmask. It fills in the changed bits for the inner field and skips when nothing
 * changed and no force bit is set. Otherwise it builds the container content from the stored
 * enabled, single-line, interaction and colour settings and calls OutlinedTextField with every
 * captured setting.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class OutlinedTextFieldLambda implements Function3 {
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final Shape textStyle;
    public final MutableInteractionSource interactionSource;
    public final boolean singleLine;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final TextColors colors;
    public final InteractionSource2 shape;

    public OutlinedTextFieldLambda(String label, boolean enabled, boolean readOnly, Shape textStyle, MutableInteractionSource interactionSource, boolean singleLine, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TextColors colors, InteractionSource2 shape) {
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 innerTextField = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller left slot 0 undetermined, the composer decides: 4 means the inner field
        // instance changed and 2 means it is the same.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changedInstance(innerTextField) ? 4 : 2;
        }
        // 19 masks the force bit and the unchanged bits, and 18 means unchanged with no force,
        // which lets the composer skip.
        boolean shouldRun = (intValue & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(intValue & 1, shouldRun)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeNodeLambdas composeNodeLambdas = ComposeNodeLambdas.INSTANCE;
            CardModel fieldContent = ComposableLambdaFactory.composableLambda(-656940872, new TextFieldContent(this.enabled, this.singleLine, this.interactionSource, this.colors, this.shape), composerImpl);
            // Shifting by 3 and masking with 112 moves the inner field's flags from slot 0 to slot
            // 1, where it sits in this call. For example, 4 (changed) becomes 32.
            composeNodeLambdas.OutlinedTextField(this.label, innerTextField, this.enabled, this.readOnly, this.textStyle, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, null, fieldContent, composerImpl, (intValue << 3) & 112);
        }
        return Unit.INSTANCE;
    }
}
