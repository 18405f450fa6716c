/*
 * Application entry point: it prepares preferences, theme, billing and text-to-speech, then starts
 * OneSignal and keeps the push subscription id and token in preferences. The listener and the
 * observer live in the companion object and forward events for the whole process. Notifications
 * received in the foreground go to NotificationHandler, and subscription changes go through
 * storeSubscription into PrefsManager.
 */
package com.renvovia.eutenhodoisreais

import android.app.Application
import androidx.work.Configuration
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.renvovia.eutenhodoisreais.data.BillingRepository
import com.renvovia.eutenhodoisreais.data.NotificationHandler
import com.renvovia.eutenhodoisreais.data.PrefsManager
import com.renvovia.eutenhodoisreais.data.ThemeManager
import com.renvovia.eutenhodoisreais.data.TtsService

class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Every other start-up step reads or writes preferences, so they come first.
        PrefsManager.initialize(this)
        PrefsManager.getOrCreateUuid()
        ThemeManager.applyTheme(PrefsManager.appTheme)
        BillingRepository.initialize(this)
        TtsService.initialize(this)

        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)
        OneSignal.Notifications.addForegroundLifecycleListener(notificationListener)
        OneSignal.User.pushSubscription.addObserver(subscriptionObserver)
        // Stores whatever the SDK already knows at start; later changes arrive through
        // subscriptionObserver.
        storeSubscription(OneSignal.User.pushSubscription.id, OneSignal.User.pushSubscription.token)
    }

    /**
     * WorkManager gets a default Configuration through Configuration.Provider.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        private const val ONESIGNAL_APP_ID = "onesignal-app-id"

        // Kept once per process, so a second start does not register the same listener twice.
        private val notificationListener = INotificationLifecycleListener { event ->
            NotificationHandler.onNotificationReceived(event.notification)
        }

        private val subscriptionObserver = IPushSubscriptionObserver { state ->
            storeSubscription(state.current.id, state.current.token)
        }

        // Only non-null values are written, so an id or token that is not yet known does not erase
        // one stored earlier.
        private fun storeSubscription(id: String?, token: String?) {
            if (id != null) PrefsManager.playerId = id
            if (token != null) PrefsManager.pushToken = token
        }
    }
}
