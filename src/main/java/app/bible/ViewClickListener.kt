/*
 * Click listener whose action depends on kind. Kind 0 opens ReadingPlanMonthsActivity from
 * ReadingPlanMenuActivity. Kind 1 starts VerseLoadCoroutine in the scope of the
 * WordOfDayActivity's view model. Any other kind does nothing.
 */
package app.bible

import android.content.Intent
import android.view.View
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMenuActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMonthsActivity
import com.renvovia.eutenhodoisreais.ui.bible.WordOfDayActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * kind fixes the expected type of t.
 */
class ViewClickListener(private val t: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { val activity = t as ReadingPlanMenuActivity; activity.startActivity(Intent(activity, ReadingPlanMonthsActivity::class.java)) }
            1 -> {
                val viewModel = (t as WordOfDayActivity).viewModel
                // The coroutine starts only when lastVerses is non-empty, so a click made before
                // any verses exist is ignored.
                if (viewModel.lastVerses.isNotEmpty()) viewModel.viewModelScope.launch { VerseLoadCoroutine(viewModel) }
            }
        }
    }
}
