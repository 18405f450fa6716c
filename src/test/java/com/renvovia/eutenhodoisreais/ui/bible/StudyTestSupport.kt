/*
 * Helpers for the Robolectric screen tests. One is a bounded wait that idles the main looper. The
 * others find a screen's list, lay it out and read a row's text. studyRow has to come before any
 * row lookup, because the list creates view holders only during layout.
 */
package com.renvovia.eutenhodoisreais.ui.bible

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

/** Background loads run on real threads: idle the main looper until [done] holds (5 s at most). */
internal fun studyUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    // The deadline ends the loop without failing. The final idle and assertTrue then decide, so
    // work posted after the last check still counts.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(getMainLooper()).idle()
    assertTrue(done())
}

/** The list a screen shows as its whole content. */
internal fun studyContentList(activity: Activity): RecyclerView =
    activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView

/** Lays the list out and returns the row at [position]. */
internal fun studyRow(list: RecyclerView, position: Int): View {
    // The frame is fixed at 1080 by 1920. Only rows that fit in it get holders, so asking for a
    // position further down finds none and fails on !!.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun studyText(row: View, id: Int): String = row.findViewById<TextView>(id)!!.text.toString()
