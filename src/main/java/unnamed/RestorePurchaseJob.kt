/*
 * Starts billing purchase flows for two product ids, passing true for the yearly product and false
 * for the unlock.
 */
package unnamed

import android.app.Activity

suspend fun purchaseProUnlock(viewModel: PremiumViewModel, activity: Activity) {
    viewModel.billing.client.purchase(activity, "pro_unlock", false)
}

suspend fun purchasePremiumYearly(viewModel: PremiumViewModel, activity: Activity) {
    viewModel.billing.client.purchase(activity, "premium_yearly", true)
}
