/*
 * Holds shared padding values and composable functions that build slotted surfaces, cards and a
 * column node. Each composable opens a restart group, folds per-argument change reports into bit
 * masks, and either emits its content or calls skipToGroupEnd when bit 0 is clear and every
 * checked argument reports unchanged. It then hands the returned restart scope a block holding the
 * same arguments and the original changed masks, so the composer can rerun it. ContentBlock passes
 * a remembered content lambda to SlotHost, which renders through the SlotRenderer read from
 * placeholderSlot. SurfaceWithSlot wraps its slots in Surfaces.Surface, and ColumnContent emits
 * one layout node around its content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object ContentDefaults {
    // region 默认间距
    @JvmField
    val screenPadding = PaddingValues(24.dp)
    @JvmField
    val cardPadding = PaddingValues(bottom = 16.dp)
    @JvmField
    val rowPadding = PaddingValues(bottom = 16.dp)
    @JvmField
    val sectionPadding = PaddingValues(bottom = 24.dp)
    // endregion

    @JvmField
    val placeholderSlot = ThemeExtrasLocalKey(0, LocalKeyFactory(2))

    /**
     * Draws content inside a Surface whose slot lambda captures header, footer, trailing, the
     * colours, shadow and shape. Change flags for every argument come from the composer's own
     * checks, which are ORed onto changed rather than gated by it.
     */
    @JvmStatic
    fun SurfaceWithSlot(
        content: ComposableLambda,
        modifier: Modifier,
        header: Function2<*, *, *>,
        footer: Function2<*, *, *>,
        trailing: Function2<*, *, *>,
        interactionSource: InteractionSource2,
        color: Long,
        alpha: Float,
        shape: Long,
        contentColor: Long,
        borderColor: Long,
        shadow: Long,
        composer: Composer,
        changed: Int,
    ) {
        val slotComposer = composer as SlotComposer
        slotComposer.startRestartGroup(1378716401)
        // Bit flags telling which arguments changed since the last composition
        val dirty = changed or 0x30 or (if (slotComposer.changedInstance(header)) 256 else 128) or
            (if (slotComposer.changedInstance(footer)) 2048 else 1024) or
            (if (slotComposer.changedInstance(trailing)) 16384 else 8192) or
            (if (slotComposer.changed(interactionSource)) 131072 else 65536) or
            (if (slotComposer.changedLong(color)) 1048576 else 524288) or
            (if (slotComposer.changedFloat(alpha)) 8388608 else 4194304) or
            (if (slotComposer.changedLong(shape)) 67108864 else 33554432) or
            (if (slotComposer.changedLong(contentColor)) 536870912 else 268435456)
        // Second mask for the two arguments that do not fit in the first Int: 4 or 32 when
        // borderColor or shadow reports a change, 2 or 16 when it does not.
        val dirty1 = (if (slotComposer.changedLong(borderColor)) 4 else 2) or
            (if (slotComposer.changedLong(shadow)) 32 else 16)
        val usedModifier: Modifier
        // Skipping needs both masks to match their all-unchanged patterns; for example, with
        // neither borderColor nor shadow changed, dirty1 is 2 or 16 = 18, so (dirty1 and 0x13)
        // equals 18 and only dirty then decides whether the body runs.
        if (slotComposer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
            // SlotColumnContent carries this call's header, footer, trailing, colours, shadow,
            // shape and content into the slot, wrapped by ComposableLambdas.rememberLambda under a
            // fixed key.
            val slots = ComposableLambdas.rememberLambda(
                -652798794,
                SlotColumnContent(header, footer, trailing, contentColor, borderColor, shadow, shape, content),
                slotComposer,
            )
            // Shifting right by 12 moves the interactionSource flags from bits 16-17 to 4-5, under
            // mask 0x70, and the color flags from bits 19-20 to 7-8, under 0x380; dirty shr 9
            // moves the alpha flags from bits 22-23 to 13-14, under 0xe000. Each set of flags then
            // lines up with that argument's position in the Surface call, and 0xc00006 adds fixed
            // flags for the first argument and the slots lambda.
            val shifted = dirty shr 12
            val root = Modifier
            Surfaces.Surface(
                root, interactionSource, color, 0L, alpha, 0.0f, null, slots, slotComposer,
                (shifted and 0x380) or ((shifted and 0x70) or 0xc00006) or ((dirty shr 9) and 0xe000), 104,
            )
            usedModifier = root
        } else {
            slotComposer.skipToGroupEnd()
            usedModifier = modifier
        }
        // When a restart scope comes back, the block set here reruns the function with the same
        // arguments and the original changed value.
        val restartScope = slotComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = SurfaceWithSlotRestart(
                content, usedModifier, header, footer, trailing, interactionSource, color, alpha, shape,
                contentColor, borderColor, shadow, changed,
            )
        }
    }

    /**
     * Emits one layout node that uses a remembered SlotMeasurePolicy and the bare Modifier, then
     * composes content inside it.
     */
    @JvmStatic
    fun ColumnContent(
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val slotComposer = composer as SlotComposer
        slotComposer.startRestartGroup(-917637668)
        if (slotComposer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            // The measure policy is built only when the slot still holds EmptyMarker.VALUE,
            // meaning nothing was remembered yet; later passes reuse the stored instance.
            var remembered = slotComposer.rememberedValue()
            if (remembered === EmptyMarker.VALUE) {
                remembered = SlotMeasurePolicy()
                slotComposer.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as MeasurePolicy
            val keyHash = RuntimeHelpers.compositeKeyHash(slotComposer)
            val localMap = slotComposer.currentLocalMap()
            val materialized = ComposeNodeHelper.materializeModifier(slotComposer, Modifier)
            // The steps run in a fixed order: the reusable node is started, then created when
            // inserting or reused otherwise, its policy, locals, key hash and modifier are set,
            // the children are composed, and end(true) closes the node.
            slotComposer.startReusableNode()
            if (slotComposer.inserting) {
                slotComposer.createNode(NodeFactories.layoutNode)
            } else {
                slotComposer.useNode()
            }
            NodeUpdater.set(slotComposer, NodeSetters.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(slotComposer, NodeSetters.setLocalMap, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only for a newly inserted node or when the remembered value
            // differs from the current hash, so an unchanged hash costs no update on
            // recomposition.
            if (slotComposer.inserting || !Equality.areEqual(slotComposer.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, slotComposer, keyHash, setKeyHash)
            }
            NodeUpdater.set(slotComposer, NodeSetters.setModifier, materialized)
            content.invoke(slotComposer, 6)
            slotComposer.end(true)
        } else {
            slotComposer.skipToGroupEnd()
        }
        val restartScope = slotComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ColumnContentRestart(content, changed)
        }
    }

    /**
     * Before asking the composer about an argument, checks whether that argument's group in
     * changed is still zero; a caller that already knows the state sets those bits and the query
     * is skipped. For example, if changed has 0x30 set, the content lambda is not compared.
     */
    @JvmStatic
    fun ContentBlock(
        onClick: ActionCallback2,
        content: ComposableLambda,
        modifier: Modifier,
        header: Function2<*, *, *>,
        footer: Function2<*, *, *>,
        body: Function2<*, *, *>,
        extra: Function2<*, *, *>,
        interactionSource: InteractionSource2,
        color: Long,
        contentColor: Long,
        borderColor: Long,
        shadow: Long,
        alpha: Float,
        shape: SlotProperties,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val slotComposer = composer as SlotComposer
        slotComposer.startRestartGroup(-867616355)
        var dirty = if ((changed and 6) == 0) {
            (if (slotComposer.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(content)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (slotComposer.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(header)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(footer)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(body)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(extra)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (slotComposer.changed(interactionSource)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (slotComposer.changedLong(color)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (slotComposer.changedLong(contentColor)) 536870912 else 268435456)
        }
        // changed1 carries flags for the arguments after the first ten: borderColor, shadow, alpha
        // and shape, in 3-bit groups starting at bit 1.
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (slotComposer.changedLong(borderColor)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (slotComposer.changedLong(shadow)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (slotComposer.changedFloat(alpha)) 256 else 128)
        }
        val dirty2 = if ((changed1 and 0xc00) == 0) {
            dirty1 or (if (slotComposer.changed(shape)) 2048 else 1024)
        } else {
            dirty1
        }
        // 1170 is 2 + 16 + 128 + 1024, the value of dirty2 under mask 0x493 when none of its four
        // arguments reports a change and bit 0 is clear.
        if (slotComposer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
            // SlotHost gets onClick's flags as they are (dirty and 0xe), modifier's flags moved
            // from bits 7-8 to 4-5, shape's flags moved from dirty2 bits 10-11 to 7-8, and 0xc00
            // for the content lambda; the final 0 leaves the modifier-default bit clear, so the
            // given modifier is used.
            SlotHost(
                onClick,
                modifier,
                shape,
                ComposableLambdas.rememberLambda(
                    527420759,
                    ContentBlockContent(
                        footer, body, extra, interactionSource, color, alpha, contentColor, borderColor,
                        shadow, header, content,
                    ),
                    slotComposer,
                ),
                slotComposer,
                (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirty2 shr 3) and 0x380),
                0,
            )
        } else {
            slotComposer.skipToGroupEnd()
        }
        val restartScope = slotComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ContentBlockRestart(
                onClick, content, modifier, header, footer, body, extra, interactionSource, color,
                contentColor, borderColor, shadow, alpha, shape, changed, changed1,
            )
        }
    }

    /**
     * Resolves the modifier, then renders through the SlotRenderer read from placeholderSlot,
     * giving it a SlotHostContent that carries onClick, the resolved modifier, shape and content.
     */
    @JvmStatic
    fun SlotHost(
        onClick: ActionCallback2,
        modifier: Modifier,
        shape: SlotProperties,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val slotComposer = composer as SlotComposer
        slotComposer.startRestartGroup(24925658)
        var dirty = if ((changed and 6) == 0) {
            (if (slotComposer.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of changed1 means the modifier argument was left at its default
        val modifierDefault = changed1 and 2
        // 0x30 sets bit 4, the only bit of this group that the 0x493 skip check reads, so a
        // defaulted modifier never stops the group from skipping and the composer is not asked
        // about it.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (slotComposer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (slotComposer.changed(shape)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (slotComposer.changedInstance(content)) 2048 else 1024)
        }
        val effect: Modifier
        if (slotComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // With the default bit set, the bare Modifier replaces whatever value was passed in.
            effect = if (modifierDefault != 0) Modifier else modifier
            (slotComposer.consume(placeholderSlot) as SlotRenderer)
                .render(SlotHostContent(onClick, effect, shape, content, 2), slotComposer, 0)
        } else {
            slotComposer.skipToGroupEnd()
            effect = modifier
        }
        val restartScope = slotComposer.endRestartGroup()
        if (restartScope != null) {
            // changed1 is passed to the restart block as it came in, so a rerun resolves the
            // default modifier the same way.
            restartScope.block = SlotHostRestart(onClick, effect, shape as Any, content as Any, changed, changed1, 0)
        }
    }
}
