/*
 * Bundles many unrelated single-argument operations behind one class and picks one by kind. They
 * include text selection and key handling helpers, constants and identity, enter and exit
 * transitions, a keyframe setup, a graphics layer change, database reads and deletes, a semantics
 * flag and a night-mode check. Each database case prepares a statement on the given connection and
 * closes it in a finally block, so the statement is released even when a step or read throws.
 * sneakyThrow rethrows any throwable from a case unchanged.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;

import java.util.ArrayList;
import java.util.List;

import website.techalbania.generaldns.domain.models.DNSModel;

public final class MultiFunction implements SingleArgFunction {

    // Selects which lambda body invoke runs.
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Kinds 29 and above, and negative kinds, all run the last text key input helper.
            switch (this.kind) {
                case 0:
                    return SelectionManager.q((Selectable) obj);
                case 1:
                    return SelectionRegistrarImpl.a((Long) obj);
                case 2:
                    return SelectionState.a((List) obj);
                case 3:
                    // Returns an iterator over the item sequence rather than the sequence itself.
                    return ((ItemSequence) obj).iterator();
                case 4:
                    // Returns the argument itself, null included.
                    return obj;
                case 5:
                    // Boxes the null test, so a null argument yields Boolean.TRUE.
                    return obj == null;
                case 6:
                    // Pairs fade plus scale in with fade plus scale out into one transition; case
                    // 8 builds the same pair.
                    return TransitionPairs.togetherWith(Transitions.fadeIn(null, 3).plus(Transitions.scaleIn(null, 0.0f, 7)), Transitions.fadeOut(null, 3).plus(Transitions.scaleOut(null, 0.0f, 7)));
                case 7:
                    return ((ValueHolder) obj).value;
                case 8:
                    return TransitionPairs.togetherWith(Transitions.fadeIn(null, 3).plus(Transitions.scaleIn(null, 0.0f, 7)), Transitions.fadeOut(null, 3).plus(Transitions.scaleOut(null, 0.0f, 7)));
                case 9:
                    // Cases 9 and 21 return TRUE and case 20 returns FALSE without reading the
                    // argument; cases 14 and 19 just return Unit.
                    return Boolean.TRUE;
                case 10:
                    // Maps a latency of exactly 0.0 to 1 and any other latency, such as 12.5, to
                    // 0, returned as a boxed Integer.
                    return ((DNSModel) obj).getLatency() == 0.0d ? 1 : 0;
                case 11:
                    return ((DNSModel) obj).getLatency();
                case 12: {
                    // Keyframes: 0 -> 1 -> 0.4 -> 0.8 -> 0, then hold until 1800 ms.
                    KeyframeTimeline config = (KeyframeTimeline) obj;
                    // The total length is set first, and the last keyframe at 1800 ms lands
                    // exactly at that end.
                    config.durationMillis = 1800;
                    Float valueOf = Float.valueOf(0.0f);
                    Easing easing = EasingPresets.easing;
                    config.at(0, valueOf).easing = easing;
                    config.at(200, Float.valueOf(1.0f)).easing = easing;
                    config.at(400, Float.valueOf(0.4f)).easing = easing;
                    config.at(600, Float.valueOf(0.8f)).easing = easing;
                    config.at(900, Float.valueOf(0.0f)).easing = easing;
                    // The last keyframe is set without an easing.
                    config.at(1800, Float.valueOf(0.0f));
                    return Unit.INSTANCE;
                }
                case 13: {
                    GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                    GraphicsLayerState graphicsLayerState = (GraphicsLayerState) graphicsLayerScope;
                    // The flag bit is added only when the strategy actually changes, so repeated
                    // calls leave changedFlags untouched.
                    if (graphicsLayerState.compositingStrategy != 1) {
                        graphicsLayerState.changedFlags |= 32768;
                        graphicsLayerState.compositingStrategy = 1;
                    }
                    return Unit.INSTANCE;
                }
                case 14:
                    return Unit.INSTANCE;
                case 15: {
                    // Removes every row of the table; the result of step is not checked.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM speed_test_servers");
                    try {
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM speed_test_servers ORDER BY name ASC");
                    try {
                        // Each column index is resolved once before the loop, so each row is read
                        // by position.
                        int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = StatementColumns.getColumnIndexOrThrow(statement, "name");
                        int serverIndex = StatementColumns.getColumnIndexOrThrow(statement, "server");
                        int dlUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "dlURL");
                        int ulUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "ulURL");
                        int pingUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "pingURL");
                        int getIpUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "getIpURL");
                        int countryIndex = StatementColumns.getColumnIndexOrThrow(statement, "country");
                        int sponsorNameIndex = StatementColumns.getColumnIndexOrThrow(statement, "sponsorName");
                        int sponsorUrlIndex = StatementColumns.getColumnIndexOrThrow(statement, "sponsorUrl");
                        int cachedAtMsIndex = StatementColumns.getColumnIndexOrThrow(statement, "cachedAtMs");
                        ArrayList arrayList = new ArrayList();
                        // Rows come back ordered by name, and an empty table gives an empty list.
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            String name = statement.getText(nameIndex);
                            String server = statement.getText(serverIndex);
                            String dlUrl = statement.getText(dlUrlIndex);
                            String ulUrl = statement.getText(ulUrlIndex);
                            String pingUrl = statement.getText(pingUrlIndex);
                            String getIpUrl = statement.getText(getIpUrlIndex);
                            String country = statement.getText(countryIndex);
                            String sponsorName = statement.getText(sponsorNameIndex);
                            String sponsorUrl = statement.getText(sponsorUrlIndex);
                            // cachedAtMs is read as a long, so millisecond timestamps beyond the
                            // int range keep their value.
                            long cachedAtMs = statement.getLong(cachedAtMsIndex);
                            // Arguments follow the entity constructor's order, with ten text
                            // columns and then the long timestamp.
                            arrayList.add(new SpeedTestServerEntity(id, name, server, dlUrl, ulUrl, pingUrl, getIpUrl, country, sponsorName, sponsorUrl, cachedAtMs));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT MAX(cachedAtMs) FROM speed_test_servers");
                    try {
                        // MAX over an empty table yields one NULL row, so the isNull check makes
                        // the result null rather than 0.
                        return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    // Reads the delegated property metadata for the key being set.
                    KProperty[] properties = SemanticsPropertyAccessors.delegatedProperties;
                    KProperty property = SemanticsPropertyAccessors.delegatedProperties[5];
                    receiver.set(SemanticsKeys.flagKey, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 19:
                    return Unit.INSTANCE;
                case 20:
                    return Boolean.FALSE;
                case 21:
                    return Boolean.TRUE;
                case 22: {
                    Resources resources = (Resources) obj;
                    // Masks uiMode with 48 and compares the result to 32. These are Android's
                    // night-mode mask and its night-yes value, so the result is true only in night
                    // mode.
                    return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
                }
                case 23: {
                    // DISTINCT drops repeated work spec IDs, and each ID is read from column 0 as
                    // text.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // The query has no ORDER BY, so the list follows the order SQLite
                            // returns.
                            arrayList.add(statement.getText(0));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 24:
                    return TargetedFlingBehaviorKt.a((Float) obj);
                case 25:
                    return TextFieldDelegateKt.a((Integer) obj);
                case 26:
                    return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
                case 27:
                    return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
                case 28:
                    return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
                default:
                    return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable itself, not a wrapper. The throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through without a ClassCastException.
        throw (T) thrown;
    }
}
