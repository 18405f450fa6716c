/*
 * Loads guidance topics from the guidance.json asset with Gson on the IO dispatcher and keeps them
 * in a process-wide cache. getTopicById only searches that cache, so it returns null until a
 * getTopics call has succeeded.
 */
package com.renvovia.eutenhodoisreais.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GuidanceRepository {
    /**
     * Stays null after a failed load, so the next getTopics call retries.
     */
    private var topicsCache: List<GuidanceTopic>? = null

    suspend fun getTopics(context: Context): List<GuidanceTopic> {
        topicsCache?.let { return it }
        return withContext(Dispatchers.IO) {
            // Falls back to an empty list when the asset can't be read or parsed
            try {
                val stream = context.applicationContext.assets.open("guidance.json")
                val type = object : TypeToken<List<GuidanceTopic>>() {}.type
                val textStream = InputStreamReader(stream)
                // use closes the reader, and so the asset stream, even if parsing throws.
                val topics: List<GuidanceTopic> = textStream.use { Gson().fromJson(it, type) }
                topicsCache = topics
                topics
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    fun getTopicById(id: Int): GuidanceTopic? =
        topicsCache?.find { it.id == id }
}
