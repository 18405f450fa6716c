/*
 * Asks the backend whether a store purchase is valid and mirrors the verdict into
 * PrefsManager.isProVersion and BillingRepository. A null player id or any thrown exception yields
 * false and leaves the stored status untouched.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context

import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.renvovia.eutenhodoisreais.remote.ApiService
import com.renvovia.eutenhodoisreais.remote.VerifyPurchaseRequest

class SubscriptionRepository(context: Context) {

    private val appContext = context.applicationContext

    private val apiService: ApiService = ApiClient.instance

    /**
     * Chama o backend para verificar se a compra é válida. Se sim, libera o acesso Pro.
     */
    suspend fun verifyPurchaseWithBackend(
        context: Context,
        productId: String,
        purchaseToken: String
    ): Boolean {
        // Catching here keeps request failures from escaping the suspend call.
        return try {
            val playerId = PrefsManager.playerId
            val packageName = appContext.packageName
            var result = false

            // Without a player id no request is sent, so result keeps its initial false.
            if (playerId != null) {
                val request = VerifyPurchaseRequest(
                    productId,
                    purchaseToken,
                    playerId,
                    packageName
                )

                val response = apiService.verifyPurchase(request)
                if (response.sucesso) {
                    PrefsManager.isProVersion = "SIM"
                    BillingRepository.updateProStatus(true)
                    result = true
                } else {
                    // A rejection also overwrites an earlier "SIM", so Pro access is revoked, not
                    // just left unset.
                    PrefsManager.isProVersion = "NAO"
                    BillingRepository.updateProStatus(false)
                    result = false
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
