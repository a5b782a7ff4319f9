/*
 * Holds one suspend invoke that always throws NullPointerException when called.
 */
package unnamed

class WidgetSuspendLambda {
    suspend fun invoke() {
        throw NullPointerException()
    }
}
