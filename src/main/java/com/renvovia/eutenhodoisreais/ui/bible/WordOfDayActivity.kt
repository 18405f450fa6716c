/*
 * Shows the word of the day from BibleViewModel. Each status or verses emission builds a new
 * WordOfDayBinder of kind 0 or 1 and calls it with the value. The refresh button goes to
 * ViewClickListener kind 1, beside the kind 0 used on the reading plan menu.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.bible.BibleViewModel
import app.bible.ViewClickListener
import app.bible.WordOfDayBinder
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.databinding.ActivityWordOfDayBinding

class WordOfDayActivity : AppCompatActivity() {
    lateinit var binding: ActivityWordOfDayBinding
    val viewModel: BibleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordOfDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.study_word_of_day)
        viewModel.status.observe(this) { WordOfDayBinder(this, 0)(it) }
        viewModel.verses.observe(this) { WordOfDayBinder(this, 1)(it) }
        binding.refreshButton.setOnClickListener(ViewClickListener(this, 1))
    }
}
