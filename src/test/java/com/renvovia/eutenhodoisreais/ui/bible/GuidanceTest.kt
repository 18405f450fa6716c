/*
 * Drives the guidance screens end to end under Robolectric. A topic row starts the verses screen,
 * and the test builds that screen from the started intent. A verse row then starts the reading
 * screen with BOOK and CHAPTER_NUMBER extras. A second test calls the verse callback directly with
 * an abbreviation that matches no loaded book, and expects a toast and no started activity. Both
 * tests wait on the view model's allBooks before acting on a verse.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import app.bible.UiCallbacks
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.GuidanceVerseRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuidanceTest {
    @Test
    fun aTopicOpensItsVersesAndAVerseItsChapter() {
        val topics = Robolectric.buildActivity(GuidanceTopicsActivity::class.java).setup().get()
        studyUntil { topics.binding.recyclerView.adapter != null }
        val topicRow = studyRow(topics.binding.recyclerView, 0)
        assertEquals("Medo", studyText(topicRow, R.id.text_view_month_name))
        topicRow.performClick()

        val intent = shadowOf(topics).nextStartedActivity
        val verses = Robolectric.buildActivity(GuidanceVersesActivity::class.java, intent).setup().get()
        assertEquals("Medo", verses.title.toString())
        // The verse is only clicked once allBooks is filled. The second test shows that a book
        // missing from that list ends in a toast instead of a started activity.
        studyUntil { studyContentList(verses).adapter != null && verses.bibleViewModel.allBooks.isNotEmpty() }
        val verseRow = studyRow(studyContentList(verses), 0)
        assertEquals("Salmos 23:4", studyText(verseRow, R.id.text_view_verse_reference))
        verseRow.performClick()

        val reading = shadowOf(verses).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, reading.component!!.className)
        // The reference "Salmos 23:4" must resolve to abbreviation "sl" and chapter 23.
        assertEquals("sl", reading.getParcelableExtra<Book>("BOOK")!!.abbrev)
        assertEquals(23, reading.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun anUnknownBookOpensNothing() {
        val verses = Robolectric.buildActivity(GuidanceVersesActivity::class.java).setup().get()
        studyUntil { verses.bibleViewModel.allBooks.isNotEmpty() }
        // UiCallbacks is invoked as a function with a verse ref whose abbreviation "zz" matches no
        // loaded book.
        UiCallbacks(verses, 0)(GuidanceVerseRef("Desconhecido", "zz", 1, 1))
        assertEquals("Livro não encontrado", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(verses).nextStartedActivity)
    }
}
