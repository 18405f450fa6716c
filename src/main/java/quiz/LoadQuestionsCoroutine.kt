/*
 * Reads the quiz.json asset with Gson into a list of QuizQuestion, shuffles it, stores it in the
 * view model and calls nextQuestion to show the first question. load is not suspending, so it runs
 * straight through inside the caller's coroutine. Any exception, such as a missing or malformed
 * file, silently ends the load.
 */
package quiz

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.eutenhodoisreais.data.QuizQuestion
import java.io.InputStreamReader

class LoadQuestionsCoroutine(private val viewModel: QuizGameViewModel) {

    fun load() {
        try {
            val assetManager = viewModel.getApplication<Application>().assets
            val json = InputStreamReader(assetManager.open("quiz.json"))
            val listType = object : TypeToken<List<QuizQuestion>>() {}.type
            val questoesDoAssets = json.use { Gson().fromJson<List<QuizQuestion>>(it, listType) }
            val questoes = questoesDoAssets.toMutableList().apply { shuffle() }
            viewModel.questions = questoes
            viewModel.nextQuestion()
        } catch (e: Exception) {
            // Falhas ao ler ou interpretar o arquivo são ignoradas
        }
    }
}
