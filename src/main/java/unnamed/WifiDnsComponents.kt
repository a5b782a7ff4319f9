/*
 * Shows a modal bottom sheet listing known Wi-Fi SSIDs, with a text field that filters the list
 * and a Save button. Each row lets the user tick an SSID and pick a DNS server for it. WifiDnsList
 * builds one entry per SSID, filters the entries by the typed text and hands each one to
 * WifiDnsEntryRow. The row never changes its entry itself; it sends edited copies out through
 * onSelect. On API 33 and up, saving first needs notification permission, and location permission
 * and providers are checked when the sheet opens and whenever that permission state changes.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsEntry

/**
 * All outside effects go through the callbacks: onSave gets !isEmpty, onDelete runs when the sheet
 * is dismissed, and onRequestLocationPermission receives each row's edited entry. onOpenSettings
 * fires from the location check, and onRefresh follows a save that had to wait for notification
 * permission.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun WifiDnsList(
    ssids: Set<String>,
    entriesBySsid: Map<String, WifiDnsEntry>,
    showProgress: Boolean,
    isEmpty: Boolean,
    servers: List<DNSModel>,
    onSave: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onRequestLocationPermission: (WifiDnsEntry) -> Unit,
    onOpenSettings: () -> Unit,
    onRefresh: () -> Unit
) {
    // Starts false and is set to true by the first LaunchedEffect, so the list section animates in
    // after the sheet first composes instead of appearing at once.
    var expanded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val cornerRadius = GlassTheme.current.cornerRadius
    val contentColor = GlassTheme.current.contentColor
    val feedback = LocalGlassFeedback.current
    // Coarse and fine location are requested together, and allPermissionsGranted is true only once
    // both are granted.
    val locationPermissions = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    )
    // Set when Save had to ask for notification permission, so the grant handler knows a save is
    // still pending; nothing visible in this function reads it.
    var showPermissionDeniedHint by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a partial height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val emptyListPlaceholderAnim by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_list_placeholder_anim))
    // POST_NOTIFICATIONS exists only from API 33. Below that the state holds no permissions, so
    // allPermissionsGranted is true and Save calls onSave directly.
    val notificationPermissions = if (Build.VERSION.SDK_INT >= 33) {
        rememberMultiplePermissionsState(listOf(Manifest.permission.POST_NOTIFICATIONS))
    } else {
        rememberMultiplePermissionsState(emptyList())
    }
    // Text typed here is used only as a case-insensitive filter over ssids; this function never
    // adds it as a new entry.
    var newSsid by remember { mutableStateOf("") }
    var selectedDns by remember { mutableStateOf<String?>(null) }
    // Every known SSID gets an entry; SSIDs without a stored one start unselected.
    val orderedEntries = remember(ssids, entriesBySsid) {
        // Rebuilt from scratch whenever ssids or entriesBySsid change, so it holds exactly one
        // entry per SSID and the getValue lookup in the list below always finds a key.
        mutableStateMapOf<String, WifiDnsEntry>().apply {
            ssids.forEach { ssid ->
                this[ssid] = entriesBySsid[ssid] ?: WifiDnsEntry(ssid = ssid, isSelected = false)
            }
        }
    }
    // For example, ssids {"HomeNet", "Office"} with newSsid "net" gives ["HomeNet"]. An empty
    // newSsid matches every SSID, because every string contains "". The filter keeps the Set's
    // iteration order.
    val displayedSsids by remember(ssids, newSsid) {
        derivedStateOf { ssids.filter { it.contains(newSsid, ignoreCase = true) } }
    }

    LaunchedEffect(Unit) {
        expanded = true
    }

    // Runs whenever the notification grant state changes, but finishes a save only if Save set the
    // flag. It clears the flag first, so onSave and then onRefresh run once per request.
    LaunchedEffect(notificationPermissions.allPermissionsGranted) {
        if (notificationPermissions.allPermissionsGranted && showPermissionDeniedHint) {
            showPermissionDeniedHint = false
            onSave(!isEmpty)
            onRefresh()
        }
    }

    // Keyed on the location grant state, so it runs on first composition and again on each change.
    // If both permissions are granted it stops. Otherwise it calls onOpenSettings unless both the
    // GPS and network providers are enabled; for example, GPS on with network off still opens
    // settings.
    LaunchedEffect(locationPermissions.allPermissionsGranted) {
        if (locationPermissions.allPermissionsGranted) {
            return@LaunchedEffect
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gpsEnabled && networkEnabled) {
            return@LaunchedEffect
        }

        onOpenSettings()
    }

    // Dismissing the sheet calls onDelete rather than saving. The zero content insets add no
    // system-bar padding inside the sheet.
    ModalBottomSheet(
        onDismissRequest = onDelete,
        sheetState = sheetState,
        shape = RoundedCornerShape(cornerRadius),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Shown only while either location permission is missing; it disappears once both are
            // granted.
            if (!locationPermissions.allPermissionsGranted) {
                Button(
                    onClick = { locationPermissions.launchMultiplePermissionRequest() },
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Text(stringResource(R.string.wifi_dns_location_permission_required))
                }
            }

            selectedDns?.let { message ->
                Text(
                    text = message,
                    color = contentColor,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            OutlinedTextField(
                value = newSsid,
                onValueChange = { newSsid = it },
                label = { Text(stringResource(R.string.enter_wifi_ssid)) },
                shape = RoundedCornerShape(cornerRadius),
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 16.dp)
                    .fillMaxWidth()
            )

            AnimatedVisibility(visible = expanded) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Branch order matters: the progress spinner wins over everything, then the
                    // looping 280dp placeholder when the filter leaves no SSIDs, and only then the
                    // rows.
                    when {
                        showProgress -> CircularProgressIndicator(color = contentColor)
                        displayedSsids.isEmpty() -> LottieAnimation(
                            composition = emptyListPlaceholderAnim,
                            iterations = LottieConstants.IterateForever,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(280.dp)
                        )
                        else -> displayedSsids.forEach { ssid ->
                            WifiDnsEntryRow(
                                modifier = Modifier,
                                entry = orderedEntries.getValue(ssid),
                                servers = servers,
                                onSelect = onRequestLocationPermission
                            )
                        }
                    }
                }
            }

            // Feedback runs on every press. With notification permission granted, Save launches
            // onSave(!isEmpty) in the composition's scope. Without it, Save sets the flag and
            // shows the system prompt, and the save then happens in the LaunchedEffect once the
            // permission is granted.
            Button(
                onClick = {
                    feedback.perform()
                    if (notificationPermissions.allPermissionsGranted) {
                        scope.launch { onSave(!isEmpty) }
                    } else {
                        showPermissionDeniedHint = true
                        notificationPermissions.launchMultiplePermissionRequest()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/**
 * One SSID row: clicking the row flips isSelected, the checkbox sets it to the checked value, and
 * picking a server sets dnsModel. Each change is sent to onSelect as a copy. The row shows only
 * the entry it is given, so it changes only when the caller passes a new entry back.
 */
@Composable
fun WifiDnsEntryRow(
    modifier: Modifier,
    entry: WifiDnsEntry,
    servers: List<DNSModel>,
    onSelect: (WifiDnsEntry) -> Unit
) {
    val context = LocalContext.current
    val contentColor = GlassTheme.current.contentColor
    val feedback = LocalGlassFeedback.current
    // Belongs to this row only; the chip opens it, and it closes on dismiss or after a pick.
    var isExpanded by remember { mutableStateOf(false) }
    // Uses the chosen server's name. When there is no server or its name is null, the label is
    // whatever DataStoreEditor.getString returns for wifi_dns_label_last_connected.
    val dnsModelValue = entry.dnsModel?.name
        ?: DataStoreEditor.getString(context, R.string.wifi_dns_label_last_connected)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                feedback.perform()
                // Toggles relative to the entry as given; for example, isSelected false sends a
                // copy with true. Feedback runs before the callback.
                onSelect(entry.copy(isSelected = !entry.isSelected))
            }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = entry.ssid,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Passes the checkbox's reported value instead of negating isSelected as the row
                // click does.
                GlassCheckbox(
                    checked = entry.isSelected,
                    size = 30.dp,
                    onCheckedChange = { checked ->
                        feedback.perform()
                        onSelect(entry.copy(isSelected = checked))
                    }
                )
            }

            // Clicking the chip only opens the dropdown menu; it does not change the entry.
            AssistChip(
                onClick = { isExpanded = true },
                label = { Text(dnsModelValue) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = null,
                        tint = contentColor
                    )
                },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        tint = contentColor
                    )
                },
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = contentColor.copy(alpha = 0.1f)
                ),
                border = BorderStroke(1.dp, contentColor.copy(alpha = 0.3f))
            )
        }

        // The menu takes 80% of the available width and is anchored to this row.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            // Each server becomes a menu item, and a null name shows as blank text. Picking one
            // sends a copy with that dnsModel and isSelected unchanged, then closes the menu. If
            // servers is empty, the menu opens with no items.
            servers.forEach { server ->
                DropdownMenuItem(
                    text = { Text(server.name ?: "") },
                    onClick = {
                        onSelect(entry.copy(dnsModel = server))
                        isExpanded = false
                    }
                )
            }
        }
    }
}
