/*
 * Lays out the DNS pager header: a row holding a spacer and a 2x2 dots indicator, an animated
 * header text, a home icon and an overlay for the first page, all stacked in nested boxes. Both
 * functions emit layout nodes straight through the composer. Every startReusableNode and replace
 * group is paired with an endGroup, and each function registers a restart block so the same call
 * can run again on recomposition. DnsPagerContent remembers three integer states that size
 * callbacks fill in during layout, plus a chain of derived states built from the pager page, the
 * pager state and those sizes. These derived values drive the dots offset, the icon and what is
 * visible. DotsIndicator receives one of them and applies it to a single square.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt

import website.techalbania.generaldns.R

object DnsScreens {
    /**
     * Draws a 2x2 grid of rounded squares; the second square of the first row
     * takes its layer value from [pagerState].
     */
    @JvmStatic
    fun DotsIndicator(
        modifier: ModifierChain,
        cornerSize: Float,
        progressColor: Long,
        pagerState: ObservableValue<*>,
        composer: UiComposer,
        changed: Int
    ) {
        // The setter handles are fetched once and reused for the column node and both row nodes.
        val setModifier = NodeSetters.SET_MODIFIER
        val setKeyHash = NodeSetters.SET_KEY_HASH
        val setLocalMap = NodeSetters.SET_LOCAL_MAP
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        // Mutable because the theme's primary color replaces it unless the defaults pass is
        // skipped; the restart block captures the resolved value.
        var color = progressColor
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1554133979)
        // Dirty mask: a changed modifier adds 4, otherwise 2; a changed cornerSize adds 32,
        // otherwise 16; 0x80 is always set for the color slot. The body is skipped only when the
        // masked bits equal 1170 and bit 0 allows it.
        val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or
            (if (composerImpl.changedFloat(cornerSize)) 32 else 16) or 0x80
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            composerImpl.startDefaults()
            // With bit 0 set and the defaults still valid, the defaults section is skipped and
            // progressColor keeps its value; on any other pass the theme primary color replaces
            // it, so the color a caller passes is not used then.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            } else {
                color = (composerImpl.consume(LocalThemeColors.LOCAL) as ThemeColors).primaryColor
            }
            composerImpl.endDefaults()
            val layerModifier = ModifierFactories.layered(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 524287)
            // The column places its two rows 2 apart; rows below space their squares the same way.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(2.0f), Alignments.dotColumnAlignment,
                composerImpl, 6)
            val keyHash = composerImpl.compositeKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierUtils.materialize(composerImpl, layerModifier)
            // The column node is created while inserting and reused afterwards; the setters that
            // follow apply the measure policy, locals, key hash and materialized modifier in both
            // cases.
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = NodeFactories.LAYOUT_NODE
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, setMeasurePolicy, columnPolicy)
            NodeUpdates.set(composerImpl, setLocalMap, localMap)
            NodeUpdates.set(composerImpl, setKeyHash, keyHash)
            NodeUpdates.finishKeyHash(composerImpl)
            NodeUpdates.set(composerImpl, setModifier, materialized)
            composerImpl.startReplaceGroup(1207760307)
            // Two rows of two boxes give the four squares, and each row is its own layout node
            // with its own key hash and locals.
            for (row in 0 until 2) {
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(2.0f), Alignments.dotRowAlignment,
                    composerImpl, 6)
                val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                val rowLocalMap = composerImpl.currentLocalMap()
                val base = EmptyModifier.EMPTY
                val rowModifier = ModifierUtils.materialize(composerImpl, base)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.set(composerImpl, setMeasurePolicy, rowPolicy)
                NodeUpdates.set(composerImpl, setLocalMap, rowLocalMap)
                NodeUpdates.set(composerImpl, setKeyHash, rowKeyHash)
                NodeUpdates.finishKeyHash(composerImpl)
                NodeUpdates.set(composerImpl, setModifier, rowModifier)
                composerImpl.startReplaceGroup(-2143967037)
                for (column in 0 until 2) {
                    // Each square has size 12, is filled with color and has its corners rounded by
                    // cornerSize clamped to 0..4, so a cornerSize of 10 draws with 4 and a
                    // negative one with 0; three of the squares pass 0.0f as their layer value.
                    BoxKt.Box(BackgroundKt.background_bw27NRU(ModifierFactories.layered(SizeKt.size_3ABfNKs(base, 12.0f), 0.0f, 0.0f, 0.0f,
                        0.0f, if (row == 0 && column == 1) (pagerState.value as Number).toFloat() else 0.0f, 524031), color,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(MathUtils.clamp(cornerSize, 0.0f, 4.0f))), composerImpl, 0)
                }
                // Closes the row's replace group and then its node; the pair must match the start
                // calls, or every group after it shifts.
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
            }
            // Closes the column's replace group and then the column node itself.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // When a restart scope exists, its block calls DotsIndicator again with the resolved color
        // and the original changed mask.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = DotsIndicatorRestart(modifier, cornerSize, color, pagerState, changed)
        }
    }

    /**
     * Builds the pager header inside a Box carrying modifier. Every rememberedValue block below
     * reads the next slot, so all of them must run on every pass and in the same order.
     */
    @JvmStatic
    fun DnsPagerContent(
        modifier: ModifierChain,
        selectedDnsModelId: String,
        showSlideAsLastItem: Boolean,
        isAnimating: Boolean,
        pagerPage: PagerPage?,
        pagerState: PagerState,
        setPagerPage: ActionCallback2,
        setOpenDialog: ActionCallback2,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1093390112)
        // Each parameter sets a pair of bits, the higher value when the composer reports a change;
        // for example, setPagerPage adds 1048576 when its instance changed and 524288 when it did
        // not.
        val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or
            (if (composerImpl.changed(selectedDnsModelId)) 32 else 16) or
            (if (composerImpl.changedBoolean(showSlideAsLastItem)) 256 else 128) or
            (if (composerImpl.changedBoolean(isAnimating)) 2048 else 1024) or
            (if (composerImpl.changed(pagerPage)) 16384 else 8192) or
            (if (composerImpl.changed(pagerState)) 131072 else 65536) or
            (if (composerImpl.changedInstance(setPagerPage)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(setOpenDialog)) 8388608 else 4194304)
        // Skips only when the masked bits equal 4793490 and bit 0 does not force a run; the prior
        // output then stays in place.
        if (composerImpl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val contentAlignment = Alignments.contentAlignment
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false)
            val keyHash = composerImpl.compositeKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierUtils.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = NodeFactories.LAYOUT_NODE
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            NodeUpdates.set(composerImpl, setMeasurePolicy, boxPolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            NodeUpdates.set(composerImpl, setLocalMap, localMap)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            NodeUpdates.set(composerImpl, setKeyHash, keyHash)
            NodeUpdates.finishKeyHash(composerImpl)
            val setModifier = NodeSetters.SET_MODIFIER
            NodeUpdates.set(composerImpl, setModifier, materialized)
            val scope: BoxScope = BoxScopeInstance
            // The corner radius from the shape settings local goes both to the dots and to the
            // header text lambda.
            val cornerSize = (composerImpl.consume(LocalShapeSettings.LOCAL) as ShapeSettings).cornerRadius

            // Measured sizes of the header row, the dots and the spacer
            var rowSizeValue = composerImpl.rememberedValue()
            // Each holder starts at 0 and is created only while its slot is empty, so measured
            // sizes survive recomposition; the size callbacks below write into them.
            val empty = ComposerSentinels.EMPTY
            if (rowSizeValue === empty) {
                rowSizeValue = androidx.compose.runtime.e.b(0)
                composerImpl.updateRememberedValue(rowSizeValue)
            }
            val rowSize = rowSizeValue as IntStateHolder
            var dotsSizeValue = composerImpl.rememberedValue()
            if (dotsSizeValue === empty) {
                dotsSizeValue = androidx.compose.runtime.e.b(0)
                composerImpl.updateRememberedValue(dotsSizeValue)
            }
            val dotsSize = dotsSizeValue as IntStateHolder
            var spacerSizeValue = composerImpl.rememberedValue()
            if (spacerSizeValue === empty) {
                spacerSizeValue = androidx.compose.runtime.e.b(0)
                composerImpl.updateRememberedValue(spacerSizeValue)
            }
            val spacerSize = spacerSizeValue as IntStateHolder

            // Derived values from the pager page and pager state
            var dotsValueState = composerImpl.rememberedValue()
            // Derived states are created once, on first composition, and reused; they hold the
            // pagerPage and pagerState passed on that first pass and recompute when the states
            // they read change.
            if (dotsValueState === empty) {
                dotsValueState = DerivedStates.derived(PageValueLambda(pagerPage, 5))
                composerImpl.updateRememberedValue(dotsValueState)
            }
            val dotsValue = dotsValueState as ObservableValue<*>
            var pagerProgressState = composerImpl.rememberedValue()
            if (pagerProgressState === empty) {
                // pagerProgress feeds scaledProgress, which feeds both iconProgress and, together
                // with measuredOffset, dotsOffset; changing one link changes every value
                // downstream of it.
                pagerProgressState = DerivedStates.derived(PagerStateLambda(pagerState, 7))
                composerImpl.updateRememberedValue(pagerProgressState)
            }
            val pagerProgress = pagerProgressState as ObservableValue<*>
            var scaledProgressState = composerImpl.rememberedValue()
            if (scaledProgressState === empty) {
                scaledProgressState = DerivedStates.derived(StateMapLambda(pagerProgress, 12))
                composerImpl.updateRememberedValue(scaledProgressState)
            }
            val scaledProgress = scaledProgressState as ObservableValue<*>
            var measuredOffsetState = composerImpl.rememberedValue()
            if (measuredOffsetState === empty) {
                // measuredOffset reads the three measured sizes, so it only leaves its initial
                // value after layout has filled them in.
                measuredOffsetState = DerivedStates.derived(SizeStateLambda(rowSize, dotsSize, spacerSize, 0))
                composerImpl.updateRememberedValue(measuredOffsetState)
            }
            val measuredOffset = measuredOffsetState as ObservableValue<*>
            var dotsOffsetState = composerImpl.rememberedValue()
            if (dotsOffsetState === empty) {
                dotsOffsetState = DerivedStates.derived(CombinedStateLambda(20, scaledProgress, measuredOffset))
                composerImpl.updateRememberedValue(dotsOffsetState)
            }
            val dotsOffset = dotsOffsetState as ObservableValue<*>
            var iconProgressState = composerImpl.rememberedValue()
            if (iconProgressState === empty) {
                iconProgressState = DerivedStates.derived(StateMapLambda(scaledProgress, 11))
                composerImpl.updateRememberedValue(iconProgressState)
            }
            val iconProgress = iconProgressState as ObservableValue<*>
            var pageIndexState = composerImpl.rememberedValue()
            if (pageIndexState === empty) {
                // pageIndex, also derived from pagerState, controls the header's visibility, the
                // icon's direction and the overlay's visibility below.
                pageIndexState = DerivedStates.derived(PagerStateLambda(pagerState, 6))
                composerImpl.updateRememberedValue(pageIndexState)
            }
            val pageIndex = pageIndexState as ObservableValue<*>

            val base = EmptyModifier.EMPTY
            // This inner box fills the width and holds the row, the header, the icon and the
            // overlay; the first of the two final endGroup calls closes it.
            val fullWidth = SizeKt.`fillMaxWidth$default`(base, 0.0f, 1, null)
            val innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false)
            val innerKeyHash = composerImpl.compositeKeyHash.hashCode()
            val innerLocalMap = composerImpl.currentLocalMap()
            val innerModifier = ModifierUtils.materialize(composerImpl, fullWidth)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, setMeasurePolicy, innerPolicy)
            NodeUpdates.set(composerImpl, setLocalMap, innerLocalMap)
            LayoutHelpers.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl)
            NodeUpdates.set(composerImpl, setModifier, innerModifier)
            val rowAlignment = Alignments.headerRowAlignment
            val rowBase = SizeKt.`fillMaxWidth$default`(base, 0.0f, 1, null)
            // The row reports its measured size into rowSize through a setter that is remembered
            // once and never replaced.
            var rowSizeCallback = composerImpl.rememberedValue()
            if (rowSizeCallback === empty) {
                rowSizeCallback = IntStateSetter(rowSize, 2)
                composerImpl.updateRememberedValue(rowSizeCallback)
            }
            val rowModifier = ComposeEffects.withSizeCallback(rowBase, rowSizeCallback as BinaryCallback)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
            val rowLocalMap = composerImpl.currentLocalMap()
            val rowMaterialized = ModifierUtils.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, setMeasurePolicy, rowPolicy)
            NodeUpdates.set(composerImpl, setLocalMap, rowLocalMap)
            LayoutHelpers.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl)
            NodeUpdates.set(composerImpl, setModifier, rowMaterialized)
            // Spacer of size 20 whose measured size is stored in spacerSize, with a vertical
            // padding of 20 added around the size-reporting modifier.
            val spacerBase = SizeKt.size_3ABfNKs(base, 20.0f)
            var spacerSizeCallback = composerImpl.rememberedValue()
            if (spacerSizeCallback === empty) {
                spacerSizeCallback = IntStateSetter(spacerSize, 3)
                composerImpl.updateRememberedValue(spacerSizeCallback)
            }
            SpacerKt.Spacer(PaddingKt.`padding_VpY3zN4$default`(ComposeEffects.withSizeCallback(spacerBase, spacerSizeCallback as BinaryCallback),
                0.0f, 20.0f, 1, null), composerImpl, 6)
            var dotsSizeCallback = composerImpl.rememberedValue()
            if (dotsSizeCallback === empty) {
                dotsSizeCallback = IntStateSetter(dotsSize, 4)
                composerImpl.updateRememberedValue(dotsSizeCallback)
            }
            val dotsSized = ComposeEffects.withSizeCallback(base, dotsSizeCallback as BinaryCallback)
            var dotsOffsetCallback = composerImpl.rememberedValue()
            if (dotsOffsetCallback === empty) {
                dotsOffsetCallback = StateModifierLambda(dotsOffset, 11)
                composerImpl.updateRememberedValue(dotsOffsetCallback)
            }
            val dotsModifier = ModifierFactories.withHandler(dotsSized, dotsOffsetCallback as BinaryCallback)
            // True only when the setPagerPage bits equal 1048576, the value set above when its
            // instance changed; the wrapper is then rebuilt so it does not keep an old callback.
            val pageCallbackChanged = (dirty and 0x380000) == 1048576
            var pageCallback = composerImpl.rememberedValue()
            if (pageCallbackChanged || pageCallback === empty) {
                pageCallback = CallbackWrapper(1, setPagerPage)
                composerImpl.updateRememberedValue(pageCallback)
            }
            val onDotsAction = pageCallback as ActionCallback2
            // The dots get size reporting into dotsSize, a handler fed by dotsOffset and an action
            // that wraps setPagerPage; the 0L color is replaced by the theme primary color inside
            // DotsIndicator.
            DotsIndicator(ModifierUtils.withAction(dotsModifier, ActionModifierLambda(4, onDotsAction)), cornerSize, 0L,
                dotsValue, composerImpl, 3072)
            // Closes the header row node, leaving the inner box open for the remaining children.
            composerImpl.endGroup(true)

            // Header text, shown on pages other than the first or while animating
            val showHeader = (pageIndex.value as Number).toInt() != 0 || isAnimating
            // The header enters with a spring scale from 0.8 plus a fade and leaves with a 180 ms
            // tween scale to 0 plus a fade; on page 0 with isAnimating false, showHeader is false
            // and the header animates out.
            val enterTransition = Transitions.scaleIn(AnimationSpecs.spring(0.5f, 200.0f, 4, null), 0.8f, 4)
                .plus(Transitions.fadeIn(null, 3))
            val easing = EasingCurves.DEFAULT
            TextDefaults.animatedVisibility(showHeader, null, enterTransition,
                Transitions.scaleOut(AnimationSpecs.tween(180, 0, easing, 2), 0.0f, 6).plus(Transitions.fadeOut(null, 3)), null,
                ComposeEffects.composableLambda(-2139699140, HeaderTextLambda(showSlideAsLastItem, selectedDnsModelId, cornerSize),
                    composerImpl), composerImpl, 196992, 18)
            val homeIcon = ComposeUtils.painterOf(R.drawable.ic_my_dns_home, composerImpl, 6)
            // Direction is 1.0 only on page index 2 and -1.0 on every other page, including 0 and
            // 1.
            val direction = if ((pageIndex.value as Number).toInt() == 2) 1.0f else -1.0f
            // Aligned within the box scope and clickable through setOpenDialog with the direction
            // modifier; default mask 14 leaves only the start padding of 20 set, and the icon is
            // sized 32.
            val iconModifier = SizeKt.size_3ABfNKs(PaddingKt.`padding_qDBjuR0$default`(with(scope) {
                ModifierFactories.clickableWith(7, setOpenDialog, DirectionModifier(direction), false)
                    .align(Alignments.homeIconAlignment)
            }, 20.0f, 0.0f, 0.0f, 0.0f, 14, null), 32.0f)
            // The icon's handler reads scaledProgress, iconProgress and both measured sizes, so it
            // follows both paging and layout.
            var iconCallback = composerImpl.rememberedValue()
            if (iconCallback === empty) {
                iconCallback = IconLayerLambda(scaledProgress, iconProgress, dotsSize, spacerSize, 12)
                composerImpl.updateRememberedValue(iconCallback)
            }
            ImageComposable.icon(homeIcon, null, ModifierFactories.withHandler(iconModifier, iconCallback as BinaryCallback), 0L,
                composerImpl, 48, 8)

            // Content shown on the first page
            var overlayCallback = composerImpl.rememberedValue()
            // The overlay handler reads measuredOffset and spacerSize; like the icon, the overlay
            // is clickable through setOpenDialog.
            if (overlayCallback === empty) {
                overlayCallback = OverlayLambda(6, measuredOffset, spacerSize)
                composerImpl.updateRememberedValue(overlayCallback)
            }
            val overlayModifier = ModifierFactories.clickableWith(7, setOpenDialog,
                ModifierFactories.withHandler(base, overlayCallback as BinaryCallback), false)
            // Visible only on page index 0, with the same enter and exit transitions as the
            // header.
            TextDefaults.animatedVisibility((pageIndex.value as Number).toInt() == 0, overlayModifier,
                Transitions.scaleIn(AnimationSpecs.spring(0.5f, 200.0f, 4, null), 0.8f, 4).plus(Transitions.fadeIn(null, 3)),
                Transitions.scaleOut(AnimationSpecs.tween(180, 0, easing, 2), 0.0f, 6).plus(Transitions.fadeOut(null, 3)), null,
                ComposeEffects.composableLambda(476216229, ScopedContentLambda(scope, 16), composerImpl),
                composerImpl, 196992, 16)
            // Closes the inner box and then the outer box opened with modifier.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        // The restart block replays DnsPagerContent with every original argument and the original
        // changed mask.
        if (restartScope != null) {
            restartScope.block = PagerContentRestart(modifier, selectedDnsModelId, showSlideAsLastItem, isAnimating, pagerPage,
                pagerState, setPagerPage, setOpenDialog, changed)
        }
    }
}
