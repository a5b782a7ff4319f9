/*
 * Onboarding UI built with Jetpack Compose, made of three independent screens: a
 * location-permission step, a paywall where the user picks a plan, and an intro page with a
 * consent notice. The permission screen gets its grant status from an Accompanist
 * multiple-permissions state, and that status drives which animation, caption and buttons appear.
 * The paywall reads its prices from a caller-owned State map keyed "yearly" and "onetime". It
 * holds the chosen plan in saveable local state and sends the main button to one of two caller
 * callbacks. The screens share no state, and every navigation decision is left to the lambdas the
 * caller passes in.
 */
package unnamed

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import website.techalbania.generaldns.R

/**
 * The opt-in is needed because rememberMultiplePermissionsState is experimental API in Accompanist
 * permissions; without it the call will not compile cleanly.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionScreen(modifier: Modifier, onContinue: () -> Unit) {

    // fillMaxSize comes before the caller's modifier, so the caller can add to or override sizing,
    // while the side and bottom padding is applied last, inside whatever bounds result.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .padding(start = 17.dp, end = 17.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // Both location permissions are tracked together, and allPermissionsGranted is true only
        // when both are held. If the user grants just approximate location (coarse yes, fine no),
        // it stays false, so the request button and the pre-grant caption remain visible.
        val permissionsState = rememberMultiplePermissionsState(
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )

        // The raw resource is re-chosen on every recomposition. When the grant result flips
        // allPermissionsGranted, the spec passed to rememberLottieComposition changes, and it
        // loads the success animation in place of the location one.
        val lottieRes =
            if (permissionsState.allPermissionsGranted) R.raw.success_animation_flying else R.raw.location_animation
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))

            Icon(
                painter = painterResource(R.drawable.ic_my_dns_location_pin_drop),
                contentDescription = "Location icon.",
                modifier = Modifier.size(44.dp),
                tint = AccentColor
            )
            Text(
                text = stringResource(R.string.onboard_location_title),
                modifier = Modifier.padding(top = 10.dp),
                style = MaterialTheme.typography.headlineSmall
            )

        // This block and the next use opposite conditions, so exactly one caption is shown at a
        // time; when the grant arrives, one animates out as the other animates in.
        AnimatedVisibility(visible = !permissionsState.allPermissionsGranted){
            Text(
                text = ""
            )
        }
        AnimatedVisibility(visible = permissionsState.allPermissionsGranted){
            Text(
                text = ""
            )
        }

        // weight(1f) gives the animation only the vertical space left after the icon, title,
        // captions and buttons are measured, so the buttons stay on screen on short displays.
        LottieAnimation(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 50.dp)
                .weight(1f),
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

            // The request button is hidden once both permissions are granted; the continue button stays.
            AnimatedVisibility(true, modifier = Modifier.padding(top = 40.dp)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Launching the request shows the system permission dialog; its result updates
                    // permissionsState, which recomposes this screen and hides this button once
                    // both permissions are granted.
                    if (!permissionsState.allPermissionsGranted) Button(onClick = { permissionsState.launchMultiplePermissionRequest() }) {
                        Text(
                            text = ""
                        )
                    }
                    // onContinue is wired regardless of grant state, so the user can move on
                    // without granting location.
                    TextButton(onClick = onContinue) {
                        Text(
                            text = ""
                        )
                    }
                }
           }

    }

}


/**
 * PaywallScreen shows a gradient header, a feature list and two selectable plan cards. Its footer
 * has a purchase button, a dismiss button and plan-specific legal text. Selection is local:
 * "yearly" sends the main button to onPurchase and "onetime" sends it to onPlanSelected, while
 * onDismiss is called from the text button.
 */
@Composable
fun PaywallScreen(
    pricesState: State<Map<String, String>>,
    onPurchase: () -> Unit,
    onPlanSelected: () -> Unit,
    onDismiss: () -> Unit
) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.CenterHorizontally) {
        val dimens = LocalAppDimens.current
        val context = LocalContext.current

        // derivedStateOf means a price change recomposes only the readers of that price. A missing
        // key, for example before prices are loaded, yields an empty string through orEmpty
        // instead of null.
        val yearlyPrice by remember { derivedStateOf { pricesState.value["yearly"].orEmpty() } }
        val lifetimePrice by remember { derivedStateOf { pricesState.value["onetime"].orEmpty() } }

        // rememberSaveable keeps the chosen plan across configuration changes such as rotation.
        // The stored strings are the same keys used for the price map and the comparisons below,
        // so they must stay in sync.
        var selectedPeriod by rememberSaveable { mutableStateOf("yearly") }

        val isYearlySelected = selectedPeriod == "yearly"

        // weight(1f) gives the header box whatever height is left after the feature text and plan
        // column below it are measured.
        Box(
            Modifier
                .weight(1f)
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius))
        ) {
            GradientBackground(Modifier.fillMaxSize(), AccentColor, BackgroundColor, 15, 0)
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = painterResource(R.drawable.ic_my_dns_premium),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .statusBarsPadding()
                        .fillMaxSize()
                        .padding(40.dp),
                    tint = AccentColor
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        color = AccentColor,
                        text = stringResource(R.string.paywall_unlock_premium),
                        modifier = Modifier.padding(bottom = 20.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }

            }

        }

        Text(
            text = stringResource(R.string.onboard_pay_wall_features),
            modifier = Modifier.padding(horizontal = 17.dp),
            style = Typography.bodyLarge
        )

        Column(modifier = Modifier.padding(17.dp), horizontalAlignment = Alignment.CenterHorizontally) {

            // Each card's click handler only writes selectedPeriod; both cards derive their
            // selected flag from it, so tapping one deselects the other on the next recomposition.
            PlanCard(
                stringResource(R.string.paywall_yearly),
                "Best Value",
                yearlyPrice,
                80.dp,
                isYearlySelected,
                { selectedPeriod = "yearly" }
            )

            PlanCard(
                stringResource(R.string.paywall_one_time),
                stringResource(R.string.paywall_lifetime),
                lifetimePrice,
                80.dp,
                selectedPeriod == "onetime",
                { selectedPeriod = "onetime" }
            )

            // The button label tracks the selection, for example switching to the one-time card
            // changes it to the lifetime purchase string.
            val buttonText = stringResource(if (isYearlySelected) R.string.paywall_start_yearly else R.string.paywall_buy_lifetime)

            // The callback is chosen at click time from the current selection: with "yearly"
            // selected a tap calls onPurchase, and with "onetime" it calls onPlanSelected.
            Button(
                onClick = { if (selectedPeriod == "yearly") onPurchase() else onPlanSelected() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp)
                    .height(60.dp)
                    .pressEffect(),
                shape = RoundedCornerShape(dimens.cornerRadius),
                colors = ButtonDefaults.buttonColors(dimens.buttonColor)
            ) {
                Text(text = buttonText)
            }

            TextButton(onClick = { onDismiss() }, modifier = Modifier) {
                Text(text = "", color = dimens.buttonColor)
            }

            // The footer text is switched by the same selection, so its legal wording always
            // matches the plan the button will act on.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = if (selectedPeriod == "yearly") stringResource(R.string.paywall_yearly_footer) else
                    stringResource(R.string.paywall_onetime_footer),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

}



/**
 * IntroScreen takes no parameters and triggers no navigation. It stacks a weighted, scrollable
 * upper section (animation, app name, description) above a fixed consent section, so the consent
 * text stays at the bottom whatever the upper content's length.
 */
@Composable
fun IntroScreen() {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Center
    ) {


        // The composition is loaded once from a fixed raw resource and cached by
        // rememberLottieComposition for the life of this composable.
        val compositionR by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.pulsing_shield)
        )
        // weight(1f) bounds this column to the space left after the consent section, and
        // verticalScroll lets its content scroll inside that bound instead of pushing the consent
        // text off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 17.dp)
                .statusBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            LottieAnimation(
                modifier = Modifier.statusBarsPadding().size(250.dp).padding(top = 10.dp),
                composition = compositionR,
                iterations = LottieConstants.IterateForever
            )

            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier.padding(top = 20.dp),
                style = Typography.headlineLarge
            )

            Text(text = "Example Studio", style = Typography.labelMedium)

            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = "Take full control of your network. Change DNS servers, run diagnostics, and stay protected - all in one place.",
                style = Typography.bodyLarge
            )

            HorizontalDivider(modifier = Modifier.padding(top = 25.dp))

        }

        Column(verticalArrangement = Arrangement.Top) {
            Spacer(Modifier.height(18.dp))
            Text(
                modifier = Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.user_constent_title),
                textAlign = TextAlign.Center,
                style = Typography.headlineSmall
            )

            // The consent body goes to LinkifiedText with the same horizontal padding as the
            // title, so both lines of the consent section align.
            LinkifiedText(
                Modifier.padding(top = 5.dp, start = 17.dp, end = 17.dp),
                stringResource(R.string.user_constent),
                Typography.bodyMedium
            )
        }
    }
}
