/*
 * Builds the Bible home screen under one MainScreenBinding: a toolbar, four fixed cards and a
 * search list. The activity owns the binding, a BookListViewModel and a MultiTypeAdapter.
 * BibleObserver, SearchTextWatcher and BibleClickListener each receive the activity and are wired
 * in onCreate after the recycler has its layout manager and adapter. The toolbar search item flips
 * the view model's searchMode flag.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.BibleClickListener
import app.bible.BibleObserver
import app.bible.BookListViewModel
import app.bible.MultiTypeAdapter
import app.bible.SearchTextWatcher
import app.binding.MainScreenBinding
import com.renvovia.eutenhodoisreais.R

/**
 * "Ler a Bíblia": the testaments, continue reading, reading plans and the verse search.
 */
class BibleActivity : AppCompatActivity() {
    lateinit var binding: MainScreenBinding
    lateinit var viewModel: BookListViewModel
    lateinit var searchAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Ler a Bíblia"
        viewModel = ViewModelProvider(this)[BookListViewModel::class.java]

        // Declared nullable but built directly, so the safe call below always runs setupObservers.
        val observer: BibleObserver? = BibleObserver(this)
        searchAdapter = MultiTypeAdapter(observer)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = searchAdapter

        card(binding.firstInclude, "Novo Testamento", "Mateus a Apocalipse")
        card(binding.secondInclude, "Antigo Testamento", "Gênesis a Malaquias")
        card(binding.thirdInclude, "Continuar leitura", "Volte ao último capítulo lido")
        card(binding.fourthInclude, "Planos de leitura", "Leia a Bíblia em um ano")

        // Search input goes through SearchTextWatcher kind 0; the hymn list uses kind 2 of the
        // same class.
        binding.inputEditText.addTextChangedListener(SearchTextWatcher(this, 0))
        observer?.setupObservers()
        BibleClickListener(this).setupClickListeners()
    }

    /**
     * All four cards share the Bible icon; only their texts differ.
     */
    private fun card(card: com.renvovia.eutenhodoisreais.databinding.CardItemBinding, title: String, subtitle: String) {
        card.icon.setImageResource(R.drawable.ic_bible)
        card.title.text = title
        card.subtitle.text = subtitle
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bible, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The search action switches between search mode and the cards.
            viewModel.searchMode.value = viewModel.searchMode.value != true
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
