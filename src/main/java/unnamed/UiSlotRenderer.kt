/*
 * Implements one three-argument function whose behaviour is picked by the kind integer given at
 * construction. The fixed inputs target and argument are supplied once, and the invoke parameters
 * supply three more per call. Kinds 0 and 4 lay out composable content: kind 0 is a full-size box
 * with a background and a row holding one text, and kind 4 is a full-width box that shows
 * placeholder text while a state value is empty and then calls cw2.r. Kind 2 starts
 * DnsSelectionCoroutine through ScopeLauncher for a valid DNSModel, kind 6 sets a typeface span
 * over a range of a Spannable, and the remaining kinds forward to Compose foundation functions.
 * Every cast assumes the caller passed the types expected for its kind, and a mismatch throws
 * ClassCastException.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt

import website.techalbania.generaldns.domain.models.DNSModel

/**
 * kind is fixed per instance and selects one branch of invoke, and any value other than 0 to 6
 * falls to the last branch. target and argument are cast differently per kind, so the pair must
 * match the kind chosen.
 */
class UiSlotRenderer(val kind: Int, val target: Any?, val argument: Any?) :
    sd1 {

    /**
     * Pairs an em2 state with an optional placeholder and always selects kind 4, whose branch
     * reads the state's value as a String.
     */
    constructor(state: em2, placeholder: String?) : this(4, state, placeholder)

    /**
     * p3 is an Int in every branch: the composable branches read it as bit flags, and kind 6 uses
     * it as the span end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val style = target as CardStyle
                val s1 = argument as String?
                val o1 = p1 as RowScope
                val o2 = p2 as ta0
                // For the check below, o3 = 16 gives 16 and 17 = 16, so the second argument is
                // false. Both o3 = 17 and o3 = 0 make it true.
                val o3 = p3 as Int
                (o2 as ve1).also { c ->
                    // skip the body when nothing relevant changed
                    c.O(o3 and 1, (o3 and 17) != 16).also { ok ->
                        if (!ok) c.R() else run {
                            val e1 = k42.c0
                            // The outer box fills all available space and paints
                            // style.backgroundColor behind the row.
                            val modifier = hi2.k.fillMaxSize()
                                .background(style.backgroundColor)
                            val policy = maybeCachedBoxMeasurePolicy(bd3.p, propagateMinConstraints = false)
                            // The hash of c.T, the result of c.m() and the modifier from wu.N are
                            // computed before c.c0(). They are passed afterwards to um4.c under
                            // separate sy0 keys, together with the measure policy.
                            val ck = c.T.hashCode()
                            val lci = c.m()
                            val materialized = wu.N(c, modifier)
                            c.c0()
                            // The branch on c.S picks c.l(e1) or c.l0(), and both paths then share
                            // the same um4.c calls.
                            if (c.S) c.l(e1) else c.l0()
                            um4.c(c, sy0.t, policy)
                            um4.c(c, sy0.s, lci)
                            um4.c(c, sy0.u, ck)
                            um4.b(c)
                            um4.c(c, sy0.r, materialized)
                            run {
                                val e2 = k42.c0
                                val a1 = Arrangement.Start
                                val alignment = bd3.v
                                // The inner row starts items at Arrangement.Start and aligns them
                                // with bd3.v. It uses plain hi2.k, so it gets no extra size or
                                // background.
                                val rowPolicy = rowMeasurePolicy(a1, alignment, c, 48)
                                val ck2 = c.T.hashCode()
                                val lci2 = c.m()
                                val rowMaterialized = wu.N(c, hi2.k)
                                c.c0()
                                if (c.S) c.l(e2) else c.l0()
                                um4.c(c, sy0.t, rowPolicy)
                                um4.c(c, sy0.s, lci2)
                                // Here cw2.t receives the hash, the composer and sy0.u, where the
                                // outer box used um4.c followed by um4.b instead.
                                cw2.t(ck2, c, sy0.u, c)
                                um4.c(c, sy0.r, rowMaterialized)
                                run {
                                    // A null s1 becomes an empty string, so od4.b always receives
                                    // non-null text.
                                    val s = s1 ?: ""
                                    od4.b(s, null, m60.c, iw2.o(17), ub1.s, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1597824, 0, 262058)
                                }
                                // Each nested layout ends with its own c.q(true). This one matches
                                // the row's c.c0() and the next one matches the box's, so the
                                // inner one must come first.
                                c.q(true)
                            }
                            c.q(true)
                        }
                    }
                }
                return ul4.a
            }
            1 -> {
                val m = target as nd1
                val colors = argument as ContextMenuColors
                val columnScope = p1 as ColumnScope
                val composer = p2 as ta0
                val flags = p3 as Int
                // Kind 1 does no work of its own: target, argument and the three parameters go
                // straight to ContextMenuUiKt.e, and its result is returned.
                return ContextMenuUiKt.e(m, colors, columnScope, composer, flags)
            }
            2 -> {
                val p = target as ShowcaseDataHolder
                val dnsState = argument as y54
                val model = p1 as DNSModel
                // In this branch p2 and p3 are booleans, not composer data and flags.
                val sync = p2 as Boolean
                val salt = p3 as Boolean
                // Invalid models are ignored: nothing is launched and ul4.a is still returned.
                if (DnsModelChecks.isValid(model)) {
                    // The model's name is compared by ts1.l against the name in dnsState.value,
                    // which is null when the state holds no DNSModel.
                    val sameName = ts1.l(model.name, (dnsState.value as DNSModel?)?.name)
                    // The fourth constructor argument is true when ts1.l returns false or salt is
                    // true. With ts1.l true and salt false, it is false.
                    ScopeLauncher.launch(p, DnsSelectionCoroutine(sync, model, p, !sameName || salt, null))
                }
                return ul4.a
            }
            3 -> {
                val sel = target as Indication
                val src = argument as InteractionSource
                val mod = p1 as ki2
                val comp = p2 as ta0
                val flags = p3 as Int
                // Kind 3 forwards the indication, its interaction source and the modifier to
                // IndicationKt.b unchanged.
                return IndicationKt.b(sel, src, mod, comp, flags)
            }
            4 -> {
                val o1 = argument as String?
                val y = target as em2
                // rd is the content passed on to cw2.r at the end of this branch.
                val rd = p1 as rd1
                val o2: ta0 = p2 as ta0
                // When the bits under mask 6 of o3 are clear, one of them is filled in from
                // c.i(rd): 4 if it returns true, otherwise 2. For example, o3 = 0 with c.i true
                // gives a1 = 4, while o3 = 2 already has a masked bit and stays 2.
                val o3 = p3 as Int
                (o3 and 6)
                    .let { masked -> if (masked != 0) o3 else o3 or if ((o2 as ve1).i(rd)) 4 else 2 }
                    .also { a1 ->
                        val c = o2 as ve1
                        // With a1 = 4, a1 and 19 is 0, which differs from 18, so the second
                        // argument is true. Only values whose bits under 19 equal exactly 18 make
                        // it false.
                        c.O(a1 and 1, (a1 and 19) != 18).also { ok ->
                            if (!ok) c.R() else run {
                                val e1 = k42.c0
                                // The outer box spans the full width and aligns its content with
                                // bd3.o.
                                hi2.k.fillMaxWidth().also { modifier ->
                                    maybeCachedBoxMeasurePolicy(bd3.o, propagateMinConstraints = false)
                                        .also { policy ->
                                            c.T
                                                .hashCode()
                                                .also { ck ->
                                                    c.m().also { lci ->
                                                        wu.N(
                                                            c,
                                                            modifier
                                                        ).also { materialized ->
                                                            c.c0()
                                                            if (c.S) c.l(e1) else c.l0()
                                                            um4.c(c, sy0.t, policy)
                                                            um4.c(c, sy0.s, lci)
                                                            um4.c(c, sy0.u, ck)
                                                            um4.b(c)
                                                            um4.c(c, sy0.r, materialized)
                                                            // placeholder text is shown only while the field is empty
                                                            (y.value as String).length.let { l ->
                                                                if (l != 0) {
                                                                    // Each branch starts with its own c.Y key and ends
                                                                    // with c.q(false), which keeps the two paths
                                                                    // distinct. The non-empty branch emits nothing in
                                                                    // between.
                                                                    c.Y(-2041554473)
                                                                    c.q(false)
                                                                } else {
                                                                    c.Y(-2041948483);
                                                                    // When c74.i0(o1) holds, the fixed text Server
                                                                    // address is shown instead of o1. The style is built
                                                                    // by m60.b from field q of the y60 read via
                                                                    // c.k(a70.a) with 0.4f, plus a size from iw2.o(16).
                                                                    od4.b(
                                                                        if (c74.i0(o1)) "Server address" else o1,
                                                                        null,
                                                                        0L,
                                                                        0L,
                                                                        null,
                                                                        null,
                                                                        0L,
                                                                        null,
                                                                        0L,
                                                                        0,
                                                                        false,
                                                                        0,
                                                                        0,
                                                                        ee4(
                                                                            m60.b(
                                                                                (c.k(a70.a) as y60).q,
                                                                                0.4f,
                                                                                0.0f,
                                                                                0.0f,
                                                                                0.0f,
                                                                                14
                                                                            ),
                                                                            iw2.o(16),
                                                                            null,
                                                                            null,
                                                                            0L,
                                                                            0,
                                                                            0,
                                                                            0L,
                                                                            16777212
                                                                        ),
                                                                        c,
                                                                        0,
                                                                        0,
                                                                        131070
                                                                    );
                                                                    c.q(false)
                                                                }
                                                                // cw2.r runs after either branch, so rd is composed
                                                                // whether or not the placeholder is shown. It gets
                                                                // the bits of a1 under mask 0xe, for example 4 when
                                                                // a1 = 4.
                                                                cw2.r(
                                                                    a1 and 0xe,
                                                                    rd,
                                                                    c,
                                                                    true
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                        }
                                }
                            }
                        }
                    }; return ul4.a
            }
            5 -> {
                val e = target as cd1
                val c = argument as nd1
                val m = p1 as ki2
                val comp = p2 as ta0
                val flags = p3 as Int
                // Kind 5 hands its inputs straight to SelectionMagnifierKt.a and returns that
                // result.
                return SelectionMagnifierKt.a(e, c, m, comp, flags)
            }
            6 -> {
                val sp = target as Spannable
                val holder = argument as ba
                val style = p1 as s24
                val start = p2 as Int
                // Kind 6 uses p2 and p3 as the start and end offsets of the span, not as composer
                // data.
                val end = p3 as Int
                val family = style.f
                // Missing fields fall back to defaults: weight to ub1.p, fs to 0 when style.d is
                // null, and fsys to 65535 when style.e is null.
                val weight = (style.c ?: ub1.p)
                val fs = style.d?.a ?: 0
                val fsys = style.e?.a ?: 65535
                val tc = holder.l as ca
                // The four values go to b on the va1 held in tc.e. Its result is either a qk4,
                // whose k is used directly, or another value handled below.
                val result = (tc.e as va1).b(family, weight, fs, fsys)
                // non-immutable results are tracked so later changes can be detected
                val typeface = if (result !is qk4) {
                    // A new b24 is built from the result and the previous tc.j, becomes the new
                    // tc.j, and its m is used as the typeface.
                    b24(result, tc.j).also { tc.j = it }.m
                } else result.k
                // xa1 wraps the typeface with 1, and the span covers start to end with flags 33. A
                // value that is not a Typeface throws here.
                sp.setSpan(xa1(typeface as Typeface, 1), start, end, 33)
                return ul4.a
            }
            else -> {
                val st = target as nd1
                val ist = argument as MutableInteractionSource
                val m = p1 as ki2
                val c = p2 as ta0
                val flags = p3 as Int
                // Every kind not matched above, including negative ones, lands here and forwards
                // to TextFieldPressGestureFilterKt.b.
                return TextFieldPressGestureFilterKt.b(st, ist, m, c, flags)
            }
        }
    }
}
