/*
 * Joins the saved verse marks with their text and book by reading two bundled JSON assets on each
 * call. Each mark is matched by book abbrev, chapter and verse number against the parsed verses,
 * and by abbrev against the parsed books; marks lacking either match are dropped, keeping the
 * saved order.
 */
package app.bible

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.data.Verse
import java.io.InputStreamReader

internal class MarkedVersesWithTextLoader(val viewModel: MarkedVersesViewModel) {
    fun load(): List<MarkedVerseWithText> {
        val markedVerses = viewModel.prefs.markedVerses
        // With no marks, neither asset is opened.
        if (markedVerses.isEmpty()) {
            return emptyList()
        }

        val nviVerses: List<Verse> = try {
            val inputStream = viewModel.getApplication<Application>().assets.open("nvi.json")
            val reader = InputStreamReader(inputStream)
            val type = object : TypeToken<List<Map<String, Any>>>() {}.type
            val rawVerses: List<Map<String, Any>> = reader.use { Gson().fromJson(it, type) }
            // O Gson lê os números do JSON como Double
            rawVerses.map {
                Verse(
                    it["abbrev"] as String,
                    (it["chapter"] as Double).toInt(),
                    (it["verse"] as Double).toInt(),
                    it["text"] as String
                )
            }
        } catch (e: Exception) {
            // Any read, parse or cast failure, such as a missing key, yields an empty list, which
            // makes every mark drop out below.
            emptyList()
        }

        val books: List<Book> = try {
            val inputStream = viewModel.getApplication<Application>().assets.open("books.json")
            val reader = InputStreamReader(inputStream)
            val type = object : TypeToken<List<Book>>() {}.type
            reader.use { Gson().fromJson(it, type) }
        } catch (e: Exception) {
            emptyList()
        }

        // Each mark scans the full verse list, so cost grows with marks times verses.
        return markedVerses.mapNotNull { markedVerse ->
            val verse = nviVerses.find {
                it.abbrev == markedVerse.bookAbbrev && it.chapter == markedVerse.chapter && it.verse == markedVerse.verse
            }
            val book = books.find { it.abbrev == markedVerse.bookAbbrev }

            if (verse != null && book != null) {
                MarkedVerseWithText(markedVerse, verse.text, book)
            } else {
                null
            }
        }
    }
}
