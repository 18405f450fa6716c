/*
 * Reads the whole verse JSON asset for the selected version and keeps only the verses of one book
 * and chapter.
 */
package app.bible

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import java.io.InputStreamReader

class ChapterTextLoader(
    private val viewModel: ReadingViewModel,
    private val bookAbbrev: String,
    private val chapterNumber: Int,
) {
    fun load(): List<Verse> {
        val version = PrefsManager.bibleVersion.lowercase()
        val assetManager = viewModel.getApplication<Application>().assets
        // The version is lowercased first, so version "XYZ" opens xyz.json; a missing asset throws
        // here.
        val jsonString = assetManager.open("$version.json")
        val type = object : TypeToken<List<Map<String, Any>>>() {}.type
        val allVersesValue: List<Map<String, Any>> =
            InputStreamReader(jsonString).use { Gson().fromJson(it, type) }

        // With Map<String, Any> as the target, Gson turns every JSON number into a Double, so
        // chapter 3 arrives as 3.0 and is converted to Int before the comparison.
        return allVersesValue.filter { it["abbrev"] == bookAbbrev && (it["chapter"] as Double).toInt() == chapterNumber }
            .map {
                Verse(
                    it["abbrev"] as String,
                    (it["chapter"] as Double).toInt(),
                    (it["verse"] as Double).toInt(),
                    it["text"] as String
                )
            }
    }
}
