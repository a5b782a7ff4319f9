/*
 * Shows short terms-of-use and privacy-policy texts that expand on tap, then forwards to
 * LocationActivity. onCreate picks the theme from the view model before inflating the layout. It
 * either sets up the views or, when showTerms() is false, skips straight ahead. Two flags hold
 * whether each text is expanded, and the start button records acceptance before moving on.
 */
package website.techalbania.generaldns.ui.terms

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.astritveliu.boom.utils.BoomUtils
import dagger.hilt.android.AndroidEntryPoint
import website.techalbania.generaldns.R
import website.techalbania.generaldns.databinding.ActivityTermsAndConditionBinding
import website.techalbania.generaldns.ui.dnsactivity.DnsViewModel
import website.techalbania.generaldns.ui.location.LocationActivity
import website.techalbania.generaldns.ui.utils.setDarkNavigationBarHome
import website.techalbania.generaldns.ui.utils.toHtml
import website.techalbania.generaldns.ui.utils.zoomAnimation

@AndroidEntryPoint(AppCompatActivity::class)
class TermsAndConditionActivity : Hilt_TermsAndConditionActivity() {
    private lateinit var binding: ActivityTermsAndConditionBinding
    /**
     * True while termsTextView shows the full terms rather than the short description.
     */
    private var isTermsExpanded = false
    private var isPolicyExpanded = false
    private val viewModel: DnsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so the inflated views take on its styles.
        setTheme(if (viewModel.isDarkMode()) R.style.DarkTheme else R.style.AppTheme)
        setDarkNavigationBarHome(viewModel.isDarkMode())
        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When showTerms() is false, no listeners are attached and the activity leaves at once.
        if (viewModel.showTerms()) {
            initView()
        } else navigateToLocationScreen()
    }

    private fun initView() {
        BoomUtils.boomAll(binding.termsTitleTextView, binding.privacyPolicyTitleTextView)
        binding.termsTextView.text = getString(R.string.terms_of_use_short_description).toHtml()
        binding.privacyPolicyTextView.text = getString(R.string.privacy_policy_short_description).toHtml()
        // Each tap swaps the text and flips the flag: the first tap shows the full terms and sets
        // it true, and the second restores the short text.
        binding.termsTitleTextView.setOnClickListener {
            binding.termsTextView.zoomAnimation()
            if (isTermsExpanded) {
                binding.termsTextView.text = getString(R.string.terms_of_use_short_description).toHtml()
                isTermsExpanded = false
            } else {
                binding.termsTextView.text = getString(R.string.terms_of_use).toHtml()
                isTermsExpanded = true
            }
        }
        binding.privacyPolicyTitleTextView.setOnClickListener {
            binding.privacyPolicyTextView.zoomAnimation()
            if (isPolicyExpanded) {
                binding.privacyPolicyTextView.text = getString(R.string.privacy_policy_short_description).toHtml()
                isPolicyExpanded = false
            } else {
                binding.privacyPolicyTextView.text = getString(R.string.privacy_policy).toHtml()
                isPolicyExpanded = true
            }
        }

        binding.startButton.setOnClickListener {
            // Clears the value that onCreate checks through showTerms(), so later checks skip this
            // screen.
            viewModel.setShowTerms(false)
            navigateToLocationScreen()
        }
    }

    private fun navigateToLocationScreen() {
        startActivity(Intent(this, LocationActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from LocationActivity does
        // not return here.
        finish()
    }
}
