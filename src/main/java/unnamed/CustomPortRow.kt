/*
 * Shows the custom-port switch row and, while the model's useCustomPort is true, an animated port
 * text field beside it. Toggling the switch sends onPortChange a copy of the model with the new
 * flag. A null model stays null, which keeps the switch off and the field hidden.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

@Composable
fun CustomPortRow(
        model: DNSModel?,
        color: Color,
        onPortChange: (DNSModel?) -> Unit,
        portState: PortFieldState,
        spacing: Float
) {
    Row(
            modifier = Modifier.fillMaxWidth().styled(),
            horizontalArrangement = Arrangement.Start) {
      SwitchRow(
              modifier = Modifier.weight(1f),
              label = stringResource(R.string.custom_port),
              painter = painterResource(R.drawable.ic_my_dns_router),
              tint = color,
              checked = model?.useCustomPort == true,
              onCheckedChange = { onPortChange(model?.copy(useCustomPort = it)) })
      // Visibility reads the same flag as the switch, so the field appears and hides with it once
      // the caller passes the updated model back in.
      AnimatedVisibility(visible = model?.useCustomPort == true) {
        TextFieldRow(
                model = model, portState = portState, spacing = spacing, onPortChange = onPortChange)
      }
    }
}
