/*
 * Binds BibleActivity's view-model LiveData to the screen. Search results feed searchAdapter, the
 * loading and search-mode flags toggle progressBar, inputLayout, contentLayout and recyclerView,
 * and a clicked verse opens ReadingActivity. An instance also acts as a one-argument function that
 * pushes a tapped item into verseClick, which verseClickView then hands to the observer set up
 * here. Every observer is tied to the activity's lifecycle.
 */
package app.bible

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.ui.bible.BibleActivity
import com.renvovia.eutenhodoisreais.ui.bible.ReadingActivity

class BibleObserver(private val activity: BibleActivity) : (Any?) -> Unit {
    // The search adapter's click listener: a tapped result.
    override fun invoke(value: Any?) {
        // The argument must be a Verse; any other type throws ClassCastException here.
        activity.viewModel.verseClick.value = value as Verse
    }

    fun setupObservers() {
        activity.viewModel.searchResultsView.observe(activity) { results ->
            activity.searchAdapter.submitList(results)
        }

        activity.viewModel.searchingStateView.observe(activity) { isLoading ->
            activity.binding.progressBar.visibility =
                if (isLoading) View.VISIBLE else View.GONE

            if (isLoading) {
                activity.binding.recyclerView.visibility = View.GONE
            } else {
                // After loading ends, the list reappears only in search mode; comparing with true
                // treats a not-yet-set null as false.
                if (activity.viewModel.searchModeView.value == true)
                    activity.binding.recyclerView.visibility = View.VISIBLE
            }
        }

        activity.viewModel.searchModeView.observe(activity) { isSearchMode ->
            activity.binding.inputLayout.visibility =
                if (isSearchMode) View.VISIBLE else View.GONE
            activity.binding.contentLayout.visibility =
                if (isSearchMode) View.GONE else View.VISIBLE
            activity.binding.recyclerView.visibility =
                if (isSearchMode) View.VISIBLE else View.GONE
        }

        activity.viewModel.verseClickView.observe(activity) { verse ->
            val book = activity.viewModel.findBook(verse.abbrev)
            if (book != null) {
                val intent = Intent(activity, ReadingActivity::class.java)
                intent.putExtra("BOOK", book)
                intent.putExtra("CHAPTER_NUMBER", verse.chapter)
                activity.startActivity(intent)
            } else {
                Toast.makeText(activity, "Não foi possível abrir o livro.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
