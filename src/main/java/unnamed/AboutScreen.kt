package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Calendar
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Shows two outlined buttons of equal width side by side. The rate button passes the feedback, the
 * activity, the review manager and the context to rateApp, and the share button passes the
 * feedback, the context and the formatted share text to shareApp.
 */
@Composable
fun ShareAndRateRow() {

    val context = LocalContext.current
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val feedback = LocalClickFeedback.current
    // Resolved on every composition and captured by the rate button's lambda, so a click uses the
    // activity found during the latest composition.
    val activity = context.findActivity()

    // The share text is resolved here because stringResource is composable and cannot be called
    // inside the onClick lambda. The store link fills the resource's format argument.
    val shareText = stringResource(
        R.string.about_share_text,
        "https://play.google.com/store/apps/details?id=com.example.resolverapp"
    )

    // remember keeps one ReviewManager across recompositions. It is built from the application
    // context when that is non-null and from the composition's context otherwise.
    val reviewManager = remember {
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Start
    ) {

        // Both buttons take weight(1f), so they split the width left over after the 12dp spacer
        // equally, and fillMaxSize lets each one fill the row's height.
        OutlinedButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            shape = RoundedCornerShape(cornerRadius),
            onClick = {
                rateApp(feedback, activity, reviewManager, context)
            }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_rate),
                contentDescription = stringResource(R.string.content_rate),
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.about_rate)
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        OutlinedButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            shape = RoundedCornerShape(cornerRadius),
            onClick = { shareApp(feedback, context, shareText) }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_share),
                contentDescription = stringResource(R.string.content_share),
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.about_share)
            )
        }
    }
}

/**
 * The caller supplies the base modifier. verticalScroll is applied before the padding, so the 40dp
 * bottom padding belongs to the scrolled content and only shows once the user scrolls to the end.
 */
@Composable
fun AboutContent(
    modifier: Modifier,
    onBack: () -> Unit,
    onShare: () -> Unit
) {
    val style = LocalAppStyle.current
    val feedback = LocalClickFeedback.current
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // contentDescription is null, so accessibility services treat the accent-tinted icon as
        // decorative.
        Icon(
            painter = painterResource(R.drawable.ic_security_24px),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.CenterHorizontally),
            tint = style.accentColor
        )

        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(R.string.about_my_dns),
                style = AppTypography.titleLarge.copy(fontSize = 24.sp)
            )

            // The version number is a literal passed as the resource's format argument, so the
            // text does not come from build metadata.
            Text(
                text = stringResource(R.string.version, "2.2.6"),
                modifier = Modifier.padding(start = 6.dp),
                color = style.accentColor,
                style = AppTypography.labelMedium
            )
        }

        Text(
            text = stringResource(R.string.about_description),
            modifier = Modifier.padding(top = 12.dp),
            style = AppTypography.bodyMedium
        )

        SelectionContainer {}

        // The year is read from Calendar on each composition and fills the resource's format
        // argument, so the displayed year follows the device clock.
        Text(
            text = stringResource(R.string._2017_hololo_inc, Calendar.getInstance().get(Calendar.YEAR)),
            modifier = Modifier.padding(top = 16.dp),
            color = style.accentColor,
            style = AppTypography.labelMedium
        )

        KeyFeaturesList()

        DeveloperSection()

        ShareAndRateRow()

        // rememberSaveable keeps each card's expanded flag across configuration changes. There are
        // three independent flags, so opening one card leaves the others as they were.
        val changelogExpanded = rememberSaveable { mutableStateOf(false) }
        val termsOfUseExpanded = rememberSaveable { mutableStateOf(false) }
        val privacyPolicyExpanded = rememberSaveable { mutableStateOf(false) }

        // The card reports a Boolean to onClick, and that value becomes the stored flag. The flag
        // is then read back through checked on the next recomposition.
        ExpandableCard(
            modifier = Modifier.padding(top = 25.dp),
            title = stringResource(R.string.about_changelog),
            icon = ImageVector.vectorResource(R.drawable.ic_my_dns_add),
            checked = changelogExpanded.value,
            onClick = { changelogExpanded.value = it }
        ) {}

        ExpandableCard(
            modifier = Modifier.padding(top = 25.dp),
            title = stringResource(R.string.terms_of_use_title),
            icon = ImageVector.vectorResource(R.drawable.ic_my_dns_terms),
            checked = termsOfUseExpanded.value,
            onClick = { termsOfUseExpanded.value = it }
        ) {}

        ExpandableCard(
            modifier = Modifier.padding(top = 25.dp),
            title = stringResource(R.string.privacy_policy_title),
            icon = ImageVector.vectorResource(R.drawable.ic_my_dns_privacy_policy),
            checked = privacyPolicyExpanded.value,
            onClick = { privacyPolicyExpanded.value = it }
        ) {}

        // Both onShare and onBack go to handleAboutAction together with the feedback, and that
        // function decides which of them runs.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            shape = RoundedCornerShape(style.cornerRadius),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = style.accentColor),
            border = BorderStroke(style.borderWidth, style.accentColor),
            onClick = { handleAboutAction(feedback, onShare, onBack) }
        ) {}
    }
}

/**
 * The enabled parameter switches the section between two modes. When it is true, the dropdown is
 * active, both text fields are disabled and the button can always be pressed. When it is false,
 * the fields can be edited and the button requires canConnect. The onSelect parameter is passed
 * only to handleConfigureClick and is separate from the dropdown's own callback.
 */
@Composable
fun DnsConfigSection(
    enabled: Boolean,
    model: DNSModel?,
    list: List<DNSModel>,
    showError: Boolean,
    onSave: () -> Unit,
    onSelect: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val cornerRadius = LocalAppStyle.current.cornerRadius
        val feedback = LocalClickFeedback.current

        Text(
            text = stringResource(R.string.configure),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = AppTypography.titleLarge.copy(fontSize = 24.sp)
        )

        InfoText(
            text = stringResource(R.string.configuration_details),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = AppTypography.headlineSmall.copy(fontSize = 14.sp, lineHeight = 16.sp)
        )

        // None of these remember calls has a key, so model seeds the state only on the first
        // composition. If the caller later passes a different model, the shown selection and
        // addresses do not reset.
        val selectedDNS = remember { mutableStateOf<DNSModel?>(model) }
        // A null model or a null address field starts the text as an empty string.
        val firstDNS = remember { mutableStateOf(model?.firstDNS ?: "") }
        val secondDNS = remember { mutableStateOf(model?.secondDNS ?: "") }

        val selectedName = selectedDNS.value?.name ?: ""
        // The dropdown callback looks up list[index] and replaces the selection and both addresses
        // in one step, so an index outside the list would throw. For example, picking an entry
        // whose secondDNS is null sets the second field to an empty string.
        DnsServerDropdown(
            modifier = Modifier.padding(12.dp),
            index = 0,
            icon = ImageVector.vectorResource(R.drawable.ic_my_dns_storage),
            label = selectedName,
            enabled = enabled,
            items = list,
            onSelect = { index ->
                val selected = list[index]
                selectedDNS.value = selected
                firstDNS.value = selected.firstDNS ?: ""
                secondDNS.value = selected.secondDNS ?: ""
            }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field's text is kept in firstDNS. KeyboardType.Number only asks the keyboard for
            // digits and does not filter pasted or typed text, so the value can hold any
            // characters.
            TextField(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                value = firstDNS.value,
                onValueChange = { firstDNS.value = it },
                enabled = !enabled,
                label = {},
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadius),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // This field mirrors the first one but stores its text in secondDNS, with the padding
            // on the start side instead of the end.
            TextField(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                value = secondDNS.value,
                onValueChange = { secondDNS.value = it },
                enabled = !enabled,
                label = {},
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadius),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }

        // A chosen server or both custom addresses are required
        val canConnect = !enabled && (
            selectedDNS.value != null ||
            (!firstDNS.value.isBlank() && !secondDNS.value.isBlank())
        )

        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .padding(top = 8.dp),
            enabled = enabled || canConnect,
            shape = RoundedCornerShape(cornerRadius),
            onClick = {
                handleConfigureClick(
                    feedback,
                    onSelect,
                    enabled,
                    list,
                    showError,
                    onSave,
                    selectedDNS.value,
                    firstDNS.value,
                    secondDNS.value
                )
            }
        ) {
            // The label's content depends only on the enabled flag.
            ConfigureButtonLabel(enabled)
        }
    }
}

/**
 * Shows a fixed column of three resource strings (the heading, the name and a short line) with no
 * state or input.
 */
@Composable
fun DeveloperSection() {
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.about_developer),
            style = AppTypography.titleMedium
        )

        Text(
            text = stringResource(R.string.about_developer_name),
            modifier = Modifier.padding(top = 8.dp)
        )

        Text(
            text = stringResource(R.string.about_developer_passion),
            modifier = Modifier.padding(top = 4.dp),
            style = AppTypography.bodySmall
        )
    }
}

/**
 * Lists resource-backed feature lines under a heading and ends with a card of controller
 * shortcuts.
 */
@Composable
fun KeyFeaturesList() {
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.about_key_features),
            style = AppTypography.titleMedium
        )

        // Each string template wraps only a resolved resource string, so every entry equals that
        // resource's text. Two of the entries reuse the DNS mode labels instead of dedicated
        // feature strings.
        val features = arrayOf(
            "${stringResource(R.string.about_feature_change_dns)}",
            "${stringResource(id = R.string.dns_mode_label_doh)}",
            "${stringResource(id = R.string.dns_mode_label_dot)}",
            "${stringResource(R.string.about_feature_bypass_apps)}",
            "${stringResource(R.string.about_feature_run_speed_tests)}",
            "${stringResource(R.string.about_feature_benchmark_dns)}",
            "${stringResource(R.string.about_feature_manage_custom_dns)}",
            "${stringResource(R.string.about_feature_advanced_ui)}"
        )

        // The items are drawn in array order, and each one gets a bullet prefix and a 12dp top
        // gap.
        features.forEach { item ->
            Text(
                text = "●  $item",
                modifier = Modifier.padding(top = 12.dp),
                style = AppTypography.bodyMedium
            )
        }
        // The card's title and subtitle are literal strings rather than resources, so they stay
        // the same in every locale. The newline characters split the subtitle into four shortcut
        // lines.
        InfoCard(
            modifier = Modifier.padding(top = 12.dp),
            title = "Controller navigation",
            subtitle = "L1/R1 - switch pages\nStart - On/Off connection\nSelect - Servers list\n" +
                    "Y/A - show, hide settings"
        )
    }
}
