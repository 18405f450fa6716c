/*
 * Turns a stored theme preference into an AppCompat night mode and applies it to the whole app.
 * Any value other than "light" or "dark" follows the system setting.
 */
package com.renvovia.eutenhodoisreais.data

import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    fun applyTheme(themePreference: String) {
        val nightMode = when (themePreference) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
