/*
 * Packs one of many small deferred actions into a single cd1 object. The mode field picks the
 * branch that invoke runs, and param1 and param2 hold that branch's two inputs, cast to whatever
 * types it expects. Most branches forward to a library or helper call. A few do their own work:
 * merging a settings record and adjusting stream counters, walking a node chain to fill a
 * configuration, trimming an entry list, scanning a grouped slot table, dropping a shared network
 * callback, or opening a settings screen with fallbacks. Mode 0 queues a mode 1 action, so those
 * two run in that order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import website.techalbania.generaldns.R;

public final class DispatchingAction implements cd1 {
    /**
     * Selects the branch in invoke. Values 0 to 23 each have their own case, and any other value
     * falls to the default case.
     */
    public final int mode;
    /**
     * Input for the selected branch. Its type is checked only by the casts inside invoke, so
     * pairing the wrong mode and objects fails with ClassCastException when invoked, not when
     * built.
     */
    public final Object param1;
    public final Object param2;

    public DispatchingAction(int i, Object param1, Object param2) {
        this.mode = i;
        this.param1 = param1;
        this.param2 = param2;
    }

    public DispatchingAction(en2 owner, zm2 entry, boolean flag) {
        this.mode = 8;
        this.param1 = owner;
        this.param2 = entry;
    }

    /**
     * Runs under the ww3.b lock so the removal and the emptiness check happen together. Only when
     * the last listener leaves is ww3.a unregistered from the ConnectivityManager and ww3.f, ww3.d
     * and ww3.e reset, so nothing from the old registration stays in those fields.
     */
    private final Object unregisterSharedCallback() {
        jp1 listener = (jp1) this.param1;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.param2;
        synchronized (ww3.b) {
            Map listeners = ww3.c;
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                wb2.f().b(ow4.a, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(ww3.a);
                ww3.f = null;
                ww3.d = null;
                ww3.e = false;
            }
        }
        return ul4.a;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Only mode 0 fills this. It stays null when delta is zero or connection.l is empty, which
        // skips the stream adjustment loop.
        bm1[] streams = null;
        switch (mode) {
            case 0: {
                r1 reader = (r1) this.param1;
                ku3 incoming = (ku3) this.param2;
                jf3 settingsRef = new jf3();
                ul1 connection = (ul1) reader.l;
                long delta;
                // Takes connection.G outside the connection monitor. The merge and the store into
                // connection.B happen under both locks, but the write on G happens after the inner
                // monitor is released.
                synchronized (connection.G) {
                    synchronized (connection) {
                        ku3 previous = connection.B;
                        ku3 merged = new ku3();
                        previous.getClass();
                        // Copies each of the 10 positions flagged in previous, then the next loop
                        // copies those flagged in incoming. Incoming therefore wins where both
                        // hold a value, and previous values survive elsewhere.
                        for (int bit = 0; bit < 10; bit++) {
                            if ((1 << bit & previous.a) != 0) {
                                merged.b(bit, previous.b[bit]);
                            }
                        }
                        for (int bit = 0; bit < 10; bit++) {
                            if ((1 << bit & incoming.a) != 0) {
                                merged.b(bit, incoming.b[bit]);
                            }
                        }
                        settingsRef.k = merged;
                        // Example: if merged.a() is 131071 and previous.a() is 65535, delta is
                        // 65536 and each snapshotted stream's o grows by that much. The long cast
                        // keeps the subtraction in long arithmetic.
                        delta = (long) merged.a() - previous.a();
                        if (delta != 0L && !connection.l.isEmpty()) {
                            // Snapshots the streams into an array so they can be adjusted after
                            // both locks are released.
                            streams = (bm1[]) connection.l.values().toArray(new bm1[0]);
                        }
                        ku3 applied = (ku3) settingsRef.k;
                        applied.getClass();
                        connection.B = applied;
                        // Queues a mode 1 action on connection.t, named from connection.m, after
                        // connection.B already holds the merged settings.
                        cb4.b(connection.t, connection.m + " onSettings", new DispatchingAction(1, connection, settingsRef));
                    }
                    try {
                        connection.G.f((ku3) settingsRef.k);
                    } catch (IOException e) {
                        u11 errorCode = u11.PROTOCOL_ERROR;
                        connection.f(errorCode, errorCode, e);
                    }
                }
                if (streams != null) {
                    for (bm1 stream : streams) {
                        // Each stream is updated under its own monitor. Waiters are woken only
                        // when delta is positive.
                        synchronized (stream) {
                            stream.o += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return ul4.a;
            }
            case 1: {
                ul1 connection = (ul1) this.param1;
                jf3 settingsRef = (jf3) this.param2;
                // Hands the merged settings stored in settingsRef by the mode 0 action to
                // connection.k.
                connection.k.a(connection, (ku3) settingsRef.k);
                return ul4.a;
            }
            case 2: {
                k42 layoutNode = (k42) this.param1;
                jf3 configRef = (jf3) this.param2;
                // configRef.k holds the configuration being filled, and it may be replaced while
                // nodes are visited.
                oq2 nodes = layoutNode.P;
                // Walk the semantics nodes (kind bit 8) from the tail upwards
                if ((nodes.f.getAggregateChildKindSet$ui() & 8) != 0) {
                    for (ji2 node = nodes.e; node != null; node = node.getParent$ui()) {
                        if ((node.getKindSet$ui() & 8) != 0) {
                            ji2 current = node;
                            hm2 pending = null;
                            // Depth-first walk of the delegate tree below node. pending serves as
                            // an explicit stack and is created only when a delegate has more than
                            // one matching child.
                            while (current != null) {
                                if (current instanceof nr3) {
                                    nr3 semanticsNode = (nr3) current;
                                    // A node that clears descendant semantics swaps in a fresh lr3
                                    // with n set, so what was applied before it no longer sits in
                                    // configRef.k.
                                    if (semanticsNode.getShouldClearDescendantSemantics()) {
                                        lr3 config = new lr3();
                                        configRef.k = config;
                                        config.n = true;
                                    }
                                    // Merging is flagged on whichever configuration configRef.k
                                    // holds now, which may be the fresh one just created.
                                    if (semanticsNode.getShouldMergeDescendantSemantics()) {
                                        ((lr3) configRef.k).m = true;
                                    }
                                    semanticsNode.applySemantics((wr3) configRef.k);
                                } else if ((current.getKindSet$ui() & 8) != 0 && current instanceof yo0) {
                                    ji2 child = ((yo0) current).getDelegate$ui();
                                    int count = 0;
                                    for (; child != null; child = child.getChild$ui()) {
                                        if ((child.getKindSet$ui() & 8) != 0) {
                                            // The first matching child becomes current and is
                                            // processed next without touching the stack. From the
                                            // second match on, current and each further child go
                                            // onto pending. Example: three matching children push
                                            // the first, second and third.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new hm2(new ji2[16], 0);
                                                }
                                                if (current != null) {
                                                    pending.c(current);
                                                    current = null;
                                                }
                                                pending.c(child);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop revisits current directly.
                                    // Otherwise the next node comes from pending through vm0.A.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = vm0.A(pending);
                            }
                        }
                    }
                }
                return ul4.a;
            }
            case 3:
                return LazyGridItemProviderKt.b((yp0) this.param1, (LazyGridState) this.param2);
            case 4:
                return LazyLayoutPagerKt.c((yp0) this.param1, (PagerState) this.param2);
            case 5:
                return LazySaveableStateHolderKt.a((hn3) this.param1, (en3) this.param2);
            case 6:
                return LazyStaggeredGridItemProviderKt.a((yp0) this.param1, (LazyStaggeredGridState) this.param2);
            case 7: {
                gx3 sheetState = (gx3) this.param1;
                nh0 scope = (nh0) this.param2;
                if ((Boolean) sheetState.d.d.invoke(hx3.PartiallyExpanded)) {
                    // Launches zm(sheetState, null, 11) on scope only when sheetState.d.d accepts
                    // PartiallyExpanded. TRUE is returned either way.
                    zy4.y(scope, null, null, new zm(sheetState, null, 11), 3);
                }
                return Boolean.TRUE;
            }
            case 8: {
                en2 owner = (en2) this.param1;
                zm2 target = (zm2) this.param2;
                // The read and the rewrite of the list happen under one hold of owner.a. If ts1.l
                // matches no entry to target, every entry is kept.
                synchronized (owner.a) {
                    b64 backStack = owner.b;
                    Iterable entries = (Iterable) backStack.getValue();
                    ArrayList kept = new ArrayList();
                    // Keep the entries up to, but not including, the target
                    for (Object entry : entries) {
                        if (ts1.l((zm2) entry, target)) {
                            break;
                        }
                        kept.add(entry);
                    }
                    backStack.m(null, kept);
                }
                return ul4.a;
            }
            case 9: {
                in1 holder = (in1) this.param1;
                me3 callback = (me3) this.param2;
                // The callback runs only when the value read through holder.l's get is 0.
                if (((ok) holder.l).get() == 0) {
                    callback.invoke();
                }
                return ul4.a;
            }
            case 10: {
                ob0 target = (ob0) this.param1;
                t2 action = (t2) this.param2;
                // target.a(0) runs before action, so the action runs after that call has
                // completed.
                target.a(0);
                action.invoke();
                return ul4.a;
            }
            case 11: {
                ca0 holder = (ca0) this.param1;
                // Stores the rd1 from param2 as holder.d.
                holder.d = (rd1) this.param2;
                return ul4.a;
            }
            case 12: {
                zl2 set = (zl2) this.param1;
                fb0 consumer = (fb0) this.param2;
                // Scans the table in groups of eight slots, with one metadata byte per slot packed
                // into each long. A slot whose byte is below 128 has its element passed to
                // consumer.z.
                Object[] elements = set.b;
                long[] metadata = set.a;
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // -9187201950435737472L equals 0x8080808080808080L, so the test is false
                        // only when every byte has bit 7 set and bit 6 clear. Such groups hold no
                        // selected slot and are skipped whole.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 7 for the last group and 8 for the others. With metadata of
                            // length 3, lastIndex is 1, so group 0 scans elements 0 to 7 and group
                            // 1 scans elements 8 to 14.
                            int slots = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((0xffL & word) < 128L) {
                                    consumer.z(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // A short scan means the last group was just handled, so the loop
                            // ends.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return ul4.a;
            }
            case 13:
                return SelectableTextAnnotatedStringNode.g((jf3) this.param1, (SelectableTextAnnotatedStringNode) this.param2);
            case 14:
                return SelectionManager_androidKt.f((SelectionManager) this.param1, (em2) this.param2);
            case 15:
                return unregisterSharedCallback();
            case 16:
                return ((np_2) this.param1).invoke((WorkDatabase) this.param2);
            case 17:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) this.param1, (em2) this.param2);
            case 18: {
                ((nd1) this.param1).invoke((iv0) this.param2);
                return ul4.a;
            }
            case 19: {
                Context context = (Context) this.param2;
                ul4 unit = ul4.a;
                Object frame;
                try {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the screen start from
                    // a context that may not be an activity.
                    context.startActivity(new Intent("android.net.vpn.SETTINGS").addFlags(268435456));
                    frame = unit;
                } catch (Throwable th) {
                    frame = new rj3(th);
                }
                // When sj3.a returns non-null for the recorded result, the second intent action is
                // tried. If that also yields non-null, a long toast with the fallback string is
                // shown instead.
                if (sj3.a(frame) != null) {
                    try {
                        context.startActivity(new Intent("android.settings.VPN_SETTINGS").addFlags(268435456));
                        frame = unit;
                    } catch (Throwable th2) {
                        frame = new rj3(th2);
                    }
                    if (sj3.a(frame) != null) {
                        String r = DataStoreEditor.r(context, R.string.dns_settings_vpn_settings_fallback_toast);
                        r.getClass();
                        Toast.makeText(context, r, 1).show();
                    }
                }
                // Returns unit whether or not any screen opened.
                return unit;
            }
            case 20: {
                y54 value = (y54) this.param1;
                y54 limit = (y54) this.param2;
                // Passes the current value, 0 and the current limit to tu.H. Both states are read
                // on each call.
                return tu.H(((Number) value.getValue()).floatValue(), 0.0F, ((Number) limit.getValue()).floatValue());
            }
            case 21:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.param1, (OutputTransformation) this.param2);
            case 22:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.param1, (CodepointTransformation) this.param2);
            case 23: {
                Set names = (Set) this.param1;
                y54 query = (em2) this.param2;
                Iterable items = (Iterable) names;
                ArrayList matches = new ArrayList();
                for (Object item : items) {
                    String name = (String) item;
                    // An item is kept when c74.i0 holds for the query or c74.a0 matches the name
                    // against the query with the flag true. The query is read again for each item.
                    if (!c74.i0((String) query.getValue()) && !c74.a0(name, (String) query.getValue(), true)) {
                        continue;
                    }
                    matches.add(item);
                }
                return matches;
            }
            default: {
                ((nd1) this.param1).invoke(((ServerStyle) this.param2).d().a);
                return ul4.a;
            }
        }
    }
}
