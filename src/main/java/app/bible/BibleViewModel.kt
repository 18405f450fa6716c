/*
 * Holds the Bible screen's state as LiveData. The mutable fields are internal so that
 * package-level coroutines such as VerseLoadCoroutine can write them, while observers only see the
 * read-only views. Construction starts LoadBooksCoroutine in viewModelScope, so that load is
 * cancelled when the ViewModel is cleared.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.data.BibleRepository
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.VerseReference
import kotlinx.coroutines.launch

class BibleViewModel(application: Application) : AndroidViewModel(application) {

    internal val repository = BibleRepository(application)

    internal val _verses = MutableLiveData<Verse>()
    val verses: LiveData<Verse> = _verses

    /**
     * VerseLoadCoroutine sets this true before its background lookup and false after it publishes
     * the verse.
     */
    internal val _status = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = _status

    var lastVerses: List<VerseReference> = emptyList()
    /**
     * The book list, filled by LoadBooksCoroutine; the word-of-the-day tap looks its book up here.
     */
    var currentVerses: List<Book> = emptyList()

    // Inicia o carregamento inicial numa coroutine.
    init {
        viewModelScope.launch { LoadBooksCoroutine(this@BibleViewModel)() }
    }
}
