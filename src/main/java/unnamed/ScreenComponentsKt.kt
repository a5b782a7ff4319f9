/*
 * Builds an animated bottom sheet whose entries pop in and out one after another. FullScreenSheet
 * lays a tappable scrim over the whole screen and slides a rounded surface up from the bottom,
 * both driven by the visible flag. Inside, SettingsContent flips a local expanded flag to true
 * after its first composition, and each AnimatedScaleBox reacts to that flag with its own delays.
 * Enter order is title, then label and content, then the button; exit runs in reverse. Tapping the
 * title or the button first clears expanded to start the exit animations and then launches onBack
 * or onDismiss.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Scale and alpha are animated on separate specs and applied through graphicsLayer, so the box
 * keeps its layout size while only its drawing shrinks and fades.
 */
@Composable
fun AnimatedScaleBox(
    modifier: Modifier = Modifier,
    visible: Boolean,
    visibleDuration: Int,
    hiddenDuration: Int,
    content: @Composable () -> Unit
) {
    // visibleDuration and hiddenDuration are the delays in ms before the enter and exit animations start
    // Scale: springs up to 1.0 when appearing, eases down to 0.4 when disappearing
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.4f,
        animationSpec = if (visible) {
            // A damping ratio below 1 lets the scale overshoot 1.0 slightly before settling; this
            // spring has no delay, so on appearing only the fade waits for visibleDuration.
            spring(dampingRatio = 0.6f, stiffness = 200f)
        } else {
            // On hiding, the shrink waits hiddenDuration and then takes 250 ms, while the fade
            // takes only 150 ms after the same delay, so content is invisible before it has fully
            // shrunk.
            tween(
                durationMillis = 250,
                delayMillis = hiddenDuration,
                easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
            )
        },
        label = "scale"
    )
    // Alpha: fades out faster than it fades in
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (visible) 300 else 150,
            delayMillis = if (visible) visibleDuration else hiddenDuration
        ),
        label = "alpha"
    )
    // Once visible turns true again, the else branch applies even while alpha is still 0, so the
    // fade-in starts from the scaled layer.
    if (alpha <= 0f && !visible) {
        // Fully faded out: content stays laid out but is not drawn
        Box(
            modifier = modifier.graphicsLayer {
                this.alpha = 0f
            }
        ) { content() }
    } else {
        Box(
            modifier = modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
        ) { content() }
    }
}

@Composable
fun FullScreenSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    subtitle: String? = null,
    label: String? = null,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit = {},
    onBack: () -> Unit,
) {
    val cornerRadius = LocalAppStyle.current.cornerRadius

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Scrim behind the sheet
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = spring(stiffness = 200f)),
            exit = fadeOut()
        ) {
            // A tap anywhere outside the sheet goes to this full-screen box and calls onBack.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onBack)
            )
        }

        // Sheet sliding up
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            // The weighted spacer takes all free height above the sheet, pinning the sheet to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(spring(dampingRatio = 0.8f, stiffness = 200f)) { it } + fadeIn(),
                exit = slideOutVertically(spring(dampingRatio = 1f, stiffness = 200f)) { it } + fadeOut()
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
                ) {
                    // SettingsContent is composed again each time the sheet becomes visible, so
                    // its one-time LaunchedEffect replays the staggered entry on every opening.
                    SettingsContent(
                        content = content,
                        title = title,
                        subtitle = subtitle,
                        label = label,
                        onBack = onBack,
                        onDismiss = onDismiss
                    )
                }
            }
        }
    }
}


@Composable
fun SettingsContent(
    content: @Composable () -> Unit,
    title: String,
    subtitle: String?,
    label: String?,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    val style = LocalAppStyle.current
    val feedback = LocalClickFeedback.current
    var expanded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Reveal the entries once after the first composition so they animate in
    LaunchedEffect(Unit) {
        expanded = true
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .padding(top = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // Delays form a stagger: entering, the title starts at 0 ms, label and content at 150 ms
        // and the button at 450 ms; leaving, the button goes at 0 ms, label and content at 100 ms
        // and the title at 200 ms.
        AnimatedScaleBox(visible = expanded, visibleDuration = 0, hiddenDuration = 200) {
            Text(
                text = title,
                modifier = Modifier.clickable {
                    feedback.perform()
                    expanded = false
                    // onBack is launched right after expanded is cleared without waiting for the
                    // exit animations, so the boxes shrink while the caller hides the sheet.
                    scope.launch { onBack() }
                }
            )
        }

        Spacer(modifier = Modifier.height(36.dp))

        // A null label removes that row entirely instead of reserving empty space.
        if (label != null) {
            AnimatedScaleBox(visible = expanded, visibleDuration = 150, hiddenDuration = 100) {
                Text(text = label)
            }
        }

        AnimatedScaleBox(visible = expanded, visibleDuration = 150, hiddenDuration = 100) {
            content()
        }

        // A null or blank subtitle drops both the 48 dp gap and the button, leaving no way to call
        // onDismiss from inside the sheet.
        if (!subtitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(48.dp))
            AnimatedScaleBox(visible = expanded, visibleDuration = 450, hiddenDuration = 0) {
                Button(
                    onClick = {
                        feedback.perform()
                        expanded = false
                        scope.launch { onDismiss() }
                    },
                    shape = RoundedCornerShape(style.cornerRadius)
                ) {
                    Text(text = subtitle)
                }
            }
        }

        Spacer(modifier = Modifier.height(36.dp))
    }
}
