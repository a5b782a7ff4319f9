package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first step whose flag is set, pairing each flag with the step at the same position,
 * or [StepItem.DEFAULT] when no flag is set.
 */
suspend fun FlowCollector<StepItem>.collectSelectedStep(flags: Array<Boolean>) {
    // zip stops at the shorter input. Extra flags are ignored, and steps beyond the flags count as
    // unset. With three steps and flags [false, true], the second step is emitted.
    val orderedMap = StepItem.entries.zip(flags.toList()).associate { (step, selected) -> step.key to selected }

    emit(StepItem.entries.firstOrNull { orderedMap[it.key] == true } ?: StepItem.DEFAULT)
}

/**
 * Emits the first of [values] that differs from [ColorValueDefaults.unset], or that marker itself
 * when every value equals it.
 */
suspend fun FlowCollector<ColorValue>.collectFirstPresent(values: Array<ColorValue>) {
    val neutral = ColorValueDefaults.unset

    emit(
        values
            .asSequence()
            .firstOrNull { it != neutral }
            ?: neutral
    )
}

/**
 * Runs [block] on the source held by [holder]; the scope and [event] are not used.
 */
suspend fun SourceScope.invokeWithSource(
    event: SourceEvent,
    holder: SourceHolder,
    block: suspend Source.() -> Unit
) {
    holder.source.block()
}
