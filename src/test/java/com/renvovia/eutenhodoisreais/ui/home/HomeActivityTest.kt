/*
 * Tests the home screen. It covers startup through App with the verse of the day, and navigation
 * to the hymnal hub and to the profile. It checks the rewarded ad card and menu item during and
 * after the ad-free period, and the radio menu item. waitFor sleeps and moves the main looper
 * clock 20 ms per round for up to five seconds. The radio test serves a local RadioStreamServer
 * whose URL reaches RadioPlayerService through a system property. tearDown releases the shared
 * player so none carries over into the next test.
 */
package com.renvovia.eutenhodoisreais.ui.home

import android.os.Looper.getMainLooper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import app.home.HomeViewModel
import app.home.loadVerseOfTheDay
import com.renvovia.eutenhodoisreais.App
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.RadioPlayerService
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnListActivity
import com.renvovia.eutenhodoisreais.ui.profile.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowChoreographer
import radio.RadioStreamServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // idleFor advances the looper clock, unlike idle(), so tasks posted with a delay also
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()

    /**
     * Idles first so any pending menu update runs before the item is read.
     */
    private fun adItemVisible(activity: HomeActivity): Boolean {
        shadowOf(getMainLooper()).idle()
        return activity.binding.toolbar.menu.findItem(R.id.action_rewarded_ad).isVisible
    }

    @After
    fun tearDown() {
        RadioPlayerService.releasePlayer()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun startsThroughAppAndShowsVerseAndOpensScreens() {
        val activity = home().get()
        assertTrue(activity.application is App)
        waitFor { activity.binding.titleView.text.isNotEmpty() }
        // The title is the upper-case abbreviation, a space and chapter:verse, matching the regex
        // in the assert.
        assertTrue(activity.binding.titleView.text.matches(Regex("[A-Z0-9]+ \\d+:\\d+")))
        assertTrue(activity.binding.subtitleView.text.isNotEmpty())

        activity.binding.cardHinarios.root.performClick()
        assertEquals(HinariosActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The hub lists card_item cards; the title sits three levels inside its card.
        val hub = Robolectric.buildActivity(HinariosActivity::class.java).setup().get()
        val titles = ArrayList<View>()
        hub.window.decorView.findViewsWithText(titles, "Harpa Cristã", View.FIND_VIEWS_WITH_TEXT)
        (titles[0].parent.parent.parent as View).performClick()
        val hymns = shadowOf(hub).nextStartedActivity
        assertEquals(HymnListActivity::class.java.name, hymns.component!!.className)
        // The card passes its hymnal id as FENROVIO_ID.
        assertEquals("harpa", hymns.getStringExtra("FENROVIO_ID"))

        // The drawer handler is called directly with a fake menu item for the profile entry.
        activity.onNavigationItemSelected(RoboMenuItem(R.id.nav_profile))
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun verseStaysTheSameWithinTheDay() {
        // A fresh view model loads the verse on its own. Each later loadVerseOfTheDay call must
        // return that same verse, and the stored date must be today's, formatted yyyy-MM-dd in the
        // default locale.
        val viewModel = HomeViewModel(RuntimeEnvironment.getApplication())
        waitFor { viewModel.verseOfTheDay.value != null }
        val first = viewModel.verseOfTheDay.value
        // runBlocking is needed because loadVerseOfTheDay is a suspend extension on the view
        // model.
        repeat(5) { assertEquals(first, runBlocking { viewModel.loadVerseOfTheDay() }) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), PrefsManager.verseOfTheDayDate)
    }

    @Test
    fun adCardAndItemHiddenDuringAdFreePeriodAndShownAfterIt() {
        // A timestamp one minute ahead puts the app inside the ad-free period.
        PrefsManager.adFreeUntilTimestamp = System.currentTimeMillis() + 60_000
        val controller = home()
        val activity = controller.get()
        assertEquals(View.GONE, activity.binding.cardRewardedAd.root.visibility)
        assertFalse(adItemVisible(activity))

        // One millisecond in the past ends the period. Pause and resume make the activity check
        // again.
        PrefsManager.adFreeUntilTimestamp = System.currentTimeMillis() - 1
        controller.pause().resume()
        assertEquals(View.VISIBLE, activity.binding.cardRewardedAd.root.visibility)
        assertTrue(adItemVisible(activity))
    }

    @Test
    fun earningARewardHidesCardAndItem() {
        val activity = home().get()
        shadowOf(getMainLooper()).idle()
        assertTrue(adItemVisible(activity))
        // Tapping the watch button grants the reward with no further steps: the ad-free timestamp
        // lies in the future right after.
        activity.binding.cardRewardedAd.btnWatchRewardedAd.performClick()
        assertTrue(PrefsManager.adFreeUntilTimestamp > System.currentTimeMillis())
        assertEquals(View.GONE, activity.binding.cardRewardedAd.root.visibility)
        assertFalse(adItemVisible(activity))
    }

    @Test
    fun radioItemPlaysTheStreamAndPausesIt() {
        // The server is started locally, and its streamUrl reaches RadioPlayerService through the
        // STREAM_URL_SETTING property.
        val stream = RadioStreamServer(0).apply { start() }
        System.setProperty(RadioPlayerService.STREAM_URL_SETTING, stream.streamUrl())
        try {
            val activity = home().get()
            shadowOf(getMainLooper()).idle()
            val radio = activity.findViewById<View>(R.id.action_radio)!!
            val player = RadioPlayerService.getPlayer(activity)
            // The listener only ever sets played to true, so a later pause cannot hide that
            // playback began.
            var played = false
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
            })
            radio.performClick()
            waitFor { played }
            // The second tap pauses: playWhenReady and isPlaying turn false, and the item's scale
            // returns to 1.
            radio.performClick()
            shadowOf(getMainLooper()).idle()
            assertFalse(player.playWhenReady)
            assertFalse(player.isPlaying)
            assertEquals(1f, radio.scaleX)
            // A third tap plays again. The release after it must then report not playing through
            // isPlayingLiveData.
            radio.performClick()
            waitFor { RadioPlayerService.isPlayingLiveData.value == true }
            RadioPlayerService.releasePlayer()
            shadowOf(getMainLooper()).idle()
            assertEquals(false, RadioPlayerService.isPlayingLiveData.value)
        } finally {
            // Clearing the property and stopping the server even on failure keeps the local URL
            // from reaching later tests.
            System.clearProperty(RadioPlayerService.STREAM_URL_SETTING)
            stream.stop()
        }
    }

    @Test
    fun radioItemPulsesWhilePlaying() {
        val activity = home().get()
        shadowOf(getMainLooper()).idle()
        val radio = activity.findViewById<View>(R.id.action_radio)!!
        // Frames then follow the clock, so the pulse can be seen mid-way.
        ShadowChoreographer.setPaused(true)
        // Cast to MutableLiveData so the test can set the playing state without real playback.
        val playing = RadioPlayerService.isPlayingLiveData as MutableLiveData<Boolean>
        playing.value = true
        // Twenty steps of 16 ms move the clock 320 ms into the pulse, where the scale is above 1.
        repeat(20) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertTrue(radio.scaleX > 1f)
        playing.value = false
        // Setting false restores the scale to 1 at once, with no idling in between.
        assertEquals(1f, radio.scaleX)
    }
}
