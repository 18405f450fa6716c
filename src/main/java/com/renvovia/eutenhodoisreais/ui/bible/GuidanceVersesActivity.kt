/*
 * Shows one guidance topic's references in a RecyclerView built in code. A coroutine first makes
 * the repository load the topics, then looks up TOPIC_ID. It gives that topic's versiculos to a
 * GuidanceAdapter with UiCallbacks kind 0.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.BookListViewModel
import app.bible.GuidanceAdapter
import app.bible.UiCallbacks
import com.renvovia.eutenhodoisreais.data.GuidanceRepository
import kotlinx.coroutines.launch

/** The references of one guidance topic (extras TOPIC_ID, TOPIC_NAME). */
class GuidanceVersesActivity : AppCompatActivity() {
    val bibleViewModel: BookListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("TOPIC_NAME")
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@GuidanceVersesActivity) }
        setContentView(list)
        // -1 when the extra is absent; a lookup that returns null leaves the list empty rather
        // than failing.
        val topicId = intent.getIntExtra("TOPIC_ID", -1)
        lifecycleScope.launch {
            // getTopicById reads only the cache, which getTopics fills when this screen comes first.
            GuidanceRepository.getTopics(this@GuidanceVersesActivity)
            val verses = GuidanceRepository.getTopicById(topicId)?.versiculos ?: emptyList()
            // The adapter is attached only after the lookup, so the list stays blank while topics
            // load. The coroutine ends with the activity's lifecycle.
            list.adapter = GuidanceAdapter(verses, UiCallbacks(this@GuidanceVersesActivity, 0))
        }
    }
}
