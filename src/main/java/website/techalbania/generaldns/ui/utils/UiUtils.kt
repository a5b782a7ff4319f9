/*
 * Shows or hides views together; hidden ones use GONE and give up their layout space.
 */
package website.techalbania.generaldns.ui.utils

import android.view.View

object UiUtils {

    fun setVisibility(isVisible: Boolean, vararg views: View) {
        views.forEach {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

}
