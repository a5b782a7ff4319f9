/*
 * Draws one of several icon layouts, chosen by an integer index and tinted with the caller's
 * color. Most indices draw a single drawable icon. Index 1 instead lays out an icon and a label in
 * a full-width row, and index 7 wraps a large icon in a row. Any index outside 0 to 9 falls back
 * to the expand-right icon, so callers never get an empty slot.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

@Composable
fun DnsIconContent(tint: Color, iconIndex: Int) {
  // Several indices share a drawable and differ only in size or description. For example, 2, 4 and
  // 5 all use the delete icon, and only 2 fixes it at 24dp.
  when (iconIndex) {
    // A null contentDescription makes accessibility services skip this icon, so it should only be
    // used where the surrounding control already carries a label.
    0 -> Icon(
        painterResource(R.drawable.ic_my_dns_search_apps),
        contentDescription = null,
        tint = tint
    )
    // Fills the parent's width, with 6dp of bottom padding under the globe icon and label.
    1 ->
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp)
        ) {
          Icon(
              painterResource(R.drawable.ic_my_dns_ip_globe),
              "Floating action button.",
              modifier = Modifier.size(34.dp),
              tint = tint
          )
          Spacer(Modifier.width(16.dp))
          // The weight lets the label take whatever width remains after the 34dp icon and the 16dp
          // spacer.
          Text(text = "iPv4", modifier = Modifier.weight(1f), style = Typography.titleMedium)
        }
    2 -> Icon(
        painterResource(R.drawable.ic_my_dns_delete_filled),
        contentDescription = "Clear",
        modifier = Modifier.size(24.dp),
        tint = tint
    )
    3 -> Icon(
        painterResource(R.drawable.ic_my_dns_paste),
        "Paste",
        tint = tint
    )
    4 -> Icon(
        painterResource(R.drawable.ic_my_dns_delete_filled),
        contentDescription = "Clear",
        tint = tint
    )
    5 -> Icon(
        painterResource(R.drawable.ic_my_dns_delete_filled),
        contentDescription = "Clear",
        tint = tint
    )
    6 -> Icon(
        painterResource(R.drawable.ic_my_dns_paste),
        contentDescription = "Paste",
        tint = tint
    )
    // The row fills the width but only holds a 46dp icon, which sits at the start of the row.
    7 ->
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
          Icon(
              painterResource(R.drawable.ic_my_dns_delete_filled),
              contentDescription = null,
              modifier = Modifier.size(46.dp),
              tint = tint
          )
        }
    8 -> Icon(
        painterResource(R.drawable.ic_my_dns_search_apps),
        contentDescription = null,
        tint = tint
    )
    // This is the smallest fixed size here, 16dp.
    9 -> Icon(
        painterResource(R.drawable.ic_my_dns_server_new),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = tint
    )
    else -> Icon(
        painterResource(R.drawable.ic_my_dns_expand_right),
        contentDescription = null,
        tint = tint
    )
  }
}
