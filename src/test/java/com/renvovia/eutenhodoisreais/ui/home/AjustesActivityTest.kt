/*
 * Tests the settings screen by picking entries from two list preferences through their dialogs.
 * choose() opens a preference's list dialog, taps an entry, then runs main looper tasks one at a
 * time until the value is stored. The test checks that the bible version and the theme land in
 * PrefsManager, and that the dark theme sets the default night mode. tearDown puts the night mode
 * back to follow-system for later tests.
 */
package com.renvovia.eutenhodoisreais.ui.home

import android.os.Looper.getMainLooper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AjustesActivityTest {

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    // Opens the preference's list dialog and taps the entry at index.
    private fun choose(activity: AjustesActivity, key: String, index: Int): ListPreference {
        // The settings fragment is taken to be the first fragment in the activity's manager.
        val fragment = activity.supportFragmentManager.fragments[0] as PreferenceFragmentCompat
        val preference = fragment.findPreference<ListPreference>(key)!!
        shadowOf(getMainLooper()).idle()
        preference.performClick()
        shadowOf(getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        // Only until the choice is stored: a theme change then posts the activity's recreation.
        val chosen = preference.entryValues[index]
        // At most 20 tasks are run. If the value still differs after that, the caller's asserts
        // fail.
        repeat(20) { if (preference.value != chosen) shadowOf(getMainLooper()).runOneTask() }
        return preference
    }

    @Test
    fun choosingVersionAndThemeStoresThemAndAppliesNightMode() {
        val activity = Robolectric.buildActivity(AjustesActivity::class.java).setup().get()
        // Entry 1 of bible_version stores "acf" and shows "ACF" as its summary.
        assertEquals("ACF", choose(activity, "bible_version", 1).summary)
        assertEquals("acf", PrefsManager.bibleVersion)

        choose(activity, "app_theme", 1)
        assertEquals("dark", PrefsManager.appTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
