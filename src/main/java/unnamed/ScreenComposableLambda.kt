/*
 * Supplies the bodies for many small layout and composable lambdas through one class: each
 * instance keeps a fixed selector, and invoke runs the branch for it. Cases 0 and 1 are measure
 * steps that pad a single child along one axis and report a shrunk size. Most of the other cases
 * emit one text, icon, spacer, box or column, and run only when the composer lets them; otherwise
 * they skip their group. Cases 2 to 5, 12, 13, 27 and the else branch hand their three arguments
 * straight to library functions. The caller must pass argument types that match the selector,
 * because each branch casts them unchecked.
 */
package unnamed

import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.`ComposableSingletons$BasicTextFieldKt`
import androidx.compose.foundation.text.`ComposableSingletons$CoreTextFieldKt`
import website.techalbania.generaldns.R

/**
 * Shared three-argument lambda; [selector] picks which layout or composable body runs.
 */
class ScreenComposableLambda(@JvmField val selector: Int) : ComposableLambda {

	/**
	 * Reads the selector once and casts first, second and third to the types its branch expects; a
	 * wrong type throws ClassCastException before any UI work is done. Layout cases return the
	 * value from measureScope.layout, delegating cases return what the delegate returns, and all
	 * other cases return the shared unit instance.
	 */
	override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		val selector = this.selector
		// Used only by the two measure cases, which report their size with no alignment lines.
		val noAlignmentLines = NoAlignmentLines.INSTANCE
		// Used only when the composer is inserting, to build a fresh node for the box in case 14
		// and the columns in cases 16, 24 and 25.
		val nodeFactory: NodeFactory = LayoutNodeFactories.CONSTRUCTOR
		// Empty base that the padding, fillMaxWidth and height modifiers below extend.
		val modifier = EmptyModifier.INSTANCE
		val unit = UnitResult.INSTANCE
		// Because this is false, each "if (...) true else defaultExecute" below has the same value
		// as the comparison alone.
		val defaultExecute = false
		return when (selector) {
			0 -> {
				// Measures the child with horizontal room added and reports a width reduced by the
				// same amount, leaving the height as measured.
				val measureScope = first as LayoutMeasureScope
				val measurable = second as LayoutMeasurable
				val constraints = third as LayoutConstraints
				// Rounds the value 10 to whole pixels through measureScope, so the result depends
				// on the scope's density.
				val padPx = measureScope.roundToPx_0680j_4(10.0f)
				val constraintValue = constraints.value
				val doublePad = padPx * 2
				// Widens the incoming constraints by twice the pad on the first axis and by zero
				// on the second before measuring, so the child may become wider than the slot it
				// is placed in.
				val placeable = measurable.measure(ConstraintsUtil.offset(constraintValue, doublePad, 0))
				val height = placeable.height
				// Worked example: padPx 25 gives doublePad 50, and a child measured 300 wide is
				// reported as 250 wide. PaddedPlacement gets padPx and the flag 1, while case 1
				// passes 0.
				measureScope.layout(placeable.width - doublePad, height, noAlignmentLines, PaddedPlacement(placeable, padPx, 1))
			}
			// Mirror of case 0 on the vertical axis: the constraints grow by twice the pad on
			// their second axis and the reported height shrinks by the same amount.
			1 -> {
				val measureScope = first as LayoutMeasureScope
				val measurable = second as LayoutMeasurable
				val constraints = third as LayoutConstraints
				val padPx = measureScope.roundToPx_0680j_4(10.0f)
				val constraintValue = constraints.value
				val doublePad = padPx * 2
				val placeable = measurable.measure(ConstraintsUtil.offset(constraintValue, 0, doublePad))
				// Worked example: padPx 25 and a child 120 tall give a reported height of 70; the
				// width is passed through unchanged.
				val height = placeable.height - doublePad
				measureScope.layout(placeable.width, height, noAlignmentLines, PaddedPlacement(placeable, padPx, 0))
			}
			// Cases 2 to 5 pass the content block, composer and int straight through, without any
			// execution check of their own.
			2 -> `ComposableSingletons$BasicTextFieldKt`.c(first as ComposableBlock, second as UiComposer, third as Int)
			3 -> `ComposableSingletons$BasicTextFieldKt`.d(first as ComposableBlock, second as UiComposer, third as Int)
			4 -> `ComposableSingletons$BasicTextFieldKt`.a(first as ComposableBlock, second as UiComposer, third as Int)
			5 -> `ComposableSingletons$BasicTextFieldKt`.b(first as ComposableBlock, second as UiComposer, third as Int)
			// Case 6 shows the paywall "later" string in the LATER_TEXT colour, with every other
			// text parameter left at its default value.
			6 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				// Bit test on the incoming int. For example, 16 gives 16 & 0x11 = 16, so shouldRun
				// is false; 17 gives 17 and 0 gives 0, so shouldRun is true.
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				// The low bit is passed to shouldExecute together with shouldRun, and the branch
				// below depends on the answer.
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				// Text is emitted only when shouldExecute returns true; otherwise the group is
				// skipped and nothing is drawn in this pass.
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.paywall_later), null, ColorPalette.LATER_TEXT, 0L, null, null, 0L, null, 0L, 0, false, 0,
						0, null, composerImpl, 384, 0, 262138)
				} else {
					// On the skip path this case emits nothing, so the composer keeps what it
					// already recorded for this group.
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Case 7 shows the "contact me" string, padded by 10 through the padding helper, in
			// AppTextStyles' contactStyle.
			7 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.about_contact_me),
						PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, 10.0f, 1, null), 0L, 0L, null, null, 0L,
						null, 0L, 0, false, 0, 0, AppTextStyles.INSTANCE.contactStyle, composerImpl, 48, 0, 131068)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Cases 8 and 9 differ only in their string resource and use defaults for the
			// modifier, colour and style.
			8 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.about_rate_app), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
						0, null, composerImpl, 0, 0, 262142)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			9 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.about_share), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
						null, composerImpl, 0, 0, 262142)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Case 10 shows the save-config call to action, padded by 14; case 26 runs the same
			// code.
			10 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.cta_save_config),
						PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, 14.0f, 1, null), 0L, 0L, null, null, 0L,
						null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			11 -> {
				// Case 11 shows a checked icon with the content description "checked", tinted with
				// the primary colour read from the composer's theme.
				val animatedScope = first as AnimatedScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					IconWidgets.icon(PainterResources.painterResource(composerImpl, R.drawable.ic_my_dns_check), "checked", null, ThemeAccess.colors(composerImpl).primary, composerImpl, 56, 4)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Cases 12 and 13 forward to library functions with casts only; no execution check
			// happens in this class.
			12 -> `ComposableSingletons$ContextMenuUiKt`.a(first as ContextMenuColors, second as UiComposer, third as Int)
			13 -> `ComposableSingletons$CoreTextFieldKt`.a(first as ComposableBlock, second as UiComposer, third as Int)
			14 -> {
				val content = first as ComposableBlock
				val composer = second as UiComposer
				var intValue = third as Int
				// Fills in the bits for the content argument only when bits 1 and 2 are both
				// clear: it adds 4 if the composer reports a changed instance, else 2. Example: 0
				// becomes 4 when the content changed and 2 when it did not.
				if ((intValue and 6) == 0) {
					intValue = intValue or (if ((composer as UiComposerImpl).changedInstance(content)) 4 else 2)
				}
				// Continuing the example, 4 & 0x13 = 0, not 18, so the body runs; an input of 18
				// keeps its bits and gives 18 & 0x13 = 18, so the group is skipped.
				val shouldRun = (intValue and 0x13) != 18
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Builds a box that fills the full width and lays its content out with
					// Alignments.BOX_CONTENT.
					val boxModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
					val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.BOX_CONTENT, false)
					// The key hash, local map and materialized modifier are captured before the
					// node starts, because the setters below write them onto that node.
					val keyHash = composerImpl.compoundKeyHash.hashCode()
					val localMap = composerImpl.currentLocalMap()
					val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
					// Starts a reusable node. The branch below either creates it through
					// nodeFactory while inserting or reuses the node that is already in place.
					composerImpl.startReusableNode()
					// A new layout node is created while inserting; otherwise the existing one is reused.
					if (composerImpl.inserting) {
						composerImpl.createNode(nodeFactory)
					} else {
						composerImpl.useNode()
					}
					// Writes the measure policy, locals and key hash, then reconciles, and only
					// then sets the modifier; cases 16, 24 and 25 use the same order.
					NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
					NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap)
					NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHash)
					NodeUpdater.reconcile(composerImpl)
					NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized)
					val instance = BoxScopeInstance.INSTANCE
					// Renders the content inside the box. It receives the int masked with 0xe, so
					// the low bit is dropped: 7 becomes 6 and 4 stays 4.
					BoxContent.render(intValue and 0xe, content, composerImpl, true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			15 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					val paddedModifier = PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, 8.0f, 1, null)
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.my_ip_sheet_cta_open), paddedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false,
						0, 0, null, composerImpl, 48, 0, 262140)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Case 16 builds a top-arranged column with two centred description texts. Its run
			// test omits defaultExecute but gives the same result as the other cases.
			16 -> {
				val animatedScope = first as AnimatedScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = (intValue and 0x11) != 16
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Creates a column measure policy that stacks children from the top and aligns
					// them with Alignments.COLUMN_HORIZONTAL.
					val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.COLUMN_HORIZONTAL, composerImpl, 0)
					val keyHash = composerImpl.compoundKeyHash.hashCode()
					val localMap = composerImpl.currentLocalMap()
					val baseModifier = EmptyModifier.INSTANCE
					val materialized = ModifierMaterializer.materialize(composerImpl, baseModifier)
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(nodeFactory)
					} else {
						composerImpl.useNode()
					}
					NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
					NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap)
					NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHash)
					NodeUpdater.reconcile(composerImpl)
					NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized)
					val instance = ColumnScopeInstance.INSTANCE
					val descriptionModifier = PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13, null)
					val description = ResourceStrings.stringResource(composerImpl, R.string.onboard_location_description)
					// Both texts read descriptionText from AppColors through LOCAL_COLORS, so
					// changing the provided colours recolours them together.
					val localColors: LocalKey = AppColorLocals.LOCAL_COLORS
					// The description is padded by 10 through padding_qDBjuR0 and uses
					// TextAlignment(3), the same as the sub-description below.
					TextWidgets.text(description, descriptionModifier, (composerImpl.consume(localColors) as AppColors).descriptionText, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl,
						48, 0, 261112)
					val subDescriptionModifier = PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13, null)
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.onboard_location_sub_description), subDescriptionModifier, (composerImpl.consume(localColors) as AppColors).descriptionText, 0L, null,
						null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 261112)
					// Closes the node started by startReusableNode above, after both child texts
					// have been emitted inside it.
					composerImpl.end(true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			17 -> {
				// Case 17 shows one padded text, the location-allowed description, styled like the
				// texts in case 16 but without its own column.
				val animatedScope = first as AnimatedScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					val paddedModifier = PaddingKt.`padding_qDBjuR0$default`(EmptyModifier.INSTANCE, 0.0f, 10.0f, 0.0f, 0.0f, 13, null)
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.onboard_location_allowed_description), paddedModifier, (composerImpl.consume(AppColorLocals.LOCAL_COLORS) as AppColors).descriptionText, 0L,
						null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 261112)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			18 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.remove), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
						composerImpl, 0, 0, 262142)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			19 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
						composerImpl, 0, 0, 262142)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			20 -> {
				val scope = first as LazyItemScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Case 20 shows a fixed English string at 14 sp rather than a string resource,
					// so it is not translated.
					val fontSize = TextUnits.sp(14)
					TextWidgets.text("No servers found. Tap refresh to retry.",
						PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, 32.0f, 1, null), 0L, fontSize, null, null, 0L,
						null, 0L, 0, false, 0, 0, null, composerImpl, 24630, 0, 262124)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			21 -> {
				val scope = first as LazyItemScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Case 21 adds only a 24-high spacer to the list item.
					SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, 24.0f), composerImpl, 6)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			22 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Cases 22 and 23 also use literal 14 sp strings, "Back" and "Skip tour",
					// instead of resources.
					TextWidgets.text("Back", null, 0L, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0,
						262126)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			23 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					TextWidgets.text("Skip tour", null, 0L, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
						24582, 0, 262126)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			24 -> {
				val animatedScope = first as AnimatedScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					val baseModifier = EmptyModifier.INSTANCE
					// Case 24 builds a column padded by 12 with children spaced 8 apart, holding a
					// single terms-of-use link text padded by 5.
					val columnModifier = PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13, null)
					val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(8.0f), Alignments.COLUMN_HORIZONTAL, composerImpl, 6)
					val keyHash = composerImpl.compoundKeyHash.hashCode()
					val localMap = composerImpl.currentLocalMap()
					val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(nodeFactory)
					} else {
						composerImpl.useNode()
					}
					NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
					NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap)
					NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHash)
					NodeUpdater.reconcile(composerImpl)
					NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized)
					val instance = ColumnScopeInstance.INSTANCE
					LinkTextWidgets.linkText(PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13, null),
						ResourceStrings.stringResource(composerImpl, R.string.terms_of_use), null, 0, 0, 0L, 0, composerImpl, 6, 508)
					// Closes the column node opened above, after the link text has been emitted
					// into it.
					composerImpl.end(true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			25 -> {
				// Case 25 runs the same code as case 24 but shows the privacy-policy string.
				val animatedScope = first as AnimatedScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					val baseModifier = EmptyModifier.INSTANCE
					val columnModifier = PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13, null)
					val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(8.0f), Alignments.COLUMN_HORIZONTAL, composerImpl, 6)
					val keyHash = composerImpl.compoundKeyHash.hashCode()
					val localMap = composerImpl.currentLocalMap()
					val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
					composerImpl.startReusableNode()
					if (composerImpl.inserting) {
						composerImpl.createNode(nodeFactory)
					} else {
						composerImpl.useNode()
					}
					NodeUpdater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
					NodeUpdater.set(composerImpl, NodeSetters.SET_LOCALS, localMap)
					NodeUpdater.set(composerImpl, NodeSetters.SET_KEY_HASH, keyHash)
					NodeUpdater.reconcile(composerImpl)
					NodeUpdater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized)
					val instance = ColumnScopeInstance.INSTANCE
					LinkTextWidgets.linkText(PaddingKt.`padding_qDBjuR0$default`(baseModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13, null),
						ResourceStrings.stringResource(composerImpl, R.string.privacy_policy), null, 0, 0, 0L, 0, composerImpl, 6, 508)
					composerImpl.end(true)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			26 -> {
				val scope = first as RowScope
				val composer = second as UiComposer
				val intValue = third as Int
				val shouldRun = if ((intValue and 0x11) != 16) true else defaultExecute
				val executeFlag = intValue and 1
				val composerImpl = composer as UiComposerImpl
				if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
					// Same text, padding and arguments as case 10.
					TextWidgets.text(ResourceStrings.stringResource(composerImpl, R.string.cta_save_config),
						PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0f, 14.0f, 1, null), 0L, 0L, null, null, 0L,
						null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140)
				} else {
					composerImpl.skipToGroupEnd()
				}
				unit
			}
			// Passes two pointer changes and a boxed offset straight through, with casts only.
			27 -> DragGestureDetectorKt.p(first as PointerChange, second as PointerChange, third as BoxedOffset)
			else -> WindowInsetsConnection_androidKt.b(first as UiModifier, second as UiComposer, third as Int)
		}
	}
}
