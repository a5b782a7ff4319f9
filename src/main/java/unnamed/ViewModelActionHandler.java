/*
 * Bound function reference whose invoke dispatches on functionId to one of fifteen view-model
 * actions. Each case casts the single argument to its expected type, casts the bound receiver to
 * its view model and launches a coroutine through ViewModelScopes.launch; case 3 calls
 * UiEventHandler.onEvent directly instead. Every case returns Unit without waiting for the
 * launched work.
 */
package unnamed;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class ViewModelActionHandler extends BoundFunctionReference implements DrawOffsetLambda {
    /**
     * Selects the action; any value above 13 falls through to the default case, which reads a long
     * interval.
     */
    public final int functionId;

    public ViewModelActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
        // Passes flags ahead of owner and receiver, an order different from this constructor's
        // parameter list.
        super(arity, flags, owner, receiver, name, signature);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.functionId) {
            case 0:
                // Unboxing throws on a null or non-Boolean argument before anything is launched.
                boolean enabled = ((Boolean) obj).booleanValue();
                ToggleViewModel toggleViewModel = (ToggleViewModel) this.receiver;
                // Null-checks the receiver before it is handed to the coroutine.
                toggleViewModel.getClass();
                ViewModelScopes.launch(toggleViewModel, new SettingsSyncCoroutine(toggleViewModel, enabled, null, 1));
                break;
            case 1:
                DNSModel dnsItem = (DNSModel) obj;
                ShowcaseDataHolder showcaseDataHolder = (ShowcaseDataHolder) this.receiver;
                showcaseDataHolder.getClass();
                // Same coroutine class as case 2 on the same holder type, but built with a
                // DNSModel instead of a ShowcaseItem.
                ViewModelScopes.launch(showcaseDataHolder, new ShowcaseCoroutine(showcaseDataHolder, dnsItem, null, 6));
                break;
            case 2:
                ShowcaseItem item = (ShowcaseItem) obj;
                // Only cases 2, 4, 7 and 11 null-check the reference argument itself; cases 1, 3
                // and 9 pass theirs on unchecked.
                item.getClass();
                ShowcaseDataHolder showcaseDataHolder2 = (ShowcaseDataHolder) this.receiver;
                showcaseDataHolder2.getClass();
                ViewModelScopes.launch(showcaseDataHolder2, new ShowcaseCoroutine(showcaseDataHolder2, item, null, 5));
                break;
            case 3:
                UiEvent event = (UiEvent) obj;
                UiEventHandler uiEventHandler = (UiEventHandler) this.receiver;
                uiEventHandler.onEvent(event);
                break;
            case 4:
                // Cases 4 and 7 build the same ViewModelTask on a SettingsViewModel with identical
                // arguments, so the two ids behave the same.
                String it = (String) obj;
                it.getClass();
                SettingsViewModel config = (SettingsViewModel) this.receiver;
                config.getClass();
                ViewModelScopes.launch(config, new ViewModelTask(config, it, null, 5));
                break;
            case 5:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                SettingsViewModel config2 = (SettingsViewModel) this.receiver;
                config2.getClass();
                // Uses the WifiMonitorCoroutine constructor that takes the flag first; cases 6 and
                // 8 use the overload that takes the view model first, and those two are identical.
                ViewModelScopes.launch(config2, new WifiMonitorCoroutine(enabled2, config2, null));
                break;
            case 6:
                boolean enabled3 = ((Boolean) obj).booleanValue();
                SettingsViewModel config3 = (SettingsViewModel) this.receiver;
                config3.getClass();
                ViewModelScopes.launch(config3, new WifiMonitorCoroutine(config3, enabled3, null));
                break;
            case 7:
                String it2 = (String) obj;
                it2.getClass();
                SettingsViewModel config4 = (SettingsViewModel) this.receiver;
                config4.getClass();
                ViewModelScopes.launch(config4, new ViewModelTask(config4, it2, null, 5));
                break;
            case 8:
                boolean enabled4 = ((Boolean) obj).booleanValue();
                SettingsViewModel config5 = (SettingsViewModel) this.receiver;
                config5.getClass();
                ViewModelScopes.launch(config5, new WifiMonitorCoroutine(config5, enabled4, null));
                break;
            case 9:
                DNSModel dnsItem2 = (DNSModel) obj;
                SettingsViewModel config6 = (SettingsViewModel) this.receiver;
                config6.getClass();
                ViewModelScopes.launch(config6, new DnsSelectCoroutine(dnsItem2, config6, null));
                break;
            case 10:
                // Accepting any Number means an Integer or a Long works, and intValue truncates
                // larger values; this case differs from case 12 only in ConfigSettingCoroutine's
                // last argument.
                int filter = ((Number) obj).intValue();
                VpnSettingsViewModel config7 = (VpnSettingsViewModel) this.receiver;
                config7.getClass();
                ViewModelScopes.launch(config7, new ConfigSettingCoroutine(config7, filter, null, 1));
                break;
            case 11:
                StepItem info = (StepItem) obj;
                info.getClass();
                VpnSettingsViewModel config8 = (VpnSettingsViewModel) this.receiver;
                config8.getClass();
                // Same ViewModelTask class as cases 4 and 7, but launched on a
                // VpnSettingsViewModel with a StepItem.
                ViewModelScopes.launch(config8, new ViewModelTask(config8, info, null, 8));
                break;
            case 12:
                int filter2 = ((Number) obj).intValue();
                VpnSettingsViewModel config9 = (VpnSettingsViewModel) this.receiver;
                config9.getClass();
                ViewModelScopes.launch(config9, new ConfigSettingCoroutine(config9, filter2, null, 0));
                break;
            case 13:
                boolean enabled5 = ((Boolean) obj).booleanValue();
                VpnSettingsViewModel config10 = (VpnSettingsViewModel) this.receiver;
                config10.getClass();
                ViewModelScopes.launch(config10, new DnsSuspendAction(config10, enabled5, null, 2));
                break;
            default:
                // The default case reads the argument through Number.longValue, so an Integer
                // argument is accepted as well.
                long interval = ((Number) obj).longValue();
                VpnSettingsViewModel config11 = (VpnSettingsViewModel) this.receiver;
                config11.getClass();
                ViewModelScopes.launch(config11, new FragmentDelayLambda(config11, interval, null, 1));
                break;
        }
        // Returned right away; the launched coroutine is not awaited.
        return unit;
    }
}
