package com.renvovia.eutenhodoisreais.ui.home

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import base.BaseActivity
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.PrefsDataStore

/**
 * Settings: the Bible version and the theme, stored through PrefsDataStore.
 */
class AjustesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = getString(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
        setupBase()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Set before the screen is read, so the preferences load from and save to PrefsManager.
            preferenceManager.preferenceDataStore = PrefsDataStore
            setPreferencesFromResource(R.xml.preferences_ajustes, rootKey)
        }
    }
}
