package com.renvovia.eutenhodoisreais.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.onesignal.notifications.INotification

object NotificationHandler {

    private val _receivedNotification = MutableLiveData<NotificationData?>()
    val receivedNotification: LiveData<NotificationData?> = _receivedNotification

    private fun saveNotification(data: NotificationData) {
        val notifications = PrefsManager.notifications.toMutableList()
        notifications.add(0, data) // Adiciona a nova notificação no início da lista
        PrefsManager.notifications = notifications
    }

    // Ponto central para exibir uma notificação.
    fun displayNotification(data: NotificationData) {
        // Uses value, so it must run on the main thread. Unlike onNotificationReceived, it does
        // not save to the stored list.
        _receivedNotification.value = data
    }

    // Apenas limpa o valor para que a notificação não seja exibida novamente.
    fun onNotificationHandled() {
        // postValue may be called from any thread. The null is applied later on the main thread.
        _receivedNotification.postValue(null)
    }

    fun onNotificationReceived(notification: INotification) {
        val additionalData = notification.additionalData
        // Payload keys win. The notification's own title and body are used when the key, or the
        // whole payload, is absent.
        val title = additionalData?.optString("titulo", notification.title) ?: notification.title
        val body = additionalData?.optString("mensagem", notification.body) ?: notification.body
        val receivedDate = additionalData?.optString("data_notificacao", null)

        val data = NotificationData(title, body, receivedDate)

        // Salva a notificação na lista geral
        saveNotification(data)

        // Move para _receivedNotification para exibir imediatamente
        _receivedNotification.postValue(data)
    }
}
