/*
 * Shows a location prompt, then hands off to the configuration screen. When the ViewModel says not
 * to show it, the activity forwards at once. Otherwise cancel and accept both clear that flag.
 * Accept also asks for coarse and fine location, and the activity forwards once the permission
 * callback has counted two results.
 */
package website.techalbania.generaldns.ui.location

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import website.techalbania.generaldns.R
import website.techalbania.generaldns.databinding.ActivityLocationBinding
import website.techalbania.generaldns.ui.configuration.ConfigurationActivity
import website.techalbania.generaldns.ui.dnsactivity.DnsViewModel
import website.techalbania.generaldns.ui.utils.setDarkNavigationBarHome

@AndroidEntryPoint(AppCompatActivity::class)
class LocationActivity : Hilt_LocationActivity() {

    private val viewModel: DnsViewModel by viewModels()
    /**
     * Counts permission results for the current request. It is reset to 0 on each accept tap, so a
     * repeated request again forwards at two.
     */
    private var permissionCount = 0

    private lateinit var binding: ActivityLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so that the views pick it up.
        setTheme(if (viewModel.isDarkMode()) R.style.DarkTheme else R.style.AppTheme)
        setDarkNavigationBarHome(viewModel.isDarkMode())
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In this branch no listeners are attached; the screen is replaced straight away.
        if (!viewModel.showLocation()) {
            navigateToConfigScreen()
        } else {

            binding.cancelButton.setOnClickListener {
                viewModel.setShowLocation(false)
                navigateToConfigScreen()
            }

            binding.acceptButton.setOnClickListener {
                // The flag is cleared before the request, whether or not the permissions end up
                // granted.
                viewModel.setShowLocation(false)
                permissionCount = 0
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }
    private fun navigateToConfigScreen() {
        startActivity(Intent(this@LocationActivity, ConfigurationActivity::class.java))
        // Finishing removes this prompt from the back stack, so pressing back does not return to
        // it.
        finish()
    }

    // Moves on once both requested location permissions have been answered
    private val requestMultiplePermissions =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                // Every returned entry counts, granted or denied, so the second of the two
                // requested permissions triggers navigation.
                permissionCount++
                if (permissionCount == 2) {
                  navigateToConfigScreen()
                }
            }
        }
}
