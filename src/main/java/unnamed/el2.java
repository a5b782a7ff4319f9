/*
 * Computes one of three answers over holder.l, a list of n13 entries, chosen by kind. Kind 0 gives
 * the entries whose status is not p13.a. Kind 1 tells whether all entries are p13.a, falling back
 * to holder.m. Any other kind tells whether at least one, and in fact every, non-p13.a entry is an
 * o13 whose flag a is true. Nothing is cached; each invoke recomputes from the current list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class el2 implements cd1 {
    public final int kind;
    public final fl2 holder;

    public el2(fl2 states, int i) {
        this.kind = i;
        this.holder = states;
    }

    @Override
    public final Object invoke() {
        boolean z = true;
        fl2 holder = this.holder;
        int i = this.kind;
        p13 granted = p13.a;

        switch (i) {
            case 0: {
                // A new list is built on each call, keeping the entries for which ts1.l(status,
                // p13.a) is false; an empty input gives an empty list.
                List permissions = holder.l;
                ArrayList arrayList = new ArrayList();
                for (Object obj : permissions) {
                    if (!ts1.l(((n13) obj).getStatus(), granted)) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            }
            case 1: {
                List list = holder.l;
                // An empty list counts as true, and if every status equals p13.a the result stays
                // true without holder.m being read.
                if (list.isEmpty()) {
                    return Boolean.TRUE;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    q13 status = ((n13) it.next()).getStatus();
                    // getClass() makes a null status throw before equals is called.
                    status.getClass();
                    if (!status.equals(granted)) {
                        // Not every entry is granted: fall back to the derived list being empty.
                        z = ((List) holder.m.getValue()).isEmpty();
                        break;
                    }
                }
                return Boolean.valueOf(z);
            }
            default: {
                List list = holder.l;
                if (list.isEmpty()) {
                    return Boolean.FALSE;
                }
                boolean anyRationale = false;
                Iterator it = list.iterator();
                // Stops at the first non-p13.a entry whose o13 flag is true. A non-p13.a status
                // that is not an o13 calls Errors.unexpected and makes invoke return null.
                while (it.hasNext()) {
                    q13 status = ((n13) it.next()).getStatus();
                    status.getClass();
                    boolean rationale;
                    if (status.equals(granted)) {
                        rationale = false;
                    } else {
                        if (!(status instanceof o13)) {
                            Errors.unexpected();
                            return null;
                        }
                        rationale = ((o13) status).a;
                    }
                    if (rationale) {
                        anyRationale = true;
                        break;
                    }
                }
                // A list of only p13.a entries, or of entries whose flags are all false, finds no
                // flagged entry and gives false.
                if (!anyRationale) {
                    return Boolean.FALSE;
                }
                if (list.isEmpty()) {
                    return Boolean.TRUE;
                }
                // Every entry that is not granted must also carry the rationale flag.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    n13 entry = (n13) it2.next();
                    q13 status = entry.getStatus();
                    status.getClass();
                    if (!status.equals(granted)) {
                        q13 status2 = entry.getStatus();
                        status2.getClass();
                        boolean rationale;
                        if (status2.equals(granted)) {
                            rationale = false;
                        } else {
                            if (!(status2 instanceof o13)) {
                                Errors.unexpected();
                                return null;
                            }
                            rationale = ((o13) status2).a;
                        }
                        // Example: statuses p13.a and o13(true) give true, but adding o13(false)
                        // makes this check return false.
                        if (!rationale) {
                            return Boolean.FALSE;
                        }
                    }
                }
                return Boolean.TRUE;
            }
        }
    }
}
