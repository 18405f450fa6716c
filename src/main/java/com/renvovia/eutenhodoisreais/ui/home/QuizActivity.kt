package com.renvovia.eutenhodoisreais.ui.home

import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.quiz.QuizGameActivity
import com.renvovia.eutenhodoisreais.ui.quiz.QuizScoreActivity

class QuizActivity : HubActivity() {
    override val screenTitle = "Quiz"
    override val entries = listOf(
        Entry(R.drawable.ic_quiz, "Jogar", "Responda perguntas sobre a Bíblia", QuizGameActivity::class.java),
        Entry(R.drawable.ic_quiz, "Recorde", "Sua melhor pontuação", QuizScoreActivity::class.java)
    )
}
