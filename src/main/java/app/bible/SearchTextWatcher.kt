/*
 * Reacts to each edit of a search field on one of two screens. On the Bible screen it cancels any
 * running search and, for longer queries, launches VerseSearchLoader in the view model's scope. On
 * the hymn screen it filters currentHymns synchronously on every edit.
 */
package app.bible

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import com.renvovia.eutenhodoisreais.ui.bible.BibleActivity
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnListActivity
import kotlinx.coroutines.launch

/**
 * The type value picks both the behaviour and the cast of callback: 0 expects BibleActivity and
 * anything else HymnListActivity. A mismatch throws ClassCastException.
 */
class SearchTextWatcher(
    private val callback: KeyEvent.Callback,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val viewModel = (callback as BibleActivity).viewModel
                val query = s.toString()
                // Cancelling first keeps a search for an older query from running alongside the
                // one for the new text.
                viewModel.loadJob?.cancel()

                // Queries of 0 to 2 characters, such as "ab", launch nothing and set mutableBooks
                // to an empty list.
                if (query.length < 3) {
                    viewModel.mutableBooks.value = emptyList()
                } else {
                    viewModel.loadJob = viewModel.viewModelScope.launch {
                        VerseSearchLoader(viewModel, query).load()
                    }
                }
            }
            else -> {
                val viewModel = (callback as HymnListActivity).viewModel
                val query = s.toString()

                if (query.isBlank()) {
                    viewModel.mutableHymns.value = viewModel.currentHymns
                } else {
                    val queryLower = query.lowercase()

                    // A hymn matches when the query equals its id exactly, so "12" matches hymn 12
                    // but not 120 by id, or when the title contains the query, ignoring case.
                    val filteredList = viewModel.currentHymns.filter { hymn ->
                        hymn.id.toString() == queryLower || hymn.titulo.lowercase().contains(queryLower)
                    }

                    viewModel.mutableHymns.value = filteredList
                }
            }
        }
    }
}
