/*
 * Handles the reading screen's button clicks on ReadingActivity, with the type code choosing the
 * action: next or previous chapter within the book's range, opening the version picker, toggling
 * the chapter's read mark in PrefsManager, flipping audio pause, or stopping speech.
 */
package app.bible

import android.view.View

import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

// One click listener class for all of the reading screen's buttons; type selects which one.
class ReadingClickListener(val type: Int, val activity: ReadingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = activity
        when (type) {
            0 -> {
                // The upper bound is the book's caps; with no book loaded it is 0, so the chapter
                // never advances.
                if (activity.chapter < (activity.book?.caps ?: 0)) {
                    activity.chapter++
                    activity.loadChapter()
                }
            }

            1 -> {
                if (activity.chapter > 1) {
                    activity.chapter--
                    activity.loadChapter()
                }
            }

            2 -> {
                val versionPickerDialog = VersionPickerDialog()
                versionPickerDialog.listener = activity
                versionPickerDialog.show(activity.getSupportFragmentManager(), "VersionSelectionDialog")
            }

            3 -> {
                val book = activity.book
                if (book != null) {
                    // With no abbreviation no key can be built, so the click does nothing.
                    val abbrev = book.abbrev ?: return
                    val readingViewModel = activity.viewModel
                    val chapter = activity.chapter
                    // Abbreviation "gn" and chapter 3 give the key "gn-3"; each click adds or
                    // removes that key.
                    val key = "${abbrev}-${chapter}"

                    // Edits a copy and writes the whole set back, then asks the view model to
                    // re-check the mark for this chapter.
                    val markedChapters = PrefsManager.markedChapters.toMutableSet()

                    if (markedChapters.contains(key)) {
                        markedChapters.remove(key)
                    } else {
                        markedChapters.add(key)
                    }

                    PrefsManager.markedChapters = markedChapters
                    readingViewModel.isChapterMarked(chapter, abbrev)
                }
            }

            4 -> {
                val readingViewModel = activity.viewModel
                val mutableLiveData = readingViewModel.speakingState
                val value = mutableLiveData.getValue()
                if (value != null) {
                    // Keeps visibility and flips paused; nothing happens while speakingState has
                    // no value.
                    mutableLiveData.setValue(ReadingState(value.visible, !value.paused))
                }
            }

            else -> {
                val readingViewModel = activity.viewModel
                readingViewModel.stopSpeaking()
            }
        }
    }
}
