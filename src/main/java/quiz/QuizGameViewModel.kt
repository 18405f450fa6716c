/*
 * Keeps the quiz state: the question list, a cursor into it, and LiveData for the current
 * question, the (correct, wrong) score pair and the finished flag. On creation it loads the
 * questions in viewModelScope. Each nextQuestion call then advances the cursor. Once the cursor
 * passes the end, the correct count is saved as the maximum if it is higher, and the game is
 * marked finished.
 */
package quiz

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.QuizQuestion
import kotlinx.coroutines.launch

class QuizGameViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = PrefsManager

    var questions: List<QuizQuestion> = emptyList()
    /**
     * Starts at -1 so that the first nextQuestion call shows index 0.
     */
    private var currentIndex = -1

    val currentQuestion = MutableLiveData<QuizQuestion>()
    val score = MutableLiveData(0 to 0)
    val finished = MutableLiveData(false)

    init {
        viewModelScope.launch {
            LoadQuestionsCoroutine(this@QuizGameViewModel).load()
        }
    }

    fun nextQuestion() {
        // With an empty list, the first call already goes past the end and finishes the game.
        currentIndex++
        if (currentIndex < questions.size) {
            currentQuestion.value = questions[currentIndex]
        } else {
            saveMaxScore()
            finished.value = true
        }
    }

    private fun saveMaxScore() {
        val acertos = score.value?.first ?: 0
        if (acertos > prefs.quizMaxScore) {
            prefs.quizMaxScore = acertos
        }
    }
}
