/*
 * Subclasses call setupBase to watch incoming notifications for as long as the activity lives, and
 * show each one in a single dialog. Dismissing the dialog marks the notification as handled.
 */
package base

import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.renvovia.eutenhodoisreais.data.NotificationHandler

/**
 * Shared set-up of the app's screens: a received notification is shown at once in a dialog.
 */
open class BaseActivity : AppCompatActivity() {

    private var notificationDialog: AlertDialog? = null

    fun setupBase() {
        // Observing with this activity as owner stops delivery once it is destroyed; call
        // setupBase once, because each call adds another observer.
        NotificationHandler.receivedNotification.observe(this) { data ->
            if (data == null || notificationDialog?.isShowing == true) return@observe
            // Reached only for non-null data while no dialog is showing, so two dialogs never
            // stack; a null title or body shows as empty text, and flag 0 parses the HTML in
            // legacy mode.
            notificationDialog = AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(data.title ?: "", 0))
                .setMessage(Html.fromHtml(data.bodyHtml ?: "", 0))
                .setPositiveButton("Fechar", null)
                .setOnDismissListener {
                    notificationDialog = null
                    // Cleared so the same notification is not shown again, e.g. after a rotation.
                    NotificationHandler.onNotificationHandled()
                }
                .show()
        }
    }
}
