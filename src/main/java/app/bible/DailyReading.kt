/*
 * One reading-plan day; ReadingPlanClickHandler parses reference into a book and a chapter.
 */
package app.bible

data class DailyReading(
    val day: Int,
    val reference: String,
    val isCompleted: Boolean
)
