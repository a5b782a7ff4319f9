package website.techalbania.generaldns.ui.utils

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator

import website.techalbania.generaldns.R

/**
<h2>Animate view by position</h2>
<p>This scales a view from 0 to 1 in 200ms, starting after 500ms plus 30ms per position</p>
 */
fun View.animateViewByPosition(position: Int) {
    // Reset to zero first so the entry always starts from nothing, even if an earlier animation
    // left the view partly scaled.
    scaleY = 0f
    scaleX = 0f
    // Delay grows 30ms per position: position 0 starts at 500ms, position 4 at 620ms.
    // setListener(null) drops any listener left from an earlier animation.
    animate()
            .scaleY(1f)
            .scaleX(1f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(null)
            .setStartDelay(position * 30 + 500.toLong())
            .start()
}

/**
<h2>zoom animation for android</h2>
<p>This scales a view from 0 to 1 in 200ms</p>
 */
fun View.zoomAnimation() {
    scaleY = 0f
    scaleX = 0f
    animate()
            .scaleY(1f)
            .scaleX(1f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .setListener(null)
            .start()
}

/**
<h2>Entry smooth animation</h2>
<p>This plays the scale, fade and translate entry animation over 1500ms with an anticipate overshoot interpolator</p>
 */
fun View.startEntrySmoothAnimation() {
    val anim = AnimationUtils
            .loadAnimation(context, R.anim.sd_scale_fade_and_translate_in)
    // Overrides the duration set in the animation resource.
    anim.duration = 1500
    anim.interpolator = AnticipateOvershootInterpolator()
    startAnimation(anim)
}
