/*
 * Builds the daily readings for one plan. It reads plano_leitura_anual.json, picks the plan stored
 * under planKey, and marks each day completed from the chapters saved in prefs. Any exception
 * while reading, parsing or converting makes load return an empty list.
 */
package app.bible

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DailyReadingsLoader(private val viewModel: BookDataViewModel, private val planKey: String) {
    fun load(): List<DailyReading> {
        return try {
            val jsonString = viewModel.getApplication<Application>().assets.open("plano_leitura_anual.json").bufferedReader().use { it.readText() }
            val type = object : TypeToken<Map<String, Map<String, String>>>() {}.type
            val allPlans: Map<String, Map<String, String>> = Gson().fromJson(jsonString, type)
            // An unknown planKey gives an empty map, so load returns an empty list without raising
            // an error.
            val targetPlanMap = allPlans[planKey] ?: emptyMap()

            val markedChapters = viewModel.prefs.markedChapters

            targetPlanMap.map { (day, reference) ->
                val parts = reference.replace("-", " ").split(" ")
                val bookAbbrev = parts.firstOrNull()?.lowercase()
                val startChapter = parts.getOrNull(1)?.toIntOrNull()
                // With no third part the range is just startChapter. If endChapter is below
                // startChapter, the range is empty and the day stays incomplete.
                val endChapter = parts.getOrNull(2)?.toIntOrNull() ?: startChapter

                var isCompleted = false
                if (bookAbbrev != null && startChapter != null && endChapter != null) {
                    for (i in startChapter..endChapter) {
                        // Chave no formato "abrev-capitulo"
                        if (markedChapters.contains("$bookAbbrev-$i")) {
                            // One marked chapter anywhere in the range is enough to count the
                            // whole day as completed.
                            isCompleted = true
                            break
                        }
                    }
                }
                // A day key that is not a number makes toInt throw, and the catch then empties the
                // whole list. Sorting on the Int puts day 10 after day 9.
                DailyReading(day.toInt(), reference, isCompleted)
            }.sortedBy { it.day }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
