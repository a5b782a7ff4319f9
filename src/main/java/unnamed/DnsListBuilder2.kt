/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor that built it. The
 * form taking a FloatValueMap and a Navigator sets kindOf to 0 and turns a ContentTransitionScope
 * into a content transform with a z-index. The form taking a HeaderState sets kindOf to 1 and
 * fills a LazyListScope with a header followed by either an empty-state item or one row per DNS
 * entry. Both forms store their inputs in the same untyped fields, so invoke casts each field back
 * to the type that its constructor accepted. The kind-0 path keeps zIndices across calls, so each
 * transition starts from the value stored by the one before it.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

class DnsListBuilder2 : (Any?) -> Any? {
    /**
     * Set only by the constructors: 0 selects the transition path, and 1 or any other value
     * selects the list path.
     */
    val kindOf: Int
    val contentScope: MutableState<*>
    val nameSource: Any?
    val selectionSource: Any?
    val dnsItems: State<*>
    val stateSource: Any?
    val latencySource: Any?
    val sortSource: Any?

    constructor(
        contentScope: MutableState<*>,
        nameSource: HeaderState,
        selectionSource: MutableState<*>,
        dnsItems: State<*>,
        stateSource: EmptyStateModel,
        latencySource: RowModel,
        sortSource: List<*>,
    ) {
        this.kindOf = 1
        this.contentScope = contentScope
        this.nameSource = nameSource
        this.selectionSource = selectionSource
        this.dnsItems = dnsItems
        this.stateSource = stateSource
        this.latencySource = latencySource
        this.sortSource = sortSource
    }

    constructor(
        nameSource: FloatValueMap,
        selectionSource: Navigator,
        stateSource: (Any?) -> Any?,
        latencySource: (Any?) -> Any?,
        sortSource: (Any?) -> Any?,
        dnsItems: State<*>,
        contentScope: MutableState<*>,
    ) {
        // The parameter order differs from the other constructor, so callers must match arguments
        // by type rather than by position.
        this.kindOf = 0
        this.nameSource = nameSource
        this.selectionSource = selectionSource
        this.stateSource = stateSource
        this.latencySource = latencySource
        this.sortSource = sortSource
        this.dnsItems = dnsItems
        this.contentScope = contentScope
    }

    override fun invoke(item: Any?): Any? {
        return when (kindOf) {
            0 -> {
                val zIndices = nameSource as FloatValueMap
                val navigator = selectionSource as Navigator
                val enterTransition = stateSource as (Any?) -> Any?
                val exitTransition = latencySource as (Any?) -> Any?
                val sizeTransform = sortSource as (Any?) -> Any?
                val observed = item as ContentTransitionScope
                // Only a transition that starts from an entry in the current dnsItems list gets a
                // computed transform; any other transition falls through to the none/none branch
                // below.
                if ((dnsItems.value as List<*>).contains(observed.initialState())) {
                    val initialId = (observed.initialState() as BackStackEntry).id
                    // indexOf gives a negative result for an id with no stored value, and the next
                    // branch then seeds that id with 0.
                    val current = zIndices.indexOf(initialId)

                    var currentUsage: Float
                    if (current >= 0) {
                        currentUsage = zIndices.values[current]
                    } else {
                        zIndices.put(initialId, 0f)
                        currentUsage = 0f
                    }

                    // Switching to another entry raises the z-index unless a pop or the flag in contentScope is active.
                    if ((observed.targetState() as BackStackEntry).id != (observed.initialState() as BackStackEntry).id) {
                        if (!((navigator.popping as ValueFlow).value as Boolean) && !(contentScope.value as Boolean)) {
                            currentUsage += 1f
                        } else {
                            currentUsage -= 1f
                        }
                    }

                    // The value is stored under the target id, so a later transition that starts
                    // from that entry uses it as its base. For example, a forward switch from an
                    // unseen entry stores 0 for that entry and 1 for the target, while a pop
                    // stores -1 for the target.
                    zIndices.put((observed.targetState() as BackStackEntry).id, currentUsage)

                    // The same currentUsage is passed along with the enter, exit and size specs,
                    // and each spec is built from the same scope.
                    ContentTransformSpec(
                        enterTransition(observed) as EnterTransitionSpec,
                        exitTransition(observed) as ExitTransitionSpec,
                        currentUsage,
                        sizeTransform(observed) as SizeTransformSpec,
                    )
                } else {
                    Transitions.togetherWith(EnterTransitionSpec.none, ExitTransitionSpec.none)
                }
            }

            else -> {
                // The list path, which the constructor taking a HeaderState selects.
                val lazyListScope = item as LazyListScope

                // The header is always the first item, whether the list is empty or not.
                val header = HeaderItemContent(contentScope, nameSource as HeaderState, selectionSource as MutableState<*>, 9)
                lazyListScope.item {
                    header(this, currentComposer, 0)
                }

                // An empty list produces exactly two items: the header and the empty-state
                // content.
                if ((dnsItems.value as List<*>).isEmpty()) {
                    val emptyContent = EmptyListContent(contentScope, stateSource as EmptyStateModel, 1)
                    lazyListScope.item {
                        emptyContent(this, currentComposer, 0)
                    }
                } else {
                    val stateList = dnsItems.value as List<*>
                    val keySelector = ItemKeySelector(10)
                    val count = stateList.size
                    // The key and content-type lookups index the same stateList snapshot that
                    // gives count, so all three agree within this build.
                    val keyLookup = IndexedItemLookup(keySelector, stateList)
                    val typeLookup = IndexedItemLookup(5, stateList)
                    val rowContent = ListRowContent(stateList, latencySource as RowModel, sortSource as List<*>, 1)

                    lazyListScope.items(count, keyLookup, typeLookup) { index ->
                        rowContent(this, index, currentComposer, 0)
                    }
                }

                // Unit is returned because invoke must return a value of type Any?.
                Unit
            }
        }
    }
}
