/*
 * Draws one full-width DNS card, 64 dp tall, as a Material button whose shape and shadow come from
 * the corner radius and container color of cornerStyle. invoke only reads the constructor values
 * during composition. A tap hands the click value, scope, both dialog states, context, model and
 * the two flags to handleDnsCardClick. The label gets the same two MutableState objects, so both
 * sides work on shared dialog state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.domain.models.DNSModel
import kotlinx.coroutines.CoroutineScope

class DnsCardContent(
    val cornerStyle: CardStyle,
    val clickHandler: ContentColor,
    val dialogState: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val dnsModel: DNSModel,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val context: Context,
) {
    @Composable
    operator fun invoke() {
        val modifier =
            Modifier.fillMaxWidth().height(64.dp)
                .softShadow(16.dp, RoundedCornerShape(cornerStyle.cornerRadius), cornerStyle.containerColor)
        // The button fill is always ButtonBackground; cornerStyle.containerColor is used only for
        // the shadow.
        val colors = ButtonDefaults.buttonColors(containerColor = ButtonBackground)
        // Zero padding replaces Material's default button inset, so the label can use the whole
        // button area.
        val contentPadding = PaddingValues(0.dp)
        val roundedCornerShape = RoundedCornerShape(cornerStyle.cornerRadius)
        Button(
            onClick = {
                handleDnsCardClick(
                    clickHandler, coroutineScope, dialogState, context, showDialog, dnsModel, isSelected, isEnabled,
                )
            },
            modifier = modifier,
            shape = roundedCornerShape,
            colors = colors,
            contentPadding = contentPadding,
        ) {
            DnsCardLabel(cornerStyle, dialogState, showDialog)
        }
    }
}
