/*
 * Reads books.json from the app's assets with Gson into a list of BookData and returns only the
 * books whose testament equals the one given to the constructor, keeping the file's order and
 * logging the total read under the view model's tag.
 */
package app.bible

import android.app.Application
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.BookData

import java.io.InputStreamReader

class LoadBooksFromAssetsCoroutine(val viewModel: BookListViewModel2, val testament: Int) {

    suspend operator fun invoke(): List<BookData> {
        Log.d(viewModel.tag, "Lendo books.json da pasta assets...")
        val inputStreamReader = InputStreamReader(
            viewModel.getApplication<Application>().assets.open("books.json")
        )

        val type = object : TypeToken<List<BookData>>() {}.type
        // use closes the reader, and the asset stream under it, once parsing ends, even if Gson
        // throws.
        val list: List<BookData> = inputStreamReader.use { Gson().fromJson(it, type) }

        Log.d(viewModel.tag, "Total de livros lidos do JSON: ${list.size}")

        val arrayList = ArrayList<BookData>()
        for (bookData in list) {
            if (bookData.testament == testament) {
                arrayList.add(bookData)
            }
        }
        return arrayList
    }
}
