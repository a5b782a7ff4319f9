/*
 * Maps each [kind] to its own two-argument body, which casts both arguments to the types that kind
 * expects; an argument of another type makes the cast throw. Kinds 0 to 2, 14, 20 and 21 take a
 * SaverScope and a state object and return a value derived from that state. Kinds 3 to 12 copy one
 * value onto the View that hz4.G returns for a LayoutNode: a lifecycle owner, saved-state owner,
 * layout direction, callback, modifier or density. Kinds 22 and 23 join items with commas. The
 * rest are composable bodies that return zero WindowInsets, draw an icon or text, or draw nothing.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.coroutines.CoroutineContext
import website.techalbania.generaldns.R

/** Several two-argument lambdas merged into one class; [kind] selects the body. */
class LayoutSwitchLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int, kind: Int) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 to 2 differ only in which AnchoredDraggableState.Companion member (a, b
                // or d) receives the SaverScope and the state.
                return AnchoredDraggableState.Companion.a(arg0 as SaverScope, arg1 as AnchoredDraggableState<*>)
            }
            1 -> {
                return AnchoredDraggableState.Companion.b(arg0 as SaverScope, arg1 as AnchoredDraggableState<*>)
            }
            2 -> {
                return AnchoredDraggableState.Companion.d(arg0 as SaverScope, arg1 as AnchoredDraggableState<*>)
            }
            3 -> {
                val view = arg0 as LayoutNode
                val lifecycleOwner = arg1 as LifecycleOwner
                // Kinds 3 to 12 share one shape: the LayoutNode is mapped through hz4.G, one
                // property of the result is replaced with arg1, and Unit is returned.
                hz4.G(view).lifecycleOwner = lifecycleOwner
                return Unit
            }
            4 -> {
                val view = arg0 as LayoutNode
                val savedStateRegistryOwner = arg1 as SavedStateRegistryOwner
                hz4.G(view).savedStateRegistryOwner = savedStateRegistryOwner
                return Unit
            }
            5 -> {
                val view = arg0 as LayoutNode
                val layoutDirection = arg1 as LayoutDirection
                val androidView_android: View = hz4.G(view)
                // The Compose direction becomes the View constant: Ltr gives 0
                // (View.LAYOUT_DIRECTION_LTR) and Rtl gives 1 (View.LAYOUT_DIRECTION_RTL). The
                // when covers both enum values, so it needs no else branch.
                val direction = when (layoutDirection) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                }
                androidView_android.layoutDirection = direction
                return Unit
            }
            6 -> {
                val view = arg0 as LayoutNode
                val dl = arg1 as Function1<View, Unit>
                hz4.G(view).resetBlock = dl
                return Unit
            }
            7 -> {
                val view = arg0 as LayoutNode
                val n = arg1 as Function1<View, Unit>
                hz4.G(view).updateBlock = n
                return Unit
            }
            8 -> {
                val view = arg0 as LayoutNode
                val m = arg1 as Function1<View, Unit>
                hz4.G(view).releaseBlock = m
                return Unit
            }
            9 -> {
                val viewBlock = arg0 as LayoutNode
                val updateBlock = arg1 as Function1<View, Unit>
                // Kind 9 writes updateBlock as kind 7 does, and kind 10 writes releaseBlock as
                // kind 8 does.
                hz4.G(viewBlock).updateBlock = updateBlock
                return Unit
            }
            10 -> {
                val viewBlock = arg0 as LayoutNode
                val releaseBlock = arg1 as Function1<View, Unit>
                hz4.G(viewBlock).releaseBlock = releaseBlock
                return Unit
            }
            11 -> {
                val androidView_android = arg0 as LayoutNode
                val vf = arg1 as Modifier
                hz4.G(androidView_android).modifier = vf
                return Unit
            }
            12 -> {
                val androidView_android = arg0 as LayoutNode
                val np2 = arg1 as Density
                hz4.G(androidView_android).density = np2
                return Unit
            }
            13 -> {
                val composer = arg0 as Composer
                arg1 as Int
                val composerImpl = composer as ComposerImpl
                // Kinds 13, 15 and 19 each build WindowInsets of 0 dp between Y, called with a key
                // specific to the kind, and q(false). They return those insets instead of Unit.
                composerImpl.Y(1989103414)
                val m0 = WindowInsets(0.dp)
                composerImpl.q(false)
                return m0
            }
            14 -> {
                arg0 as SaverScope
                val pagerState = arg1 as PagerPage
                // The current value is cast to TabType, and its enum name is the returned value;
                // any other type there makes the cast throw.
                val select_tab = pagerState.anchoredState.currentValue as TabType
                return select_tab.name
            }
            15 -> {
                val composer = arg0 as Composer
                arg1 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.Y(498609447)
                val m0 = WindowInsets(0.dp)
                composerImpl.q(false)
                return m0
            }
            16 -> {
                val composer = arg0 as Composer
                arg1 as Int
                AboutScreenKt.AboutHeader(composer, az2.q(1))
                return Unit
            }
            17 -> {
                val composer = arg0 as Composer
                arg1 as Int
                AboutScreenKt.AboutBody(composer, az2.q(1))
                return Unit
            }
            18 -> {
                val composer = arg0 as Composer
                arg1 as Int
                AboutScreenKt.AboutFooter(composer, az2.q(1))
                return Unit
            }
            19 -> {
                val composer = arg0 as Composer
                arg1 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.Y(1303970002)
                val m0 = WindowInsets(0.dp)
                composerImpl.q(false)
                return m0
            }
            20 -> {
                arg0 as SaverScope
                val pagerState = arg1 as u10
                val cn2 = pagerState.currentPage
                // The page offset fraction is passed to py2.h with bounds -0.5 and 0.5. It is then
                // packed with the current page and the value of pagerState.a into the array given
                // to ts1.W.
                val h2f = py2.h(pagerState.currentPageOffsetFraction, -0.5f, 0.5f)
                val pagerPagesProvider = (pagerState.a as s14).value
                val objects = arrayOf<Any?>(cn2, h2f, pagerPagesProvider)
                return ts1.W(objects)
            }
            21 -> {
                arg0 as SaverScope
                val pagerWrapper = arg1 as PagerWrapper
                val cn2 = pagerWrapper.state.currentPage
                val state = pagerWrapper.state
                val h0 = state.currentPageOffsetFraction
                // Kind 21 puts the page count third, where kind 20 puts the value from
                // pagerState.a. Its offset fraction is passed on without bounds.
                val i = state.pageCount
                val objects = arrayOf<Any?>(cn2, h0, i)
                return ts1.W(objects)
            }
            22 -> {
                val string = arg0 as String
                val element = arg1 as CoroutineContext.Element
                // Joins context elements into a comma-separated string. With an empty accumulator
                // the element text stands alone: "" and A give "A", then "A" and B give "A, B".
                if (string.isEmpty()) {
                    return element.toString()
                }
                return "$string, $element"
            }
            23 -> {
                val builder = arg0 as StringBuilder
                val error = arg1 as ItemValue
                // A separator is added only once the builder holds more than one character. At
                // length 1 the item is appended directly; at length 2 or more, ", " comes first.
                // The builder itself is returned.
                if (builder.length > 1) {
                    builder.append(", ")
                }
                return builder.append(error)
            }
            24, 25 -> {
                val composer = arg0 as Composer
                val intValue = arg1 as Int
                val z = intValue and 3 != 2
                val i4 = intValue and 1
                val composerImpl = composer as ComposerImpl
                // Kinds 24 and 25 emit nothing. When O returns false, for example for arg1 = 2 (z
                // false, i4 0), they call R.
                if (!composerImpl.O(i4, z)) {
                    composerImpl.R()
                }
                return Unit
            }
            26 -> {
                val composer = arg0 as Composer
                val intValue = arg1 as Int
                val z = intValue and 3 != 2
                val i4 = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(i4, z)) {
                    // Icon bodies 26 to 28 load a drawable with az2.r and pass it to dn1.a. Kind
                    // 26 adds a 22 dp size modifier and tint m60.c, kind 27 passes neither, and
                    // kind 28 adds a content description and tint m60.c.
                    val painter = az2.r(R.drawable.ic_my_dns_close, composerImpl, 6)
                    val tint = m60.c
                    dn1.a(painter, null, Modifier.size(22.dp), tint, composerImpl, 3504, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            27 -> {
                val composer = arg0 as Composer
                val intValue = arg1 as Int
                val z = intValue and 3 != 2
                val i4 = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(i4, z)) {
                    dn1.a(az2.r(R.drawable.ic_my_dns_back, composerImpl, 6), null, null, 0L, composerImpl, 48, 12)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            28 -> {
                val composer = arg0 as Composer
                val intValue = arg1 as Int
                val z = intValue and 3 != 2
                val i4 = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(i4, z)) {
                    dn1.a(
                        az2.r(R.drawable.ic_my_dns_forward, composerImpl, 6), "Localized description", null, m60.c,
                        composerImpl, 3120, 4
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val composer = arg0 as Composer
                val intValue = arg1 as Int
                val z = intValue and 3 != 2
                val i4 = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(i4, z)) {
                    // Any kind above 28, or below 0, shows the string resource dns1 through od4.b,
                    // with every other argument left at null, zero or false.
                    od4.b(
                        az2.n(composerImpl, R.string.dns1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }

}
