/*
 * Resolves a random reference from the view model's lastVerses to its full Verse in the Bible
 * version stored in PrefsManager.
 */
package app.bible

import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.data.VerseReference

class FindVerseCoroutine(val viewModel: BibleViewModel) {

    suspend operator fun invoke(): Verse? {
        // Picks one of the loaded references at random.
        val verseReference = viewModel.lastVerses.random() as VerseReference
        val bibleRepository = viewModel.repository
        val bibleVersion = PrefsManager.bibleVersion

        // Null when no verse in that version matches all three fields.
        return bibleRepository.getBibleData(bibleVersion).firstOrNull { verse ->
            verse.abbrev == verseReference.abbrev &&
                verse.chapter == verseReference.capitulo &&
                verse.verse == verseReference.versiculo
        }
    }
}
