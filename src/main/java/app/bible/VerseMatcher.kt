package app.bible

import com.renvovia.eutenhodoisreais.data.MarkedVerse
import com.renvovia.eutenhodoisreais.data.Verse

/**
 * Correspondência mínima (book+chapter+verse).
 */
fun MarkedVerse.matches(verse: Verse): Boolean =
    bookAbbrev == verse.abbrev && chapter == verse.chapter && this.verse == verse.verse
