/*
 * Suspends until the animatable reaches newJobId, animating with the spec the job source carries.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun scheduleJob(
  animatable: Animatable<Int, AnimationVector1D>,
  newJobId: Int,
  job: JobSource
) {
  animatable.animateTo(newJobId, job.animationSpec)
}
