/*
 * One callback type serves two roles on the book list screen, chosen by kind: kind 0 opens the
 * chapter list for a tapped Book, and any other kind turns loaded BookData into Book rows for the
 * adapter.
 */
package app.bible

import android.content.Intent
import com.google.gson.Gson
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.BookData
import com.renvovia.eutenhodoisreais.ui.bible.BookListActivity
import com.renvovia.eutenhodoisreais.ui.bible.ChapterListActivity

class BookListCallback(
    private val kind: Int,
    private val activity: BookListActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val book = value as Book
                Intent(activity, ChapterListActivity::class.java).apply {
                    // The Book is passed as JSON text under the BOOK_JSON key.
                    putExtra("BOOK_JSON", Gson().toJson(book))
                }.also(activity::startActivity)
            }
            else -> {
                // Unchecked cast: a value of another type fails here or while mapping.
                val response = value as List<BookData>
                activity.bookListAdapter.submitList(response.map { Book(it.name, it.abbrev, it.caps) })
            }
        }
    }
}
