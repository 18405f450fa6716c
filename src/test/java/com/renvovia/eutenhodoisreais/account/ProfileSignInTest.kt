package com.renvovia.eutenhodoisreais.account

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.util.Base64
import android.view.View
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.remote.ApiClient
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileSignInTest {

    private fun openAndLogin(): Pair<ProfileActivity, Intent> {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Visitante", activity.binding.profileName.text.toString())
        assertEquals(View.GONE, activity.binding.logoutButton.visibility)
        activity.binding.loginButtonOriginal.performClick()
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        assertTrue(!activity.binding.loginButtonOriginal.isEnabled && !activity.binding.logoutButton.isEnabled)
        return activity to shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun signInResultShowsUserThenLogoutReturnsToVisitor() {
        val server = BackendServer(0).apply { start() }
        System.setProperty(ApiClient.BASE_URL_SETTING, server.baseUrl())
        PrefsManager.playerId = "player-14"
        val (activity, signInIntent) = openAndLogin()
        val claims = """{"sub":"g-14","name":"Ana Lima","email":"ana@example.com"}"""
        val token = "h." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        val account = GoogleSignInAccount.zaa("g-14", token, "ana@example.com", "Ana Lima", null, null, null, 0L, "g-14", HashSet())
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        shadowOf(getMainLooper()).idle()

        assertEquals("Login bem-sucedido!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("g-14", "Ana Lima", "ana@example.com", "google", null),
            listOf(PrefsManager.uid, PrefsManager.name, PrefsManager.email, PrefsManager.account, PrefsManager.photoUrl))
        assertEquals("Ana Lima", activity.binding.profileName.text.toString())
        assertEquals("ana@example.com", activity.binding.profileEmail.text.toString())
        assertEquals(View.VISIBLE, activity.binding.logoutButton.visibility)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        var synced = server.user("g-14")
        for (i in 0 until 250) { if (synced != null) break; Thread.sleep(20); synced = server.user("g-14") }
        assertEquals("ana@example.com", synced!!.get("email").asString)

        activity.binding.logoutButton.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("Visitante", activity.binding.profileName.text.toString())
        assertEquals(View.VISIBLE, activity.binding.loginButtonOriginal.visibility)
        assertEquals(View.GONE, activity.binding.logoutButton.visibility)
        assertNull(PrefsManager.uid)
        assertNull(activity.viewModel.auth.currentUser)
        server.stop()
    }

    @Test
    fun resultWithoutAccountShowsFailure() {
        val (activity, signInIntent) = openAndLogin()
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, Intent())
        shadowOf(getMainLooper()).idle()
        assertEquals("Falha no login com Google.", ShadowToast.getTextOfLatestToast())
        assertEquals("Visitante", activity.binding.profileName.text.toString())
        assertTrue(activity.binding.loginButtonOriginal.isEnabled)
        assertNull(PrefsManager.uid)
    }

    @Test
    fun cancelledPickerRestoresTheButtons() {
        val (activity, signInIntent) = openAndLogin()
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_CANCELED, null)
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertTrue(activity.binding.loginButtonOriginal.isEnabled)
    }
}
