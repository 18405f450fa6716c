package com.renvovia.eutenhodoisreais.account

import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.SubscriptionRepository
import com.renvovia.eutenhodoisreais.data.UserRepository
import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UserSyncTest {
    private val server = BackendServer(0)
    private val context = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server.start()
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl())
        PrefsManager.playerId = "player-17"
        PrefsManager.name = "Ana"
        PrefsManager.phone = "5599"
    }

    @After fun stop() = server.stop()

    @Test
    fun syncStoresTheAnsweredFlags() = runBlocking {
        UserRepository(context).syncUserWithBackend()
        val stored = server.user("player-17")
        assertEquals(listOf("Ana", "5599"), listOf(stored.get("nome").asString, stored.get("celular").asString))
        assertSame(stored, server.user(PrefsManager.uuid!!))
        assertEquals("SIM", PrefsManager.showAdmobBanner)
        assertEquals("NAO", PrefsManager.isProVersion)

        stored.addProperty("exibirBannerGoogle", "NAO")
        stored.addProperty("final_versao_pro", "2030-01-01")
        UserRepository(context).syncUserWithBackend()
        assertEquals("NAO", PrefsManager.showAdmobBanner)
        assertEquals("SIM", PrefsManager.showAdmobInterstitial)
        assertEquals("SIM", PrefsManager.isProVersion)
    }

    @Test
    fun noPlayerIdSendsNothing() = runBlocking {
        PrefsManager.playerId = null
        UserRepository(context).syncUserWithBackend()
        assertEquals(0, server.requestCount())
    }

    @Test
    fun falseSucessoChangesNothing() = runBlocking {
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        refusing.createContext("/") { ex ->
            val body = """{"sucesso":false,"message":"recusado","users":{"exibirBannerGoogle":"NAO","final_versao_pro":"x"}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        refusing.start()
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:${refusing.address.port}/")
        PrefsManager.showAdmobBanner = "SIM"
        UserRepository(context).syncUserWithBackend()
        refusing.stop(0)
        assertEquals("SIM", PrefsManager.showAdmobBanner)
        assertEquals("NAO", PrefsManager.isProVersion)
    }

    @Test
    fun verificationIsAnsweredUnpaid() = runBlocking {
        PrefsManager.isProVersion = "SIM"
        assertFalse(SubscriptionRepository(context).verifyPurchaseWithBackend(context, "assinatura_anual_pro", "tok-17"))
        assertEquals("NAO", PrefsManager.isProVersion)
        assertEquals("tok-17", server.verifications().single().get("purchaseToken").asString)
    }
}
