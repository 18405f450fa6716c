/*
 * Routes UI results to one of six screens, chosen by kind. Each branch casts t to the expected
 * activity and value to the expected payload. It then navigates, switches an empty-state header,
 * or updates text. A mismatched t or value type throws at the cast. Every handled kind returns
 * Unit and any other kind returns null, so callers can tell handled calls from unhandled ones.
 */
package app.bible

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renvovia.eutenhodoisreais.data.GuidanceVerseRef
import com.renvovia.eutenhodoisreais.ui.bible.GuidanceVersesActivity
import com.renvovia.eutenhodoisreais.ui.bible.MarkedChaptersActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanDaysActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMonthsActivity
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnDetailActivity
import com.renvovia.eutenhodoisreais.ui.notifications.NotificationsActivity
import com.renvovia.eutenhodoisreais.ui.quiz.QuizScoreActivity

/**
 * t is cast in each branch, so it must be the activity type that kind expects.
 */
class UiCallbacks(
    private val t: Any,            // Activity ou objeto dono do binding/método
    private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = t as GuidanceVersesActivity
                val v = value as GuidanceVerseRef
                // The book is looked up by the verse's abbrev, and a null result shows a toast
                // instead of navigating.
                val book = activity.bibleViewModel.findBook(v.abbrev)
                if (book != null) {
                    // ReadingActivity gets the found book under BOOK and the verse's capitulo
                    // under CHAPTER_NUMBER.
                    val it = Intent(activity, ReadingActivity::class.java); it.putExtra("BOOK", book); it.putExtra("CHAPTER_NUMBER", v.capitulo); activity.startActivity(it)
                } else { Toast.makeText(activity, "Livro não encontrado", Toast.LENGTH_SHORT).show() }
                return Unit
            }
            1 -> {
                val activity = t as MarkedChaptersActivity
                val v = value as List<MarkedChapterInfo>
                // An empty list hides the recycler and shows the header with empty-state texts.
                // Otherwise the recycler gets a ChapterAdapter, and reloadChapters is called after
                // the adapter is set.
                activity.binding.let { b ->
                    if (v.isEmpty()) { b.recyclerView.visibility = View.GONE; b.headerBinding.rootLayout.visibility = View.VISIBLE; b.headerBinding.emptyTitle.text = "Nenhum Capítulo Marcado"; b.headerBinding.emptyMessage.text = "Clique em MARCADO COMO LIDO na tela de leitura para salvá-lo aqui." }
                    else { b.recyclerView.visibility = View.VISIBLE; b.headerBinding.rootLayout.visibility = View.GONE; b.recyclerView.adapter = ChapterAdapter(v); activity.reloadChapters() }
                }
                return Unit
            }
            2 -> {
                val activity = t as ReadingPlanMonthsActivity
                // value is the month name, passed to the days screen as MONTH_NAME.
                val v = value as String
                val it = Intent(activity, ReadingPlanDaysActivity::class.java)
                it.putExtra("MONTH_NAME", v)
                activity.startActivity(it)
                return Unit
            }
            3 -> {
                val activity = t as HymnDetailActivity
                // O valor não é usado; apenas invalida o menu
                activity.invalidateOptionsMenu()
                return Unit
            }
            4 -> {
                val activity = t as NotificationsActivity
                // Same empty-state switch as kind 1, but the list is shown through a
                // GuidanceAdapter with a NotificationFunction(2) callback.
                val v = value as List<com.renvovia.eutenhodoisreais.data.NotificationData>
                activity.binding.let { b ->
                   if (v.isEmpty()) {
                       b.recyclerView.visibility = View.GONE
                       b.headerBinding.rootLayout.visibility = View.VISIBLE
                       b.headerBinding.emptyTitle.text = "Nenhuma Notificação"
                       b.headerBinding.emptyMessage.text = "As notificações ficaram salvas aqui."
                   } else {
                       b.recyclerView.visibility = View.VISIBLE
                       b.headerBinding.rootLayout.visibility = View.GONE
                       b.recyclerView.adapter = GuidanceAdapter(v, NotificationFunction(2))
                   }
                }
                return Unit
            }
            5 -> { // QuizScoreActivity: atualiza pontuação
                val activity = t as QuizScoreActivity
                // value must be an Int, and it is shown as decimal text in scoreText.
                val v = value as Int
                (activity.binding.scoreText as TextView).text = v.toString()
                return Unit
            }
        }
        // Reached only when kind is outside 0 to 5.
        return null
    }
}
