package website.techalbania.generaldns.ui.dnsactivity

import android.view.View
import website.techalbania.generaldns.R
import website.techalbania.generaldns.ui.utils.zoomAnimation

suspend fun MainActivity.updateBenchmarkDns() {
    // Drops the custom DNS entry and any entry whose latency is 0.0 (a failed ping); a null
    // list stays null.
    val filteredDnsList = benchmarkDnsList?.filter { it.name != getString(R.string.custom_dns) }
        ?.filter { it.latency != 0.0 }
    adapterBenchmark.refreshAdapter(filteredDnsList)
    binding.animationViewBenchmark.visibility = View.GONE
    binding.reviewList.visibility = View.VISIBLE
    binding.reviewList.zoomAnimation()
}
