// Stand-in for OneSignal 5's notification types (com.onesignal.notifications), not served by a registry here.
package com.onesignal.notifications

import org.json.JSONObject

/**
 * Has only three of the SDK's many notification fields.
 */
interface INotification {
    val additionalData: JSONObject?
    val title: String?
    val body: String?
}

interface INotificationWillDisplayEvent {
    val notification: INotification
    fun preventDefault()
}

fun interface INotificationLifecycleListener {
    fun onWillDisplay(event: INotificationWillDisplayEvent)
}

/** A received push, as a test or the start example hands it to OneSignal.Notifications.deliver. */
class Notification(
    override val title: String?,
    override val body: String?,
    override val additionalData: JSONObject? = null
) : INotification
