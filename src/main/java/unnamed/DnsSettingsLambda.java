/*
 * Packs many single-argument callbacks into one SingleArgFunction. Each constructor stores four
 * captured objects in the first to fourth fields plus a kind code, and invoke casts those fields
 * back to the types that kind needs and runs the matching branch. Kinds 0, 1, 2, 4, 5, 6, 9 and 12
 * are written out here, kinds 3, 7, 8, 10 and 11 forward the fields to library helpers, and any
 * other kind takes the default branch. Which field holds what depends on the constructor, so the
 * casts in invoke must match the order used when the object was built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

import java.util.List;

import website.techalbania.generaldns.domain.models.DNSModel;
import website.techalbania.generaldns.presentation.features.DNSActivity;

// One class holding several single-argument lambda bodies; kind selects which one runs.
public final class DnsSettingsLambda implements SingleArgFunction {
    /**
     * Selects the branch of invoke. The typed constructors fix it at 9, 8 or 2, while the general
     * constructor takes it from the caller.
     */
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 9: fourth holds the restore result, first the saver, second the restorer and
     * third the bundle, matching the casts in case 9.
     */
    public DnsSettingsLambda(RestoreResult restoreResult, ModelSaver modelSaver, ModelRestorer modelRestorer, Bundle bundle) {
        kind = 9;
        this.fourth = restoreResult;
        this.first = modelSaver;
        this.second = modelRestorer;
        this.third = bundle;
    }

    /**
     * Builds kind 8. The nested scroll scope goes in fourth and the scroll callback in third, so
     * case 8 reads those slots swapped to restore the original argument order.
     */
    public DnsSettingsLambda(FrameClock frameClock, MouseWheelScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope, SingleArgFunction onScroll) {
        kind = 8;
        this.first = frameClock;
        this.second = scrollingLogic;
        this.fourth = nestedScrollScope;
        this.third = onScroll;
    }

    /**
     * General form: the caller supplies the kind and must pass the four objects in the order that
     * kind's branch casts them, or invoke fails with a ClassCastException.
     */
    public DnsSettingsLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds kind 2: third gets the custom-dialog callback, first the custom-model callback,
     * second the select callback and fourth the expanded state.
     */
    public DnsSettingsLambda(SingleArgFunction onShowCustomDialog, SingleArgFunction onCustomModel, SingleArgFunction onSelect, SettableState expanded) {
        kind = 2;
        this.third = onShowCustomDialog;
        this.first = onCustomModel;
        this.second = onSelect;
        this.fourth = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Expects a ScrollScope. After the scope is bound to the target state, the animatable
            // derives a new value from the current one. Only when that value differs are both
            // target holders updated, the scope completed and the restore result flagged as
            // changed. The optional callback runs in either case.
            case 0: {
                Animatable animatable = (Animatable) this.first;
                AnimationState animationState = (AnimationState) this.second;
                SingleArgFunction singleArgFunction = (SingleArgFunction) this.third;
                RestoreResult restoreResult2 = (RestoreResult) this.fourth;
                ScrollScope scrollScope = (ScrollScope) obj;
                DispatcherUtils.bind(scrollScope, animatable.targetState);
                StateRecord current = (StateRecord) scrollScope.state;
                Object objCompute = animatable.compute(current.getValue());
                if (!ColorSpaceMatcher.equalValues(objCompute, current.getValue())) {
                    ((StateRecord) animatable.targetState.state).setValue(objCompute);
                    ((StateRecord) animationState.target).setValue(objCompute);
                    if (singleArgFunction != null) {
                        singleArgFunction.invoke(animatable);
                    }
                    scrollScope.complete();
                    restoreResult2.changed = true;
                } else if (singleArgFunction != null) {
                    singleArgFunction.invoke(animatable);
                }
                return Unit.INSTANCE;
            }
            // Expects a DNSModel, and the getClass call throws on null before any state changes.
            // The model is selected first. The list is then searched for the first entry with the
            // same name, and that entry's two DNS addresses are copied into the states. With a
            // null list or no match, those states keep their values.
            case 1: {
                Iterable models = (List) this.first;
                SettableState selectedModel = (SettableState) this.second;
                SettableState firstDns = (SettableState) this.third;
                SettableState secondDns = (SettableState) this.fourth;
                DNSModel dNSModel = (DNSModel) obj;
                dNSModel.getClass();
                selectedModel.setValue(dNSModel);
                if (models != null) {
                    DNSModel match = null;
                    for (Object item : models) {
                        if (ColorSpaceMatcher.equalValues(((DNSModel) item).getName(), dNSModel.getName())) {
                            match = (DNSModel) item;
                            break;
                        }
                    }
                    if (match != null) {
                        firstDns.setValue(match.getFirstDNS());
                        secondDns.setValue(match.getSecondDNS());
                    }
                }
                return Unit.INSTANCE;
            }
            // A model named Custom DNS Server that fails DnsValidator takes the dialog path: third
            // receives true and first receives the model. Every other model goes to the select
            // callback in second. The expanded state is closed in both paths.
            case 2: {
                SingleArgFunction singleArgFunction2 = (SingleArgFunction) this.third;
                SingleArgFunction singleArgFunction3 = (SingleArgFunction) this.first;
                SingleArgFunction singleArgFunction4 = (SingleArgFunction) this.second;
                SettableState settableState = (SettableState) this.fourth;
                DNSModel dNSModel = (DNSModel) obj;
                dNSModel.getClass();
                if (ColorSpaceMatcher.equalValues(dNSModel.getName(), "Custom DNS Server") && !DnsValidator.isValid(dNSModel)) {
                    singleArgFunction2.invoke(Boolean.TRUE);
                    singleArgFunction3.invoke(dNSModel);
                } else {
                    singleArgFunction4.invoke(dNSModel);
                }
                settableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Cases 3, 7, 8, 10 and 11 hand the captured fields and the argument to library
            // helpers.
            case 3:
                return CoreTextFieldKt.i((LegacyTextFieldState) this.first, (TextInputStyle) this.second, (TextInputLayout) this.third, (MeasureResultHolder) this.fourth, (LayoutScope) obj);
            // Handles a Boolean toggle. True while the showcase state is not connected only turns
            // loading on. False clears the pending flag in fourth and launches a sync with false.
            // True while connected launches a sync with true if the gate reports a connection;
            // otherwise it sets the pending flag and asks the gate to connect.
            case 4: {
                State state = (SettableState) this.first;
                DNSActivity dNSActivity = (DNSActivity) this.second;
                ConnectionGate connectionGate = (ConnectionGate) this.third;
                SettableState settableState2 = (SettableState) this.fourth;
                boolean zBooleanValue = (Boolean) obj;
                int i = DNSActivity.DEFAULT_FLAGS;
                if (zBooleanValue && !((ShowcaseState) state.getValue()).connected) {
                    dNSActivity.viewModel().setLoading(true);
                } else if (!zBooleanValue) {
                    settableState2.setValue(Boolean.FALSE);
                    DNSViewModel dNSViewModelViewModel = dNSActivity.viewModel();
                    Launcher.launch(dNSViewModelViewModel, new SettingsSyncCoroutine(dNSViewModelViewModel, false, null, 0));
                } else if (connectionGate.isConnected()) {
                    DNSViewModel dNSViewModelViewModel2 = dNSActivity.viewModel();
                    Launcher.launch(dNSViewModelViewModel2, new SettingsSyncCoroutine(dNSViewModelViewModel2, true, null, 0));
                } else {
                    settableState2.setValue(Boolean.TRUE);
                    connectionGate.requestConnection();
                }
                return Unit.INSTANCE;
            }
            // On true, a valid model held in first starts a DnsSelectionCoroutine, while an
            // invalid one raises both flags in third and fourth. On false the tour is skipped.
            case 5: {
                State state2 = (State) this.first;
                ShowcaseDataHolder showcaseDataHolder = (ShowcaseDataHolder) this.second;
                SettableState settableState3 = (SettableState) this.third;
                SettableState settableState4 = (SettableState) this.fourth;
                if ((Boolean) obj) {
                    if (DnsValidator.isValid((DNSModel) state2.getValue())) {
                        Launcher.launch(showcaseDataHolder, new DnsSelectionCoroutine(false, (DNSModel) state2.getValue(), showcaseDataHolder, false, null));
                    } else {
                        Boolean bool = Boolean.TRUE;
                        settableState3.setValue(bool);
                        settableState4.setValue(bool);
                    }
                } else {
                    showcaseDataHolder.skipTour();
                }
                return Unit.INSTANCE;
            }
            // Receives a frame time as a Long. A non-null State held in first overrides it when
            // computing progress, but the start time is always taken from the raw argument.
            case 6: {
                State state3 = (SettableState) this.first;
                AnimationTimeline animationTimeline = (AnimationTimeline) this.second;
                FrameClock frameClock = (FrameClock) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                long jLongValue = (Long) obj;
                State startOverride = (State) state3.getValue();
                long frameTime = startOverride != null ? ((Number) startOverride.getValue()).longValue() : jLongValue;
                ElementList elementList = animationTimeline.elements;
                // The timeline restarts when it has no start yet or when the scale read from the
                // coroutine context differs from the cached one. Restarting marks every element
                // pending so each element takes a fresh base.
                if (animationTimeline.startTime == Long.MIN_VALUE || frameClock.frameTime != DispatcherUtils.durationScale(coroutineScope.getCoroutineContext())) {
                    animationTimeline.startTime = jLongValue;
                    Object[] elementAnimationArr = elementList.items;
                    int i2 = elementList.size;
                    for (int i3 = 0; i3 < i2; i3++) {
                        ((ElementAnimation) elementAnimationArr[i3]).pending = true;
                    }
                    frameClock.frameTime = DispatcherUtils.durationScale(coroutineScope.getCoroutineContext());
                }
                float f = frameClock.frameTime;
                // A scale of zero snaps every element to its end value instead of dividing by
                // zero.
                if (f == 0.0f) {
                    Object[] elementAnimationArr2 = elementList.items;
                    int i4 = elementList.size;
                    for (int i5 = 0; i5 < i4; i5++) {
                        ElementAnimation elementAnimation = (ElementAnimation) elementAnimationArr2[i5];
                        Object obj2 = elementAnimation.spec.endValue;
                        ((StateRecord) elementAnimation.state).setValue(obj2);
                        elementAnimation.pending = true;
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated: start 1000, frame 1500
                    // and scale 2 give 250.
                    long jI = (long) ((frameTime - animationTimeline.startTime) / f);
                    Object[] elementAnimationArr3 = elementList.items;
                    int i6 = elementList.size;
                    boolean z = true;
                    for (int i7 = 0; i7 < i6; i7++) {
                        ElementAnimation elementAnimation2 = (ElementAnimation) elementAnimationArr3[i7];
                        boolean z2 = elementAnimation2.finished;
                        if (!z2) {
                            ((StateRecord) elementAnimation2.holder.flag).setValue(Boolean.FALSE);
                            // A pending element takes the current elapsed time as its own start,
                            // so its first sample is at offset 0. A later frame at 1532 with scale
                            // 2 then gives (1532 - 1000) / 2 - 250 = 16.
                            if (elementAnimation2.pending) {
                                elementAnimation2.pending = false;
                                elementAnimation2.elapsedStart = jI;
                            }
                            long j = jI - elementAnimation2.elapsedStart;
                            Object objValueAt = elementAnimation2.spec.valueAt(j);
                            ((StateRecord) elementAnimation2.state).setValue(objValueAt);
                            z2 = elementAnimation2.spec.isFinishedAt(j);
                            elementAnimation2.finished = z2;
                        }
                        // z stays true only if every element has finished, and finished elements
                        // are skipped and keep their last value. finishedState then receives the
                        // negation, so it reads true while any element is still running.
                        if (!z2) {
                            z = false;
                        }
                    }
                    ((StateRecord) animationTimeline.finishedState).setValue(Boolean.valueOf(!z));
                }
                return Unit.INSTANCE;
            }
            case 7:
                return LazyLayoutKt.e((LazyLayoutPrefetchState) this.first, (LazyLayoutItemContentFactory) this.second, (LazyItemProvider) this.third, (PrefetchScheduler) this.fourth, (LayoutScope) obj);
            case 8:
                return MouseWheelScrollingLogic.a((FrameClock) this.first, (MouseWheelScrollingLogic) this.second, (NestedScrollScope) this.fourth, (SingleArgFunction) this.third, (ScrollScope) obj);
            // Expects a non-null snapshot. The restore result is flagged as changed before the
            // saver writes the snapshot with an empty list.
            case 9: {
                RestoreResult restoreResult = (RestoreResult) this.fourth;
                ModelSaver modelSaver = (ModelSaver) this.first;
                ModelRestorer modelRestorer = (ModelRestorer) this.second;
                Bundle bundle = (Bundle) this.third;
                ModelSnapshot modelSnapshot = (ModelSnapshot) obj;
                modelSnapshot.getClass();
                restoreResult.changed = true;
                modelSaver.save(modelRestorer, bundle, modelSnapshot, EmptyList.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10:
                return TextFieldSelectionStateKt.b((State) this.first, (ContextMenuState) this.second, (Function2) this.third, (TextFieldSelectionState) this.fourth, (ContextMenuScope) obj);
            case 11:
                return TextFieldSelectionState_androidKt.g((ActionCallback2) this.first, (ActionCallback2) this.second, (TextFieldSelectionState) this.third, (TextToolbarState) this.fourth, (TextContextMenuSession) obj);
            // Translation is the combined size of the two holders scaled by the remaining
            // progress: sizes 40 and 60 with progress 0.25 give (1 - 0.25) * 100 = 75. The layer's
            // progress is set from the state in second.
            case 12: {
                State progressState = (State) this.first;
                State fractionState = (State) this.second;
                IntValueHolder firstSize = (IntValueHolder) this.third;
                IntValueHolder secondSize = (IntValueHolder) this.fourth;
                LayerScope layerScope = (LayerScope) obj;
                layerScope.getClass();
                int size = ((MutableIntValue) firstSize).getIntValue();
                float total = ((MutableIntValue) secondSize).getIntValue() + size;
                float translation = (1.0F - ((Number) progressState.getValue()).floatValue()) * total;
                LayerScopeImpl layerScopeImpl = (LayerScopeImpl) layerScope;
                layerScopeImpl.setTranslation(translation);
                layerScopeImpl.setProgress(((Number) fractionState.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 12 lands here. The argument is only null-checked. A new
            // ServiceCallback is registered with the host's handler and returned inside a
            // SubscriptionHandle together with the host.
            default: {
                ServiceHost serviceHost = (ServiceHost) this.first;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                Context context = (Context) this.third;
                SettableState settableState5 = (SettableState) this.fourth;
                ((LayoutScope) obj).getClass();
                ServiceCallback serviceCallback = new ServiceCallback(coroutineScope2, context, settableState5, 1);
                serviceHost.handler().register(serviceCallback);
                return new SubscriptionHandle(10, serviceHost, serviceCallback);
            }
        }
    }
}
