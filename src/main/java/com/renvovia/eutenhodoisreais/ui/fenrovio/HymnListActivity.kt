/*
 * Shows one hymnal's hymns. loadFenrovio fills HymnListViewModel, whose hymns reach
 * HymnListObserver kind 1 through FunctionObserverAdapter kind 6. Kind 0 of the same observer
 * serves the adapter, and the search box feeds SearchTextWatcher kind 2.
 */
package com.renvovia.eutenhodoisreais.ui.fenrovio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.FunctionObserverAdapter
import app.bible.MultiTypeAdapter
import app.bible.SearchTextWatcher
import app.fenrovio.HymnListObserver
import app.fenrovio.HymnListViewModel
import app.fenrovio.loadFenrovio
import com.renvovia.eutenhodoisreais.databinding.ActivityHymnListBinding
import kotlinx.coroutines.launch

/**
 * Lists the hymns of the hymnal named by the FENROVIO_ID extra ("harpa" or "cantor"); the search
 * box filters them through SearchTextWatcher.
 */
class HymnListActivity : AppCompatActivity() {

    lateinit var binding: ActivityHymnListBinding
    lateinit var viewModel: HymnListViewModel
    val hymnAdapter = MultiTypeAdapter(HymnListObserver(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHymnListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra means "harpa". Only "cantor" switches the title, while any other id
        // reaches loadFenrovio unchanged.
        val fenrovioId = intent.getStringExtra("FENROVIO_ID") ?: "harpa"
        title = if (fenrovioId == "cantor") "Cantor Crist\u00e3o" else "Harpa Crist\u00e3"

        viewModel = ViewModelProvider(this)[HymnListViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = hymnAdapter
        viewModel.hymns.observe(this, FunctionObserverAdapter(6, HymnListObserver(this, 1)))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 2))

        // The view model survives rotation, so hymns already loaded are kept. A hymnal that loaded
        // empty is requested again on each onCreate.
        if (viewModel.currentHymns.isEmpty()) {
            viewModel.viewModelScope.launch { viewModel.loadFenrovio(fenrovioId) }
        }
    }
}
