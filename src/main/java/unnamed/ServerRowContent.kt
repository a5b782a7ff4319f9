/*
 * Acts as a composable body with two modes, chosen by the constructor used. Mode 0 emits a
 * clickable Box whose click handler and semantics block are remembered and rebuilt only when their
 * inputs change, then composes the given content inside it. Mode 1 interpolates between two text
 * styles by a fraction read from a state, optionally overrides the colour, and provides the result
 * and a content colour to the wrapped content. Both modes skip their body and jump to the group
 * end when the composer says no execution is needed.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt

class ServerRowContent : ComposableContent {
    /**
     * Set once by the constructor: 0 for the clickable box, 1 for the style interpolation. invoke
     * branches on it, and any value other than 0 takes the interpolation path.
     */
    @JvmField
    val mode: Int
    /**
     * These slots are untyped and their meaning depends on the mode. In mode 1, primary and
     * secondary are the start and end TextStyle2, third is the fraction state, fourth the content
     * colour state and fifth the override colour state. In mode 0, primary is the FormState,
     * secondary the callback, third the TaskScope, and fourth to sixth are the row's strings.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val flag: Boolean
    /**
     * seventh is the child content in both modes: a ComposableContent in mode 0 and a
     * ContentArgument in mode 1. In mode 1, sixth is the TriFunction that renders the content.
     */
    @JvmField
    val fifth: Any?
    @JvmField
    val sixth: Any?
    @JvmField
    val seventh: Any?

    constructor(
        primary: TextStyle2,
        secondary: TextStyle2,
        third: ObservedState,
        fourth: ObservedState,
        flag: Boolean,
        fifth: ObservedState,
        sixth: TriFunction,
        seventh: ContentArgument
    ) {
        mode = 1
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    constructor(
        primary: FormState,
        secondary: ActionCallback2,
        third: TaskScope,
        flag: Boolean,
        fourth: String?,
        fifth: String?,
        sixth: String?,
        seventh: ComposableContent
    ) {
        mode = 0
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        val unit = UnitValue.instance
        return when (mode) {
            0 -> {
                val composer = o as UiComposer
                val flags = (o2 as Number).toInt()
                val scope = third as TaskScope
                val actionCallback = secondary as ActionCallback2
                val formState = primary as FormState
                // changed is true unless the low two bits of flags equal 2; for example, flags 2
                // gives false, while flags 3 or 0 give true. Together with bit 0 of flags it
                // decides whether the body runs.
                val changed = (flags and 3) != 2
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    // The click action is keyed on the form state, callback and scope. If none of
                    // them changed and a value is already stored, the previous RowClickAction is
                    // reused.
                    val changedInstance = composerImpl.changed(formState) or composerImpl.changed(actionCallback) or composerImpl.changedInstance(scope)
                    // Remembered slots are read in call order, so this read/update pair and the
                    // semantics pair below must keep their order, or each would read the other's
                    // stored value.
                    var rememberedValue = composerImpl.rememberedValue()
                    val empty: EmptyMarker = ComposerCompanion2.empty
                    if (changedInstance || rememberedValue === empty) {
                        rememberedValue = RowClickAction(formState, actionCallback, scope)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as ActionCallback2
                    // Wraps the base modifier in a clickable that calls the remembered action.
                    val clickable = ClickableKt.`clickable_XHw0xAI$default`(ModifierCompanion2.base, false, null, null, onClick, 7, null)
                    // The semantics block depends on more inputs than the click action, including
                    // the flag and all three strings, so it is remembered separately.
                    val semanticsChanged = composerImpl.changedBoolean(flag) or composerImpl.changed(formState) or composerImpl.changed(fourth as String?) or composerImpl.changed(actionCallback) or composerImpl.changed(fifth as String?) or composerImpl.changedInstance(scope) or composerImpl.changed(sixth as String?)
                    val title = fourth as String?
                    val subtitle = fifth as String?
                    val detail = sixth as String?
                    val callback = secondary as ActionCallback2
                    val taskScope = third as TaskScope
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = RowSemanticsAction(flag, formState, title, subtitle, detail, callback, taskScope)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }

                    // The semantics lambda is layered on top of the clickable modifier, and the
                    // combined modifier is materialized for the node below.
                    val modifierComposableContent = ModifierBuilders.wrap(clickable, true, semanticsBlock as DrawOffsetLambda)

                    val content = seventh as ComposableContent
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment2.topStart, false)
                    val keyHash = ComposerUtils.currentKeyHash(composerImpl)
                    val locals = composerImpl.currentLocals()
                    val changedBox = ComposeNodeHelper.materialize(composerImpl, modifierComposableContent)
                    // Emits the box node and applies its measure policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its properties are updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(NodeFactory.create)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeUpdater.set(composerImpl, ComposeNodeLambdas.setMeasurePolicy, measurePolicy)
                    ComposeNodeUpdater.set(composerImpl, ComposeNodeLambdas.setLocals, locals)
                    val updateKeyHash: NodeSetter = ComposeNodeLambdas.setKeyHash
                    // The key hash is reapplied only on insertion or when it differs from the
                    // stored value, which avoids redundant updates.
                    if (composerImpl.inserting || !ObjectChecks.isEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeRestartHelper.applyKeyHash(keyHash, composerImpl, keyHash, updateKeyHash)
                    }
                    ComposeNodeUpdater.set(composerImpl, ComposeNodeLambdas.setModifier, changedBox)

                    // Child content is composed after the node's properties are set, inside the
                    // same reusable node.
                    ComposeRestartHelper.emitContent(0, content, composerImpl, true)

                } else {
                    // When skipping, nothing is emitted and the previous output stays.
                    composerImpl.skipToGroupEnd()
                }
                unit
            }

            else -> {
                val composer = o as UiComposer
                val flags = (o2 as Number).toInt()

                val changed = (flags and 3) != 2
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    val startStyle = primary as TextStyle2
                    val endStyle = secondary as TextStyle2
                    // The fraction comes from a state read, so a changing state value drives the
                    // transition. This one value feeds every blended and discrete choice below.
                    val fraction = ((third as ValueState).value as Number).toFloat()

                    // Interpolates every span and paragraph attribute of both styles by the fraction
                    val startSpan = startStyle.spanStyle
                    val endSpan = endStyle.spanStyle
                    val startForeground = startSpan.foreground
                    val endForeground = endSpan.foreground
                    // The foreground falls into three cases. Two plain colours are blended; two
                    // brushes have their shaders chosen through StyleLerp.discrete and their
                    // alphas blended; a colour against a brush picks one side whole through
                    // StyleLerp.discrete.
                    val startIsBrush = startForeground is BrushForeground
                    var foreground: ForegroundStyle? = NoForeground.instance
                    if (!startIsBrush && endForeground !is BrushForeground) {
                        val color = ColorMath.lerpColor(startForeground.color(), endForeground.color(), fraction)
                        // Only a blended colour other than 16L becomes a ColorForeground;
                        // otherwise foreground stays NoForeground.instance.
                        if (color != 16L) {
                            foreground = ColorForeground(color)
                        }
                    } else if (startIsBrush && endForeground is BrushForeground) {
                        val startBrush = startForeground as BrushForeground
                        val shader = startBrush.shader
                        val brush = StyleLerp.discrete(shader, endForeground.shader, fraction) as PaintBrush?
                        val alpha = MathLerp.lerp(startBrush.alpha, endForeground.alpha, fraction)
                        // A null chosen shader leaves the foreground as NoForeground.
                        if (brush != null) {
                            // A solid brush collapses to a plain colour carrying the blended
                            // alpha, while a shader brush keeps its brush form with that alpha.
                            if (brush is SolidBrush) {
                                val tinted = ColorUtils.withAlpha(alpha, brush.color)
                                if (tinted != 16L) {
                                    foreground = ColorForeground(tinted)
                                }
                            } else {
                                if (brush !is ShaderPaintBrush) {
                                    // Any other brush type reports a missing branch and makes
                                    // invoke return null instead of Unit.
                                    ExhaustiveGuard.noWhenBranch()
                                    return null
                                }
                                foreground = BrushForeground(brush, alpha)
                            }
                        }
                    } else {
                        foreground = StyleLerp.discrete(startForeground, endForeground, fraction) as ForegroundStyle?
                    }
                    val fontFamily = StyleLerp.discrete(startSpan.fontFamily, endSpan.fontFamily, fraction) as TypefaceFamily?
                    val fontSize = StyleLerp.lerpUnit(startSpan.fontSize, endSpan.fontSize, fraction)
                    // A missing font weight counts as WeightSpec.normal on that side. The blended
                    // weight passes through RangeUtils.clamp with bounds 1 and 1000 before the
                    // WeightSpec is built.
                    val startWeight = startSpan.fontWeight ?: WeightSpec.normal
                    val endWeight = endSpan.fontWeight ?: WeightSpec.normal
                    val weight = RangeUtils.clamp(MathLerp.lerpInt(fraction, startWeight.weight, endWeight.weight), 1, 1000)
                    val fontWeight = WeightSpec(weight)
                    val fontStyle = StyleLerp.discrete(startSpan.fontStyle, endSpan.fontStyle, fraction) as FontStyleSpec?
                    val fontSynthesis = StyleLerp.discrete(startSpan.fontSynthesis, endSpan.fontSynthesis, fraction) as FontSynthesisSpec?
                    val featureSettings = StyleLerp.discrete(startSpan.fontFeatureSettings, endSpan.fontFeatureSettings, fraction) as String?
                    val letterSpacing = StyleLerp.lerpUnit(startSpan.letterSpacing, endSpan.letterSpacing, fraction)
                    val startShift = startSpan.baselineShift
                    // A missing baseline shift counts as multiplier 0; for example, with the start
                    // absent and an end of 0.5, the blend runs between 0 and 0.5.
                    val shiftStart = if (startShift != null) startShift.multiplier else 0.0f
                    val endShift = endSpan.baselineShift
                    val shift = MathLerp.lerp(shiftStart, if (endShift != null) endShift.multiplier else 0.0f, fraction)
                    // A missing geometric transform is replaced by GeometricTransform.none, so
                    // scaleX and skewX can still be blended.
                    val startTransform = startSpan.geometricTransform ?: GeometricTransform.none
                    val endTransform = endSpan.geometricTransform ?: GeometricTransform.none
                    val scaleX = MathLerp.lerp(startTransform.scaleX, endTransform.scaleX, fraction)
                    val skewX = MathLerp.lerp(startTransform.skewX, endTransform.skewX, fraction)
                    val transform = GeometricTransform(scaleX, skewX)
                    val localeList = StyleLerp.discrete(startSpan.localeList, endSpan.localeList, fraction) as LocaleSpecList?
                    val background = ColorMath.lerpColor(startSpan.background, endSpan.background, fraction)
                    val decoration = StyleLerp.discrete(startSpan.textDecoration, endSpan.textDecoration, fraction) as DecorationSpec?
                    val startShadow = startSpan.shadow
                    val endShadow = endSpan.shadow
                    // With no shadow on either side the result is null. When only one side has a
                    // shadow, the missing one is built from the present shadow's offset and blur
                    // radius, with its colour rebuilt by ColorValue.copyDefault, so only the
                    // colour differs across the blend.
                    val shadow: ShadowSpec? = if (startShadow == null && endShadow == null) {
                        null
                    } else if (startShadow == null) {
                        val shadowEnd = endShadow!!
                        val transparent = ColorValue.copyDefault(shadowEnd.color, 0.0f, 0.0f, 0.0f, 0.0f, 14)
                        ShadowLerp.lerp(ShadowSpec(transparent, shadowEnd.offset, shadowEnd.blurRadius), shadowEnd, fraction)
                    } else if (endShadow == null) {
                        val transparent = ColorValue.copyDefault(startShadow.color, 0.0f, 0.0f, 0.0f, 0.0f, 14)
                        ShadowLerp.lerp(startShadow, ShadowSpec(transparent, startShadow.offset, startShadow.blurRadius), fraction)
                    } else {
                        ShadowLerp.lerp(startShadow, endShadow, fraction)
                    }
                    val startPlatform = startSpan.platformStyle
                    val endPlatform = endSpan.platformStyle
                    // The result is null only when both sides lack a platform style. Otherwise it
                    // is the start style, or PlatformSpan.defaultStyle when the start has none;
                    // the end style is not blended in.
                    val platformStyle = if (startPlatform == null && endPlatform == null) null else startPlatform ?: PlatformSpan.defaultStyle
                    val drawStyle = StyleLerp.discrete(startSpan.drawStyle, endSpan.drawStyle, fraction) as DrawStyleSpec?
                    val baselineShift = BaselineShiftSpec(shift)
                    val spanStyle = SpanStyle2(
                        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                        letterSpacing, baselineShift, transform, localeList, background, decoration, shadow,
                        platformStyle, drawStyle
                    )

                    val startParagraph = startStyle.paragraphStyle
                    val endParagraph = endStyle.paragraphStyle
                    // Inline value types are boxed in wrapper classes so StyleLerp.discrete can
                    // choose between them, then unwrapped via value.
                    val startAlign = AlignValue(startParagraph.textAlign)
                    val textAlign = (StyleLerp.discrete(startAlign, AlignValue(endParagraph.textAlign), fraction) as AlignValue).value
                    val startDirection = DirectionValue(startParagraph.textDirection)
                    val textDirection = (StyleLerp.discrete(startDirection, DirectionValue(endParagraph.textDirection), fraction) as DirectionValue).value
                    val lineHeight = StyleLerp.lerpUnit(startParagraph.lineHeight, endParagraph.lineHeight, fraction)
                    // Missing indents count as IndentSpec.none, and the first-line and
                    // remaining-line indents are blended separately.
                    val startIndent = startParagraph.textIndent ?: IndentSpec.none
                    val endIndent = endParagraph.textIndent ?: IndentSpec.none
                    val firstLine = StyleLerp.lerpUnit(startIndent.firstLine, endIndent.firstLine, fraction)
                    val restLine = StyleLerp.lerpUnit(startIndent.restLine, endIndent.restLine, fraction)
                    val textIndent = IndentSpec(firstLine, restLine)
                    var platformParagraph = startParagraph.platformStyle
                    var endPlatformParagraph = endParagraph.platformStyle
                    // Paragraph platform styles are merged only if either side has one, with each
                    // missing side taking PlatformParagraph.defaultStyle.
                    if (platformParagraph != null || endPlatformParagraph != null) {
                        val defaultParagraph = PlatformParagraph.defaultStyle
                        if (platformParagraph == null) {
                            platformParagraph = defaultParagraph
                        }
                        val startPadding = platformParagraph.includeFontPadding
                        if (endPlatformParagraph == null) {
                            endPlatformParagraph = defaultParagraph
                        }
                        val endPadding = endPlatformParagraph.includeFontPadding
                        // A new PlatformParagraph is built only when includeFontPadding differs.
                        // If the padding matches, the start style (or the default) is kept, so a
                        // difference in emoji support alone is not blended.
                        if (startPadding != endPadding) {
                            val startEmoji = EmojiMatchValue(platformParagraph.emojiSupport)
                            val emojiSupport = (StyleLerp.discrete(startEmoji, EmojiMatchValue(endPlatformParagraph.emojiSupport), fraction) as EmojiMatchValue).value
                            val includeFontPadding = StyleLerp.discrete(startPadding, endPadding, fraction) as Boolean
                            platformParagraph = PlatformParagraph(emojiSupport, includeFontPadding)
                        }
                    }
                    val lineHeightStyle = StyleLerp.discrete(startParagraph.lineHeightStyle, endParagraph.lineHeightStyle, fraction) as LineHeightSpec?
                    val startLineBreak = LineBreakValue(startParagraph.lineBreak)
                    val lineBreak = (StyleLerp.discrete(startLineBreak, LineBreakValue(endParagraph.lineBreak), fraction) as LineBreakValue).value
                    val startHyphens = HyphensValue(startParagraph.hyphens)
                    val hyphens = (StyleLerp.discrete(startHyphens, HyphensValue(endParagraph.hyphens), fraction) as HyphensValue).value
                    val textMotion = StyleLerp.discrete(startParagraph.textMotion, endParagraph.textMotion, fraction) as MotionSpec?
                    val paragraphStyle = ParagraphStyle2(
                        textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle,
                        lineBreak, hyphens, textMotion
                    )
                    val merged = TextStyle2(spanStyle, paragraphStyle)
                    val colorState = fifth as ValueState
                    // With flag set, the merged style is copied with the packed colour from the
                    // fifth state; otherwise the interpolated foreground stands.
                    val style = if (flag) {
                        TextStyle2.copyDefault(merged, (colorState.value as ColorValue).packed, 0L, null, null, 0L, 0L, null, null, 16777214)
                    } else {
                        merged
                    }
                    // The content colour comes from the fourth state. It is provided together with
                    // the style to a remembered lambda that runs the TriFunction content with its
                    // argument.
                    val contentColor = ((fourth as ValueState).value as ColorValue).packed
                    val content = sixth as TriFunction
                    val argument = seventh as ContentArgument
                    ContentStyling.provide(
                        contentColor, style,
                        ComposableLambdas.remember(1157484991, StyledContentLambda(7, content, argument), composerImpl),
                        composerImpl, 384
                    )
                } else {
                    // A skipped group leaves the previously styled content in place.
                    composerImpl.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
