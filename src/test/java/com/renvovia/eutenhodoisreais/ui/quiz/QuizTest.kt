/*
 * Robolectric tests of the quiz: QuizGameActivity shows its viewModel's current question on four
 * buttons, scores each tap as a hit or a miss, and at the end shows a final dialog. A new best is
 * stored in PrefsManager.quizMaxScore, which QuizScoreActivity shows. The play helper drives a
 * whole game by matching button text to the answer.
 */
package com.renvovia.eutenhodoisreais.ui.quiz

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    private fun game() = Robolectric.buildActivity(QuizGameActivity::class.java).setup().get()

    /** Taps the right option on the first [right] questions and a wrong one on the rest. */
    private fun play(activity: QuizGameActivity, right: Int) {
        val b = activity.binding
        var n = 0
        while (activity.viewModel.finished.value != true) {
            val q = activity.viewModel.currentQuestion.value!!
            val buttons = listOf(b.option1, b.option2, b.option3, b.option4)
            assertEquals(q.pergunta, b.questionText.text.toString())
            // With fewer than four options, the fourth button shows a fixed none-of-the-above
            // text.
            if (q.opcoes.size < 4) assertEquals("d) Nenhuma das alternativas", b.option4.text.toString())
            val hit = n++ < right
            // A hit taps the button whose text equals resposta, and a miss taps the first one that
            // differs; first throws if none matches.
            buttons.first { (it.text.toString() == q.resposta) == hit }.performClick()
            // Runs queued main-looper work before the next read.
            shadowOf(getMainLooper()).idle()
        }
    }

    @Test
    fun answeringEveryQuestionShowsFinalScoreAndSavesRecord() {
        val activity = game()
        // Six hits and no misses means the game has six questions.
        play(activity, 6)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Fim de Jogo!", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Sua pontuação final foi: 6 acertos e 0 erros.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(6, PrefsManager.quizMaxScore)
        // The positive button closes the game screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        val score = Robolectric.buildActivity(QuizScoreActivity::class.java).setup().get()
        assertEquals("6", score.binding.scoreText.text.toString())
    }

    @Test
    fun rightAnswerCountsAsHitAndOtherAsMiss() {
        val activity = game()
        val b = activity.binding
        val q = activity.viewModel.currentQuestion.value!!
        // The score line updates right after each tap, with no idling: a miss, then a hit.
        listOf(b.option1, b.option2, b.option3, b.option4).first { it.text.toString() != q.resposta }.performClick()
        assertEquals("Acertos: 0 | Erros: 1", b.scoreText.text.toString())
        val next = activity.viewModel.currentQuestion.value!!
        listOf(b.option1, b.option2, b.option3, b.option4).first { it.text.toString() == next.resposta }.performClick()
        assertEquals("Acertos: 1 | Erros: 1", b.scoreText.text.toString())
    }

    @Test
    fun tieKeepsStoredRecord() {
        PrefsManager.quizMaxScore = 3
        // Three hits tie the stored 3, and the stored 3 is kept.
        play(game(), 3)
        assertEquals(3, PrefsManager.quizMaxScore)
    }
}
