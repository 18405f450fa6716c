/*
 * Routes each change of the reading screen's observed values to ReadingActivity, with the type
 * code choosing the reaction: options menu, verse redraw, selection action mode and count,
 * mark-read label, audio controls, loading state, book title or font size. Each branch casts obj
 * to the type it expects, so an observer must watch a source of that type.
 */
package app.bible

import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

import java.util.Locale

// One observer class for all of the reading screen's LiveData; type selects which one.
class ReadingActivityObserver(val type: Int, val activity: ReadingActivity) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val activity = activity
        when (type) {
            0 -> {
                activity.invalidateOptionsMenu()
            }

            1 -> {
                activity.renderVerses()
            }

            2 -> {
                val selecting = obj as Boolean
                // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; while selecting, both
                // navigation and the mark-read button are hidden.
                activity.binding.navigationLayout.setVisibility(if (selecting) 8 else 0)
                activity.binding.buttonMarkRead.setVisibility(if (!selecting) 0 else 8)

                if (selecting) {
                    // Starts action mode only once, so repeated true values don't stack modes;
                    // false finishes it and clears the field so the next true starts a new one.
                    if (activity.actionMode == null) {
                        activity.actionMode = activity.startActionMode(activity.actionModeCallback)
                    }
                } else {
                    val actionMode = activity.actionMode
                    actionMode?.finish()
                    activity.actionMode = null
                }
            }

            3 -> {
                val size = (obj as Set<*>).size
                val actionMode = activity.actionMode
                // Three selected verses give the title "3 selecionado(s)"; the title is left alone
                // when no action mode is open.
                actionMode?.setTitle("$size selecionado(s)")
                activity.renderVerses()
            }

            4 -> {
                val marked = obj as Boolean
                activity.binding.buttonMarkRead.setText(if (marked) "MARCADO COMO LIDO" else "MARCAR COMO LIDO")
            }

            5 -> {
                val readingState = obj as ReadingState
                activity.binding.audioControls.setVisibility(if (readingState.visible) 0 else 8)
                activity.binding.buttonPlayPause.setImageResource(if (readingState.paused) R.drawable.ic_play else R.drawable.ic_pause)
            }

            6 -> {
                val loading = obj as Boolean
                activity.binding.progressBar.setVisibility(if (loading) 0 else 8)
                // INVISIBLE keeps the content's space in the layout while the progress bar shows.
                activity.binding.contentLayout.setVisibility(if (loading) 4 else 0)
            }

            7 -> {
                val bookName = obj as String
                activity.binding.textBookTitle.setText(bookName.uppercase(Locale.getDefault()))
                activity.loadChapter()
            }

            else -> {
                // The new size is stored first, but verses are redrawn only when a non-empty list
                // is already loaded.
                activity.fontSize = obj as Int
                val value = activity.viewModel.verses.getValue() as List<*>?
                if (value != null && !value.isEmpty()) {
                    activity.renderVerses()
                }
            }
        }
    }
}
