/*
 * Holds the book name and chapter number shown by one ChapterAdapter row.
 */
package app.bible

data class MarkedChapterInfo(
    val bookName: String,
    val chapterNumber: Int,
)
