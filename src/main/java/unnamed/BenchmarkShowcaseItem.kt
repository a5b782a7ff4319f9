/*
 * Draws the benchmark action as a lazy-list item. It is a ServerActionRow whose click calls
 * runBenchmarks on the SettingsViewModel. It is tagged through showcaseTarget with the benchmark
 * title and description so the guided showcase can point at it. The variant picks only the padding
 * and the final float passed to showcaseTarget.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

/** Benchmark showcase card shown as a lazy list item; [variant] selects the layout. */
class BenchmarkShowcaseItem(
    private val benchmarkViewModel: Presenter,
    private val benchmarkRunner: SettingsViewModel,
    private val variant: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Variant 0 pads only top and bottom and passes 0f; any other value adds 12 dp horizontal
        // padding, uses 12 dp top padding and passes 2f.
        when (variant) {
            0 -> {
                val itemTitle = stringResource(R.string.showcase_benchmark_title)
                val itemDescription = stringResource(R.string.showcase_benchmark_description)
                // showcaseTarget comes first in the modifier chain, so it wraps the background and
                // padding and measures the whole padded row.
                ServerActionRow(
                    Modifier
                        .showcaseTarget(benchmarkViewModel, 3, itemTitle, itemDescription, 0f)
                        .background(MaterialTheme.colorScheme.m)
                        .padding(top = 6.dp, bottom = 12.dp),
                    onClick = benchmarkRunner::runBenchmarks,
                )
            }
            else -> {
                val itemTitle = stringResource(R.string.showcase_benchmark_title)
                val itemDescription = stringResource(R.string.showcase_benchmark_description)
                ServerActionRow(
                    Modifier
                        .showcaseTarget(benchmarkViewModel, 3, itemTitle, itemDescription, 2f)
                        .background(MaterialTheme.colorScheme.m)
                        .padding(horizontal = 12.dp)
                        .padding(top = 12.dp, bottom = 12.dp),
                    onClick = benchmarkRunner::runBenchmarks,
                )
            }
        }
    }
}
