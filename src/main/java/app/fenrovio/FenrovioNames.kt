package app.fenrovio

import android.widget.LinearLayout
import android.widget.TextView
import app.bible.MultiTypeAdapter
import app.binding.EmptyStateBinding

// The names FavoriteHymnsObserver and HymnListObserver use for members that exist under others.
internal val EmptyStateBinding.container: LinearLayout get() = rootLayout
internal val EmptyStateBinding.titleText: TextView get() = emptyTitle
internal val EmptyStateBinding.messageText: TextView get() = emptyMessage

internal fun MultiTypeAdapter.updateHymns(hymns: List<*>) = submitList(hymns)
