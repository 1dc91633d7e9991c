/*
 * Holds the store page's rows as one untyped list and picks layout and binding by each row's
 * class. initView or replaceInitView puts the store row at position 0; clear and addItems change
 * the list without notifying, so callers must notify afterwards. Each view type has its own
 * holder, and onBindViewHolder binds by holder class, leaving the empty best-menu and bottom rows
 * as static layouts.
 */
package velrovex.user.app.android.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.databinding.LayoutStoreviewBestMenuEmptyRowBinding
import velrovex.user.app.android.databinding.StoreviewBottomItemBinding

/**
 * The store page as one list: the store (0), its best menus (2, or the empty row 4 for the
 * placeholder), the menus of every category (1) and the "bottom" notice row (3).
 */
class StoreViewAdapter(
    private val storeViewThumbnailAdapter: StoreViewFragImageAdapter,
    private val type: String,
    private val storeViewClickEvent: StoreViewClickEvent,
    private val storeViewBestMenuClickEvent: StoreViewBestMenuClickEvent,
    private val storeViewMenuClickEvent: StoreViewMenuClickEvent,
    private val lifecycleOwner: LifecycleOwner,
    private var topPadding: Int? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<Any>()

    /**
     * Read only when the store row's holder is created, so a new value affects holders made after
     * the call.
     */
    fun setTopPadding(topPadding: Int?) {
        this.topPadding = topPadding
    }

    fun initView(data: GetStoreView) {
        items.clear()
        items.add(data)
        notifyDataSetChanged()
    }

    fun replaceInitView(data: GetStoreView) {
        // With rows already present only row 0 is replaced and redrawn, keeping the menu rows;
        // this expects row 0 to be the store row.
        if (items.isEmpty()) return initView(data)
        items[0] = data
        notifyItemChanged(0)
    }

    fun clear() {
        items.clear()
    }

    fun addItems(list: List<Any>) {
        items.addAll(list)
    }

    fun getItem(position: Int): Any = items[position]

    /** Position of the first row of the tab's category (the tab text is padded by two spaces). */
    fun getTextCategory(categoryName: String): Int {
        // Trimming lets a tab text like "  Pizza" match tabCategory "Pizza"; the first matching
        // row wins, and -1 comes back when nothing matches.
        val name = categoryName.trim()
        return items.indexOfFirst {
            when (it) {
                is GetStoreView.MenuBestItem -> it.tabCategory == name
                is GetStoreView.MenuListItem.MenuItemDetail -> it.tabCategory == name
                else -> false
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Anything not matched, such as the bottom notice item, falls to TYPE_BOTTOM; a best item with
     * isEmpty set gets the empty layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is GetStoreView -> TYPE_STORE
            is GetStoreView.MenuListItem.MenuItemDetail -> TYPE_MENU
            is GetStoreView.MenuBestItem -> if (item.isEmpty) TYPE_BEST_EMPTY else TYPE_BEST
            else -> TYPE_BOTTOM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_STORE -> StoreViewHolder.create(parent, storeViewThumbnailAdapter, type, storeViewClickEvent, lifecycleOwner, topPadding)
            TYPE_MENU -> StoreViewMenuHolder.create(parent, storeViewMenuClickEvent)
            TYPE_BEST -> StoreViewBestMenuHolder.create(parent, storeViewBestMenuClickEvent)
            TYPE_BEST_EMPTY -> BaseViewHolder(LayoutStoreviewBestMenuEmptyRowBinding.inflate(inflater, parent, false).root)
            else -> BaseViewHolder(StoreviewBottomItemBinding.inflate(inflater, parent, false).root)
        }
    }

    /**
     * Holders of the two plain rows match no branch and get nothing bound; the best-menu holder
     * also receives its position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is StoreViewHolder -> holder.bind(items[position] as GetStoreView)
            is StoreViewMenuHolder -> holder.bind(items[position] as GetStoreView.MenuListItem.MenuItemDetail)
            is StoreViewBestMenuHolder -> holder.bind(items[position] as GetStoreView.MenuBestItem, position)
        }
    }

    companion object {
        const val TYPE_STORE = 0
        const val TYPE_MENU = 1
        const val TYPE_BEST = 2
        const val TYPE_BOTTOM = 3
        const val TYPE_BEST_EMPTY = 4
    }
}
