/*
 * Singleton that connects to Google Play Billing, publishes the two subscription products and a
 * pro flag as LiveData, starts purchase flows and records completed purchases. initialize must run
 * before anything else, because it sets the lateinit context and client, registers this object as
 * the purchase listener and starts the connection. Once setup reports OK, product details and
 * existing subscriptions are queried on an IO coroutine. A new, unacknowledged purchase turns the
 * pro flag on, is saved as pending in PrefsManager, schedules SyncPurchaseWorker and is then
 * acknowledged with Google. Every LiveData update uses postValue because all of this work runs off
 * the main thread.
 */
package com.renvovia.eutenhodoisreais.data

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.renvovia.eutenhodoisreais.workers.SyncPurchaseWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BillingRepository : PurchasesUpdatedListener {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException. Its initialized
     * state is also what makes repeated initialize calls do nothing.
     */
    internal lateinit var appContext: Context
    private lateinit var billingClient: BillingClient

    private val _subscriptionProducts = MutableLiveData<List<ProductDetails>>()
    val subscriptionProducts: LiveData<List<ProductDetails>> = _subscriptionProducts

    /**
     * Starts as false, so observers see the non-pro state until checkProStatus posts a result.
     */
    private val _isPro = MutableLiveData(false)
    val isPro: LiveData<Boolean> = _isPro

    /**
     * This scope is not tied to any lifecycle, so its coroutines outlive the screens that
     * triggered them.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun initialize(context: Context) {
        // Only the first call does anything, so exactly one client and one connection are created.
        if (::appContext.isInitialized) return
        appContext = context.applicationContext
        billingClient = BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        connectToBilling()
    }

    private fun connectToBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() { /* A lógica de reconexão pode ser adicionada aqui */ }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Queries run only when the response code is OK. On any other code, the products
                // and the pro flag keep their previous values.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    println("Google Play Billing conectado.")
                    coroutineScope.launch {
                        queryAvailableSubscriptions()
                        // Both calls run one after the other in the same coroutine, so the
                        // products are posted before the pro status.
                        checkProStatus()
                    }
                }
            }
        })
    }

    private suspend fun checkProStatus() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val result = billingClient.queryPurchasesAsync(queryPurchasesParams)
        // A purchase counts only if it is both acknowledged and PURCHASED. A purchase that is
        // PURCHASED but not yet acknowledged gives false, and an empty list also gives false.
        val hasActiveSubscription = result.purchasesList.any { it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        _isPro.postValue(hasActiveSubscription)
    }

    private suspend fun queryAvailableSubscriptions() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("assinatura_mensal_pro").setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("assinatura_anual_pro").setProductType(BillingClient.ProductType.SUBS).build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val result = billingClient.queryProductDetails(queryProductDetailsParams)
        // A null list is posted as an empty list, so observers never receive null from this query.
        _subscriptionProducts.postValue(result.productDetailsList ?: emptyList())
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        // Only the first subscription offer is used. If a product has no offers, the method
        // returns without opening the flow. The outcome arrives later in onPurchasesUpdated.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled flows, errors and a null purchase list are ignored.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return

        coroutineScope.launch {
            for (purchase in purchases) {
                // PENDING purchases and already acknowledged ones are skipped, so a repeated
                // callback does not queue the same purchase twice.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        updateProStatus(true)
                        PrefsManager.isProVersion = "SIM"

                        // A copy of the list is extended and the whole list is assigned back. Only
                        // the first product id of each purchase is recorded.
                        val currentPending = PrefsManager.pendingPurchases.toMutableList()
                        currentPending.add(PendingPurchase(purchase.purchaseToken, purchase.products.first()))
                        PrefsManager.pendingPurchases = currentPending

                        // The work request is enqueued only after the pending list has been
                        // written.
                        val syncWorkRequest = OneTimeWorkRequest.Builder(SyncPurchaseWorker::class.java).build()
                        WorkManager.getInstance(appContext).enqueue(syncWorkRequest)
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        val ackPurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                        // A failed acknowledgement only skips the log line. The pro flag and the
                        // pending entry stay as they were.
                        if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            println("Compra confirmada com o Google com sucesso.")
                        }
                    }
                }
            }
        }
    }
    /**
     * postValue may be called from any thread, and observers receive the new value on the main
     * thread.
     */
    fun updateProStatus(isPro: Boolean) {
        _isPro.postValue(isPro)
    }
}
