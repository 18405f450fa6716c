/*
 * Lists the marked verses held by MarkedVersesViewModel. One MarkedVersesCallback of kind 0 serves
 * the adapter. Each markedVerses or loading emission builds a fresh callback of kind 1 or 2 and
 * calls it with the value. MarkedVersesRefresher reloads on every resume, and refreshViews scrolls
 * back to the top.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.MarkedVersesCallback
import app.bible.MarkedVersesRefresher
import app.bible.MarkedVersesViewModel
import app.bible.MultiTypeAdapter
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.databinding.ActivityMarkedVersesBinding
import kotlinx.coroutines.launch

class MarkedVersesActivity : AppCompatActivity() {
    lateinit var binding: ActivityMarkedVersesBinding
    val viewModel: MarkedVersesViewModel by viewModels()
    /**
     * Built with the activity at construction, before onCreate; the nullable cast only changes the
     * argument's static type.
     */
    val adapter = MultiTypeAdapter(MarkedVersesCallback(0, this) as MarkedVersesCallback?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarkedVersesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.study_marked_verses)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A new callback is built per emission: kind 1 takes the verse list, and kind 2 on the
        // next line takes the loading flag.
        viewModel.markedVerses.observe(this) { MarkedVersesCallback(1, this)(it) }
        viewModel.loading.observe(this) { MarkedVersesCallback(2, this)(it) }
    }

    // Reloaded on every return, so verses marked on the reading screen meanwhile are listed.
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { MarkedVersesRefresher(viewModel).refresh() }
    }

    /** Called by MarkedVersesCallback after a new list is submitted: back to the newest mark. */
    fun refreshViews() {
        binding.recyclerView.scrollToPosition(0)
    }
}
