/*
 * Renders the settings column with auto start and dark theme toggles and a clickable About row,
 * plus a bottom sheet shown while the local showAbout flag is true. The toggles never write
 * uiState themselves. They only forward the new value to onAutoStartChange or onDarkThemeChange,
 * so each check mark follows whatever the caller stores back into uiState. The About sheet opens
 * fully expanded and draws a rounded strip in place of a drag handle. On close it plays its hide
 * animation before the flag is cleared.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R

/**
 * The Material 3 opt-in covers ModalBottomSheet and rememberModalBottomSheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    modifier: Modifier,
    safePaddings: SafePaddings,
    uiState: MutableState<SettingsUiState>,
    onDarkThemeChange: (Boolean) -> Unit,
    onAutoStartChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The corner radius and container color are read once here, so the sheet's shape and its top
    // strip always match the app's card style.
    val cornerRadius = LocalCardStyle.current.cornerRadius
    val containerColor = LocalCardStyle.current.containerColor
    val contentColor = LocalAppContentColor.current
    // This scope is tied to this composable, so a hide animation still running when the screen
    // leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    // Plain remember keeps the flag across recompositions only. An open sheet is not restored
    // after the activity is recreated.
    val showAbout = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet has no half-open stop: it goes straight to full height
    // and hides from there.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Column(
        modifier
            .padding(vertical = 16.dp)
            .insetBy { safePaddings }
    ) {
        SettingToggle(
            modifier = Modifier.padding(vertical = 5.dp),
            title = stringResource(R.string.auto_start),
            checked = uiState.value.autoStartEnabled,
            icon = painterResource(R.drawable.ic_my_dns_shield_outline),
            iconTint = ContentTint,
            textColor = ContentTint,
            onCheckedChange = { onAutoStartChange(it) },
        )
        SettingToggle(
            modifier = Modifier.padding(vertical = 5.dp),
            title = stringResource(R.string.dark_theme),
            checked = uiState.value.darkTheme,
            icon = painterResource(R.drawable.ic_my_dns_dark_mode),
            iconTint = ContentTint,
            textColor = ContentTint,
            onCheckedChange = { onDarkThemeChange(it) },
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .clickable(onClick = remember(contentColor) { { showAbout.value = true } }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_info),
                contentDescription = "Info Icon.",
                modifier = Modifier.size(34.dp),
                tint = ContentTint,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.about_app),
                modifier = Modifier.weight(1f),
                style = AppTypography.titleMedium.copy(color = ContentTint),
            )
        }
    }
    // The sheet exists only while showAbout is true, so clearing the flag is what finally removes
    // it.
    if (showAbout.value) {
        // A swipe down or outside tap clears the flag directly through onDismissRequest. Zero
        // window insets let the sheet content handle the system bar areas itself.
        ModalBottomSheet(
            onDismissRequest = { showAbout.value = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
            dragHandle = {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(cornerRadius)
                        .background(containerColor, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                )
            },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // Order matters here: hide() suspends until the slide-out ends, and only then is
            // showAbout cleared. Clearing it first would remove the sheet with no animation.
            // invokeOnCompletion also runs when the launch is cancelled, so the flag is still
            // reset.
            AboutSheet(
                context = context,
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showAbout.value = false }
                },
            )
        }
    }
}
