/*
 * Feeds a RecyclerView from a mixed list, where the String "empty" becomes the empty row and each
 * GiftContact becomes a recipient row. initView and replaceItems both replace the whole list and
 * refresh every row. filterNumber builds a filtered copy of the caller's full list and hands it to
 * replaceItems. The three callbacks go only to contact holders, when those holders are created.
 */
package velrovex.user.app.android.gift

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.store.BaseViewHolder
import java.util.Locale

/**
 * The previous recipients tab: GiftContact rows, or the single marker "empty". Same protocol as
 * GiftContactListAdapter, without the permission row.
 */
class GiftReceiverSentListAdapter(
    private val addItem: (Int) -> Unit,
    private val setContactName: (Int, String) -> Unit,
    private val setContactNumber: (Int, String) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val VIEW_TYPE_EMPTY_LIST = 1
        private const val VIEW_TYPE_CONTACT_ITEM = 2
    }

    private val items = mutableListOf<Any>()

    /**
     * Only the exact string "empty" has a view type; any other string passed here makes
     * getItemViewType throw.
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
     * Matches as GiftContactListAdapter.filterNumber does: spaces ignored in the query and the
     * name, hyphens in the number.
     */
    fun filterNumber(originalFullContactList: List<GiftContact>, query: String) {
        // For example, the query "ab c" gives "abc" here and "ab c" on the next line. A contact
        // named "Ab Cde" matches because "abcde" contains "abc", and the number "010-12-34"
        // matches the query "12 3" because "0101234" contains "123".
        val searchQueryNoSpace = query.replace(" ", "").lowercase(Locale.ROOT)
        val searchQuery = query.lowercase(Locale.ROOT)
        val filteredList = originalFullContactList.filter { contact ->
            val contactNameNoSpace = contact.name?.replace(" ", "")?.lowercase(Locale.ROOT)
            val contactNameLower = contact.name?.lowercase(Locale.ROOT)
            val contactNumberProcessed = contact.number?.replace("-", "")?.lowercase(Locale.ROOT)
            contactNameLower?.contains(searchQueryNoSpace) == true ||
                contactNameNoSpace?.contains(searchQuery) == true ||
                contactNameNoSpace?.contains(searchQueryNoSpace) == true ||
                contactNumberProcessed?.contains(searchQueryNoSpace) == true
        }
        // The filtered list never contains the "empty" marker, so a search with no matches shows
        // no rows at all.
        replaceItems(filteredList)
    }

    fun getItem(pos: Int): Any = items[pos]

    fun getItems(): List<Any> = items

    /**
     * Skips the "empty" marker, so this list is empty while only the marker is shown.
     */
    fun getContactItems(): List<GiftContact> = items.filterIsInstance<GiftContact>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Every view type other than the empty one, which in practice means
            // VIEW_TYPE_CONTACT_ITEM, falls through to the contact holder.
            VIEW_TYPE_EMPTY_LIST -> ContactListEmptyHolder.create(parent)
            else -> GiftReceiverSentHolder.create(parent, addItem, setContactName, setContactNumber)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            "empty" -> VIEW_TYPE_EMPTY_LIST
            is GiftContact -> VIEW_TYPE_CONTACT_ITEM
            else -> throw IllegalArgumentException("Unknown item type at position $position: ${item::class.java}")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The empty holder is never bound. A contact holder is bound only when the item at that
        // position is a GiftContact.
        if (holder is GiftReceiverSentHolder && item is GiftContact) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
