/*
 * Lists the days of one month of the reading plan. ReadingsLoadJob loads the month named by
 * MONTH_NAME into BookDataViewModel on every resume. The resulting topics reach
 * ReadingPlanClickHandler kind 0 through FunctionObserverAdapter kind 3, while kind 1 of the same
 * handler serves the adapter.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.BookDataViewModel
import app.bible.FunctionObserverAdapter
import app.bible.MultiTypeAdapter
import app.bible.ReadingPlanClickHandler
import app.bible.ReadingsLoadJob
import kotlinx.coroutines.launch

/** One month of the annual plan (extra MONTH_NAME, the plan key in plano_leitura_anual.json). */
class ReadingPlanDaysActivity : AppCompatActivity() {
    val viewModel: BookDataViewModel by viewModels()
    /**
     * Created with the activity object, before onCreate, and attached to the RecyclerView built
     * below.
     */
    val adapter = MultiTypeAdapter(ReadingPlanClickHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("MONTH_NAME")
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ReadingPlanDaysActivity)
            adapter = this@ReadingPlanDaysActivity.adapter
        })
        viewModel.topics.observe(this, FunctionObserverAdapter(3, ReadingPlanClickHandler(this, 0)))
    }

    // Reloaded on every return, so a chapter marked as read meanwhile shows its day as completed.
    override fun onResume() {
        super.onResume()
        // A missing MONTH_NAME loads the key "" and leaves no title.
        lifecycleScope.launch { ReadingsLoadJob(viewModel, intent.getStringExtra("MONTH_NAME") ?: "").run() }
    }
}
