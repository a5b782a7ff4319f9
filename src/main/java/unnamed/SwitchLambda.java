/*
 * Bundles many unrelated single-argument callbacks into one class. variant picks a case, which
 * casts first and second to the types it expects and uses invoke's argument as the third input. A
 * mismatched pair therefore fails with ClassCastException when invoke runs, not at construction.
 * Some cases register something and return a DeferredAction, IndexedAction or ResultAction built
 * from the same objects. Others change state and return UnitValue.INSTANCE, and the rest forward
 * all three values and return the result.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class SwitchLambda implements SingleArgFunction {
    public final int variant;
    public final Object second;
    public final Object first;

    public SwitchLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Object secondArg = this.second;
        Object firstArg = this.first;
        UnitValue unit = null;
        switch (variant) {
            case 0: {
                SelectionRegistry registry = (SelectionRegistry) firstArg;
                SelectionEntry entry = (SelectionEntry) secondArg;
                ScopeReceiver scopeReceiver = (ScopeReceiver) value;
                // Adds the entry, sets the registry's state to true, and returns a DeferredAction
                // holding both; the scope argument is not read.
                registry.registry.add(entry);
                ((StateRecord) registry.state).setValue(Boolean.TRUE);
                return new DeferredAction(3, registry, entry);
            }
            case 1:
                // Forwards the line provider, item provider and boxed index unchanged.
                return LazyGridMeasureKt.d((LazyGridMeasuredLineProvider) firstArg, (LazyGridMeasuredItemProvider) secondArg, (Integer) value);
            case 2:
                return ((LazySaveableStateHolder.Companion) null).a((LayoutContext) firstArg, (LayoutChildren) secondArg, (Map) value);
            case 3: {
                FormState form = (FormState) firstArg;
                AnimatedValue animatedValue = (AnimatedValue) secondArg;
                ExtensionMarker extensionMarker = (ExtensionMarker) value;
                float f = form.scale.get();
                // Reads the low 32 bits of the layer's size as a float. A NaN scale or height, or
                // a zero height, skips the update, so the division below never gets a zero
                // divisor.
                float intBitsToFloat = Float.intBitsToFloat((int) (((GraphicsLayerState) extensionMarker).size & 4294967295L));
                if (!Float.isNaN(f) && !Float.isNaN(intBitsToFloat) && intBitsToFloat != 0.0f) {
                    float floatValue = ((Number) animatedValue.get()).floatValue();
                    float scaleX = ScaleMath.scaleX(extensionMarker, floatValue);
                    GraphicsLayerState graphicsLayerState = (GraphicsLayerState) extensionMarker;
                    graphicsLayerState.setScaleX(scaleX);
                    graphicsLayerState.setScaleY(ScaleMath.scaleY(extensionMarker, floatValue));
                    // The second packed float is (height + scale) / height; height 100 and scale
                    // 20 give 1.2.
                    graphicsLayerState.setTranslation(GeometryUtils.packFloats(0.5f, (intBitsToFloat + f) / intBitsToFloat));
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                String str = (String) firstArg;
                ActionCallback2 action = (ActionCallback2) secondArg;
                PropertyScope propertyScope = (PropertyScope) value;
                PropertyKey[] properties = PropertyTable.properties;
                PropertyId floatKey = PropertyRegistry.floatKey;
                // the table entry itself is not used here
                PropertyKey property = PropertyTable.properties[11];
                Float one = 1.0f;
                floatKey.getClass();
                // Sets floatKey to 1.0 before the text is applied, then installs an onClick that
                // wraps action in an IndexedCallback.
                propertyScope.set(floatKey, one);
                PropertyTable.applyText(str, propertyScope);
                IndexedCallback clickAction = new IndexedCallback(21, action);
                propertyScope.set(ClickKeys.onClick, new ActionHandler(null, clickAction));
                return UnitValue.INSTANCE;
            }
            case 5: {
                EventHost eventHost = (EventHost) firstArg;
                EventHandler eventHandler = (EventHandler) secondArg;
                // Each call appends a new TaggedValue, so the same value and handler added twice
                // are stored twice.
                eventHost.listeners.add(new TaggedValue(value, eventHandler));
                return UnitValue.INSTANCE;
            }
            case 6: {
                ResultLauncherHolder holder = (ResultLauncherHolder) firstArg;
                SingleArgFunction singleArgFunction = (SingleArgFunction) secondArg;
                Map map = (Map) value;
                map.getClass();
                holder.getClass();
                // For each key, a linear search finds the first item whose name matches, and keys
                // with no match are skipped. Only a non-null map value matters, not whether it is
                // true or false, and the matched entry's state is set from toValue().
                for (String name : (Set<String>) map.keySet()) {
                    Iterator it = holder.items.iterator();
                    Object candidate;
                    do {
                        if (!it.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it.next();
                    } while (!ColorSpaceMatcher.areEqual(((ItemEntry) candidate).name, name));
                    ItemEntry itemEntry = (ItemEntry) candidate;
                    if (itemEntry != null && ((Boolean) map.get(name)) != null) {
                        EntryValue entryValue = itemEntry.toValue();
                        ((StateRecord) itemEntry.state).setValue(entryValue);
                    }
                }
                // The whole map goes to the callback after all entries are updated, including keys
                // that matched nothing.
                singleArgFunction.invoke(map);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ResultLauncherHolder holder = (ResultLauncherHolder) firstArg;
                LauncherHolder launcherHolder = (LauncherHolder) secondArg;
                ((ScopeReceiver) value).getClass();
                // Stores the launcher before returning an IndexedAction tied to the holder; the
                // scope argument is only null-checked.
                holder.launcher = launcherHolder;
                return new IndexedAction(holder, 6);
            }
            case 8: {
                NavNode navDestination = (NavNode) firstArg;
                NavigatorCore navController = ((NavHolder) secondArg).controller;
                NavScope navScope = (NavScope) value;
                navScope.getClass();
                NavOptionState options = navScope.state;
                // Both option counters are reset on every call, whatever the destination type.
                options.first = 0;
                options.second = 0;
                // For a graph, the loop ends without setting popUpTo once a child equals the
                // current destination's parent. Only when no child matches does it pop up,
                // non-inclusively, to the last node of the sequence generated from the
                // controller's graph.
                if (navDestination instanceof NavNodeGraph) {
                    int nodeMarker = NavNode.initMarker;
                    Iterator it = ShapeBase.children(navDestination).iterator();
                    NavNode child;
                    NavNode current;
                    do {
                        if (!it.hasNext()) {
                            int graphMarker = NavNodeGraph.initMarker;
                            NavNodeGraph navGraph = navController.graph;
                            if (navGraph != null) {
                                navScope.popUpToId = ((NavNode) SequenceUtils.last(SequenceUtils.generate(new NavSelector(13), navGraph))).info.id;
                                navScope.inclusive = false;
                                navScope.popUpToSet = true;
                                break;
                            }
                            // unit is still null here, so this path logs and returns null.
                            Logger.error("You must call setGraph() before calling getGraph()");
                            return unit;
                        }
                        child = (NavNode) it.next();
                        current = navController.currentDestination();
                    } while (!ColorSpaceMatcher.areEqual(child, current != null ? current.parent : null));
                }
                unit = UnitValue.INSTANCE;
                return unit;
            }
            case 9: {
                ObservedState state = (ObservedState) firstArg;
                Action action = (Action) secondArg;
                ScopeReceiver scopeReceiver = (ScopeReceiver) value;
                // Nothing is registered; the state and action are only captured in the returned
                // DeferredAction.
                return new DeferredAction(4, state, action);
            }
            case 10: {
                NavHolder navHolder = (NavHolder) firstArg;
                NavEntry entry = (NavEntry) secondArg;
                ScopeReceiver scopeReceiver = (ScopeReceiver) value;
                navHolder.getClass();
                entry.getClass();
                NavigatorCore navController = navHolder.controller;
                EntryObserver observer = navController.observer;
                // The observer moves from the old entry's owner to the new entry's owner only when
                // the entry changes. The same entry leaves everything as it is but still returns a
                // new ResultAction.
                if (!entry.equals(navController.lifecycleEntry)) {
                    NavEntry navEntry = navController.lifecycleEntry;
                    if (navEntry != null) {
                        EmptyStackTraces lifecycle = navEntry.owner();
                        if (lifecycle != null) {
                            lifecycle.detach(observer);
                        }
                    }
                    navController.lifecycleEntry = entry;
                    entry.owner().attach(observer);
                }
                return new ResultAction(3);
            }
            case 11: {
                TaskHandle readyGate = (ReadyGate) firstArg;
                ResultSink resultSink = (ResultSink) secondArg;
                ExtensionHandle extensionHandle = (ExtensionHandle) value;
                // The gate is cancelled with a null cause before the handle reaches the sink.
                readyGate.cancel(null);
                ((ResultSinkImpl) resultSink).deliver(extensionHandle);
                return UnitValue.INSTANCE;
            }
            case 12:
                return PagerMeasureKt.c((SettableState) firstArg, (List) secondArg, (PagerLayout) value);
            case 13: {
                EmptyStackTraces lifecycle = (EmptyStackTraces) firstArg;
                ObserverEntry observerEntry = (ObserverEntry) secondArg;
                ((ScopeReceiver) value).getClass();
                // Attaches the observer now and returns a DeferredAction holding the same
                // lifecycle and entry.
                lifecycle.attach(observerEntry);
                return new DeferredAction(5, lifecycle, observerEntry);
            }
            case 14: {
                ActionCallback2 cd = (ActionCallback2) firstArg;
                SingleArgFunction nd = (SingleArgFunction) secondArg;
                ImageSource imageSource = (ImageSource) value;
                imageSource.getClass();
                // A picker ImageModel runs cd with no value; any other source passes its
                // background color to nd wrapped in ColorValue.
                if (imageSource instanceof ImageModel && ((ImageModel) imageSource).isPicker) {
                    cd.invoke();
                } else {
                    long color = imageSource.backgroundColor();
                    nd.invoke(new ColorValue(color));
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                ItemPainter itemPainter = (ItemPainter) firstArg;
                PointerHandler pointerHandler = (PointerHandler) secondArg;
                MotionEvent motionEvent = (MotionEvent) value;
                // Masked action 0 is ACTION_DOWN. Only then does the callback's boolean decide
                // whether the painter state becomes Dispatching or NotDispatching. For other
                // actions the callback runs and the stored state is left unchanged.
                if (motionEvent.getActionMasked() == 0) {
                    itemPainter.state = ((Boolean) ((PointerCallback) pointerHandler.get()).invoke(motionEvent)).booleanValue() ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                } else {
                    ((PointerCallback) pointerHandler.get()).invoke(motionEvent);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                ExpandableState expandableState = (ExpandableState) firstArg;
                ContentBuilder contentBuilder = (ContentBuilder) secondArg;
                ScopeReceiver scopeReceiver = (ScopeReceiver) value;
                // Attaches first, then returns a DeferredAction holding both.
                expandableState.attach(contentBuilder);
                return new DeferredAction(6, expandableState, contentBuilder);
            }
            case 17: {
                MeasureHolder measureSpecHolder = (MeasureHolder) firstArg;
                MeasureConstraints measureSpec = (MeasureConstraints) secondArg;
                PlacementTarget placementTarget = (PlacementTarget) value;
                placementTarget.getClass();
                // A null target throws at getClass before the delegate is reached.
                measureSpecHolder.delegate.apply(placementTarget, measureSpec);
                return UnitValue.INSTANCE;
            }
            case 18: {
                ScrollHost scrollHost = (ScrollHost) firstArg;
                Callback callback = (Callback) secondArg;
                scrollHost.dispatch(value);
                // The host always receives the value first; a null callback is skipped.
                if (callback != null) {
                    callback.invoke(value);
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                ChannelShutdown channelShutdown = (ChannelShutdown) firstArg;
                Throwable cause = (Throwable) secondArg;
                Throwable error = (Throwable) value;
                // Everything below runs under the channel's lock, so closeCause and the ShutDown
                // state are set together. With a cause, a non-cancellation error is attached to it
                // through addSuppressed; e.g. an IOException cause keeps an IllegalStateException
                // error. A CancellationException error is dropped.
                synchronized (channelShutdown.lock) {
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ColorSpaceMatcher.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    channelShutdown.closeCause = cause;
                    MutableValueFlow stateFlow = channelShutdown.stateFlow;
                    ShutdownState shutDown = ShutdownState.ShutDown;
                    stateFlow.getClass();
                    stateFlow.update(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 20:
                ((StateRecord) ((InsetsHolder) firstArg).insets).setValue(WindowInsetsKt.exclude((WindowInsets) secondArg, (WindowInsets) value));
                return UnitValue.INSTANCE;
            case 21:
                // Cases 21 to 24 pass the three values straight through and return whatever the
                // called function returns.
                return SelectionContainerKt.e((TaskScope) firstArg, (SelectionOffsetState) secondArg, (SelectionOf) value);
            case 22:
                return SelectionManager.b((SelectionManager) firstArg, (SingleArgFunction) secondArg, (Selection) value);
            case 23:
                return SelectionManagerKt.b((SelectionManager) firstArg, (ContextMenuState) secondArg, (ContextMenuScope) value);
            case 24:
                return SelectionManager_androidKt.h((SelectionManager) firstArg, (Context) secondArg, (TextContextMenuBuilderScope) value);
            case 25: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) firstArg;
                SingleArgFunction onDone = (SingleArgFunction) secondArg;
                DNSModel dns = (DNSModel) value;
                CallbackAdapter callbackAdapter = new CallbackAdapter(9, onDone);
                // Launches SyncAction on the view model and returns at once; onDone is reached
                // only through the CallbackAdapter.
                Coroutines.launch(settingsViewModel, new SyncAction(dns, settingsViewModel, callbackAdapter, null, 5));
                return UnitValue.INSTANCE;
            }
            case 26: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) firstArg;
                SettableState isLoading = (SettableState) secondArg;
                Map params = (Map) value;
                params.getClass();
                Coroutines.launch(settingsViewModel, new MapSyncAction(params, settingsViewModel, null, 6));
                // isLoading is set to false right after Coroutines.launch returns.
                isLoading.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 27: {
                MeasuredItem measuredItem = (MeasuredItem) firstArg;
                ScrollOwner scrollOwner = (ScrollOwner) secondArg;
                // Places the item with zero offsets and passes scrollOwner.flag through.
                PagerLayout.placeWithDefaults((PagerLayout) value, measuredItem, 0, 0, 0.0f, scrollOwner.flag, 4);
                return UnitValue.INSTANCE;
            }
            case 28: {
                ServerDataSource serverDataSource = (ServerDataSource) firstArg;
                List queries = (List) secondArg;
                PlacementTarget placementTarget = (PlacementTarget) value;
                placementTarget.getClass();
                // Hands the placement target and the query list to the data source's delegate.
                serverDataSource.delegate.applyList(placementTarget, queries);
                return UnitValue.INSTANCE;
            }
            default:
                // Catches every variant not listed above, including negative values.
                return StyleOuterNode.l((StyleState) firstArg, (StyleOuterNode) secondArg, (StyleContext) value);
        }
    }
}
