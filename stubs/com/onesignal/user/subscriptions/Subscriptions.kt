// Stand-in for OneSignal 5's push subscription types (com.onesignal.user.subscriptions), not served by a registry here.
package com.onesignal.user.subscriptions

/**
 * Lacks the SDK's optedIn, optIn and optOut.
 */
interface IPushSubscription {
    val id: String?
    val token: String?
    fun addObserver(observer: IPushSubscriptionObserver)
    fun removeObserver(observer: IPushSubscriptionObserver)
}

fun interface IPushSubscriptionObserver {
    fun onPushSubscriptionChange(state: PushSubscriptionChangedState)
}

class PushSubscriptionState(val id: String?, val token: String?)

class PushSubscriptionChangedState(val previous: PushSubscriptionState, val current: PushSubscriptionState)
