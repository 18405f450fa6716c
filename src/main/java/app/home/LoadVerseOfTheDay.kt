/*
 * Picks one verse reference per calendar day and resolves it to the verse text. The reference is
 * cached in PrefsManager with today's date; on a new day, or with no cached reference, one is
 * drawn at random from a bundled asset and stored. It is then looked up in the Bible data for the
 * user's chosen version, and null is returned if no reference or matching verse exists.
 */
package app.home

import android.app.Application
import com.google.gson.Gson
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.data.VerseReference
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun HomeViewModel.loadVerseOfTheDay(): Verse? {
    val repository = bibleRepository
    // This date key uses the default locale, and a change of day makes the stored reference stale.
    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    val storedDate = PrefsManager.verseOfTheDayDate
    val refJson = PrefsManager.verseOfTheDayRefJson

    val verseRef: VerseReference? = if (today == storedDate && refJson != null) {
        Gson().fromJson(refJson, VerseReference::class.java)
    } else {
        // Carrega e seleciona aleatoriamente a referência do dia
        val allRefs = try {
            val input = getApplication<Application>().assets.open("verse_of_the_day.json")
            val loadRefsType = object : com.google.gson.reflect.TypeToken<List<VerseReference>>() {}.getType()
            val refs: List<VerseReference> = InputStreamReader(input).use { Gson().fromJson(it, loadRefsType) }
            refs
        } catch (e: Exception) {
            emptyList<VerseReference>()
        }

        if (allRefs.isNotEmpty()) {
            val randomRef = allRefs.random()
            PrefsManager.verseOfTheDayRefJson = Gson().toJson(randomRef)
            PrefsManager.verseOfTheDayDate = today
            randomRef
        } else {
            null
        }
    }

    if (verseRef == null) return null

    val currentVersion = PrefsManager.bibleVersion
    val fullBible = repository.getBibleData(currentVersion)
    val referenceBooks = repository.getBookDetails()

    val bibleVerse = fullBible.find {
        // All three fields must match, so a reference missing from the current version yields
        // null.
        it.abbrev == verseRef.abbrev && it.chapter == verseRef.capitulo && it.verse == verseRef.versiculo
    }
    val book = referenceBooks.find { it.abbrev == verseRef.abbrev }
    val bookName = book?.name ?: verseRef.abbrev.uppercase()

    if (bibleVerse != null) {
        return Verse(
            bibleVerse.abbrev,
            bibleVerse.chapter,
            bibleVerse.verse,
            bibleVerse.text
        )
    }
    return null
}
