package website.techalbania.generaldns.ui.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
<h2>RecyclerViewLinearManagerAnimation class</h2>
<p>A linear layout manager that disables predictive item animations</p>
 */
class RecyclerViewLinearManagerAnimation(context: Context?, defStyleAttr: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, defStyleAttr, reverseLayout) {
    /**
     * False makes RecyclerView skip the pre-layout pass used for predictive item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
