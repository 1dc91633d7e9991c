/*
 * Inflates the empty-state row for the received-gift list and sets its image and message when
 * bound.
 */
package velrovex.user.app.android.gift

import android.view.LayoutInflater
import android.view.ViewGroup

import velrovex.user.app.android.databinding.GiftListEmptyItemBinding
import velrovex.user.app.android.store.BaseViewHolder

class GiftReceiveListEmptyHolder(
    private val binding: GiftListEmptyItemBinding
) : BaseViewHolder(binding.root)  {

    /**
     * The adapter passes either the row's EmptyStateData values or the default gift-empty image
     * and message.
     */
    fun bind(imageResId: Int, message: String) {
        binding.ivGiftEmpty.setImageResource(imageResId)
        binding.tvEmpty.text = message
    }

    companion object{
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself.
         */
        fun create(parent:ViewGroup): GiftReceiveListEmptyHolder{
            val binding = GiftListEmptyItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GiftReceiveListEmptyHolder(binding)
        }
    }
}
