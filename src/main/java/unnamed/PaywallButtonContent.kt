/*
 * Supplies the inner row content of a button: a single Text whose label and padding are chosen by
 * index and whose color comes from the given CardStyle.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

/**
 * Implements the composable RowScope function type directly, so an instance can be passed wherever
 * row content is expected; the scope argument is not used.
 */
internal class PaywallButtonContent(
  private val colors: CardStyle,
  private val index: Int,
) : @Composable RowScope.() -> Unit {

  @Composable
  override fun invoke(scope: RowScope) = when (index) {
    0 -> {
      Text(
        text = stringResource(R.string.paywall_restore_purchases),
        color = colors.textValueColor
      )
    }

    // Indices 1 and 2 add 8.dp vertical padding around the text; index 0 and the fallback have
    // none.
    1 -> {
      Text(
        text = stringResource(
          R.string.my_ip_sheet_cta_close,
        ),
        modifier = Modifier.padding(vertical = 8.dp),
        color = colors.textValueColor
      )
    }

    2 -> {
      Text(
        text = stringResource(
          R.string.choose_dns_server,
        ),
        modifier = Modifier.padding(vertical = 8.dp),
        color = colors.textValueColor
      )
    }

    else -> {
      // Any index other than 0, 1 or 2, including negative ones, shows the same unpadded text as
      // index 0.
      Text(
        text = stringResource(R.string.paywall_restore_purchases),
        color = colors.textValueColor
      )
    }

  }
}
