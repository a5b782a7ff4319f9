/*
 * Bundles many unrelated one-argument operations into one function object: the kind fixed at
 * construction picks a branch of invoke, which casts its argument to the type that branch expects
 * and returns a result or Unit. Kinds 13 to 20 run a single SQL statement against the dns_servers
 * table, mapping rows to DNSModel, counting rows, or resetting and de-duplicating flags; kinds 24
 * to 26 build combined animation transitions, with kinds 27 and 28 supplying their offset
 * functions. Every throwable raised by a branch is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import website.techalbania.generaldns.R;
import website.techalbania.generaldns.domain.models.DNSModel;

public final class DnsQueryAction implements SingleArgFunction {
    /**
     * Chosen once in the constructor and read on every invoke, so one instance always performs the
     * same operation; kind 24 creates further instances with kinds 27 and 28.
     */
    public final int kind;

    public DnsQueryAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch covers every branch, so exceptions from database and other calls leave invoke
        // exactly as thrown, including checked ones the interface does not declare.
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    // Kind 0 only casts, so a non-Scope argument throws ClassCastException and
                    // anything else yields Unit with no effect.
                    Scope scope = (Scope) obj;
                    return unit;
                case 1:
                    Receiver receiver = (Receiver) obj;
                    // getClass() serves as a null check; the cast to Gate then requires every
                    // Receiver passed to this kind to be a Gate, otherwise ClassCastException.
                    receiver.getClass();
                    Gate gate = (Gate) receiver;
                    gate.active = false;
                    GraphicsLayerNodeKt.layerOf(gate).invalidate();
                    // Returns Boolean.FALSE rather than Unit, unlike the neighbouring kinds.
                    return Boolean.FALSE;
                case 2:
                    // Kinds 2 and 3 perform the same launch with argument 0.
                    ScopeLauncher.launch((Scope) obj, 0);
                    return unit;
                case 3:
                    ScopeLauncher.launch((Scope) obj, 0);
                    return unit;
                case 4:
                    return ClickableTextKt.a((TextInput) obj);
                case 5:
                    return ComposeInputMethodManager_androidKt.a((View) obj);
                // Only a null check on the Long; its value is not used.
                case 6:
                    ((Long) obj).getClass();
                    return unit;
                case 7:
                    ComposerCompanion composerCompanion = (ComposerCompanion) obj;
                    // Arguments that are not a LayoutNodeFactory count as never deactivated, so
                    // only a deactivated factory triggers the warning, and the warning does not
                    // stop the branch from returning Unit.
                    LayoutNodeFactory layoutNodeFactory = composerCompanion instanceof LayoutNodeFactory ? (LayoutNodeFactory) composerCompanion : null;
                    if (layoutNodeFactory != null && layoutNodeFactory.deactivated) {
                        Diagnostics.warn("Apply is called on deactivated node " + composerCompanion);
                    }
                    return unit;
                case 8:
                    // True for any Candidate that is not a Marker; a null argument also gives true
                    // because instanceof is false for null.
                    return Boolean.valueOf(!(((Candidate) obj) instanceof Marker));
                case 9:
                    // Starts from the view stored under LOCAL_VIEW in the composition locals; the
                    // cast requires that local to hold a ViewHolder.
                    View view = ((ViewHolder) ((StateHolder) obj).getCurrentValue(CompositionLocals.LOCAL_VIEW)).view;
                    // Walk up the view tree until a view carries a ViewModelStoreOwner tag
                    while (view != null) {
                        // The nearest view carrying the tag wins, so a tag on the starting view
                        // hides any on its ancestors; a parent that is not a View, or no parent,
                        // ends the walk and the result is null.
                        Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                        if (tag != null) {
                            return tag;
                        }
                        ViewParent parent = ViewTrees.parentOf(view);
                        view = parent instanceof View ? (View) parent : null;
                    }
                    return null;
                case 10:
                    return CoreTextFieldKt.r((TextInput) obj);
                case 11:
                    return CoreTextFieldKt$CoreTextField$8$1$1$2.a((TextEvent) obj);
                case 12:
                    // Narrows the element: a ContextEntry is returned as is, and any other element
                    // or null gives null.
                    return (ContextEntry) (((CoroutineContextElement) obj) instanceof ContextEntry ? (CoroutineContextElement) obj : null);
                case 13: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // LIMIT 1 caps the result at one model even if several rows have selected=1;
                    // with no ORDER BY, which of them comes first is up to the database.
                    DnsStatement statement = database.prepare("SELECT * FROM dns_servers WHERE selected=1 LIMIT 1");
                    try {
                        // Column indices are looked up by name once, before stepping, so the
                        // mapping below does not depend on the column order that SELECT * returns.
                        int idColumn = CursorUtils.getColumnIndex(statement, "id");
                        int nameColumn = CursorUtils.getColumnIndex(statement, "name");
                        int firstDnsColumn = CursorUtils.getColumnIndex(statement, "firstDNS");
                        int secondDnsColumn = CursorUtils.getColumnIndex(statement, "secondDNS");
                        int firstDnsIpv6Column = CursorUtils.getColumnIndex(statement, "firstDNSiPv6");
                        int secondDnsIpv6Column = CursorUtils.getColumnIndex(statement, "secondDNSiPv6");
                        int latencyColumn = CursorUtils.getColumnIndex(statement, "latency");
                        int portNumberColumn = CursorUtils.getColumnIndex(statement, "portNumber");
                        int selectedColumn = CursorUtils.getColumnIndex(statement, "selected");
                        int favoriteColumn = CursorUtils.getColumnIndex(statement, "favorite");
                        int useCustomPortColumn = CursorUtils.getColumnIndex(statement, "useCustomPort");
                        int useIpv6Column = CursorUtils.getColumnIndex(statement, "useIPv6");
                        int isCustomServerColumn = CursorUtils.getColumnIndex(statement, "isCustomServer");
                        int isRunningBenchmarkColumn = CursorUtils.getColumnIndex(statement, "isRunningBenchmark");
                        int dohUrlColumn = CursorUtils.getColumnIndex(statement, "dohUrl");
                        int dotHostColumn = CursorUtils.getColumnIndex(statement, "dotHost");
                        DNSModel model = null;
                        // A false step means no row matched, and the branch returns null instead
                        // of a model.
                        if (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String name = statement.getText(nameColumn);
                            String firstDns = statement.getText(firstDnsColumn);
                            String secondDns = statement.getText(secondDnsColumn);
                            String firstDnsIpv6 = statement.getText(firstDnsIpv6Column);
                            String secondDnsIpv6 = statement.getText(secondDnsIpv6Column);
                            double latency = statement.getDouble(latencyColumn);
                            // SQL NULL in portNumber becomes a null Integer rather than 0, so a
                            // missing port stays distinguishable from port 0.
                            Integer portNumber = statement.isNull(portNumberColumn) ? null : Integer.valueOf((int) statement.getLong(portNumberColumn));
                            // Flags are stored as integers and any nonzero value reads as true,
                            // e.g. 1 gives true and 0 gives false.
                            boolean selected = ((int) statement.getLong(selectedColumn)) != 0;
                            boolean favorite = ((int) statement.getLong(favoriteColumn)) != 0;
                            boolean useCustomPort = ((int) statement.getLong(useCustomPortColumn)) != 0;
                            boolean useIpv6 = ((int) statement.getLong(useIpv6Column)) != 0;
                            boolean isCustomServer = ((int) statement.getLong(isCustomServerColumn)) != 0;
                            boolean isRunningBenchmark = ((int) statement.getLong(isRunningBenchmarkColumn)) != 0;
                            String dohUrl = statement.getText(dohUrlColumn);
                            String dotHost = statement.getText(dotHostColumn);
                            model = new DNSModel(id, name, firstDns, secondDns, firstDnsIpv6, secondDnsIpv6, latency, portNumber, selected, favorite, useCustomPort, useIpv6, isCustomServer, isRunningBenchmark, dohUrl, dotHost);
                        }
                        return model;
                    } finally {
                        // Closing in finally releases the statement on every exit, including the
                        // return inside try and an exception while reading columns.
                        statement.close();
                    }
                }
                case 14: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // Same mapping as kind 13, but for the first row with favorite = 1.
                    DnsStatement statement = database.prepare("SELECT * FROM dns_servers WHERE favorite = 1 LIMIT 1");
                    try {
                        int idColumn = CursorUtils.getColumnIndex(statement, "id");
                        int nameColumn = CursorUtils.getColumnIndex(statement, "name");
                        int firstDnsColumn = CursorUtils.getColumnIndex(statement, "firstDNS");
                        int secondDnsColumn = CursorUtils.getColumnIndex(statement, "secondDNS");
                        int firstDnsIpv6Column = CursorUtils.getColumnIndex(statement, "firstDNSiPv6");
                        int secondDnsIpv6Column = CursorUtils.getColumnIndex(statement, "secondDNSiPv6");
                        int latencyColumn = CursorUtils.getColumnIndex(statement, "latency");
                        int portNumberColumn = CursorUtils.getColumnIndex(statement, "portNumber");
                        int selectedColumn = CursorUtils.getColumnIndex(statement, "selected");
                        int favoriteColumn = CursorUtils.getColumnIndex(statement, "favorite");
                        int useCustomPortColumn = CursorUtils.getColumnIndex(statement, "useCustomPort");
                        int useIpv6Column = CursorUtils.getColumnIndex(statement, "useIPv6");
                        int isCustomServerColumn = CursorUtils.getColumnIndex(statement, "isCustomServer");
                        int isRunningBenchmarkColumn = CursorUtils.getColumnIndex(statement, "isRunningBenchmark");
                        int dohUrlColumn = CursorUtils.getColumnIndex(statement, "dohUrl");
                        int dotHostColumn = CursorUtils.getColumnIndex(statement, "dotHost");
                        DNSModel model = null;
                        if (statement.step()) {
                            // Builds the model inline with the same argument order as kind 13: id,
                            // name, four address texts, latency, nullable port, six flags, then
                            // dohUrl and dotHost.
                            DNSModel row = new DNSModel((int) statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(firstDnsColumn), statement.getText(secondDnsColumn), statement.getText(firstDnsIpv6Column), statement.getText(secondDnsIpv6Column), statement.getDouble(latencyColumn), statement.isNull(portNumberColumn) ? null : Integer.valueOf((int) statement.getLong(portNumberColumn)), ((int) statement.getLong(selectedColumn)) != 0, ((int) statement.getLong(favoriteColumn)) != 0, ((int) statement.getLong(useCustomPortColumn)) != 0, ((int) statement.getLong(useIpv6Column)) != 0, ((int) statement.getLong(isCustomServerColumn)) != 0, ((int) statement.getLong(isRunningBenchmarkColumn)) != 0, statement.getText(dohUrlColumn), statement.getText(dotHostColumn));
                            model = row;
                        }
                        return model;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // With no WHERE clause every row gets selected = 0; one step runs the update
                    // and its result is not checked.
                    DnsStatement statement = database.prepare("UPDATE dns_servers SET selected = 0");
                    try {
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // Keeps only the row with the smallest id in each group sharing firstDNS,
                    // firstDNSiPv6 and isCustomServer, ignoring other columns such as name or
                    // secondDNS. Example: rows 3 and 7 with the same three values lose row 7,
                    // while a row 9 differing only in isCustomServer stays.
                    DnsStatement statement = database.prepare("\n        DELETE FROM dns_servers \n        WHERE id NOT IN (\n            SELECT MIN(id) \n            FROM dns_servers \n            GROUP BY firstDNS, firstDNSiPv6, isCustomServer\n        )\n    ");
                    try {
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // Clears favorite on every row, the same way kind 15 clears selected.
                    DnsStatement statement = database.prepare("UPDATE dns_servers SET favorite = 0");
                    try {
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    // Same query as kind 13 apart from spacing, so it returns the same model or
                    // null.
                    DnsStatement statement = database.prepare("SELECT * FROM dns_servers WHERE selected = 1 LIMIT 1");
                    try {
                        int idColumn = CursorUtils.getColumnIndex(statement, "id");
                        int nameColumn = CursorUtils.getColumnIndex(statement, "name");
                        int firstDnsColumn = CursorUtils.getColumnIndex(statement, "firstDNS");
                        int secondDnsColumn = CursorUtils.getColumnIndex(statement, "secondDNS");
                        int firstDnsIpv6Column = CursorUtils.getColumnIndex(statement, "firstDNSiPv6");
                        int secondDnsIpv6Column = CursorUtils.getColumnIndex(statement, "secondDNSiPv6");
                        int latencyColumn = CursorUtils.getColumnIndex(statement, "latency");
                        int portNumberColumn = CursorUtils.getColumnIndex(statement, "portNumber");
                        int selectedColumn = CursorUtils.getColumnIndex(statement, "selected");
                        int favoriteColumn = CursorUtils.getColumnIndex(statement, "favorite");
                        int useCustomPortColumn = CursorUtils.getColumnIndex(statement, "useCustomPort");
                        int useIpv6Column = CursorUtils.getColumnIndex(statement, "useIPv6");
                        int isCustomServerColumn = CursorUtils.getColumnIndex(statement, "isCustomServer");
                        int isRunningBenchmarkColumn = CursorUtils.getColumnIndex(statement, "isRunningBenchmark");
                        int dohUrlColumn = CursorUtils.getColumnIndex(statement, "dohUrl");
                        int dotHostColumn = CursorUtils.getColumnIndex(statement, "dotHost");
                        DNSModel model = null;
                        if (statement.step()) {
                            DNSModel row = new DNSModel((int) statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(firstDnsColumn), statement.getText(secondDnsColumn), statement.getText(firstDnsIpv6Column), statement.getText(secondDnsIpv6Column), statement.getDouble(latencyColumn), statement.isNull(portNumberColumn) ? null : Integer.valueOf((int) statement.getLong(portNumberColumn)), ((int) statement.getLong(selectedColumn)) != 0, ((int) statement.getLong(favoriteColumn)) != 0, ((int) statement.getLong(useCustomPortColumn)) != 0, ((int) statement.getLong(useIpv6Column)) != 0, ((int) statement.getLong(isCustomServerColumn)) != 0, ((int) statement.getLong(isRunningBenchmarkColumn)) != 0, statement.getText(dohUrlColumn), statement.getText(dotHostColumn));
                            model = row;
                        }
                        return model;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    DnsStatement statement = database.prepare("SELECT COUNT(*) FROM dns_servers");
                    try {
                        // COUNT(*) yields one row even for an empty table, so the 0 fallback only
                        // applies if step returns false; the long count is narrowed to int.
                        int count = statement.step() ? (int) statement.getLong(0) : 0;
                        return Integer.valueOf(count);
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    DnsDatabase database = (DnsDatabase) obj;
                    database.getClass();
                    DnsStatement statement = database.prepare("SELECT * FROM dns_servers");
                    try {
                        int idColumn = CursorUtils.getColumnIndex(statement, "id");
                        int nameColumn = CursorUtils.getColumnIndex(statement, "name");
                        int firstDnsColumn = CursorUtils.getColumnIndex(statement, "firstDNS");
                        int secondDnsColumn = CursorUtils.getColumnIndex(statement, "secondDNS");
                        int firstDnsIpv6Column = CursorUtils.getColumnIndex(statement, "firstDNSiPv6");
                        int secondDnsIpv6Column = CursorUtils.getColumnIndex(statement, "secondDNSiPv6");
                        int latencyColumn = CursorUtils.getColumnIndex(statement, "latency");
                        int portNumberColumn = CursorUtils.getColumnIndex(statement, "portNumber");
                        int selectedColumn = CursorUtils.getColumnIndex(statement, "selected");
                        int favoriteColumn = CursorUtils.getColumnIndex(statement, "favorite");
                        int useCustomPortColumn = CursorUtils.getColumnIndex(statement, "useCustomPort");
                        int useIpv6Column = CursorUtils.getColumnIndex(statement, "useIPv6");
                        int isCustomServerColumn = CursorUtils.getColumnIndex(statement, "isCustomServer");
                        int isRunningBenchmarkColumn = CursorUtils.getColumnIndex(statement, "isRunningBenchmark");
                        int dohUrlColumn = CursorUtils.getColumnIndex(statement, "dohUrl");
                        int dotHostColumn = CursorUtils.getColumnIndex(statement, "dotHost");
                        // Rows are appended in the order the query returns them; an empty table
                        // gives an empty list, never null.
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String name = statement.getText(nameColumn);
                            String firstDns = statement.getText(firstDnsColumn);
                            String secondDns = statement.getText(secondDnsColumn);
                            String firstDnsIpv6 = statement.getText(firstDnsIpv6Column);
                            String secondDnsIpv6 = statement.getText(secondDnsIpv6Column);
                            double latency = statement.getDouble(latencyColumn);
                            Integer portNumber = statement.isNull(portNumberColumn) ? null : Integer.valueOf((int) statement.getLong(portNumberColumn));
                            boolean selected = ((int) statement.getLong(selectedColumn)) != 0;
                            boolean favorite = ((int) statement.getLong(favoriteColumn)) != 0;
                            boolean useCustomPort = ((int) statement.getLong(useCustomPortColumn)) != 0;
                            boolean useIpv6 = ((int) statement.getLong(useIpv6Column)) != 0;
                            boolean isCustomServer = ((int) statement.getLong(isCustomServerColumn)) != 0;
                            boolean isRunningBenchmark = ((int) statement.getLong(isRunningBenchmarkColumn)) != 0;
                            String dohUrl = statement.getText(dohUrlColumn);
                            String dotHost = statement.getText(dotHostColumn);
                            arrayList.add(new DNSModel(id, name, firstDns, secondDns, firstDnsIpv6, secondDnsIpv6, latency, portNumber, selected, favorite, useCustomPort, useIpv6, isCustomServer, isRunningBenchmark, dohUrl, dotHost));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 21:
                    // Rotates the layer by 180 degrees; getClass() null-checks the argument first
                    // and the cast requires it to be a LayerScope.
                    ExtensionMarker layerScope = (ExtensionMarker) obj;
                    layerScope.getClass();
                    ((LayerScope) layerScope).setRotation(180.0f);
                    return unit;
                case 22:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Arrays are rendered element by element, e.g. key "servers" with {"a", "b"}
                    // gives "servers : [a, b]"; other values use their own string form, and a null
                    // value prints as null.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    return str + " : " + value;
                case 23:
                    // Integer halving truncates toward zero: 7 gives 3 and -7 gives -3.
                    return Integer.valueOf(((Integer) obj).intValue() / 2);
                case 24:
                    ((Tagged) obj).getClass();
                    // Combines two transitions: the first sequences a tween of 300 with offsets
                    // from kind 27, then a delayed tween of 250; the second wraps a tween of 200
                    // with offsets from kind 28, then slides with another tween of 200. The null
                    // check on the Tagged argument is its only use.
                    return CommonUtils.combine(Transitions.sequence(AnimationSpecs.tween(300, 0, null, 6), new DnsQueryAction(27)).then(Transitions.delayed(AnimationSpecs.tween(250, 0, null, 6), 2)), new Effect(new Config(null, new Spec(AnimationSpecs.tween(200, 0, null, 6), new Wrapper(5, new DnsQueryAction(28))), null, null, null, 125)).then(Transitions.slide(AnimationSpecs.tween(200, 0, null, 6), 2)));
                case 25:
                    ((Tagged) obj).getClass();
                    // Like kind 24 but without offset functions: a delayed tween of 200 combined
                    // with a slide using a tween of 150.
                    return CommonUtils.combine(Transitions.delayed(AnimationSpecs.tween(200, 0, null, 6), 2), Transitions.slide(AnimationSpecs.tween(150, 0, null, 6), 2));
                case 26:
                    ((Tagged) obj).getClass();
                    // Pairs a spring-based fade-in, chained with a delayed step, with a fade-out
                    // of 120 chained with a slide of 120.
                    return CommonUtils.combine(Transitions.fadeIn(AnimationSpecs.springSpec(0.0f, 400.0f, 5, null), 0.0f, 6).then(Transitions.delayed(null, 3)), Transitions.fadeOut(AnimationSpecs.tween(120, 0, null, 6), 0.0f, 6).then(Transitions.slide(AnimationSpecs.tween(120, 0, null, 6), 2)));
                case 27:
                    // Quarter offset used by kind 24: 200 gives 50, and integer division
                    // truncates, so 7 gives 1.
                    return Integer.valueOf(((Integer) obj).intValue() / 4);
                case 28:
                    // The value is negated before dividing, so 200 gives -50 and 7 gives -1.
                    return Integer.valueOf(-((Integer) obj).intValue() / 4);
                // Reached by every kind not listed above; it only null-checks the argument as a
                // KeyboardActionScope and returns Unit.
                default:
                    ((KeyboardActionScope) obj).getClass();
                    return unit;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable rather than wrapping it, so callers see the real
            // exception type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the throwable passes through unchanged;
        // the method never returns, and its RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
