/*
 * Runs several small composable slot bodies through one Function2<Composer, Int, Unit>. It
 * switches on kind and casts first and second to the types that branch expects. Each branch
 * follows the Compose skip rules: if the low bits of changed report no change and the composer
 * allows skipping, it calls skipToGroupEnd. Otherwise it either calls a nested content lambda
 * directly or emits one layout node with a top-start box measure policy and runs the content
 * inside that node. The file-level suppressions allow the internal Compose APIs and the unchecked
 * casts used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// Several small composable slots share this class; `kind` selects which one runs.
class SlotLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function2<Composer, Int, Unit> {

    /**
     * Builds kind 6. The argument order is swapped, so scope becomes first and content becomes
     * second, which matches the casts in branch 6.
     */
    constructor(content: ComposableLambda, scope: SlotScope) : this(6, scope, content)

    /**
     * changed holds the caller's change bits. With changed = 2 the test (changed and 3) != 2 is
     * false, so the branch may skip. With 0 or 3 the test is true and the body runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val kind = this.kind
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has not been
        // filled yet.
        val empty = Composer.Empty
        val nodeConstructor = ComposeUiNode.Constructor
        val second = this.second
        val first = this.first
        val noChange = false
        when (kind) {
            0 -> {
                // Kind 0 expects first to be a String and second to be a content lambda. It emits
                // a node whose semantics are built from the text.
                val text = first as String
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    val textChanged = composer.changed(text)
                    var properties = composer.rememberedValue()
                    // TextProperties is rebuilt only when the text changed or the slot is still
                    // empty, as on first composition. Otherwise the remembered instance is reused,
                    // so the semantics block passed to the modifier stays the same object.
                    if (textChanged || properties === empty) {
                        properties = TextProperties(text, 1)
                        composer.updateRememberedValue(properties)
                    }
                    val modifier = Modifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
                    val content = second as ComposableLambda
                    // Top-start alignment with propagateMinConstraints false, the same policy a
                    // plain Box gets.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    // Inserting is true on first composition, so a node is created. On later
                    // passes the existing node is reused. The four Updater calls then give it its
                    // measure policy, composition locals, key hash and modifier before the
                    // children are composed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    // Closes the node opened by startReusableNode. The start and end calls must
                    // stay paired or the composer's groups go out of balance.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Kinds 1, 4 and 5 skip only when the bits report no change and composer.skipping
                // is true. Otherwise they call straight through and pass 0 as the change bits.
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                (first as SlotContent).content.invoke(second as ContentEntry, composer, 0)
            }
            2 -> {
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    // Kind 2 passes the TypeScale's label and the content lambda to ProvideStyle
                    // and emits no node of its own.
                    ProvideStyle((first as TypeScale).label, second as ComposableLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    // Kind 3 needs first to be a RowScope, because weight(1f) can only be applied
                    // from within a row. The start and end padding are both zero.
                    val modifier = with(first as RowScope) { Modifier.weight(1f) }
                        .padding(start = 0.dp, end = 0.dp)
                    val content = second as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 4 wraps the content in ProvideTheme with the ThemeSpec from first.
                ProvideTheme(first as ThemeSpec, second as ComposableLambda, composer, 0)
            }
            5 -> {
                val entry = first as ContentEntry
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 5 reads the host from the entry in first, casts it to ComposableHost and
                // calls its content with the EntryScope from second and the entry itself.
                val host = entry.host
                (host as ComposableHost).content.invoke(second as EntryScope, entry, composer, 0)
            }
            6 -> {
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    val content = second as ComposableLambda
                    val scope = first as SlotScope
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Kind 6 adds no modifier of its own. The SlotScope from first is passed to
                    // the content lambda as its scope argument.
                    val materialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(scope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // noChange is always false, so this is the same test as in the other branches.
                val parametersChanged = if ((changed and 3) != 2) true else noChange
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    (first as Function3<SlotValue, Composer, Int, Unit>).invoke(second as SlotValue, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind not matched above, including negative values, treats first as a
                // MutableState and second as the content lambda.
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                if (composer.shouldExecute(parametersChanged, forceFlag)) {
                    val state = first as MutableState<Any?>
                    // The callback is created on first composition and then reused. Unlike kind 0,
                    // there is no changed check, so it stays bound to the state object seen at
                    // that time.
                    var callback = composer.rememberedValue()
                    if (callback === empty) {
                        callback = StateCallback(state, 2)
                        composer.updateRememberedValue(callback)
                    }
                    // The remembered StateCallback is attached through ComposeSlots.withCallback,
                    // and the resulting modifier goes on the node emitted below.
                    val modifier = ComposeSlots.withCallback(Modifier, callback as StateCallback)
                    val content = second as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
