/*
 * Composables for the search clear icon. SearchClearIconContent hands the boolean flag to
 * DiffContent together with the values 150 and 250 and a shared content lambda.
 * SearchClearIconButton draws the erase icon and clears the flag when it is clicked.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import website.techalbania.generaldns.R

@Composable
internal fun LazyItemScope.SearchClearIconContent(state: MutableState<Boolean>) {
    DiffContent(null, state.value, 150, 250, SearchClearIconLambdas.content)
}

@Composable
internal fun SearchClearIconButton(state: MutableState<Boolean>) {
    // remember keeps one click lambda across recompositions, and the lambda sets the passed flag
    // to false.
    val onClick = remember { { state.value = false } }
    Icon(
        painter = painterResource(R.drawable.ic_my_dns_clear_erase),
        contentDescription = "clear search text",
        modifier = Modifier.clickable(onClick = onClick)
    )
}
