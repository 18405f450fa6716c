/*
 * One callable for ReadingPlanDaysActivity. Kind 0 submits a DailyReading list to the activity's
 * adapter. Any other kind parses a reading's reference and opens ReadingActivity at that book and
 * chapter.
 */
package app.bible

import android.content.Intent
import android.widget.Toast
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanDaysActivity

/**
 * Funções usadas por [ReadingPlanDaysActivity]: [kind] 0 entrega a lista de
 * leituras ao adapter; os demais abrem a leitura do dia escolhido.
 */
internal class ReadingPlanClickHandler(
    private val activity: ReadingPlanDaysActivity,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val list = p0 as List<DailyReading>; activity.adapter.submitList(list) }
        else -> {
            val reading = p0 as DailyReading
            // For example, "gn 3-5" splits into "gn" and "3-5", so the chapter is 3. "gn x" falls
            // back to chapter 1, and a one-word reference does nothing.
            val parts = reading.reference.split(" ")
            if (parts.size >= 2) {
                val bookAbbrev = parts[0]
                val chapterRange = parts[1].split("-")
                val chapter = chapterRange[0].toIntOrNull() ?: 1

                // The abbreviation is matched case-insensitively against the books already loaded
                // in the view model.
                val bookObj = activity.viewModel.books
                    .find { it.abbrev.equals(bookAbbrev, ignoreCase = true) }

                if (bookObj != null) {
                    val intent = Intent(activity, ReadingActivity::class.java).apply {
                        putExtra("BOOK", bookObj)
                        putExtra("CHAPTER_NUMBER", chapter)
                    }
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, "Livro não encontrado: $bookAbbrev", Toast.LENGTH_SHORT).show()
                }
            }
            // Both branches yield Unit; the kind 0 branch gives whatever submitList returns.
            Unit
        }
    }
}
