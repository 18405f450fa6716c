/*
 * Lists study guidance topics. GuidanceTopicsLoadJob fills the GuidanceViewModel's topics, and
 * each emission goes through FunctionObserverAdapter kind 1 to GuidanceTopicsCallback kind 0,
 * which is handed the activity.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.FunctionObserverAdapter
import app.bible.GuidanceTopicsCallback
import app.bible.GuidanceTopicsLoadJob
import app.bible.GuidanceViewModel
import app.binding.ListToolbarBinding
import com.renvovia.eutenhodoisreais.R
import kotlinx.coroutines.launch

class GuidanceTopicsActivity : AppCompatActivity() {
    lateinit var binding: ListToolbarBinding
    val viewModel: GuidanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.study_guidance)
        // No adapter is set here; only the layout manager is prepared.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.topics.observe(this, FunctionObserverAdapter(1, GuidanceTopicsCallback(this, 0)))
        // Unlike BookListActivity, this load runs on every onCreate, including after a rotation.
        // It is cancelled when the activity is destroyed.
        lifecycleScope.launch { GuidanceTopicsLoadJob(viewModel).load() }
    }
}
