/*
 * Rebuilds the marked-chapters list. On the IO dispatcher it reads the marked chapter ids from
 * prefs and the book catalogue from the books.json asset, and turns each id into a
 * MarkedChapterInfo with the book's full name. It then publishes the list newest-first through the
 * view model.
 */
package app.bible

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

class MarkedChaptersUpdater(private val viewModel: MarkedChaptersViewModel) {
    suspend fun update() {
        val chaptersInfo = withContext(Dispatchers.IO) {
            val markedIds = viewModel.prefs.markedChapters
            val allBooks: List<Book> = try {
                val stream = viewModel.getApplication<Application>().assets.open("books.json")
                val reader = InputStreamReader(stream)
                val bookListType = object : TypeToken<List<Book>>() {}.type
                reader.use { Gson().fromJson(it, bookListType) }
            } catch (e: Exception) {
                emptyList()
            }

            // Marked chapter ids have the form "<abbrev>-<chapter>"
            markedIds.mapNotNull { id ->
                val parts = id.split("-")
                // Ids with extra hyphens split into more than two parts and are skipped. For
                // example, "jo-3" gives abbrev jo and chapter 3, while a non-numeric chapter or an
                // unknown abbreviation also drops the id. Abbreviation matching here is
                // case-sensitive.
                if (parts.size == 2) {
                    val abbrev = parts[0]
                    val chapterNum = parts[1].toIntOrNull() ?: return@mapNotNull null
                    val bookName = allBooks.find { it.abbrev == abbrev }?.name ?: return@mapNotNull null
                    MarkedChapterInfo(bookName, chapterNum)
                } else null
            }
        }
        // Assigning value needs the main thread, so update must be called from a main-thread
        // coroutine. reversed puts the last stored id first.
        viewModel.mutableChapters.value = chaptersInfo.reversed()
    }
}
