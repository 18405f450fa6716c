/*
 * Robolectric tests of the notification flow: a push delivered through OneSignal reaches
 * NotificationHandler, is stored by PrefsManager, is shown as an AlertDialog over a running
 * HomeActivity and is listed by NotificationsActivity. NotificationHandler's state, including its
 * receivedNotification LiveData, is reached statically and outlives a single test. For that reason
 * tearDown clears it, and nothingReceivedYet rewinds the LiveData before a screen opens.
 */
package com.renvovia.eutenhodoisreais.ui.notifications

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import com.onesignal.OneSignal
import com.onesignal.notifications.Notification
import com.renvovia.eutenhodoisreais.R
import com.renvovia.eutenhodoisreais.data.NotificationData
import com.renvovia.eutenhodoisreais.data.NotificationHandler
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.ui.home.HomeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun tearDown() {
        // Idling after the clear runs whatever that call queues before the next test starts.
        NotificationHandler.onNotificationHandled()
        shadowOf(getMainLooper()).idle()
    }

    private fun firstRow(): View {
        val list = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
            .binding.recyclerView
        // RecyclerView binds rows only during layout; without this pass row 0 has no view holder
        // and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun rowText(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun deliveredNotificationIsSavedShownAndListed() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val payload = JSONObject()
            .put("titulo", "Culto <b>hoje</b>")
            .put("mensagem", "Às 19h")
            .put("data_notificacao", "2024-05-01 19:30:00")
        OneSignal.Notifications.deliver(Notification("Título", "Corpo", payload))
        shadowOf(getMainLooper()).idle()

        val saved = PrefsManager.notifications
        // Payload fields win over the push's own title and body, and the title keeps its HTML tags
        // in storage.
        assertEquals(NotificationData("Culto <b>hoje</b>", "Às 19h", "2024-05-01 19:30:00"), saved[0])
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Às 19h", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        shadowOf(getMainLooper()).idle()
        // Dismissing the dialog marks the notification handled, which leaves the LiveData null.
        assertNull(NotificationHandler.receivedNotification.value)

        val row = firstRow()
        // Rows strip the tags and rewrite the stored yyyy-MM-dd HH:mm:ss form as dd/MM/yyyy às
        // HH:mm.
        assertEquals("Culto hoje", rowText(row, R.id.text_notification_title))
        assertEquals("01/05/2024 às 19:30", rowText(row, R.id.text_notification_date))
    }

    @Test
    fun ownTitleAndBodyAreUsedWhenThePayloadLacksThem() {
        // An empty payload here, and no payload at all below, both fall back to the push's own
        // title and body, with no date.
        NotificationHandler.onNotificationReceived(Notification("Título", "Corpo", JSONObject()))
        assertEquals(NotificationData("Título", "Corpo", null), PrefsManager.notifications[0])
        OneSignal.Notifications.deliver(Notification("Aviso sem payload", "Texto do aviso"))
        assertEquals(NotificationData("Aviso sem payload", "Texto do aviso", null), PrefsManager.notifications[0])
    }

    /** Leaves the handler as a fresh start has it: nothing received in this process. */
    private fun nothingReceivedYet() {
        shadowOf(getMainLooper()).idle()
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        // LiveData calls a new observer only when its version exceeds the observer's start of -1,
        // so restoring NOT_SET and -1 means the opened screen's observer is not called.
        field("mData").set(NotificationHandler.receivedNotification, field("NOT_SET").get(null))
        field("mVersion").setInt(NotificationHandler.receivedNotification, -1)
    }

    @Test
    fun screenOpensWithTheSavedNotificationsOrTheEmptyState() {
        nothingReceivedYet()
        val empty = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get().binding
        assertEquals(View.VISIBLE, empty.headerBinding.rootLayout.visibility)
        assertEquals("Nenhuma Notificação", empty.headerBinding.emptyTitle.text.toString())
        assertEquals(View.GONE, empty.recyclerView.visibility)

        PrefsManager.notifications = listOf(NotificationData("Nova", "b", null), NotificationData("Antiga", "b", null))
        nothingReceivedYet()
        assertEquals("Nova", rowText(firstRow(), R.id.text_notification_title))
    }

    @Test
    fun onlyTheNewestFiftyAreKept() {
        // Pushes n0 to n50 arrive; the newest, n50, takes index 0, and the oldest, n0, is dropped
        // to keep 50.
        repeat(51) { NotificationHandler.onNotificationReceived(Notification("n$it", "b", JSONObject())) }
        val saved = PrefsManager.notifications
        assertEquals(50, saved.size)
        assertEquals("n50", saved[0].title)
    }

    @Test
    fun unparsableDateIsListedAsReceived() {
        PrefsManager.notifications = listOf(NotificationData("Aviso", "Texto", "ontem à noite"))
        // A date that doesn't parse is shown as stored.
        assertEquals("ontem à noite", rowText(firstRow(), R.id.text_notification_date))
    }
}
