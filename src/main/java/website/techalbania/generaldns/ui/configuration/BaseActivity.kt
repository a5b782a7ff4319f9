package website.techalbania.generaldns.ui.configuration

import androidx.appcompat.app.AppCompatActivity

/** The base of ConfigurationActivity: a plain AppCompatActivity (its theme, view binding and view models). */
abstract class BaseActivity : AppCompatActivity()
