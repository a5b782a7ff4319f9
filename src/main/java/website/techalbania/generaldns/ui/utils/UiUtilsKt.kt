/*
 * Android view extensions for IP validation, snackbars, bottom sheet toggles, HTML parsing,
 * recursive enabling, toolbar lookup, icon tinting and a chart style; the functions share no
 * state.
 */
package website.techalbania.generaldns.ui.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.yabu.livechart.view.LiveChartStyle
import website.techalbania.generaldns.R

fun View.makeSnackBar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()

/**
 * Clears any earlier error first so a valid entry loses a stale message; a null editText yields
 * the text "null", which fails the pattern.
 */
fun TextInputLayout.hasValidIp(): Boolean {
    val inetPattern = Patterns.IP_ADDRESS
    error = null
    val matcher = inetPattern.matcher(editText?.text.toString())
    if (!matcher.matches()) {
        error = context.getString(R.string.enter_valid_dns)
        return false
    }
    return true
}

/**
 * Only a collapsed sheet expands, and collapse only acts on an expanded one; other states are left
 * alone.
 */
fun BottomSheetBehavior<*>.expand() {
    if (state == BottomSheetBehavior.STATE_COLLAPSED) state = BottomSheetBehavior.STATE_EXPANDED
}


fun BottomSheetBehavior<*>.collapse() {
    if (state == BottomSheetBehavior.STATE_EXPANDED) state = BottomSheetBehavior.STATE_COLLAPSED
}

/**
 * Uses compact mode from API 24 (N); older versions fall back to the single-argument parser.
 */
fun String.toHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
} else {
    Html.fromHtml(this)
}

/**
 * Recurses so every descendant of a ViewGroup gets the same enabled flag, not just the root.
 */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) children.forEach { child -> child.setAllEnabled(enabled) }
}

// Locates the navigation button by its content description, setting a temporary one if none exists.
fun Toolbar.getNavigationIconView(): View? {
    val hadContentDescription = !TextUtils.isEmpty(navigationContentDescription)
    val contentDescription: CharSequence? = if (hadContentDescription)  navigationContentDescription else "navigationIcon"
    navigationContentDescription = contentDescription
    val potentialViews = arrayListOf<View>()
    findViewsWithText(
        potentialViews,
        contentDescription,
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
    )
    // Clears the temporary label again so it is not left on the toolbar.
    if (!hadContentDescription) navigationContentDescription = null
    return potentialViews.firstOrNull()
}

/**
 * Tints the wrapped drawable white in dark mode, black otherwise, and returns the receiver.
 */
fun Drawable.changeColor(isDarkMode: Boolean): Drawable {
    val wrappedIcon: Drawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedIcon, if (isDarkMode) Color.WHITE else Color.BLACK)
    return this
}

/**
 * Green main line and red second line, both with stroke width 8 and corner radius 40.
 */
fun getSpeedTestChartStyle(): LiveChartStyle {
    return LiveChartStyle().apply {
        mainColor = Color.GREEN
        secondColor = Color.RED
        mainCornerRadius = 40f
        secondCornerRadius = 40f
        pathStrokeWidth = 8f
        secondPathStrokeWidth = 8f
    }
}
