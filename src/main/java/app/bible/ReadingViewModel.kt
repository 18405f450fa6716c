/*
 * Holds the reading screen's state: chapter content, verse selection, chapter mark, and font size
 * and version from PrefsManager, plus text-to-speech with auto-scroll. Speaking and scrolling are
 * linked: startSpeaking turns on speakingState and scrollState, an AutoScrollLoop run as scrollJob
 * reads scrollState and scrollDelay, and stopSpeaking cancels that job and stops TtsService. Marks
 * are written straight to PrefsManager.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.MarkedVerse
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.TtsService
import com.renvovia.eutenhodoisreais.data.Verse
import kotlinx.coroutines.Job

class ReadingViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableState = MutableLiveData<ReadingActivityState>()
    val state: LiveData<ReadingActivityState> get() = mutableState

    val bibleVersionLiveData: LiveData<String> = PrefsManager.bibleVersionLiveData

    private val chapterMarked = MutableLiveData<Boolean>()
    val chapterMarkedState: LiveData<Boolean> get() = chapterMarked

    private val selectedVerses = MutableLiveData<MutableSet<Verse>>(mutableSetOf())
    /**
     * The exposed set is the same mutable instance the view model changes in place, so observers
     * see edits only when value is reassigned.
     */
    val selectedVersesState: LiveData<MutableSet<Verse>> = selectedVerses

    private val selectionActive = MutableLiveData<Boolean>(false)
    val selectionActiveState: LiveData<Boolean> = selectionActive

    val speakingState: MutableLiveData<ReadingState> = MutableLiveData(ReadingState(false, false))
    val speakingStateView: LiveData<ReadingState> = speakingState
    val scrollState: MutableLiveData<ScrollViewState> = MutableLiveData()
    val scrollStateView: LiveData<ScrollViewState> = scrollState
    val fontSize: LiveData<Int> = PrefsManager.fontSizeLiveData
    val isSpeaking: LiveData<Boolean> = TtsService.isSpeaking
    /**
     * Milliseconds between one-pixel scroll steps; 30 gives about 33 pixels per second.
     */
    var scrollDelay: Long = 30L

    var scrollJob: Job? = null

    val chapterContentState = MutableLiveData<List<Verse>>()
    val verses: LiveData<List<Verse>> get() = chapterContentState
    val loadingState = MutableLiveData(false)

    /**
     * Speech stops when the view model is cleared, so reading does not outlive the screen.
     */
    override fun onCleared() {
        TtsService.stop()
    }

    fun markSelectedVerses(actionText: String) {
        val toSave = selectedVerses.value ?: return
        val updatedMarkedVerses = PrefsManager.markedVerses.toMutableList()

        // Any old mark for each selected verse is removed before the new one is added. After this
        // call each selected verse has exactly one mark, carrying actionText; re-marking a verse
        // replaces its action text.
        for (verse in toSave) {
            updatedMarkedVerses.removeAll { marked ->
                marked.bookAbbrev == verse.abbrev && marked.chapter == verse.chapter && marked.verse == verse.verse
            }
            updatedMarkedVerses.add(MarkedVerse(verse.abbrev, verse.chapter, verse.verse, actionText))
        }

        PrefsManager.markedVerses = updatedMarkedVerses
        clearSelection()
    }

    fun isChapterMarked(chapterNumber: Int, bookAbbrev: String?) {
        // Ids take the form "<abbrev>-<chapter>", the same form MarkedChaptersUpdater parses. A
        // null abbrev becomes the text null in the id.
        val id = "$bookAbbrev-$chapterNumber"
        chapterMarked.value = PrefsManager.markedChapters.contains(id)
    }

    fun clearSelection() {
        selectionActive.value = false
        selectedVerses.value = mutableSetOf()
    }

    fun toggleVerseSelection(verse: Verse) {
        val currentSelection = selectedVerses.value ?: mutableSetOf()
        // Membership uses Verse equality, so tapping an equal verse again deselects it.
        if (currentSelection.contains(verse)) {
            currentSelection.remove(verse)
        } else {
            currentSelection.add(verse)
        }
        // The set is changed in place, so reassigning value is what notifies observers.
        selectedVerses.value = currentSelection
        // Removing the last verse ends selection mode and swaps in a fresh empty set; the first
        // added verse turns selection mode on.
        if (currentSelection.isEmpty()) {
            clearSelection()
        } else if (selectionActive.value == false) {
            selectionActive.value = true
        }
    }

    /**
     * Reads the text aloud with the controls shown and auto-scroll on; the caller runs the
     * AutoScrollLoop as scrollJob.
     */
    fun startSpeaking(text: String) {
        TtsService.speak(text)
        speakingState.value = ReadingState(true, false)
        scrollState.value = ScrollViewState(true, false)
    }

    fun stopSpeaking() {
        // Cancelling the scroll job first stops the loop from scrolling further. scrollState is
        // left unchanged.
        scrollJob?.cancel()
        TtsService.stop()
        speakingState.value = ReadingState(false, false)
    }
}
