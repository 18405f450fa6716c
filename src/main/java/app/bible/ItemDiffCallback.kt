/*
 * Lets one DiffUtil callback serve several list adapters: the kind chosen at construction picks
 * the item type (0 Book, 1 MarkedVerseWithText, 2 DailyReading, 3 Verse, any other Hymn). Items
 * are cast to that type, so a kind that does not match the list's items throws ClassCastException.
 */
package app.bible

import androidx.recyclerview.widget.DiffUtil
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.data.Verse

class ItemDiffCallback<T>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return when (kind) {
            0 -> (oldItem as Book) == (newItem as Book)
            1 -> (oldItem as MarkedVerseWithText) == (newItem as MarkedVerseWithText)
            2 -> (oldItem as DailyReading) == (newItem as DailyReading)
            3 -> (oldItem as Verse) == (newItem as Verse)
            else -> (oldItem as Hymn) == (newItem as Hymn)
        }
    }

    /**
     * Identity uses key fields, not full equality. A Verse is the same item when its abbreviation,
     * chapter and verse number match, even if its text changed; areContentsTheSame then reports
     * the change.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
        return when (kind) {
            0 -> (oldItem as Book).name == (newItem as Book).name
            1 -> (oldItem as MarkedVerseWithText).markedVerse == (newItem as MarkedVerseWithText).markedVerse
            2 -> (oldItem as DailyReading).day == (newItem as DailyReading).day && oldItem.reference == newItem.reference
            3 -> (oldItem as Verse).abbrev == (newItem as Verse).abbrev && oldItem.chapter == newItem.chapter && oldItem.verse == newItem.verse
            else -> (oldItem as Hymn).id == (newItem as Hymn).id
        }
    }
}
