/*
 * Backs a RecyclerView of sent gifts whose single items list mixes three kinds: the string
 * "toggle" for a filter header, GetGiftSend.GiftSend rows, and an EmptyStateData placeholder.
 * getItemViewType maps each item to a view type by its runtime class, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder binds by holder class. initView and clear reset the
 * list to a single item, while addItems either swaps a lone placeholder for the header plus gifts
 * or appends gifts with a ranged notification.
 */
package velrovex.user.app.android.gift

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.store.BaseViewHolder

class GiftSentListAdapter(
    private val itemClick: (GetGiftSend.GiftSend) -> Unit,
    private val toggleClick: (Int) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val filterType: () -> Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Typed as Any so the header string, gifts and placeholder share one list; each index here is
     * the adapter position.
     */
    private val items = mutableListOf<Any>()

    /**
     * Only the exact string "toggle" adds the header; any other value, e.g. initView("empty"),
     * leaves one EmptyStateData item instead.
     */
    fun initView(data: String) {
        items.clear()
        if(data == "toggle"){
            items.add(data)
        } else {
            val emptyState = EmptyStateData(R.drawable.ic_gift_empty, "보낸 선물이 없습니다.")
            items.add(emptyState)
        }
        notifyDataSetChanged()
    }

    fun clear(){
        items.clear()
        val emptyState = EmptyStateData(R.drawable.ic_gift_empty, "보낸 선물이 없습니다.")
        items.add(emptyState)
        notifyDataSetChanged()
    }

    /**
     * Adds newItems unfiltered; an item of an unknown type maps to VIEW_TYPE_EMPTY and is bound
     * with the fallback message.
     */
    fun replaceItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<Any>) {
        // 기존 아이템이 EmptyStateData 하나라면 지우고 새로 추가
        if (items.size == 1 && items[0] is EmptyStateData) {
            items.clear()
            items.add("toggle")
            items.addAll(newItems.filterIsInstance<GetGiftSend.GiftSend>())
            notifyDataSetChanged()
        } else {
            // With the header plus 10 gifts, previousSize is 11, and 5 new gifts notify positions
            // 11 through 15. If items is empty, gifts are appended without a header.
            val previousSize = items.size
            val gifts = newItems.filterIsInstance<GetGiftSend.GiftSend>()
            items.addAll(gifts)
            notifyItemRangeInserted(previousSize, gifts.size)
        }
    }

    fun getItem(pos: Int): Any {
        return items[pos]
    }

    /**
     * Skips the header and placeholder, so when the header is present each index here is one lower
     * than the gift's adapter position.
     */
    fun getItems(): List<GetGiftSend.GiftSend> {
        return items.filterIsInstance<GetGiftSend.GiftSend>()
    }

    companion object {
        const val VIEW_TYPE_TOGGLE = 0
        const val VIEW_TYPE_GIFT_ITEM = 1 // GetGiftSend.GiftSend 타입
        const val VIEW_TYPE_EMPTY = 2     // EmptyStateData 타입
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_TOGGLE -> {
                GiftSentListToggleHolder.create(parent, toggleClick)
            }
            VIEW_TYPE_GIFT_ITEM -> {
                GiftSentListHolder.create(parent, itemClick)
            }
            VIEW_TYPE_EMPTY -> {
                GiftReceiveListEmptyHolder.create(parent)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A String other than "toggle" and any unrecognised type fall back to VIEW_TYPE_EMPTY, so
        // this method returns only 0, 1 or 2, and onCreateViewHolder's else branch is not reached
        // through it.
        return when (val item = items[position]) {
            is String -> {
                if(item == "toggle") VIEW_TYPE_TOGGLE
                else VIEW_TYPE_EMPTY
            }
            is GetGiftSend.GiftSend -> VIEW_TYPE_GIFT_ITEM
            is EmptyStateData -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(viewbinding: BaseViewHolder, position: Int) {
        val item = items[position]
        when (viewbinding) {
            is GiftSentListToggleHolder -> {
                // filterType() is read on every bind, so notifying the header position redraws it
                // with the current filter.
                viewbinding.bind(filterType())
            }
            is GiftSentListHolder -> {
                if (item is GetGiftSend.GiftSend) {
                    viewbinding.bind(item)
                }
            }
            is GiftReceiveListEmptyHolder -> {
                if (item is EmptyStateData) {
                    viewbinding.bind(item.imageResId, item.message)
                } else {
                    // Fallback in case it's not the expected EmptyStateData
                    viewbinding.bind(R.drawable.ic_gift_empty, "보낸 선물이 없습니다.")
                }
            }
        }
    }

    /**
     * The count includes the header and placeholder rows, not just gifts.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
