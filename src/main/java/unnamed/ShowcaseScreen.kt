/*
 * Lays out a header, a network panel, an action panel, a DNS config panel and a speed test card:
 * stacked in a Column when isPortrait is true, and side by side in a Row otherwise. isExpanded
 * drives both AnimatedVisibility, which slides and fades out everything except the speed test
 * card, and four spring-animated weights that shrink the emptied slots so the speed test row takes
 * over the space. Root and portrait row coordinates go to actions through BoundsCallback. The
 * network panel and speed test card are registered with presenter as showcase targets, and a
 * TourOverlay sized from actions' bounds is composed last.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

/**
 * Of state, only showTour is read here. primaryState and networkState pass through to the panel
 * content, and each callback is forwarded unchanged: onNetworkClick and onConfigClick go to both
 * the header and their own panels.
 */
@Composable
fun ShowcaseContent(
    modifier: Modifier,
    state: MutableState<ShowcaseState>,
    presenter: Presenter,
    actions: ActionsHolder,
    primaryState: State<*>,
    isExpanded: Boolean,
    isPortrait: Boolean,
    networkState: State<*>,
    onHeaderEvent: (Any?) -> Unit,
    onActionPanelClick: () -> Unit,
    onConfigPanelAction: () -> Unit,
    onSpeedTestClick: () -> Unit,
    onNetworkClick: () -> Unit,
    onConfigClick: () -> Unit,
    onSpeedTestEvent: (Any?) -> Unit
) {
    // Reading state.value during composition makes this function recompose whenever showTour
    // changes. topBar then reaches NetworkPanelContent and SpeedTestCard.
    val topBar = state.value.showTour
    // Collapsed targets use 0.001f rather than 0 because Compose weight modifiers require a value
    // greater than zero. With the spring at stiffness 200, the header slot glides from 0.4 to
    // 0.001 instead of jumping when isExpanded turns true.
    val weightTop by animateFloatAsState(
        targetValue = if (isExpanded) 0.001f else 0.4f,
        animationSpec = spring(stiffness = 200f),
        label = "headerWeight"
    )
    // weightNetwork is used only by the landscape middle column. Portrait switches between the
    // same 0.6 and 1 targets without animation.
    val weightNetwork by animateFloatAsState(
        targetValue = if (isExpanded) 1f else 0.6f,
        animationSpec = spring(stiffness = 200f),
        label = "gridWeight"
    )
    // weightSpeed sizes both the lower row and the speed test card inside it. At 1f the card fills
    // the row while the config slot shrinks toward 0.001 through weightDNS.
    val weightSpeed by animateFloatAsState(
        targetValue = if (isExpanded) 1f else 0.5f,
        animationSpec = spring(stiffness = 200f),
        label = "speedTestWeight"
    )
    val weightDNS by animateFloatAsState(
        targetValue = if (isExpanded) 0.001f else 0.5f,
        animationSpec = spring(stiffness = 200f),
        label = "configWeight"
    )
    // Entering panels slide over 220 ms, while exits use a stiff spring (1500) so that hiding
    // settles quickly. Fades last 220 ms in both directions.
    val fadeSpec = tween<Float>(220)
    val slideInSpec = tween<IntOffset>(220)
    val slideOutSpec = spring<IntOffset>(stiffness = 1500f)
    // remember keyed on actions builds the callback once per actions instance, so recomposition
    // does not hand onGloballyPositioned a new object each time. Index 0 is used for the root
    // container in both orientations.
    val positionModifier = Modifier.onGloballyPositioned(remember(actions) { BoundsCallback(actions, 0) })
    if (isPortrait) {
        // positionModifier sits before navigationBarsPadding, so the root coordinates it reports
        // include the area under the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(positionModifier)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With fill set to false, the header need not fill its weighted share. As weightTop
            // nears 0.001 and the content slides up and out, the slot collapses instead of
            // reserving space.
            AnimatedVisibility(
                visible = !isExpanded,
                modifier = Modifier.weight(weightTop, false).fillMaxSize(),
                enter = slideInVertically(slideInSpec, remember { CommonLambdas(25) }) + fadeIn(fadeSpec),
                exit = slideOutVertically(slideOutSpec, remember { CommonLambdas(28) }) + fadeOut(fadeSpec),
            ) {
                // Each content factory returns a composable lambda, invoked directly with this
                // AnimatedVisibility scope, the current composer and 0.
                HeaderContent(primaryState, presenter, onHeaderEvent, onNetworkClick, onConfigClick)
                    .invoke(this, currentComposer, 0)
            }
            // This weight switches between 0.6 and 1 at once rather than following the animated
            // weightNetwork. In portrait the middle block therefore resizes immediately, while its
            // children still animate.
            Column(
                modifier = Modifier
                    .weight(if (isExpanded) 1f else 0.6f)
                    .padding(horizontal = 20.dp)
                    .fillMaxSize()
            ) {
                // The upper row reports its coordinates with index 1. Its weight also jumps
                // straight to 0.001 when expanded, leaving its two AnimatedVisibility children to
                // animate out.
                Row(
                    modifier = Modifier
                        .weight(if (isExpanded) 0.001f else 0.5f, false)
                        .fillMaxSize()
                        .onGloballyPositioned(remember(actions) { BoundsCallback(actions, 1) }),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The network panel is registered with presenter as target 1, with a title and
                    // description read from string resources at composition.
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier
                            .showcaseTarget(
                                presenter,
                                1,
                                stringResource(R.string.showcase_network_title),
                                stringResource(R.string.showcase_network_description)
                            )
                            .weight(0.5f)
                            .fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { CommonLambdas(29) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { SlideOffsets(0) }) + fadeOut(fadeSpec),
                    ) {
                        // The final argument is 1 in portrait and 0 in landscape.
                        // ActionPanelContent and ConfigPanelContent also receive different numbers
                        // depending on orientation.
                        NetworkPanelContent(primaryState, topBar, networkState, onNetworkClick, 1)
                            .invoke(this, currentComposer, 0)
                    }
                    // The same DefaultSlideOffset(0) is used for enter and exit, so the action
                    // panel leaves and returns along the same edge.
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier.weight(0.5f).fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { DefaultSlideOffset(0) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { DefaultSlideOffset(0) }) + fadeOut(fadeSpec),
                    ) {
                        ActionPanelContent(2, onActionPanelClick).invoke(this, currentComposer, 0)
                    }
                }
                // The lower row reports its coordinates with index 2 and grows with weightSpeed,
                // taking the space freed by the upper row and the header.
                Row(
                    modifier = Modifier
                        .weight(weightSpeed)
                        .fillMaxSize()
                        .onGloballyPositioned(remember(actions) { BoundsCallback(actions, 2) }),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The config slot shrinks through weightDNS with fill set to false, which
                    // makes room for the speed test card as it expands.
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier.weight(weightDNS, false).fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { SlideOffsets(1) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { SlideOffsets(2) }) + fadeOut(fadeSpec),
                    ) {
                        ConfigPanelContent(isPortrait, onConfigClick, onConfigPanelAction, 1)
                            .invoke(this, currentComposer, 0)
                    }
                    // The speed test card has no AnimatedVisibility, so it stays in every state,
                    // and it is presenter target 2. Portrait passes true as the second argument
                    // and landscape passes false.
                    SpeedTestCard(
                        Modifier
                            .showcaseTarget(
                                presenter,
                                2,
                                stringResource(R.string.showcase_speedtest_title),
                                stringResource(R.string.showcase_speedtest_description)
                            )
                            .weight(weightSpeed)
                            .fillMaxSize(),
                        true,
                        topBar,
                        onSpeedTestClick,
                        onSpeedTestEvent,
                        null
                    )
                }
            }
            // Placed last in the Column, so it composes after the panels. Its argument adds the
            // sizes of actions.firstBounds and actions.secondBounds.
            TourOverlay(actions.firstBounds.value.size + actions.secondBounds.value.size)
        }
    } else {
        // The 20dp horizontal padding comes before positionModifier, so the reported root bounds
        // are inset by it. Display cutout insets and landscapePadding apply inside those bounds.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .then(positionModifier)
                .windowInsetsPadding(WindowInsets.displayCutout)
                .landscapePadding(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // In landscape the header slides horizontally instead of vertically, and
            // LandscapeHeaderContent also receives actions.
            AnimatedVisibility(
                visible = !isExpanded,
                modifier = Modifier.weight(weightTop, false).fillMaxSize(),
                enter = slideInHorizontally(slideInSpec, remember { SlideOffsets(3) }) + fadeIn(fadeSpec),
                exit = slideOutHorizontally(slideOutSpec, remember { SlideOffsets(4) }) + fadeOut(fadeSpec),
            ) {
                LandscapeHeaderContent(actions, primaryState, presenter, onHeaderEvent, onNetworkClick, onConfigClick)
                    .invoke(this, currentComposer, 0)
            }
            // Unlike the fixed switch in portrait, this middle column follows the animated
            // weightNetwork.
            Column(
                modifier = Modifier.weight(weightNetwork).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Neither landscape row attaches a BoundsCallback. Within this layout only the
                // root's index-0 callback reports coordinates.
                Row(
                    modifier = Modifier.weight(if (isExpanded) 0.001f else 0.5f, false).fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier
                            .showcaseTarget(
                                presenter,
                                1,
                                stringResource(R.string.showcase_network_title),
                                stringResource(R.string.showcase_network_description)
                            )
                            .weight(0.5f)
                            .fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { SlideOffsets(5) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { CommonLambdas(24) }) + fadeOut(fadeSpec),
                    ) {
                        NetworkPanelContent(primaryState, topBar, networkState, onNetworkClick, 0)
                            .invoke(this, currentComposer, 0)
                    }
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier.weight(0.5f).fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { DefaultSlideOffset(0) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { DefaultSlideOffset(0) }) + fadeOut(fadeSpec),
                    ) {
                        ActionPanelContent(1, onActionPanelClick).invoke(this, currentComposer, 0)
                    }
                }
                Row(
                    modifier = Modifier.weight(weightSpeed).fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    AnimatedVisibility(
                        visible = !isExpanded,
                        modifier = Modifier.weight(weightDNS, false).fillMaxSize(),
                        enter = slideInHorizontally(slideInSpec, remember { CommonLambdas(26) }) + fadeIn(fadeSpec),
                        exit = slideOutHorizontally(slideOutSpec, remember { CommonLambdas(27) }) + fadeOut(fadeSpec),
                    ) {
                        ConfigPanelContent(isPortrait, onConfigClick, onConfigPanelAction, 0)
                            .invoke(this, currentComposer, 0)
                    }
                    SpeedTestCard(
                        Modifier
                            .showcaseTarget(
                                presenter,
                                2,
                                stringResource(R.string.showcase_speedtest_title),
                                stringResource(R.string.showcase_speedtest_description)
                            )
                            .weight(weightSpeed)
                            .fillMaxSize(),
                        false,
                        topBar,
                        onSpeedTestClick,
                        onSpeedTestEvent,
                        null
                    )
                }
                // In landscape only firstBounds sizes the overlay. It sits inside the middle
                // column, after both panel rows, rather than in the root Row.
                TourOverlay(actions.firstBounds.value.size)
            }
        }
    }
}
