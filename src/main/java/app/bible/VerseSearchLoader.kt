/*
 * Runs a verse search. It flags searchingState, then off the main thread loads every verse of the
 * preferred version and keeps those whose text contains the query, ignoring case. It then
 * publishes the matches to mutableBooks. An empty query matches every verse.
 */
package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerseSearchLoader(
    private val viewModel: BookListViewModel,
    private val query: String
) {
    suspend fun load() {
        viewModel.searchingState.value = true
        try {
            val books = withContext(Dispatchers.Default) {
                val all = viewModel.repository.getBibleData(viewModel.prefs.bibleVersion)
                all.filter { it.text.contains(query, ignoreCase = true) }
            }
            viewModel.mutableBooks.value = books
        } finally {
            // The flag is cleared even on failure or cancellation; errors still propagate to the
            // caller.
            viewModel.searchingState.value = false
        }
    }
}
