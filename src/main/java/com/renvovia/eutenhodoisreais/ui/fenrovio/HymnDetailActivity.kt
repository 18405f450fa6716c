/*
 * Shows one hymn and keeps favoriteState equal to what FenrovioRepository reports, writing to the
 * repository only from the menu. onPrepareOptionsMenu reads that LiveData to choose the star icon
 * and label, so drawing the menu never queries the repository.
 */
package com.renvovia.eutenhodoisreais.ui.fenrovio

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.bible.FunctionObserverAdapter
import app.bible.UiCallbacks
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.FenrovioRepository
import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.databinding.ActivityHymnDetailBinding

/**
 * Shows the HYMN extra's title and stanzas. The star in the menu adds or removes it from the
 * favourites; each change of favoriteState refreshes the menu through UiCallbacks kind 3.
 */
class HymnDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityHymnDetailBinding
    lateinit var hymn: Hymn
    lateinit var repository: FenrovioRepository
    val favoriteState = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHymnDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing HYMN extra finishes the activity and returns before the repository or texts
        // are set up.
        hymn = (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("HYMN", Hymn::class.java)
                else @Suppress("DEPRECATION") intent.getParcelableExtra("HYMN")) ?: return finish()
        repository = FenrovioRepository(this)

        // Example: id 12 with titulo "Abc" gives "12. Abc".
        title = "${hymn.id}. ${hymn.titulo}"
        binding.titleText.text = hymn.titulo
        // Stanzas are separated by a blank line.
        binding.stanzasText.text = hymn.hinario.joinToString("\n\n")
        // The observer is attached before the first value is set, so the starting favourite state
        // also reaches UiCallbacks.
        favoriteState.observe(this, FunctionObserverAdapter(5, UiCallbacks(this, 3)))
        favoriteState.value = repository.isFavorite(hymn)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hymn_detail_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A null state counts as not favourite.
        val favorite = favoriteState.value == true
        menu.findItem(R.id.action_favorite)?.apply {
            setIcon(if (favorite) R.drawable.ic_star else R.drawable.ic_star_border)
            setTitle(if (favorite) R.string.hymn_favorite_remove else R.string.hymn_favorite_add)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_favorite) {
            repository.toggleFavorite(hymn)
            // Re-read rather than negated, so the state shows what the repository holds after the
            // toggle.
            favoriteState.value = repository.isFavorite(hymn)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
