/*
 * Wires four buttons of BibleActivity's binding to navigation: both testament buttons open
 * BookListActivity with a TESTAMENT_TYPE extra, one resumes the last reading saved in
 * PrefsManager, and one opens ReadingPlanMenuActivity. setupClickListeners needs activity.binding
 * to exist already. The resume handler reads activity.viewModel.allBooks only at click time, so
 * books loaded after setup are still found.
 */
package app.bible

import android.content.Intent
import android.widget.Toast
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.ui.bible.BibleActivity
import com.renvovia.eutenhodoisreais.ui.bible.BookListActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMenuActivity

class BibleClickListener(private val activity: BibleActivity) {
    fun setupClickListeners() {
        activity.binding.newTestamentButton.setOnClickListener {
            val intent = Intent(activity, BookListActivity::class.java)
            intent.putExtra("TESTAMENT_TYPE", "novo")
            activity.startActivity(intent)
        }
        activity.binding.oldTestamentButton.setOnClickListener {
            val intent = Intent(activity, BookListActivity::class.java)
            intent.putExtra("TESTAMENT_TYPE", "antigo")
            activity.startActivity(intent)
        }
        activity.binding.btnContinueReading.setOnClickListener {
            val viewModel = activity.viewModel
            var info: Pair<Book, Int>? = null
            val lastReadBookAbbrev = PrefsManager.lastReadBookAbbrev
            val lastReadChapter = PrefsManager.lastReadChapter
            // A null abbreviation or a chapter of -1 means nothing was saved, so the lookup is
            // skipped and info stays null.
            if (lastReadBookAbbrev != null && lastReadChapter != -1) {
                // If the saved abbreviation matches no loaded book, for example while allBooks is
                // still empty, the toast below is shown instead.
                val book = viewModel.allBooks.firstOrNull { it.abbrev == lastReadBookAbbrev }
                if (book != null) {
                    info = Pair(book, lastReadChapter)
                }
            }
            if (info != null) {
                val intent = Intent(activity, ReadingActivity::class.java)
                intent.putExtra("BOOK", info.first)
                intent.putExtra("CHAPTER_NUMBER", info.second)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "Nenhuma leitura anterior encontrada. Comece a ler!", Toast.LENGTH_SHORT).show()
            }
        }
        activity.binding.btnReadingPlans.setOnClickListener {
            activity.startActivity(Intent(activity, ReadingPlanMenuActivity::class.java))
        }
    }
}
