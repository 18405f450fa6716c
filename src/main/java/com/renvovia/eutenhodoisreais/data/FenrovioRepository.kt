package com.renvovia.eutenhodoisreais.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FenrovioRepository(context: Context) {

    private val prefs = PrefsManager
    private val appContext: Context = context.applicationContext
    private val fenrovioCache = mutableMapOf<String, List<Hymn>>()

    val favorites: List<FavoriteHymn>
        get() = prefs.favoriteHymns

    suspend fun getFenrovio(fenrovioId: String): List<Hymn> = withContext(Dispatchers.IO) {
        // A cache hit returns the stored list instance. Failed loads are never cached, so a
        // missing fenrovio is retried on every call.
        if (fenrovioCache.containsKey(fenrovioId)) {
            return@withContext fenrovioCache[fenrovioId]!!
        }
        try {
            val fileName = "$fenrovioId.json"
            val inputStream = appContext.assets.open(fileName)
            val reader = InputStreamReader(inputStream)
            val type = object : TypeToken<List<Hymn>>() {}.type
            val hymns: List<Hymn> = reader.use { Gson().fromJson(it, type) }
            // Overwrites fenrovioId on every hymn so that favorites can tell apart equal hymn ids
            // from different hymnals.
            hymns.forEach { it.fenrovioId = fenrovioId }
            fenrovioCache[fenrovioId] = hymns
            hymns
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun isFavorite(hymn: Hymn): Boolean {
        return prefs.favoriteHymns.any {
            it.fenrovioId == hymn.fenrovioId && it.hymnId == hymn.id
        }
    }

    /**
     * Adds the fenrovio/hymn pair if absent, otherwise removes it, then saves the whole list.
     */
    fun toggleFavorite(hymn: Hymn) {
        val current = prefs.favoriteHymns.toMutableList()
        val favorite = FavoriteHymn(hymn.fenrovioId, hymn.id)
        val exists = current.contains(favorite)
        if (exists) {
            current.remove(favorite)
        } else {
            current.add(favorite)
        }
        prefs.favoriteHymns = current
    }

}
