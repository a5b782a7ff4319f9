/*
 * Composes a server list section as a padded column: a header row of two boxes, a status line,
 * then the server list, each inside an AnimatedScaleBox that reads the same visibleState value.
 * Most fields pass through unchanged into ServerListHeader and ServerListContent, which build the
 * header controls and list. When the composer reports no work, the whole group is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.domain.models.DNSModel

class ServerListLayout(
  @JvmField val loading: Boolean,
  @JvmField val measuringPing: Boolean,
  @JvmField val servers: List<DNSModel>,
  @JvmField val visibleState: MutableState<Boolean>,
  @JvmField val pingTimeoutMs: Long,
  @JvmField val modifier: ContentColor,
  @JvmField val colors: CoroutineScope,
  @JvmField val headerContent: ComposableContent,
  @JvmField val footerContent: ComposableContent,
  @JvmField val actionContent: ComposableContent,
  @JvmField val pingResults: Map<Int, Long>,
  @JvmField val selectionState: SelectionState,
  @JvmField val onSelect: SingleArgFunction,
  @JvmField val onRefresh: ComposableContent
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int): Unit {
    val composer = p1
    // shouldRun gets bit 0 of p2 and whether the low two bits of p2 differ from 2; a false result
    // skips the group.
    val shouldCompose = (p2 and 3) != 2
    val forced = p2 and 1
    if (composer.shouldRun(forced, shouldCompose)) {
      Column(
        modifier = Modifier.padding(
          horizontal = 24.dp
        ).padding(
          top = 24.dp
        ),
        verticalArrangement = Arrangement.Top
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The first box carries the EMPTY lambda as content. Across the four boxes the first
          // integer rises, 100, 150, 200, 300, while the second falls, 200, 150, 100, 0.
          AnimatedScaleBox(
            null,
            visibleState.value,
            100,
            200,
            ComposableLambdaFactory.EMPTY,
            composer,
            28032
          )
          AnimatedScaleBox(
            null,
            visibleState.value,
            150,
            150,
            ComposableLambdaFactory.create(
              -1367425504,
              ServerListHeader(
                measuringPing,
                loading,
                pingTimeoutMs,
                modifier,
                colors,
                headerContent,
                footerContent,
                actionContent,
                visibleState
              ),
              composer
            ),
            composer,
            28032
          )
        }
        AnimatedScaleBox(
          null,
          visibleState.value,
          200,
          100,
          ComposableLambdaFactory.create(
            -640783739,
            TextLambda(
              when {
                // Loading is checked before measuringPing, so with both set the line reads Loading
                // servers…; only with neither set does it show the count, e.g. 12 servers
                // available for a list of 12.
                loading -> "Loading servers…"
                measuringPing -> "Measuring ping…"
                else -> "${servers.size} servers available"
              },
              3
            ),
            composer
          ),
          composer,
          28032
        )
        // The list gets the selection state, ping results map and both flags alongside the
        // servers, with onSelect and onRefresh as its callbacks.
        AnimatedScaleBox(
          null,
          visibleState.value,
          300,
          0,
          ComposableLambdaFactory.create(
            2147074172,
            ServerListContent(
              onRefresh,
              onSelect,
              selectionState,
              servers,
              pingResults,
              measuringPing,
              loading
            ),
            composer
          ),
          composer,
          28032
        )
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
