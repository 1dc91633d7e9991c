/*
 * Holds a list of mixed items, binds only Gift entries through GiftUseListHolder, and keeps at
 * most one Gift selected. The selection is tracked in two places that are updated together: each
 * Gift's tmpIsSelect flag and selectedItemPosition. replaceItems rebuilds the selection from the
 * incoming flags; a click toggles or moves the selection, redraws the affected rows, and then
 * reports the position and item to itemClick, which may change the flag again.
 */
package velrovex.user.app.android.gift

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import velrovex.user.app.android.data.model.Gift
import velrovex.user.app.android.store.BaseViewHolder

class GiftUseListAdapter(
    private val itemClick: (Int, Gift) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<BaseViewHolder>() {
    private val items = ArrayList<Any>()
    /**
     * NO_POSITION (-1) means nothing is selected.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION

    fun clear() {
        items.clear()
        selectedItemPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun replaceItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        selectedItemPosition = RecyclerView.NO_POSITION

        // newItems에서 tmpIsSelect가 true인 항목 찾아서 selectedItemPosition 설정
        newItems.forEachIndexed { i, item ->
            if (item is Gift && item.tmpIsSelect) {
                // The loop never stops early, so if several items are flagged, the last index
                // wins, e.g. flags at 1 and 4 give 4.
                selectedItemPosition = i
            }
        }

        notifyDataSetChanged()
    }

    fun getItem(pos: Int) = this.items[pos]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder =  GiftUseListHolder.create(parent)
    /**
     * Every view type gets a GiftUseListHolder, so non-Gift items are left as blank, unbound rows.
     */
    override fun onBindViewHolder(viewbinding: BaseViewHolder, position: Int) {
        val item = items[position]
        when (viewbinding) {
            is GiftUseListHolder -> {
                if(item is Gift) {
                    viewbinding.bind(item); viewbinding.itemView.setOnClickListener {
                        // 클릭 시점의 최신 아이템을 가져와서 사용
                        val currentItem = items[position]
                        if (currentItem !is Gift) return@setOnClickListener

                        // Example: with row 2 selected, tapping 2 clears it; tapping 5 clears row
                        // 2, selects 5, and both rows are redrawn before the callback runs.
                        if (selectedItemPosition == position) {
                            // 이미 선택된 아이템 클릭 시 선택 해제
                            currentItem.tmpIsSelect = false
                            selectedItemPosition = RecyclerView.NO_POSITION // 선택 해제 상태를 나타내는 값 (항목 없음)
                            notifyItemChanged(position)
                            // 선택 해제 시에도 콜백 호출
                            itemClick(position, currentItem)
                            return@setOnClickListener // 선택 해제만 하고 종료
                        }

                        // 새 아이템 선택
                        // 이전 선택 해제
                        val oldPosition = selectedItemPosition
                        if (oldPosition != RecyclerView.NO_POSITION) {
                            val oldItem = items[oldPosition]
                            // The previous row is only cleared when it still holds a Gift.
                            if (oldItem is Gift) { // 이전 아이템도 안전하게 가져옴
                                oldItem.tmpIsSelect = false
                                notifyItemChanged(oldPosition)
                            }
                        }

                        // 현재 아이템 선택
                        currentItem.tmpIsSelect = true
                        selectedItemPosition = position
                        notifyItemChanged(position)

                        // 콜백을 호출할 때 position과 item을 전달
                        itemClick(position, currentItem)
                    }


                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
