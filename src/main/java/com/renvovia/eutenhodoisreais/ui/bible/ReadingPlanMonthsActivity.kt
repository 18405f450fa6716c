/*
 * Shows the annual plan's months in a RecyclerView built in code. Its GuidanceAdapter receives
 * only UiCallbacks kind 2 and no list, unlike the other screens that pass their items in.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.GuidanceAdapter
import app.bible.UiCallbacks
import com.renvovia.eutenhodoisreais.R

class ReadingPlanMonthsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.study_annual_plan)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ReadingPlanMonthsActivity)
            adapter = GuidanceAdapter(UiCallbacks(this@ReadingPlanMonthsActivity, 2))
        })
    }
}
