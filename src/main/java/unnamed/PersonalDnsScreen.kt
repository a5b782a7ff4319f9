/*
 * Compose settings screen that reads notification, favorite and option state from
 * PersonalViewModel and sends user changes back to it through setter calls. The same sections are
 * laid out either as one scrolling column in portrait or as two weighted scrolling columns in
 * landscape. Enabling notifications is a two-step flow: the switch sets a flag and launches the
 * permission request, and an effect keyed on the grant result enables notifications once the grant
 * arrives. A second effect refreshes the view model whenever the screen resumes or the caller
 * bumps refreshKey. A theme dialog, opened from either layout, is drawn over the content.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PersonalDnsScreen(
    modifier: Modifier,
    screenState: MainScreenState,
    isDnsActive: Boolean,
    hapticsEnabled: Boolean,
    isPortrait: Boolean,
    refreshKey: Int,
    selectedDns: DNSModel?,
    dnsState: DnsState?,
    onDnsSelected: (DNSModel) -> Unit,
    onFavoriteClick: () -> Unit,
    onDnsSectionClick: () -> Unit,
    performHapticFeedback: () -> Unit,
    onOptionClick: (Int) -> Unit,
    viewModel: PersonalViewModel = viewModel(),
) {

    // Collected as state so the refresh effect below restarts on every lifecycle transition, not
    // just on first composition.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val accentColor = LocalAppSettings.current.accentColor
    // The haptics switch shows this settings value, while haptic feedback on taps is gated by the
    // hapticsEnabled parameter instead.
    val isHapticsOn = LocalAppSettings.current.hapticsEnabled
    val isNotificationsOn by viewModel.notificationsEnabled.collectAsStateWithLifecycle()
    val favorite by viewModel.favoriteDns.collectAsStateWithLifecycle()
    // Held with remember rather than rememberSaveable, so this flag does not survive a
    // configuration change made while the permission request is pending.
    var permissionRequested by remember { mutableStateOf(false) }
    val primaryOptionEnabled by viewModel.primaryOptionEnabled.collectAsStateWithLifecycle()
    val secondaryOptionEnabled by viewModel.secondaryOptionEnabled.collectAsStateWithLifecycle()
    val tertiaryOptionEnabled by viewModel.tertiaryOptionEnabled.collectAsStateWithLifecycle()
    // Saveable so an open theme dialog stays open across rotation.
    var showThemeDialog by rememberSaveable { mutableStateOf(false) }

    // The notification permission only exists from API 33 on.
    val permissionsState = if (Build.VERSION.SDK_INT >= 33) {
        rememberMultiplePermissionsState(listOf("android.permission.POST_NOTIFICATIONS"))
    } else {
        // With an empty list every permission counts as granted, so below API 33 the notification
        // switch goes straight to setNotificationsEnabled.
        rememberMultiplePermissionsState(emptyList())
    }

    // Runs whenever the grant result changes; the permissionRequested check means only a grant
    // that follows the switch's own request turns notifications on. Example: the user flips the
    // switch on, the request launches, the user grants it, allPermissionsGranted goes from false
    // to true, and this effect enables notifications and clears the flag. If the user denies,
    // nothing is enabled and the flag stays set.
    LaunchedEffect(permissionsState.allPermissionsGranted) {
        if (permissionRequested && permissionsState.allPermissionsGranted) {
            viewModel.setNotificationsEnabled(true)
            permissionRequested = false
        }
    }

    // Restarts when either key changes, but only refreshes while RESUMED. For example, if
    // refreshKey goes from 3 to 4 while the screen is resumed, refresh(4) runs at once; if it
    // changes while paused, refresh runs with the latest key at the next resume.
    LaunchedEffect(lifecycleState, refreshKey) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            viewModel.refresh(refreshKey)
        }
    }

    // The Box lets the theme dialog at the end draw over whichever layout is chosen.
    Box {
        if (isPortrait) {

            // The caller's modifier is applied only to this outer column. Scrolling is added after
            // the padding, so the padding stays fixed while the content scrolls.
            Column(
                modifier = modifier
                    .padding(top = 12.dp)
                    .mainScreenPadding(screenState)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {

                // Together with the 12 dp top padding and the 12 dp item spacing, this places the
                // first card 44 dp below the column's top edge, before any mainScreenPadding is
                // added.
                Spacer(modifier = Modifier.height(20.dp))

                SettingsCard(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    title = stringResource(R.string.home_ui_specs),
                    subtitle = stringResource(R.string.personal_ui_specs_hint),
                    icon = painterResource(R.drawable.ic_my_dns_paint),
                    maxLines = 1,
                    color = accentColor,
                ) {
                    UiSpecsContent(viewModel)
                }

                // A theme tap gives haptic feedback first, then saves the theme. The more action
                // only opens the dialog.
                ThemeSelector(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    onThemeSelected = { theme ->
                        if (hapticsEnabled) performHapticFeedback()
                        viewModel.setTheme(theme)
                    },
                    onMoreClick = { showThemeDialog = true }
                )

                // The favorite card appears only while the view model holds a non-null favorite.
                favorite?.let { favoriteDns ->
                    SettingsCard(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        title = stringResource(R.string.home_favorite),
                        subtitle = stringResource(R.string.personal_favorite_hint),
                        icon = painterResource(R.drawable.ic_my_dns_heart_rounded),
                        maxLines = 1,
                        color = accentColor,
                    ) {
                        FavoriteDnsItem(favoriteDns, isDnsActive, selectedDns, onDnsSelected, onFavoriteClick)
                    }
                }

                CurrentDnsSection(
                    Modifier.padding(top = 20.dp),
                    selectedDns,
                    dnsState,
                    onDnsSectionClick,
                    isDnsActive
                )

                SettingSwitch(
                    modifier = Modifier.padding(vertical = 12.dp),
                    title = stringResource(R.string.notifications),
                    checked = isNotificationsOn,
                    iconTint = MaterialTheme.colorScheme.primary,
                    icon = painterResource(R.drawable.ic_my_dns_notification_bell),
                    onCheckedChange = { enabled ->
                        if (enabled && !permissionsState.allPermissionsGranted) {
                            permissionRequested = true
                            permissionsState.launchMultiplePermissionRequest()
                        } else {
                            viewModel.setNotificationsEnabled(enabled)
                        }
                    }
                )

                SettingSwitch(
                    modifier = Modifier,
                    title = stringResource(R.string.haptics),
                    checked = isHapticsOn,
                    iconTint = MaterialTheme.colorScheme.primary,
                    icon = painterResource(R.drawable.ic_my_dns_haptics),
                    onCheckedChange = { enabled ->
                        if (hapticsEnabled) performHapticFeedback()
                        viewModel.setHapticsEnabled(enabled)
                    }
                )

                // Portrait passes 20.dp positionally as the fourth setting; the landscape call
                // leaves that argument to its default.
                OptionsSection(
                    Modifier.padding(top = 20.dp),
                    primaryOptionEnabled,
                    secondaryOptionEnabled,
                    tertiaryOptionEnabled,
                    20.dp,
                    onOptionClick
                )

                // Reserves the bottom bar's current height at the end of the scroll content.
                BottomBarSpacer(screenState.bottomBarInfo.value.height)
            }

        } else {
            // Landscape has start padding only and adds display-cutout insets, so content avoids a
            // notch along the sides.
            Row(
                modifier
                    .padding(start = 20.dp, top = 12.dp)
                    .mainScreenPadding(screenState)
                    .windowInsetsPadding(WindowInsets.displayCutout),
                horizontalArrangement = Arrangement.Start
            ) {
                // Both columns have weight 1f, so each gets half the row's width after padding.
                // This left column holds UI specs, theme, favorite and options.
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {

                    SettingsCard(
                        title = stringResource(R.string.home_ui_specs),
                        subtitle = stringResource(R.string.personal_ui_specs_hint),
                        icon = painterResource(R.drawable.ic_my_dns_paint),
                        maxLines = 1,
                        color = accentColor,
                    ) {
                        UiSpecsContent(viewModel)
                    }

                    ThemeSelector(
                        onThemeSelected = { theme ->
                            if (hapticsEnabled) performHapticFeedback()
                            viewModel.setTheme(theme)
                        },
                        onMoreClick = { showThemeDialog = true }
                    )

                    favorite?.let { favoriteDns ->
                        SettingsCard(
                            title = stringResource(R.string.home_favorite),
                            subtitle = stringResource(R.string.personal_favorite_hint),
                            icon = painterResource(R.drawable.ic_my_dns_heart_rounded),
                            maxLines = 1,
                            color = accentColor,
                        ) {
                            FavoriteDnsItem(favoriteDns, isDnsActive, selectedDns, onDnsSelected, onFavoriteClick)
                        }
                    }

                    OptionsSection(
                        modifier = Modifier.padding(top = 20.dp),
                        primaryOptionEnabled,
                        secondaryOptionEnabled,
                        tertiaryOptionEnabled,
                        onOptionClick = onOptionClick
                    )

                    BottomBarSpacer(screenState.bottomBarInfo.value.height)
                }

                // The right column holds the current DNS section and both switches. Its bottom
                // padding comes after verticalScroll, so it adds 60 dp inside the scrolling
                // content rather than around the viewport.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 60.dp)
                        .fillMaxSize()
                ) {

                    Spacer(modifier = Modifier.height(20.dp))

                    // Landscape uses 16 dp top padding here, compared with 20 dp in portrait,
                    // after the 20 dp spacer above.
                    CurrentDnsSection(
                        Modifier.padding(top = 16.dp),
                        selectedDns,
                        dnsState,
                        onDnsSectionClick,
                        isDnsActive
                    )

                    SettingSwitch(
                        modifier = Modifier.padding(vertical = 12.dp),
                        title = stringResource(R.string.notifications),
                        checked = isNotificationsOn,
                        iconTint = MaterialTheme.colorScheme.primary,
                        icon = painterResource(R.drawable.ic_my_dns_notification_bell),
                        onCheckedChange = { enabled ->
                            if (enabled && !permissionsState.allPermissionsGranted) {
                                permissionRequested = true
                                permissionsState.launchMultiplePermissionRequest()
                            } else {
                                viewModel.setNotificationsEnabled(enabled)
                            }
                        }
                    )

                    SettingSwitch(
                        modifier = Modifier.padding(bottom = 12.dp),
                        title = stringResource(R.string.haptics),
                        checked = isHapticsOn,
                        iconTint = MaterialTheme.colorScheme.primary,
                        icon = painterResource(R.drawable.ic_my_dns_haptics),
                        onCheckedChange = { enabled ->
                            if (hapticsEnabled) performHapticFeedback()
                            viewModel.setHapticsEnabled(enabled)
                        }
                    )

                    // Each landscape column reserves the bottom bar height separately, because the
                    // columns scroll independently.
                    BottomBarSpacer(screenState.bottomBarInfo.value.height)
                }
            }
        }

        if (showThemeDialog) {
            // The dialog receives !isPortrait as its first argument. Dismissing it only closes it,
            // while choosing a theme gives haptic feedback, saves the theme and then closes it.
            ThemeDialog(!isPortrait, { showThemeDialog = false }) { theme ->
                if (hapticsEnabled) performHapticFeedback()
                viewModel.setTheme(theme)
                showThemeDialog = false
            }
        }
    }
}
