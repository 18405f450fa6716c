/*
 * Shows a fixed list of MarkedChapterInfo, one text row each, built from the item_marked_chapter
 * layout.
 */
package app.bible

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.databinding.ItemMarkedChapterBinding

class ChapterAdapter(
    private val chapters: List<MarkedChapterInfo>,
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marked_chapter, parent, false)
        val binding = ItemMarkedChapterBinding.bind(view)
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        // The cast assumes the layout's root view is a TextView; any other root throws
        // ClassCastException. A row with bookName "Ruth" and chapterNumber 2 reads "Ruth 2".
        val textView = holder.binding.root as TextView
        textView.text = "${chapter.bookName} ${chapter.chapterNumber}"
    }

    /**
     * The list is fixed at construction, so the count stays the same for the life of this adapter
     * instance.
     */
    override fun getItemCount(): Int = chapters.size

    /** Named like GuidanceAdapter's top-level holder; inside this adapter this one is meant. */
    class ChapterViewHolder(val binding: ItemMarkedChapterBinding) : RecyclerView.ViewHolder(binding.root)
}
