/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor used decides kind: the first sets 1 for the settings
 * content, the second sets 0 for the server details. The shared fields extra and onAction hold a
 * different type in each case, so invoke casts them by kind before forwarding every argument. Bit
 * 1 is always forced into the stored changed flags before they are passed on.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsEditorLambda implements Function2 {
    /**
     * Selects the branch in invoke; the constructors only set 0 or 1, and any value other than 0
     * takes the settings branch.
     */
    public final int kind;
    public final int changed;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final DNSModel model;
    /**
     * Holds a SingleArgFunction when kind is 1 and a second ActionCallback2 when kind is 0; invoke
     * casts it back to match.
     */
    public final Scheme2 onAction;
    public final ActionCallback2 onClick;
    /**
     * Holds a SettingsUiState when kind is 1 and a second Modifier when kind is 0.
     */
    public final Object extra;
    public final Modifier state;

    public DnsEditorLambda(Modifier modifier, boolean z, SettingsUiState settingsUiState, boolean z2, DNSModel dNSModel, SingleArgFunction singleArgFunction, ActionCallback2 actionCallback2, int i) {
        this.kind = 1;
        this.state = modifier;
        this.isVisible = z;
        this.extra = settingsUiState;
        this.isEnabled = z2;
        this.model = dNSModel;
        this.onAction = singleArgFunction;
        this.onClick = actionCallback2;
        this.changed = i;
    }

    public DnsEditorLambda(Modifier modifier, Modifier modifier2, DNSModel dNSModel, boolean z, boolean z2, ActionCallback2 actionCallback2, ActionCallback2 actionCallback22, int i) {
        this.kind = 0;
        this.state = modifier;
        this.extra = modifier2;
        this.model = dNSModel;
        this.isVisible = z;
        this.isEnabled = z2;
        this.onClick = actionCallback2;
        this.onAction = actionCallback22;
        this.changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Scheme2 scheme2 = this.onAction;
        int i2 = this.changed;
        Object obj3 = this.extra;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj3;
                ActionCallback2 actionCallback2 = (ActionCallback2) scheme2;
                ((Integer) obj2).getClass();
                // Bit 1 is ORed in before ChangedFlags.update; for example, changed 4 becomes 5
                // before the update.
                int q = ChangedFlags.update(i2 | 1);
                DnsServerComposables.ServerDetails(this.state, modifier, this.model, this.isVisible, this.isEnabled, this.onClick, actionCallback2, (Composer) obj, q);
                return unit;
            default:
                SettingsUiState settingsUiState = (SettingsUiState) obj3;
                SingleArgFunction singleArgFunction = (SingleArgFunction) scheme2;
                ((Integer) obj2).getClass();
                int q2 = ChangedFlags.update(i2 | 1);
                DnsSettingsScreen.DnsSettingsContent(this.state, this.isVisible, settingsUiState, this.isEnabled, this.model, singleArgFunction, this.onClick, (Composer) obj, q2);
                return unit;
        }
    }
}
