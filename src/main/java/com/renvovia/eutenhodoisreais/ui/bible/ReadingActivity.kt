/*
 * Shows one Bible chapter as a stack of TextViews and drives navigation, verse selection,
 * highlights, chapter marking, and read-aloud with auto-scroll. ReadingViewModel holds the verses,
 * selection, speech and scroll state. Numbered ReadingActivityObserver, ReadingClickListener and
 * ClickHandler instances take the activity and act on it through members such as loadChapter and
 * renderVerses. The first load is started by the Bible version observer, and each load cancels the
 * previous one.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bible.AutoScrollLoop
import app.bible.BibleVersionListener
import app.bible.ChapterLoadJob
import app.bible.ClickHandler
import app.bible.ReadingActionModeCallback
import app.bible.ReadingActivityObserver
import app.bible.ReadingClickListener
import app.bible.ReadingViewModel
import app.bible.VerseLongClickListener
import app.bible.matches
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.PrefsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One chapter of a book (extras BOOK, a Book, and CHAPTER_NUMBER) in the current version.
 */
class ReadingActivity : AppCompatActivity(), BibleVersionListener {
    lateinit var binding: ReadingBinding
    lateinit var viewModel: ReadingViewModel
    /**
     * Null when the BOOK extra is missing; loadChapter then returns without doing anything.
     */
    var book: Book? = null
    var chapter: Int = 1
    /**
     * Text size in sp for each verse view; 18 is used only until onCreate reads the saved
     * preference.
     */
    var fontSize: Int = 18
    var actionMode: ActionMode? = null
    val actionModeCallback: ActionMode.Callback = ReadingActionModeCallback(this)
    /**
     * The running chapter load, kept so that the next loadChapter can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * The version the shown chapter was loaded in. It starts null, so the first version emission
     * always loads.
     */
    private var loadedVersion: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so attributes on the layout's root that need a parent are not
        // applied.
        binding = ReadingBinding(layoutInflater.inflate(R.layout.activity_reading, null))
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ReadingViewModel::class.java]
        // API 33 added the typed getParcelableExtra; older releases need the deprecated untyped
        // call.
        book = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("BOOK", Book::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("BOOK")
        chapter = intent.getIntExtra("CHAPTER_NUMBER", 1)
        fontSize = PrefsManager.fontSize

        binding.buttonNext.setOnClickListener(ReadingClickListener(0, this))
        binding.buttonPrevious.setOnClickListener(ReadingClickListener(1, this))
        binding.buttonVersion.setOnClickListener(ReadingClickListener(2, this))
        binding.buttonMarkRead.setOnClickListener(ReadingClickListener(3, this))
        binding.buttonPlayPause.setOnClickListener(ReadingClickListener(4, this))
        binding.buttonStop.setOnClickListener(ReadingClickListener(5, this))
        trackUserScrolling()

        // Each state gets its own ReadingActivityObserver kind. Kind 7 is used once below, with
        // the book name instead of a LiveData.
        watch(viewModel.isSpeaking, 0)
        watch(viewModel.verses, 1)
        watch(viewModel.selectionActiveState, 2)
        watch(viewModel.selectedVersesState, 3)
        watch(viewModel.chapterMarkedState, 4)
        watch(viewModel.speakingStateView, 5)
        watch(viewModel.loadingState, 6)
        watch(viewModel.fontSize, 8)
        viewModel.speakingStateView.observe(this) { state ->
            // Pausing also pauses the auto-scroll.
            viewModel.scrollState.value?.let {
                // Example: visible and paused gives autoScroll false, while visible and playing
                // gives true. Nothing changes while scrollState has no value.
                viewModel.scrollState.value = it.copy(autoScroll = state.visible && !state.paused)
            }
        }
        // A missing book passes an empty name.
        ReadingActivityObserver(7, this).invoke(book?.name ?: "")
        viewModel.bibleVersionLiveData.observe(this) { version ->
            binding.buttonVersion.text = version.uppercase()
            // onCreate never calls loadChapter directly: this observer starts the first load, and
            // later loads only when the version differs from the loaded one.
            if (version != loadedVersion) loadChapter()
        }
    }

    /**
     * Builds one observer per LiveData and reuses it for every emission, unlike the per-emission
     * callbacks on the marked verses screen.
     */
    private fun <T> watch(data: LiveData<T>, type: Int) {
        val observer = ReadingActivityObserver(type, this)
        data.observe(this) { observer(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun trackUserScrolling() {
        binding.scrollView.setOnTouchListener { _, event ->
            val touching = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE
            val state = viewModel.scrollState.value
            // Written only on a change, so a drag does not post a new state for every move event.
            if (state != null && state.userScrolling != touching) {
                viewModel.scrollState.value = state.copy(userScrolling = touching)
            }
            // Returning false leaves the touch to the ScrollView, which still scrolls.
            false
        }
    }

    /**
     * Loads the current chapter in the current version and saves it as the last one read.
     */
    fun loadChapter() {
        val book = book ?: return
        // Speech for the previous chapter is stopped and its selection cleared before the new
        // verses replace it.
        if (viewModel.speakingState.value?.visible == true) viewModel.stopSpeaking()
        viewModel.clearSelection()
        title = "${book.name} $chapter"
        // Saved before the load starts, so the chapter counts as last read even if the load fails
        // or is cancelled.
        PrefsManager.lastReadBookAbbrev = book.abbrev
        PrefsManager.lastReadChapter = chapter
        viewModel.isChapterMarked(chapter, book.abbrev)
        // Read from the preference at load time; the version observer compares later emissions
        // against it.
        loadedVersion = PrefsManager.bibleVersion
        // Cancels a still-running earlier request, so it does not run alongside this one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch { ChapterLoadJob(viewModel, book.abbrev, chapter).load() }
        // Jumps to the top at once, while the verses may still be loading.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Shows the verses, numbered, with the selection and the highlight colours.
     */
    fun renderVerses() {
        val container = binding.versesContainer
        // Every call rebuilds all verse views from scratch.
        container.removeAllViews()
        val selected = viewModel.selectedVersesState.value ?: emptySet()
        // Read from preferences on each render, so marks saved elsewhere appear at the next
        // redraw.
        val marks = PrefsManager.markedVerses
        for (verse in viewModel.verses.value ?: emptyList()) {
            val view = TextView(this)
            view.text = "${verse.verse} ${verse.text}"
            view.textSize = fontSize.toFloat()
            // Padding is in pixels; text size is in sp.
            view.setPadding(0, 8, 0, 8)
            // A selection wins over a highlight, so a selected verse marked yellow shows
            // verse_selected. Otherwise the first matching mark's colour is used. An unknown
            // colour, or no mark at all, leaves no background.
            val colour = when {
                verse in selected -> R.color.verse_selected
                else -> when (marks.find { it.matches(verse) }?.color) {
                    "yellow" -> R.color.highlight_yellow
                    "orange" -> R.color.highlight_orange
                    "green" -> R.color.highlight_green
                    else -> null
                }
            }
            if (colour != null) view.setBackgroundColor(ContextCompat.getColor(this, colour))
            // Both listeners receive the verse; the long-click one also gets its view.
            view.setOnClickListener(ClickHandler(5, this, verse))
            view.setOnLongClickListener(VerseLongClickListener(this, verse, view))
            container.addView(view)
        }
    }

    /**
     * The selected verses in order under the reference, e.g. "Gênesis 1\n1 ...\n3 ...".
     */
    fun getSelectedVersesText(): String {
        // Sorted by verse number, so verses 3 and 1 come out as 1 then 3. With no selection, the
        // result is only the reference line with a trailing newline.
        val verses = (viewModel.selectedVersesState.value ?: emptySet()).sortedBy { it.verse }
        return "${book?.name} $chapter\n" + verses.joinToString("\n") { "${it.verse} ${it.text}" }
    }

    override fun onVersionSelected(versionId: String) {
        // Only stores the choice; this method starts no reload itself.
        PrefsManager.bibleVersion = versionId
    }

    /**
     * Reads the open chapter aloud, with the audio controls and auto-scroll.
     */
    fun startReadAloud() {
        val verses = viewModel.verses.value
        // Does nothing until the verses have loaded.
        if (verses.isNullOrEmpty()) return
        // Verse texts are joined with spaces, without verse numbers.
        viewModel.startSpeaking(verses.joinToString(" ") { it.text })
        // Any previous scroll loop is cancelled, so only one drives the ScrollView. The new job is
        // launched in the activity's lifecycleScope, so it ends with the activity even though the
        // view model holds it.
        viewModel.scrollJob?.cancel()
        viewModel.scrollJob = lifecycleScope.launch { AutoScrollLoop(viewModel, binding.scrollView).run(this) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_reading, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hidden while speaking; a null value counts as not speaking.
        menu.findItem(R.id.action_read_aloud)?.isVisible = viewModel.isSpeaking.value != true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_read_aloud) {
            startReadAloud()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/**
 * The views of activity_reading.xml.
 */
class ReadingBinding(val root: View) {
    /**
     * Every lookup runs at construction and throws if its id is missing, so a ReadingBinding
     * always holds all thirteen views.
     */
    val textBookTitle: TextView = ViewCompat.requireViewById(root, R.id.text_book_title)
    val scrollView: ScrollView = ViewCompat.requireViewById(root, R.id.scroll_view)
    val contentLayout: LinearLayout = ViewCompat.requireViewById(root, R.id.content_layout)
    val versesContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.verses_container)
    val buttonMarkRead: Button = ViewCompat.requireViewById(root, R.id.button_mark_read)
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progress_bar)
    val audioControls: LinearLayout = ViewCompat.requireViewById(root, R.id.audio_controls)
    val buttonPlayPause: ImageButton = ViewCompat.requireViewById(root, R.id.button_play_pause)
    val buttonStop: ImageButton = ViewCompat.requireViewById(root, R.id.button_stop)
    val navigationLayout: LinearLayout = ViewCompat.requireViewById(root, R.id.navigation_layout)
    val buttonPrevious: Button = ViewCompat.requireViewById(root, R.id.button_previous)
    val buttonVersion: Button = ViewCompat.requireViewById(root, R.id.button_version)
    val buttonNext: Button = ViewCompat.requireViewById(root, R.id.button_next)
}
