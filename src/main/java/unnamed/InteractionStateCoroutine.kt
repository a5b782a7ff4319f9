/*
 * Moves an animatable elevation toward a target when its current value differs from it. Without
 * isPressed it animates straight there; with isPressed it picks an interaction matching the
 * current value and passes that, the target and the stored interaction to updateInteraction.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

class InteractionStateCoroutine(
  @JvmField val source: Animatable,
  @JvmField val targetElevation: Float,
  @JvmField val isPressed: Boolean,
  @JvmField val config: Config,
  @JvmField val interaction: Interaction
) {
  suspend fun run(): Unit {
    val current = source.value
    if (!Dp.equals(
        current,
        targetElevation
      )
    ) {
      if (!isPressed) {
        source.animateTo(Dp(targetElevation))
      } else {
        val last = source.value
        // The first matching branch wins: a value of 0 gives a press at Offset.Zero, the
        // configured hovered elevation gives a hover enter, and any other value gives null.
        val interaction: Interaction? = when {
          Dp.equals(
            last,
            0f
          ) -> PressInteraction.Press(Offset.Zero)
          Dp.equals(
            last,
            config.hoveredElevation
          ) -> HoverInteraction.Enter()
          Dp.equals(
            last,
            0f
          ) -> FocusInteraction.Focus()
          else -> null
        }
        updateInteraction(
          source,
          targetElevation,
          interaction,
          this.interaction
        )
      }
    }
  }
}
