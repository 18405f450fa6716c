package com.renvovia.eutenhodoisreais.ui.notifications

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.FunctionObserverAdapter
import app.bible.UiCallbacks
import app.binding.HeaderListBinding
import base.BaseActivity
import com.renvovia.eutenhodoisreais.data.NotificationData
import com.renvovia.eutenhodoisreais.data.NotificationHandler
import com.renvovia.eutenhodoisreais.data.PrefsManager

/**
 * The saved notifications, newest first, or the empty state when there are none.
 */
class NotificationsActivity : BaseActivity() {
    lateinit var binding: HeaderListBinding
    private val notifications = MutableLiveData<List<NotificationData>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Notificações"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        notifications.observe(this, FunctionObserverAdapter(2, UiCallbacks(this, 4)))
        notifications.value = PrefsManager.notifications
        // A notification arriving while the screen is open is saved before it is posted, so the
        // list is read again then.
        NotificationHandler.receivedNotification.observe(this) { notifications.value = PrefsManager.notifications }
        setupBase()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
