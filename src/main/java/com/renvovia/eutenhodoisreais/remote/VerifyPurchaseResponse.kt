/*
 * Carries a sucesso flag and a message that may be null.
 */
package com.renvovia.eutenhodoisreais.remote

data class VerifyPurchaseResponse(
    val sucesso: Boolean,
    val message: String?
)
