/*
 * Acts as the hymn list screen's callback: kind 0 opens the detail screen for a tapped Hymn, and
 * any other kind hands the list to the adapter.
 */
package app.fenrovio

import android.content.Intent

import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnDetailActivity
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnListActivity

class HymnListObserver(
    private val activity: HymnListActivity,
    private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val hymn = p1 as Hymn
        Intent(activity, HymnDetailActivity::class.java).apply { putExtra("HYMN", hymn) }
            .also(activity::startActivity)
      }
      else -> {
        // A value that is not a list fails this cast with a ClassCastException.
        val hymns = p1 as List<*>
        activity.hymnAdapter.submitList(hymns)
      }
    }
  }
}
