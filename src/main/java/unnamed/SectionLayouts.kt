/*
 * Builds two horizontal bars driven by the selected page index. The bottom bar splits its width
 * evenly between a page indicator and an action area that cross-fades on every page change. The
 * top bar fades its back button in after the first page and pushes the theme toggle to the far
 * end.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun bottomSection(
  pageCount: Int,
  selectedPage: Int,
  primaryAction: () -> Unit,
  secondaryAction: () -> Unit,
  finalAction: () -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    PageIndicatorRow(
      modifier = Modifier
        .weight(1f)
        .padding(start = 16.dp, top = 8.dp),
      pageCount = pageCount,
      selectedPage = selectedPage,
    )
    // Keyed on selectedPage, so each change fades the old actions out while the new ones fade in;
    // the content uses targetPage so the outgoing content keeps its own page.
    AnimatedContent(
      targetState = selectedPage,
      modifier = Modifier.weight(1f),
      transitionSpec = { fadeIn() togetherWith fadeOut() },
      label = "BottomSectionTransition"
    ) { targetPage ->
      BottomSectionActions(
        targetPage = targetPage,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        finalAction = finalAction,
      )
    }
  }
}

@Composable
fun topSection(
  modifier: Modifier,
  isNightMode: Boolean,
  selectedPage: Int,
  toggleTheme: (Boolean) -> Unit,
  onBack: () -> Unit
) {
  // Page 0 targets alpha 0 and any later page targets 1, over 300 ms; for example, moving from
  // page 0 to 1 fades the back button in.
  val alpha by animateFloatAsState(
    targetValue = if (selectedPage > 0) 1f else 0f,
    animationSpec = tween(300),
    label = "TopSectionAlpha"
  )

  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    BackButton(
      onClick = onBack,
      modifier = Modifier.graphicsLayer { this.alpha = alpha }
    )

    // The weighted spacer takes all leftover width, so the theme toggle sits at the row's end.
    Spacer(modifier = Modifier.weight(1f))

    ThemeToggle(
      toggleTheme = toggleTheme,
      isNightMode = isNightMode,
    )
  }
}
