package com.renvovia.eutenhodoisreais.ui.home

import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.ui.bible.GuidanceTopicsActivity
import com.renvovia.eutenhodoisreais.ui.bible.WordOfDayActivity
import com.renvovia.eutenhodoisreais.ui.notifications.NotificationsActivity

class CristaoNaRedeActivity : HubActivity() {
    override val screenTitle = "Cristão Na Rede"
    override val entries = listOf(
        Entry(R.drawable.ic_bible, "Palavra do Dia", "Uma palavra para o seu dia", WordOfDayActivity::class.java),
        Entry(R.drawable.ic_globe, "Orientação e Consolo", "Versículos para cada momento", GuidanceTopicsActivity::class.java),
        Entry(R.drawable.ic_globe, "Notificações", "Mensagens recebidas", NotificationsActivity::class.java)
    )
}
