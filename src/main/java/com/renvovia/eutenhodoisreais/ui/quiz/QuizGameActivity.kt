package com.renvovia.eutenhodoisreais.ui.quiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.bible.ClickHandler
import com.renvovia.eutenhodoisreais.databinding.ActivityQuizGameBinding
import quiz.QuizGameViewModel
import quiz.QuizUiObserver

/**
 * One game over the questions of quiz.json: QuizUiObserver renders the question (0), the score
 * line (1) and the final dialog (2); each option button answers through ClickHandler.
 */
class QuizGameActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuizGameBinding
    lateinit var viewModel: QuizGameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Quiz"

        viewModel = ViewModelProvider(this)[QuizGameViewModel::class.java]
        for (button in listOf(binding.option1, binding.option2, binding.option3, binding.option4)) {
            button.setOnClickListener(ClickHandler(11, this, button))
        }
        val question = QuizUiObserver(this, 0)
        val score = QuizUiObserver(this, 1)
        val finished = QuizUiObserver(this, 2)
        viewModel.currentQuestion.observe(this) { question(it) }
        viewModel.score.observe(this) { score(it) }
        viewModel.finished.observe(this) { finished(it) }
    }
}
