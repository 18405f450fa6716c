package com.renvovia.eutenhodoisreais.data

/**
 * All fields are null when the notification carries no additional data.
 */
data class NotificationData(
    val title: String?,
    val bodyHtml: String?,
    val receivedDate: String?
)
