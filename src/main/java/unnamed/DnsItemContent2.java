/*
 * Renders one DNS server entry in a composable list, as a stored function of a composer and
 * changed bits. switchId selects the visibility rule: 0 shows a model only when its first DNS is
 * non-blank, and any other value shows it when either its first IPv4 or first IPv6 DNS is
 * non-blank. In both variants the item counts as selected only when the selected flag is set and
 * selectedModel's name matches the model's name. The click action is a DnsSelectAction that the
 * composer remembers until onSelect or the model changes.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsItemContent2 implements Function2 {
    public final int switchId;
    public final DNSModel model;
    public final boolean selected;
    public final DNSModel selectedModel;
    public final SingleArgFunction onSelect;
    public final ActionCallback2 content;

    public DnsItemContent2(DNSModel model, boolean selected, DNSModel selectedModel, SingleArgFunction onSelect, ActionCallback2 content, int switchId) {
        this.switchId = switchId;
        this.model = model;
        this.selected = selected;
        this.selectedModel = selectedModel;
        this.onSelect = onSelect;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ComposerImpl impl = (ComposerImpl) composer;
                // When shouldExecute returns false, the else branch calls skipGroup and nothing
                // new is emitted.
                if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DNSModel model = this.model;
                    if (!StringUtils.isBlank(model.getFirstDNS())) {
                        // Each branch opens and closes its own group under its own key, so the
                        // hidden case still emits a matching, empty group.
                        impl.startGroup(1427623522);
                        boolean isSelected = false;
                        if (this.selected) {
                            DNSModel selectedModel = this.selectedModel;
                            String selectedName;
                            // A null selectedModel yields a null name, which is handed to
                            // equalsText rather than dereferenced.
                            if (selectedModel != null) {
                                selectedName = selectedModel.getName();
                            } else {
                                selectedName = null;
                            }

                            if (TextCompare.equalsText(selectedName, model.getName(), false)) {
                                isSelected = true;
                            }
                        }

                        SingleArgFunction onSelect = this.onSelect;
                        // The non-short-circuit | makes both changed calls run on every pass, even
                        // when the first already reports a change.
                        boolean inputsChanged = impl.changed(onSelect) | impl.changed(model);
                        Object action = impl.rememberedValue();
                        // A new action is built only when an input changed or nothing has been
                        // remembered yet (EMPTY); otherwise the stored instance is reused.
                        if (inputsChanged || action == ComposerCompanion2.EMPTY) {
                            action = new DnsSelectAction(0, onSelect, model);
                            impl.updateRememberedValue(action);
                        }

                        DnsComponentsKt.DnsListItem(null, model, isSelected, (ActionCallback2) action, this.content, composer, 0);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(1306973354);
                        impl.endGroup(false);
                    }
                } else {
                    impl.skipGroup();
                }

                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    DNSModel model = this.model;
                    // The item is hidden only when both addresses are blank. For example, a model
                    // with a blank IPv4 but a non-blank IPv6 first DNS is shown here, though
                    // variant 0 hides it.
                    if (StringUtils.isBlank(model.getFirstDNS()) && StringUtils.isBlank(model.getFirstDNSiPv6())) {
                        impl.startGroup(1305040381);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(319183131);
                        boolean isSelected = false;
                        if (this.selected) {
                            DNSModel selectedModel = this.selectedModel;
                            String selectedName;
                            if (selectedModel != null) {
                                selectedName = selectedModel.getName();
                            } else {
                                selectedName = null;
                            }

                            if (TextCompare.equalsText(selectedName, model.getName(), false)) {
                                isSelected = true;
                            }
                        }

                        SingleArgFunction onSelect = this.onSelect;
                        boolean inputsChanged = impl.changed(onSelect) | impl.changed(model);
                        Object action = impl.rememberedValue();
                        if (inputsChanged || action == ComposerCompanion2.EMPTY) {
                            action = new DnsSelectAction(1, onSelect, model);
                            impl.updateRememberedValue(action);
                        }

                        DnsComponentsKt.DnsListItem(null, model, isSelected, (ActionCallback2) action, this.content, composer, 0);
                        impl.endGroup(false);
                    }
                } else {
                    impl.skipGroup();
                }

                return unit;
            }
        }
    }
}
