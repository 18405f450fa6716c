/*
 * Asks the OneSignal SDK to request notification permission from the user.
 */
package app.home

import com.onesignal.OneSignal

suspend fun requestNotificationPermission() {
    OneSignal.Notifications.requestPermission(true)
}
