/*
 * Declares a continuation: a coroutine context plus a method that receives the resumed result.
 */
package unnamed

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
