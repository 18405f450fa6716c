/*
 * Reads the list of verse references from the bundled verse_of_the_day.json asset with Gson,
 * returning an empty list on any exception, such as a missing or unparsable asset.
 */
package app.bible

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.VerseReference
import java.io.InputStreamReader

class WordOfDayLoader(val proxy: BibleViewModel) {
    fun load(): List<VerseReference> {
        return try {
            val inputStream = proxy.getApplication<Application>().assets.open("verse_of_the_day.json")
            val type = object : TypeToken<List<VerseReference>>() {}.type

            InputStreamReader(inputStream).use { Gson().fromJson(it, type) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
