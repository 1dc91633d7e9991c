/*
 * Keeps one mixed list of rows (a "toggle" String, GiftReceived entries and EmptyStateData) and
 * maps each to one of three holder types. getItemViewType picks the type from the item's runtime
 * class. onCreateViewHolder builds the matching holder and hands it the click callbacks, and
 * onBindViewHolder then fills it. replaceItems, initView and clear each replace the whole list and
 * refresh with notifyDataSetChanged. filterType is read on every bind, so the toggle row shows the
 * filter current at that moment.
 */
package velrovex.user.app.android.gift

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetGiftReceived.GiftReceived
import velrovex.user.app.android.store.BaseViewHolder

class GiftReceivedListAdapter(
    private val itemClick: (GiftReceived) -> Unit,
    private val toggleClick: (Int) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val filterType: () -> Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Typed Any so toggle, gift and empty rows can share one list. getItems filters it back down
     * to gifts only.
     */
    private val items = mutableListOf<Any>()

    companion object {
        const val VIEW_TYPE_TOGGLE = 0
        const val VIEW_TYPE_GIFT_ITEM = 1
        const val VIEW_TYPE_EMPTY = 2
    }
    fun replaceItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItem(pos:Int): Any {
        return items[pos]
    }

    fun getItems(): List<GiftReceived>{
        return items.filterIsInstance<GiftReceived>()
    }

    /**
     * Any argument other than exactly "toggle" produces a single empty-state row. For example,
     * initView("toggle") leaves one toggle row and an item count of 1.
     */
    fun initView(data:String){
        items.clear()
        if(data=="toggle"){
            items.add(data)
        }else{
            items.add(
                EmptyStateData(
                    imageResId = R.drawable.ic_gift_empty,
                    message = "받은 선물이 없습니다."
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike replaceItems, this always leaves exactly one empty-state row, even if the list held
     * gifts before.
     */
    fun clear(){
        items.clear()
        items.add(
            EmptyStateData(
                imageResId = R.drawable.ic_gift_empty,
                message = "받은 선물이 없습니다."
            )
        )
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            VIEW_TYPE_TOGGLE -> GiftReceivedListToggleHolder.create(parent,toggleClick)
            VIEW_TYPE_GIFT_ITEM -> GiftReceivedListHolder.create(parent, itemClick)
            VIEW_TYPE_EMPTY -> GiftReceiveListEmptyHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A String other than "toggle", or any unlisted class, falls back to the empty row type.
        // So getItemViewType only ever returns 0, 1 or 2.
        return when(item){
            is String -> if(item=="toggle") VIEW_TYPE_TOGGLE else VIEW_TYPE_EMPTY
            is GiftReceived -> VIEW_TYPE_GIFT_ITEM
            is EmptyStateData -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(
        viewbinding: BaseViewHolder,
        position: Int
    ) {
        val item = items[position]
        // Dispatches on the holder's class, not the item's. An empty holder whose item is not
        // EmptyStateData is given the default image and message.
        when(viewbinding){
            is GiftReceivedListToggleHolder->{
                // The toggle row ignores its item and reads the current filter from the lambda.
                viewbinding.bind(filterType())
            }
            is GiftReceivedListHolder->{
                if(item is GiftReceived) viewbinding.bind(item)
            }
            is GiftReceiveListEmptyHolder->{
                if(item is EmptyStateData){
                    val data = item as EmptyStateData
                    viewbinding.bind(data.imageResId,data.message)
                }else{
                    viewbinding.bind(R.drawable.ic_gift_empty,"받은 선물이 없습니다.")
                }
            }
        }
    }

    override fun getItemCount()=items.size


}
