/*
 * Row holder whose itemView is the root of a two-line row binding.
 */
package app.hymn

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoLineItemBinding

class HymnViewHolder(val binding: TwoLineItemBinding) : RecyclerView.ViewHolder(binding.root)
