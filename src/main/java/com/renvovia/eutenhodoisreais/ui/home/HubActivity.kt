package com.renvovia.eutenhodoisreais.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import base.BaseActivity
import com.renvovia.eutenhodoisreais.databinding.CardItemBinding

/**
 * A hub screen: one card_item per entry, each opening its screen.
 */
abstract class HubActivity : BaseActivity() {

    class Entry(
        val iconRes: Int,
        val title: String,
        val subtitle: String,
        val target: Class<out Activity>,
        val configure: Intent.() -> Unit = {}
    )

    abstract val screenTitle: String
    abstract val entries: List<Entry>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = screenTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (entry in entries) {
            val card = CardItemBinding.inflate(layoutInflater, list, true)
            card.icon.setImageResource(entry.iconRes)
            card.title.text = entry.title
            card.subtitle.text = entry.subtitle
            card.root.setOnClickListener { startActivity(Intent(this, entry.target).apply(entry.configure)) }
        }
        setContentView(ScrollView(this).apply { addView(list) })
        setupBase()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
