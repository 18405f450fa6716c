/*
 * Lists favourite hymns with a MultiTypeAdapter whose item callback is FavoriteHymnsObserver kind
 * 0. loadFavoriteHymns runs in the view model's scope and fills hymns. FunctionObserverAdapter
 * kind 4 then passes hymns to FavoriteHymnsObserver kind 1, which calls back onHymnsUpdated.
 */
package com.renvovia.eutenhodoisreais.ui.fenrovio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.FunctionObserverAdapter
import app.bible.MultiTypeAdapter
import app.binding.HeaderListBinding
import app.fenrovio.FavoriteHymnsObserver
import app.fenrovio.FavoriteHymnsViewModel
import app.fenrovio.loadFavoriteHymns
import com.renvovia.eutenhodoisreais.R
import kotlinx.coroutines.launch

/**
 * The favourite hymns of both hymnals, reloaded each time the screen is shown so that a change
 * made on a detail screen is current on return.
 */
class FavoriteHymnsActivity : AppCompatActivity() {

    lateinit var binding: HeaderListBinding
    lateinit var viewModel: FavoriteHymnsViewModel
    /**
     * Built with the activity at construction, before onCreate.
     */
    val hymnAdapter = MultiTypeAdapter(FavoriteHymnsObserver(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.hymn_favorites_title)

        viewModel = ViewModelProvider(this)[FavoriteHymnsViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = hymnAdapter
        viewModel.hymns.observe(this, FunctionObserverAdapter(4, FavoriteHymnsObserver(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // Launched in viewModelScope, so a load in progress survives a rotation rather than ending
        // with the activity. Each resume starts another load.
        viewModel.viewModelScope.launch { viewModel.loadFavoriteHymns() }
    }

    /**
     * Called by FavoriteHymnsObserver after it hands a list to the adapter. It must not reload the
     * favourites (that would call the observer again); onResume does that.
     */
    fun onHymnsUpdated() {}
}
