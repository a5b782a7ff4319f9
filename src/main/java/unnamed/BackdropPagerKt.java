/*
 * Composes a pager screen around a ShowcaseDataHolder view model and a saveable pagerPage that
 * owns an anchored-draggable state. PagerBackdrop first resolves the holder and reads the density,
 * context, view, theme and configuration locals. It then remembers its UI state in a fixed slot
 * order: flags, animatables, pagerPage, derived states grouped into an ActionsHolder, states
 * collected from the holder's flows, and a pager state. Keyed effects react to the tour step, the
 * flags, the error and the tour visibility. Everything is then passed to a HintCardsScreen
 * composable lambda under two provided presenters, and stateIntValue reads an int out of a State.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;

/**
 * Has only static members and, being abstract, is never instantiated.
 */
public abstract class BackdropPagerKt {
    /**
     * The i argument carries the caller's change and default bits; showcaseDataHolder is replaced
     * by the view model from the current ViewModelStoreOwner unless bit 1 of i is set while the
     * composer is not skipping.
     */
    public static final void PagerBackdrop(ShowcaseDataHolder showcaseDataHolder, MutableState mutableState, ActionCallback2 actionCallback2, DrawOffsetLambda drawOffsetLambda, DrawOffsetLambda drawOffsetLambda2, Composer composer, int i) {
        // These getClass calls throw NullPointerException for a null callback; showcaseDataHolder
        // and mutableState get no such check.
        actionCallback2.getClass();
        drawOffsetLambda.getClass();
        drawOffsetLambda2.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1161107232);
        // For each argument after the holder, the higher bit of its pair is set when the composer
        // reports a change, for example 32 instead of 16 for mutableState, so i3 encodes which
        // inputs differ from the last composition.
        int i3 = i | 2 | (startRestartGroup.changed(mutableState) ? 32 : 16) | (startRestartGroup.changedInstance(actionCallback2) ? 256 : 128) | (startRestartGroup.changedInstance(drawOffsetLambda) ? 2048 : 1024) | (startRestartGroup.changedInstance(drawOffsetLambda2) ? 16384 : 8192);
        // When the composer decides nothing needs to run, the else branch at the end skips the
        // whole group and keeps the earlier output.
        if (startRestartGroup.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            startRestartGroup.startDefaults();
            if ((i & 1) != 0 && !startRestartGroup.getSkipping()) {
                startRestartGroup.skipToGroupEnd();
            } else {
                ViewModelStoreOwner viewModelStoreOwner = ViewModelOwners.current(startRestartGroup);
                // Without an owner no view model can be resolved, so the failure is reported and
                // the function returns before composing anything.
                if (viewModelStoreOwner == null) {
                    ExhaustiveGuard.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model is looked up by its class in the owner's store, using the
                // remembered factory and the owner's creation extras, so repeated compositions get
                // the same instance.
                ViewModelFactory remember = ViewModelFactories.remember(ComposeProviders.storeOf(viewModelStoreOwner), startRestartGroup);
                BaseMap extrasOf = ComposeProviders.extrasOf(viewModelStoreOwner);
                showcaseDataHolder = (ShowcaseDataHolder) DurationParams.viewModel(ClassReferences.INSTANCE.getOrCreateKotlinClass(ShowcaseDataHolder.class), viewModelStoreOwner, remember, extrasOf, startRestartGroup);
            }
            startRestartGroup.endDefaults();
            Density density = (Density) startRestartGroup.consume(CompositionLocals.localDensity);
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals.localContext);
            View view = (View) startRestartGroup.consume(AndroidCompositionLocals.localView);
            ThemeExtrasLocalKey themeExtrasLocalKey = ThemeLocals.themeExtras;
            // Card elevation and container color both come from the theme extras; the container
            // color is reused as the backdrop's resting color and as the tooltip color.
            float f = ((CardStyle) startRestartGroup.consume(themeExtrasLocalKey)).elevation;
            long j = ((CardStyle) startRestartGroup.consume(themeExtrasLocalKey)).containerColor;
            ContentColor contentColor = (ContentColor) startRestartGroup.consume(ThemeLocals.contentColor);
            Configuration configuration = (Configuration) startRestartGroup.consume(AndroidCompositionLocals.localConfiguration);
            // nextSlot returns the empty sentinel only when the slot has never been filled, so the
            // value is built on first composition, stored with updateRememberedValue and reused
            // afterwards; every remembered value below follows this pattern.
            Object nextSlot = startRestartGroup.nextSlot();
            Object obj = ComposerCompanion2.empty;
            if (nextSlot == obj) {
                // Derived from mutableState and read as a Boolean below to choose the background
                // color; recomputed only when the states it reads change.
                nextSlot = DerivedStates.derivedStateOf(new DerivedLambda(mutableState, 20));
                startRestartGroup.updateRememberedValue(nextSlot);
            }
            State state = (State) nextSlot;
            Object nextSlot2 = startRestartGroup.nextSlot();
            if (nextSlot2 == obj) {
                nextSlot2 = DerivedStates.derivedStateOf(new DerivedLambda(mutableState, 21));
                startRestartGroup.updateRememberedValue(nextSlot2);
            }
            State state2 = (State) nextSlot2;
            // The orientation is checked as a key because the derived lambda captures the
            // configuration object; rotating the device rebuilds state3 instead of keeping a stale
            // capture.
            boolean changedOrientation = startRestartGroup.changedInt(configuration.orientation);
            Object nextSlot3 = startRestartGroup.nextSlot();
            if (changedOrientation || nextSlot3 == obj) {
                nextSlot3 = DerivedStates.derivedStateOf(new DispatchingLambda(configuration, 26));
                startRestartGroup.updateRememberedValue(nextSlot3);
            }
            State state3 = (State) nextSlot3;
            Object[] objArr = new Object[0];
            Object nextSlot4 = startRestartGroup.nextSlot();
            if (nextSlot4 == obj) {
                nextSlot4 = new LazyInitializer(26);
                startRestartGroup.updateRememberedValue(nextSlot4);
            }
            // An empty key array means nothing resets this state; its initial value comes once
            // from the remembered initializer.
            MutableState composerCompanion = (MutableState) StateHolders.rememberKeyed(objArr, (ActionCallback2) nextSlot4, startRestartGroup, 48);
            Object[] objArr2 = new Object[0];
            boolean changed = startRestartGroup.changedInstance(context);
            Object nextSlot5 = startRestartGroup.nextSlot();
            // The initializer captures the context, so it is rebuilt when the context instance
            // changes.
            if (changed || nextSlot5 == obj) {
                nextSlot5 = new SupportActions(context, 4);
                startRestartGroup.updateRememberedValue(nextSlot5);
            }
            MutableState composerCompanion2 = (MutableState) StateHolders.rememberKeyed(objArr2, (ActionCallback2) nextSlot5, startRestartGroup, 0);
            Object[] objArr3 = new Object[0];
            Object nextSlot6 = startRestartGroup.nextSlot();
            if (nextSlot6 == obj) {
                nextSlot6 = new LazyInitializer(27);
                startRestartGroup.updateRememberedValue(nextSlot6);
            }
            MutableState composerCompanion3 = (MutableState) StateHolders.rememberKeyed(objArr3, (ActionCallback2) nextSlot6, startRestartGroup, 48);
            Object[] objArr4 = new Object[0];
            Object nextSlot7 = startRestartGroup.nextSlot();
            if (nextSlot7 == obj) {
                nextSlot7 = new LazyInitializer(28);
                startRestartGroup.updateRememberedValue(nextSlot7);
            }
            MutableState composerCompanion4 = (MutableState) StateHolders.rememberKeyed(objArr4, (ActionCallback2) nextSlot7, startRestartGroup, 48);
            Object[] objArr5 = new Object[0];
            Object nextSlot8 = startRestartGroup.nextSlot();
            if (nextSlot8 == obj) {
                nextSlot8 = new LazyInitializer(29);
                startRestartGroup.updateRememberedValue(nextSlot8);
            }
            MutableState composerCompanion5 = (MutableState) StateHolders.rememberKeyed(objArr5, (ActionCallback2) nextSlot8, startRestartGroup, 48);
            Object[] objArr6 = new Object[0];
            Object nextSlot9 = startRestartGroup.nextSlot();
            if (nextSlot9 == obj) {
                nextSlot9 = new DefaultLocalProvider(0);
                startRestartGroup.updateRememberedValue(nextSlot9);
            }
            MutableState composerCompanion6 = (MutableState) StateHolders.rememberKeyed(objArr6, (ActionCallback2) nextSlot9, startRestartGroup, 48);
            Object[] objArr7 = new Object[0];
            Object nextSlot10 = startRestartGroup.nextSlot();
            if (nextSlot10 == obj) {
                nextSlot10 = new DefaultLocalProvider(1);
                startRestartGroup.updateRememberedValue(nextSlot10);
            }
            MutableState composerCompanion7 = (MutableState) StateHolders.rememberKeyed(objArr7, (ActionCallback2) nextSlot10, startRestartGroup, 48);
            Object nextSlot11 = startRestartGroup.nextSlot();
            if (nextSlot11 == obj) {
                // The three animatables all start at 1.0f; their value states are remembered below
                // and passed to the screen.
                nextSlot11 = ColorSpaceMatcher.animatableOf(1.0f);
                startRestartGroup.updateRememberedValue(nextSlot11);
            }
            Animatable animatable = (Animatable) nextSlot11;
            Object nextSlot12 = startRestartGroup.nextSlot();
            if (nextSlot12 == obj) {
                nextSlot12 = ColorSpaceMatcher.animatableOf(1.0f);
                startRestartGroup.updateRememberedValue(nextSlot12);
            }
            Animatable animatable2 = (Animatable) nextSlot12;
            Object nextSlot13 = startRestartGroup.nextSlot();
            if (nextSlot13 == obj) {
                nextSlot13 = ColorSpaceMatcher.animatableOf(1.0f);
                startRestartGroup.updateRememberedValue(nextSlot13);
            }
            Animatable animatable3 = (Animatable) nextSlot13;
            Object nextSlot14 = startRestartGroup.nextSlot();
            if (nextSlot14 == obj) {
                // One coroutine scope tied to this composition, later captured by the navigation,
                // scroll and screen callbacks.
                nextSlot14 = ButtonText.rememberScope(startRestartGroup);
                startRestartGroup.updateRememberedValue(nextSlot14);
            }
            CoroutineScope coroutineScope = (CoroutineScope) nextSlot14;
            long j2;
            // Both branches open a replaceable group so the slot layout stays consistent when
            // state flips; true picks the color scheme background, false keeps the card container
            // color j.
            if (((Boolean) state.getValue()).booleanValue()) {
                startRestartGroup.startReplaceableGroup(-867389263);
                j2 = ((ColorScheme) startRestartGroup.consume(ColorSchemeTokens.localColorScheme)).background;
                startRestartGroup.endReplaceableGroup(false);
            } else {
                startRestartGroup.startReplaceableGroup(-867388533);
                startRestartGroup.endReplaceableGroup(false);
                j2 = j;
            }
            // Animates between the two colors instead of jumping, under the label
            // backdrop-background-color.
            State backgroundColorState = ColorAnimation.animateColorAsState(j2, null, "backdrop-background-color", startRestartGroup, 384, 10);
            density.getClass();
            Object[] objArr8 = new Object[0];
            SaveLambda saveLambda = new SaveLambda(14);
            RestoreLambda restoreLambda = new RestoreLambda(6);
            SaverConfig saverConfig = new SaverConfig(saveLambda, restoreLambda, false, 16);
            boolean changed2 = startRestartGroup.changedInt(0);
            Object nextSlot15 = startRestartGroup.nextSlot();
            if (changed2 || nextSlot15 == obj) {
                nextSlot15 = new DispatchingLambda(TransformMode.Concealed, 8);
                startRestartGroup.updateRememberedValue(nextSlot15);
            }
            // pagerPage survives state saving through the saver built from saveLambda and
            // restoreLambda, and on first creation starts in TransformMode.Concealed.
            PagerPage pagerPage = (PagerPage) StateHolders.rememberSaveableKeyed(objArr8, saverConfig, (ActionCallback2) nextSlot15, startRestartGroup, 0);
            FormState rememberFormState = FormStateHolder.rememberFormState(null, startRestartGroup, 6, 2);
            long j3 = ((ColorScheme) startRestartGroup.consume(ColorSchemeTokens.localColorScheme)).surfaceVariant;
            startRestartGroup.startReplaceableGroup(-867379191);
            // The status bar's top inset is read in pixels and converted to dp with the current
            // density.
            float statusBarTop = density.toDp_u2uoSUM(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion_2, startRestartGroup, 6).getTop(density));
            startRestartGroup.endReplaceableGroup(false);
            // density2 is that inset plus 16 dp of margin; a 24 dp status bar gives 40.
            float density2 = statusBarTop + 16.0f;
            Object nextSlot16 = startRestartGroup.nextSlot();
            if (nextSlot16 == obj) {
                nextSlot16 = DerivedStates.derivedStateOf(new OffsetLambda(26, pagerPage, density));
                startRestartGroup.updateRememberedValue(nextSlot16);
            }
            State state5 = (State) nextSlot16;
            Object nextSlot17 = startRestartGroup.nextSlot();
            if (nextSlot17 == obj) {
                nextSlot17 = DerivedStates.derivedStateOf(new SlideLambda(pagerPage, 0));
                startRestartGroup.updateRememberedValue(nextSlot17);
            }
            State state6 = (State) nextSlot17;
            Object nextSlot18 = startRestartGroup.nextSlot();
            if (nextSlot18 == obj) {
                nextSlot18 = DerivedStates.derivedStateOf(new SlideLambda(pagerPage, 1));
                startRestartGroup.updateRememberedValue(nextSlot18);
            }
            State state7 = (State) nextSlot18;
            Object nextSlot19 = startRestartGroup.nextSlot();
            if (nextSlot19 == obj) {
                nextSlot19 = DerivedStates.derivedStateOf(new SlideLambda(pagerPage, 2));
                startRestartGroup.updateRememberedValue(nextSlot19);
            }
            State state8 = (State) nextSlot19;
            Object nextSlot20 = startRestartGroup.nextSlot();
            if (nextSlot20 == obj) {
                nextSlot20 = DerivedStates.derivedStateOf(new SlideLambda(pagerPage, 3));
                startRestartGroup.updateRememberedValue(nextSlot20);
            }
            State state9 = (State) nextSlot20;
            // state10 and state11 capture density2, so both are rebuilt when the inset changes,
            // for example after rotation.
            boolean changed3 = startRestartGroup.changedFloat(density2);
            Object nextSlot21 = startRestartGroup.nextSlot();
            if (changed3 || nextSlot21 == obj) {
                nextSlot21 = DerivedStates.derivedStateOf(new PaddingLambda(pagerPage, density2, 0));
                startRestartGroup.updateRememberedValue(nextSlot21);
            }
            State state10 = (State) nextSlot21;
            boolean changed4 = startRestartGroup.changedFloat(density2);
            Object nextSlot22 = startRestartGroup.nextSlot();
            if (changed4 || nextSlot22 == obj) {
                nextSlot22 = DerivedStates.derivedStateOf(new PaddingLambda(pagerPage, density2, 1));
                startRestartGroup.updateRememberedValue(nextSlot22);
            }
            State state11 = (State) nextSlot22;
            Object nextSlot23 = startRestartGroup.nextSlot();
            if (nextSlot23 == obj) {
                nextSlot23 = DerivedStates.derivedStateOf(new SlideLambda(pagerPage, 4));
                startRestartGroup.updateRememberedValue(nextSlot23);
            }
            State state12 = (State) nextSlot23;
            boolean changed5 = startRestartGroup.changed(state11);
            Object nextSlot24 = startRestartGroup.nextSlot();
            // Keyed only on state11; the seven derived states are passed in this order, and
            // DensityScaledInvoker reads its alpha, scale and offset values from the holder.
            if (changed5 || nextSlot24 == obj) {
                nextSlot24 = new ActionsHolder(state6, state8, state7, state9, state11, state10, state12);
                startRestartGroup.updateRememberedValue(nextSlot24);
            }
            ActionsHolder actionsHolder = (ActionsHolder) nextSlot24;
            MutableState collectAsState = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.selectedDnsFlow, startRestartGroup);
            MutableState collectAsState2 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.uiState, startRestartGroup);
            // The DNS model starts as null until the flow emits, unlike the other collected flows,
            // which use their own initial values.
            MutableState collectAsStateWithInitial = GraphicsLayerNodeKt.collectAsStateWithInitial(showcaseDataHolder.dnsModelFlow, null, startRestartGroup);
            MutableState collectAsState3 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.dnsState, startRestartGroup);
            State collectAsState4 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.error, startRestartGroup);
            State collectAsState5 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.showTour, startRestartGroup);
            MutableState collectAsState6 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.tourStep, startRestartGroup);
            Object nextSlot25 = startRestartGroup.nextSlot();
            if (nextSlot25 == obj) {
                // The value state of each animatable is remembered once, so the screen reads the
                // running animation without the Animatable itself.
                nextSlot25 = animatable.value;
                startRestartGroup.updateRememberedValue(nextSlot25);
            }
            State state13 = (State) nextSlot25;
            Object nextSlot26 = startRestartGroup.nextSlot();
            if (nextSlot26 == obj) {
                nextSlot26 = animatable2.value;
                startRestartGroup.updateRememberedValue(nextSlot26);
            }
            State state14 = (State) nextSlot26;
            Object nextSlot27 = startRestartGroup.nextSlot();
            if (nextSlot27 == obj) {
                nextSlot27 = animatable3.value;
                startRestartGroup.updateRememberedValue(nextSlot27);
            }
            State state15 = (State) nextSlot27;
            boolean changedHolder = startRestartGroup.changedInstance(showcaseDataHolder);
            Object nextSlot28 = startRestartGroup.nextSlot();
            if (changedHolder || nextSlot28 == obj) {
                nextSlot28 = new DispatchingLambda(showcaseDataHolder, 25);
                startRestartGroup.updateRememberedValue(nextSlot28);
            }
            Presenter presenter = SpUnits.presenter((ActionCallback2) nextSlot28, startRestartGroup, 3);
            Object nextSlot29 = startRestartGroup.nextSlot();
            if (nextSlot29 == obj) {
                nextSlot29 = new LazyInitializer(23);
                startRestartGroup.updateRememberedValue(nextSlot29);
            }
            Presenter presenter2 = SpUnits.presenter((ActionCallback2) nextSlot29, startRestartGroup, 2);
            Object[] objArr9 = new Object[0];
            Object nextSlot30 = startRestartGroup.nextSlot();
            if (nextSlot30 == obj) {
                nextSlot30 = new LazyInitializer(24);
                startRestartGroup.updateRememberedValue(nextSlot30);
            }
            MutableState composerCompanion8 = (MutableState) StateHolders.rememberKeyed(objArr9, (ActionCallback2) nextSlot30, startRestartGroup, 48);
            MutableState collectAsState7 = GraphicsLayerNodeKt.collectAsState(showcaseDataHolder.networkAvailable, startRestartGroup);
            Object nextSlot31 = startRestartGroup.nextSlot();
            if (nextSlot31 == obj) {
                nextSlot31 = new LazyInitializer(25);
                startRestartGroup.updateRememberedValue(nextSlot31);
            }
            boolean enabled = true;
            // Starts on page index 1, the second page, with zero offset; the remembered lambda
            // supplies the page count.
            PagerState rememberPagerState = PagerStateKt.rememberPagerState(1, 0.0f, (ActionCallback2) nextSlot31, startRestartGroup, 390, 2);
            Object nextSlot32 = startRestartGroup.nextSlot();
            if (nextSlot32 == obj) {
                nextSlot32 = DerivedStates.derivedStateOf(new PagerLambda(rememberPagerState, 0));
                startRestartGroup.updateRememberedValue(nextSlot32);
            }
            State state16 = (State) nextSlot32;
            boolean booleanValue = ((Boolean) composerCompanion6.getValue()).booleanValue();
            AnchoredDraggableState anchoredState = pagerPage.anchoredState;
            boolean booleanValue1 = ((Boolean) composerCompanion7.getValue()).booleanValue();
            // state17 is rebuilt when either flag or pagerPage's anchored state changes, because
            // the derived lambda captures them.
            boolean changed6 = startRestartGroup.changedBoolean(booleanValue) | startRestartGroup.changed(anchoredState) | startRestartGroup.changedBoolean(booleanValue1);
            Object nextSlot33 = startRestartGroup.nextSlot();
            if (changed6 || nextSlot33 == obj) {
                nextSlot33 = DerivedStates.derivedStateOf(new LambdaDispatcher2(pagerPage, composerCompanion6, composerCompanion7, 13));
                startRestartGroup.updateRememberedValue(nextSlot33);
            }
            State state17 = (State) nextSlot33;
            // Keyed by state3's current Boolean, so state18 is recreated when the
            // orientation-derived value flips.
            boolean changed7 = startRestartGroup.changedBoolean(((Boolean) state3.getValue()).booleanValue());
            Object nextSlot34 = startRestartGroup.nextSlot();
            if (changed7 || nextSlot34 == obj) {
                nextSlot34 = DerivedStates.derivedStateOf(new OffsetLambda(27, rememberPagerState, state3));
                startRestartGroup.updateRememberedValue(nextSlot34);
            }
            State state18 = (State) nextSlot34;
            Object nextSlot35 = startRestartGroup.nextSlot();
            if (nextSlot35 == obj) {
                nextSlot35 = DerivedStates.derivedStateOf(new OffsetLambda(28, state16, composerCompanion2));
                startRestartGroup.updateRememberedValue(nextSlot35);
            }
            State state19 = (State) nextSlot35;
            TourStep tourStep = (TourStep) collectAsState6.getValue();
            boolean changed8 = startRestartGroup.changed(composerCompanion7) | startRestartGroup.changed(collectAsState6);
            Object nextSlot36 = startRestartGroup.nextSlot();
            if (changed8 || nextSlot36 == obj) {
                nextSlot36 = new EffectBlock(collectAsState6, composerCompanion7, null, 3);
                startRestartGroup.updateRememberedValue(nextSlot36);
            }
            // Runs EffectBlock keyed by the current tour step, restarting it each time the step
            // changes.
            ButtonText.effect(startRestartGroup, (ComposableContent) nextSlot36, tourStep);
            Boolean value = (Boolean) composerCompanion.getValue();
            // Throws if the flag is null; its Boolean is the key of the next effect.
            value.getClass();
            boolean changed9 = startRestartGroup.changedInstance(animatable) | startRestartGroup.changed(composerCompanion) | startRestartGroup.changedInstance(animatable2);
            Object nextSlot37 = startRestartGroup.nextSlot();
            if (changed9 || nextSlot37 == obj) {
                // Restarted each time composerCompanion's Boolean flips, driving animatable and
                // animatable2.
                nextSlot37 = new FontLoadingCoroutine(animatable, composerCompanion, animatable2, null);
                startRestartGroup.updateRememberedValue(nextSlot37);
            }
            ButtonText.effect(startRestartGroup, (ComposableContent) nextSlot37, value);
            // True when either flag 4 or flag 5 is true and false only when both are false; this
            // combined value keys the animatable3 effect.
            Boolean booleanValue2 = !((Boolean) composerCompanion4.getValue()).booleanValue() && !((Boolean) composerCompanion5.getValue()).booleanValue() ? false : enabled;
            boolean changed10 = startRestartGroup.changedInstance(animatable3) | startRestartGroup.changed(composerCompanion4);
            Object nextSlot38 = startRestartGroup.nextSlot();
            if (changed10 || nextSlot38 == obj) {
                nextSlot38 = new SpinnerAnimation(animatable3, composerCompanion4, null, 2);
                startRestartGroup.updateRememberedValue(nextSlot38);
            }
            ButtonText.effect(startRestartGroup, (ComposableContent) nextSlot38, booleanValue2);
            boolean changed11 = startRestartGroup.changedInstance(coroutineScope) | startRestartGroup.changed(rememberPagerState) | startRestartGroup.changed(pagerPage) | startRestartGroup.changed(collectAsState7) | startRestartGroup.changed(collectAsState) | startRestartGroup.changedInstance(showcaseDataHolder) | startRestartGroup.changed(composerCompanion8) | startRestartGroup.changed(composerCompanion4) | startRestartGroup.changedInstance(view);
            Object nextSlot39 = startRestartGroup.nextSlot();
            if (changed11 || nextSlot39 == obj) {
                // The callback captures nine objects and is rebuilt when any of them changes, so
                // the effect never works with a stale pager, holder or scope.
                nextSlot39 = new OnboardingNavLambda(view, coroutineScope, collectAsState7, collectAsState, showcaseDataHolder, state16, rememberPagerState, pagerPage, composerCompanion8, composerCompanion4);
                startRestartGroup.updateRememberedValue(nextSlot39);
            }
            ButtonText.disposableEffect(view, (DrawOffsetLambda) nextSlot39, startRestartGroup);
            SwitchLambda switchLambda = new SwitchLambda(2);
            boolean changed12 = startRestartGroup.changedInstance(showcaseDataHolder) | startRestartGroup.changed(collectAsState);
            Object nextSlot40 = startRestartGroup.nextSlot();
            if (changed12 || nextSlot40 == obj) {
                nextSlot40 = new SaveModelBlock(28, showcaseDataHolder, collectAsState);
                startRestartGroup.updateRememberedValue(nextSlot40);
            }
            // The launcher's result goes to SaveModelBlock together with the holder and the
            // selected DNS state.
            LauncherHolder rememberLauncher = ArrowGeometry.rememberLauncher(switchLambda, (DrawOffsetLambda) nextSlot40, startRestartGroup);
            ErrorInfo errorInfo = (ErrorInfo) collectAsState4.getValue();
            boolean changed13 = startRestartGroup.changed(collectAsState4) | startRestartGroup.changedInstance(rememberLauncher) | startRestartGroup.changedInstance(showcaseDataHolder);
            Object nextSlot41 = startRestartGroup.nextSlot();
            if (changed13 || nextSlot41 == obj) {
                nextSlot41 = new HintLaunchEffect(rememberLauncher, showcaseDataHolder, collectAsState4, null, 2);
                startRestartGroup.updateRememberedValue(nextSlot41);
            }
            // Keyed by the current error, so a new error restarts HintLaunchEffect with the
            // launcher and holder.
            ButtonText.effect(startRestartGroup, (ComposableContent) nextSlot41, errorInfo);
            Object nextSlot42 = startRestartGroup.nextSlot();
            if (nextSlot42 == obj) {
                // Remembered once; because its inputs are states, the derived value still tracks
                // the pager, pagerPage, flag 4 and the tour step.
                nextSlot42 = DerivedStates.derivedStateOf(new DismissCondition(rememberPagerState, pagerPage, composerCompanion4, collectAsState6, 5));
                startRestartGroup.updateRememberedValue(nextSlot42);
            }
            boolean booleanValue3 = ((Boolean) ((State) nextSlot42).getValue()).booleanValue();
            boolean changed14 = startRestartGroup.changed(collectAsState6) | startRestartGroup.changedInstance(showcaseDataHolder) | startRestartGroup.changed(composerCompanion4) | startRestartGroup.changed(pagerPage) | startRestartGroup.changedInstance(coroutineScope) | startRestartGroup.changed(rememberPagerState);
            Object nextSlot43 = startRestartGroup.nextSlot();
            if (changed14 || nextSlot43 == obj) {
                nextSlot43 = new ScrollLambda(showcaseDataHolder, pagerPage, coroutineScope, rememberPagerState, collectAsState6, composerCompanion4, 0);
                startRestartGroup.updateRememberedValue(nextSlot43);
            }
            // DismissEffect is shown according to booleanValue3, with ScrollLambda handling it
            // through the holder, pagerPage, scope and pager state.
            DismissEffect.show(booleanValue3, (ActionCallback2) nextSlot43, startRestartGroup, 0, 0);
            Boolean booleanValue4 = (Boolean) collectAsState5.getValue();
            boolean changed15 = startRestartGroup.changed(collectAsState5) | startRestartGroup.changed(presenter);
            Object nextSlot44 = startRestartGroup.nextSlot();
            if (changed15 || nextSlot44 == obj) {
                nextSlot44 = new EffectBlock(presenter, collectAsState5, null, 4);
                startRestartGroup.updateRememberedValue(nextSlot44);
            }
            // Restarted when the showTour value changes, acting through the first presenter.
            ButtonText.effect(startRestartGroup, (ComposableContent) nextSlot44, booleanValue4);
            // Provides both presenters and tooltip colors built from the container color j, then
            // composes HintCardsScreen, which receives every state gathered above.
            ComposeProviders.provide(new Presenter[]{presenter, presenter2}, new TooltipColors(j, 30), ComposableLambdaFactory.composableLambda(1773973421, new HintCardsScreen(pagerPage, mutableState, composerCompanion5, actionCallback2, showcaseDataHolder, contentColor, context, composerCompanion7, backgroundColorState, actionsHolder, drawOffsetLambda, drawOffsetLambda2, j3, state13, state14, state15, state5, f, composerCompanion4, rememberFormState, state11, rememberPagerState, presenter, coroutineScope, state18, state19, composerCompanion6, composerCompanion3, state3, state17, presenter2, collectAsState2, collectAsState, composerCompanion, collectAsState3, composerCompanion8, collectAsState7, state16, state2, collectAsStateWithInitial, collectAsState6, state), startRestartGroup), startRestartGroup, 3078);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the restart block calls back in with the already resolved holder
            // and the same arguments and mask.
            endRestartGroup.block = new DnsScreenContent2(showcaseDataHolder, mutableState, actionCallback2, drawOffsetLambda, drawOffsetLambda2, i);
        }
    }

    /**
     * Reads a State holding any Number and returns its int value; a Float of 2.7 gives 2, because
     * intValue truncates.
     */
    public static final int stateIntValue(State state) {
        return ((Number) state.getValue()).intValue();
    }
}
