/*
 * Draws a round toggle that rotates between a light-mode and a dark-mode icon as isExpanded flips,
 * and calls onToggle through a remembered click handler. The changed flags are folded into a dirty
 * mask that decides whether the body reruns and whether that handler must be rebuilt. The animated
 * rotation also picks the icon: the light icon below 90 degrees, the dark icon in a separately
 * layered column above. When the group ends, a restart block built from the same arguments is
 * stored on the restart scope.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

/** Round toggle that flips between the light-mode and the dark-mode icon. */
@Suppress("UNCHECKED_CAST")
fun ThemeToggle(
    isExpanded: Boolean,
    onToggle: (Any?) -> Any?,
    modifier: Modifier,
    composerArg: Composer,
    changed: Int
) {
    val iconAlignment = Alignment.CenterHorizontally
    val composer = composerArg as ComposerImpl
    composer.startRestartGroup(1606010239)
    // Bits 6 hold the isExpanded flags; if the caller left them at zero, the composer is asked and
    // 4 (changed) or 2 (same) is merged in, just as bits 0x30 take 32 or 16 for onToggle below.
    val expandedFlags = if ((changed and 6) == 0) {
        (if (composer.changed(isExpanded)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = (if ((changed and 0x30) == 0) {
        expandedFlags or (if (composer.changedInstance(onToggle)) 32 else 16)
    } else {
        expandedFlags
    }) or 0x180
    val restartModifier: Modifier
    // Example: changed = 0 with nothing reported changed gives 2 | 16 | 0x180 = 0x192, and 0x192
    // and 0x93 = 146, so the second argument is false; if only isExpanded changed, dirty is 0x194,
    // the masked value is 144 and it is true.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Read before any node is emitted; it is also one of the keys of the click handler.
        val contentColor = composer.consume(LocalContentColor) as ContentColor
        // Rotation target: 180° while expanded, 0° otherwise
        val rotation = animateFloatValueState(
            if (isExpanded) 180.0F else 0.0F,
            tweenSpec(500, 0, EasingCurves.flipEasing, 2),
            "flipRotation",
            composer,
            3072,
            20
        )
        val toggleSize = Modifier.size(56.dp)
        // The layer block holds the rotation state object, so it is rebuilt only when changed
        // reports a different one.
        val rotationChanged = composer.changed(rotation)
        var rotationLayer = composer.rememberedValue()
        if (rotationChanged || rotationLayer === Composer.Empty) {
            rotationLayer = StateLayerBlocks(rotation, 1)
            composer.updateRememberedValue(rotationLayer)
        }
        // The background is added after the circular clip, so it fills a circle of the 56 dp size.
        val backgroundModifier = clipModifier(
            graphicsLayerModifier(toggleSize, rotationLayer as (Any?) -> Any?),
            CircleShape
        ).background(ColorValue.withAlpha(ThemeColors.activeColor, 0.3f, 0.0f, 0.0f, 0.0f, 14))
        // The 0x70 == 32 and 0xe == 4 tests match the onToggle and isExpanded bits set above, so
        // the handler is rebuilt when the content color, onToggle or isExpanded changes.
        val clickChanged = composer.changed(contentColor) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = ThemeToggleClick(contentColor, onToggle, isExpanded, 2)
            composer.updateRememberedValue(clickAction)
        }
        val boxModifier = clickableModifier(backgroundModifier, clickAction as () -> Any?, null, 11)

        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = materializeModifier(composer, boxModifier)
        // Box node: created when inserting, else reused, then policy, locals, hash and modifier
        // are set.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
        setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
        setNodeProperty(composer, ComposeUiNode.SetCompositeKeyHash, boxHash)
        applyPendingNodeUpdates(composer)
        setNodeProperty(composer, ComposeUiNode.SetModifier, boxMaterialized)
        val boxScope = BoxScopeInstance

        // Below 90° the light-mode icon is shown, above it the dark-mode icon
        if ((rotation.value as Number).toFloat() < 90.0F) {
            // Each icon branch has its own replace group key, so crossing 90 degrees swaps the
            // column rather than updating it in place.
            composer.startReplaceGroup(1652192959)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, iconAlignment, composer, 48)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, Modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            setCompositeKeyHash(columnHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
            setNodeProperty(composer, ComposeUiNode.SetModifier, columnMaterialized)
            val columnScope = ColumnScopeInstance
            // The icon also gets the live rotation value, so it turns along with the animation.
            val iconModifier = rotateModifier(Modifier, (rotation.value as Number).toFloat())
            val painter = painterResource(R.drawable.ic_my_dns_light_mode, composer, 6)
            val tint = ColorValue.iconTint
            // In the executed path the restart block receives a plain Modifier, not the caller's
            // modifier.
            restartModifier = Modifier
            TintedIcon(painter, "light_mode_icon", iconModifier, tint, composer, 3120, 0)
            // Closes the column node, then the replace group.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1652625843)
            // Remembered with no keys, so the layer block is built on the first pass and reused
            // afterwards.
            var mirrorLayer = composer.rememberedValue()
            if (mirrorLayer === Composer.Empty) {
                mirrorLayer = GraphicsLayerBlocks(21)
                composer.updateRememberedValue(mirrorLayer)
            }
            val mirroredModifier = graphicsLayerModifier(Modifier, mirrorLayer as (Any?) -> Any?)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, iconAlignment, composer, 48)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, mirroredModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            setNodeProperty(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            setCompositeKeyHash(columnHash, composer, ComposeUiNode.SetCompositeKeyHash, composer)
            setNodeProperty(composer, ComposeUiNode.SetModifier, columnMaterialized)
            val columnScope = ColumnScopeInstance
            val iconModifier = rotateModifier(Modifier, (rotation.value as Number).toFloat())
            val painter = painterResource(R.drawable.ic_my_dns_dark_mode, composer, 6)
            val tint = ColorValue.iconTint
            restartModifier = Modifier
            TintedIcon(painter, "dark_mode_icon", iconModifier, tint, composer, 3120, 0)
            composer.end(true)
            composer.end(false)
        }
        // Closes the box node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's modifier is passed on to the restart block.
        restartModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    // A null scope means no restart block is attached.
    if (restartScope != null) {
        restartScope.block = ThemeToggleRestart(isExpanded, onToggle, restartModifier, changed)
    }
}
