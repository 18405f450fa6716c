/*
 * Each holder hands its binding's root view to RecyclerView as the row's itemView.
 * ChapterClickListener gets its chapter when it is built and forwards that same number to the
 * adapter's listener on every tap.
 */
package app.bible

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MonthItemBinding
import app.common.ItemMarkedVerseBinding
import app.databinding.ItemBookBinding
import app.databinding.TwoLineItemBinding
import app.shared.ItemReadingDayBinding
import com.renvovia.eutenhodoisreais.databinding.ItemChapterBinding
import com.renvovia.eutenhodoisreais.databinding.ItemGuidanceVerseBinding

// Row holders of MultiTypeAdapter and GuidanceAdapter: each keeps the binding of its row.

class BookViewHolder(val binding: ItemBookBinding) : RecyclerView.ViewHolder(binding.root)

class MarkedVerseViewHolder(val binding: ItemMarkedVerseBinding) : RecyclerView.ViewHolder(binding.root)

class ReadingDayViewHolder(val binding: ItemReadingDayBinding) : RecyclerView.ViewHolder(binding.root)

class VerseSearchViewHolder(val binding: TwoLineItemBinding) : RecyclerView.ViewHolder(binding.root)

class ChapterViewHolder(val binding: ItemChapterBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * TopicViewHolder and MonthViewHolder share MonthItemBinding, whose root is exposed as rootLayout
 * rather than root.
 */
class TopicViewHolder(val binding: MonthItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

class VerseViewHolder(val binding: ItemGuidanceVerseBinding) : RecyclerView.ViewHolder(binding.root)

class MonthViewHolder(val binding: MonthItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

/**
 * Hands the tapped chapter number to the adapter's listener.
 */
class ChapterClickListener(private val adapter: GuidanceAdapter, private val chapter: Int) : View.OnClickListener {
    /**
     * The tapped View is ignored, and only the chapter fixed at construction reaches
     * adapter.listener, so each row needs its own listener instance.
     */
    override fun onClick(v: View) {
        adapter.listener(chapter)
    }
}
