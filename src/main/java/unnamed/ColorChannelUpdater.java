/*
 * Reacts to a picked color by firing feedback and writing the color into text states. The mode
 * state's ordinal decides the format: a hex string, or three channel strings from 0 to 255.
 */
package unnamed;

public final class ColorChannelUpdater implements SingleArgFunction {
    public final FeedbackPerformer feedback;
    public final SettableState modeState;
    public final SettableState hexState;
    public final SettableState redState;
    public final SettableState greenState;
    public final SettableState blueState;

    public ColorChannelUpdater(FeedbackPerformer feedback, SettableState modeState, SettableState hexState, SettableState redState, SettableState greenState, SettableState blueState) {
        this.feedback = feedback;
        this.modeState = modeState;
        this.hexState = hexState;
        this.redState = redState;
        this.greenState = greenState;
        this.blueState = blueState;
    }

    @Override
    public final Object invoke(Object obj) {
        long color = ((ColorValue) obj).value;
        this.feedback.perform(0);
        int ordinal = ((ColorMode) this.modeState.getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Ordinals other than 0 and 1 report no matching branch and return null without
                // touching any text state.
                BranchErrors.noMatch();
                return null;
            }
            // Each channel fraction is scaled by 255 and truncated, so 0.5 becomes 127 and 1.0
            // becomes 255.
            this.redState.setValue(String.valueOf((int) (ColorValue.red(color) * 255.0f)));
            this.greenState.setValue(String.valueOf((int) (ColorValue.green(color) * 255.0f)));
            this.blueState.setValue(String.valueOf((int) (ColorValue.blue(color) * 255.0f)));
        } else {
            this.hexState.setValue(ColorPickerComponents.toHex(color));
        }
        return Unit.INSTANCE;
    }
}
