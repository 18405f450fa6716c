/*
 * Lists the chapters marked as read. The MarkedChaptersViewModel's chapters go through
 * FunctionObserverAdapter kind 2 to UiCallbacks kind 1. MarkedChaptersUpdater refreshes them on
 * every resume, and reloadChapters returns the list to its top.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.FunctionObserverAdapter
import app.bible.MarkedChaptersUpdater
import app.bible.MarkedChaptersViewModel
import app.bible.UiCallbacks
import app.binding.HeaderListBinding
import com.renvovia.eutenhodoisreais.R
import kotlinx.coroutines.launch

class MarkedChaptersActivity : AppCompatActivity() {
    lateinit var binding: HeaderListBinding
    val viewModel: MarkedChaptersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.study_marked_chapters)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The observer is attached once in onCreate while onResume triggers each load, so every
        // refreshed value reaches this single observer.
        viewModel.chapters.observe(this, FunctionObserverAdapter(2, UiCallbacks(this, 1)))
    }

    // Reloaded on every return, so chapters marked as read meanwhile are listed.
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { MarkedChaptersUpdater(viewModel).update() }
    }

    /** Called by UiCallbacks after a new adapter is set: back to the newest mark. */
    fun reloadChapters() {
        // Position 0 is the top of the list; with an empty list this has no visible effect.
        binding.recyclerView.scrollToPosition(0)
    }
}
