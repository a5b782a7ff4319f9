/*
 * Runs the app's main screen. It fills two DNS address fields and a name dropdown from a
 * notification intent, saved preferences or a loaded DNS list, and toggles a DNS service through
 * an injected presenter after VPN consent. Presenter callbacks registered in initViews feed
 * setServiceUiState and setServiceInfo, which lock the inputs while the service runs. A benchmark
 * pings each listed server on an IO coroutine and sorts the shared list by latency. A speed test
 * SDK reports progress through the SpeedTestListener overrides, which update a two-series live
 * chart. Portrait uses a bottom sheet for the options panel and landscape a toggled view, chosen
 * by the root layout's tag.
 */
package website.techalbania.generaldns.ui.dnsactivity

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.VpnService
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.cred.synth.views.SynthButton

import com.astritveliu.boom.utils.BoomUtils
import com.astritveliu.boom.utils.boom
import com.bitvale.switcher.SwitcherX
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.speedchecker.android.sdk.Public.SpeedTestListener
import com.speedchecker.android.sdk.Public.SpeedTestResult
import com.speedchecker.android.sdk.SpeedcheckerSDK
import com.stealthcopter.networktools.Ping
import com.yabu.livechart.model.DataPoint
import com.yabu.livechart.model.Dataset

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import website.techalbania.generaldns.R
import website.techalbania.generaldns.common.utils.BackdropNavigationClickListener
import website.techalbania.generaldns.common.utils.sendFeedbackEmail
import website.techalbania.generaldns.databinding.ActivityMainBinding
import website.techalbania.generaldns.domain.models.AppConstants
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.domain.services.DNSPresenter
import website.techalbania.generaldns.ui.adapter.AdapterBenchmark
import website.techalbania.generaldns.ui.utils.RecyclerViewLinearManagerAnimation
import website.techalbania.generaldns.ui.utils.UiUtils
import website.techalbania.generaldns.ui.utils.animateViewByPosition
import website.techalbania.generaldns.ui.utils.collapse
import website.techalbania.generaldns.ui.utils.expand
import website.techalbania.generaldns.ui.utils.getNavigationIconView
import website.techalbania.generaldns.ui.utils.hasValidIp
import website.techalbania.generaldns.ui.utils.round
import website.techalbania.generaldns.ui.utils.setDarkNavigationBarHome
import website.techalbania.generaldns.ui.utils.getSpeedTestChartStyle
import website.techalbania.generaldns.ui.utils.startEntrySmoothAnimation
import website.techalbania.generaldns.ui.utils.toHtml
import website.techalbania.generaldns.ui.utils.zoomAnimation

/**
 * Main screen: DNS configuration, speed test and DNS benchmark.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), SpeedTestListener {

    companion object {
        /**
         * Request codes that onActivityResult switches on; REQUEST_CONNECT is the one used for the
         * VPN consent screen started in startDNS.
         */
        private const val REQUEST_CONNECT = 21
        private const val REQUEST_TOOLBOX = 24
        private val IP_PATTERN = Patterns.IP_ADDRESS
    }

    /**
     * Supplies the dark mode and auto start settings, which are read in onCreate and setUpToolbar
     * and written by the toolbar switches.
     */
    private val viewModel: DnsViewModel by viewModels()

    lateinit var binding: ActivityMainBinding
    /**
     * Set only in portrait by initializeBottomSheet; in landscape it stays null, and every safe
     * call on it then does nothing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject lateinit var gson: Gson

    /**
     * Filled once from the IO load in initViews and null until then, so the dropdown, getDnsModel
     * and the benchmark see no entries before the load completes.
     */
    private var dnsList: MutableList<DNSModel>? = null
    var benchmarkDnsList: MutableList<DNSModel>? = null
    var backdropNavigationClickListener: BackdropNavigationClickListener? = null
    /**
     * Measured height of the backdrop container, read after layout and handed to the backdrop
     * listener.
     */
    private var height = 0

    private var interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val context: Context = this
    /**
     * Decided in onCreate from the root view's tag; true selects the bottom sheet path and false
     * the landscape options view.
     */
    private var isPortrait = true
    /**
     * Matches any single character that is not an ASCII letter, digit or space; startDNS turns
     * each match into a dot.
     */
    private val ipRegex = Regex("[^A-Za-z0-9 ]")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated, so the inflated views take the dark
        // or light styling.
        setTheme(if (viewModel.isDarkMode()) R.style.DarkTheme else R.style.AppTheme)
        setDarkNavigationBarHome(viewModel.isDarkMode())

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Layout variants are told apart by the root view tag; any tag other than this exact
        // string counts as landscape.
        isPortrait = binding.activityMain.tag == "container-portrait"

        // The activity itself becomes the speed test listener, so the SDK's callbacks land in the
        // override methods further down.
        SpeedcheckerSDK.init(this)
        SpeedcheckerSDK.SpeedTest.setOnSpeedTestListener(this)

        // initViews registers the presenter callbacks before getServiceStatus queries the service.
        // getLastDnsServer then overwrites the fields with the saved model, and parseIntent writes
        // them once more after the list loads.
        initViews()
        getServiceStatus()
        getLastDnsServer()

        // Animates the speed test card's size changes as its rows are shown and hidden.
        binding.cardSpeedTest.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING);
        binding.powerOnButton.setOnClickListener { startDNS() }
        // The header toggles the options panel. In portrait it flips the sheet between expanded
        // and collapsed and ignores other states such as dragging. In landscape it shows the panel
        // when hidden and hides it otherwise.
        binding.first.setOnClickListener {
            if (isPortrait) {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                showOptionsLand(binding.second.visibility != View.VISIBLE)
            }
        }
        // Both the power icon and the start button go through startDNS, which starts or stops
        // depending on the presenter's state.
        binding.startButton.setOnClickListener { startDNS() }
    }

    /**
     * The header animation starts at once; the other cards are made visible and animated by
     * position 900 ms later in a coroutine. initBenchmark(true) is not delayed and runs right
     * after the launch.
     */
    private fun startEntryAnimations() {
            binding.relativeHeader.startEntrySmoothAnimation()
            GlobalScope.launch(Dispatchers.Main) {
                delay(900)
                UiUtils.setVisibility(
                    true,
                    binding.toolbar,
                    binding.relativeHeader,
                    binding.cardSpeedTest,
                    binding.cardBenchmark,
                    binding.bottomRelative
                )
                binding.toolbar.animateViewByPosition(0)
                binding.cardSpeedTest.animateViewByPosition(6)
                binding.cardBenchmark.animateViewByPosition(10)
                binding.bottomRelative.animateViewByPosition(11)
            }
            initBenchmark(true)
    }

    /**
     * Applies a DNS model passed as JSON in the dnsModel extra. It cancels a notification and
     * fills the fields and the dropdown text; one second later it removes the extra and toggles
     * the service through startDNS. Because it runs after the list has loaded, getDnsModel can
     * match the addresses to a list name.
     */
    private fun parseIntent() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            val dns = extras?.getString("dnsModel", "")
            // A missing extra or an empty string leaves the screen untouched.
            if (!dns.isNullOrEmpty()) {
                try {
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(1903)
                    val dnsModel = gson.fromJson(dns, DNSModel::class.java)
                    binding.firstDns.editText?.setText(dnsModel?.firstDNS)
                    binding.secondDns.editText?.setText(dnsModel?.secondDNS)
                    binding.dnsDropDown.setText(dnsModel?.name)
                    // lifecycleScope ties the delayed start to this activity, so the start is
                    // dropped if the screen is destroyed within that second.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        // Acted on once: a screen created again with this intent (rotation, theme
                        // restart) must not toggle the DNS again.
                        intent.removeExtra("dnsModel")
                        startDNS()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Restores the last model stored as JSON under dnsModel in the default preferences. An absent
     * or empty value changes nothing, and a parse error is only printed.
     */
    private fun getLastDnsServer() {
        try {
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(
                    applicationContext
                )
            val dnsModelString: String? =
                sharedPreferences.getString("dnsModel", "")
            if (dnsModelString != null && dnsModelString.isNotEmpty()) {
                val dnsModel = gson.fromJson(dnsModelString, DNSModel::class.java)
                binding.dnsDropDown.setText(dnsModel?.name)
                binding.firstDns.editText?.setText(dnsModel?.firstDNS)
                binding.secondDns.editText?.setText(dnsModel?.secondDNS)
            }
        } catch (e: Throwable) {
            print(e.stackTraceToString())
        }
    }

    /**
     * Syncs the button, icons and input lock with the presenter's running state at startup; when
     * the service is running it also asks the presenter for the active service info.
     */
    private fun getServiceStatus() {
        try {
            if (presenter.getIsWorking()) {
                setServiceUiState(true)
                presenter.getServiceInfo()
            } else {
                setServiceUiState(false)
            }
        } catch (e: Throwable) {
            print(e.stackTraceToString())
        }
    }

    /**
     * Receives status codes from the presenter; 1 means running, and any other value is shown as
     * stopped.
     */
    private fun changeStatus(serviceStatus: Int) {
        if (serviceStatus == 1) {
            setServiceUiState(true)
        } else {
            setServiceUiState(false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setServiceInfo(dnsModel: DNSModel?) {
        try {
            binding.dnsDropDown.setText(dnsModel?.name)
            binding.firstDns.editText?.setText(dnsModel?.firstDNS)
            binding.secondDns.editText?.setText(dnsModel?.secondDNS)
            fillDropdown(dnsList)
        } catch (e: Exception) {
        }
    }

    private fun setServiceUiState(isStarted: Boolean) {
        // Green start text pairs with a red power icon while stopped, and red text with a green
        // icon while running.
        binding.startButton.setText(if (!isStarted) R.string.start else R.string.stop)
        binding.startButton.setTextColor(
            ContextCompat.getColor(this,
                if (!isStarted) R.color.materialGreenDark else R.color.materialRed)
        )
        binding.powerOnButton.drawable.setTint(
            ContextCompat.getColor(this,
                if (!isStarted) R.color.materialRed else R.color.materialGreenDark)
        )
        binding.txtConnectionStatus.setText(if (isStarted) R.string.connected else R.string.disconnected)
        binding.txtConnectionDescription.setText(if (isStarted) R.string.connected_description else R.string.disconnected_description)

        binding.animationViewDns.setAnimation(if (isStarted) R.raw.secure_animation_on else R.raw.secure_animation_off)
        binding.animationViewDns.playAnimation()
        // While the service runs, the address fields and the dropdown are disabled, so the active
        // configuration cannot be edited until it stops.
        binding.firstDns.isEnabled = !isStarted
        binding.secondDns.isEnabled = !isStarted
        binding.dnsDropDown.isEnabled = !isStarted
        binding.dnsDropDownLayout.isEnabled = !isStarted

        val img: Drawable? = ContextCompat.getDrawable(
            this,
            if (isStarted) R.drawable.ic_router_24px else R.drawable.ic_dns_24px,
        )
        binding.dnsDropDownLayout.startIconDrawable = img
        if (isStarted) {
            // Shifts the router icon 40 pixels right; for a 24 by 24 icon the bounds become left
            // 40, top 0, right 64, bottom 24.
            img?.setBounds(40, 0, img.intrinsicHeight + 40, img.intrinsicWidth)
        }
        // The benchmark adapter is only created once the DNS list has loaded
        if (::adapterBenchmark.isInitialized) {
            adapterBenchmark.setConnectedDns(if (isStarted) getDnsModel().name else null)
        }
    }

    /**
     * Wires all views, starts the DNS list load and registers the presenter callbacks. The list
     * load is asynchronous, so the code after the launch block runs before dnsList exists.
     */
    private fun initViews() {
        //init backdrop
        val rootContainer = findViewById<ConstraintLayout>(R.id.backdropLinear)
        // post defers the read until after layout, when the container has a measured height; read
        // directly during onCreate, it would still be 0.
        rootContainer.post {
            height = rootContainer.height
            setUpToolbar(height)
        }

        BoomUtils.boomAll(
            binding.animationViewDns,
            binding.first,
            binding.firstDns,
            binding.secondDns,
            binding.speedTestTitleTextView,
            binding.benchmarkTitleTextView,
        )

        if (isPortrait) {
            initializeBottomSheet()
        }

        // Loads the list off the main thread. Then, in order, it runs the entry animations (which
        // start the first benchmark), applies any intent extra and fills the dropdown.
        lifecycleScope.launch {
            dnsList = withContext(Dispatchers.IO) {
                this@MainActivity.loadDnsList()?.toMutableList()
            }
            startEntryAnimations()
            parseIntent()
            fillDropdown(dnsList)
            // The position is the tapped row of the popup, which shows the adapter's (possibly
            // filtered) names; dnsList's order changes when the benchmark sorts it, so the entry
            // is found by the name that the row shows.
            if (binding.dnsDropDown.onItemClickListener == null) {
                binding.dnsDropDown.setOnItemClickListener { _, _, position, _ ->
                    val item = dnsList?.find { it.name == binding.dnsDropDown.adapter.getItem(position) }
                    binding.firstDns.editText?.setText(item?.firstDNS)
                    binding.secondDns.editText?.setText(item?.secondDNS)
                    // When no entry matches, both address fields are cleared and the name is set
                    // empty.
                    binding.dnsDropDown.setText(item?.name ?: "")
                    fillDropdown(dnsList)
                }
            }
        }

        // Any exception from starting the test is printed, and the button stays as it was.
        binding.speedTestButton.setOnClickListener {
            try {
                SpeedcheckerSDK.SpeedTest.startTest(this)
            } catch (e: Throwable) {
                print(e.stackTraceToString())
            }
        }

        binding.animationViewBenchmark.setAnimation(R.raw.new_benchmark)

        // Tapping the benchmark title plays the zoom animation and reruns the whole benchmark with
        // a new adapter.
        binding.benchmarkTitleTextView.setOnClickListener {
            binding.animationViewBenchmark.visibility = View.VISIBLE
            binding.animationViewBenchmark.zoomAnimation()
            initBenchmark()
        }

        binding.speedTestTitleTextView.setOnClickListener {
            // Resets the card to its start state only after a run has ended, either by finishing
            // or through a warning, error or interruption; during a run, taps are ignored.
            if(isSpeedTestFinished){
                binding.testData.visibility = View.GONE
                binding.speedTestButton.visibility = View.VISIBLE
                binding.headerRelative.visibility = View.GONE
                binding.speedTestButton.text = "Begin Test"
            }
        }

        binding.txtSubtitleCollapseBelow.text = getString(R.string.configuration_details).toHtml()

        // Fills the fields from a notification intent before the list loads; its own comments
        // explain why it does not start the service.
        startServiceFromNotification()

        // Status codes from the presenter go to changeStatus and reported models to
        // setServiceInfo.
        presenter.onchangeStatus = { status: Int -> changeStatus(status) }
        presenter.onServiceInfo = { model -> setServiceInfo(model) }
    }

    private fun startServiceFromNotification() {
        // This runs inside initViews before the DNS list has loaded. The start itself is left to
        // parseIntent, which acts on the same extra once the list has loaded (startDNS toggles,
        // so starting here too would stop the service again).
        if (intent.hasExtra("dnsModel")) {
            try {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(AppConstants.NOTIFICATION_ID)
                val dnsModel = gson.fromJson(intent.getStringExtra("dnsModel"), DNSModel::class.java)
                binding.firstDns.editText?.setText(dnsModel?.firstDNS)
                binding.secondDns.editText?.setText(dnsModel?.secondDNS)
                binding.dnsDropDown.setText(dnsModel?.name ?: "")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Chart series for the speed test, where each point's x is a progress step index and y the
     * speed in Mbps. Both are cleared and seeded with an origin point in onTestStarted.
     */
    private val downloadLiveDataSet = mutableListOf<DataPoint>()
    private val uploadLiveDataSet = mutableListOf<DataPoint>()

    /**
     * Replaced on every initBenchmark call, so the connected name is passed again through its
     * constructor each time.
     */
    lateinit var adapterBenchmark: AdapterBenchmark

    /**
     * Rebuilds the benchmark list. The adapter is told which name is connected (the dropdown text
     * while running, empty otherwise), the choice handler is set and the pings start. A null
     * withDelay counts as false.
     */
    private fun initBenchmark(withDelay:Boolean? = null) {
        binding.benchmarkButton.visibility = View.GONE
        val dnsName = if (presenter.getIsWorking()) binding.dnsDropDown.text.toString()
               else ""
        adapterBenchmark = AdapterBenchmark(this,dnsName)
        // Choosing a benchmark row loads its addresses. If the service is running, it is stopped
        // and the panel opened so the new entry can be started by hand; otherwise it starts right
        // away. The toolbox result in onActivityResult follows the same rule.
        adapterBenchmark.setOnChooseDNSListener { dnsModel ->
            val firstDns = dnsModel?.firstDNS
            val secondDns = dnsModel?.secondDNS
            val name = dnsModel?.name
            binding.firstDns.editText?.setText(firstDns)
            binding.secondDns.editText?.setText(secondDns)
            binding.dnsDropDown.setText(name)
            fillDropdown(dnsList)

            if (presenter.getIsWorking()) {
                presenter.stopService()
                if (isPortrait) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    showOptionsLand(true)
                }
            } else {
                startDNS()
            }
        }
        initVerticalRecyclerView(binding.reviewList, adapterBenchmark)
        dnsBenchmarks(withDelay ?: false)
    }

    /**
     * Pings every entry except the custom DNS one on an IO coroutine, sorts the shared list, then
     * switches to the main thread for the adapter calls. An empty or not yet loaded list ends the
     * run with no UI change.
     */
    private fun dnsBenchmarks(withDelay: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            if(dnsList.isNullOrEmpty()) return@launch
            try {
                // benchmarkDnsList refers to the same list object as dnsList. The latency writes and
                // the sort below therefore also change dnsList and its order.
                benchmarkDnsList = this@MainActivity.dnsList
                withContext(Dispatchers.Main) {
                    prepareBenchmarkList(withDelay)
                }
                // Pings run one after another; with five tries of up to one second each, a single
                // server can take up to about five seconds, so the run's length grows with the
                // list.
                benchmarkDnsList?.filter { it.name != getString(R.string.custom_dns) }
                    ?.forEach {
                        if (it.name != getString(R.string.custom_dns)) {
                            // A failed ping returns 0, so an unreachable server gets latency 0 and
                            // sorts ahead of the reachable ones.
                            it.latency = doPing(it.firstDNS).toString().toDouble()
                        }
                    }
                // Sorts ascending by the integer part of latency, so 12.7 and 12.3 both compare as
                // 12; Collections.sort is stable, so such ties keep their prior order. The custom
                // DNS entry keeps whatever latency it already had.
                Collections.sort<DNSModel>(benchmarkDnsList) { dnsModel1, dnsModel2 ->
                    dnsModel1.latency.toFloat().toInt() - dnsModel2.latency.toFloat().toInt()
                }
                withContext(Dispatchers.Main) {
                    updateBenchmarkDns()
                }
            } catch (e: Exception) {
                println(" Benchmark ${e.stackTrace}".trimIndent())
            }
        }
    }

    /**
     * result keeps the raw time of the last ping; df rounds to at most two decimals.
     */
    var result = 0f
    var df: DecimalFormat = DecimalFormat("#.##")

    @Throws(Exception::class)
    private fun doPing(ipAddresses: String?): Float {
        result = 0.0f
        try {

            val pingResults = Ping.onAddress(ipAddresses).setTimeOutMillis(1000).setTimes(5).doPing()
            result = pingResults.timeTaken
            val twoDecimal: String = df.format(result)
            return df.parse(twoDecimal).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0f
    }

    /**
     * Nested scrolling is turned off so the list moves with the enclosing scroll content instead
     * of scrolling on its own.
     */
    private fun initVerticalRecyclerView(recyclerView: RecyclerView, recyclerListAdapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = RecyclerViewLinearManagerAnimation(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = recyclerListAdapter
    }

    /**
     * Sets up the toolbar and the backdrop menu behind it. The backdrop listener gets the measured
     * container height. If the toolbar has no navigation icon view, the listener, the switches and
     * the about entry are all left unwired.
     */
    private fun setUpToolbar(height: Int) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ""
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.toolbar.setNavigationIcon(if (viewModel.isDarkMode()) R.drawable.ic_widget_white else R.drawable.ic_widgets_24px)

        val toolbarNavigationIconView = binding.toolbar.getNavigationIconView()

        toolbarNavigationIconView?.let {
            backdropNavigationClickListener = BackdropNavigationClickListener(
                context,
                binding.nestedContent,
                toolbarNavigationIconView,
                interpolator,
                getDrawable(R.drawable.ic_widgets_24px),
                getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp),
                height,
                viewModel.isDarkMode()
            )
            binding.toolbar.setNavigationOnClickListener(backdropNavigationClickListener)

            findViewById<SwitcherX>(R.id.autoConnectSwitch).let {
                it.setChecked(viewModel.isAutoStart(), true)
                it.setOnCheckedChangeListener { value ->
                    viewModel.setAutoStart(value)
                }
            }

            findViewById<SwitcherX>(R.id.themeSwitch).let {
                it.setChecked(viewModel.isDarkMode(), true)
                // Changing the theme saves the choice, then finishes and restarts the activity
                // with the same intent, since the theme is only applied in onCreate.
                it.setOnCheckedChangeListener { value ->
                    viewModel.setDarkMode(value)
                    finish()
                    startActivity(intent)
                }
            }

            findViewById<MaterialTextView>(R.id.aboutTextView).let {
                it.boom()
                // The backdrop is closed before the about dialog opens.
                it.setOnClickListener {
                    backdropNavigationClickListener?.expandSheet(false)
                    showAboutDialog()
                }
            }
        }
    }

    /**
     * Builds the about dialog from its layout; the terms and privacy entries each open a second
     * dialog with HTML text from string resources.
     */
    private fun showAboutDialog() {
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(R.layout.dialog_about)
        dialog.setCancelable(true)

        val versionText = dialog.findViewById<TextView>(R.id.versionText)
        val feedbackTextView = dialog.findViewById<TextView>(R.id.feedbackTextView)
        val termsTextView = dialog.findViewById<TextView>(R.id.termsTextView)
        val privacyTextView = dialog.findViewById<TextView>(R.id.policyTextView)
        val closeButton = dialog.findViewById<SynthButton>(R.id.closeButton)
        val imgLogo = dialog.findViewById<AppCompatImageView>(R.id.imgLogo)

        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        BoomUtils.boomAll(
            feedbackTextView,
            termsTextView,
            privacyTextView,
            imgLogo,
        )

        versionText.text = getString(R.string.version, "1.6")

        feedbackTextView.setOnClickListener {
            this.sendFeedbackEmail()
        }

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        termsTextView.setOnClickListener {
            val title = getString(R.string.terms_and_conditions_title)
            val message = getString(R.string.terms_of_use)
            showInfoDialog(title, message)
        }

        privacyTextView.setOnClickListener {
            val title = getString(R.string.privacy_policy_title)
            val message = getString(R.string.privacy_policy)
            showInfoDialog(title, message)
        }

        dialog.show()
    }

    /**
     * Title and message are string resources rendered as HTML; the only button closes the dialog.
     */
    private fun showInfoDialog(title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(this, R.style.NewDialog)
            .setTitle(title.toHtml())
            .setMessage(message.toHtml())
            .setNegativeButton(
                resources.getString(R.string.close_button)
            ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    //MENU ORIENTATION PORTRAIT
    private fun initializeBottomSheet() {
        // Starts collapsed. While the sheet is fully expanded, the content behind it cannot
        // scroll; every other state turns scrolling back on.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomRelative)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val enable = newState != BottomSheetBehavior.STATE_EXPANDED
                binding.nestedContent.isEnableScrolling = enable
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The slide offset drives the arrow rotation and the text fades on every step of a
                // drag.
                animateBottomSheetArrows(slideOffset)
            }
        })
    }

    private fun animateBottomSheetArrows(slideOffset: Float) {
        // Offset 0 is collapsed and 1 expanded, so the arrow turns from 0 to -180 degrees;
        // halfway, it stands at -90.
        binding.imgArrow.rotation = -180 * slideOffset
        animateTopTextviews(slideOffset)
    }

    private fun animateTopTextviews(value: Float) {
        // Cross-fades the collapsed titles against the expanded ones. At value 0.25 the collapsed
        // titles sit at 0.75 alpha, the expanded ones at 0.25 and the DNS container at 0.95.
        binding.dnsMainContainer.alpha = (1.2f - value)
        binding.txtTitleCollapse.alpha = (1 - value)
        binding.txtSubtitleCollapse.alpha = (1 - value)
        binding.txtTitleCollapseBelow.alpha = value
        binding.txtSubtitleCollapseBelow.alpha = value
    }

    //MENU ORIENTATION LANDSCAPE
    private fun showOptionsLand(showOptions: Boolean) {
        // Landscape counterpart of the sheet: the arrow is flipped and the titles swap instead of
        // fading, and the zoom animation plays on both show and hide.
        binding.imgArrow.rotation = if (showOptions) 180f else 0f
        binding.second.visibility = if (showOptions) View.VISIBLE else View.GONE
        binding.second.zoomAnimation()
        binding.txtTitleCollapse.visibility = if (showOptions) View.GONE else View.VISIBLE
        binding.txtSubtitleCollapse.visibility = if (showOptions) View.GONE else View.VISIBLE
        binding.txtTitleCollapseBelow.visibility = if (showOptions) View.VISIBLE else View.GONE
        binding.txtSubtitleCollapseBelow.visibility = if (showOptions) View.VISIBLE else View.GONE
    }

    @Inject lateinit var presenter: DNSPresenter

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CONNECT -> if (resultCode == RESULT_OK) {
                presenter.startService(getDnsModel())
            }
            // A toolbox result carries firstDNS, secondDNS and name extras; a missing extra clears
            // its field.
            REQUEST_TOOLBOX -> {
                if (resultCode == RESULT_OK) {
                    val firstDNS = data?.getStringExtra("firstDNS")
                    val secondDNS = data?.getStringExtra("secondDNS")
                    val name = data?.getStringExtra("name")
                    binding.firstDns.editText?.setText(firstDNS)
                    binding.secondDns.editText?.setText(secondDNS)
                    binding.dnsDropDown.setText(name)
                    if (presenter.getIsWorking()) {
                        presenter.stopService()
                        if (isPortrait) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            showOptionsLand(true)
                        }
                    } else {
                        startDNS()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getDnsModel(): DNSModel {
        var selectedName: String? = getString(R.string.custom_dns)
        val firstDNS = binding.firstDns.editText?.text.toString()
        val secondDNS = binding.secondDns.editText?.text.toString()

        // Names the model after the list entry whose two addresses both match. With several
        // matches the last one wins; with none the custom DNS label stays. Latency is always 0.
        dnsList?.forEach {
            if (it.firstDNS == firstDNS && it.secondDNS == secondDNS) {
                selectedName = it.name
            }
        }
        return DNSModel(name = selectedName ?: "", firstDNS = firstDNS, secondDNS = secondDNS)
    }

    /**
     * Rebuilds the dropdown adapter in the list's current order, showing null names as empty
     * strings; a null list gives an empty dropdown. After a benchmark, the names therefore appear
     * in latency order.
     */
    private fun fillDropdown(data: List<DNSModel>?) {
        val spinnerData = ArrayList<String>()
        try {
            data?.forEach {
                spinnerData.add(it.name ?: "")
            }

            val adapter: ArrayAdapter<String> = ArrayAdapter(
                applicationContext,
                R.layout.list_item,
                spinnerData
            )
            binding.dnsDropDown.setAdapter(adapter)
        } catch (e: Exception) {
            print(e.stackTrace)
        }
    }

    /**
     * Toggles the service. If it is running, it stops. If it is stopped and both addresses are
     * valid, it asks for VPN consent, starts and closes the panel. If it is stopped and an address
     * is invalid, it opens the panel so the fields can be corrected.
     */
    private fun startDNS() {
        try {
            binding.animationViewDns.zoomAnimation()
            var firstDns = binding.firstDns.editText?.text.toString()
            var secondDns = binding.secondDns.editText?.text.toString()

            // Any separator other than letters, digits or spaces becomes a dot
            firstDns = firstDns.replace(ipRegex,   ".")
            secondDns = secondDns.replace(ipRegex,   ".")

            // The cleaned text is written back so the validation below and getDnsModel read the
            // same values; 8,8,4,4 becomes 8.8.4.4.
            binding.firstDns.editText?.setText(firstDns)
            binding.secondDns.editText?.setText(secondDns)

            if (presenter.getIsWorking()) {
                presenter.stopService()
            } else if (binding.firstDns.hasValidIp() && binding.secondDns.hasValidIp()
            ) {
                // prepare returns a consent screen intent when this app lacks VPN permission. A
                // null result means permission is already granted, so the result handler is called
                // directly and the service starts at once.
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_CONNECT)
                } else {
                    onActivityResult(REQUEST_CONNECT, Activity.RESULT_OK, null)
                }
                // With a field focused, the keyboard is hidden first and the panel closes 500 ms
                // later; with nothing focused, it closes at once.
                val focusedView = binding.root.findFocus()
                if (focusedView != null) {
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(500)
                        if (isPortrait) {
                            bottomSheetBehavior?.collapse()
                        } else {
                            showOptionsLand(false)
                        }
                    }
                } else {
                    if (isPortrait) {
                        bottomSheetBehavior?.collapse()
                    } else {
                        showOptionsLand(false)
                    }
                }
            } else {
                if (isPortrait) {
                    bottomSheetBehavior?.expand()
                } else {
                    showOptionsLand(true)
                }
            }
        } catch (e: Throwable) {
            print(e.stackTraceToString())
        }
    }

    /**
     * True once a run has ended by finishing or by a warning, error or interruption; it gates the
     * reset on the speed test title.
     */
    private var isSpeedTestFinished = false
    /**
     * The chart is reset only when the ping animation is not already showing. Each series then
     * holds a single origin point at (0, 0).
     */
    override fun onTestStarted() {
        // Called when the Speed test has started
        isSpeedTestFinished = false
        binding.testData.visibility = View.VISIBLE
        binding.speedTestButton.visibility = View.GONE
        binding.headerRelative.visibility = View.VISIBLE
        binding.liveChart.disableTouchOverlay()
        binding.speedTestDescriptionTextView.text = "Selecting best server based on ping..."
        if(binding.animationView.visibility != View.VISIBLE) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimation(R.raw.ping_animation)
            binding.animationView.playAnimation()
            downloadLiveDataSet.clear()
            uploadLiveDataSet.clear()
            downloadLiveDataSet.add(DataPoint(0f, 0f))
            uploadLiveDataSet.add(DataPoint(0f, 0f))
            val downloadDataset = Dataset(downloadLiveDataSet)
            val uploadDataset = Dataset(uploadLiveDataSet)
            binding.liveChart.setDataset(downloadDataset).setSecondDataset(uploadDataset)
                .setLiveChartStyle(getSpeedTestChartStyle())
                .drawDataset()
        }
    }

    override fun onFetchServerFailed() {
        binding.headerRelative.visibility = View.VISIBLE
        binding.speedTestDescriptionTextView.text = "There was a problem in getting Host Location. Try again later."
    }

    override fun onFindingBestServerStarted() {
        // Called when the search for the best server has started
        binding.speedTestDescriptionTextView.text = "Finding best server"
    }

    override fun onTestFinished(speedTestResult: SpeedTestResult?) {
        // Called when all tests have been finished successfully
        isSpeedTestFinished = true
        // Marks the run finished so a title tap can reset the card, and sets the gauge back to
        // zero.
        binding.speedTestDescriptionTextView.text = "Server: " + speedTestResult?.serverInfo
        binding.speedometer.setSpeed(0, 1000)
        binding.speedTestButton.visibility = View.VISIBLE
        binding.speedTestButton.text = "Test again"
    }

    override fun onPingStarted() {
        // Called when the PING test has started
        binding.pingTextView.text = "Ping -"
        binding.downloadTextView.text = getString(R.string.download_data, "0").toHtml()
        binding.uploadTextView.text = getString(R.string.upload_data, "0").toHtml()
        binding.speedTestDescriptionTextView.text = "Ping Test Started"
    }

    override fun onPingFinished(pingValue: Int, jitterValue: Int) {
        // Called when the PING test has finished successfully
        binding.pingTextView.text = getString(R.string.ping_data, pingValue.toString(), jitterValue.toString()).toHtml()
        binding.speedTestDescriptionTextView.text = "Ping Test Finished"
        binding.animationView.visibility = View.GONE
        binding.animationView.cancelAnimation()
    }

    /**
     * Next x index for each series. Each is reset when its phase starts, and the download index
     * also when download finishes. downloadLastValue keeps the latest download speed for padding
     * the download series during upload.
     */
    var downloadPosition = 0
    var uploadPosition = 0
    var downloadLastValue: Double = 0.0

    @SuppressLint("SetTextI18n")
    override fun onDownloadTestStarted() {
        // Called when the download test has started
        binding.speedTestDescriptionTextView.text = "Download Test Started"
        downloadPosition = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onDownloadTestProgress(
        percent: Int,
        speedMbps: Double,
        currentDataTransfer: Double
    ) {
        // Called during the download test with the current progress and speed
        binding.downloadTextView.text = getString(R.string.download_data, speedMbps.toString()).toHtml()
        // The gauge takes whole Mbps, so 42.9 shows as 42.
        binding.speedometer.setSpeed(speedMbps.toInt(), 100)
        binding.speedTestDescriptionTextView.text =
            percent.toString() + "% -> transferred: " + currentDataTransfer.round() + " Mb"
        downloadLastValue = speedMbps
        // On every progress callback a point is appended and the whole chart is redrawn from new
        // Dataset wrappers.
        downloadLiveDataSet.add(DataPoint(downloadPosition.toFloat(), speedMbps.toFloat()))
        downloadPosition++
        val downloadDataset = Dataset(downloadLiveDataSet)
        val uploadDataset = Dataset(uploadLiveDataSet)
        try {
            binding.liveChart.setDataset(downloadDataset).setSecondDataset(uploadDataset)
                .setLiveChartStyle(getSpeedTestChartStyle())
                .drawDataset()
        } catch (e: Throwable) {
            print(e.stackTraceToString())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDownloadTestFinished(speedMbps: Double) {
        // Called when download Test has finished successfully
        downloadPosition = 0
        binding.downloadTextView.text = getString(R.string.download_data,speedMbps.toString()).toHtml()
        binding.speedometer.setSpeed(0, 100)
        binding.speedTestDescriptionTextView.text = "Download Test Finished"
    }

    @SuppressLint("SetTextI18n")
    override fun onUploadTestStarted() {
        // Called when the upload test has started
        binding.speedTestDescriptionTextView.text = "Upload Test Started"
        uploadPosition = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onUploadTestProgress(
        percent: Int,
        speedMbps: Double,
        currentDataTransfer: Double
    ) {
        // Called during the upload test with the current progress and speed
        binding.uploadTextView.text = getString(R.string.upload_data,
            speedMbps.toString()).toHtml()
        binding.speedometer.setSpeed(speedMbps.toInt(), 100)
        binding.speedTestDescriptionTextView.text =
            percent.toString() + "% -> transferred: " + currentDataTransfer.round() + " Mb"
        uploadLiveDataSet.add(DataPoint(uploadPosition.toFloat(), speedMbps.toFloat()))
        // Keeps both series the same length. If download had 3 progress points, it holds 4 with
        // the origin; the fourth upload progress call (index 3) makes upload 5 long, so a download
        // point is added at x 3 with the last download speed.
        if (uploadLiveDataSet.size > downloadLiveDataSet.size) downloadLiveDataSet.add(DataPoint(
                uploadPosition.toFloat(), downloadLastValue.toFloat()))
        uploadPosition++
        val downloadDataset = Dataset(downloadLiveDataSet)
        val uploadDataset = Dataset(uploadLiveDataSet)
        try {
            binding.liveChart.setDataset(downloadDataset).setSecondDataset(uploadDataset)
                .setLiveChartStyle(getSpeedTestChartStyle())
                .drawDataset()
        } catch (e: Throwable) {
            print(e.stackTraceToString())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onUploadTestFinished(speedMbps: Double) {
        // Called when Upload Test has finished successfully
        binding.uploadTextView.text = getString(R.string.upload_data,
            speedMbps.toString()).toHtml()
        binding.speedometer.setSpeed(0, 100)
        binding.speedTestDescriptionTextView.text = "Upload Test Finished"
    }

    override fun onTestWarning(warning: String) {
        // Called when there is a warning during the speed test
        showSpeedTestWarning(warning)
    }

    override fun onTestFatalError(fatalError: String?) {
        // Called when there is a fatal error during the speed test
        showSpeedTestWarning(fatalError)
    }

    override fun onTestInterrupted(errorMessage: String?) {
        // Called when the speed test has been interrupted for some reason
        showSpeedTestWarning(errorMessage)
    }

    /**
     * Every warning, fatal error or interruption ends the run in the UI: the message is shown as a
     * toast and the button returns as Test again.
     */
    private fun showSpeedTestWarning(warning: String?) {
        isSpeedTestFinished = true
        Toast.makeText(applicationContext, warning.toString(),  Toast.LENGTH_LONG).show()
        binding.speedTestButton.visibility = View.VISIBLE
        binding.speedTestButton.text = "Test again"
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back first collapses an expanded sheet, then closes an open backdrop, and only then leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            if (backdropNavigationClickListener?.isSheetExpanded() == true) {
                backdropNavigationClickListener?.expandSheet(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The presenter is released whenever the activity is destroyed, including the restart
     * triggered by the theme switch.
     */
    override fun onDestroy() {
         super.onDestroy()
         presenter.dispose()
    }
}
