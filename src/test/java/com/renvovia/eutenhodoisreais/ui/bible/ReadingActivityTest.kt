/*
 * Exercises the chapter reading screen for Genesis, with marks and version reset before each test
 * so PrefsManager state from earlier tests cannot leak in. open() starts the activity with BOOK
 * and CHAPTER_NUMBER and waits until loading ends and verse views exist. verse(n) maps a 1-based
 * verse number to child n-1 of the verses container. Selection starts with a long click and grows
 * with plain clicks. action() passes a menu id to the action mode callback as a tap would, then
 * idles the looper. The tests cover the navigation bounds, the read mark, highlighting, copy and
 * share.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.MarkedVerse
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadingActivityTest {
    /**
     * The third argument acts as the chapter count: nextAndPreviousStopAtTheEnds expects
     * navigation to stop at chapter 2.
     */
    private val genesis = Book("Gênesis", "gn", 2)

    @Before
    fun clearMarks() {
        PrefsManager.markedVerses = emptyList()
        PrefsManager.markedChapters = emptySet()
        PrefsManager.bibleVersion = "nvi"
    }

    private fun open(chapter: Int): ReadingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingActivity::class.java)
            .putExtra("BOOK", genesis).putExtra("CHAPTER_NUMBER", chapter)
        val activity = Robolectric.buildActivity(ReadingActivity::class.java, intent).setup().get()
        // Waits on both the loading flag and the verse views, so callers can index verses right
        // away.
        bibleWait { activity.viewModel.loadingState.value == false && activity.binding.versesContainer.childCount > 0 }
        return activity
    }

    private fun ReadingActivity.verse(n: Int) = binding.versesContainer.getChildAt(n - 1) as TextView

    /**
     * actionMode!! makes a call with no active selection fail at once. The idle afterwards lets
     * posted work, such as ending the action mode, run before the test checks.
     */
    private fun ReadingActivity.action(id: Int) =
        actionModeCallback.onActionItemClicked(actionMode!!, RoboMenuItem(id)).also { shadowOf(mainLooper).idle() }

    @Test
    fun opensChapterAndShowsItsVerses() {
        val activity = open(1)
        assertEquals("GÊNESIS", activity.binding.textBookTitle.text.toString())
        assertEquals(4, activity.binding.versesContainer.childCount)
        assertEquals("1 (NVI) Antes de tudo existir, Deus fez o céu e a terra.", activity.verse(1).text.toString())
        // textSize is in pixels, so an 18sp size is expected as 18 times scaledDensity.
        assertEquals(18f * activity.resources.displayMetrics.scaledDensity, activity.verse(1).textSize)
        // Opening a chapter records it as the last one read.
        assertEquals("gn", PrefsManager.lastReadBookAbbrev)
        assertEquals(1, PrefsManager.lastReadChapter)
    }

    @Test
    fun nextAndPreviousStopAtTheEnds() {
        val activity = open(1)
        activity.binding.buttonPrevious.performClick()
        // Previous on chapter 1 changes nothing, so no reload is awaited.
        assertEquals(1, activity.chapter)
        activity.binding.buttonNext.performClick()
        bibleWait { activity.binding.versesContainer.childCount == 3 }
        assertEquals(2, activity.chapter)
        assertEquals(2, PrefsManager.lastReadChapter)
        activity.binding.buttonNext.performClick()
        // Next on chapter 2, the last, leaves the chapter unchanged.
        assertEquals(2, activity.chapter)
    }

    @Test
    fun markAsReadToggles() {
        val activity = open(1)
        activity.binding.buttonMarkRead.performClick()
        assertEquals("MARCADO COMO LIDO", activity.binding.buttonMarkRead.text.toString())
        // The mark is stored as "gn-1", and a freshly opened activity for the same chapter shows
        // the marked label.
        assertEquals(setOf("gn-1"), PrefsManager.markedChapters)
        assertEquals("MARCADO COMO LIDO", open(1).binding.buttonMarkRead.text.toString())
        activity.binding.buttonMarkRead.performClick()
        assertEquals("MARCAR COMO LIDO", activity.binding.buttonMarkRead.text.toString())
        assertTrue(PrefsManager.markedChapters.isEmpty())
    }

    @Test
    fun highlightReplacesAnEarlierColour() {
        val activity = open(1)
        activity.verse(1).performLongClick()
        // A long click on an unmarked verse starts the action mode, titled with the selection
        // count.
        assertEquals("1 selecionado(s)", activity.actionMode!!.title)
        activity.action(R.id.action_highlight_yellow)
        // Choosing a colour stores the mark and ends the action mode.
        assertNull(activity.actionMode)
        assertEquals(listOf(MarkedVerse("gn", 1, 1, "yellow")), PrefsManager.markedVerses)

        activity.verse(2).performLongClick()
        activity.verse(1).performClick()
        assertEquals("2 selecionado(s)", activity.actionMode!!.title)
        activity.action(R.id.action_highlight_orange)
        // Verse 1 already had yellow. Highlighting it again replaces the colour instead of adding
        // a second entry, so each verse has one mark.
        assertEquals(setOf(MarkedVerse("gn", 1, 1, "orange"), MarkedVerse("gn", 1, 2, "orange")), PrefsManager.markedVerses.toSet())
        val orange = ContextCompat.getColor(activity, R.color.highlight_orange)
        // The verse background is a ColorDrawable of the stored highlight colour.
        assertEquals(orange, (activity.verse(1).background as ColorDrawable).color)

        // A long click on an already marked verse removes its mark with a toast instead of
        // starting a selection.
        activity.verse(1).performLongClick()
        assertEquals("Marcação removida", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(MarkedVerse("gn", 1, 2, "orange")), PrefsManager.markedVerses)
        assertNull(activity.actionMode)
    }

    @Test
    fun copyAndShareCarryTheSelectedVerses() {
        val activity = open(1)
        // The text is the book name and chapter on the first line, then one numbered line per
        // verse in verse order, whatever the order of selection. Here copy selects 3 before 1 and
        // share selects 1 before 3, yet both expect the same text.
        val expected = "Gênesis 1\n1 (NVI) Antes de tudo existir, Deus fez o céu e a terra.\n" +
            "3 (NVI) Deus falou que houvesse luz, e a luz apareceu!"
        activity.verse(3).performLongClick()
        activity.verse(1).performClick()
        activity.action(R.id.action_copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copiado para a área de transferência", ShadowToast.getTextOfLatestToast())
        // Copying also ends the selection.
        assertFalse(activity.viewModel.selectionActiveState.value!!)

        activity.verse(1).performLongClick()
        activity.verse(3).performClick()
        activity.action(R.id.action_share)
        // Share goes through a chooser wrapping the send intent, whose EXTRA_TEXT carries the same
        // text as the copy.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
