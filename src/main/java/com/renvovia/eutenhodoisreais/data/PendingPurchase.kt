/*
 * Holds a purchase token together with its product id.
 */
package com.renvovia.eutenhodoisreais.data

data class PendingPurchase(
    val token: String,
    val productId: String
)
