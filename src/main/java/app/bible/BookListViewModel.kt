/*
 * Holds the state of the book list and verse search screens as LiveData pairs, each a mutable
 * holder plus a read-only view. Searches such as VerseSearchLoader write results into mutableBooks
 * and toggle searchingState. Loading starts once, from init, through BookDetailsJob.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.data.BibleRepository
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookListViewModel(application: Application) : AndroidViewModel(application) {
    val mutableBooks = MutableLiveData<List<Verse>>()
    val books: LiveData<List<Verse>> get() = mutableBooks

    val loadingState = MutableLiveData(false)
    val loadingStateView: LiveData<Boolean> get() = loadingState

    val searchingState = MutableLiveData(false)
    val searchingStateView: LiveData<Boolean> get() = searchingState

    /**
     * Reads the same source as books, so search results and books always show the same list.
     */
    val searchResultsView: LiveData<List<Verse>> get() = books

    val searchMode = MutableLiveData(false)
    val searchModeView: LiveData<Boolean> get() = searchMode

    // Set by BibleObserver when a search result is tapped.
    val verseClick = MutableLiveData<Verse>()
    val verseClickView: LiveData<Verse> get() = verseClick

    val prefs = PrefsManager
    val repository = BibleRepository(application)
    var allBooks = listOf<Book>()
    var loadJob: Job? = null

    init {
        viewModelScope.launch { BookDetailsJob(this@BookListViewModel).load() }
    }

    /**
     * Matches abbreviations ignoring case, so "GN" finds a book stored as "gn". Returns the first
     * match, or null while allBooks is empty or nothing matches.
     */
    fun findBook(abbrev: String): Book? = allBooks.find { it.abbrev.equals(abbrev, ignoreCase = true) }
}
