/*
 * One RecyclerView adapter serves five kinds of list: chapters, guidance topics, verse references,
 * months and notifications. The private constructor stores a numeric type code, an untyped item
 * list and a listener, and each secondary constructor fixes the code for its list. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on that same code instead of on viewType.
 * Because of this, a holder built for one code is always cast back to the matching class when it
 * is bound. Row clicks are wrapped in ChapterClickListener or ClickHandler, each given this
 * adapter and the bound item.
 */
package app.bible

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MonthItemBinding
import app.notifications.NotificationViewHolder
import com.renvovia.eutenhodoisreais.data.GuidanceTopic
import com.renvovia.eutenhodoisreais.data.GuidanceVerseRef
import com.renvovia.eutenhodoisreais.data.NotificationData
import com.renvovia.eutenhodoisreais.databinding.ItemChapterBinding
import com.renvovia.eutenhodoisreais.databinding.ItemGuidanceVerseBinding
import com.renvovia.eutenhodoisreais.databinding.ItemNotificationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapter do RecyclerView. O construtor primário guarda o tipo de linha e a
 * lista de dados; os construtores secundários permitem instanciá-lo para cada
 * tela com um único itemLayout e uma lista correspondente.
 */
class GuidanceAdapter private constructor(
    private val itemTypeId: Int,
    private val items: List<*>,
    val listener: (Any?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Month list (type 3): a fixed list of the twelve Portuguese month names, January first. Its
     * clicks are tagged 4, not 3.
     */
    constructor(listener: UiCallbacks) : this(
        itemTypeId = 3,
        items = listOf(
            "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro",
            "Outubro", "Novembro", "Dezembro"
        ),
        listener = listener
    )

    /**
     * Chapter list (type 0): each Int is shown as "Cap. N".
     */
    constructor(chapters: List<Int>, listener: ChapterCallback) : this(
        itemTypeId = 0,
        items = chapters,
        listener = listener
    )

    constructor(topics: List<GuidanceTopic>, listener: GuidanceTopicsCallback) : this(
        itemTypeId = 1,
        items = topics,
        listener = listener
    )

    /**
     * Verse-reference list (type 2); it takes the same UiCallbacks type as the month list.
     */
    constructor(verses: List<GuidanceVerseRef>, listener: UiCallbacks) : this(
        itemTypeId = 2,
        items = verses,
        listener = listener
    )

    /**
     * Notification list (type 4), handled by the else branches below.
     */
    constructor(notifications: List<NotificationData>, listener: NotificationFunction) : this(
        itemTypeId = 4,
        items = notifications,
        listener = listener
    )

    /**
     * Every branch returns items.size, so the count is the list length whatever the type code.
     */
    override fun getItemCount(): Int = when (itemTypeId) {
        0 -> (items).size
        1 -> (items).size
        2 -> items.size
        3 -> (items).size
        else -> items.size
    }

    /**
     * The branch comes from itemTypeId, so each cast below holds only because onCreateViewHolder
     * chose its holder from the same code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.itemTypeId) {
            // Capítulos
            0 -> {
                val holder = holder as ChapterViewHolder
                val item = items[position] as Int
                holder.binding.textViewChapterNumber.text = "Cap. $item"
                holder.itemView.setOnClickListener(ChapterClickListener(this, item))
            }

            // Tópicos
            1 -> {
                val holder = holder as TopicViewHolder
                val item = items[position] as GuidanceTopic
                (holder.binding.monthNameView as TextView).text = item.topico
                // Topics reuse the month row layout, so the topic name goes into monthNameView.
                holder.itemView.setOnClickListener(ClickHandler(1, this, item))
            }

            // Referências de versículos
            2 -> {
                val holder = holder as VerseViewHolder
                val item = items[position] as GuidanceVerseRef
                holder.binding.textViewVerseReference.text = "${item.name} ${item.capitulo}:${item.versiculo}"
                holder.itemView.setOnClickListener(ClickHandler(2, this, item))
            }

            // Meses
            3 -> {
                val holder = holder as MonthViewHolder
                val item = items[position] as String
                (holder.binding.monthNameView as TextView).text = item
                // Month clicks are tagged 4 for ClickHandler; the other rows use 1, 2 and 10.
                holder.itemView.setOnClickListener(ClickHandler(4, this, item))
            }

            // Notificações
            else -> {
                val holder = holder as NotificationViewHolder
                val item = items[position] as NotificationData
                val binding = holder.binding
                val title = item.title
                // Flag 0 is the legacy HTML mode. A null title or body is shown as empty text.
                binding.textNotificationTitle.text = Html.fromHtml(title ?: "", 0)
                val bodyHtml = item.bodyHtml
                binding.textNotificationBody.text = Html.fromHtml(bodyHtml ?: "", 0)
                val receivedDate = item.receivedDate
                if (receivedDate != null) {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", Locale.getDefault())
                        // A string that does not match the input pattern throws and lands in the
                        // catch. A null parse result also falls back to the raw receivedDate text.
                        val date: Date? = inputFormat.parse(receivedDate)
                        binding.textNotificationDate.text = date?.let { outputFormat.format(it) } ?: receivedDate
                    } catch (e: Exception) {
                        binding.textNotificationDate.text = receivedDate
                    }
                }
                holder.itemView.setOnClickListener(ClickHandler(10, this, item))
            }
        }
    }

    /**
     * viewType is ignored; the binding is chosen by itemTypeId, and topics and months share
     * MonthItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return when (this.itemTypeId) {
            0 -> ChapterViewHolder(ItemChapterBinding.inflate(inflater, parent, false))
            1 -> TopicViewHolder(MonthItemBinding.inflate(inflater, parent))
            2 -> VerseViewHolder(ItemGuidanceVerseBinding.inflate(inflater, parent, false))
            3 -> MonthViewHolder(MonthItemBinding.inflate(inflater, parent))
            else -> NotificationViewHolder(ItemNotificationBinding.inflate(inflater, parent, false))
        }
    }
}
