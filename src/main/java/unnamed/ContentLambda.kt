/*
 * Turns captured values into UI work for several screens: the constructor stores three values plus
 * a variant number, and invoke uses that number to pick one block, then casts the captured values
 * and its three arguments to the types that block needs. Variant 0 draws, reshaping a path around
 * a highlighted area. Variant 3 builds and returns a modifier. Every other variant reads p2 as the
 * composer and p3 as change flags, runs only when the composer agrees, and otherwise skips its
 * group. Cached values follow one pattern: read rememberedValue, rebuild when an input changed or
 * the slot holds EMPTY, then store the result with updateRememberedValue, so those reads must
 * happen in the same order on every pass.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.glance.color.DayNightColorProvidersKt
import androidx.glance.text.FontWeight
import androidx.glance.text.TextKt
import androidx.glance.text.TextStyle
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Composable content blocks; [variant] selects which block [invoke] runs.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : TriFunction {

    /**
     * Dispatches on variant. p1, p2 and p3 mean different things per branch: a path, a size and a
     * layout direction for variant 0; a modifier and the composer for variant 3; a row scope, the
     * composer and flags for variant 6; the composer and flags for the rest. Every branch returns
     * the shared unit value except variant 3, which returns the modifier it built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These four shared values are read once, before the branch is chosen, and the variants
        // that build layout nodes, cached values or modifiers all use them.
        val modifierRoot = ModifierRoot.INSTANCE
        val nodeFactory: NodeFactory = LayoutNodes.constructorFactory
        // A cached slot equal to this sentinel has never been filled, so every remember step below
        // treats it the same as a changed input and builds a fresh value.
        val empty: EmptySlot = ComposerSlots.EMPTY
        val unit = UnitValue.INSTANCE
        // Values 0 through 8 have their own branches, and any other number, negative ones
        // included, falls into the final else branch.
        when (variant) {
            // Builds the clip path for a highlight. The outline is made at the bounds' size with
            // its corner at the origin, then the whole path is moved to the bounds' top-left
            // corner. For example, bounds (10, 20) to (110, 70) in a 200 by 100 area give a 100 by
            // 50 outline that ends up with its corner at (10, 20).
            0 -> {
                val clip = first as HighlightClip
                val outlineShape = second as OutlineShape
                val density = third as DensityScale
                val path = p1 as DrawPath
                val size = p2 as DrawSize
                val layoutDirection = p3 as LayoutDirectionValue
                // Intersecting with the rectangle that starts at offset 0 and has the drawing size
                // keeps the highlight inside the drawing area. A target reaching past the right
                // edge is therefore cut at that edge.
                val bounds = ((clip.target.boundsState as SnapshotValue).getValue() as BoundsRect)
                    .intersect(Rects.fromOffsetAndSize(0L, size.packedSize))
                // The outline must be added before the translate below, because the translate
                // moves everything in the path, and this outline was built at the origin.
                PathOutlines.addOutline(path, outlineShape.createOutline_Pq9zytI(bounds.size(), layoutDirection, density))
                val left = bounds.left
                // Left goes into the upper 32 bits of the offset and top into the lower 32, as raw
                // float bits, so translate gets both coordinates in one Long value.
                val top = bounds.top
                // Packs (left, top) into a single offset value
                val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                (path as PlatformPath).translate(offset)
                return unit
            }
            // Renders two text lines in the Glance text API: a bold 16 sp title and a 13 sp
            // subtitle. Both use colors from the captured WidgetColors, and each line is passed 1,
            // the same number for both.
            1 -> {
                val model = first as DNSModel?
                val colors = second as WidgetColors
                val subtitle = third as String
                val changedFlags = p3 as Int
                // shouldRender is false only when bit 0 of the flags is clear and bit 4 is set.
                // Flags 16 give 16 and 0x11 = 16, so it is false. Flags 0, 17 and 18 give 0, 17
                // and 16, so only 18 also turns it false. shouldExecute also gets bit 0 on its own
                // and decides whether the body runs.
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // A null model, or a model whose name is null, both show the fixed fallback
                    // title.
                    val name = model?.name ?: "My Server"
                    val titleColor = colors.titleColor
                    // The same color is passed in both the day and night positions, so the title
                    // color does not change with the system theme. The subtitle below is built the
                    // same way.
                    val provider = DayNightColorProvidersKt.ColorProvider__OWjLjI(titleColor, titleColor)
                    val titleSize = TextUnits.sp(16)
                    val titleFontSize = TextUnitBox(titleSize)
                    val weight = FontWeight.box_impl(FontWeight.Companion.getBold_WjrlUT0())
                    TextKt.Text(name, null, TextStyle(provider, titleFontSize, weight, null, null, null, null, 120, null),
                        1, composer, 3072, 2)
                    // An empty subtitle is replaced by a single em dash, so the second line never
                    // renders blank. Any non-empty string, even one made only of spaces, is shown
                    // as it is.
                    val shownSubtitle = if (subtitle.length == 0) "\u2014" else subtitle
                    val subtitleColor = colors.subtitleColor
                    val subtitleProvider = DayNightColorProvidersKt.ColorProvider__OWjLjI(subtitleColor, subtitleColor)
                    val subtitleSize = TextUnits.sp(13)
                    val subtitleFontSize = TextUnitBox(subtitleSize)
                    TextKt.Text(shownSubtitle, null,
                        TextStyle(subtitleProvider, subtitleFontSize, null, null, null, null, null, 124, null), 1,
                        composer, 3072, 2)
                } else {
                    // When the composer decides the body need not run, the group is skipped as a
                    // whole, so the text already shown stays as it was.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Renders one list entry row at full width with 16 as its bottom padding. The row uses
            // the theme's divider color and a click action that is cached across passes.
            2 -> {
                val entry = first as ListEntry
                val scope = second as LaunchScope
                val target = third as ActionTarget
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // Only the last of the four padding values is given, so start, top and end
                    // keep their default values.
                    val modifier = PaddingKt.`padding_qDBjuR0$default`(
                        SizeKt.`fillMaxWidth$default`(modifierRoot, 0.0f, 1, null), 0.0f,
                        0.0f, 0.0f, 16.0f, 7, null)
                    val dividerColor = (composer.consume(ThemeColorLocals.LOCAL_COLORS) as ThemeColors).dividerColor
                    // The click action captures scope, target and entry. A change to any of them
                    // builds a new EntryClickAction, so a click never runs against an old entry.
                    val invalid = composer.changed(scope) or composer.changedInstance(target) or composer.changed(entry)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = EntryClickAction(scope, target, entry, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The four zeros sit in the same positions for every call here, and the cached
                    // click action is cast to Action0 for the row.
                    CommonComposables.entryRow(entry, modifier, 0.0f, 0.0f, 0.0f, 0.0f, dividerColor, onClick as Action0,
                        composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Builds a modifier that lifts the element while it is pressed and handles click and
            // long click. The press state drives an animated elevation, which a graphics layer
            // applies, and a pointer-input handler updates that press state.
            3 -> {
                val onClick = first as Action0
                val onLongClick = second as Action0
                val interactionSource = third as MutableInteractionSource
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerEngine
                // This replace group is closed by end(false) just before the return, so any early
                // return added between the two would leave the group open.
                composer.startReplaceGroup(-1571019770)
                var pressValue = composer.rememberedValue()
                if (pressValue === empty) {
                    // The press state is created once, in the Idle state, and is kept across
                    // passes. Only the gesture handler below gets it, and that handler decides
                    // when it changes.
                    pressValue = androidx.compose.runtime.e.e(PressState.Idle)
                    composer.updateRememberedValue(pressValue)
                }
                val pressState = pressValue as MutableStateValue
                // The elevation target is 12 while pressed and 0 otherwise, and a spring moves it
                // between the two. Going from Idle to Pressed animates it from 0 toward 12.
                val elevation: StateValue = FloatAnimations.animateFloat(
                    if (pressState.getValue() as PressState == PressState.Pressed) 12.0f else 0.0f,
                    AnimationSpecs.springDefault(1.0f, 1500.0f, 4, null),
                    "press", composer, 3120, 20)
                val elevationChanged = composer.changed(elevation)
                var layerBlock = composer.rememberedValue()
                // The layer block is rebuilt only when the elevation state object itself changes.
                // When only the animated value changes, the block reads the new value through the
                // same state.
                if (elevationChanged || layerBlock === empty) {
                    layerBlock = AnimatedLayerBlock(elevation, 7)
                    composer.updateRememberedValue(layerBlock)
                }
                val layered = LayerModifiers.graphicsLayer(modifier, layerBlock as Action1)
                // The pointer-input modifier gets these keys: the constant true, onClick and
                // onLongClick. interactionSource is not among them, but it still causes the
                // handler to be rebuilt below.
                val keys = arrayOf<Any?>(true, onClick, onLongClick)
                val handlerChanged = composer.changedBoolean(true) or composer.changed(onLongClick) or
                    composer.changed(interactionSource) or composer.changed(onClick)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    // The handler captures both callbacks, the interaction source and the shared
                    // press state. This is how pointer events reach the elevation animation.
                    handlerValue = PressGestureHandler(onLongClick, interactionSource, pressState, onClick)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                val inspectorInfo: InspectorInfoRef = PointerInputDebug.NO_INFO
                // The pointer-input modifier is chained after the graphics layer, so the returned
                // modifier applies the given modifier first, then the layer, then the input
                // handling.
                val result = layered.then(SuspendPointerInputModifier(null, null, keys, handler, 3))
                // Closes the replace group opened at the start of this branch, before the built
                // modifier is returned to the caller.
                composer.end(false)
                return result
            }
            // Lays out two action buttons side by side in a full-width row. Reject calls onReject
            // directly, and Allow calls a cached action that captures scope, navigator and
            // onReject.
            4 -> {
                val onReject = first as Action0
                val scope = second as LaunchScope
                val navigator = third as ScreenNavigator
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val composer = p2 as ComposerEngine
                // The body runs only when shouldExecute allows it. Otherwise the whole row, with
                // both buttons, is skipped.
                if (composer.shouldExecute(changedFlags and 1, shouldRender)) {
                    val root = ModifierRoot.INSTANCE
                    val rowModifier = SizeKt.`fillMaxWidth$default`(root, 0.0f, 1, null)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignments.rowTop, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CommonComposables.materializeModifier(composer, rowModifier)
                    // Emits the Row layout node
                    composer.startReusableNode()
                    // On first insertion a new node is made from the shared factory. On later
                    // passes the existing node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and key hash are set before reconcile, and the
                    // modifier after it. The same order is used for every node this class emits.
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, NodeSetters.setLocals, locals)
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash)
                    NodeUpdater.reconcile(composer)
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
                    val rowScope = RowScopeInstance
                    // Both buttons get weight 1 with fill set to false, so they split the row
                    // width equally. In a 300-wide row with no spacing, each gets 150.
                    val rejectModifier = SizeKt.`fillMaxWidth$default`(
                        RowScope.`weight$default`(rowScope, root, 1.0f, false, 2, null), 0.0f, 1, null)
                    val rejectStyle = SecondaryButtonStyle.INSTANCE
                    val accent = AppPalette.accent
                    ActionButtons.actionButton(rejectModifier, rejectStyle, ColorBox(accent), null,
                        R.string.onboard_location_cta_reject, onReject, composer, 48, 20)
                    val allowModifier = SizeKt.`fillMaxWidth$default`(
                        RowScope.`weight$default`(rowScope, root, 1.0f, false, 2, null), 0.0f, 1, null)
                    val allowStyle = PrimaryButtonStyle.INSTANCE
                    val allowContainer = ColorBox(accent)
                    val allowBorder = ColorBox(accent)
                    val allowLabel: Int? = R.string.onboard_location_cta_allow
                    // The Allow action is rebuilt when scope, navigator or onReject changes,
                    // because CapturedAction holds all three.
                    val allowChanged = composer.changed(scope) or composer.changed(navigator) or composer.changed(onReject)
                    var onAllow = composer.rememberedValue()
                    if (allowChanged || onAllow === empty) {
                        // The trailing 24, like the small numbers passed to other action
                        // constructors here, is a fixed argument whose meaning is not visible in
                        // this code.
                        onAllow = CapturedAction(scope, navigator, onReject, 24)
                        composer.updateRememberedValue(onAllow)
                    }
                    ActionButtons.actionButton(allowModifier, allowStyle, allowContainer, allowBorder, allowLabel,
                        onAllow as Action0, composer, 48, 4)
                    // Closes the Row node started above. It must come after both buttons so that
                    // they become children of the row.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Draws a guided-tour overlay. A full-size clickable Box records its own position.
            // Once that position is known and the current step has a target, the block sets up
            // pulse animations, start-up effects, a canvas that draws the spotlight and a card
            // with next, previous and dismiss actions.
            5 -> {
                val anchorState = first as MutableStateValue
                val controller = second as ShowcaseController
                val style = third as ShowcaseStyle
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    val fullSize = SizeKt.`fillMaxSize$default`(modifierRoot, 0.0f, 1, null)
                    var capture = composer.rememberedValue()
                    // The position capture is created once. It writes layout position data into
                    // anchorState, which this block reads later, so the spotlight appears only
                    // after the Box has been placed at least once.
                    if (capture === empty) {
                        capture = PositionCapture(anchorState, 1)
                        composer.updateRememberedValue(capture)
                    }
                    // The position capture is attached to the full-size modifier before the
                    // clickable, so it reports the position of the full-size Box.
                    val positioned = ModifierExtras.onPositioned(fullSize, capture as Action1)
                    var sourceValue = composer.rememberedValue()
                    if (sourceValue === empty) {
                        sourceValue = InteractionSourceKt.MutableInteractionSource()
                        composer.updateRememberedValue(sourceValue)
                    }
                    val interactionSource = sourceValue as MutableInteractionSource
                    var overlayClick = composer.rememberedValue()
                    // The overlay click action takes no captured values, so it is built once and
                    // never rebuilt.
                    if (overlayClick === empty) {
                        overlayClick = StatelessAction(15)
                        composer.updateRememberedValue(overlayClick)
                    }
                    // The clickable sits on the outer Box with its own remembered interaction
                    // source, and its action is the StatelessAction built above.
                    val clickableBox = ClickableKt.`clickable_O2vRcR0$default`(positioned, interactionSource, null, false,
                        null, null, overlayClick as Action0, 28, null)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.boxTopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CommonComposables.materializeModifier(composer, clickableBox)
                    // Emits the Box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, NodeSetters.setLocals, locals)
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash)
                    NodeUpdater.reconcile(composer)
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
                    val boxScope = BoxScopeInstance
                    // This replace group is always closed by end(false) before the Box node's
                    // end(true), even when the group stays empty because there is no position or
                    // no target.
                    composer.startReplaceGroup(-1257224393)
                    // The value is null until the position capture has stored a position. Until
                    // then, nothing but the empty clickable Box is drawn.
                    val position = anchorState.getValue() as PositionValue?
                    if (position != null) {
                        val offset = position.offset
                        // The current index is used directly on targets, and a null entry at that
                        // index skips the whole spotlight for that step.
                        val target = controller.targets[controller.currentIndex()] as ShowcaseTarget?
                        if (target != null) {
                            // The target is shifted by the Box's own offset so that its bounds fit
                            // the overlay's coordinates. Later steps use shifted, not the original
                            // target.
                            val shifted = ShowcaseGeometry.offsetBy(target, offset)
                            val bounds = shifted.bounds
                            // The key passed here is always 16.0f, so after the first pass the
                            // halo radius state is rebuilt only when its slot is still empty. Its
                            // start value is 32.
                            val radiusChanged = composer.changedFloat(16.0f)
                            var radiusValue = composer.rememberedValue()
                            if (radiusChanged || radiusValue === empty) {
                                radiusValue = androidx.compose.runtime.e.a(32.0f)
                                composer.updateRememberedValue(radiusValue)
                            }
                            val haloRadius = radiusValue as FloatStateValue
                            // Both looping animations below run on this one transition. outerPulse
                            // goes from 0 to 14 over 1200 ms and back, reversing each time.
                            // heartbeat goes from 0 to 1 and restarts from 0 each cycle.
                            val transition = InfiniteTransitions.rememberTransition("showcase-loop", composer, 0)
                            val outerPulse = InfiniteTransitions.animateFloat(transition, 0.0f, 14.0f,
                                AnimationSpecs.infiniteRepeatableDefault(
                                    AnimationSpecs.tweenDefault(1200, 0, Easings.standard, 2),
                                    RepeatBehavior.Reverse, 0L, 4),
                                "outer-pulse", composer, 29112, 0)
                            var keyframesBlock = composer.rememberedValue()
                            if (keyframesBlock === empty) {
                                keyframesBlock = ShowcaseBlocks(12)
                                composer.updateRememberedValue(keyframesBlock)
                            }
                            val configureKeyframes = keyframesBlock as Action1
                            val keyframes = KeyframesConfig()
                            // The keyframe block is cached, but it is applied to a new
                            // KeyframesConfig on every pass, and the heartbeat spec is built from
                            // that config.
                            configureKeyframes.invoke(keyframes)
                            // Unlike outerPulse, heartbeat restarts instead of reversing, so it
                            // drops back to 0 at the end of each cycle.
                            val heartbeat = InfiniteTransitions.animateFloat(transition, 0.0f, 1.0f,
                                AnimationSpecs.infiniteRepeatableDefault(KeyframesSpecRef(keyframes),
                                    RepeatBehavior.Restart, 0L, 4),
                                "heartbeat", composer, 29112, 0)
                            var revealValue = composer.rememberedValue()
                            if (revealValue === empty) {
                                revealValue = SharedHelpers.animatableOf(0.0f)
                                composer.updateRememberedValue(revealValue)
                            }
                            val revealAmount = revealValue as AnimatableValue
                            var scrimValue = composer.rememberedValue()
                            if (scrimValue === empty) {
                                scrimValue = SharedHelpers.animatableOf(0.0f)
                                composer.updateRememberedValue(scrimValue)
                            }
                            val scrimAmount = scrimValue as AnimatableValue
                            // The center animatables take their start values from the packed
                            // center of the bounds, x from the upper 32 bits and y from the lower
                            // 32. A center of (90, 45) starts them at 90 and 45.
                            var centerXValue = composer.rememberedValue()
                            if (centerXValue === empty) {
                                // Because these animatables are built only when the slot is EMPTY,
                                // later step changes do not reset them here. Only
                                // ShowcaseAnimationEffect and ShowcaseDrawer receive them.
                                centerXValue = SharedHelpers.animatableOf(Float.fromBits((bounds.center() shr 32).toInt()))
                                composer.updateRememberedValue(centerXValue)
                            }
                            val centerX = centerXValue as AnimatableValue
                            var centerYValue = composer.rememberedValue()
                            if (centerYValue === empty) {
                                centerYValue = SharedHelpers.animatableOf(
                                    Float.fromBits((bounds.center() and 0xffffffffL).toInt()))
                                composer.updateRememberedValue(centerYValue)
                            }
                            val centerY = centerYValue as AnimatableValue
                            var halfWidthValue = composer.rememberedValue()
                            if (halfWidthValue === empty) {
                                // Half sizes are clamped at 0. Bounds from 40 to 140 give a half
                                // width of 50, and bounds whose right edge is left of their left
                                // edge give 0, not a negative value.
                                halfWidthValue = SharedHelpers.animatableOf(
                                    Math.max(0.0f, (bounds.right - bounds.left) / 2.0f))
                                composer.updateRememberedValue(halfWidthValue)
                            }
                            val halfWidth = halfWidthValue as AnimatableValue
                            var halfHeightValue = composer.rememberedValue()
                            if (halfHeightValue === empty) {
                                halfHeightValue = SharedHelpers.animatableOf(
                                    Math.max(0.0f, (bounds.bottom - bounds.top) / 2.0f))
                                composer.updateRememberedValue(halfHeightValue)
                            }
                            val halfHeight = halfHeightValue as AnimatableValue
                            // The card starts shifted by 60 with alpha 0. These two animatables
                            // and the reveal, scrim and exit ones all start at fixed values.
                            var cardShiftValue = composer.rememberedValue()
                            if (cardShiftValue === empty) {
                                cardShiftValue = SharedHelpers.animatableOf(60.0f)
                                composer.updateRememberedValue(cardShiftValue)
                            }
                            val cardShift = cardShiftValue as AnimatableValue
                            var cardAlphaValue = composer.rememberedValue()
                            if (cardAlphaValue === empty) {
                                cardAlphaValue = SharedHelpers.animatableOf(0.0f)
                                composer.updateRememberedValue(cardAlphaValue)
                            }
                            val cardAlpha = cardAlphaValue as AnimatableValue
                            var exitValue = composer.rememberedValue()
                            if (exitValue === empty) {
                                exitValue = SharedHelpers.animatableOf(0.0f)
                                composer.updateRememberedValue(exitValue)
                            }
                            val exitProgress = exitValue as AnimatableValue
                            // This spring is passed only to the step effect, and the card
                            // animatables move with it.
                            val cardSpring = AnimationSpecs.springDefault(1.0f, 400.0f, 4, null)
                            // The step effect is keyed on the current index, so moving to another
                            // step starts it again.
                            val stepKey: Int? = controller.currentIndex()
                            // The effect is rebuilt when the controller, the offset or any of the
                            // animatable instances it captures changes.
                            val stepChanged = composer.changed(controller) or composer.changedLong(offset) or
                                composer.changedInstance(revealAmount) or composer.changedInstance(scrimAmount) or
                                composer.changedInstance(cardAlpha) or composer.changedInstance(cardShift) or
                                composer.changedInstance(centerX) or composer.changedInstance(halfWidth) or
                                composer.changedInstance(halfHeight) or composer.changedInstance(centerY)
                            var stepEffect = composer.rememberedValue()
                            if (stepChanged || stepEffect === empty) {
                                stepEffect = ShowcaseAnimationEffect(controller, offset, revealAmount, scrimAmount,
                                    cardShift, cardAlpha, centerY, cardSpring, centerX, halfWidth, halfHeight, null)
                                composer.updateRememberedValue(stepEffect)
                            }
                            // The step effect runs under the key stepKey, and the visibility
                            // effect below runs under the key visible.
                            Effects.launchedEffect(composer, stepEffect as Action2, stepKey)
                            // Reading the controller's visibility state here makes this block
                            // compose again when that state changes.
                            val visible = (controller.visibleState as SnapshotValue).getValue() as Boolean
                            val visibleChanged = composer.changed(controller) or composer.changedInstance(exitProgress)
                            var visibilityEffect = composer.rememberedValue()
                            if (visibleChanged || visibilityEffect === empty) {
                                visibilityEffect = CapturedEffectBlock(controller, exitProgress, null, 10)
                                composer.updateRememberedValue(visibilityEffect)
                            }
                            // The visibility effect runs again each time the visible value flips,
                            // and it is given exitProgress to drive.
                            Effects.launchedEffect(composer, visibilityEffect as Action2, visible)
                            val overlaySize = SizeKt.`fillMaxSize$default`(modifierRoot, 0.0f, 1, null)
                            var overlayLayer = composer.rememberedValue()
                            if (overlayLayer === empty) {
                                overlayLayer = ShowcaseBlocks(13)
                                composer.updateRememberedValue(overlayLayer)
                            }
                            val layeredOverlay = LayerModifiers.graphicsLayer(overlaySize, overlayLayer as Action1)
                            val tapChanged = composer.changed(controller)
                            var tapAction = composer.rememberedValue()
                            if (tapChanged || tapAction === empty) {
                                tapAction = ShowcaseTapAction(controller, 29)
                                composer.updateRememberedValue(tapAction)
                            }
                            // Taps anywhere on the full-size overlay go to ShowcaseTapAction,
                            // which is rebuilt only when the controller changes.
                            val clickableOverlay = ClickableKt.`clickable_oSLSa3U$default`(layeredOverlay, true, null,
                                null, null, tapAction as Action0, 14, null)
                            // The draw block captures eleven values, and a change to any of them
                            // builds a new ShowcaseDrawer. Changes of the pulse and heartbeat
                            // values are checked through their state objects.
                            val drawChanged = composer.changedInstance(centerX) or composer.changedInstance(centerY) or
                                composer.changed(style) or composer.changedInstance(scrimAmount) or
                                composer.changedInstance(shifted) or composer.changedInstance(halfWidth) or
                                composer.changedInstance(halfHeight) or composer.changed(outerPulse) or
                                composer.changed(haloRadius) or composer.changedInstance(revealAmount) or
                                composer.changed(heartbeat)
                            var drawBlock = composer.rememberedValue()
                            if (drawChanged || drawBlock === empty) {
                                drawBlock = ShowcaseDrawer(centerX, centerY, style, scrimAmount, shifted, halfWidth,
                                    halfHeight, revealAmount, outerPulse, haloRadius, heartbeat)
                                composer.updateRememberedValue(drawBlock)
                            }
                            // The canvas draws on the clickable, layered overlay, so the spotlight
                            // and the tap handling cover the same full-size area.
                            CanvasKt.Canvas(clickableOverlay, drawBlock as Action1, composer, 0)
                            val currentStep = controller.currentIndex()
                            val stepCount = controller.targets.size
                            // The card reads the current values of the shift and alpha animatables
                            // on each pass.
                            val shift = (cardShift.currentValue() as Number).toFloat()
                            // Alpha is clamped to the range 0 to 1 before it reaches the card, so
                            // a value such as 1.05 is passed as 1.
                            val alpha = Ranges.coerceIn((cardAlpha.currentValue() as Number).toFloat(), 0.0f, 1.0f)
                            val nextChanged = composer.changed(controller)
                            var nextValue = composer.rememberedValue()
                            // The next, previous and dismiss references are each rebuilt when the
                            // controller changes, so they always call the current controller.
                            if (nextChanged || nextValue === empty) {
                                nextValue = MethodReferenceAction(0, controller, ShowcaseController::class.java, "next",
                                    "next()V", 0, 8)
                                composer.updateRememberedValue(nextValue)
                            }
                            val onNext = nextValue as Action0
                            val previousChanged = composer.changed(controller)
                            var previousValue = composer.rememberedValue()
                            if (previousChanged || previousValue === empty) {
                                previousValue = MethodReferenceAction(0, controller, ShowcaseController::class.java,
                                    "previous", "previous()V", 0, 9)
                                composer.updateRememberedValue(previousValue)
                            }
                            val onPrevious = previousValue as Action0
                            val dismissChanged = composer.changed(controller)
                            var dismissValue = composer.rememberedValue()
                            if (dismissChanged || dismissValue === empty) {
                                dismissValue = MethodReferenceAction(0, controller, ShowcaseController::class.java,
                                    "dismiss", "dismiss()V", 0, 10)
                                composer.updateRememberedValue(dismissValue)
                            }
                            // The card is placed in the Box scope and gets the shifted target, the
                            // step index, the step count and the three actions.
                            ShowcaseCard.show(boxScope, shifted, currentStep, stepCount, shift, alpha, style, onNext,
                                onPrevious, dismissValue as Action0, composer, 6)
                        }
                    }
                    // The first end closes the replace group and the second closes the Box node,
                    // in that order.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Renders one segmented button per ModeOption entry, in entry order. The selected
            // option is the one identical to the captured selected value, and clicking a segment
            // passes its option to onSelect.
            6 -> {
                val accent = first as AccentHolder
                val selected = second as ModeOption
                val onSelect = third as Action1
                val rowScope = p1 as SegmentRowScope
                var changedFlags = p3 as Int
                val composer = p2 as ComposerEngine
                // When bits 1 and 2 of the flags are both clear, they are filled in from whether
                // rowScope changed: 4 if it changed, 2 if not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(rowScope)) 4 else 2
                }
                // With that fill-in, flags 16 become 18 when the scope is unchanged, and 18 and
                // 0x13 = 18, so rendering is skipped. If the scope changed, the flags become 20,
                // masking gives 16, and rendering goes ahead.
                val shouldRender = (changedFlags and 0x13) != 18
                val forceFlag = changedFlags and 1
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    val options = ModeOption.ENTRIES
                    // Shape and colors are worked out again for each option, inside the loop.
                    options.forEachIndexed { index, option ->
                        val segmentDefaults = SegmentDefaults.INSTANCE
                        val count = options.size()
                        val tokenShape = ShapeTokens.resolve(SegmentTokens.shape, composer)
                        val baseShape = tokenShape as CornerBasedShape
                        var segmentShape: OutlineShape = baseShape
                        // Only the outer corners of the first and last segments stay rounded
                        if (count != 1) {
                            // CornerBasedShape.copy takes topStart, topEnd, bottomEnd and
                            // bottomStart. With three options, the first keeps rounded start
                            // corners, the last keeps rounded end corners, and the middle one is
                            // square.
                            segmentShape = if (index == 0) {
                                val noCorner = CornerSizes.none
                                CornerBasedShape.`copy$default`(baseShape, null, noCorner, noCorner, null, 9, null)
                            } else if (index == count - 1) {
                                val noCorner = CornerSizes.none
                                CornerBasedShape.`copy$default`(baseShape, noCorner, null, null, noCorner, 6, null)
                            } else {
                                CommonComposables.squareShape
                            }
                        }
                        // The selected segment's container uses the accent color at 20% alpha, and
                        // the full accent color is used for content and borders.
                        var activeContainer = ColorBox.copyWithAlpha(accent.accentColor, 0.2f, 0.0f, 0.0f, 0.0f, 14)
                        var accentColor = accent.accentColor
                        val overrideColor = ColorBox.overrideColor
                        val themeColors = composer.consume(ThemeColorLocals.LOCAL_COLORS) as ThemeColors
                        // The default colors are built from theme tokens the first time and then
                        // cached on the theme colors object, so later segments and later passes
                        // reuse them.
                        var defaults = themeColors.cachedSegmentColors
                        if (defaults == null) {
                            val selectedContainerToken = SegmentTokens.selectedContainerColor
                            val defaultActiveContainer = ThemeColorLocals.fromToken(themeColors, selectedContainerToken)
                            val defaultActiveContent =
                                ThemeColorLocals.fromToken(themeColors, SegmentTokens.selectedContentColor)
                            val outlineToken = SegmentTokens.outlineColor
                            val defaultActiveBorder = ThemeColorLocals.fromToken(themeColors, outlineToken)
                            val baseContainer = ColorBox.baseContainer
                            val defaultInactiveContent =
                                ThemeColorLocals.fromToken(themeColors, SegmentTokens.unselectedContentColor)
                            val defaultInactiveBorder = ThemeColorLocals.fromToken(themeColors, outlineToken)
                            val defaultDisabledActiveContainer =
                                ThemeColorLocals.fromToken(themeColors, selectedContainerToken)
                            val disabledContentToken = SegmentTokens.disabledContentColor
                            val disabledContent = ThemeColorLocals.fromToken(themeColors, disabledContentToken)
                            val disabledContentAlpha = SegmentTokens.disabledContentAlpha
                            val defaultDisabledActiveContent =
                                ColorBox.copyWithAlpha(disabledContent, disabledContentAlpha, 0.0f, 0.0f, 0.0f, 14)
                            val disabledOutline = ThemeColorLocals.fromToken(themeColors, outlineToken)
                            val disabledOutlineAlpha = SegmentTokens.disabledOutlineAlpha
                            val defaultDisabledActiveBorder =
                                ColorBox.copyWithAlpha(disabledOutline, disabledOutlineAlpha, 0.0f, 0.0f, 0.0f, 14)
                            val defaultDisabledInactiveContent = ColorBox.copyWithAlpha(
                                ThemeColorLocals.fromToken(themeColors, disabledContentToken), disabledContentAlpha,
                                0.0f, 0.0f, 0.0f, 14)
                            val defaultDisabledInactiveBorder = ColorBox.copyWithAlpha(
                                ThemeColorLocals.fromToken(themeColors, outlineToken), disabledOutlineAlpha,
                                0.0f, 0.0f, 0.0f, 14)
                            defaults = SegmentColors(defaultActiveContainer, defaultActiveContent, defaultActiveBorder,
                                baseContainer, defaultInactiveContent, defaultInactiveBorder,
                                defaultDisabledActiveContainer, defaultDisabledActiveContent,
                                defaultDisabledActiveBorder, baseContainer, defaultDisabledInactiveContent,
                                defaultDisabledInactiveBorder)
                            // This cached value stays until the theme colors object is replaced.
                            // Any change to the tokens used above does not show while the cached
                            // value remains.
                            themeColors.cachedSegmentColors = defaults
                        }
                        // 16L is the packed value of an unspecified color
                        if (activeContainer == 16L) {
                            activeContainer = defaults.activeContainer
                        }
                        // An accent color that is not unspecified wins for the selected content
                        // and border. Otherwise the theme defaults are used.
                        val activeContent = if (accentColor != 16L) accentColor else defaults.activeContent
                        val activeBorder = if (accentColor != 16L) accentColor else defaults.activeBorder
                        // overrideColor, when specified, replaces every inactive and disabled slot
                        // except the inactive border.
                        val inactiveContainer = if (overrideColor != 16L) overrideColor else defaults.inactiveContainer
                        val inactiveContent = if (overrideColor != 16L) overrideColor else defaults.inactiveContent
                        // accentColor is reused as the inactive border value. After this it holds
                        // the accent color, or the default inactive border when no accent color
                        // was set.
                        if (accentColor == 16L) {
                            accentColor = defaults.inactiveBorder
                        }
                        val disabledActiveContainer =
                            if (overrideColor != 16L) overrideColor else defaults.disabledActiveContainer
                        val disabledActiveContent =
                            if (overrideColor != 16L) overrideColor else defaults.disabledActiveContent
                        val disabledActiveBorder =
                            if (overrideColor != 16L) overrideColor else defaults.disabledActiveBorder
                        val disabledInactiveContainer =
                            if (overrideColor != 16L) overrideColor else defaults.disabledInactiveContainer
                        val disabledInactiveContent =
                            if (overrideColor != 16L) overrideColor else defaults.disabledInactiveContent
                        val disabledInactiveBorder =
                            if (overrideColor != 16L) overrideColor else defaults.disabledInactiveBorder
                        // Arguments go in this order: active, inactive, disabled active, then
                        // disabled inactive, each as container, content, border.
                        val segmentColors = SegmentColors(activeContainer, activeContent, activeBorder,
                            inactiveContainer, inactiveContent, accentColor, disabledActiveContainer,
                            disabledActiveContent, disabledActiveBorder, disabledInactiveContainer,
                            disabledInactiveContent, disabledInactiveBorder)
                        // Identity comparison works here because each option is one of the entries
                        // from ModeOption.ENTRIES.
                        val isSelected = option === selected
                        // The select action is keyed on onSelect and the option's ordinal, so each
                        // segment keeps its own cached action.
                        val selectChanged = composer.changed(onSelect) or composer.changedInt(option.ordinal)
                        var selectAction = composer.rememberedValue()
                        if (selectChanged || selectAction === empty) {
                            selectAction = SelectOptionAction(18, onSelect, option)
                            composer.updateRememberedValue(selectAction)
                        }
                        // Only bits 1 to 3 of the flags (mask 0xe) are passed on, and the label
                        // comes from OptionLabel for this option.
                        SegmentButtons.segmentButton(rowScope, isSelected, selectAction as Action0, segmentShape, null,
                            false, segmentColors, null, null, null,
                            ModifierExtras.composableLambda(-1371254894, OptionLabel(option, 5), composer), composer,
                            changedFlags and 0xe)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Shows the advanced DNS settings: a section label, a port field, a timeout field and
            // a note. Each field keeps its text in a remembered state and reports edits through
            // its own callback.
            7 -> {
                val settings = first as AdvancedDnsSettings
                val onPortChange = second as Action1
                val onTimeoutChange = third as Action1
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    val root = ModifierRoot.INSTANCE
                    // Only the top padding value, 12, is given here. The other three keep their
                    // defaults.
                    val columnModifier = PaddingKt.`padding_qDBjuR0$default`(root, 0.0f, 12.0f, 0.0f, 0.0f, 13, null)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CommonComposables.materializeModifier(composer, columnModifier)
                    // Emits the Column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, NodeSetters.setLocals, locals)
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash)
                    NodeUpdater.reconcile(composer)
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
                    val columnScope = ColumnScopeInstance
                    val advancedLabel = ResourceStrings.get(composer, R.string.dns_settings_advanced_label)
                    val typographyKey: LocalKey = TypographyLocals.LOCAL
                    val labelStyle = (composer.consume(typographyKey) as TypeScale).sectionLabel
                    // The label gets a bottom padding of 8 and the section-label style from the
                    // current typography.
                    StyledText.text(advancedLabel,
                        PaddingKt.`padding_qDBjuR0$default`(root, 0.0f, 0.0f, 0.0f, 8.0f, 7, null), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131068)
                    val port = settings.port
                    val timeout = settings.timeout
                    // The port text state is rebuilt only when settings.port differs from the
                    // value in the last pass. While the port value stays the same, the text
                    // currently held in the state is kept.
                    val portChanged = composer.changedInt(port)
                    var portValue = composer.rememberedValue()
                    if (portChanged || portValue === empty) {
                        // The state starts as the decimal string of the port, so a port of 853
                        // shows as "853".
                        portValue = androidx.compose.runtime.e.e(settings.port.toString())
                        composer.updateRememberedValue(portValue)
                    }
                    val portText = portValue as MutableStateValue
                    val portString = portText.getValue() as String
                    val portKeyboard = KeyboardOptions(0, null, 3, 0, null, null, null, 123, null)
                    val portModifier = SizeKt.`fillMaxWidth$default`(root, 0.0f, 1, null)
                    // The handler captures the text state and onPortChange. A new callback or a
                    // new state object builds a new handler.
                    val portHandlerChanged = composer.changed(portText) or composer.changed(onPortChange)
                    var portHandler = composer.rememberedValue()
                    if (portHandlerChanged || portHandler === empty) {
                        portHandler = NumberFieldChange(onPortChange, portText, 3)
                        composer.updateRememberedValue(portHandler)
                    }
                    // Port and timeout fields are built the same way, with different labels, hints
                    // and handler tags.
                    TextFields.outlinedField(portString, portHandler as Action1, portModifier, false, null,
                        SharedHelpers.firstFieldLabel, null, null, null, SharedHelpers.firstFieldHint, false, null,
                        portKeyboard, null, true, 0, 0, null, null, composer, 1573248, 12779904, 8220600)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(root, 8.0f), composer, 6)
                    // The timeout is checked as a Long, so any change in settings.timeout rebuilds
                    // its text state from timeout.toString().
                    val timeoutChanged = composer.changedLong(timeout)
                    var timeoutValue = composer.rememberedValue()
                    if (timeoutChanged || timeoutValue === empty) {
                        timeoutValue = androidx.compose.runtime.e.e(timeout.toString())
                        composer.updateRememberedValue(timeoutValue)
                    }
                    // The timeout field shows the string currently held in this state.
                    val timeoutText = timeoutValue as MutableStateValue
                    val timeoutString = timeoutText.getValue() as String
                    val timeoutKeyboard = KeyboardOptions(0, null, 3, 0, null, null, null, 123, null)
                    val timeoutModifier = SizeKt.`fillMaxWidth$default`(root, 0.0f, 1, null)
                    val timeoutHandlerChanged = composer.changed(timeoutText) or composer.changed(onTimeoutChange)
                    var timeoutHandler = composer.rememberedValue()
                    if (timeoutHandlerChanged || timeoutHandler === empty) {
                        timeoutHandler = NumberFieldChange(onTimeoutChange, timeoutText, 4)
                        composer.updateRememberedValue(timeoutHandler)
                    }
                    TextFields.outlinedField(timeoutString, timeoutHandler as Action1, timeoutModifier, false, null,
                        SharedHelpers.secondFieldLabel, null, null, null, SharedHelpers.secondFieldHint, false, null,
                        timeoutKeyboard, null, true, 0, 0, null, null, composer, 1573248, 12779904, 8220600)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(root, 8.0f), composer, 6)
                    // The closing note uses the note text style and has no padding of its own. The
                    // spacer above provides the gap.
                    StyledText.text(ResourceStrings.get(composer, R.string.dns_settings_dot_only_note), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typographyKey) as TypeScale).noteText,
                        composer, 0, 0, 131070)
                    // Closes the Column node, after the label, both fields and the note have been
                    // emitted as its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Shows a full-size Box filled with the accent color, with a centered Row inside it
            // that holds one label. The label's text depends on the done and adding states.
            8 -> {
                val accent = first as AccentHolder
                val doneState: StateValue = second as MutableStateValue
                val addingState: StateValue = third as MutableStateValue
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // The background color comes from the accent holder, and the Box fills all the
                    // space it is given.
                    val background = BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.`fillMaxSize$default`(modifierRoot, 0.0f, 1, null), accent.accentColor, null, 2, null)
                    // Box content is centered, and the inner Row centers its content vertically.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.boxCentered, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CommonComposables.materializeModifier(composer, background)
                    // Emits the Box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val policySetter: NodeSetter = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, policySetter, boxPolicy)
                    val localsSetter: NodeSetter = NodeSetters.setLocals
                    NodeUpdater.set(composer, localsSetter, locals)
                    val keySetter: NodeSetter = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, keySetter, keyHash)
                    NodeUpdater.reconcile(composer)
                    val modifierSetter: ModifierSetter = NodeSetters.setModifier
                    NodeUpdater.set(composer, modifierSetter, materialized)
                    val boxScope = BoxScopeInstance
                    val verticalAlignment: VerticalAlignmentRef = Alignments.rowCentered
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = CommonComposables.materializeModifier(composer, modifierRoot)
                    // Emits the inner Row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policySetter, rowPolicy)
                    NodeUpdater.set(composer, localsSetter, rowLocals)
                    // The Row's key hash goes through this helper, which takes the key setter, in
                    // place of the separate set and reconcile calls used for the outer Box.
                    NodeKeyHelpers.applyKeyHash(rowKeyHash, composer, keySetter, composer)
                    NodeUpdater.set(composer, modifierSetter, rowModifier)
                    val rowScope = RowScopeInstance
                    // Done takes priority over adding: when both states are true, the done text is
                    // shown. When both are false, the add text is shown.
                    val label = ResourceStrings.get(composer,
                        if ((doneState.getValue() as Boolean)) R.string.widget_cta_done
                        else if ((addingState.getValue() as Boolean)) R.string.widget_cta_adding
                        else R.string.widget_cta_add)
                    val labelSize = TextUnits.sp(17)
                    val labelWeight = TextWeights.emphasis
                    StyledText.text(label, null, ColorBox.textOnAccent, labelSize, labelWeight, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 262058)
                    // The first end closes the Row node and the second closes the Box node.
                    // Swapping them or dropping one would misnest the layout tree.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Any variant number not handled above lands here, including values greater than 8
                // and negative ones.
                val visibleState: StateValue = first as MutableStateValue
                val navigator = second as ScreenNavigator
                val contentState = third as MutableStateValue
                val changedFlags = p3 as Int
                val shouldRender = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val composer = p2 as ComposerEngine
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    // The visibility value is passed to AnimatedReveal together with the numbers
                    // 150 and 300. Its content is a RevealContent that captures navigator and
                    // contentState.
                    AnimatedReveal.reveal(null, visibleState.getValue() as Boolean?, 150, 300,
                        ModifierExtras.composableLambda(-1620629968, RevealContent(navigator, contentState, 2), composer),
                        composer, 28032)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
