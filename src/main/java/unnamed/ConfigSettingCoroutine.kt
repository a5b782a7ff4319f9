/*
 * Writes one clamped integer setting as a two-step suspend lambda whose behaviour is chosen by
 * variant. Variant 0 clamps value into 1..255 and stores it under "tlsFragmentChunkSize". Any
 * other variant clamps it into 576..1500 and stores it under "vpnMtu". invoke calls create to get
 * a fresh instance of the same variant, then runs its invokeSuspend with Unit, so label starts at
 * 0 on every invocation.
 */
package unnamed

class ConfigSettingCoroutine(
    val settingsPreferences: VpnSettingsViewModel,
    val value: Int,
    completion: Continuation<*>,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the write, 1 once setInt has been started.
     */
    var label = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> ConfigSettingCoroutine(settingsPreferences, value, p2, 0)
            else -> ConfigSettingCoroutine(settingsPreferences, value, p2, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ConfigSettingCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ConfigSettingCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(p1)
                        val preferences = settingsPreferences.preferences
                        // Out-of-range input is moved to the nearest bound, e.g. 0 becomes 1 and
                        // 300 becomes 255.
                        val override = AtomicHelper.coerceIn(value, 1, 255)
                        // label is advanced before setInt so that, if setInt suspends and this
                        // continuation is resumed later, execution enters branch 1 instead of
                        // writing again.
                        label = 1
                        if ((preferences as PreferenceStore).setInt("tlsFragmentChunkSize", override, this) != coroutineSingletons) Unit else coroutineSingletons
                    }
                    1 -> {
                        ResultKt.throwOnFailure(p1)
                        Unit
                    }
                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                return when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(p1)
                        val preferences = settingsPreferences.preferences
                        // For example, 9000 is stored as 1500 and 100 as 576.
                        val override = AtomicHelper.coerceIn(value, 576, 1500)
                        label = 1
                        if ((preferences as PreferenceStore).setInt("vpnMtu", override, this) != coroutineSingletons) Unit else coroutineSingletons
                    }
                    1 -> {
                        ResultKt.throwOnFailure(p1)
                        Unit
                    }
                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
