/*
 * Waits for a pause chosen by kind and then runs the stored callback. Kinds 0 and 4 wait 400,
 * kinds 1 and 2 wait 350, kinds 3 and 5 wait 550, and any other kind waits 500.
 */
package unnamed

class DelayedCallback(
    @JvmField val callback: OnLongClickListener?,
    @JvmField val kind: Int
) {

    /**
     * Suspends, so it must be called from a coroutine. Kinds 1, 2 and 4 throw if callback is null,
     * while the other kinds simply skip a null callback.
     */
    suspend fun run() {
        val unit = TimeScale.MILLISECONDS
        when (kind) {
            0 -> {
                Delays.delayMillis(400L)
                callback?.invoke()
            }
            1 -> {
                Delays.delayMillis(350L)
                callback!!.invoke()
            }
            2 -> {
                Delays.delayMillis(350L)
                callback!!.invoke()
            }
            3 -> {
                Delays.delay(Durations.toDuration(550, unit))
                callback?.invoke()
            }
            4 -> {
                Delays.delay(Durations.toDuration(400, unit))
                callback!!.invoke()
            }
            5 -> {
                Delays.delay(Durations.toDuration(550, unit))
                callback?.invoke()
            }
            else -> {
                Delays.delay(Durations.toDuration(500, unit))
                callback?.invoke()
            }
        }
    }
}
