/*
 * Shows a scrolling list of banners framed by marker rows: a header, the banner rows and a
 * trailing "more" row; after plusBanner, a section title, a second block of banners and a bottom
 * row replace the "more" row. The backing list mixes Int markers with BannerItem objects, and
 * getItemViewType picks each row's layout from its position, its element's class, isPlus and
 * moreButtonPosition. Tapping a banner opens a store screen, a board detail or board list screen,
 * or an external browser page, chosen by bc_code, bn_link, link_b, link_data and bd_idx. Board
 * screens read the global Constant.BOARD_TYPE, so every board route sets it before adding the
 * fragment.
 */
package velrovex.user.app.android.center

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import java.io.Serializable
import velrovex.user.app.android.Item.BannerItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Constant.BOARD
import velrovex.user.app.android.data.MainInfo
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.Utils
import org.json.JSONException
import org.json.JSONObject

class BannerListAdapter(
    context: Context,
    bannerItems: List<BannerItem>,
    private val clickMore: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used both for Glide loads and, through casts, as the MainActivity that hosts navigation;
     * navigation only happens when it really is a MainActivity.
     */
    private val m_context: Context
    /**
     * Holds Int placeholders at the non-banner rows and BannerItem objects at banner rows; the
     * placeholder values are never read, only their positions and non-BannerItem class matter.
     */
    private var m_bannerItems: ArrayList<Any>
    /**
     * Index of the first row after the leading banner block, which is the "more" row before
     * plusBanner and the section title after it.
     */
    private var moreButtonPosition = 0

    /**
     * Switches the row at moreButtonPosition from the "more" button to the section title; set only
     * by plusBanner and never cleared.
     */
    private var isPlus = false

    companion object {
        private const val VIEW_TYPE_TOP = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_MORE = 2
        private const val VIEW_TYPE_SECOND_TITLE = 3
        private const val VIEW_TYPE_EMPTY = 4
    }

    /**
     * With 3 banners the list becomes [0, b, b, b, 2], giving 5 rows with moreButtonPosition 4;
     * with no banners it is [0, 2] and moreButtonPosition is 1.
     */
    init {
        this.m_context = context
        m_bannerItems = ArrayList()
        m_bannerItems.add(0)
        m_bannerItems.addAll(bannerItems)
        moreButtonPosition = m_bannerItems.size
        m_bannerItems.add(2)
    }

    /**
     * Rebuilds the whole list, so the earlier contents are dropped; with 2 current and 3 past
     * banners it becomes [0, b, b, 3, p, p, p, 4], moreButtonPosition 3, rows 4 to 6 past banners
     * and row 7 the bottom.
     */
    fun plusBanner(bannerItems: List<BannerItem>, pastBannerItems: List<BannerItem>) {
        m_bannerItems.clear()
        m_bannerItems.add(0)
        m_bannerItems.addAll(bannerItems)
        isPlus = true
        moreButtonPosition = m_bannerItems.size
        m_bannerItems.add(3)
        m_bannerItems.addAll(pastBannerItems)
        m_bannerItems.add(4)
        // The full notify is needed because both the row count and the type at moreButtonPosition
        // change.
        notifyDataSetChanged()
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        convertView: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TOP -> TopViewHolder(
                LayoutInflater.from(convertView.context)
                    .inflate(R.layout.fragment_bannerlist_top, convertView, false)
            )

            VIEW_TYPE_ITEM -> ItemViewHolder(
                LayoutInflater.from(convertView.context)
                    .inflate(R.layout.fragment_bannerlist_row, convertView, false)
            )

            VIEW_TYPE_MORE -> MoreViewHolder(
                LayoutInflater.from(convertView.context)
                    .inflate(R.layout.fragment_bannerlist_more, convertView, false)
            )

            VIEW_TYPE_SECOND_TITLE -> SecondViewHolder(
                LayoutInflater.from(convertView.context)
                    .inflate(R.layout.fragment_bannerlist_second_list, convertView, false)
            )

            else -> {
                // Any type without its own branch, which in practice is VIEW_TYPE_EMPTY, gets the
                // bottom layout.
                BottomViewHolder(
                    LayoutInflater.from(convertView.context)
                        .inflate(R.layout.fragment_bannerlist_bottom, convertView, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopViewHolder) {
            // The header has nothing to bind
        } else if (holder is ItemViewHolder) {
            // The cast holds because getItemViewType returns VIEW_TYPE_ITEM only for BannerItem
            // elements.
            val item = m_bannerItems[position] as BannerItem
            // Treats bn_file as having an image only if something remains after removing that
            // prefix, so a value equal to the bare prefix counts as empty; a failed load shows
            // bn_empty.
            if (!TextUtils.isEmpty(item.bn_file.replace("http://files-host.example/data/files/", ""))) {
                Glide.with(m_context).load(item.bn_file).error(R.drawable.bn_empty)
                    .into(holder.m_iv_banner_img)
            } else {
                Glide.with(m_context).load(m_context.resources.getDrawable(R.drawable.tmp_banner))
                    .into(holder.m_iv_banner_img)
                // Writing bn_link on the shared item makes a tap on a placeholder banner take the
                // external-link path; the change stays on the item object.
                item.bn_link = "http://homepage.example/"
            }

            // The listener is replaced on every bind and captures this row's item, so recycled
            // rows never act on an old banner.
            holder.m_cl_bannerlist.setOnClickListener {
                Log.d("BannerListAdapter", "item " + item)
                val bc_code = item.bc_code
                // Store banners pass bd_idx as STOREIDX and skip all link handling.
                if (bc_code == "shop") {
                    val storeIdx = item.bd_idx
                    val arg = Bundle()
                    arg.putString("STOREIDX", storeIdx)
                    val storeDetailView = StoreViewFragment()
                    storeDetailView.arguments = arg
                    if (m_context is MainActivity) {
                        (m_context as MainActivity).addBackstackWithAnimationTransaction(
                            storeDetailView
                        )
                    }
                } else {
                    val bannerLink = item.bn_link

                    // A null or empty bn_link routes within the app; a bn_link of exactly "#" does
                    // nothing on tap, and any other value is opened with startChrome.
                    if (Utils.isNull(bannerLink) || bannerLink == "") {

                        val link_b = item.link_b
                        val linkData = item.link_data

                        if (linkData != null) {
                            // With link_b "y", link_data is turned into JSON and passed whole as
                            // BOARDITEM, and its bd_title is used to find the board's position in
                            // the matching cached list.
                            if (link_b == "y") {
                                val gson = GsonBuilder().create()
                                val strObj = gson.toJson(linkData)
                                val arg = Bundle()
                                arg.putString("BOARDITEM", strObj)

                                try {
                                    val jsonObject = JSONObject(strObj)
                                    // event_user maps to the event board and every other code to
                                    // notice; the check at 229 uses the opposite default.
                                    Constant.BOARD_TYPE =
                                        if (bc_code == "event_user") Constant.BOARD.eEVENT else BOARD.eNOTICE
                                    // getString throws JSONException when bd_title is absent; the
                                    // catch then skips the list and position, but the fragment
                                    // below still opens with BOARDITEM.
                                    val mAuthor_ = jsonObject.getString("bd_title")
                                    if (Constant.BOARD_TYPE == BOARD.eNOTICE) {
                                        arg.putSerializable(
                                            "BOARDLIST",
                                            MainInfo.getInstance(m_context as Activity).boardArray as Serializable?
                                        )
                                        if (MainInfo.getInstance(m_context as Activity).boardArray != null) {
                                            // The loop does not stop at the first hit, so if
                                            // titles repeat the last matching index is stored;
                                            // with no match BOARDPOSITION is not put at all.
                                            for (i in 0 until MainInfo.getInstance(
                                                m_context as Activity
                                            ).boardArray.size) {
                                                if (mAuthor_ == MainInfo.getInstance(m_context as Activity).boardArray[i].bd_title) {
                                                    arg.putInt("BOARDPOSITION", i)
                                                }
                                            }
                                        }
                                    } else {
                                        arg.putSerializable(
                                            "BOARDLIST",
                                            MainInfo.getInstance(m_context as Activity).eventArray as Serializable
                                        )
                                        // Same title lookup as the notice branch, against the
                                        // cached event list.
                                        for (i in 0 until MainInfo.getInstance(m_context as Activity).eventArray.size) {
                                            if (mAuthor_ == MainInfo.getInstance(m_context as Activity).eventArray[i].bd_title) {
                                                arg.putInt("BOARDPOSITION", i)
                                            }
                                        }
                                    }


                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                // Runs whether or not the JSON step succeeded, so a detail screen
                                // always opens on this path when hosted in MainActivity.
                                val boardViewFragment = BoardViewFragment()
                                boardViewFragment.arguments = arg

                                if (m_context is MainActivity) {
                                    Log.d("TEST", "Create By BannerListAdapter")
                                    (m_context as MainActivity).addBackstackWithAnimation(
                                        boardViewFragment
                                    )
                                }
                            } else {
                                // With link data but link_b not "y", the banner is opened by its
                                // board id instead of by its serialized data.
                                if (m_context is MainActivity) {

                                    // A bd_idx that is null, empty or "0" means no single post, so
                                    // the full notice list opens instead.
                                    if (!item.bd_idx.isNullOrEmpty() && item.bd_idx != "0") {

                                        Constant.BOARD_TYPE =
                                            if (bc_code == "event_user") Constant.BOARD.eEVENT else BOARD.eNOTICE
                                        val boardViewFragment = BoardViewFragment()
                                        val bundle = Bundle()
                                        bundle.putString("bd_idx", item.bd_idx)
                                        bundle.putString(
                                            "bc_code",
                                            item.bc_code
                                        ) //bc_code (event, notice)
                                        boardViewFragment.arguments = bundle
                                        (m_context as MainActivity).addBackstackWithAnimation(
                                            boardViewFragment
                                        )

                                    } else {
                                        // The list fallback always uses the notice board, whatever
                                        // bc_code says.
                                        Constant.BOARD_TYPE = BOARD.eNOTICE
                                        val boardListFragment = BoardListFragment()
                                        val bundle = Bundle()
                                        bundle.putSerializable(
                                            "BOARDLIST",
                                            MainInfo.getInstance(m_context as Activity).boardArray as Serializable
                                        )
                                        boardListFragment.arguments = bundle
                                        (m_context as MainActivity).addBackstackWithAnimation(
                                            boardListFragment
                                        )
                                    }
                                }
                            }
                        } else {
                            // Without link_data the same id-or-list choice applies, but here only
                            // notice_user selects notice and every other code, including shop's
                            // absence, selects event.
                            if (!item.bd_idx.isNullOrEmpty() && item.bd_idx != "0") {

                                Constant.BOARD_TYPE =
                                    if (item.bc_code == "notice_user") BOARD.eNOTICE else Constant.BOARD.eEVENT
                                val boardViewFragment = BoardViewFragment()
                                val bundle = Bundle()
                                bundle.putString("bd_idx", item.bd_idx)
                                bundle.putString("bc_code", item.bc_code) //bc_code (event, notice)
                                boardViewFragment.arguments = bundle
                                if (m_context is MainActivity) {
                                    (m_context as MainActivity).addBackstackWithAnimation(
                                        boardViewFragment
                                    )
                                }

                            } else {
                                // As at 214, a banner with no usable bd_idx falls back to the
                                // whole notice list.
                                Constant.BOARD_TYPE = BOARD.eNOTICE
                                val boardListFragment = BoardListFragment()
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "BOARDLIST",
                                    MainInfo.getInstance(m_context as Activity).boardArray as Serializable
                                )
                                boardListFragment.arguments = bundle
                                if (m_context is MainActivity) {
                                    (m_context as MainActivity).addBackstackWithAnimation(
                                        boardListFragment
                                    )
                                }
                            }
                        }

                    } else if (bannerLink != "#") {
                        (m_context as MainActivity).startChrome(item.bn_link)
                    }
                }
            }
        } else if (holder is MoreViewHolder) {
            // The button does no loading itself; the owner's callback decides what happens,
            // usually followed by a plusBanner call.
            holder.m_tv_more.setOnClickListener {
                clickMore.invoke()
            }
        }
    }

    /**
     * The count includes the marker rows, so it is always at least 2 before plusBanner and at
     * least 4 after.
     */
    override fun getItemCount(): Int {
        return m_bannerItems.size
    }

    /**
     * Position 0 is always the header; the class test comes before the moreButtonPosition checks,
     * so a banner can never be shown as a marker row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_TOP
        } else if (m_bannerItems[position] is BannerItem) {
            VIEW_TYPE_ITEM
        } else if (!isPlus && position == moreButtonPosition) {
            // Before plusBanner the row after the banners is the "more" button.
            VIEW_TYPE_MORE
        } else if (isPlus && position == moreButtonPosition) {
            // After plusBanner that same index shows the title over the past banners.
            VIEW_TYPE_SECOND_TITLE
        } else {
            // Only the last row after plusBanner reaches here; before it every position is covered
            // by the branches above.
            VIEW_TYPE_EMPTY
        }
    }

    /**
     * The header layout binds no data.
     */
    inner class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val m_cl_bannerlist: ConstraintLayout =
            itemView.findViewById(R.id.cl_bannerlist)
        val m_iv_banner_img: ImageView = itemView.findViewById(R.id.iv_banner_img)
    }

    inner class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The tap target is the view with id tv_before_event inside the "more" layout.
         */
        val m_tv_more: TextView = itemView.findViewById<TextView>(R.id.tv_before_event)
    }

    inner class SecondViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
