package com.renvovia.eutenhodoisreais.ui.bible

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.Verse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BibleActivityTest {
    private fun bible() = Robolectric.buildActivity(BibleActivity::class.java).setup().get()

    private fun search(activity: BibleActivity, query: String) {
        activity.binding.inputEditText.setText(query)
        bibleWait { activity.viewModel.searchingStateView.value == false }
    }

    @Test
    fun searchesAndOpensAResult() {
        val activity = bible()
        shadowOf(activity).clickMenuItem(R.id.action_search)
        assertEquals(View.VISIBLE, activity.binding.inputLayout.visibility)
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)

        search(activity, "LUZ")
        bibleWait { activity.searchAdapter.itemCount > 0 }
        val results = activity.searchAdapter.differ.currentList.map { it as Verse }
        assertTrue(results.all { it.text.contains("luz", ignoreCase = true) })
        bibleWait { activity.viewModel.allBooks.isNotEmpty() }

        activity.binding.recyclerView.bibleClickRow(0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, intent.component?.className)
        assertEquals(results[0].abbrev, intent.getParcelableExtra<Book>("BOOK")?.abbrev)
        assertEquals(results[0].chapter, intent.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun underThreeCharactersClearsTheResults() {
        val activity = bible()
        shadowOf(activity).clickMenuItem(R.id.action_search)
        search(activity, "luz")
        bibleWait { activity.searchAdapter.itemCount > 0 }
        search(activity, "lu")
        bibleWait { activity.searchAdapter.itemCount == 0 }
    }

    @Test
    fun walksFromTestamentToChapter() {
        val activity = bible()
        activity.binding.newTestamentButton.performClick()
        val toBooks = shadowOf(activity).nextStartedActivity
        assertEquals("novo", toBooks.getStringExtra("TESTAMENT_TYPE"))

        val books = Robolectric.buildActivity(BookListActivity::class.java, toBooks).setup().get()
        bibleWait { books.bookListAdapter.itemCount == 27 }
        assertEquals("Mateus", (books.bookListAdapter.differ.currentList[0] as Book).name)
        books.findViewById<RecyclerView>(R.id.recycler_view)!!.bibleClickRow(3)
        val toChapters = shadowOf(books).nextStartedActivity
        val john = Gson().fromJson(toChapters.getStringExtra("BOOK_JSON"), Book::class.java)
        assertEquals("jo", john.abbrev)

        val chapters = Robolectric.buildActivity(ChapterListActivity::class.java, toChapters).setup().get()
        val list = chapters.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(john.caps, list.adapter!!.itemCount)
        list.bibleClickRow(2)
        val toReading = shadowOf(chapters).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, toReading.component?.className)
        assertEquals(john, toReading.getParcelableExtra<Book>("BOOK"))
        assertEquals(3, toReading.getIntExtra("CHAPTER_NUMBER", 0))
    }

    @Test
    fun oldTestamentListsOnlyItsBooks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookListActivity::class.java)
            .putExtra("TESTAMENT_TYPE", "antigo")
        val books = Robolectric.buildActivity(BookListActivity::class.java, intent).setup().get()
        bibleWait { books.bookListAdapter.itemCount == 39 }
        assertEquals("Gênesis", (books.bookListAdapter.differ.currentList[0] as Book).name)
        assertEquals("Malaquias", (books.bookListAdapter.differ.currentList[38] as Book).name)
    }

    @Test
    fun continueReadingWithoutSavedPositionShowsToast() {
        PrefsManager.lastReadBookAbbrev = null
        PrefsManager.lastReadChapter = -1
        val activity = bible()
        bibleWait { activity.viewModel.allBooks.isNotEmpty() }
        activity.binding.btnContinueReading.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Nenhuma leitura anterior encontrada. Comece a ler!", ShadowToast.getTextOfLatestToast())
    }
}
