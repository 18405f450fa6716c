/*
 * One callback type serves the marked verses screen, chosen by kind. Kind 0 opens the reading
 * screen at a tapped verse's book and chapter, kind 1 shows a new list or the empty state, and any
 * other kind shows or hides the progress bar from a Boolean. Values are cast without checks, so
 * each kind must receive its matching type.
 */
package app.bible

import android.content.Intent
import android.view.View
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.ui.bible.MarkedVersesActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

class MarkedVersesCallback(
    private val kind: Int,
    private val activity: MarkedVersesActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val markedVerse = value as MarkedVerseWithText
                Intent(activity, ReadingActivity::class.java).apply {
                    putExtra("BOOK", markedVerse.book)
                    // Only the book and chapter are passed, not the verse number.
                    putExtra("CHAPTER_NUMBER", markedVerse.markedVerse.chapter)
                }.also(activity::startActivity)
            }
            1 -> {
                val verses = value as List<MarkedVerseWithText>
                // An empty list hides the recycler view and fills the empty-state panel with a
                // title and a hint on how to mark verses.
                if (verses.isEmpty()) {
                    activity.binding.recyclerView.visibility = View.GONE
                    activity.binding.emptyState.rootLayout.visibility = View.VISIBLE
                    activity.binding.emptyState.emptyTitle.text = "Nenhum Versículo Marcado"
                    activity.binding.emptyState.emptyMessage.text = "Pressione e segure um versículo na tela de leitura para salvá-lo aqui."
                } else {
                    // Both visibilities are set each time, so a list arriving after an empty one
                    // brings the recycler view back.
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.emptyState.rootLayout.visibility = View.GONE
                    activity.adapter.submitList(verses)
                    activity.refreshViews()
                }
            }
            else -> activity.binding.progressBar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
