package com.renvovia.eutenhodoisreais.account

import android.os.Looper.getMainLooper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.renvovia.eutenhodoisreais.data.BillingRepository
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 400) { shadowOf(getMainLooper()).idle(); if (check()) return; Thread.sleep(20) }
        assertTrue("timed out", check())
    }

    @Test
    fun unpaidStartQueriesBothSubscriptions() {
        RuntimeEnvironment.getApplication()
        waitFor { BillingRepository.subscriptionProducts.value != null }
        assertEquals(listOf("assinatura_mensal_pro", "assinatura_anual_pro"),
            BillingRepository.subscriptionProducts.value!!.map { it.productId })
        assertFalse(BillingRepository.isPro.value!!)
    }

    @Test
    fun deliveredPurchaseIsRevokedByTheWorker() {
        val server = BackendServer(0).apply { start() }
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl())
        PrefsManager.playerId = "player-18"
        // The object keeps the first test's Application; WorkManager must start from this test's one,
        // whose process name Robolectric leaves null (WorkManager would take it for a secondary process).
        val app = RuntimeEnvironment.getApplication().apply { applicationInfo.processName = packageName }
        BillingRepository.appContext = app
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val purchase = Purchase("""{"productId":"assinatura_mensal_pro","purchaseToken":"tok-18","purchaseState":0,"acknowledged":false}""", "")
        BillingRepository.onPurchasesUpdated(ok, mutableListOf(purchase))

        waitFor { server.verifications().isNotEmpty() && PrefsManager.pendingPurchases.isEmpty() }
        assertEquals("tok-18", server.verifications().single().get("purchaseToken").asString)
        assertEquals("NAO", PrefsManager.isProVersion)
        waitFor { BillingRepository.isPro.value == false }
        server.stop()
    }
}
