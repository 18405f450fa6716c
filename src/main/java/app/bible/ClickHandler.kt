/*
 * Routes a view click to an action chosen by an integer kind. Most kinds cast the stored target to
 * an adapter and hand the cast item to its click callback. The others act on an activity directly:
 * toggling verse selection, opening the reading screen for a verse, or scoring a quiz answer. The
 * kind must match the real types of target and item, or the casts throw ClassCastException.
 */
package app.bible

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.GuidanceTopic
import com.renvovia.eutenhodoisreais.data.GuidanceVerseRef
import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.data.NotificationData
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity
import com.renvovia.eutenhodoisreais.ui.bible.WordOfDayActivity
import com.renvovia.eutenhodoisreais.ui.quiz.QuizGameActivity

class ClickHandler(val kind: Int, val `object`: Any?, val collection: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (`object` as MultiTypeAdapter).clickListener?.invoke(collection as Book)
            1 -> (`object` as GuidanceAdapter).listener.invoke(collection as GuidanceTopic)
            2 -> (`object` as GuidanceAdapter).listener.invoke(collection as GuidanceVerseRef)
            3 -> (`object` as MultiTypeAdapter).clickListener?.invoke(collection as MarkedVerseWithText)
            4 -> (`object` as GuidanceAdapter).listener.invoke(collection as String)
            5 -> {
                val activity = `object` as ReadingActivity
                val verse = collection as Verse
                // Taps change selection only while selection mode is on; a null or false state
                // ignores the click.
                if (activity.viewModel.selectionActiveState.value == true) {
                    activity.viewModel.toggleVerseSelection(verse)
                }
            }

            6 -> (`object` as MultiTypeAdapter).clickListener?.invoke(collection as DailyReading)
            7 -> (`object` as MultiTypeAdapter).clickListener?.invoke(collection as Verse)
            8 -> {
                val activity = `object` as WordOfDayActivity
                val verse = collection as Verse
                // Takes the first current entry whose abbrev matches the verse's ignoring case;
                // with no match a toast is shown instead of navigating.
                val book = activity.viewModel.currentVerses.find {
                    it.abbrev.equals(verse.abbrev, ignoreCase = true)
                }

                book?.let {
                    val intent = Intent(activity, ReadingActivity::class.java).apply {
                        putExtra("BOOK", it)
                        putExtra("CHAPTER_NUMBER", verse.chapter)
                    }
                    activity.startActivity(intent)
                } ?: run {
                    // Mostra uma mensagem se o livro não pôde ser encontrado.
                    Toast.makeText(activity, "Não foi possível abrir o livro.", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> (`object` as MultiTypeAdapter).clickListener?.invoke(collection as Hymn)
            10 -> (`object` as GuidanceAdapter).listener.invoke(collection as NotificationData)
            else -> {
                // Every unlisted kind is treated as a quiz answer, using the clicked button's
                // label as the chosen answer.
                val activity = `object` as QuizGameActivity
                val button = collection as Button
                            val viewModel = activity.viewModel
                val selectedAnswer = button.text.toString()
                val correctCount = 0
                val errorCount = 0
                val scoreData = viewModel.score
                val currentQuestion = viewModel.currentQuestion.value

                if (currentQuestion != null) {
                    // With no score yet, counting starts at 0 to 0; a stored 3 to 1 becomes 4 to 1
                    // on a correct answer or 3 to 2 on a wrong one, compared by exact label text.
                    val currentScore = scoreData.value ?: (correctCount to errorCount)
                    var newCorrect = currentScore.first
                    var newErrors = currentScore.second

                    if (selectedAnswer == currentQuestion.resposta) {
                        newCorrect = newCorrect.inc()
                    } else {
                        newErrors = newErrors.inc()
                    }

                    scoreData.value = newCorrect to newErrors

                    // The score is written before advancing; nothing happens when there is no
                    // current question.
                    viewModel.nextQuestion()
                }
            }
        }
    }
}
