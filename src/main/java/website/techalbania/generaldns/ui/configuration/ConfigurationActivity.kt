/*
 * Acts as a first-run settings screen. It applies the stored theme, then either shows switches for
 * auto-connect and dark mode or goes straight to MainActivity when the stored show-config flag is
 * off. Pressing the start button clears that flag, so later launches skip this screen. Each switch
 * writes its change back through the view model as soon as it is toggled.
 */
package website.techalbania.generaldns.ui.configuration

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import website.techalbania.generaldns.R
import website.techalbania.generaldns.databinding.ActivityConfigurationBinding
import website.techalbania.generaldns.ui.dnsactivity.DnsViewModel
import website.techalbania.generaldns.ui.dnsactivity.MainActivity
import website.techalbania.generaldns.ui.utils.setDarkNavigationBarHome

@AndroidEntryPoint(BaseActivity::class)
class ConfigurationActivity : Hilt_ConfigurationActivity() {

    private lateinit var binding: ActivityConfigurationBinding
    private val viewModel : DnsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before the layout is inflated so that the views pick up its
        // attributes.
        setTheme(if (viewModel.isDarkMode()) R.style.DarkTheme else R.style.AppTheme)
        setDarkNavigationBarHome(viewModel.isDarkMode())
        binding = ActivityConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When this is false the settings UI is never set up and the user is forwarded right away.
        if(viewModel.showConfig()){
            initView()
        } else {
            navigateToMainScreen()
        }
    }

    private fun initView() {
        // The stored values are applied before the listeners are attached, so this initial state
        // is not written back.
        binding.autoConnectSwitch.setChecked(viewModel.isAutoStart(), true)
        binding.autoConnectSwitch.setOnCheckedChangeListener{ buttonView ->
            viewModel.setAutoStart(buttonView)
        }

        binding.themeSwitch.setChecked(viewModel.isDarkMode(), true)
        binding.themeSwitch.setOnCheckedChangeListener{ buttonView ->
            viewModel.setDarkMode(buttonView)

        }

        binding.startButton.setOnClickListener {
            // The flag is cleared before navigating so that the next launch goes straight to the
            // main screen.
            viewModel.setShowConfig(false)
            navigateToMainScreen()
        }
    }

    private fun navigateToMainScreen(){
        Intent(this, MainActivity::class.java).apply {
            startActivity(this)
        }
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        this.finish()

    }
}
