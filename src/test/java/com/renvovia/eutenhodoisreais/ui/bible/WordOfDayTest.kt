/*
 * Tests the word of the day screen. loaded() waits until the view model's status turns false and
 * currentVerses is filled, then the tests tap the card. A found verse opens its chapter on the
 * reading screen. An empty verse list, or a version with no text, gives a message and starts
 * nothing.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.view.View
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WordOfDayTest {
    private fun loaded(): WordOfDayActivity {
        val activity = Robolectric.buildActivity(WordOfDayActivity::class.java).setup().get()
        studyUntil { activity.viewModel.status.value == false && activity.viewModel.currentVerses.isNotEmpty() }
        return activity
    }

    @Test
    fun theCardOpensTheVerseChapter() {
        val activity = loaded()
        val verse = activity.viewModel.verses.value!!
        assertTrue(activity.binding.verseText.text.startsWith("(NVI)"))
        // The reference is the upper-cased abbreviation, a space, then chapter:verse.
        assertEquals("${verse.abbrev.uppercase()} ${verse.chapter}:${verse.verse}", activity.binding.referenceText.text.toString())
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        activity.binding.card.performClick()

        val reading = shadowOf(activity).nextStartedActivity
        assertEquals(verse.abbrev, reading.getParcelableExtra<Book>("BOOK")!!.abbrev)
        assertEquals(verse.chapter, reading.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun aVerseWhoseBookIsNotFoundOpensNothing() {
        val activity = loaded()
        // Emptying currentVerses after load leaves the card's click with no book to open.
        activity.viewModel.currentVerses = emptyList()
        activity.binding.card.performClick()
        assertEquals("Não foi possível abrir o livro.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aVerseMissingFromTheVersionCannotBeLoaded() {
        // A version with no text behind it. The screen shows the load failure text and the card
        // click starts no activity.
        PrefsManager.bibleVersion = "sem_texto"
        val activity = loaded()
        assertEquals("Não foi possível carregar um versículo.", activity.binding.verseText.text.toString())
        activity.binding.card.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
