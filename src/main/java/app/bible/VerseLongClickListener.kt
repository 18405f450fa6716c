/*
 * Handles a long press on one verse row. If PrefsManager has a highlight for the verse, it deletes
 * that highlight and clears the row's background. Otherwise it hands the verse to the view model's
 * multi-selection toggle.
 */
package app.bible

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

/**
 * Listener de long click num versículo. Num versículo marcado, remove a
 * marcação; num não marcado, alterna a seleção múltipla do ViewModel.
 */
class VerseLongClickListener(
    private val activity: ReadingActivity,
    private val verse: Verse,
    private val textView: TextView
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val viewModel = activity.viewModel
        // A mark matches on book abbreviation, chapter and verse number together.
        val existingMark = PrefsManager.markedVerses.find {
            it.bookAbbrev == verse.abbrev && it.chapter == verse.chapter && it.verse == verse.verse
        }

        if (existingMark != null) {
            // The stored list is rebuilt from a mutable copy and written back only when something
            // was removed.
            val list = PrefsManager.markedVerses.toMutableList()
            if (list.removeAll {
                    it.bookAbbrev == verse.abbrev && it.chapter == verse.chapter && it.verse == verse.verse
                }) {
                PrefsManager.markedVerses = list
            }
            textView.setBackgroundColor(Color.TRANSPARENT)
            Toast.makeText(activity, "Marcação removida", Toast.LENGTH_SHORT).show()
        } else {
            viewModel.toggleVerseSelection(verse)
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
