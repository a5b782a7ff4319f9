/*
 * Dispatches one Function2 body over several composable lambdas: the integer label chosen at
 * construction decides how the stored content is wrapped when Compose invokes it with a Composer
 * and a changed-flags Int. Label 0 re-enters ContentWrapper, labels 1 and 3 call the content
 * directly, label 2 places it in a padded Row, and every other label places it in a full-size Box
 * on the theme background. All branches except label 0 apply the same skip check before emitting
 * anything.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* Shared body of several composable lambdas; "label" selects which one runs. */
class ComposeSwitchLambda(val content: ComposableLambda, val label: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the label-0 instance; the Int argument is not read.
     */
    constructor(content: ComposableLambda, unused: Int) : this(content, 0, 0)

    /**
     * Builds the label-2 (Row) instance; owner and flag are not read.
     */
    constructor(owner: RowOwner, flag: Boolean, content: ComposableLambda) : this(content, 2, 0)

    override fun invoke(p1: Any?, p2: Any?): Any {
        // p1 must be a Composer; any other type makes the cast throw.
        val composer = p1 as Composer
        when (label) {
            0 -> { // recomposition of the wrapping composable
                ContentWrapper(content, composer, updateChangedFlags(439))
            }
            1 -> {
                val changed = p2 as Int
                // (changed and 3) equal to 2 means no input changed, so the Composer may skip this
                // group; bit 0 of changed is passed as the force flag.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> { // content placed in a row with a minimum height
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The Row content receives the RowScope receiver and changed flag 6.
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 32.dp)
                            .padding(start = 12.dp, end = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) { content.invoke(this, currentComposer, 6) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> { // content in a full-size box on the theme color
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        content.invoke(currentComposer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
