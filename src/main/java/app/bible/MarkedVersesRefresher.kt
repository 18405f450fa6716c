/*
 * Loads marked verses with their text on the IO dispatcher and publishes them in reverse order,
 * raising the loading flag meanwhile; the finally clears it even if loading throws.
 */
package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MarkedVersesRefresher(val viewModel: MarkedVersesViewModel) {
    suspend fun refresh() {
        viewModel.mutableLoading.value = true
        try {
            val markedVersesWithText =
                withContext(Dispatchers.IO) { MarkedVersesWithTextLoader(viewModel).load() }
            viewModel.mutableMarkedVerses.value = markedVersesWithText.reversed()
        } finally {
            viewModel.mutableLoading.value = false
        }
    }
}
