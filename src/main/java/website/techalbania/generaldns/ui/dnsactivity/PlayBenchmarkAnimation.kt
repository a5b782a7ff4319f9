/*
 * Optionally suspends for 2.5 seconds, without blocking the thread, then starts the benchmark
 * animation.
 */
package website.techalbania.generaldns.ui.dnsactivity

import kotlinx.coroutines.delay

suspend fun MainActivity.prepareBenchmarkList(withDelay: Boolean) {
    if (withDelay) {
        delay(2500)
    }
    binding.animationViewBenchmark.playAnimation()
}
