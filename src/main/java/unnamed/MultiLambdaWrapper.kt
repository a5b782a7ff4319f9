/*
 * Packs many three-argument callbacks into one Function3 class: each instance carries a target and
 * a kind, and invoke picks the body for that kind, casting target and the three arguments to the
 * types that body needs. A wrong pairing of kind and target fails with a ClassCastException at
 * call time. Some kinds forward straight to library functions, several render icons or message
 * cards through a Composer, two measure and place a single child, and others call a throwable
 * handler, unlock a lock or release a permit. Parameter slots a body does not use, such as p1 in
 * most Composer bodies, are ignored.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Collections
import kotlin.math.roundToInt

import website.techalbania.generaldns.R

/**
 * Runs one of several lambda bodies, selected by [kind], on the captured [target].
 */
@Suppress("UNCHECKED_CAST")
class MultiLambdaWrapper(
    val target: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 8 wrapper, which unlocks the given lock when invoked.
     */
    constructor(lock: MutexLock, continuation: OwnedContinuation) : this(lock, 8)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kinds 0, 3, 5, 7, 10, 13, 14 and 15 only cast their arguments, forward them to the
            // named function and return its result.
            0 -> BasicTextFieldKt.i(
                target as TextLayoutState,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints
            )
            // Passes p1 as the Throwable to the captured handler and returns Unit, so callers
            // expecting a value get Unit.
            1 -> {
                (target as (Throwable) -> Unit).invoke(p1 as Throwable)
                Unit
            }
            2 -> {
                val errorState = target as ErrorState?
                val composer = p2 as Composer
                val changedFlags = p3 as Int

                // Runs the body unless the change bits show nothing changed and skipping is
                // allowed, in which case skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changedFlags and 0x11 != 16, changedFlags and 1)) {
                    // A null state emits only an empty group and no card.
                    if (errorState == null) {
                        composer.startReplaceGroup(395779987)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(395779988)
                        // Each error subtype gets its own group and card: a status header is
                        // passed whole, a titled error resolves both its title and message
                        // resources, a subtitle error shows its message text, and a generic error
                        // shows the generic_error string.
                        when (errorState) {
                            is StatusHeaderContent -> {
                                composer.startReplaceGroup(875197960)
                                CardComponents.MessageCard(errorState, null, null, composer, 0, 6)
                                composer.endReplaceGroup()
                            }
                            is ErrorWithTitle -> {
                                composer.startReplaceGroup(1361425986)
                                val message = ComposeResources.stringResource(composer, errorState.messageRes)
                                CardComponents.MessageCard(
                                    null,
                                    ComposeResources.stringResource(composer, errorState.titleRes),
                                    message,
                                    composer, 0, 1
                                )
                                composer.endReplaceGroup()
                            }
                            is ErrorWithSubtitle -> {
                                composer.startReplaceGroup(875207444)
                                CardComponents.MessageCard(null, null, errorState.message, composer, 0, 3)
                                composer.endReplaceGroup()
                            }
                            is GenericError -> {
                                composer.startReplaceGroup(875210712)
                                CardComponents.MessageCard(
                                    null,
                                    null,
                                    ComposeResources.stringResource(composer, R.string.generic_error),
                                    composer, 0, 3
                                )
                                composer.endReplaceGroup()
                            }
                            else -> {
                                composer.startReplaceGroup(875196559)
                                composer.endReplaceGroup()
                                // An unknown subtype closes its group first and then throws, so no
                                // card is drawn for it.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> CoreTextFieldSemanticsModifierNode.o(
                target as CoreTextFieldSemanticsModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )
            4 -> {
                // Measures the child with the given constraints, reports the child's own size, and
                // places it at the draggable offset rounded to whole pixels; a NaN offset falls
                // back to 0.
                val page = target as PagerPage
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val offset = page.draggableState.offset
                val offsetPx = if (!offset.isNaN()) offset.roundToInt() else 0
                scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    PlaceableOffsetLambda(placeable, offsetPx, 2)
                )
            }
            5 -> DragGestureDetectorKt.o(
                target as Function1<*, *>,
                p1 as PointerChange,
                p2 as PointerChange,
                p3 as OffsetValue
            )
            6 -> {
                val tint = target as State<*>
                val isChecked = p1 as Boolean
                val composer = p2 as Composer
                var changedFlags = p3 as Int

                // When the caller supplied no change bits for isChecked, they are computed here: 4
                // if the value changed since the last composition, otherwise 2.
                if (changedFlags and 6 == 0) {
                    changedFlags = changedFlags or if (composer.changed(isChecked)) 4 else 2
                }
                // Skips only when isChecked is known to be unchanged and skipping is allowed.
                if (composer.shouldExecute(changedFlags and 0x13 != 18, changedFlags and 1)) {
                    // The check variant of the heart icon is shown when isChecked is true, tinted
                    // with the colour read from the tint state.
                    IconComponents.Icon(
                        ComposeResources.painterResource(
                            if (isChecked) R.drawable.ic_my_dns_heart_rounded_check
                            else R.drawable.ic_my_dns_heart_rounded,
                            composer, 6
                        ),
                        null, null, (tint.value as ColorValue).value, composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> LazyListScope.b(
                target as Function4<*, *, *, *, *>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
            8 -> {
                // Clears the lock's owner through its updater before unlocking with no owner
                // argument.
                val lock = target as MutexLock
                MutexLock.ownerUpdater.set(lock, null)
                lock.unlock(null)
                Unit
            }
            9 -> {
                val colors = target as IconColors
                val composer = p2 as Composer
                val changedFlags = p3 as Int

                if (composer.shouldExecute(changedFlags and 0x11 != 16, changedFlags and 1)) {
                    val painter = ComposeResources.painterResource(R.drawable.ic_my_dns_select, composer, 6)
                    // Casts to DefaultIconColors, so any other IconColors implementation fails
                    // here.
                    val tint = (colors as DefaultIconColors).contentColor
                    IconComponents.Icon(
                        painter, null, Modifier.padding(6.dp).fillMaxSize(),
                        tint, composer, 432, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> SelectionManager_androidKt.d(
                target as SelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            11 -> {
                (target as PermitSemaphore).release()
                Unit
            }
            12 -> {
                val thumbState = target as ThumbState
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // In the first branch the centre is half the width for vertical thumbs and half
                // the height otherwise; for a vertical placeable 40 wide it is 20.
                val center =
                    if (Dp(Float.NaN) == Dp(Float.NaN)) {
                        if (thumbState.orientation == Orientation.Vertical) placeable.width / 2
                        else placeable.height / 2
                    } else {
                        scope.run { Dp(Float.NaN).roundToPx() }
                    }
                // The centre is published as the ThumbAlignmentLines.center alignment line, so a
                // parent can align to it while the child keeps its measured size.
                val alignmentLines = Collections.singletonMap<AlignmentLine, Int>(ThumbAlignmentLines.center, center)
                scope.layout(placeable.width, placeable.height, alignmentLines, PlaceableLambda(placeable, 8))
            }
            13 -> TextFieldDecoratorModifierNode.y(
                target as TextFieldDecoratorModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )
            14 -> TextFieldSelectionManager_androidKt.c(
                target as TextFieldSelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            15 -> TextFieldSizeKt.b(
                target as MinSizeStyle,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            else -> {
                // Default branch for any kind not listed, including negatives and values above 15:
                // draws the home icon at 32 dp, centred in the captured BoxScope, passing 0L as
                // the colour.
                val scope = target as BoxScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int

                if (composer.shouldExecute(changedFlags and 0x11 != 16, changedFlags and 1)) {
                    IconComponents.Icon(
                        ComposeResources.painterResource(R.drawable.ic_my_dns_home, composer, 6),
                        null,
                        with(scope) { Modifier.align(Alignment.Center) }.size(32.dp),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
