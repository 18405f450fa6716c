package com.renvovia.eutenhodoisreais.data

import androidx.preference.PreferenceDataStore

/**
 * Only bible_version and app_theme go through PrefsManager. Other keys read as defValue.
 */
object PrefsDataStore : PreferenceDataStore() {

    override fun getString(key: String?, defValue: String?): String? {
        return when (key) {
            "bible_version" -> PrefsManager.getBibleVersion()
            "app_theme" -> PrefsManager.getAppTheme()

            else -> defValue
        }
    }

    /**
     * Other keys are dropped. A null value falls back to nvi or system, and a theme change is
     * applied at once.
     */
    override fun putString(key: String?, value: String?) {
        when (key) {
            "bible_version" -> PrefsManager.setBibleVersion(value ?: "nvi")

            "app_theme" -> {

                var theme = value ?: "system"
                PrefsManager.setAppTheme(theme)
                ThemeManager.applyTheme(theme)

            }
        }
    }
}

// The Java-style accessors this file calls, over PrefsManager's properties.
private fun PrefsManager.getBibleVersion() = bibleVersion
private fun PrefsManager.setBibleVersion(version: String) { bibleVersion = version }
private fun PrefsManager.getAppTheme() = appTheme
private fun PrefsManager.setAppTheme(theme: String) { appTheme = theme }
