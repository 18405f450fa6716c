/*
 * Fills the view model's lastVerses from WordOfDayLoader on the IO dispatcher, then sets
 * currentVerses from the repository's book details, and launches a viewModelScope job only when
 * lastVerses is non-empty.
 */
package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class LoadBooksCoroutine(val viewModel: BibleViewModel) {
    suspend operator fun invoke() {
        viewModel.lastVerses = withContext(Dispatchers.IO) { WordOfDayLoader(viewModel).load() }

        viewModel.currentVerses = viewModel.repository.getBookDetails()
        if (viewModel.lastVerses.isNotEmpty()) {
            viewModel.viewModelScope.launch { VerseLoadCoroutine(viewModel) }
        }
    }
}
