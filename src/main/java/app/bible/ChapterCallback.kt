/*
 * Builds an Intent from the list screen's current book and the tapped chapter number, then opens
 * the reading screen with it.
 */
package app.bible

import android.content.Intent
import com.renvovia.eutenhodoisreais.ui.bible.ChapterListActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

/**
 * A tapped chapter number of the chapter list opens the reading screen at that chapter.
 */
class ChapterCallback(private val activity: ChapterListActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val intent = Intent(activity, ReadingActivity::class.java)
        intent.putExtra("BOOK", activity.book)
        // The cast throws on null or on any value that is not an Int, so callers must pass the
        // chapter as an Int.
        intent.putExtra("CHAPTER_NUMBER", value as Int)
        activity.startActivity(intent)
    }
}
