package app.bible

import android.content.Context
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
 * kind fixes the expected types of both t and value. A mismatch throws ClassCastException.
 */
class UiCallbacks(
    private val t: Any,            // Activity ou objeto dono do binding/método
    private val kind: Int) : (Any?) -> Any? {
    /**
     * continuation is ignored, and this always builds kind 7.
     */
    constructor(mutex: tc.c_2, continuation: tc.b_2) : this(mutex, 7)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = t as GuidanceVersesActivity
                val v = value as GuidanceVerseRef
                val book = activity.bibleViewModel.findBook(v.abbrev)
                if (book != null) {
                    // Opens the reader at the verse's chapter, not at the verse itself.
                    val it = Intent(activity, ReadingActivity::class.java); it.putExtra("BOOK", book); it.putExtra("CHAPTER_NUMBER", v.capitulo); activity.startActivity(it)
                } else { Toast.makeText(activity, "Livro não encontrado", Toast.LENGTH_SHORT).show() }
                return Unit
            }
            1 -> {
                val activity = t as MarkedChaptersActivity
                val v = value as List<Chapter>
                // An empty list shows the placeholder text. Otherwise the adapter is set and
                // reloadChapters is called.
                activity.binding.let { b ->
                    if (v.isEmpty()) { b.recyclerView.visibility = View.GONE; b.headerBinding.emptyView.visibility = View.VISIBLE; b.headerBinding.emptyTitle.text = "Nenhum Capítulo Marcado"; b.headerBinding.emptyMessage.text = "Clique em MARCADO COMO LIDO na tela de leitura para salvá-lo aqui." }
                    else { b.recyclerView.visibility = View.VISIBLE; b.headerBinding.emptyView.visibility = View.GONE; b.recyclerView.adapter = ChapterAdapter(v); activity.reloadChapters() }
                }
                return Unit
            }
            2 -> {
                val activity = t as ReadingPlanMonthsActivity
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
                val v = value as List<com.renvovia.eutenhodoisreais.data.Notification>
                activity.binding.let { b ->
                   if (v.isEmpty()) {
                       b.recyclerView.visibility = View.GONE
                       b.headerBinding.emptyView.visibility = View.VISIBLE
                       b.headerBinding.emptyTitle.text = "Nenhuma Notificação"
                       b.headerBinding.emptyMessage.text = "As notificações ficaram salvas aqui."
                   } else {
                       b.recyclerView.visibility = View.VISIBLE
                       b.headerBinding.emptyView.visibility = View.GONE
                       // Item taps do nothing.
                       b.recyclerView.adapter = GuidanceAdapter(v) {}
                   }
                }
                return Unit
            }
            5 -> { // QuizScoreActivity: atualiza pontuação
                val activity = t as QuizScoreActivity
                val v = value as Int
                (activity.binding.scoreText as TextView).text = v.toString()
                return Unit
            }
            6 -> {
                val storage = t as r9.g_2
                val ctx = value as Context
                val name = storage.a
                val keysToMigrate = h1.k_2.a
                val shouldRunMigration = h1.j_2(keysToMigrate, null)
                val migrate = h1.i(3, null)
                val allKeys = g1.e_2.a
                return android.support.v4.media.session.b_2.w(g1.d_2(ctx, name, allKeys, shouldRunMigration, migrate))
            }
            7 -> {
                val mutex = t as tc.c_2
                // The throwable is only cast, never used. e(null) runs regardless of the cause.
                val cause = value as Throwable
                mutex.e(null)
                return Unit
            }
            else -> {
                val storage = t as z9.i
                val prefs = value as i1.b_2
                var backupCount = 0L
                // Em cada conjunto, mantém apenas a data de hoje ou remove a entrada
                for (entry in prefs.a().entries) {
                    if (entry.value is Set<*>) {
                        val k = entry.key as i1.d_2<Set<String>>
                        @Suppress("UNCHECKED_CAST")
                        val set = entry.value as Set<String>
                        // Today's value is recomputed on every iteration, not captured once before
                        // the loop.
                        val today = storage.b(System.currentTimeMillis())
                        if (set.contains(today)) {
                            prefs.d(k, java.util.Set.of(today))
                            backupCount += 1L
                        } else {
                            prefs.c(k)
                        }
                    }
                }
                // When no set held today, the count key is removed rather than stored as 0.
                if (backupCount == 0L) prefs.c(z9.i.c) else prefs.d(z9.i.c, backupCount)
                // Unlike the other branches, this one returns null instead of Unit.
                return null
            }
        }
    }
}
