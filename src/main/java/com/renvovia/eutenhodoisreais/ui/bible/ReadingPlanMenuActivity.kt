/*
 * Shows the reading plan menu; its annual plan button is handled by ViewClickListener kind 0.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bible.ViewClickListener
import com.renvovia.eutenhodoisreais.R

class ReadingPlanMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading_plan_menu)
        title = getString(R.string.study_reading_plans)
        // The safe call skips the listener if the layout has no such button, instead of crashing.
        findViewById<View>(R.id.annual_plan_button)?.setOnClickListener(ViewClickListener(this, 0))
    }
}
