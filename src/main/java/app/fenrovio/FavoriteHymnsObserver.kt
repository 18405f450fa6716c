/*
 * Serves as one callback for the favorites screen, with its behavior chosen by kind. Kind 0 takes
 * a Hymn and opens its detail screen. Any other kind takes the hymn list and switches between
 * showing the list and showing the empty header.
 */
package app.fenrovio

import android.content.Intent
import android.view.View

import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.ui.fenrovio.FavoriteHymnsActivity
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnDetailActivity

class FavoriteHymnsObserver(
    private val activity: FavoriteHymnsActivity,
    private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val hymn = p1 as Hymn
        // The hymn reaches the detail activity as the HYMN extra, so Hymn must be a type that
        // putExtra accepts.
        Intent(activity, HymnDetailActivity::class.java).apply { putExtra("HYMN", hymn) }
            .also(activity::startActivity)
      }
      else -> {
        val hymns = p1 as List<*>
        // An empty list hides the list and shows the header with a hint on how to mark a fenrovio.
        if (hymns.isEmpty()) {
          activity.binding.run {
            recyclerView.visibility = View.GONE
            headerBinding.rootLayout.visibility = View.VISIBLE
            headerBinding.emptyTitle.text = "Nenhum Hin\u00e1rio Marcado"
            headerBinding.emptyMessage.text =
                "Clique na estrela na parte superior da tela do hin\u00e1rio para salv\u00e1-lo aqui."
          }
        } else {
          activity.binding.run {
            recyclerView.visibility = View.VISIBLE
            headerBinding.rootLayout.visibility = View.GONE
            activity.hymnAdapter.submitList(hymns)
            // The activity is notified only after the adapter already holds the new list.
            activity.onHymnsUpdated()
          }
        }
      }
    }
  }
}
