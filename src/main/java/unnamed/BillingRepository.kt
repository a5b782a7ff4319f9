/*
 * Keeps the app's premium status in step with Google Play Billing and stores it locally as JSON.
 * connectBillingClient opens the client, then loads the saved state and re-queries Play, so the
 * saved status shows first and the Play result then replaces it. onPurchasesUpdated receives new
 * purchases, and both it and the restore path pick the first PURCHASED entry, rebuild
 * BillingState, persist it and acknowledge the purchase. The public calls that need Play connect
 * first whenever premiumFlow is false. billingState, the "billing_state_json" key and
 * purchaseEventFlow are the shared outputs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import website.techalbania.generaldns.R

class BillingRepository(
    private val billingContext: BillingContext,
    private val dataStore: DataStore,
    private val logger: BillingLogger,
    private val scope: BillingScope,
    context: Context,
    ) : com.android.billingclient.api.PurchasesUpdatedListener {

    /**
     * The application context is kept so the long-lived billing client is not tied to the Activity
     * or Service that built this repository.
     */
    private val app = context.applicationContext
    /**
     * Registering this class as the listener routes every purchase result to onPurchasesUpdated.
     * Pending purchases are allowed for one-time products, so such purchases can arrive in a state
     * other than PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(app)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    // Tells whether the billing client connection is set up
    val premiumFlow = MutableStateFlow(false)

    /**
     * Private mutable source behind purchaseEventFlow, which handlePurchases feeds through
     * tryEmit.
     */
    private val _purchaseEventFlow = MutableSharedFlow<PurchaseUpdateEvent>()
    val purchaseEventFlow = _purchaseEventFlow.asSharedFlow()

    /**
     * In-memory premium status. Every change here is paired with a write or a removal of
     * "billing_state_json" in dataStore.
     */
    private val _billingState = MutableStateFlow(BillingState())
    val billingState = _billingState.asStateFlow()
    /**
     * Converts BillingState to and from the JSON string kept under "billing_state_json".
     */
    private val adapter = billingContext.adapter(BillingState::class.java)

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Called by the billing client on its listener thread, so the suspend work below is moved
        // into scope.
        logger.info("BillingRepository - onPurchasesUpdated: code=${billingResult.responseCode}, msg=${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases.isNullOrEmpty()) {
                    logger.info("BillingRepository - onPurchasesUpdated: purchases empty")
                } else {
                    // Passing true marks these as fresh purchases rather than a restore.
                    scope.launch { handlePurchases(purchases, true) }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logger.info("BillingRepository - Purchase canceled by user")
            }
            else -> {
                logger.info("BillingRepository - Purchase error: ${billingResult.debugMessage}")
            }
        }

        // The notice below depends only on whether the code is OK. Any other code, cancellation
        // included, gets the red restart notice.
        val status = billingResult.responseCode == BillingClient.BillingResponseCode.OK

        UiEventBus.emit(
            UiEvent(
                iconRes = if (status) R.drawable.ic_my_dns_heart_rounded else R.drawable.ic_my_dns_restart,
                iconTintRes = if (status) R.color.materialGreenDark else R.color.materialRed,
                title = "Premium",
                message = if (status) "Thank you, enjoy full benefits of My DNS!"
                else "Something went wrong, please try again later.",
            )
        )
    }

    suspend fun restoreLocalState() {
        // A read failure is treated like a missing entry, so startup never fails on storage
        // errors.
        val jsonStr = runCatching { dataStore.getString("billing_state_json", "") }.getOrNull() ?: ""
        if (jsonStr.isBlank()) {
            logger.info("BillingRepository - No local billing state found")
            return
        }
        try {
            adapter.fromJson(jsonStr)?.let { saved ->
                val stillPremium =
                    saved.expiryDateMillis?.let { it > System.currentTimeMillis() } ?: saved.isPremium
                _billingState.value = BillingState(
                    isPremium = stillPremium,
                    productId = saved.productId,
                    expiryDateMillis = saved.expiryDateMillis,
                    lastCheckedMillis = saved.lastCheckedMillis,
                )
                logger.info("BillingRepository - Loaded local billing state: premium=$stillPremium")
                // An expired or non-premium snapshot is dropped so it is not reloaded at the next
                // start.
                if (!stillPremium) {
                    clearPersistedState()
                }
            }
        } catch (e: Throwable) {
            logger.info("BillingRepository - Failed to parse stored billing state. Error: ${e.localizedMessage}")
            // Unparseable JSON is removed, so the same failure does not repeat on every start.
            clearPersistedState()
        }
    }

    suspend fun connectBillingClient() {
        logger.info("BillingRepository - Starting BillingClient connection…")
        // Suspends until setup finishes. A non-OK result ends this call with IllegalStateException
        // carrying the debug message, and the restore steps below are skipped.
        suspendCancellableCoroutine<Unit> { cont ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    val connected = result.responseCode == BillingClient.BillingResponseCode.OK
                    premiumFlow.value = connected
                    if (connected) {
                        cont.resume(Unit)
                    } else {
                        cont.resumeWithException(IllegalStateException(result.debugMessage))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Only the flag is reset. Callers that check premiumFlow will then reconnect
                    // on their next use.
                    premiumFlow.value = false
                }
            })
        }
        // The saved state loads first so billingState has a value quickly, and restorePurchases
        // then overwrites it with what Play reports. Since a successful setup has already set
        // premiumFlow to true, restorePurchases does not start a second connection here.
        restoreLocalState()
        restorePurchases()
    }

    /**
     * Returns the list reported by Play for in-app purchases only. It does not change billingState
     * or storage.
     */
    suspend fun restorePurchasesManually(): List<Purchase>? {
        logger.info("BillingRepository - Manual restore triggered")
        if (!premiumFlow.value) connectBillingClient()

        var restored: List<Purchase>? = null
        val found = ArrayList<Purchase>()
        suspendCancellableCoroutine<Unit> { cont ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            // The response code is not checked: the callback's list is returned as given.
            billingClient.queryPurchasesAsync(params) { _, list ->
                found.addAll(list)
                restored = found
                cont.resume(Unit)
            }
        }
        return restored
    }

    suspend fun restorePurchases() {
        if (!premiumFlow.value) connectBillingClient()

        logger.info("BillingRepository - Restoring purchases…")
        val purchases = mutableListOf<Purchase>()

        // query in-app
        val inApp = CompletableDeferred<List<Purchase>>()
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(inAppParams) { _, list -> inApp.complete(list) }

        // query subscriptions
        val subs = CompletableDeferred<List<Purchase>>()
        val subParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(subParams) { _, list -> subs.complete(list) }

        val inAppPurchases = inApp.await()
        // Subscriptions come first, so an active subscription wins over an in-app unlock when both
        // are PURCHASED.
        val allPurchases = subs.await() + inAppPurchases

        if (allPurchases.isEmpty()) {
            logger.info("BillingRepository - No active purchases found during restore")
            // No purchases at all means premium is withdrawn, both in memory and on disk.
            clearPersistedState()
            return
        }

        logger.info("BillingRepository - Found ${allPurchases.size} active purchases")
        processRestoredPurchases(allPurchases)
    }

    private fun createBillingState(purchase: Purchase): BillingState {
        val productId = purchase.products.firstOrNull().orEmpty()
        // Subscription status is guessed from the product id: "premium_yearly" contains "year", so
        // it counts as a subscription, while "pro_unlock" does not.
        val isSub = productId.contains("year", ignoreCase = true) || productId.contains("sub", ignoreCase = true)
        // Subscriptions get an estimated expiry of now plus 365 days, which is 31,536,000,000 ms.
        // One-time products get null, so restoreLocalState falls back to isPremium for them.
        val expiry = if (isSub) System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000 else null
        logger.info("Purchase processed: product=$productId, isSub=$isSub")
        return BillingState(
            isPremium = true,
            productId = productId,
            expiryDateMillis = expiry,
            lastCheckedMillis = System.currentTimeMillis()
        )
    }

    /**
     * isPurchase chooses which PurchaseUpdateEvent is emitted. It also decides whether
     * NotPurchased is emitted when nothing in the list is PURCHASED.
     */
    private suspend fun handlePurchases(purchases: List<Purchase>, isPurchase: Boolean) {
        val active =
            purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        if (active == null) {
            logger.info("handlePurchases: no PURCHASED items in list -> clearing premium state")
            _billingState.value = BillingState(isPremium = false)
            // Unlike clearPersistedState, a non-premium snapshot is written to disk instead of
            // removing the key.
            dataStore.putString("billing_state_json", adapter.toJson(_billingState.value))
            if (isPurchase) _purchaseEventFlow.tryEmit(PurchaseUpdateEvent.NotPurchased)
            return
        }

        val state = createBillingState(active)
        _billingState.value = state
        dataStore.putString("billing_state_json", adapter.toJson(state))

        // Runs after the state is saved, so premium is already granted while the acknowledgement
        // is in flight.
        acknowledgeIfNeeded(active)
        val event = if (isPurchase) PurchaseUpdateEvent.Restored
        else PurchaseUpdateEvent.Success(active.products.firstOrNull().orEmpty())
        _purchaseEventFlow.tryEmit(event)
    }

    /**
     * Same state handling as handlePurchases, but it emits no events, because a restore is not a
     * user purchase.
     */
    private suspend fun processRestoredPurchases(purchases: List<Purchase>) {
        val active =
            purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        if (active == null) {
            logger.info("handlePurchases: no PURCHASED items in list -> clearing premium state")
            _billingState.value = BillingState(isPremium = false)
            dataStore.putString("billing_state_json", adapter.toJson(_billingState.value))
            return
        }

        val state = createBillingState(active)
        _billingState.value = state
        dataStore.putString("billing_state_json", adapter.toJson(state))

        acknowledgeIfNeeded(active)
    }

    private suspend fun acknowledgeIfNeeded(purchase: Purchase) {
        // Only completed purchases that Play has not yet seen acknowledged are sent.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            logger.info("BillingRepository - Acknowledging purchase: ${purchase.products.firstOrNull()}")
            suspendCancellableCoroutine<Unit> { cont ->
                billingClient.acknowledgePurchase(params) { cont.resume(Unit) }
            }
            return
        }
        logger.info("BillingRepository - No acknowledgement needed (state=${purchase.purchaseState}, acknowledged=${purchase.isAcknowledged})")
    }

    /**
     * Queries two fixed products one after the other and returns the subscription details ahead of
     * the in-app ones. A missing product simply leaves its list empty.
     */
    suspend fun loadProductDetails(): List<ProductDetails> {
        if (!premiumFlow.value) connectBillingClient()

        val inappParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("pro_unlock")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )).build()
        val inapp = billingClient.queryProductDetails(inappParams)

        val subsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("premium_yearly")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )).build()
        val subs = billingClient.queryProductDetails(subsParams)

        val inappList = inapp.productDetailsList.orEmpty()
        val combined = subs.productDetailsList.orEmpty() + inappList
        logger.info("BillingRepository - Loaded ${combined.size} product details")
        return combined
    }

    /**
     * Does nothing if Play returns no details for productId. isSubscription has to match the
     * product's real type for the query to find it.
     */
    suspend fun launchBillingFlow(activity: Activity, productId: String, isSubscription: Boolean) {
        if (!premiumFlow.value) connectBillingClient()

        val productType = if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )).build()
        logger.info("BillingRepository - Querying product details for $productId")
        val result = billingClient.queryProductDetails(params)
        val product = result.productDetailsList?.firstOrNull()
        if (product == null) {
            logger.info("BillingRepository - No ProductDetails found for $productId")
            return
        }

        // Only subscription details carry offers, and the first offer is used. For in-app products
        // this is null, so no token is set.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .apply { if (offerToken != null) setOfferToken(offerToken) }
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        logger.info("BillingRepository - Launching billing flow for $productId (subscription=$isSubscription)")
        // Only starts the Play purchase screen. The outcome arrives later through
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Removes the stored key rather than writing a non-premium snapshot, so restoreLocalState then
     * finds nothing to load.
     */
    suspend fun clearPersistedState() {
        _billingState.value = BillingState(isPremium = false)
        dataStore.removeKeys("billing_state_json")
        logger.info("BillingRepository - Cleared persisted billing state")
    }
}
