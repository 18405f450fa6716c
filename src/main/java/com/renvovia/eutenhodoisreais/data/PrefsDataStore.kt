/*
 * Maps two preference keys onto PrefsManager fields. Reads of any other key return the supplied
 * default, and writes to any other key do nothing.
 */
package com.renvovia.eutenhodoisreais.data

import androidx.preference.PreferenceDataStore

object PrefsDataStore : PreferenceDataStore() {

    override fun getString(key: String?, defValue: String?): String? {
        return when (key) {
            "bible_version" -> PrefsManager.bibleVersion
            "app_theme" -> PrefsManager.appTheme

            else -> defValue
        }
    }

    override fun putString(key: String?, value: String?) {
        // A null value stores the fallback "nvi" or "system" instead. The theme is passed to
        // ThemeManager.applyTheme right after it is saved.
        when (key) {
            "bible_version" -> PrefsManager.bibleVersion = value ?: "nvi"

            "app_theme" -> {

                var theme = value ?: "system"
                PrefsManager.appTheme = theme
                ThemeManager.applyTheme(theme)

            }
        }
    }
}
