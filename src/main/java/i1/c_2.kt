package i1

import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicBoolean

/** Executa [c] e marca o sinalizador das preferências que ele devolve. */
class c_2(
    private val c: suspend (MutablePreferences) -> Any?
): suspend (MutablePreferences) -> MutablePreferences {
    override suspend fun invoke(preferences: MutablePreferences): MutablePreferences {
        // Throws ClassCastException unless c returns MutablePreferences whose b.b is an
        // AtomicBoolean.
        val currentValues = c(preferences) as MutablePreferences
        // Ativa o sinalizador das preferências resultantes
        (currentValues.b.b as AtomicBoolean).set(true)
        return currentValues
    }
}
