/*
 * Shows one testament's books in a RecyclerView fed by BookListViewModel2. The TESTAMENT_TYPE
 * extra picks the title and is passed unchanged to BookListLoadCoroutine. BookListCallback serves
 * twice: as the adapter's callback (kind 0), and through FunctionObserverAdapter as the books
 * observer (kind 1).
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bible.BookListCallback
import app.bible.BookListLoadCoroutine
import app.bible.BookListViewModel2
import app.bible.FunctionObserverAdapter
import app.bible.MultiTypeAdapter
import com.renvovia.eutenhodoisreais.R
import kotlinx.coroutines.launch

/**
 * The books of one testament (extra TESTAMENT_TYPE: "novo" or "antigo").
 */
class BookListActivity : AppCompatActivity() {
    lateinit var viewModel: BookListViewModel2
    lateinit var bookListAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_list)
        // A missing extra means "novo". Any value other than "antigo" also gets the New Testament
        // title, yet it reaches the loader exactly as given.
        val testament = intent.getStringExtra("TESTAMENT_TYPE") ?: "novo"
        title = if (testament == "antigo") "Antigo Testamento" else "Novo Testamento"
        viewModel = ViewModelProvider(this)[BookListViewModel2::class.java]

        val onBookClick: BookListCallback? = BookListCallback(0, this)
        bookListAdapter = MultiTypeAdapter(onBookClick)
        val recyclerView: RecyclerView = ActivityCompat.requireViewById(this, R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = bookListAdapter

        viewModel.books.observe(this, FunctionObserverAdapter(0, BookListCallback(1, this)))
        // The view model outlives a rotation, so books already loaded are not fetched again.
        // Launching in viewModelScope also keeps a running load alive across the rotation.
        if (viewModel.books.value == null) {
            viewModel.viewModelScope.launch { BookListLoadCoroutine(testament, viewModel) }
        }
    }
}
