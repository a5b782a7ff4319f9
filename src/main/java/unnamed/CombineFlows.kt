/*
 * A Flow that, on every collect, hands the collector and all source flows to
 * FlowCombiner.combineInto, together with a values array and a transform built for the chosen
 * variant.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlows(val flows: Array<Flow<Any?>>, val variant: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any variant other than 0 gets the variant-1 array and transform.
        when (variant) {
            0 -> FlowCombiner.combineInto(
                collector,
                FlowValuesArray(flows, 0),
                CombinedValuesTransform(3, 0, null),
                flows
            )
            else -> FlowCombiner.combineInto(
                collector,
                FlowValuesArray(flows, 1),
                CombinedValuesTransform(3, 1, null),
                flows
            )
        }
    }
}
