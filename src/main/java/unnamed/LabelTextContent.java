/*
 * Renders one text field of a LabelTexts as a composable, with the variant fixed at construction
 * choosing the field: 0 title, 1 subtitle, 2 caption, 3 hint, and any other value the footer. Each
 * branch takes the composer and an int of flags from the second and third arguments, draws the
 * text in the theme's label color and label style, and returns ul4.a.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;

public final class LabelTextContent implements sd1 {

    public final int variant;

    public final LabelTexts labelTexts;

    public LabelTextContent(LabelTexts labelTexts, int i) {
        this.variant = i;
        this.labelTexts = labelTexts;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The five branches differ only in which field they read and, for the subtitle, a vertical
        // padding of 8 instead of 4. Horizontal padding is 12 in every branch.
        switch (this.variant) {
            case 0:
                ta0 composer = (ta0) obj2;
                int intValue = (Integer) obj3;
                // The flags decide between drawing and calling R(). O receives the low bit and
                // whether bits 0 and 4 together differ from bit 4 alone. For flags 16, 16&17 is
                // 16, so it gets 0 and false; for 17 it gets 1 and true; for 0 it gets 0 and true.
                if (((ve1) composer).O(intValue & 1, (intValue & 17) != 16)) {
                    String titleText = this.labelTexts.titleText;
                    // A null field becomes an empty string, so the text is still emitted with its
                    // padding rather than skipped.
                    if (titleText == null) {
                        titleText = "";
                    }
                    // Color and style come from the LocalThemeColors and LocalAppTypography values
                    // read through k on the composer, so they follow whatever theme is provided
                    // around this call.
                    TextComposables.Text(titleText, PaddingKt.padding_VpY3zN4(hi2.k, 12f, 4f), ((ThemeColors) ((ve1) composer).k(LocalThemeColors.INSTANCE)).labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) ((ve1) composer).k(LocalAppTypography.INSTANCE)).labelStyle, (ve1) composer, 48, 0, 131064);
                } else {
                    ((ve1) composer).R();
                }
                return ul4.a;
            case 1:
                ta0 composer2 = (ta0) obj2;
                int intValue2 = (Integer) obj3;
                if (((ve1) composer2).O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String subtitleText = this.labelTexts.subtitleText;
                    if (subtitleText == null) {
                        subtitleText = "";
                    }
                    TextComposables.Text(subtitleText, PaddingKt.padding_VpY3zN4(hi2.k, 12f, 8f), ((ThemeColors) ((ve1) composer2).k(LocalThemeColors.INSTANCE)).labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) ((ve1) composer2).k(LocalAppTypography.INSTANCE)).labelStyle, (ve1) composer2, 48, 0, 131064);
                } else {
                    ((ve1) composer2).R();
                }
                return ul4.a;
            case 2:
                ta0 composer3 = (ta0) obj2;
                int intValue3 = (Integer) obj3;
                if (((ve1) composer3).O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String captionText = this.labelTexts.captionText;
                    if (captionText == null) {
                        captionText = "";
                    }
                    TextComposables.Text(captionText, PaddingKt.padding_VpY3zN4(hi2.k, 12f, 4f), ((ThemeColors) ((ve1) composer3).k(LocalThemeColors.INSTANCE)).labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) ((ve1) composer3).k(LocalAppTypography.INSTANCE)).labelStyle, (ve1) composer3, 48, 0, 131064);
                } else {
                    ((ve1) composer3).R();
                }
                return ul4.a;
            case 3:
                ta0 composer4 = (ta0) obj2;
                int intValue4 = (Integer) obj3;
                if (((ve1) composer4).O(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String hintText = this.labelTexts.hintText;
                    if (hintText == null) {
                        hintText = "";
                    }
                    TextComposables.Text(hintText, PaddingKt.padding_VpY3zN4(hi2.k, 12f, 4f), ((ThemeColors) ((ve1) composer4).k(LocalThemeColors.INSTANCE)).labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) ((ve1) composer4).k(LocalAppTypography.INSTANCE)).labelStyle, (ve1) composer4, 48, 0, 131064);
                } else {
                    ((ve1) composer4).R();
                }
                return ul4.a;
            // Any variant other than 0 to 3, including 4 or a negative value, lands here and shows
            // footerText.
            default:
                ta0 composer5 = (ta0) obj2;
                int intValue5 = (Integer) obj3;
                if (((ve1) composer5).O(intValue5 & 1, (intValue5 & 17) != 16)) {
                    String str = this.labelTexts.footerText;
                    if (str == null) {
                        str = "";
                    }
                    TextComposables.Text(str, PaddingKt.padding_VpY3zN4(hi2.k, 12f, 4f), ((ThemeColors) ((ve1) composer5).k(LocalThemeColors.INSTANCE)).labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) ((ve1) composer5).k(LocalAppTypography.INSTANCE)).labelStyle, (ve1) composer5, 48, 0, 131064);
                } else {
                    ((ve1) composer5).R();
                }
                return ul4.a;
        }
    }
}
