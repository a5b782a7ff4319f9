/*
 * Toggles a backdrop sheet from its navigation icon. Each click flips the shown state and swaps
 * the icon between the open and close drawables. It then animates the sheet's translationY over
 * 500 ms, either down by the computed travel or back to 0.
 */
package website.techalbania.generaldns.common.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import website.techalbania.generaldns.R
import website.techalbania.generaldns.ui.utils.changeColor
import website.techalbania.generaldns.ui.utils.zoomAnimation

class BackdropNavigationClickListener(private var context: Context, private var sheet: View, private var navigationIcon: View, private var interpolator: Interpolator?,
     var openIcon: Drawable?, var closeIcon: Drawable?, private var h: Int, private var isDarkMode: Boolean) : View.OnClickListener
{
    private var backdropShown = false
    private var height = 0
    private val animatorSet = AnimatorSet()

    // Sets the icon for the initial collapsed state, so openIcon is shown before the first click.
    init {
        updateIcon()
    }

    override fun onClick(view: View) {
        expandSheet(!backdropShown)
    }

    fun expandSheet(expand: Boolean) {
        backdropShown = expand
        animatorSet.removeAllListeners()
        animatorSet.end()
        animatorSet.cancel()
        updateIcon()
        val paddingTopSheet: Int
        navigationIcon.zoomAnimation()
        // If height is positive, the travel is height minus the backdrop_height dimension;
        // otherwise the constructor's h is used.
        val height = if(this.height > 0) {
            this.height - context.resources.getDimensionPixelSize(R.dimen.backdrop_height)
        } else {
            h
        }
        paddingTopSheet = height
        // The expanded position sits 40 px short of the travel, so h = 600 gives translationY 560;
        // collapsing always returns to 0.
        val animator = ObjectAnimator.ofFloat(sheet, "translationY", if (expand) paddingTopSheet - 40f else 0f)
        animator.duration = 500
        interpolator?.let {
            animator.interpolator = it
        }
        animatorSet.play(animator)
        animator.start()
    }

    fun isSheetExpanded(): Boolean {
        return backdropShown
    }

    private fun updateIcon() {
        // Icons are tinted and swapped only when both drawables are present, and the swap takes
        // effect only if the navigation view is an ImageView.
        if (openIcon != null && closeIcon != null) {
            openIcon?.changeColor(isDarkMode)
            closeIcon?.changeColor(isDarkMode)
            val icon = navigationIcon
            if (icon is ImageView) {
                icon.setImageDrawable(if (backdropShown) closeIcon else openIcon)
            }
        }
    }
}
