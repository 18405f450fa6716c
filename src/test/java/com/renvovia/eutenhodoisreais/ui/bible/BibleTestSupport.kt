/*
 * Two Robolectric helpers for the bible screen tests. One polls by idling the main looper until a
 * condition holds. The other taps a row by binding a fresh view holder outside of layout.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

// Background loads run on real threads: idle the main looper until the condition holds.
internal fun bibleWait(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails with an IllegalStateException once five seconds pass. The condition is checked
        // before the deadline, so a late success still returns.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(20)
    }
}

// Binds row i of the list and taps it.
internal fun RecyclerView.bibleClickRow(i: Int) {
    val adapter = adapter!!
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(i))
    adapter.bindViewHolder(holder, i)
    holder.itemView.performClick()
}
