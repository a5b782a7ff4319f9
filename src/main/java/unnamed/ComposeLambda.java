/*
 * Holds one of several composable or drawing bodies in a single Function2 class, chosen by an
 * integer kind and fed by one content object and one boolean. Constructors fix the kind: 2, 3 and
 * 4 have their own constructors, and the three-argument constructor that takes the kind sets any
 * other, including 0, 1 and the default branch. invoke casts content and the two arguments to the
 * types its kind expects, so the kind and the content type must match or the cast fails.
 * Composable kinds take a Composer and a changed-flags Integer, while kind 4 takes a drawing scope
 * and an offset.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import java.util.Set;

import website.techalbania.generaldns.R;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 plan label, 1 icon toggle, 2 arrow content, 3 color picker
     * item, 4 circle drawing, and any other value the excluded-apps column.
     */
    public final int kind;
    /**
     * Cast in invoke to the type its kind needs: a CardStyle, ToggleState, Function2, ColorItem,
     * ColorProvider or Set.
     */
    public final Object content;
    /**
     * Branch-specific switch: premium or basic plan, toggle checked state, extended arrow, current
     * color, dark theme, or whether the exclusion feature is available.
     */
    public final boolean flag;

    public ComposeLambda(ColorProvider content, boolean darkTheme) {
        kind = 4;
        this.content = content;
        this.flag = darkTheme;
    }

    public ComposeLambda(ColorItem color, boolean currentColor, int unused) {
        kind = 3;
        this.content = color;
        this.flag = currentColor;
    }

    public ComposeLambda(boolean selected, int kind, Object content) {
        this.kind = kind;
        this.flag = selected;
        this.content = content;
    }

    public ComposeLambda(boolean isExtended, Function2 content, int unused) {
        kind = 2;
        this.flag = isExtended;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object content = this.content;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                CardStyle style = (CardStyle) content;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low bit and whether the low two bits differ from 2 are passed to the
                // composer. When it answers false, the body is skipped and the group is closed
                // with skipToGroupEnd.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The flag picks the premium plan string over the basic plan one. The label
                    // uses the style's content color and the theme label style.
                    String text = ChangedFlags.stringResource(composerImpl, flag ? R.string.premium_plan : R.string.basic_plan);
                    TextComposables.Text(
                            text,
                            null,
                            style.contentColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            AppTheme.typography.labelStyle,
                            composer,
                            0,
                            0,
                            131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ToggleState toggleState = (ToggleState) content;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The toggle animates with a 200 ms tween and the label "favorite_icon". The
                    // icon body is a keyed composable lambda that wraps the toggle state.
                    ColorSpaceMatcher.IconToggle(
                            flag,
                            null,
                            AnimationSpecs.tween(200, 0, null, 6),
                            "favorite_icon",
                            ComposableLambdaFactory.composableLambda(1984568057, new MultiLambdaWrapper(toggleState, 6), composerImpl),
                            composerImpl,
                            28032,
                            2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Function2 innerContent = (Function2) content;
                Composer composer = (Composer) p1;
                // No skip check is made here. The call hands the flag and the inner content to
                // ArrowGeometry.draw with updated changed flags.
                ArrowGeometry.draw(flag, innerContent, composer, ChangedFlags.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                ColorItem colorItem = (ColorItem) content;
                Composer composer = (Composer) p1;
                // Same delegation pattern as kind 2, rendering one color item marked current by
                // the flag.
                ColorPickerKt.ColorPickerItem(colorItem, flag, composer, ChangedFlags.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                ColorProvider provider = (ColorProvider) content;
                DrawingScope drawScope = (DrawingScope) p1;
                OffsetBox offset = (OffsetBox) p2;
                StrokeDefaults.INSTANCE.getClass();
                // The provider resolves a color from the dark-theme flag. The radius is half the
                // default stroke diameter converted to pixels, and the circle is drawn centered at
                // the packed offset.
                long color = provider.resolve(flag, true);
                float radius = drawScope.toPx_0680j_4(StrokeDefaults.diameter) / 2f;
                DrawingScope.drawCircle(drawScope, color, radius, offset.packedValue,
                        120);
                return unit;
            }
            default: {
                Set excludedApps = (Set) content;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a Column node by hand: top arrangement, start alignment and a column
                    // measure policy.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            Alignments.start,
                            composerImpl,
                            0
                    );
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composerImpl, ModifierCompanion.INSTANCE);
                    ComposerCompanion.companion.getClass();
                    composerImpl.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(LayoutNodeFactory.constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, local map and key hash are set, and updates are
                    // finished, before the modifier is set.
                    ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setMeasurePolicy, measurePolicy);
                    ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setLocalMap, localMap);
                    ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setCompositeKeyHash, keyHash);
                    ComposeNodeFunctions.finishUpdates(composerImpl);
                    ComposeNodeFunctions.set(composerImpl, ComposeNodeLambdas.setModifier, modifier);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

                    String text;
                    if (flag) {
                        // Each branch opens a replaceable group with its own key so the composer
                        // can tell the branches apart. The available branch nests a second group,
                        // and both are closed below so starts and ends stay balanced.
                        composerImpl.startReplaceableGroup(-495293341);
                        if (excludedApps.isEmpty()) {
                            composerImpl.startReplaceableGroup(-495292600);
                            text = ChangedFlags.stringResource(composerImpl, R.string.no_apps_excluded);
                        } else {
                            composerImpl.startReplaceableGroup(-495290923);
                            int excludedCount = excludedApps.size();
                            // For three excluded apps the text is "3 " followed by the localized
                            // suffix.
                            text = excludedCount + " " + ChangedFlags.stringResource(composerImpl, R.string.apps_exluded);
                        }

                        composerImpl.endReplaceableGroup(false);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-495282903);
                        text = ChangedFlags.stringResource(composerImpl, R.string.premium_exclusive);
                        composerImpl.endReplaceableGroup(false);
                    }

                    // The color and text style are read from the theme composition locals, so the
                    // text follows the current theme.
                    long textColor = ((ColorScheme) composerImpl.consume(LocalThemeColors.local)).mutedTextColor;
                    TextComposables.Text(
                            text,
                            null,
                            textColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((AppTypography) composerImpl.consume(LocalTypography.local)).bodyStyle,
                            composer,
                            0,
                            0,
                            131066);
                    // The text is emitted before this end call, so it becomes the column's child.
                    composerImpl.endReplaceableGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
