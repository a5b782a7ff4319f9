/*
 * One composable lambda object with two behaviors, picked by which constructor built it and stored
 * in kind. Kind 0 draws a connection mark from a Boolean argument: a clickable router icon when
 * true, or a small colored pill when false. Kind 1 ignores its argument and renders a ContentPanel
 * from the panel state's primary and secondary values plus the stored callbacks. Fields are typed
 * Any and cast back in invoke, so each one must match its kind's constructor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

class StatusIconLambda {

   /**
    * 0 from the icon constructor, 1 from the panel constructor; invoke treats any value other than
    * 0 as the panel.
    */
   private val kind: Int

   // Kind 0: the icon modifier; kind 1: the panel content
   private val target: Any

   // Kind 0: the object the click action works on; kind 1: the value callback
   private val action: Any

   /**
    * Used by both kinds: wrapped into the click action for kind 0, passed straight to ContentPanel
    * for kind 1.
    */
   private val onClick: () -> Unit

   // Kind 0: the icon color; kind 1: the panel values
   private val state: State<*>

   // Kind 0: the dot color; kind 1: a second click callback
   private val extra: Any

   constructor(modifier: Modifier, clickTarget: ClickTarget, onClick: () -> Unit, colorState: State<Color>, tint: State<Color>) {
      this.kind = 0
      this.target = modifier
      this.action = clickTarget
      this.onClick = onClick
      this.state = colorState
      this.extra = tint
   }

   constructor(panelState: State<PanelValues>, content: PanelContent, onValueChange: (Any?) -> Unit, onClick: () -> Unit, onSecondaryClick: () -> Unit) {
      this.kind = 1
      this.state = panelState
      this.target = content
      this.action = onValueChange
      this.onClick = onClick
      this.extra = onSecondaryClick
   }

   @Suppress("UNCHECKED_CAST")
   @Composable
   operator fun invoke(argument: Any) {
      when (this.kind) {
         0 -> {
            // Kind 0 needs a Boolean argument; any other type fails this cast at runtime.
            val isConnected = argument as Boolean
            if (isConnected) {
               // remember is keyed on action and onClick, so the click handler is rebuilt only
               // when one of them changes.
               Icon(
                  painter = painterResource(R.drawable.ic_my_dns_router),
                  contentDescription = null,
                  modifier = (target as Modifier).clickable(
                     onClick = remember(action, onClick) { ClickActionLambda(action as ClickTarget, onClick, 8) }
                  ),
                  tint = state.value as Color
               )
            } else {
               // A 4 by 12 dp box clipped to CircleShape gives a pill with round ends, filled with
               // the color from extra.
               Box(
                  modifier = (target as Modifier)
                     .width(4.dp)
                     .height(12.dp)
                     .clip(CircleShape)
                     .background(color = (extra as State<Color>).value)
               )
            }
         }
         else -> {
            // state.value is read during composition, so the panel recomposes whenever the panel
            // values change.
            ContentPanel(
               Modifier.padding(horizontal = 20.dp).padding(top = 12.dp),
               (state.value as PanelValues).primary,
               (state.value as PanelValues).secondary,
               target as PanelContent,
               action as (Any?) -> Unit,
               onClick,
               extra as () -> Unit
            )
         }
      }
   }

}
