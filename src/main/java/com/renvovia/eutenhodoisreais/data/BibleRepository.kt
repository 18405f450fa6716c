/*
 * Loads Bible verses and book details from JSON files bundled in the app's assets, parsing them
 * with Gson on the IO dispatcher. Results are kept in memory, so each asset is read at most once
 * per repository instance. Verses are cached per version key and books as a single list. A missing
 * or malformed asset yields an empty list, and that empty result is not cached, so a later call
 * reads the file again.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

class BibleRepository(context: Context) {

    private val appContext = context.applicationContext

    private var booksCache: List<Book>? = null
    private val bibleDataCache = mutableMapOf<String, List<Verse>>()

    /**
     * The version string names the asset file directly: a version "abc" reads abc.json. Rows are
     * parsed as untyped maps so the numeric fields can be converted by hand.
     */
    suspend fun getBibleData(version: String): List<Verse> = withContext(Dispatchers.IO) {
        if (bibleDataCache.containsKey(version)) {
            return@withContext bibleDataCache[version]!!
        }
        try {
            val inputStream = appContext.assets.open("$version.json")
            val reader = InputStreamReader(inputStream)
            val listType = object : TypeToken<List<Map<String, Any>>>() {}.type
            // reader.use closes the reader and the asset stream underneath it, even when parsing
            // throws.
            val rawVerses: List<Map<String, Any>> = reader.use { Gson().fromJson(it, listType) }

            // O Gson lê números JSON como Double
            val verses = rawVerses.map { it ->
                Verse(
                    abbrev = it["abbrev"] as String,
                    chapter = (it["chapter"] as Double).toInt(),
                    verse = (it["verse"] as Double).toInt(),
                    text = it["text"] as String
                )
            }
            bibleDataCache[version] = verses
            return@withContext verses
        } catch (e: Exception) {
            // Any failure, including a missing key or a failed cast in a single row, discards the
            // whole version and returns an empty list.
            return@withContext emptyList()
        }
    }

    suspend fun getBookDetails(): List<Book> = withContext(Dispatchers.IO) {
        // The same caching rule as for verses: a successful load is reused, and a failed one is
        // retried on the next call.
        if (booksCache != null) return@withContext booksCache!!
        try {
            val inputStream = appContext.assets.open("books.json")
            val reader = InputStreamReader(inputStream)
            val listType = object : TypeToken<List<Book>>() {}.type
            // Book is filled directly by Gson reflection, with no manual conversion of fields.
            val books: List<Book> = reader.use { Gson().fromJson(it, listType) }
            booksCache = books
            return@withContext books
        } catch (e: Exception) {
            return@withContext emptyList()
        }
    }
}
