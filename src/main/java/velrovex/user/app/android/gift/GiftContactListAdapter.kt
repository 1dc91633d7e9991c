/*
 * Shows a list whose rows are either a placeholder or an editable gift receiver. The list mixes
 * two marker strings, "permission" and "empty", with GiftContact entries. getItemViewType maps
 * each entry to a view type, onCreateViewHolder turns that into a holder, and onBindViewHolder
 * fills it. The callbacks given to the constructor are handed to receiver holders when they are
 * created. initView, replaceItems, filterNumber and clear each replace the whole list and then
 * redraw every row with notifyDataSetChanged.
 */
package velrovex.user.app.android.gift

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.store.BaseViewHolder
import java.util.Locale

class GiftContactListAdapter(
    private val addItem: (Int) -> Unit,
    private val setContactName: (Int, String) -> Unit,
    private val setContactNumber: (Int, String) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val onPermissionRequestFromHolder: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val VIEW_TYPE_PERMISSION_DENIED = 0
        private const val VIEW_TYPE_EMPTY_LIST = 1
        private const val VIEW_TYPE_CONTACT_ITEM = 2
    }
    /**
     * Only the strings "permission" and "empty" or GiftContact objects may be stored here, because
     * getItemViewType throws on any other value when the row is drawn.
     */
    private val items = mutableListOf<Any>()

    /**
     * Replaces all rows with one marker row, so data must be "permission" or "empty".
     */
    fun initView(data: String) {
        items.clear()
        items.add(data)
        notifyDataSetChanged()
    }

    fun replaceItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The query is lowercased and checked with and without its spaces. Names are checked with and
     * without their spaces, and numbers have dashes removed before they are compared with the
     * space-free query. For example, the query "010 12" becomes "01012", which matches
     * "010-1234-5678" because "01012345678" contains it. A null name or number never matches on
     * that field.
     */
    fun filterNumber(
        originalFullContactList: List<GiftContact>,
        query: String
    ) {
        val filteredList = mutableListOf<GiftContact>()

        for (contact in originalFullContactList) {
            val searchQueryNoSpace = query.replace(" ", "").lowercase(Locale.ROOT)
            val searchQuery = query.lowercase(Locale.ROOT)

            val contactName = contact.name
            val contactNumber = contact.number

            val contactNameNoSpace = contactName?.replace(" ", "")?.lowercase(Locale.ROOT)
            val contactNameLower = contactName?.lowercase(Locale.ROOT)

            val contactNumberProcessed = contactNumber?.replace("-", "")?.lowercase(Locale.ROOT)

            val nameContainsQueryNoSpace = contactNameLower?.contains(searchQueryNoSpace) == true

            val nameNoSpaceContainsQuery = contactNameNoSpace?.contains(searchQuery) == true

            val nameNoSpaceContainsQueryNoSpace = contactNameNoSpace?.contains(searchQueryNoSpace) == true

            val numberContainsQueryNoSpace = contactNumberProcessed?.contains(searchQueryNoSpace) == true

            if (nameContainsQueryNoSpace || nameNoSpaceContainsQuery || nameNoSpaceContainsQueryNoSpace || numberContainsQueryNoSpace) {
                filteredList.add(contact)
            }
        }

        // The matched objects are the same instances held in originalFullContactList, so setting
        // these flags also changes the caller's full list.
        for(i in filteredList){
            i.isNameValid = true
            i.isNumberValid = true
        }

        replaceItems(filteredList)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): Any = items[pos]
    /**
     * Returns the backing list itself, so later changes to the adapter show through it.
     */
    fun getItems(): List<Any> = items
    /**
     * Marker strings are skipped, so this returns an empty list while only a placeholder row is
     * shown.
     */
    fun getContactItems(): List<GiftContact> {
        val result = mutableListOf<GiftContact>()
        for (item in items) {
            if (item is GiftContact) {
                result.add(item)
            }
        }
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_PERMISSION_DENIED -> {
                // Permission이 거부되었을 때 사용할 ViewHolder 생성
                ContactPermissionHolder.create(parent, onPermissionRequestFromHolder)
            }
            VIEW_TYPE_EMPTY_LIST -> {
                // 리스트가 비었을 때 사용할 ViewHolder 생성
                ContactListEmptyHolder.create(parent)
            }
            VIEW_TYPE_CONTACT_ITEM -> {
                // 정상적인 연락처 아이템 ViewHolder 생성
                GiftReceiverInputHolder.create(parent, addItem, setContactName, setContactNumber)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Must stay in step with onCreateViewHolder: "permission" gives 0, "empty" gives 1 and a
     * GiftContact gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is String -> {
                if (item == "permission") VIEW_TYPE_PERMISSION_DENIED
                else if(item == "empty") VIEW_TYPE_EMPTY_LIST
                else throw IllegalArgumentException("Unknown item type at position $position: ${item::class.java}")
            }
            is GiftContact -> {
                VIEW_TYPE_CONTACT_ITEM
            }
            else -> {
                throw IllegalArgumentException("Unknown item type at position $position: ${item::class.java}")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val item = items[position]

        when (holder) {
            is ContactPermissionHolder -> {
                holder.bind()
            }
            is ContactListEmptyHolder -> {  }
            is GiftReceiverInputHolder -> {
                // A receiver holder is only created for a GiftContact row, so a mismatch here is
                // logged and the row is left unbound.
                if (item is GiftContact) {
                    holder.bind(item)
                } else {
                    Log.e("BindError", "GiftReceiverInputHolder에 예상치 않은 타입의 아이템 바인딩: ${item::class.java}")
                }
            }
            else -> {
                Log.e("BindError", "알 수 없는 뷰 홀더 타입: ${holder::class.java}")
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
