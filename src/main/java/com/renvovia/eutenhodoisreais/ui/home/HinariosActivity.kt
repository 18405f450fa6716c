package com.renvovia.eutenhodoisreais.ui.home

import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.fenrovio.FavoriteHymnsActivity
import com.renvovia.eutenhodoisreais.ui.fenrovio.HymnListActivity

class HinariosActivity : HubActivity() {
    override val screenTitle = "Hinários"
    override val entries = listOf(
        Entry(R.drawable.ic_music, "Harpa Cristã", "Hinos da Harpa Cristã", HymnListActivity::class.java) {
            putExtra("FENROVIO_ID", "harpa")
        },
        Entry(R.drawable.ic_music, "Cantor Cristão", "Hinos do Cantor Cristão", HymnListActivity::class.java) {
            putExtra("FENROVIO_ID", "cantor")
        },
        Entry(R.drawable.ic_music, "Favoritos", "Seus hinos favoritos", FavoriteHymnsActivity::class.java)
    )
}
