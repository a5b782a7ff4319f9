/*
 * Dispatches on a fixed index to one of 29 composable content blocks, numbered 0 through 28, or,
 * for every other index, to a step that sets a modifier on a layout node. In the composable
 * branches p1 must be a ComposerState and p2 the Int of changed flags. Each branch passes
 * shouldRender the lowest flag bit and whether the two low bits differ from 2, then either emits
 * its content through the composer or calls skipGroup. Branches 19 and 28 emit nothing. Strings
 * come from resources read through the composer, apart from a few literals.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

// Content blocks of the app's screens; index selects which block is drawn.
class DnsContentLambda(@JvmField val index: Int) : Function2<Object?, Object?, Unit> {

    /**
     * Receives the composer and changed flags for indexes 0 to 28, or a layout node factory and a
     * modifier for any other index; the casts in each branch throw if the arguments have another
     * type.
     */
    override fun invoke(p1: Object?, p2: Object?) {
        // The index is a val fixed at construction, so one instance runs the same branch on every
        // call.
        when (index) {
            0 -> {
                // p1 is cast before the flags are read, so an argument of the wrong type fails
                // before anything is drawn.
                val composer = p1 as ComposerState
                // Worked trace: changed = 2 gives shouldRender(0, false), changed = 3 gives (1,
                // true), and changed = 0 gives (0, true); only the two lowest bits reach the
                // decision, and higher bits are ignored here.
                val changed = p2 as Int
                // Draws the content, or skips the group when the changed flags allow it
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Plain text of the dns2 resource with no modifier and no style; the other
                    // arguments are left at their zero or null values.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns2), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            1 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Adds 16 dp of space above the text only.
                    val modifier = Modifier.padding(top = 16.dp)
                    // The resource text and a fixed support address are joined with a newline, so
                    // the text renders on at least two lines; the address is a literal and is not
                    // translated with the resource.
                    val text = ResourceLoader.getString(composer, R.string.send_feedback) + "\nsupport@mail.example"
                    TextComposables.text(
                        text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        AppTheme.typography.noteStyle, composer, 48, 0, 131068
                    )
                } else {
                    composer.skipGroup()
                }
            }

            2 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // Uses the same two shouldRender arguments as branch 0; every branch from 1 to 28
                // builds them the same way.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Changelog text with 5 dp top padding, drawn in the theme's caption style
                    // instead of the default style used by branch 0.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.changelog),
                        Modifier.padding(top = 5.dp), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        AppTheme.typography.captionStyle, composer, 48, 0, 131068
                    )
                } else {
                    composer.skipGroup()
                }
            }

            3 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // htmlText takes the modifier first and the string second, the reverse of the
                    // text calls; the terms_of_use string goes to htmlText rather than to the
                    // plain text call.
                    HtmlTextComposables.htmlText(
                        Modifier.padding(top = 5.dp),
                        ResourceLoader.getString(composer, R.string.terms_of_use), null, 0, 0, 0L, 0, composer, 6, 508
                    )
                } else {
                    composer.skipGroup()
                }
            }

            4 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same layout as branch 3 but with the privacy_policy string; if the padding
                    // changes in one of the two branches, change it in the other as well.
                    HtmlTextComposables.htmlText(
                        Modifier.padding(top = 5.dp),
                        ResourceLoader.getString(composer, R.string.privacy_policy), null, 0, 0, 0L, 0, composer, 6, 508
                    )
                } else {
                    composer.skipGroup()
                }
            }

            5 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // search_placeholder resource as plain text with default styling.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.search_placeholder), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            6 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Card with 12 dp padding on every side, built from two resources read in
                    // order: the title first, then the description.
                    InfoCards.InfoCard(
                        Modifier.padding(12.dp),
                        ResourceLoader.getString(composer, R.string.bypassed_apps_title),
                        ResourceLoader.getString(composer, R.string.bypassed_apps_description),
                        null, 0L, 0L, null, null, composer, 6, 248
                    )
                } else {
                    composer.skipGroup()
                }
            }

            7 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // port resource as plain text; it uses the same default arguments as branches
                    // 0 and 5.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.port), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            8 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Unlike the plain label branches, a 12 sp font size is passed in the fourth
                    // argument.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.color_picker_hex_label), null, 0L,
                        TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126
                    )
                } else {
                    composer.skipGroup()
                }
            }

            9 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The color argument is set to the theme's DarkTextColor, so the placeholder
                    // is drawn in that color instead of the default.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.color_picker_hex_placeholder), null,
                        ThemeColors.DarkTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 262138
                    )
                } else {
                    composer.skipGroup()
                }
            }

            10 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // A literal "0" rather than a resource, in the same dark color as branch 9.
                    TextComposables.text(
                        "0", null, ThemeColors.DarkTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138
                    )
                } else {
                    composer.skipGroup()
                }
            }

            11 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // First battery optimization step as plain text; branch 12 draws the second
                    // step the same way.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.battery_optimization_step1), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            12 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Second battery optimization step; it is reached only through its own index,
                    // separate from branch 11.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.battery_optimization_step2), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            13 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Literal label, not a resource; branches 13 and 14 are identical, so editing
                    // one without the other makes them diverge.
                    TextComposables.text(
                        "Server/IP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            14 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Same literal label and arguments as branch 13.
                    TextComposables.text(
                        "Server/IP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            15 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier.fillMaxWidth()
                    val title = ResourceLoader.getString(composer, R.string.remove_dialog_title)
                    // Copies the theme title style with only the size overridden to 22 sp; the
                    // other arguments are left at their unset values.
                    val style = TextStyleValue.copyWith(
                        AppTheme.typography.titleStyle, 0L, TextUnits.sp(22), null, null, 0L, 0L, null, null,
                        16777213
                    )
                    // Draws the title with the full-width modifier and the copied style.
                    TextComposables.text(
                        title, modifier, 0L, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0, style,
                        composer, 48, 0, 130044
                    )
                } else {
                    composer.skipGroup()
                }
            }

            16 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Literal "Test Server" heading at 20 sp in bold, not taken from resources.
                    TextComposables.text(
                        "Test Server", null, 0L, TextUnits.sp(20), FontWeights.bold, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 1597446, 0, 262062
                    )
                } else {
                    composer.skipGroup()
                }
            }

            17 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // server_form_name resource as plain default text.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.server_form_name), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            18 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Close icon loaded through the composer, sized to 22 dp and tinted with
                    // iconTint; no content description is passed.
                    val icon = ResourceLoader.loadIcon(R.drawable.ic_my_dns_close, composer, 6)
                    val tint = ColorValue.iconTint
                    ImageComposable.icon(icon, null, Modifier.size(22.dp), tint, composer, 3504, 0)
                } else {
                    composer.skipGroup()
                }
            }

            19 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // Nothing is drawn here: when rendering is allowed the branch does nothing, and
                // otherwise the group is skipped.
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipGroup()
                }
            }

            20 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Chunk size label; branches 20 to 24 each draw one settings label or
                    // supporting line as plain default text.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns_settings_chunk_size_label), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            21 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Supporting text for the chunk size setting, with the same defaults as its
                    // label.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns_settings_chunk_size_supporting), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            22 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Delay label; branch 23 draws its supporting text.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns_settings_delay_label), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            23 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns_settings_delay_supporting), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            24 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // MTU label; unlike chunk size and delay, it has no supporting-text branch.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.dns_settings_mtu_label), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            25 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Applies a 10 dp rounded corner shape to the modifier that is passed to the
                    // image.
                    val modifier = ShapeModifiers.withShape(Modifier, RoundedCornerShape(10.dp))
                    // Calls the foundation Image directly, with a painter from the
                    // background_connect_widget drawable and the literal content description
                    // first-step.
                    Image(
                        PainterLoader.loadPainter(composer, R.drawable.background_connect_widget),
                        "first-step",
                        modifier
                    )
                } else {
                    composer.skipGroup()
                }
            }

            26 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // wifi_search_hint resource as plain text.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.wifi_search_hint), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            27 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Label string for the last connected DNS entry, as plain text.
                    TextComposables.text(
                        ResourceLoader.getString(composer, R.string.wifi_dropdown_last_connected_dns), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipGroup()
                }
            }

            28 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // Like branch 19, this index draws nothing and only skips the group when rendering
                // is not allowed.
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipGroup()
                }
            }

            else -> {

                // Any index outside 0 to 28, including negative values, reaches here; p1 must be a
                // LayoutNodeFactory and p2 the Modifier it receives, and no composer or flags are
                // involved.
                val modifier = p2 as Modifier
                (p1 as LayoutNodeFactory).setModifier(modifier)

            }
        }
    }
}
