/*
 * Builds a full-width Column whose children, from top to bottom, are a section wrapping
 * ChipLabelLambda, a weighted LazyColumn of DNS list content, and two more sections wrapping
 * ServerActionsLambda and ServerSelectorLambda. Each of the three sections receives the current
 * Boolean held in displayMode. The LazyColumn's content lambda is a remembered DnsListBuilder2
 * that is rebuilt only when one of its inputs changes. When the composer allows skipping, the
 * whole group is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt

class LazyListContentLambda(
    val modifier: ScreenModel,
    val title: State<*>,
    val currentSelection: SelectionModel,
    val separator: ServerStyle,
    val servers: List<*>,
    val displayMode: MutableState<*>,
    val testResults: Float,
    val serverTestResults: Long,
    val pingingServers: MutableState<*>,
    val expandedServerId: MutableState<*>,
    val onTestServer: Boolean,
    val onTestAllServers: Boolean,
    val content: ScreenModel,
    val modifier0: Function1<Any?, Unit>,
    val appColors: ContentColor,
    val interactionSource: MutableState<*>,
    val sheetState: SheetModel,
    val containerColor: CoroutineScope,
    val onRequestDismiss: Function1<Any?, Unit>
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composerImpl = p1 as ComposerImpl
        val flags = p2 as Int
        // The body runs unless the composer allows skipping. The second argument is true whenever
        // the low two flag bits are anything other than 2, and the else branch keeps the previous
        // output through skipToGroupEnd.
        if (composerImpl.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val modifier1 = SizeKt.`fillMaxWidth$default`(EmptyModifier.EMPTY, 0.0f, 1, null)
            // Children are stacked from the top, using the column alignment from Alignment2.
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment2.columnAlignment, composerImpl, 0)
            val token = composerImpl.compoundKeyHash.hashCode()
            val local = composerImpl.currentCompositionLocalMap()
            val scoped = ComposeNodeHelper.materialize(composerImpl, modifier1)
            // Column layout node: create or reuse it, then apply its properties.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeFactory.factory)
            } else {
                composerImpl.useNode()
            }
            ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setMeasurePolicy, policy)
            ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setCompositionLocals, local)
            ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setCompositeKeyHash, Integer.valueOf(token))
            ComposeNodeFunctions.update(composerImpl)
            ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setModifier, scoped)
            val scope: ColumnScope = ColumnScopeInstance

            // First section, wrapping the chip label built from testResults, serverTestResults and
            // pingingServers.
            ScreenComponentsKt.visibleSection(
                null,
                displayMode.value as Boolean,
                50,
                400,
                ComposableLambdaFactory.rememberLambda(449713435, ChipLabelLambda(testResults, serverTestResults, pingingServers), composerImpl),
                composerImpl,
                28032
            )

            val listModifier = with(scope) {
                // Weight 1 with fill set to false lets the list take at most the space left by the
                // other children, without forcing it to fill that space.
                SizeKt.`fillMaxWidth$default`(EmptyModifier.EMPTY, 0.0f, 1, null).weight(1.0f, false)
            }
            // Kotlin's or does not short-circuit, so every changed check runs on each composition,
            // even after one of them returns true.
            val changed = composerImpl.changed(modifier) or
                composerImpl.changed(title) or
                composerImpl.changed(currentSelection) or
                composerImpl.changed(separator) or
                composerImpl.changedInstance(servers)
            var listContent = composerImpl.rememberedValue()
            // A fresh builder is created on first composition (when the remembered slot holds the
            // empty sentinel) or when any checked input changed; otherwise the previous builder is
            // reused.
            if (changed || listContent === RememberSentinel.empty) {
                val builder = DnsListBuilder2(displayMode, modifier, expandedServerId, title, currentSelection, separator, servers)
                composerImpl.updateRememberedValue(builder)
                listContent = builder
            }

            LazyDslKt.LazyColumn(
                listModifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                listContent as Function1<Any?, Unit>,
                composerImpl, 0, 510
            )

            // Second section, holding the action controls built from onTestServer,
            // onTestAllServers and their related callbacks.
            ScreenComponentsKt.visibleSection(
                null,
                displayMode.value as Boolean,
                300,
                100,
                ComposableLambdaFactory.rememberLambda(-1057395950, ServerActionsLambda(onTestServer, onTestAllServers, content, modifier0, appColors, interactionSource), composerImpl),
                composerImpl,
                28032
            )

            ScreenComponentsKt.visibleSection(
                null,
                displayMode.value as Boolean,
                400,
                0,
                ComposableLambdaFactory.rememberLambda(1172491283, ServerSelectorLambda(testResults, serverTestResults, sheetState, onTestAllServers, containerColor, onRequestDismiss, separator, appColors, displayMode), composerImpl),
                composerImpl,
                28032
            )
            // Closes the Column node opened by startReusableNode.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
