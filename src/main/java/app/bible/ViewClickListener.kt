package app.bible

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMenuActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingPlanMonthsActivity
import com.renvovia.eutenhodoisreais.ui.bible.WordOfDayActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * kind fixes the expected type of t. The last branch toggles password masking and restores the
 * cursor, but not a negative selection end.
 */
class ViewClickListener(private val t: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { val activity = t as ReadingPlanMenuActivity; activity.startActivity(Intent(activity, ReadingPlanMonthsActivity::class.java)) }
            1 -> {
                val viewModel = (t as WordOfDayActivity).viewModel
                // The click does nothing until lastVerses already has items.
                if (viewModel.lastVerses.isNotEmpty()) viewModel.viewModelScope.launch { VerseLoadCoroutine(viewModel).invoke() }
            }
            // y flips between 1 and 0, and any value other than 1 becomes 1.
            2 -> (t as com.google.android.material.datepicker.v_2).also { it.L.isEnabled = it.g().E(); it.J.toggle(); it.y = if (it.y == 1) 0 else 1; it.k(it.J); it.j() }
            // Nothing happens when i is null.
            3 -> { val d = t as com.google.android.material.textfield.c_2; d.i?.let { e -> e.text?.clear(); d.q() } }
            4 -> (t as com.google.android.material.textfield.i).u()
            else -> { val d = t as com.google.android.material.textfield.t_2; d.f?.let { e -> val s = e.selectionEnd; if (e.transformationMethod is PasswordTransformationMethod) e.transformationMethod = null else e.transformationMethod = PasswordTransformationMethod.getInstance(); if (s >= 0) e.setSelection(s); d.q() } }
        }
    }
}
