/*
 * Replaces viewModel.allBooks with the repository's book details once the suspending call returns.
 */
package app.bible

class BookDetailsJob(
    private val viewModel: BookListViewModel
) {
    suspend fun load() {
        viewModel.allBooks = viewModel.repository.getBookDetails()
    }
}
