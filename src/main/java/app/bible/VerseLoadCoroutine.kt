package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine de carregamento de um versículo, sinalizando o carregamento em [BibleViewModel.status].
 */
internal suspend fun VerseLoadCoroutine(viewModel: BibleViewModel) {
    // The status turns true before any fetch starts, so observers see the load begin even if the
    // fetch takes a while.
    viewModel._status.value = true
    val verse = withContext(Dispatchers.Default) {
        FindVerseCoroutine(viewModel)()
    }
    // The verse is published before status returns to false, so a finished load always has its
    // data.
    viewModel._verses.value = verse
    viewModel._status.value = false
}
