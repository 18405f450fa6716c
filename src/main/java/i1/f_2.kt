package i1

import androidx.datastore.preferences.core.MutablePreferences

/** Copia as preferências recebidas para um novo [MutablePreferences] e aplica [c] a ele. */
class f_2(
        private val c: suspend (MutablePreferences) -> Any?
): suspend (MutablePreferences) -> MutablePreferences {
    override suspend fun invoke(preferences: MutablePreferences): MutablePreferences {
        // A new map, so entries that c adds or removes leave the received preferences unchanged.
        val currentValues = preferences.toMutablePreferences()
        c(currentValues)
        // Returns the copy, ignoring what c returns.
        return currentValues
    }
}
