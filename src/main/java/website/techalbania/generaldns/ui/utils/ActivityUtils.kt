/*
 * Extension functions on Activity that recolor the system navigation bar and load drawables. On
 * API 21 and above, each navigation bar function reads the content view's current system UI flags
 * and ORs in the light navigation bar flag. It then sets the window's navigation bar color from a
 * color resource. The variants differ only in which color resource they pass.
 */
package website.techalbania.generaldns.ui.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat

import website.techalbania.generaldns.R

/**
<h2>setLightNavigationBar</h2>
<P>set Light Navigation Bar</P>
 */
fun Activity.setLightNavigationBar() {
    if (Build.VERSION.SDK_INT >= 21) {
        val view = this.window.decorView.findViewById<View>(android.R.id.content)
        // None of these functions clears this flag; they only add it, so it stays set whichever
        // bar color follows.
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = resources.getColor(R.color.white)
    }
}

/**
<h2>setDarkNavigationBar</h2>
<P>set Dark Navigation Bar</P>
 */
fun Activity.setDarkNavigationBar() {
    if (Build.VERSION.SDK_INT >= 21) {
        val view = this.window.decorView.findViewById<View>(android.R.id.content)
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = resources.getColor(R.color.colorPrimaryDark)
    }
}

/**
<h2>setDarkNavigationBarHome</h2>
<P>set Dark Navigation Bar</P>
 */
fun Activity.setDarkNavigationBarHome() {
    if (Build.VERSION.SDK_INT >= 21) {
        val view = this.window.decorView.findViewById<View>(android.R.id.content)
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = resources.getColor(R.color.colorDark)
    }
}

/**
 * Chooses the color from the argument: true gives synth_color and false gives white; the flag step
 * matches the other variants.
 */
fun Activity.setDarkNavigationBarHome(darkNavigation: Boolean) {
    if (Build.VERSION.SDK_INT >= 21) {
        val view = this.window.decorView.findViewById<View>(android.R.id.content)
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = resources.getColor(
            if (darkNavigation) R.color.synth_color else R.color.white
        )
    }
}

/**
<h2>Get drawable</h2>
<p>Loads a drawable through the application context</p>
 */
fun Activity.getDrawable(identifier: Int): Drawable? {
    // Resolves the identifier against the application context rather than this activity's own
    // context.
    return ContextCompat.getDrawable(applicationContext, identifier)
}
