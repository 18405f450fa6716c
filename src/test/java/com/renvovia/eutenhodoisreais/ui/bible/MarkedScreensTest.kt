/*
 * Checks the marked-verse and marked-chapter list screens against marks seeded straight into
 * PrefsManager before each activity is built. Marks whose book or verse resolves to nothing are
 * left out, so a list made only of such marks shows the empty state. The verse list reloads on
 * resume, which the first test uses by pausing, adding a mark and resuming. Rows are laid out with
 * studyRow and clicked to check the reading screen's BOOK and CHAPTER_NUMBER extras.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.view.View
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.MarkedVerse
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkedScreensTest {
    @Test
    fun markedVersesAreListedNewestFirstAndOpenTheirChapter() {
        PrefsManager.markedVerses = listOf(MarkedVerse("gn", 1, 1, "yellow"))
        val controller = Robolectric.buildActivity(MarkedVersesActivity::class.java).setup()
        val activity = controller.get()
        studyUntil { activity.adapter.itemCount == 1 }

        // Marked on the reading screen meanwhile: listed when the screen is shown again.
        controller.pause()
        PrefsManager.markedVerses = PrefsManager.markedVerses + MarkedVerse("jo", 3, 16, "green")
        controller.resume()
        // Row 0 being João 3:16, the mark added last, is the newest-first check. The progress bar
        // must also be hidden once the reload ends.
        studyUntil { activity.adapter.itemCount == 2 }
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        val row = studyRow(activity.binding.recyclerView, 0)
        assertEquals("João 3:16", studyText(row, R.id.text_verse_reference))
        // The shown content keeps the "(NVI)" prefix as it stands in the loaded text.
        assertEquals("(NVI) Deus amou tanto o mundo que deu o seu único Filho. Quem nele crê tem vida eterna.",
            studyText(row, R.id.text_verse_content))
        row.performClick()

        val reading = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, reading.component!!.className)
        assertEquals("jo", reading.getParcelableExtra<Book>("BOOK")!!.abbrev)
        assertEquals(3, reading.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun marksWhoseVerseOrBookIsMissingLeaveTheEmptyState() {
        // Verse 99 of Genesis 1 and the book "zz" are both absent, so neither mark yields a row
        // and the list stays empty.
        PrefsManager.markedVerses = listOf(MarkedVerse("gn", 1, 99, "green"), MarkedVerse("zz", 1, 1, "orange"))
        val activity = Robolectric.buildActivity(MarkedVersesActivity::class.java).setup().get()
        studyUntil { activity.binding.emptyState.rootLayout.visibility == View.VISIBLE }
        assertEquals("Nenhum Versículo Marcado", activity.binding.emptyState.emptyTitle.text.toString())
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
    }

    @Test
    fun markedChaptersAreListedByBookName() {
        // Chapter keys have the form abbrev-chapter. "zz-3" names no book, so one row remains,
        // shown as book name and chapter number.
        PrefsManager.markedChapters = setOf("sl-23", "zz-3")
        val activity = Robolectric.buildActivity(MarkedChaptersActivity::class.java).setup().get()
        studyUntil { activity.binding.recyclerView.adapter != null }
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
        // Each chapter row is itself a TextView, not a layout holding one.
        assertEquals("Salmos 23", (studyRow(activity.binding.recyclerView, 0) as android.widget.TextView).text.toString())
    }

    @Test
    fun noMarkedChapterShowsTheEmptyState() {
        // Nothing is seeded here, so this expects no chapter marks at start.
        val activity = Robolectric.buildActivity(MarkedChaptersActivity::class.java).setup().get()
        studyUntil { activity.binding.headerBinding.rootLayout.visibility == View.VISIBLE }
        assertEquals("Nenhum Capítulo Marcado", activity.binding.headerBinding.emptyTitle.text.toString())
    }
}
