/*
 * Routes one argument to one of many unrelated handlers chosen by switchId, each pairing the
 * captured target with the argument: Wi-Fi SSID changes, Compose lazy-layout helpers, border
 * drawing, navigation state restore, recomposer shutdown, input session cleanup, app-update state
 * and biometric callbacks. invoke tries a first switch, then a second, and any switchId matched by
 * neither falls through to the biometric handler at the end. Each branch casts target and arg to
 * the types it expects, so a mismatched pair fails with ClassCastException. Many branches return
 * UnitValue.INSTANCE; the rest return a computed value, a navigation entry, a controller, null or
 * true.
 */
package unnamed;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import website.techalbania.generaldns.domain.models.DNSModel;
import website.techalbania.generaldns.services.wifi.NetworkMonitorService;

// Single-argument function object; switchId selects which behaviour invoke runs.
public final class DispatchLambda implements SingleArgFunction {
    /**
     * Selects the branch run by invoke; target is the captured receiver that each branch casts to
     * its own type.
     */
    public final int switchId;
    public final Object target;

    /**
     * The third argument is ignored; both constructors only set switchId and target.
     */
    public DispatchLambda(int switchId, Object target, Object unused) {
        this.switchId = switchId;
        this.target = target;
    }

    public DispatchLambda(Object obj, int switchId) {
        this.switchId = switchId;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        final int switchId = this.switchId;
        switch(switchId) {
            case 20:
                final NetworkMonitorService service = (NetworkMonitorService) target;
                final int flagNone = NetworkMonitorService.FLAG_NONE;
                final String ssid = (String)arg;
                // A null SSID skips all work but still returns UnitValue.
                if(ssid != null) {
                    WifiDnsHandler wifiDnsHandler = service.wifiAutoConnect;
                    // If RuntimeChecks.uninitialized returns, throw null raises a
                    // NullPointerException, so the branch never goes on with a null handler.
                    if(wifiDnsHandler == null) {
                        RuntimeChecks.uninitialized("wifiAutoConnect");
                        throw null;
                    }
                    Logger2 log = (Logger2) wifiDnsHandler.log;
                    // An Exception from logging or launching is caught and logged with its stack
                    // trace instead of reaching the caller.
                    try {
                        Logger2.log(log, "WiFi capability change");
                        WorkScope scope = (WorkScope) wifiDnsHandler.argType;
                        // Hands the SSID to a WifiSsidSaver job started in the handler's
                        // WorkScope.
                        JobLauncher.launch(scope, null, null, new WifiSsidSaver(wifiDnsHandler, ssid, null),3);
                    } catch(Exception e) {
                        Logger2.log(log,  "Something went wrong " + Arrays.toString(e.getStackTrace()));
                    }
                }
                return UnitValue.INSTANCE;
            case 16:
                // Shows the dialog when the effect starts and returns a DisposableLambda bound to
                // the same dialog for the effect's cleanup.
                final Dialog thiz = (PopupDialog) target;
                final EffectScope param = (EffectScope) arg;
                thiz.show();
                return new DisposableLambda(thiz, 5);
            case 17:
                // The throwable is ignored: the pending result is finished with null on every
                // completion, failed or not.
                final Throwable p = (Throwable) arg;
                ((PendingResult) target).finish(null);
                return UnitValue.INSTANCE;
            case 22:
                return PaddingKt.e((PaddingValues) target, (InspectorRecord) arg);
            case 7:
                return LazyGridState.c((LazyGridState) target, (Float) arg);
            case 8:
                final LazyGridState.Companion companion = null;
                return companion.c((LazyGridPrefetchStrategy) target,(List)arg);
            case 11:
                return LazyListState.c((LazyListState) target, (Float) arg);
            case 12:
                final LazyListState.Companion companion2 = null;
                return companion2.d(((LazyListPrefetchStrategy)target), (List)arg);
            case 13:
                return LazyStaggeredGridIntervalContent.f(((StaggeredGridItemSpan)target), (Integer)arg);
            case 14:
                return LazyStaggeredGridState.c((LazyStaggeredGridState)target, (Float) arg);
            case 15:
                return ((IndexedSource) target).valueAt((Integer) arg);
            case 10:
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) target, (Integer) arg);
            case 9:
                return LazyListCacheWindowScope.a((ComposableContent) target, (LazyListPrefetchResultScope) arg);
            case 5:
                final BorderNode borderNode = (BorderNode)target;
                final DrawContentScope drawScope = (DrawContentScope) arg;
                // The border width is a dp value, so multiplying by density gives the stroke width
                // in pixels: 2dp at density 3 gives 6px.
                float borderSizePx = ((DpValue) borderNode.borderWidth.current()).value;
                float strokeWidth = drawScope.getDensity() * borderSizePx;

                // clip receives the outline of the node's own shape or, when none is set, of the
                // container shape picked from the current theme shapes.
                final PathHolder clip = PathFactory.create();
                OutlineShape shape = borderNode.shape;
                if(shape == null) {
                    ShapeSet shapes = (ShapeSet) NodeLocals.currentValueOf(borderNode, ShapeTokens.LOCAL);

                    Outlines.addOutline(clip, ShapeTokens.select(shapes, BorderTokens.containerShape).createOutline_Pq9zytI(
                            drawScope.canvasScope.packedSize(),
                            drawScope.canvasScope.getLayoutDirection(),
                            drawScope
                    ));
                } else {
                    Outlines.addOutline(clip, shape.createOutline_Pq9zytI(
                            drawScope.canvasScope.packedSize(),
                            drawScope.canvasScope.getLayoutDirection(),
                            drawScope
                    ));
                }

                final PathHolder rectangle = PathFactory.create();
                // packedSize holds the width's float bits in the high 32 bits and the height's in
                // the low 32, so the rectangle spans the full width and the bottom strokeWidth
                // pixels: a 200x100 canvas with a 6px stroke gives (0, 94, 200, 100).
                float top = Float.intBitsToFloat((int)(drawScope.canvasScope.packedSize() & 0xFFFFFFFFL)) - strokeWidth;
                float right = Float.intBitsToFloat((int) (drawScope.canvasScope.packedSize() >> 32));
                float bottom = Float.intBitsToFloat((int)(drawScope.canvasScope.packedSize() & 0xFFFFFFFFL));
                if(Float.isNaN(0.0F) || Float.isNaN(top)|| Float.isNaN(right)|| Float.isNaN(bottom)){
                    PathFactory.invalid("Invalid rectangle, make sure no value is NaN");
                }
                RectF rectf = rectangle.rect;
                // The RectF is created on first use and kept on the holder, so later draws reuse
                // it.
                if(rectf == null) {
                    rectf = new RectF();
                    rectangle.rect = rectf;
                }
                rectf.set(0.0F, top, right, bottom);
                Path path = rectangle.path;
                RectF bounds = rectangle.rect;
                path.addRect(bounds, Path.Direction.CCW);

                final PathHolder stroke = PathFactory.create();
                // The bottom strip and the outline are combined into stroke, which SaveModelBlock
                // receives together with the node as the drawn content.
                stroke.combine(rectangle, clip, 1);
                return drawScope.drawWith(new SaveModelBlock(29, stroke, borderNode));
            case 26:
                final ValueChannel chan = (ValueChannel) target;
                // The result of offer is ignored; the branch returns UnitValue either way.
                chan.offer(arg);
                return UnitValue.INSTANCE;

            case 28:
                final RecordingInputConnection inputConnection = (RecordingInputConnection) target;
                final EditCommand edit = (EditCommand) arg;
                return RecordingInputConnection.a(inputConnection, edit);
            case 19:
                final DestinationNavigator navigatorState = (DestinationNavigator)target;
                final BackStackEntry entry = (BackStackEntry) arg;
                final SavedStateHolder savedState = entry.savedState;
                Destination backStackEntryState = entry.destination;
                Destination s = backStackEntryState;
                // An entry without a destination, or one the navigator cannot resolve, maps to
                // null.
                if(s != null) {
                    savedState.arguments();
                    Destination newState = navigatorState.resolve(s);
                    if(newState != null) {
                        // An unchanged destination keeps the existing entry; a different one gets
                        // a new entry carrying the saved arguments.
                        if (newState.equals(s)) {
                            return entry;
                        } else {
                            Object backStackEntry = navigatorState.state().createEntry(newState, newState.withArguments(savedState.arguments()));
                            return backStackEntry;
                        }
                    }
                }
                return null;
            case 25:
                final ReceiveContentNode node = (ReceiveContentNode) target;
                final ContentTransfer session = (ContentTransfer) arg;
                return ReceiveContentNode.g(node, session);
            case 1:
                final DrawBlockNode drawNode = (DrawBlockNode)target;
                final Base2 args = (Base2) arg;

                // Runs the node's onDraw content, when set, with the context's canvas and layer.
                final CanvasRef uid = args.context().canvas();

                final ComposableContent content = drawNode.onDraw;
                if(content != null) {
                    content.invoke(uid, (LayerRef) args.context().layer);
                }
                return UnitValue.INSTANCE;

            case 2:
                final StateObserver thiz3 = (StateObserver) target;
                final StateSnapshot snapshot = (StateSnapshot) arg;

                // The observer is updated before onChange sees the snapshot, so the callback reads
                // the new state.
                thiz3.update(snapshot);

                final SingleArgFunction onOpen = thiz3.onChange;
                if(onOpen != null) {
                    onOpen.invoke(snapshot);
                }
                return UnitValue.INSTANCE;

            case 3:
                final ShowcaseDataHolder dataHolder = (ShowcaseDataHolder) target;
                final DNSModel config = (DNSModel) arg;
                // A usable DNS configuration starts a connectivity check in the holder's scope;
                // any other configuration skips the tour at once.
                if(DnsModelChecks.isUsable(config)) {
                    ScopeLauncher.launchIn(dataHolder, new DnsConnectivityCheck(dataHolder, config, null, 0));
                }else {
                    dataHolder.skipTour();
                }
                return UnitValue.INSTANCE;
            case 18:
                final Context context = (Context) target;
                final Bundle record = (Bundle) arg;

                // Builds a fresh controller from the context and restores its state only when a
                // saved bundle is given; a null bundle returns the controller as built.
                final HostController navController = NavFactory.createController(context);
                if(record != null) {
                    // Using the app's class loader lets the nested parcelables be unmarshalled
                    // into the app's own classes.
                    record.setClassLoader(navController.context.getClassLoader());
                }
                final BackStackStore graphNavigator = navController.stateStore;
                final LinkedHashMap navigatorNames = graphNavigator.savedStates;
                if(record != null) {
                    final String labelKey = "android-support-nav:controller:navigatorState";
                    Bundle bundle = null;
                    if(record.containsKey(labelKey)) {
                        bundle = record.getBundle(labelKey);
                        // The key is present but holds no bundle; the error call is followed by
                        // throw null, so restoring stops with an exception.
                        if(bundle == null) {
                            BundleErrors.missingKey(labelKey);
                            throw null;
                        }
                    }
                    graphNavigator.navigatorState = bundle;
                    // Back-stack bundles are copied into an array; an absent key leaves null.
                    graphNavigator.backStackBundles = record.containsKey("android-support-nav:controller:backStack") ? (Bundle[])BundleLists.parcelables("android-support-nav:controller:backStack", record).toArray(new Bundle[0]) : null;
                    // Named saved states are cleared first, so restored names replace earlier ones
                    // instead of merging with them.
                    navigatorNames.clear();
                    final String idKey = "android-support-nav:controller:backStackDestIds";
                    final String nameKey = "android-support-nav:controller:backStackIds";

                    if(record.containsKey(idKey) && record.containsKey(nameKey)) {
                        final int[] backStackDestIds = record.getIntArray(idKey);
                        if (backStackDestIds == null) {
                            BundleErrors.missingKey(idKey);
                            throw null;
                        } else {
                            final List backStackIds = record.getStringArrayList(nameKey);
                            if (backStackIds != null) {
                                String previousName = "";
                                int i = 0;

                                // Destination ids and names are paired by position: ids [5, 9]
                                // with names ["home", previousName] map 5 to "home" and 9 to null.
                                for (int id : backStackDestIds) {
                                    int counter = i++;

                                    Integer key = id;
                                    String value = null;

                                    if(!RuntimeChecks.areEqual(backStackIds.get(counter), previousName)) {
                                        value = (String) backStackIds.get(counter);
                                    }
                                    graphNavigator.backStackMap.put(key, value);
                                }
                            } else {
                                BundleErrors.missingKey(nameKey);
                                throw null;
                            }
                        }
                    }
                    // restore the navigator back stack
                    final String backStackKeyPrefix = "android-support-nav:controller:backStackStates";

                    // Each listed name has its own key, built by appending ':' and the name; names
                    // without such a key are skipped.
                    if(record.containsKey(backStackKeyPrefix)) {
                        final List<String> backStackNames = record.getStringArrayList(backStackKeyPrefix);
                        if(backStackNames == null) {
                            BundleErrors.missingKey(backStackKeyPrefix);
                            throw null;
                        } else {
                            for (String name : backStackNames) {
                                if(record.containsKey("android-support-nav:controller:backStackStates:" + name)) {
                                    List bundles = BundleLists.parcelables("android-support-nav:controller:backStackStates:" + name, record);
                                    // Each saved entry bundle becomes an EntryState, kept in list
                                    // order in a queue sized to the list.
                                    final ArrayQueue destination = new ArrayQueue(bundles.size());
                                    for (Object o2 : bundles) {
                                        destination.addLast(new EntryState((Bundle) o2));
                                    }
                                    navigatorNames.put(name, destination);
                                }
                            }
                        }
                    }
                }

                if(record != null) {
                    final String key = "android-support-nav:controller:deepLinkHandled";
                    final boolean false1 = false;
                    // Reading the key with both defaults tells a stored false from a missing key:
                    // stored true gives true on the first read, stored false gives false on both
                    // reads, and a missing key gives false then true, leaving boxed null and the
                    // flag false.
                    boolean deepLinkHandled = record.getBoolean(key, false1);
                    final boolean true1 = true;
                    Boolean boxed = null;

                    if(deepLinkHandled || !record.getBoolean(key, true1)) {
                        boxed = Boolean.valueOf(deepLinkHandled);
                    }
                    deepLinkHandled = false;
                    if(boxed != null) {
                        deepLinkHandled = boxed.booleanValue();
                    }
                    navController.deepLinkHandled = deepLinkHandled;
                }
                return navController;
        }

        switch(switchId) {
            case 23:
                final DensityScope density = (DensityScope) arg;
                return PagerMeasureKt.e((List)target, density);
            case 27:
                final ComposeRunner runner = (ComposeRunner) target;
                final Throwable cause = (Throwable) arg;
                // Runs when the recomposer's effect job completes; cause, possibly null, becomes
                // the cancellation's cause.
                CancellationException cancellation = Cancellations.create("Recomposer effect job completed", cause);
                ContinuationRef toResume = null;
                // Every change to the runner's job, state and continuation in this branch happens
                // under stateLock.
                synchronized (runner.stateLock) {
                    JobRef job = runner.runnerJob;
                    if(job != null) {
                        ColorState runnerState = runner.state;
                        runnerState.setState(null, RunnerState.ShuttingDown);
                        // A runner that isn't closed cancels its job; a closed one instead hands
                        // back its pending work continuation to resume.
                        if(!runner.closed) {
                            job.cancel(cancellation);
                        } else {
                            toResume = runner.workContinuation;
                        }
                        runner.workContinuation = null;
                        // The completion handler is registered after the state change and receives
                        // the runner and the original cause.
                        job.invokeOnCompletion(new PairLambda(19, runner, cause));
                    } else {
                        // Without a job the runner goes straight to ShutDown and records the
                        // cancellation as its close cause.
                        runner.closeCause = cancellation;
                        ColorState runnerState = runner.state;
                        runnerState.setState(null, RunnerState.ShutDown);
                    }
                }
                // Resuming happens outside the lock, so code run by the continuation never
                // executes while stateLock is held.
                if(toResume != null) {
                    toResume.resumeWith(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 6:
                final InputSessionOwner graph = (InputSessionOwner) target;
                final InputSession state = (InputSession) arg;
                // The connection is cleared after closing, so a repeated call for the same session
                // does not close it again.
                final InputConnection connection = state.connection;
                if(connection != null) {
                    connection.closeConnection();
                    state.connection = null;
                }
                final ObjectVector restored = graph.sessions;
                final Object[] items = restored.items;
                int size = restored.size;
                int i = 0;
                // Linear search for the session by equality; i ends as -1 when absent, and only
                // the first match is removed.
                while(true) {
                    if(i >= size) {
                        i = -1;
                        break;
                    } else {
                        final SessionRef owner = (SessionRef) items[i];
                        if(RuntimeChecks.areEqual(owner, state)) {
                            break;
                        }
                        ++i;
                    }
                }
                if(i >= 0) {
                    restored.removeAt(i);
                }
                // onEmpty runs whenever the vector is empty afterwards, including when the session
                // was not in it.
                if(restored.size == 0) {
                    graph.onEmpty.invoke();
                }
                return UnitValue.INSTANCE;
            case 0:
                final ValueReceiver flow = (PendingContinuation) target;
                UnitValue param2 = UnitValue.INSTANCE;
                // StartSignal.FIRED is a static flag, so across all instances only the first call
                // to reach it delivers; later calls just return UnitValue.
                if(StartSignal.FIRED.compareAndSet(false, true)) {
                    flow.deliver(param2);
                }
                return param2;

            case 21:
                ErrorReporter thiz2 = (ErrorReporter) target;
                ErrorSet errors = (ErrorSet) arg;
                thiz2.report(errors);
                // Returns true every time, after handing the errors to the reporter.
                return true;

            case 24:
                final TouchHandler detector = (TouchHandler) target;
                final MotionEvent event = (MotionEvent) arg;
                ((MotionCallback) detector.listener()).invoke(event);
                return UnitValue.INSTANCE;

            case 4:
                final SharedDnsClient client = (SharedDnsClient) target;
                final UpdateInfo info = (UpdateInfo) arg;
                ColorState stateFlow = client.appScope;
                UpdateEvent eventUpdate = null;

                // Availability 2 with a pending intent publishes UpdateAvailable; availability 3
                // publishes UpdateInProgress; anything else, including 2 without an intent,
                // publishes NoUpdate.
                if(info.availability == 2) {
                    byte initBits = 0;

                    initBits = (byte) (initBits | 1);
                    initBits = (byte) (initBits | 2);
                    if(initBits != 3) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if((initBits & 1) ==0) {
                            stringBuilder.append(" appUpdateType");
                        }
                        if((initBits & 2) == 0) {
                            stringBuilder.append(" allowAssetPackDeletion");
                        }
                        Errors.illegalState("Missing required properties:" + stringBuilder.toString());
                        return null;
                    }
                    PendingIntent intent = info.pendingIntent;
                    if(intent != null) {
                        eventUpdate = new UpdateAvailable(info);
                        // getClass() serves only as a null check on stateFlow, throwing
                        // NullPointerException when it is null.
                        stateFlow.getClass();
                        stateFlow.setState(null, eventUpdate);
                        return UnitValue.INSTANCE;
                    }
                }
                UpdateEvent downloadEvent;
                if (info.availability == 3) {
                    downloadEvent = new UpdateInProgress(info);
                } else {
                    downloadEvent = NoUpdate.INSTANCE;
                }

                stateFlow.getClass();
                stateFlow.setState(null, downloadEvent);
                return UnitValue.INSTANCE;
        }

        // Reached for any switchId matched by neither switch; getClass() rejects a null callback
        // with NullPointerException before it is stored on the handler.
        final BiometricHandler biometricHandler = (BiometricHandler) target;
        final BiometricCallback bio = (BiometricCallback) arg;

        bio.getClass();
        biometricHandler.callback = bio;
        return UnitValue.INSTANCE;
    }
}
