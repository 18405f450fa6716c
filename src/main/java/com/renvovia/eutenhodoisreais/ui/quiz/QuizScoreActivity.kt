package com.renvovia.eutenhodoisreais.ui.quiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.bible.FunctionObserverAdapter
import app.bible.UiCallbacks
import com.renvovia.eutenhodoisreais.databinding.ActivityQuizScoreBinding
import quiz.ObservableViewModel

/** Shows the stored quiz record (PrefsManager.quizMaxScore) through UiCallbacks kind 5. */
class QuizScoreActivity : AppCompatActivity() {

    lateinit var binding: ActivityQuizScoreBinding
    lateinit var viewModel: ObservableViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Recorde"

        viewModel = ViewModelProvider(this)[ObservableViewModel::class.java]
        viewModel.data.observe(this, FunctionObserverAdapter(5, UiCallbacks(this, 5)))
    }

    override fun onResume() {
        super.onResume()
        viewModel.mutableData.value = viewModel.prefs.quizMaxScore
    }
}
