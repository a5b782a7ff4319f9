/*
 * Draws one NetworkShowcase card for a lazy-list item, choosing between two versions by kind. Both
 * versions bind expansion to checkedState, send card clicks to onSelect and start clicks to
 * viewModel.start, and wrap the three MutableStates in FunctionAdapter for the hover, press and
 * check callbacks. Kind 0 adds 12 dp of start padding and passes different adapter numbers from
 * the other branch.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ItemContentLambda(
    private val viewModel: Presenter,
    private val enabled: Boolean,
    private val onSelect: ActionCallback2,
    private val checkedState: MutableState<Boolean>,
    private val pressedState: MutableState<Boolean>,
    private val focusedState: MutableState<Boolean>,
    private val kind: Int
) {
    @Composable
    internal operator fun LazyItemScope.invoke() {
        when (kind) {
            0 -> {
                // Reading checkedState.value during composition subscribes this content to it, so
                // any change recomposes the card with the new isExpanded.
                NetworkShowcase(
                    modifier = Modifier
                        .padding(start = 12.dp),
                    viewModel = viewModel,
                    isExpanded = checkedState.value,
                    enabled = enabled,
                    onCardClick = onSelect,
                    onHovered = FunctionAdapter(focusedState, 6),
                    onPressed = FunctionAdapter(checkedState, 7),
                    onChecked = FunctionAdapter(pressedState, 8),
                    onStartClick = viewModel::start
                )
            }

            else -> {
                NetworkShowcase(
                    viewModel = viewModel,
                    isExpanded = checkedState.value,
                    enabled = enabled,
                    onCardClick = onSelect,
                    onHovered = FunctionAdapter(focusedState, 3),
                    onPressed = FunctionAdapter(checkedState, 4),
                    onChecked = FunctionAdapter(pressedState, 5),
                    onStartClick = viewModel::start
                )
            }
        }
    }
}
