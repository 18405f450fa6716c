/*
 * Reacts to quiz LiveData values, and type chooses how each value is handled. Type 0 fills the
 * question text and the four option buttons. Type 1 writes the correct and wrong counts. Any other
 * type shows a non-cancelable end-of-game dialog when the value is true. It returns Unit in every
 * case.
 */
package quiz

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renvovia.eutenhodoisreais.data.QuizQuestion
import com.renvovia.eutenhodoisreais.ui.quiz.QuizGameActivity

class QuizUiObserver(private val activity: QuizGameActivity, private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> (value as QuizQuestion?)?.let { question ->
                activity.binding.apply {
                    questionText.text = question.pergunta

                    val opcoes = question.opcoes
                    for ((index, button) in listOf(
                        option1, option2,
                        option3, option4
                    ).withIndex()) {
                        // With three options, the fourth button gets the placeholder text and is
                        // hidden with GONE.
                        if (index < opcoes.size) {
                            button.text = opcoes.getOrNull(index) ?: ""
                            button.visibility = View.VISIBLE
                        } else {
                            button.text = "d) Nenhuma das alternativas"
                            button.visibility = View.GONE
                        }
                        // An empty option string leaves its button disabled. Hidden buttons keep
                        // the placeholder text, so they stay enabled.
                        button.isEnabled = button.text.isNotEmpty()
                    }
                }
            }
            1 -> {
                val (correct, wrong) = value as Pair<Int, Int>
               activity.binding.scoreText.text = "Acertos: $correct | Erros: $wrong"
            }
            else -> if (value as Boolean) {
                // The score is read from the view model when the flag turns true. Because the
                // dialog cannot be cancelled, OK, which finishes the activity, is the only way to
                // close it.
                val viewModel = activity.viewModel
                val scorePair = viewModel.score.value
                   AlertDialog.Builder(activity)
                        .setTitle("Fim de Jogo!")
                        .setMessage("Sua pontuação final foi: ${scorePair?.first} acertos e ${scorePair?.second} erros.")
                        .setPositiveButton("OK") {
                   dialog, which ->
                       activity.finish()
                    }
                        .setCancelable(false)
                        .create()
                        .show()
            }
        }
        return Unit
    }
}
