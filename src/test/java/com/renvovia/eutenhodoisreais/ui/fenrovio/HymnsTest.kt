/*
 * Tests the hymn screens: a hymnal's list and its search, the hymn detail with its favourite
 * toggle, and the favourites list across hymnals. waitFor polls the main looper every 20 ms for up
 * to 250 rounds, about five seconds. Lists are measured and laid out by hand before rows are read
 * or clicked, since rows exist only after layout. Favourites are FavoriteHymn pairs of hymnal id
 * and hymn number stored in PrefsManager, so the same number in two hymnals makes two favourites.
 */
package com.renvovia.eutenhodoisreais.ui.fenrovio

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.FavoriteHymn
import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HymnsTest {

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun openList(id: String) = Robolectric.buildActivity(HymnListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HymnListActivity::class.java)
            .putExtra("FENROVIO_ID", id)).setup().get()

    private fun favorites() = Robolectric.buildActivity(FavoriteHymnsActivity::class.java).setup()

    private fun rowTexts(activity: HymnListActivity): List<String> {
        val rv = activity.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED in both directions. childCount then covers the rows
        // that fit the 1000 by 3000 frame.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        return (0 until rv.childCount).map { i ->
            val row = rv.getChildAt(i)
            // Number and title are joined with a space. The number view holds the trailing dot, so
            // hymn 2 reads "2. Fonte Serena".
            row.findViewById<TextView>(R.id.text_hymn_number)!!.text.toString() + " " +
                row.findViewById<TextView>(R.id.text_hymn_title)!!.text
        }
    }

    @Test
    fun listToDetailToFavourites() {
        val list = openList("cantor")
        waitFor { list.hymnAdapter.itemCount == 6 }
        assertEquals("2. Fonte Serena", rowTexts(list)[1])
        // Child 1 is the second hymn because the list was just laid out from the top.
        list.binding.recyclerView.getChildAt(1).performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(HymnDetailActivity::class.java.name, detailIntent.component!!.className)

        val detail = Robolectric.buildActivity(HymnDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Fonte Serena", detail.binding.titleText.text.toString())
        assert(detail.binding.stanzasText.text.startsWith("Junto à fonte serena"))
        // The toolbar is the action bar, found by its AppCompat id in the decor view. star reads
        // the favourite item's title on each call, so it reflects the toggle.
        val bar = detail.window.decorView.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!
        val star = { bar.menu.findItem(R.id.action_favorite).title.toString() }
        assertEquals("Adicionar aos favoritos", star())
        shadowOf(detail).clickMenuItem(R.id.action_favorite)
        shadowOf(getMainLooper()).idle()
        assertEquals("Remover dos favoritos", star())
        // The favourite is stored as hymnal "cantor" with number 2.
        assertEquals(listOf(FavoriteHymn("cantor", 2)), PrefsManager.favoriteHymns)

        val fav = favorites().get()
        waitFor { fav.hymnAdapter.itemCount == 1 }
        val rv = fav.binding.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        rv.getChildAt(0).performClick()
        // The favourites list passes the whole Hymn under "HYMN", carrying its hymnal id as well
        // as its number.
        val hymn = shadowOf(fav).nextStartedActivity.getParcelableExtra<Hymn>("HYMN")!!
        assertEquals("cantor" to 2, hymn.fenrovioId to hymn.id)
    }

    @Test
    fun searchMatchesExactNumberOrTitlePart() {
        val list = openList("harpa")
        waitFor { list.hymnAdapter.itemCount == 6 }
        val ids = { list.viewModel.hymns.value!!.map { it.id } }
        // A numeric query matches the hymn number exactly, so only hymn 2 is left.
        list.binding.searchInput.setText("2")
        assertEquals(listOf(2), ids())
        // Text matches part of the title regardless of case, so "DE" finds hymns 1 to 3.
        list.binding.searchInput.setText("DE")
        assertEquals(listOf(1, 2, 3), ids())
        // A query of only a space counts as empty and shows all six again.
        list.binding.searchInput.setText(" ")
        assertEquals(6, ids().size)
    }

    @Test
    fun equalNumbersInTwoHymnalsAreSeparateFavourites() {
        PrefsManager.favoriteHymns = listOf(FavoriteHymn("harpa", 1), FavoriteHymn("cantor", 1))
        val controller = favorites()
        val fav = controller.get()
        waitFor { fav.hymnAdapter.itemCount == 2 }
        val shown = fav.hymnAdapter.differ.currentList.map { (it as Hymn).let { h -> h.fenrovioId to h.titulo } }
        // The order follows the stored favourites, so harpa's hymn 1 comes before cantor's hymn 1.
        assertEquals(listOf("harpa" to "Manhã de Louvor", "cantor" to "Novo Dia"), shown)

        // Pause, clear the stored list and resume: the screen reloads on resume and swaps the list
        // for the empty header.
        controller.pause()
        PrefsManager.favoriteHymns = emptyList()
        controller.resume()
        waitFor { fav.binding.headerBinding.rootLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, fav.binding.recyclerView.visibility)
        assertEquals("Nenhum Hinário Marcado", fav.binding.headerBinding.emptyTitle.text.toString())
    }
}
