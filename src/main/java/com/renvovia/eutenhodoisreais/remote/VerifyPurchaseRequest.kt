/*
 * Carries a product id, purchase token, player id and package name as one request.
 */
package com.renvovia.eutenhodoisreais.remote

data class VerifyPurchaseRequest(
    val productId: String,
    val purchaseToken: String,
    val playerId: String,
    val packageName: String
)
