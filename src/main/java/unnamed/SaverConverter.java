/*
 * A one-argument function whose behavior is picked by kind, fixed at construction. Kinds 0 to 2
 * and 7 act on a node or holder only when a check passes, kind 10 fills keyframes, kind 16 returns
 * its argument, and kinds 15 and 17 to 28 and the default build typed objects from Integers,
 * Floats, a Map or Lists. Several kinds return ul4.a as a unit result, and kinds 6 and 13 always
 * throw. Calls to obj.getClass() make a null argument throw NullPointerException before any cast.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;

import java.util.List;
import java.util.Map;

public final class SaverConverter implements nd1 {
    public final int kind;

    public SaverConverter(int i) {
        this.kind = i;
    }

    /**
     * The Object argument is not stored; only kind affects behavior.
     */
    public SaverConverter(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Float f = null;
        Integer integer = null;
        String str = null;
        ul4 unit = ul4.a;
        switch (this.kind) {
            case 0:
                k42 layoutNode = (k42) obj;
                // Y(false) runs only while L() is true; otherwise the node is left unchanged.
                if (layoutNode.L()) {
                    layoutNode.Y(false);
                    return unit;
                }
                return unit;
            // Kinds 1 and 2 behave the same, calling W(false) only while L() is true.
            case 1:
                k42 layoutNode2 = (k42) obj;
                if (layoutNode2.L()) {
                    layoutNode2.W(false);
                    return unit;
                }
                return unit;
            case 2:
                k42 layoutNode3 = (k42) obj;
                if (layoutNode3.L()) {
                    layoutNode3.W(false);
                    return unit;
                }
                return unit;
            case 3:
                obj.getClass();
                // Returns the negation of i() as a Boolean.
                return Boolean.valueOf(!((qx2) obj).i());
            case 4:
                return PagerMeasureKt.a((u33) obj);
            // Kinds 5 and 14 cast their argument and return the unit result without using it.
            case 5:
                ah1 value = (ah1) obj;
                return unit;
            case 6:
                // A non-null argument ends in ClassCastException, while null throws
                // NullPointerException first.
                obj.getClass();
                throw new ClassCastException();
            case 7:
                f63 holder = (f63) obj;
                // q() is called only for a holder attached to a window.
                if (holder.isAttachedToWindow()) {
                    holder.q();
                }
                return unit;
            case 8:
                ((Context) obj).getClass();
                // The context is only checked for null; the result is always tz0.k.
                return tz0.k;
            case 9:
                return ProcessTextApi23Impl.a((Context) obj);
            case 10:
                a22 keyframes = (a22) obj;
                // The total is 6000, and the value steps by 90 every 1500: it reaches 90 at 300,
                // holds until 1500, reaches 180 at 1800, and so on until 360 at 4800, so each move
                // takes 300 and each hold takes 1200.
                keyframes.a = 6000;
                // Only the first keyframe, 90 at 300, gets sj2.b in its b field.
                keyframes.a(300, Float.valueOf(90.0f)).b = sj2.b;
                keyframes.a(1500, Float.valueOf(90.0f));
                keyframes.a(1800, Float.valueOf(180.0f));
                keyframes.a(3000, Float.valueOf(180.0f));
                keyframes.a(3300, Float.valueOf(270.0f));
                keyframes.a(4500, Float.valueOf(270.0f));
                keyframes.a(4800, Float.valueOf(360.0f));
                keyframes.a(6000, Float.valueOf(360.0f));
                return unit;
            case 11:
                return ProgressSemanticsKt.b((wr3) obj);
            case 12:
                return ReceiveContentDragAndDropNode_androidKt.a((vv0) obj);
            case 13:
                ((sm0) obj).getClass();
                // Any non-null sm0 leads to jr2(0) being thrown.
                throw new jr2(0);
            case 14:
                u33 state = (u33) obj;
                return unit;
            case 15:
                return new fn3((Map) obj);
            case 16:
                // Returns the argument as is, including null.
                return obj;
            case 17:
                obj.getClass();
                List list = (List) obj;
                // Expects at least four entries; each of indices 0 to 3 becomes null when it is
                // null or Boolean.FALSE, otherwise it is converted by the do3.i.m function, so
                // [FALSE, x, null, y] gives a null first and a null third.
                Object obj2 = list.get(0);
                nd1 converter = (nd1) do3.i.m;
                Boolean bool = Boolean.FALSE;
                s24 first = (ts1.l(obj2, bool) || obj2 == null) ? null : (s24) converter.invoke(obj2);
                Object obj3 = list.get(1);
                s24 second = (ts1.l(obj3, bool) || obj3 == null) ? null : (s24) converter.invoke(obj3);
                Object obj4 = list.get(2);
                s24 third = (ts1.l(obj4, bool) || obj4 == null) ? null : (s24) converter.invoke(obj4);
                Object obj5 = list.get(3);
                s24 fourth = (!ts1.l(obj5, bool) && obj5 != null) ? (s24) converter.invoke(obj5) : null;
                return new xd4(first, second, third, fourth);
            case 18:
                obj.getClass();
                List list2 = (List) obj;
                // Index 1 is optional under the same null-or-FALSE rule, while index 0 must be a
                // non-null String or str.getClass() throws.
                Object obj6 = list2.get(1);
                cs2 saver = do3.b;
                List list3 = (ts1.l(obj6, Boolean.FALSE) || obj6 == null) ? null : (List) ((nd1) saver.m).invoke(obj6);
                Object obj8 = list2.get(0);
                if (obj8 != null) {
                    str = (String) obj8;
                }
                str.getClass();
                return new of(list3, str);
            // Kinds 19, 22, 23, 26 and 28 and the default each wrap one boxed number after a null
            // check.
            case 19:
                obj.getClass();
                return new nb4(((Integer) obj).intValue());
            case 20:
                obj.getClass();
                List list4 = (List) obj;
                // Both entries may be any Number and are read as floats.
                float floatValue = ((Number) list4.get(0)).floatValue();
                float floatValue2 = ((Number) list4.get(1)).floatValue();
                return new bd4(floatValue, floatValue2);
            case 21:
                obj.getClass();
                List list5 = (List) obj;
                Object defaultIndent = dd4.c;
                // Both entries are required: the ts1.l results are not used, so a null entry
                // reaches getClass() and throws, and unlike kind 17 a Boolean.FALSE entry is
                // passed to do3.w.l rather than mapped to null.
                Object obj9 = list5.get(0);
                ie4[] unitTypes = he4.b;
                nd1 unitConverter = do3.w.l;
                Boolean bool2 = Boolean.FALSE;
                ts1.l(obj9, bool2);
                he4 firstLine;
                if (obj9 != null) {
                    firstLine = (he4) unitConverter.invoke(obj9);
                } else {
                    firstLine = null;
                }
                firstLine.getClass();
                long j = firstLine.a;
                Object obj10 = list5.get(1);
                ts1.l(obj10, bool2);
                he4 restLine = null;
                if (obj10 != null) {
                    restLine = (he4) unitConverter.invoke(obj10);
                }
                restLine.getClass();
                return new dd4(j, restLine.a);
            case 22:
                Object defaultWeight = ub1.l;
                obj.getClass();
                return new ub1(((Integer) obj).intValue());
            case 23:
                obj.getClass();
                return new yn(((Float) obj).floatValue());
            case 24:
                obj.getClass();
                List list6 = (List) obj;
                // Both Integers are required, and fw2.d combines them into the long that backs the
                // be4.
                Object obj11 = list6.get(0);
                Number number;
                if (obj11 != null) {
                    number = (Integer) obj11;
                } else {
                    number = null;
                }
                number.getClass();
                int intValue = number.intValue();
                Object obj12 = list6.get(1);
                if (obj12 != null) {
                    integer = (Integer) obj12;
                }
                integer.getClass();
                long range = fw2.d(intValue, integer.intValue());
                return new be4(range);
            case 25:
                obj.getClass();
                List list7 = (List) obj;
                Object defaultShadow = ev3.d;
                Object obj13 = list7.get(0);
                int colorDefault = m60.h;
                Boolean bool3 = Boolean.FALSE;
                ts1.l(obj13, bool3);
                m60 color;
                // Boolean.FALSE at index 0 gives the color m60.g, an Integer goes through if2.g,
                // and null throws at color.getClass().
                if (obj13 != null) {
                    if (ts1.l(obj13, Boolean.FALSE)) {
                        color = new m60(m60.g);
                    } else {
                        color = new m60(if2.g((Integer) obj13));
                    }
                } else {
                    color = null;
                }
                color.getClass();
                long j2 = color.a;
                Object obj14 = list7.get(1);
                co3 offsetSaver = do3.y;
                ts1.l(obj14, bool3);
                ct2 offset;
                // Index 1 is converted by do3.y.l and index 2 must be a non-null Float, so all
                // three entries are required.
                if (obj14 != null) {
                    offset = (ct2) offsetSaver.l.invoke(obj14);
                } else {
                    offset = null;
                }
                offset.getClass();
                long j3 = offset.a;
                Object obj15 = list7.get(2);
                if (obj15 != null) {
                    f = (Float) obj15;
                }
                f.getClass();
                return new ev3(j2, j3, f.floatValue());
            case 26:
                obj.getClass();
                return new jb4(((Integer) obj).intValue());
            case 27:
                obj.getClass();
                List list8 = (List) obj;
                Object obj16 = list8.get(0);
                // Index 0 must be a non-null String, index 1 is optional with null or
                // Boolean.FALSE giving null link styles, and the third g92 argument is always
                // null.
                if (obj16 != null) {
                    str = (String) obj16;
                }
                str.getClass();
                Object obj17 = list8.get(1);
                cs2 saver2 = do3.j;
                xd4 linkStyles = (ts1.l(obj17, Boolean.FALSE) || obj17 == null) ? null : (xd4) ((nd1) saver2.m).invoke(obj17);
                return new g92(str, linkStyles, null);
            case 28:
                obj.getClass();
                return new pb4(((Integer) obj).intValue());
            default:
                obj.getClass();
                return new pm1(((Integer) obj).intValue());
        }
    }
}
