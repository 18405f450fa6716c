/*
 * Holds the book list parsed from the bundled books.json asset and the daily-reading list exposed
 * as topics. The books load in a coroutine started at construction, while _topics is filled from
 * outside, for example by ReadingsLoadJob.
 */
package app.bible

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import kotlinx.coroutines.launch
import java.io.InputStreamReader

class BookDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * _topics is public, so other classes write it directly, and topics is a read-only view of the
     * same object.
     */
    val _topics = MutableLiveData<List<DailyReading>>()
    val topics: LiveData<List<DailyReading>> = _topics

    val prefs = PrefsManager
    /**
     * This list stays empty until the init coroutine finishes. It stays empty for good if the
     * asset can't be opened or parsed.
     */
    var books: List<Book> = emptyList()

    init {
        viewModelScope.launch {
            // Carrega a lista de livros assim que o ViewModel é criado
            books = try {
                val reader = InputStreamReader(getApplication<Application>().assets.open("books.json"))
                val type = object : TypeToken<List<Book>>() {}.type
                reader.use { Gson().fromJson(it, type) }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
