/*
 * Adapts a source flow according to kind. Kind 0 combines it with a StateSource through
 * DataStoreEditor.combineFlows, using a CombineStep built from transform. Every other kind
 * collects it through a DataStoreHandleCollector built from either a DataStoreHandle or a
 * PreferenceKey.
 */
package unnamed

class FlowAdapter(
    @JvmField val source: SuspendFunction,
    @JvmField val upstream: Any?,
    @JvmField val transform: Any?,
    @JvmField val kind: Int,
) : SuspendFunction {

    override suspend fun collect(collector: CoroutineScope2): Any? {
        when (kind) {
            0 -> {
                // Combines this source with the second flow
                val flows = arrayOf<SuspendFunction>(source, upstream as StateSource)
                DataStoreEditor.combineFlows(
                    collector,
                    ArrayFactories.arrayFactory,
                    CombineStep(transform as CombineBlock, null, 3),
                    flows,
                )
            }
            1 -> {
                source.collect(
                    DataStoreHandleCollector(collector, upstream as DataStoreHandle, transform as Function1<*, *>, 5)
                )
            }
            else -> {
                source.collect(
                    DataStoreHandleCollector(collector, upstream as PreferenceKey, transform, 7)
                )
            }
        }
        // Returns Unit once the chosen path finishes, whichever kind ran, and discards any value
        // the called functions produce.
        return Unit
    }
}
