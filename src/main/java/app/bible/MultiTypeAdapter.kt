/*
 * Drives a RecyclerView list holding one item kind, fixed when the adapter is built: books, marked
 * verses, reading-plan days, verse search results or hymns. Each public constructor picks a code
 * from 0 to 4 and a matching ItemDiffCallback, and stores its listener as clickListener. Lists go
 * through submitList into an AsyncListDiffer, which diffs them off the main thread and sends row
 * changes back to this adapter. onCreateViewHolder inflates and binds the layout for that code by
 * hand, and onBindViewHolder casts each item to the matching model, fills the row and attaches a
 * ClickHandler carrying the item.
 */
package app.bible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.common.ItemMarkedVerseBinding
import app.databinding.ItemBookBinding
import app.databinding.TwoLineItemBinding
import app.hymn.HymnViewHolder
import app.shared.ItemReadingDayBinding

import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.Book
import com.renvovia.eutenhodoisreais.data.Hymn
import com.renvovia.eutenhodoisreais.data.MarkedVerseWithText
import com.renvovia.eutenhodoisreais.data.Verse

import java.util.Locale

/**
 * The private primary constructor takes the type code and its diff config together, so each
 * secondary constructor derives both from one literal before init builds the differ.
 */
class MultiTypeAdapter private constructor(viewType: Int, config: AsyncDifferConfig<Any?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read getCurrentList, so whatever reached submitList
     * is the adapter's only data source.
     */
    val differ: AsyncListDiffer<Any?>
    /**
     * Set by each secondary constructor after init has run; stays null when a null listener is
     * passed.
     */
    var clickListener: ((Any?) -> Any?)? = null
    /**
     * Fixed per adapter, not per row: getItemViewType is not overridden, and both
     * onCreateViewHolder and onBindViewHolder switch on this field and ignore their own view-type
     * argument.
     */
    val viewType: Int

    /**
     * Codes 0 to 4 set here are the values both view-holder methods switch on and are also given
     * to ItemDiffCallback; any code above 3 takes the hymn branches.
     */
    constructor(listener: BookListCallback?) : this(0, config(0)) {
        clickListener = listener
    }

    constructor(listener: MarkedVersesCallback?) : this(1, config(1)) {
        clickListener = listener
    }

    internal constructor(listener: ReadingPlanClickHandler?) : this(2, config(2)) {
        clickListener = listener
    }

    constructor(listener: BibleObserver?) : this(3, config(3)) {
        clickListener = listener
    }

    /**
     * A plain lambda selects code 4, which the else branches handle as hymn rows.
     */
    constructor(listener: (Any?) -> Unit) : this(4, config(4)) {
        clickListener = listener
    }

    /**
     * AdapterListUpdateCallback(this) turns the differ's inserts, removals, moves and changes into
     * this adapter's notify calls.
     */
    init {
        differ = AsyncListDiffer(AdapterListUpdateCallback(this), config)
        this.viewType = viewType
    }

    /**
     * Zero until the first submitted list is applied, because the differ starts out empty.
     */
    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    /**
     * Casts item i to the model for this.viewType and fills the holder built for the same code; an
     * item of another class fails the cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (this.viewType) {
            0 -> {
                val bookHolder = holder as BookViewHolder
                val book = differ.getCurrentList()
                    .get(i) as Book
                bookHolder.binding.textViewBookName.setText(book.name)
                // A new ClickHandler on every bind ties the click to the item now shown in this
                // recycled row, so a reused view never reports an earlier item; the handler codes
                // 0, 3, 6, 7 and 9 follow their own numbering, not the view type.
                bookHolder.itemView.setOnClickListener(
                    ClickHandler(
                        0,
                        this,
                        book
                    )
                )
            }

            1 -> {
                val markedHolder = holder as MarkedVerseViewHolder
                val view = markedHolder.itemView
                val markedVerse = differ.getCurrentList()
                    .get(i) as MarkedVerseWithText
                val binding = markedHolder.binding
                (binding.textVerseContent as TextView).setText(markedVerse.text)
                (binding.textVerseReference as TextView).setText(markedVerse.book.name + " " + markedVerse.markedVerse.chapter + ":" + markedVerse.markedVerse.verse)
                val color = markedVerse.markedVerse.color
                // Maps the stored color name to a highlight resource; any other string, including
                // a different casing such as "Green", falls back to transparent.
                val colorRes: Int = when (color) {
                    "green" -> R.color.highlight_green
                    "yellow" -> R.color.highlight_yellow
                    "orange" -> R.color.highlight_orange
                    else -> android.R.color.transparent
                }
                (binding.viewHighlightColor as View).setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes))
                view.setOnClickListener(
                    ClickHandler(
                        3,
                        this,
                        markedVerse
                    )
                )
            }

            2 -> {
                val readingHolder = holder as ReadingDayViewHolder
                val reading =
                    differ.getCurrentList()
                        .get(i) as DailyReading
                // Day 5 with its reference gives "Dia 5 - " plus the reference, and the check icon
                // appears only when isCompleted is true.
                val binding = readingHolder.binding
                (binding.textReadingReference as TextView).setText("Dia " + reading.day + " - " + reading.reference)
                (binding.iconCompletedStatus as ImageView).setImageResource(if (reading.isCompleted) R.drawable.ic_check_circle else R.drawable.ic_circle_outline)
                readingHolder.itemView.setOnClickListener(
                    ClickHandler(
                        6,
                        this,
                        reading
                    )
                )
            }

            3 -> {
                val verseHolder = holder as VerseSearchViewHolder
                val verse = differ.getCurrentList()
                    .get(i) as Verse
                val binding = verseHolder.binding
                binding.bodyText.setText(verse.text)
                // Abbreviation upper-cased in the device locale plus chapter:verse, so "gn",
                // chapter 1, verse 1 gives "GN 1:1".
                binding.headerText.setText(verse.abbrev.uppercase(Locale.getDefault()) + " " + verse.chapter + ":" + verse.verse)
                verseHolder.itemView.setOnClickListener(
                    ClickHandler(
                        7,
                        this,
                        verse
                    )
                )
            }

            else -> {
                // This branch also catches any viewType above 3.
                val hymnHolder = holder as HymnViewHolder
                val hymn =
                    differ.getCurrentList()
                        .get(i) as Hymn
                val binding = hymnHolder.binding
                // Hymn id 12 shows "12." next to its titulo.
                binding.headerText.setText(hymn.id.toString() + ".")
                binding.bodyText.setText(hymn.titulo)
                hymnHolder.itemView.setOnClickListener(
                    ClickHandler(
                        9,
                        this,
                        hymn
                    )
                )
            }
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself, then finds each
     * required child by id and wraps the root and children in the binding class; the i argument is
     * ignored in favour of this.viewType.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_book, viewGroup, false)
                // Each root is later cast to LinearLayout, so every item layout needs a
                // LinearLayout root or the cast throws ClassCastException.
                val bookName = ViewBindings.findChildViewById<TextView?>(
                    view, R.id.text_view_book_name
                )
                if (bookName != null) {
                    return BookViewHolder(
                        ItemBookBinding(view as LinearLayout, bookName)
                    )
                }
                // Reached only when item_book lacks the book-name view; getResourceName puts the
                // id's name in the message.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(R.id.text_view_book_name)
                    )
                )
            }

            1 -> {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_marked_verse, viewGroup, false)
                // missingId moves ahead before each lookup, so when the chain stops the exception
                // names the first child not found; if text_verse_content exists but
                // text_verse_reference does not, the message names text_verse_reference.
                var missingId = R.id.text_verse_content
                val verseContent = ViewBindings.findChildViewById<TextView?>(
                    view, R.id.text_verse_content
                )
                if (verseContent != null) {
                    missingId = R.id.text_verse_reference
                    val verseReference = ViewBindings.findChildViewById<TextView?>(
                        view, R.id.text_verse_reference
                    )
                    if (verseReference != null) {
                        missingId = R.id.view_highlight_color
                        // Found as a plain View, since onBindViewHolder only sets its background
                        // color.
                        val highlightColor = ViewBindings.findChildViewById<View?>(
                            view, R.id.view_highlight_color
                        )
                        if (highlightColor != null) {
                            return MarkedVerseViewHolder(
                                ItemMarkedVerseBinding(
                                    view as LinearLayout,
                                    verseContent,
                                    verseReference,
                                    highlightColor
                                )
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources().getResourceName(missingId)
                    )
                )
            }

            2 -> {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_reading_day, viewGroup, false)
                // Same first-missing-id chain, checking the status icon before the reference text.
                var missingId = R.id.icon_completed_status
                val completedIcon = ViewBindings.findChildViewById<ImageView?>(
                    view, R.id.icon_completed_status
                )
                if (completedIcon != null) {
                    missingId = R.id.text_reading_reference
                    val readingReference = ViewBindings.findChildViewById<TextView?>(
                        view, R.id.text_reading_reference
                    )
                    if (readingReference != null) {
                        return ReadingDayViewHolder(ItemReadingDayBinding(view as LinearLayout, completedIcon, readingReference))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources().getResourceName(missingId)
                    )
                )
            }

            3 -> {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_verse_search_result, viewGroup, false)
                var missingId = R.id.text_reference_result
                val referenceResult = ViewBindings.findChildViewById<TextView?>(
                    view, R.id.text_reference_result
                )
                if (referenceResult != null) {
                    missingId = R.id.text_verse_result
                    val verseResult = ViewBindings.findChildViewById<TextView?>(
                        view, R.id.text_verse_result
                    )
                    if (verseResult != null) {
                        // Reference view goes in before verse view, the same argument order the
                        // hymn branch uses with number and title.
                        return VerseSearchViewHolder(
                            TwoLineItemBinding(
                                view as LinearLayout,
                                referenceResult,
                                verseResult
                            )
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources().getResourceName(missingId)
                    )
                )
            }

            else -> {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_hymn, viewGroup, false)
                var missingId = R.id.text_hymn_number
                val hymnNumber = ViewBindings.findChildViewById<TextView?>(
                    view, R.id.text_hymn_number
                )
                if (hymnNumber != null) {
                    missingId = R.id.text_hymn_title
                    val hymnTitle = ViewBindings.findChildViewById<TextView?>(
                        view, R.id.text_hymn_title
                    )
                    if (hymnTitle != null) {
                        return HymnViewHolder(
                            TwoLineItemBinding(
                                view as LinearLayout,
                                hymnNumber,
                                hymnTitle
                            )
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources().getResourceName(missingId)
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole list; the diff is computed in the background and applied later, so
     * getItemCount shows the new list only after that. Null clears the list, and submitting the
     * same List instance again is ignored, so changes need a new list.
     */
    fun submitList(list: List<Any?>?) {
        differ.submitList(list)
    }

    companion object {
        /**
         * With no executor set, the builder supplies its own background executor for diffing.
         */
        private fun config(i: Int): AsyncDifferConfig<Any?> {
            return AsyncDifferConfig.Builder(ItemDiffCallback<Any?>(i))
                .build()
        }
    }
}
