/*
 * Loads one chapter's verses on the IO dispatcher and publishes them to ReadingViewModel, with
 * loadingState raised for the duration.
 */
package app.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterLoadJob(
    private val viewModel: ReadingViewModel,
    private val bookAbbrev: String,
    private val chapterNumber: Int
) {
    suspend fun load() {
        viewModel.loadingState.value = true
        try {
            // Carrega a lista pesada em segundo plano (I/O)
            val result = withContext(Dispatchers.IO) {
                ChapterTextLoader(viewModel, bookAbbrev, chapterNumber).load()
            }
            // Atualiza a lista na UI
            viewModel.chapterContentState.value = result
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a missing asset, shows an empty chapter; finally then clears
            // loadingState after success, failure and cancellation alike.
            viewModel.chapterContentState.value = emptyList()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
