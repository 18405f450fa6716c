/*
 * Shows a three-column grid of chapter numbers for a book decoded with Gson from the BOOK_JSON
 * extra; ChapterCallback receives the activity to handle the items.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.ChapterCallback
import app.bible.GuidanceAdapter
import com.google.gson.Gson
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book

/**
 * The chapters 1 … caps of the book sent as JSON in BOOK_JSON.
 */
class ChapterListActivity : AppCompatActivity() {
    lateinit var book: Book

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_list)
        book = Gson().fromJson(intent.getStringExtra("BOOK_JSON"), Book::class.java)
        title = book.name
        val recyclerView: RecyclerView = ActivityCompat.requireViewById(this, R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // One item per number from 1 to caps. For example, caps 50 gives 50 cells in 17 rows, and
        // caps 0 or less gives an empty grid.
        recyclerView.adapter = GuidanceAdapter((1..book.caps).toList(), ChapterCallback(this))
    }
}
