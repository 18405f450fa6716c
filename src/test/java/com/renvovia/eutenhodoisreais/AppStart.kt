package com.renvovia.eutenhodoisreais

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.renvovia.eutenhodoisreais.ui.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example (not part of the test suite): does the host's part as Android would, with the
 * backend stand-in running on this machine, and prints what the home screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dtest.redirect=false -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val backend = BackendServer(0).apply { start() }
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        try {
            // Robolectric creates the manifest's Application (App) first, then the launcher activity.
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val binding = home.binding
            val deadline = System.currentTimeMillis() + 10_000
            while (binding.subtitleView.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            println("== ${home.title}")
            println("Versículo do dia: ${binding.subtitleView.text}")
            println("                  ${binding.titleView.text}")
            for (card in listOf(binding.includeA, binding.includeB, binding.includeC, binding.includeD, binding.includeE)) {
                println("[${card.title.text}] ${card.subtitle.text}")
            }
            val adCard = binding.navHeader.root.visibility == View.VISIBLE
            println("Cartão de anúncio premiado: ${if (adCard) "visível" else "oculto"}")
        } finally {
            backend.stop()
        }
    }
}
