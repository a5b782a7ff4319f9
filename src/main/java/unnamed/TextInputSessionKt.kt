/*
 * Starts a platform text input session for an attached input modifier node and routes it through
 * the node's Owner, unless the layout node's composition locals provide a value for
 * TextInputSessionKey. Both functions return Nothing, so they end only by suspending, throwing or
 * being cancelled.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope

val TextInputSessionKey = staticCompositionLocalOf<Any?> { null }

internal suspend fun establishTextInputSession(
    inputNode: PlatformTextInputModifierNode,
    session: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    check(inputNode.node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }
    val owner = inputNode.requireOwner()
    val override = inputNode.requireLayoutNode().compositionLocalMap[TextInputSessionKey]
    // runInputSession never returns normally, so unsupportedInputOverride is reached only when an
    // override is provided.
    if (override == null) {
        runInputSession(owner, session)
    }
    // A provided input method override is not supported.
    unsupportedInputOverride()
}

internal suspend fun runInputSession(
    owner: Owner,
    session: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing = owner.textInputSession(session)
