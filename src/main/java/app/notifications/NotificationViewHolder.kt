/*
 * Row holder that keeps an ItemNotificationBinding and gives its root to RecyclerView as the row
 * view.
 */
package app.notifications

import androidx.recyclerview.widget.RecyclerView
import com.renvovia.eutenhodoisreais.databinding.ItemNotificationBinding

class NotificationViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)
