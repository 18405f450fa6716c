// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx, com.android.billingclient.api):
// no purchase exists; each queried product is answered with its details.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = PurchasesResult(ok(), emptyList())

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(ok(), params.products.map { ProductDetails(it.productId, it.productType) })

/**
 * Answers OK without reaching Play, for any purchase.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = ok()
