/*
 * Builds the "My IP" sheet: a scrolling column with an accent-tinted icon, a title row, a
 * description and a shared block of three action buttons. Colours, corner radius and border width
 * come from LocalColorState, and text styles from AppTheme, so the sheet follows whatever those
 * providers supply. No button runs its callback directly: each hands it to the LocalActionHandler.
 * The two top buttons both pass onPrimaryClick, and only the full-width text button passes
 * onSecondaryClick.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import website.techalbania.generaldns.R

/**
 * Sheet body that only lays out content; both callbacks are passed through untouched to
 * DnsServerContent.
 */
@Composable
fun MyIpSheet(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The scroll state is remembered so the scroll position survives recomposition; the scroll
    // lets tall content fit short screens.
    val scrollState = rememberScrollState()
    // verticalScroll comes before the paddings, so the paddings scroll with the content and the
    // 28dp bottom space sits after the last button.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 12.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val typography = AppTheme.typography
        // Despite its name this holds one colour, the accent, used for the icon tint and the
        // subtitle.
        val colorScheme = LocalColorState.current.accentColor

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_my_dns_my_ip),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = colorScheme
        )
        // Bottom alignment lines the smaller subtitle up with the foot of the 24sp title.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "My IP",
                style = typography.titleLarge.copy(fontSize = 24.sp)
            )
            Text(
                text = stringResource(R.string.my_ip_sheet_title),
                modifier = Modifier.padding(start = 6.dp),
                color = colorScheme,
                style = typography.labelMedium
            )
        }
        Text(
            text = stringResource(R.string.my_ip_sheet_description),
            modifier = Modifier.padding(top = 12.dp),
            style = typography.bodyMedium
        )
        // The button block is placed inside this scrolling column, so it scrolls with the text
        // above it.
        DnsServerContent(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}

// Two side-by-side buttons, followed by a full-width button below them.
@Composable
fun DnsServerContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The handler, context and colour state are read once here and captured by every button's
    // click lambda below.
    val actionHandler = LocalActionHandler.current
    val context = LocalContext.current
    val colorState = LocalColorState.current

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight is only available inside RowScope, so the shared modifier is built here. Both
            // buttons get weight 1f and split the width left after the 12dp spacer, e.g. a 312dp
            // row gives each 150dp.
            val buttonModifier = Modifier
                .weight(1f)
                .fillMaxSize()
            // Both top buttons share one shape; only the outlined one also uses the border.
            val cardShape = RoundedCornerShape(colorState.cornerRadius)
            val cardBorder = BorderStroke(colorState.borderWidth, colorState.accentColor)

            // Outlined button: its click goes through the handler's single-argument perform.
            OutlinedButton(
                onClick = { actionHandler.perform(onPrimaryClick) },
                modifier = buttonModifier,
                shape = cardShape,
                border = cardBorder
            ) {
                // The index passed here is 1, and 2 for the text button below.
                SheetButtonContent(colorState, 1)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Filled accent button: the same primary callback, but through the perform overload
            // that also takes the context.
            Button(
                onClick = { actionHandler.perform(context, onPrimaryClick) },
                modifier = buttonModifier,
                shape = cardShape,
                colors = ButtonDefaults.buttonColors(containerColor = colorState.accentColor),
                content = { MyIpButtonLabel() }
            )
        }
        // Full-width text button below the row, the only one that triggers onSecondaryClick.
        TextButton(
            onClick = { actionHandler.perform(onSecondaryClick) },
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(colorState.cornerRadius)
        ) {
            SheetButtonContent(colorState, 2)
        }

    }
}
