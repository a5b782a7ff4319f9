/*
 * Packs many small deferred actions into one callback type. The kind code chosen at construction
 * picks a branch of invoke(), and first, second and third hold that branch's three inputs, which
 * are cast back to the expected types only when invoke() runs. The branches cover share sheets,
 * launching or locating other apps, opening settings, removing network callbacks, coroutine
 * launches, swapping composer state, caching layer shapes and paging, while several only forward
 * to Compose helper functions. Instances share no state; each call reads its own three references
 * and whatever state objects they point to.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import website.techalbania.generaldns.R;

public final class LambdaDispatcher2 implements ActionCallback2 {
    /**
     * Selects the branch of invoke(); the values 0 to 28 each have their own case, and any other
     * value falls to the default TextLinkScope call.
     */
    public final int kind;
    /**
     * The three payload slots are untyped, and each case casts them to its own types, so a kind
     * paired with the wrong payload fails with ClassCastException only when invoke() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the network cleanup action (kind 22); the connectivity manager and both callbacks are
     * kept, but scope is not stored.
     */
    public LambdaDispatcher2(NetworkScope scope, ConnectivityManager cm, NetworkStateCallback wifiCb, NetworkStateCallback cellCb) {
        this.kind = 22; this.first = cm; this.second = wifiCb; this.third = cellCb;
    }

    /**
     * General constructor; the caller must pass objects whose types match the casts in the case
     * for kind.
     */
    public LambdaDispatcher2(Object first, Object second, Object third, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third;
    }

    /**
     * Builds the composer-swap action (kind 10); flags is accepted but not stored.
     */
    public LambdaDispatcher2(ComposerImpl composer, ComposerValue valueSlot, ComposerKey fallback, ComposerFlags flags) {this.kind = 10; this.first = composer; this.second = valueSlot; this.third = fallback;}

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Releasable handle = (Releasable) first;
                CounterHolder holder = (CounterHolder) second;
                ScanRequest request = (ScanRequest) third;
                // Release runs unconditionally; only the counter change depends on the kind.
                handle.release();
                AtomicInteger counter = (AtomicCounter) holder.count;
                int typeTag = request.kind;
                int current;
                // decrement only while the counter's high bits still carry this request's kind
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xF) == typeTag ? current - 1 : current));
                return Unit.INSTANCE;
            }
            case 1: {
                MutatorState state = (MutatorState) first;
                CoroutineScope scope = (CoroutineScope) second;
                SettableState flag = (SettableState) third;
                // The coroutine is launched and the flag cleared only while the mutator state is
                // active; otherwise this action does nothing.
                if (state.isActive()) {
                    CoroutineUtils.launch(scope, null, null, new CoroutineWork(state, null, 0), 3);
                    flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ContentColor contentColor = (ContentColor) first;
                ActionCallback2 primary = (ActionCallback2) second;
                ActionCallback2 fallback = (ActionCallback2) third;
                contentColor.perform(0);
                // The callbacks run in order, primary first, so if primary throws, fallback is
                // skipped.
                primary.invoke();
                fallback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ContentColor contentColor = (ContentColor) first;
                Context context = (Context) second;
                String shareText = (String) third;
                contentColor.perform(0);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                shareIntent.setType("text/plain");
                // Wrapping the intent in a chooser makes the system show its app picker, titled
                // with the about_share_via string, instead of going to a default handler.
                context.startActivity(Intent.createChooser(shareIntent, DataStoreEditor.getString(context, R.string.about_share_via)));
                return Unit.INSTANCE;
            }
            case 4: {
                BringIntoViewResponderNode node = (BringIntoViewResponderNode) first;
                // Cases 4, 5, 6, 17 and 18 and the default only forward their three slots to
                // Compose helper functions and return whatever those return.
                return BringIntoViewResponderNode.c(node, (ContextMenuRequest) second, (ActionCallback2) third);
            }
            case 5:
                return CommonContextMenuAreaKt.c((CoroutineScope) first, (SettableState) second, (TextFieldSelectionManager) third);
            case 6:
                return CommonContextMenuAreaKt.i((CoroutineScope) first, (SettableState) second, (TextFieldSelectionState) third);
            case 7: {
                ModifierHolder holder = (ModifierHolder) first;
                ItemsProvider provider = (ItemsProvider) second;
                MeasureOwner owner = (MeasureOwner) third;
                GraphicsLayerNodeKt layer = holder.layerNode;
                // Throws NullPointerException early if the holder has no layer node.
                layer.getClass();
                List items = provider.getItems();
                // The provider's items are read fresh on each call and laid out under the owner's
                // measured constraints.
                return layer.layout(owner.measureInfo.constraints, items);
            }
            case 8: {
                Context ctx = (Context) first;
                SettableState notFound = (SettableState) second;
                State callback = (SettableState) third;
                try {
                    // Asks the package manager for a launch intent for the hard-coded package; a
                    // null intent is reported through the notFound state instead of an exception.
                    Intent launch = ctx.getPackageManager().getLaunchIntentForPackage("website.techalbania.mynetworkip");
                    if (launch != null) ctx.startActivity(launch);
                    else notFound.setValue(Boolean.TRUE);
                } catch (ActivityNotFoundException e) { ((ActionCallback2) callback.getValue()).invoke(); } catch (Exception e) { ((ActionCallback2) callback.getValue()).invoke(); }
                return Unit.INSTANCE;
            }
            case 9: {
                ContentColor contentColor = (ContentColor) first;
                SettableState urlHolder = (SettableState) second;
                SettableState dialogOpen = (SettableState) third;
                contentColor.perform(0);
                // Clears the stored URL to an empty string and closes the dialog, so a reopened
                // dialog starts blank.
                urlHolder.setValue("");
                dialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl) first;
                ComposerValue newState = (ComposerValue) second;
                ComposerKey savedCursor = (ComposerKey) third;
                // Puts the composer into a detached state for applyChanges: the saved value
                // becomes newState, group offsets and writer are cleared and the current group
                // becomes savedCursor. Each nested try/finally restores exactly what it replaced,
                // in reverse order, so an exception from applyChanges still leaves the composer as
                // it was.
                ComposerStack stack = composer.stack;
                ComposerValue previous = stack.saved;
                try {
                    stack.saved = newState;
                    ComposerKey prevGroup = composer.currentGroup;
                    int[] prevOffsets = composer.groupOffsets;
                    ComposerWriter prevWriter = composer.writer;
                    composer.groupOffsets = null;
                    composer.writer = null;
                    try {
                        composer.currentGroup = savedCursor;
                        boolean wasPausing = stack.paused;
                        try {
                            // Pausing is forced off only while applyChanges runs, then set back to
                            // its earlier value.
                            stack.paused = false;
                            composer.applyChanges(null, null);
                        } finally {
                            stack.paused = wasPausing;
                        }
                    } finally {
                        composer.currentGroup = prevGroup;
                        composer.groupOffsets = prevOffsets;
                        composer.writer = prevWriter;
                    }
                    return Unit.INSTANCE;
                } finally {
                    stack.saved = previous;
                }
            }
            case 11: {
                ProgressState state = (ProgressState) first;
                ActionCallback2 dismiss = (ActionCallback2) second;
                ActionCallback2 confirm = (ActionCallback2) third;
                // Items that isEmpty reports as empty lead to dismiss, anything else to confirm,
                // so exactly one of the two callbacks runs.
                if (StringUtils.isEmpty(state.items)) dismiss.invoke();
                else confirm.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                ContentColor contentColor = (ContentColor) first;
                Context context = (Context) second;
                SpeedTestResult r = (SpeedTestResult) third;
                // Builds the share text from the result fields. Example: server A with download 50
                // Mbps yields the heading text, a blank line, "---- A ----", then "Download: 50
                // Mbps" and one labelled line each for Upload, Ping, Jitter and Location in that
                // order.
                StringBuilder sb = new StringBuilder(ComposeNodeUpdater.prefixed("\n", DataStoreEditor.getString(context, R.string.speed_test_result)));
                sb.append("\n\n---- " + r.server + " ----");
                sb.append("\nDownload: ".concat(r.download));
                sb.append("\nUpload: ".concat(r.upload));
                sb.append("\nPing: ".concat(r.ping));
                sb.append("\nJitter: ".concat(r.jitter));
                sb.append("\nLocation: ".concat(r.location));
                String shareBody = sb.toString();
                // perform(0) runs after the text is built but before the share sheet starts.
                contentColor.perform(0);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                shareIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(shareIntent, DataStoreEditor.getString(context, R.string.speed_test_result)));
                return Unit.INSTANCE;
            }
            case 13: {
                PagerPage page = (PagerPage) first;
                State limit = (SettableState) second;
                State loaded = (SettableState) third;
                // Returns a Boolean that is true only when the limit state is false, the page's
                // current value is Concealed and the loaded state is true; the checks
                // short-circuit in that order.
                return !((Boolean) limit.getValue()).booleanValue() && page.state.getCurrentValue() == PageVisibility.Concealed && ((Boolean) loaded.getValue()).booleanValue();
            }
            case 14: {
                ContentColor contentColor = (ContentColor) first;
                ShowcaseDataHolder holder = (ShowcaseDataHolder) second;
                Context context = (Context) third;
                contentColor.perform(0);
                // retry() on the holder runs before any settings screen is opened.
                holder.retry();
                context.getClass();
                // try the app details page, then battery optimisation settings, else the general settings screen
                Intent[] intents = {new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + context.getPackageName())), new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")};
                for (android.content.Intent intent : (List<Intent>) ColorSpaceMatcher.asList(intents)) {
                    // Each candidate gets the same flag before resolveActivity is checked; the
                    // first intent that resolves is started and the action returns at once.
                    intent.addFlags(268435456);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return Unit.INSTANCE;
                    }
                }
                // If neither candidate resolves, the general settings screen is started without
                // checking that it resolves.
                context.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                return Unit.INSTANCE;
            }
            case 15: {
                RestoreResult result = (RestoreResult) first;
                ConnectivityManager cm = (ConnectivityManager) second;
                NetworkCallbackEntry cb = (NetworkCallbackEntry) third;
                // Unregisters only when the result says a callback was registered, so a callback
                // that was never registered is not passed to the manager.
                if (result.registered) {
                    LogUtils.getLogger().log(LogTags.TAG, "NetworkRequestConstraintController unregister callback");
                    cm.unregisterNetworkCallback(cb);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                SingleArgFunction handler = (SingleArgFunction) first;
                ContentColor scope = (ContentColor) second;
                ((SettableState) third).setValue("");
                handler.invoke(null);
                scope.perform(0);
                return Unit.INSTANCE;
            }
            case 17:
                return LazyLayoutPagerKt.e((SettableState) first, (SettableState) second, (ActionCallback2) third);
            case 18:
                return LazyListItemProviderKt.b((ListItemsProvider) first, (LazyListState) second, (LazyItemScopeImpl) third);
            case 19: {
                Function2 builder = (Function2) first;
                ScopeHolder holder = (ScopeHolder) second;
                ItemKey id = (ItemKey) third;
                PlacementScopeImpl scope = (PlacementScopeImpl) holder.scope;
                // The cache map is created on first use and stored on the scope, so later calls
                // with any id share it.
                ObjectMap cache = scope.cache;
                if (cache == null) {
                    cache = new ObjectMap();
                    scope.cache = cache;
                }
                Object cached = cache.get(id);
                if (cached == null) {
                    cached = new ScopeItem(scope);
                    cache.put(id, cached);
                }
                ((ScopeItem) cached).valid = false;
                builder.invoke(cached, id);
                return Unit.INSTANCE;
            }
            case 20: {
                FormState outer = (FormState) first;
                CoroutineScope scope = (CoroutineScope) second;
                FormState inner = (FormState) third;
                // Launches the expand work only when the expansion transition for Expanded returns
                // true; the branch returns Boolean.TRUE either way.
                boolean open = (Boolean) outer.expansion.transition.invoke(ExpansionState.Expanded);
                if (open) CoroutineUtils.launch(scope, null, null, new ExpandAction(inner, null, 10), 3);
                return Boolean.TRUE;
            }
            case 21: {
                ContentColor contentColor = (ContentColor) first;
                Context context = (Context) second;
                ActionCallback2 onDone = (ActionCallback2) third;
                contentColor.perform(0);
                // Tries the market: URI first; if no activity handles it, falls back to the https
                // store page for the same package.
                String pkg = "website.techalbania.mynetworkip";
                context.getClass();
                Intent view = new Intent("android.intent.action.VIEW");
                view.setData(Uri.parse("market://details?id=".concat(pkg)));
                view.addFlags(268435456);
                try {
                    context.startActivity(view);
                } catch (ActivityNotFoundException e) {
                    Intent web = new Intent("android.intent.action.VIEW");
                    web.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(pkg)));
                    web.addFlags(268435456);
                    context.startActivity(web);
                }
                // onDone runs after either launch succeeds; if the web fallback also throws, the
                // exception propagates and onDone is skipped.
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                ConnectivityManager cm = (ConnectivityManager) first;
                NetworkStateCallback wifiCb = (NetworkStateCallback) second;
                NetworkStateCallback cellCb = (NetworkStateCallback) third;
                // Each unregister has its own catch, so a failure on the Wi-Fi callback still lets
                // the cellular callback be removed.
                try { cm.unregisterNetworkCallback(wifiCb); } catch (Throwable ignored) { }
                try { cm.unregisterNetworkCallback(cellCb); } catch (Throwable ignored) { }
                return Unit.INSTANCE;
            }
            case 23: {
                SingleArgFunction block = (SingleArgFunction) first;
                ContentHolder holder = (ContentHolder) second;
                RestoreResult result = (RestoreResult) third;
                // re-run the layer block and refresh the cached shape, clip and outline bounds when they change
                GraphicsLayerState scratch = ContentHolder.scratch;
                block.invoke(scratch);
                // The comparisons are made against the shape, clip and bounds cached on the holder
                // by the previous run.
                Shape previousShape = holder.lastShape;
                Shape newShape = scratch.shape;
                boolean shapeChanged = !ColorSpaceMatcher.matches(previousShape, newShape);
                boolean clipChanged = holder.lastClip != scratch.clip;
                // The outline is computed on every run and stored in the scratch colorFilter
                // field, even when nothing changed.
                OutlineResult outline = newShape.createOutline_Pq9zytI(scratch.infiniteSize, scratch.layoutDirection, scratch.density);
                scratch.colorFilter = outline;
                BoundsRect newBounds = outline != null ? outline.getRect() : null;
                boolean boundsChanged = !ColorSpaceMatcher.matches(holder.lastBounds, newBounds);
                // The result flag reports only whether the outline bounds changed, not shape or
                // clip changes.
                result.registered = boundsChanged;
                if (shapeChanged || clipChanged || boundsChanged) {
                    Shape sharedShape = scratch.shape;
                    holder.lastShape = sharedShape;
                    holder.lastClip = scratch.clip;
                    OutlineResult resolved = scratch.colorFilter;
                    // A missing outline or rect is stored as EMPTY_BOUNDS rather than null.
                    BoundsRect rect = BoundsRect.EMPTY_BOUNDS;
                    if (resolved != null) {
                        BoundsRect r = resolved.getRect();
                        if (r != null) rect = r;
                    }
                    holder.lastBounds = rect;
                    BoundsRect out = BoundsRect.EMPTY_BOUNDS;
                    OutlineResult newOutline = scratch.colorFilter;
                    if (newOutline != null) {
                        BoundsRect r2 = newOutline.getRect();
                        if (r2 != null) {
                            // outlineBounds is a new BoundsRect built through RectUtils.toRect,
                            // kept apart from lastBounds.
                            RectSnapshot snap = RectUtils.toRect(r2);
                            out = new BoundsRect(snap.left, snap.top, snap.right, snap.bottom);
                        }
                    }
                    holder.outlineBounds = out;
                    // Invalidation is skipped on the first run. After that it fires when clipping
                    // changed, or when the shape changed while clipping is on; lastClip already
                    // holds the new clip here.
                    if (holder.initialized && (clipChanged || shapeChanged && holder.lastClip)) {
                        holder.owner.invalidate();
                    }
                }
                // Set after every run whether or not anything changed, so only later changes can
                // invalidate.
                holder.initialized = true;
                return Unit.INSTANCE;
            }
            case 24: {
                ContentColor contentColor = (ContentColor) first;
                Gate gate = (Gate) second;
                ActionCallback2 onLock = (ActionCallback2) third;
                contentColor.perform(0);
                // A ready gate runs onLock; otherwise the gate is reset and onLock is not called.
                if (gate.isReady()) onLock.invoke();
                else gate.reset();
                return Unit.INSTANCE;
            }
            case 25: {
                ItemPosition start = (ItemPosition) first;
                ItemSearcher searcher = (ItemSearcher) second;
                PageSource source = (PageSource) third;
                // With a start position, the searcher is first scrolled by the gap between that
                // position's index and the current offset, and only then are items collected.
                if (start != null) searcher.scrollBy(searcher.indexOf(start) - searcher.offset);
                List collected = ItemsUtils.collectItems(searcher, null, searcher.offset, null);
                PageEntry head = (PageEntry) Lists.firstOrNull(collected);
                // The first collected entry's index becomes the cursor that limits what the source
                // returns; an empty collection gives a null cursor.
                Integer cursor = head != null ? head.index : null;
                List filtered = source.filterFrom(cursor);
                if (cursor != null && !filtered.isEmpty()) {
                    PageEntry tail = (PageEntry) Lists.lastOrNull(filtered);
                    // When there is both a cursor and at least one filtered entry, a new entry
                    // carrying the last filtered entry's pageIndex and the cursor is appended to
                    // Lists.drop(filtered).
                    filtered = Lists.plus(Lists.drop(filtered), ColorSpaceMatcher.listOf(new PageEntry(tail.pageIndex, null, cursor)));
                }
                // Filtered entries come before the collected ones, and the source's remaining()
                // value is returned alongside them.
                return new PageResult(Lists.plus(filtered, collected), source.remaining());
            }
            case 26: {
                ContentColor scope = (ContentColor) first;
                SingleArgFunction callback = (SingleArgFunction) second;
                ItemInfo info = (ItemInfo) third;
                scope.perform(0);
                // Cases 26 and 27 differ only in the payload type handed to the callback; both run
                // perform(0) first.
                callback.invoke(info);
                return Unit.INSTANCE;
            }
            case 27: {
                ContentColor contentColor = (ContentColor) first;
                SingleArgFunction callback = (SingleArgFunction) second;
                ItemState itemState = (ItemState) third;
                contentColor.perform(0);
                callback.invoke(itemState);
                return Unit.INSTANCE;
            }
            case 28: {
                State dnsState = (SettableState) first;
                State ipState = (SettableState) second;
                SettableState flag = (SettableState) third;
                // Short-circuits left to right: a DnsModelWrapper value is enough, then a true
                // ipState, and readFlag is consulted only when both fail.
                return dnsState.getValue() instanceof DnsModelWrapper || ((Boolean) ipState.getValue()).booleanValue() || DnsScreenKt.readFlag(flag);
            }
            default:
                // Any kind not matched above, including negative values, runs the TextLinkScope
                // helper.
                return TextLinkScope.e((TextLinkScope) first, (LinkSpan) second, (LinkPosition) third);
        }
    }
}
