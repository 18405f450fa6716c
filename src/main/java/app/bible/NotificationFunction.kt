package app.bible

import com.renvovia.eutenhodoisreais.data.NotificationData
import com.renvovia.eutenhodoisreais.data.NotificationHandler
import com.renvovia.eutenhodoisreais.data.Verse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Função com três variantes escolhidas por [kind]: texto do versículo,
 * exibição de uma notificação e conversão do elemento de contexto.
 */
class NotificationFunction(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * For kinds 0 and 1 a wrong argument type throws ClassCastException. Any other kind returns
     * null instead.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as Verse).text
        // Kind 1 yields Unit once the notification is displayed.
        1 -> NotificationHandler.displayNotification(p0 as NotificationData)
        else -> p0 as? CoroutineDispatcher
    }
}
