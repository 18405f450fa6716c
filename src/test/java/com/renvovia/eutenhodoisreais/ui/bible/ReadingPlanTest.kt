/*
 * Tests the reading plan screens. The menu leads to months, a month to its days, and a day to the
 * reading screen at the first book and chapter of its reference. days() opens one month's day list
 * directly by the MONTH_NAME extra, and readings() reads the items the adapter's differ holds. A
 * day counts as completed when a marked chapter falls inside its reference range. A reference with
 * verse bounds never completes.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.content.Intent
import app.bible.DailyReading
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingPlanTest {
    private fun days(month: String): ReadingPlanDaysActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingPlanDaysActivity::class.java)
            .putExtra("MONTH_NAME", month)
        return Robolectric.buildActivity(ReadingPlanDaysActivity::class.java, intent).setup().get()
    }

    /**
     * The differ's list is cast to DailyReading items. The tests read it only after waiting on
     * itemCount, so the submitted list has been applied.
     */
    @Suppress("UNCHECKED_CAST")
    private fun readings(activity: ReadingPlanDaysActivity) = activity.adapter.differ.currentList as List<DailyReading>

    @Test
    fun monthsOpenTheReadingOfADay() {
        val menu = Robolectric.buildActivity(ReadingPlanMenuActivity::class.java).setup().get()
        menu.findViewById<android.view.View>(R.id.annual_plan_button)!!.performClick()
        val months = Robolectric.buildActivity(ReadingPlanMonthsActivity::class.java,
            shadowOf(menu).nextStartedActivity).setup().get()
        // The months list needs no wait: its first row exists as soon as the activity is set up.
        val monthRow = studyRow(studyContentList(months), 0)
        assertEquals("Janeiro", studyText(monthRow, R.id.text_view_month_name))
        monthRow.performClick()

        val intent = shadowOf(months).nextStartedActivity
        val days = Robolectric.buildActivity(ReadingPlanDaysActivity::class.java, intent).setup().get()
        // Janeiro has three days. The books must be loaded as well, since the day click needs a
        // Book for the abbreviation.
        studyUntil { days.adapter.itemCount == 3 && days.viewModel.books.isNotEmpty() }
        val dayRow = studyRow(studyContentList(days), 0)
        // The row shows "Dia", the day number and the raw reference. "gn 1-2" opens chapter 1, the
        // start of its range.
        assertEquals("Dia 1 - gn 1-2", studyText(dayRow, R.id.text_reading_reference))
        dayRow.performClick()

        val reading = shadowOf(days).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, reading.component!!.className)
        assertEquals("gn", reading.getParcelableExtra<Book>("BOOK")!!.abbrev)
        assertEquals(1, reading.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun aDayIsCompletedWhenAChapterOfItsRangeIsMarked() {
        // Janeiro: 1 "gn 1-2", 2 "gn 3", 3 "sl 23"; sl 24 lies outside every range.
        PrefsManager.markedChapters = setOf("gn-2", "sl-24")
        val days = days("Janeiro")
        studyUntil { days.adapter.itemCount == 3 }
        // gn-2 falls inside day 1's "gn 1-2", so day 1 completes even though chapter 1 is
        // unmarked. sl-24 matches no day.
        assertEquals(listOf(true, false, false), readings(days).map { it.isCompleted })
        val icon = studyRow(studyContentList(days), 0).findViewById<android.widget.ImageView>(R.id.icon_completed_status)!!
        // A completed day shows the check icon.
        assertEquals(R.drawable.ic_check_circle, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun anUnparsableReferenceIsNeverCompleted() {
        // Dezembro 4 "sl 119:1-88" names no whole chapter.
        PrefsManager.markedChapters = setOf("sl-119")
        val days = days("Dezembro")
        studyUntil { days.adapter.itemCount == 4 }
        // Even with sl-119 marked, day 4 stays incomplete because its reference carries verse
        // bounds.
        assertEquals(DailyReading(4, "sl 119:1-88", false), readings(days)[3])
    }
}
