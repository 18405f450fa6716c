// Stand-in for the OneSignal push SDK 5 (com.onesignal:OneSignal, not served by a registry here): set-up,
// the permission request, the push subscription and a way to deliver a notification to the app's listeners.
package com.onesignal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.user.subscriptions.IPushSubscription
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.onesignal.user.subscriptions.PushSubscriptionState
import java.util.UUID

/**
 * Observers hear of this id and token within this call; the SDK learns them later, after its
 * servers register the device.
 */
object OneSignal {
    private var context: Context? = null

    @JvmStatic
    val Notifications = NotificationsManager()

    @JvmStatic
    val User = UserManager()

    /** Registers this device: the push subscription gets a local id and token. */
    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
        if (User.pushSubscription.id == null) {
            val id = UUID.randomUUID().toString()
            User.pushSubscription.change(id, "token-$id-$appId")
        }
    }

    class NotificationsManager {
        private val listeners = linkedSetOf<INotificationLifecycleListener>()

        /** Answers whether the app holds the notification permission; there is no prompt to show. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            // fallbackToSettings is ignored; in the SDK it can lead a user who declined to the
            // app's settings.
            val ctx = context ?: return false
            return ctx.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }

        fun addForegroundLifecycleListener(listener: INotificationLifecycleListener) {
            listeners.add(listener)
        }

        fun removeForegroundLifecycleListener(listener: INotificationLifecycleListener) {
            listeners.remove(listener)
        }

        /** Delivers a push to the registered listeners, as the SDK does when one arrives. */
        fun deliver(notification: INotification) {
            val event = object : INotificationWillDisplayEvent {
                override val notification = notification
                // Does nothing here; in the SDK it keeps the notification from showing.
                override fun preventDefault() {}
            }
            listeners.toList().forEach { it.onWillDisplay(event) }
        }
    }

    class UserManager {
        val pushSubscription = PushSubscription()
    }

    class PushSubscription : IPushSubscription {
        override var id: String? = null
            private set
        override var token: String? = null
            private set
        private val observers = linkedSetOf<IPushSubscriptionObserver>()

        override fun addObserver(observer: IPushSubscriptionObserver) {
            observers.add(observer)
        }

        override fun removeObserver(observer: IPushSubscriptionObserver) {
            observers.remove(observer)
        }

        /** Sets the subscription's id and token and tells the observers. */
        fun change(id: String?, token: String?) {
            val previous = PushSubscriptionState(this.id, this.token)
            this.id = id
            this.token = token
            val state = PushSubscriptionChangedState(previous, PushSubscriptionState(id, token))
            observers.toList().forEach { it.onPushSubscriptionChange(state) }
        }
    }
}
