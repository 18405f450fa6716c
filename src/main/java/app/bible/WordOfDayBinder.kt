/*
 * Binds word-of-day state to the activity's views as one observer function, with kind 0 treating
 * each value as the loading flag and every other kind as the current verse.
 */
package app.bible

import android.view.View
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.ui.bible.WordOfDayActivity
import java.util.Locale

class WordOfDayBinder(val activity: WordOfDayActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as Boolean)
            else -> invoke(p1 as Verse?)
        }
    }

    operator fun invoke(verse: Verse?) {
        val activity = this@WordOfDayBinder.activity
        activity.binding.run {
            if (verse != null) {
                verseText.text = verse.text
                // For example abbrev "jo", chapter 3, verse 16 shows "JO 3:16", upper-cased by the
                // device locale.
                referenceText.text = "${verse.abbrev.uppercase(Locale.getDefault())} ${verse.chapter}:${verse.verse}"

                card.setOnClickListener(ClickHandler(8, activity, verse))
            } else {
                verseText.text = "Não foi possível carregar um versículo."
                referenceText.text = ""
                // Clearing the listener stops the card from opening a stale verse.
                card.setOnClickListener(null)
            }
        }
    }

    operator fun invoke(loading: Boolean) {
        val activity = this@WordOfDayBinder.activity
        activity.binding.run {
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // The progress bar and card are never visible together.
            card.visibility = if (!loading) View.VISIBLE else View.GONE


        }
    }
}
