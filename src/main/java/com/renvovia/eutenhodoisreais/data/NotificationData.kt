package com.renvovia.eutenhodoisreais.data

/**
 * With no additional data, the title and body are the notification's own and the date is null.
 */
data class NotificationData(
    val title: String?,
    val bodyHtml: String?,
    val receivedDate: String?
)
