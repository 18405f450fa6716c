package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvovia.eutenhodoisreais.data.BookData

/**
 * ViewModel da lista de livros; expõe [LiveData] com os livros carregados.
 */
class BookListViewModel2(application: Application) : AndroidViewModel(application) {

    internal val tag = "BookListViewModel"

    /**
     * Internal so the load coroutine can post to it. The UI observes the read-only books instead.
     */
    internal val _books = MutableLiveData<List<BookData>>()
    val books: LiveData<List<BookData>> = _books
}
