/*
 * Wraps a FlowCollector and, for each emitted value, converts or filters it according to
 * conversionFactor before passing it to the delegate. Modes 0 and 2 turn a Size or Constraints
 * into an ImageSize, modes 1 and 4 only filter, mode 3 unwraps a store state, mode 5 yields a
 * Boolean, and any other factor builds a map keyed by SSID. Values that a mode rejects are dropped
 * without error, while a value of the wrong type fails its cast.
 */
package unnamed

import kotlin.math.roundToInt
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsMap

// conversionFactor selects which conversion is applied to each value before it is passed on.
public class ConvertingCollector(
    val delegate: FlowCollector<Any?>,
    val conversionFactor: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (conversionFactor) {
            0 -> {
                val size = value as Size
                // A size below 0.5 on either axis yields null and is dropped; an infinite axis
                // becomes UndefinedDimension, so width Infinity and height 99.6 give
                // ImageSize(UndefinedDimension, PixelDimension(100)).
                val imageSize = if (size.packedValue == 0x7FC000007FC00000L) {
                    // Unspecified size
                    ImageSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    ImageSize(
                        if (size.width.isFinite()) PixelDimension(size.width.roundToInt()) else UndefinedDimension,
                        if (size.height.isFinite()) PixelDimension(size.height.roundToInt()) else UndefinedDimension
                    )
                } else {
                    null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            1 -> {
                // Only MatchingValue instances pass through; anything else is dropped.
                if (value is MatchingValue) delegate.emit(value)
            }
            2 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing; an unbounded axis becomes UndefinedDimension, so
                // a bounded maxWidth of 300 with unbounded height gives
                // ImageSize(PixelDimension(300), UndefinedDimension).
                val imageSize = if (!constraints.isZero) {
                    ImageSize(
                        if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else UndefinedDimension,
                        if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else UndefinedDimension
                    )
                } else {
                    null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            // A FinalState rethrows its stored error inside the collector; only DataState forwards
            // a value, and the remaining states end in an IllegalStateException.
            3 -> when (val state = value as StoreState) {
                is FinalState -> throw state.error
                is DataState -> delegate.emit(state.value)
                is UninitializedState, is ReadErrorState, is ClosedState ->
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
            4 -> {
                if (value != null) delegate.emit(value)
            }
            5 -> {
                // A null state counts as disabled, so false is emitted.
                val state = value as ToggleState?
                delegate.emit(state != null && state.enabled)
            }
            else -> {
                // A null map emits an empty map; where SSIDs repeat, associateBy keeps the last
                // entry.
                val map = value as WifiDnsMap?
                // Entries keyed by their SSID
                delegate.emit(map?.entries?.associateBy { it.ssid } ?: emptyMap())
            }
        }
    }
}
