/*
 * Renders a RecyclerView list of payment orders and picks one of two row layouts by order status:
 * statuses "1" to "3" use the in-progress delivery row, and every other status uses the reorder
 * row. The adapter holds the list and passes each position to PaymentListViewHolder.bind. bind
 * fills the texts, images, discount summary, favorite icon and buttons, and sends taps to the
 * PaymentOrderListListeners given to the adapter. In-progress rows also start a per-holder
 * coroutine countdown in the lifecycleOwner's scope. The holder cancels its previous countdown
 * before starting a new one, so a reused view never runs two. Because holders are reused across
 * orders and statuses, bind resets several view properties that another status may have changed.
 */
package velrovex.user.app.android.quick

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import velrovex.user.app.android.Item.MenuItem
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.OrderListDeliveryItemBinding
import velrovex.user.app.android.databinding.OrderListReorderItemBinding
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.ChannelTalkWebViewActivity
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.getFormattedDateKorean
import velrovex.user.app.android.util.isYyIgnoreCase
import org.json.JSONObject

/**
 * Owns the order list and hands each position to PaymentListViewHolder.bind along with the shared
 * listener. The lifecycleOwner is passed through to every holder so countdown coroutines run in
 * that owner's lifecycleScope.
 */
class PaymentOrderListAdapter(
    private val paymentOrderListListeners: PaymentOrderListListeners,
    private val lifecycleOwner: LifecycleOwner,
) :
    RecyclerView.Adapter<PaymentOrderListAdapter.PaymentListViewHolder>() {
    /**
     * Single source for every position-based call. Each mutator below changes it first and then
     * issues the matching notify call, so the counts and positions RecyclerView sees stay in step.
     */
    private val itemList = ArrayList<PaymentListItem>()

    /**
     * Returns the backing list itself behind a read-only type, so callers see later changes made
     * through the setters.
     */
    fun getItems(): List<PaymentListItem> = itemList

    /**
     * Replaces the whole list. notifyDataSetChanged makes RecyclerView rebind every visible row,
     * and rebinding an in-progress row restarts its countdown through setTimer.
     */
    fun setItems(items: List<PaymentListItem>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<PaymentListItem>) {
        itemList.addAll(items)
        // The insert range starts at the old size. With 10 rows and 5 new items the list grows to
        // 15, and the range is start 10, count 5. An empty input notifies a zero-length range.
        notifyItemRangeInserted(itemList.size - items.size, items.size)
    }

    /**
     * Overload that replaces one row in place and rebinds only that position. pos must be within 0
     * until size, otherwise ArrayList.set throws IndexOutOfBoundsException.
     */
    fun setItems(pos: Int, item: PaymentListItem) {
        itemList[pos] = item
        notifyItemChanged(pos)
    }

    /**
     * View type 1 inflates the in-progress delivery layout and any other value inflates the
     * reorder layout. Both are wrapped in the same holder class, which keeps the binding as a
     * plain ViewBinding and casts it by status in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentListViewHolder {
        return if (viewType == 1) {
            val binding = OrderListDeliveryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PaymentListViewHolder(binding, lifecycleOwner)
        } else {
            val binding = OrderListReorderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PaymentListViewHolder(binding, lifecycleOwner)
        }
    }

    /**
     * Statuses "1", "2" and "3" map to type 1, and everything else, including null, maps to type
     * 2. bind relies on this: it casts to the delivery binding for "1" to "3" and to the reorder
     * binding for "4" and "5". A mismatch between the two would throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].od_status) {
            "1", "2", "3" -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: PaymentListViewHolder, position: Int) {
        // Binding re-installs the click listeners each time, so every listener captures the item
        // currently shown rather than one from an earlier use of the holder.
        viewHolder.bind(itemList[position], paymentOrderListListeners)
    }

    override fun getItemCount() = itemList.size

    /**
     * One holder class serves both layouts. RecyclerView reuses holders of the same view type for
     * different orders, so bind overwrites texts, visibility, colors and listeners on every call
     * instead of relying on the inflated state.
     */
    class PaymentListViewHolder(
        private val binding: ViewBinding,
        private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated delivery layout, before any bind runs. Status
         * "3" turns the cancel button into a contact button with different text, tint and text
         * color, so statuses "1" and "2" restore these three values when the holder is reused. For
         * a reorder binding all three are null.
         */
        private val defaultCancelText = (binding as? OrderListDeliveryItemBinding)?.btnDeliveryCancel?.text
        private val defaultCancelTint = (binding as? OrderListDeliveryItemBinding)?.btnDeliveryCancel?.backgroundTintList
        private val defaultCancelTextColors = (binding as? OrderListDeliveryItemBinding)?.btnDeliveryCancel?.textColors
        /**
         * The countdown coroutine currently writing into this holder's time text. setTimer cancels
         * it before launching a new one, so a reused holder never shows a previous order's
         * countdown.
         */
        private var timerJob: Job? = null

        /**
         * Puts the member index, a fixed OS marker and the stored device token into a JSON object
         * and Base64-encodes it without line breaks so it fits one query parameter. It then opens
         * ChannelTalkWebViewActivity with the resulting URL and the same values as extras. Every
         * status branch in bind wires one of its contact views to this method.
         */
        private fun openChannelTalk() {
            val context = binding.root.context
        
            val userinfo = MemberManager.getInstance().userinfo
            // When no member info is available, userinfo is null and an empty string is sent as
            // mb_idx instead of failing.
            val mb_idx = userinfo?.mb_idx ?: ""
            val token = ShareData.getInstance().getPfData("device_token")
        
            // 페이로드 JsonObject
            val payloadJson = JSONObject().apply {
                put("mb_idx", mb_idx)
                put("mb_os", "A")
                put("token", token)
            }
        
            // JSON→Base64 인코딩
            val encoded = Base64.encodeToString(
                payloadJson.toString().toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            )
        
            // 최종 WebView URL 생성
            val url = "https://www.service.example/ai_chat.php?payload=$encoded"

            // ChannelTalkWebViewActivity 로 표시
            val intent = Intent(context, ChannelTalkWebViewActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity in the
                // task and finishes any activities above it. This avoids stacking a second copy
                // when the button is tapped again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("url", url)
                putExtra("type", 4)
                putExtra("mb_idx", mb_idx)
                putExtra("token", token)
            }
            context.startActivity(intent)
        }

        /**
         * Fills the row for one order. Statuses "1" and "2" share the same in-progress handling,
         * and "3" differs in its progress text and buttons. "4" shows a completed order with
         * reorder, btnWriteReview and bowl collection options, and "5" a cancelled one with
         * btnWriteReview hidden. A status outside "1" to "5" matches no branch, and nothing is
         * bound.
         */
        fun bind(item: PaymentListItem, listeners: PaymentOrderListListeners) {

            when (item.od_status) {
                "1" -> {
                    // Smart cast: after this statement binding is treated as
                    // OrderListDeliveryItemBinding for the rest of the branch. getItemViewType
                    // guarantees that layout for statuses "1" to "3".
                    binding as OrderListDeliveryItemBinding
                    binding.apply {
                        val strDeliveryProgress = "주문 접수 중"
                        textDeliveryProgress.text = strDeliveryProgress
                        textShopTitle.text = item.sp_name
                        // The cancel, delivery-status and one-to-one contact buttons appear only
                        // while the shop's sale status is "SALE" and bis_time is "y". If either
                        // check fails, all three are hidden.
                        val isDeliveryAvailable = item.sp_sale_status == "SALE" && item.bis_time == "y"
                        btnDeliveryCancel.isVisible = isDeliveryAvailable
                        // Restores the cancel button's inflated text, tint and text color, undoing
                        // what a status "3" bind may have applied to this reused holder.
                        // setTextColor is skipped when the captured colors are null.
                        btnDeliveryCancel.text = defaultCancelText
                        btnDeliveryCancel.backgroundTintList = defaultCancelTint
                        defaultCancelTextColors?.let { btnDeliveryCancel.setTextColor(it) }
                        btnDeliveryStatus.isVisible = isDeliveryAvailable
                        btnContactOneToOne.isVisible = isDeliveryAvailable
                        setShopImage(item.main_img, ivThumbnail)
                        val od_total_amount_market = item.od_total_amount
                        val totalOrderName = item.menu_list
                        // Passing the status makes setOrderPrice print the one-line summary (first
                        // menu, count of the others, total amount) used for in-progress orders.
                        setOrderPrice(od_total_amount_market, totalOrderName, textOrderName, item.od_status)
                        // Starts, or replaces, the per-minute countdown for this order in
                        // textDeliveryTimeLeft.
                        setTimer(textDeliveryTimeLeft, item, lifecycleOwner)
                        // Must run before the margin check below, because that check reads the
                        // visibility this call sets on tvMenuEssential.
                        setDiscountSection(item, tvMenuEssential)
                        
                        // 할인 섹션이 숨겨진 경우에만 주문명 아래 여백 적용
                        val params = textOrderName.layoutParams as? LinearLayout.LayoutParams
                        // The margin is changed only when the order-name view has LinearLayout
                        // params; otherwise the safe cast gives null and nothing happens.
                        // Reassigning layoutParams is what makes the view lay out again with the
                        // new margin.
                        params?.let {
                            if (binding.tvMenuEssential.visibility == View.GONE) {
                                it.bottomMargin = root.context.resources.getDimensionPixelSize(R.dimen.space_12)
                            } else {
                                it.bottomMargin = 0
                            }
                            textOrderName.layoutParams = it
                        }
                        textShopTitle.setOnClickListener { listeners.goToShop(item) }
                        btnOrderDetail.setOnClickListener { listeners.goToOrderDetail(item) }
                        btnDeliveryStatus.setOnClickListener { listeners.goToDeliveryStatus(item) }
                        btnDeliveryCancel.setOnClickListener { listeners.cancelOrder(item) }
                        btnContactOneToOne.setOnClickListener { openChannelTalk() }
                        setShopLike(item.shop_like, lvFavorite)
                        // Flips the icon at once, based on the item's bound shop_like value, then
                        // reports the tap with the adapter position read at tap time.
                        // item.shop_like is not changed here, so a later tap reads the same value
                        // until an updated item is bound, for instance through setItems(pos,
                        // item).
                        lvFavorite.setOnClickListener {
                            val shopLike = when (item.shop_like.isYyIgnoreCase()) {
                                true -> "n"
                                false -> "y"
                            }

                            setShopLike(shopLike, binding.lvFavorite)
                            listeners.toggleFavorite(item, absoluteAdapterPosition)
                        }
                    }
                }


                "2" -> {
                    // Same handling as status "1", step for step, plus a debug log of the item.
                    binding as OrderListDeliveryItemBinding
                    Log.d("TEST","item$item")
                    binding.apply {
                        val strDeliveryProgress = "주문 접수 중"
                        textDeliveryProgress.text = strDeliveryProgress
                        textShopTitle.text = item.sp_name
                        val isDeliveryAvailable = item.sp_sale_status == "SALE" && item.bis_time == "y"
                        btnDeliveryCancel.isVisible = isDeliveryAvailable
                        btnDeliveryCancel.text = defaultCancelText
                        btnDeliveryCancel.backgroundTintList = defaultCancelTint
                        defaultCancelTextColors?.let { btnDeliveryCancel.setTextColor(it) }
                        btnDeliveryStatus.isVisible = isDeliveryAvailable
                        btnContactOneToOne.isVisible = isDeliveryAvailable
                        setShopImage(item.main_img, ivThumbnail)
                        val od_total_amount_market = item.od_total_amount
                        val totalOrderName = item.menu_list
                        setOrderPrice(od_total_amount_market, totalOrderName, textOrderName, item.od_status)
                        setTimer(textDeliveryTimeLeft, item, lifecycleOwner)
                        setDiscountSection(item, tvMenuEssential)
                        
                        // 할인 섹션이 숨겨진 경우에만 주문명 아래 여백 적용
                        val params = textOrderName.layoutParams as? LinearLayout.LayoutParams
                        params?.let {
                            if (binding.tvMenuEssential.visibility == View.GONE) {
                                it.bottomMargin = root.context.resources.getDimensionPixelSize(R.dimen.space_12)
                            } else {
                                it.bottomMargin = 0
                            }
                            textOrderName.layoutParams = it
                        }
                        textShopTitle.setOnClickListener { listeners.goToShop(item) }
                        btnOrderDetail.setOnClickListener { listeners.goToOrderDetail(item) }
                        btnDeliveryStatus.setOnClickListener { listeners.goToDeliveryStatus(item) }
                        btnDeliveryCancel.setOnClickListener { listeners.cancelOrder(item) }
                        btnContactOneToOne.setOnClickListener { openChannelTalk() }
                        setShopLike(item.shop_like, lvFavorite)
                        lvFavorite.setOnClickListener {
                            val shopLike = when (item.shop_like.isYyIgnoreCase()) {
                                true -> "n"
                                false -> "y"
                            }

                            setShopLike(shopLike, binding.lvFavorite)
                            listeners.toggleFavorite(item, absoluteAdapterPosition)
                        }
                    }
                }


                "3" -> {
                    binding as OrderListDeliveryItemBinding
                    Log.d("TEST","item$item")

                    binding.apply {

                        // A dor_status of "4" selects the delivery-in-progress text, and any other
                        // value, including null, selects the menu-preparation text. The same
                        // dor_status value makes setTimer count from dor_regdate.
                        if(item.dor_status != null && item.dor_status == "4"){
                            textDeliveryProgress.text = "배달 진행 중이에요"
                        } else {
                            textDeliveryProgress.text = "메뉴 준비 중이에요"
                        }

                        textShopTitle.text = item.sp_name
                        setShopImage(item.main_img, ivThumbnail)
                        val od_total_amount_market = item.od_total_amount
                        val totalOrderName = item.menu_list
                        setOrderPrice(od_total_amount_market, totalOrderName, textOrderName, item.od_status)
                        setTimer(textDeliveryTimeLeft, item, lifecycleOwner)
                        setDiscountSection(item, tvMenuEssential)
                        
                        // 할인 섹션이 숨겨진 경우에만 주문명 아래 여백 적용
                        val params = textOrderName.layoutParams as? LinearLayout.LayoutParams
                        params?.let {
                            if (binding.tvMenuEssential.visibility == View.GONE) {
                                it.bottomMargin = root.context.resources.getDimensionPixelSize(R.dimen.space_12)
                            } else {
                                it.bottomMargin = 0
                            }
                            textOrderName.layoutParams = it
                        }
                        
                        // For status "3" the cancel button becomes a contact button: it gets the
                        // contact label, a grey tint and dark text. Its click, set below, calls
                        // openChannelTalk instead of cancelOrder. The separate btnContactOneToOne
                        // is hidden whether or not the shop is open.
                        if (item.sp_sale_status == "SALE" && item.bis_time == "y") {
                            btnDeliveryCancel.apply {
                                isVisible = true
                                text = context.getString(R.string.order_contact_one_to_one)
                                backgroundTintList =
                                    ContextCompat.getColorStateList(context, R.color.color_d4d5d9)
                                setTextColor(ContextCompat.getColor(context, R.color.color_262630))
                            }
                            btnDeliveryStatus.isVisible = true
                        } else {
                            btnDeliveryCancel.isVisible = false
                            btnDeliveryStatus.isVisible = false
                        }
                        btnContactOneToOne.isVisible = false

                        textShopTitle.setOnClickListener { listeners.goToShop(item) }
                        btnOrderDetail.setOnClickListener { listeners.goToOrderDetail(item) }
                        btnDeliveryStatus.setOnClickListener { listeners.goToDeliveryStatus(item) }
                        btnDeliveryCancel.setOnClickListener { openChannelTalk() }
                        setShopLike(item.shop_like, lvFavorite)
                        lvFavorite.setOnClickListener {
                            val shopLike = when (item.shop_like.isYyIgnoreCase()) {
                                true -> "n"
                                false -> "y"
                            }

                            setShopLike(shopLike, binding.lvFavorite)
                            listeners.toggleFavorite(item, absoluteAdapterPosition)
                        }
                    }
                }

                "4" -> {
                    // From here on binding is treated as OrderListReorderItemBinding, the layout
                    // getItemViewType picks for every status other than "1" to "3".
                    binding as OrderListReorderItemBinding
                    binding.apply {
                        textShopTitle.text = item.sp_name
                        setOrderTime(textOrderTime, item.od_regdate)
                        // Status "4" uses the completion labels keyed by delivery type.
                        setDeliveryStatusAfterDeliveryDone(item.od_delivery_type, textDeliveryStatus)
                        // Sets the reorder button's visibility, text, background and enabled
                        // state. The click handler attached below reads that enabled state at tap
                        // time.
                        setButtonReorder(item, btnReorder)
                        setShopImage(item.main_img, ivThumbnail)
                        setDynamicMenuList(item.menu_list, layoutMenuList)
                        
                        // 할인 전 금액 계산: 상품금액 + 배송비
                        val odAmountMarket = item.od_amount_market.toIntOrZero() // 상품금액
                        val odDeliveryAmountMarket = item.od_delivery_amount_market.toIntOrZero() // 배송비
                        // The pre-discount total is the goods amount plus the delivery fee:
                        // od_amount_market "13000" and od_delivery_amount_market "2000" give
                        // "15000". A null, empty, "null" or non-numeric part counts as 0.
                        val actualAmount = (odAmountMarket + odDeliveryAmountMarket).toString() // 할인 전 금액
                        val discountAmount = item.od_total_amount_market // 할인 적용 후 금액
                        
                        // The struck-through pre-discount price appears only when it differs from
                        // od_total_amount_market. With "15000" and "12000" both prices show; with
                        // equal values only the final one shows.
                        setDiscountPrice(actualAmount, discountAmount, textOriginalPrice, textFinalPrice)
                        // Decides btnWriteReview's visibility and label, then gives the reorder
                        // button a start margin only when btnWriteReview is shown. Status "5"
                        // skips this call and resets that margin itself.
                        setReviewWriteButton(item, btnWriteReview, btnReorder)
                        setDiscountSection(item, tvMenuEssential)
                        setShopLike(item.shop_like, lvFavorite)
                        // Only the status "4" branch evaluates the bowl collection button.
                        setBowlCollectionButton(item, btnBowlCollection)
                        lvFavorite.setOnClickListener {
                            val shopLike = when (item.shop_like.isYyIgnoreCase()) {
                                true -> "n"
                                false -> "y"
                            }

                            setShopLike(shopLike, binding.lvFavorite)
                            listeners.toggleFavorite(item, absoluteAdapterPosition)
                        }
                        textShopTitle.setOnClickListener { listeners.goToShop(item) }
                        // setOnClickListener makes the view clickable again, undoing isClickable =
                        // false from setButtonReorder. That is why the handler itself checks
                        // isEnabled before reordering.
                        btnReorder.setOnClickListener { if (binding.btnReorder.isEnabled) listeners.goToReorder(item) }
                        btnOrderDetail.setOnClickListener { listeners.goToOrderDetail(item) }
                        // Passes the item together with the adapter position read at tap time, not
                        // at bind time.
                        btnWriteReview.setOnClickListener { listeners.goToReviewWritePage(item, absoluteAdapterPosition)}
                        layoutCustomerService.setOnClickListener { openChannelTalk() }
                        btnBowlCollection.setOnClickListener { listeners.showBowlPopup(item) }
                    }
                }


                "5" -> {
                    // Cancelled-order row: the same layout as status "4", but with the
                    // cancellation labels, btnWriteReview hidden and no bowl collection step.
                    binding as OrderListReorderItemBinding
                    binding.apply {
                        textShopTitle.text = item.sp_name
                        setOrderTime(textOrderTime, item.od_regdate)
                        // Status "5" uses the cancellation labels keyed by delivery type.
                        setDeliveryStatus(item.od_delivery_type, textDeliveryStatus)
                        setButtonReorder(item, btnReorder)
                        setShopImage(item.main_img, ivThumbnail)
                        setDynamicMenuList(item.menu_list, layoutMenuList)
                        
                        // 할인 전 금액 계산: 상품금액 + 배송비
                        val odAmountMarket = item.od_amount_market.toIntOrZero() // 상품금액
                        val odDeliveryAmountMarket = item.od_delivery_amount_market.toIntOrZero() // 배송비
                        val actualAmount = (odAmountMarket + odDeliveryAmountMarket).toString() // 할인 전 금액
                        val discountAmount = item.od_total_amount_market // 할인 적용 후 금액
                        
                        setDiscountPrice(actualAmount, discountAmount, textOriginalPrice, textFinalPrice)
                        // btnWriteReview is always hidden here, and the reorder button's start
                        // margin is set to 0 directly, because setReviewWriteButton is not called
                        // for this status.
                        btnWriteReview.isGone = true
                        btnReorder.layoutParams = (btnReorder.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            marginStart = 0
                        }
                        setDiscountSection(item, tvMenuEssential)
                        setShopLike(item.shop_like, lvFavorite)
                        lvFavorite.setOnClickListener {
                            val shopLike = when (item.shop_like.isYyIgnoreCase()) {
                                true -> "n"
                                false -> "y"
                            }

                            setShopLike(shopLike, binding.lvFavorite)
                            listeners.toggleFavorite(item, absoluteAdapterPosition)
                        }
                        textShopTitle.setOnClickListener { listeners.goToShop(item) }
                        btnReorder.setOnClickListener { if (binding.btnReorder.isEnabled) listeners.goToReorder(item) }
                        btnOrderDetail.setOnClickListener { listeners.goToOrderDetail(item) }
                        btnWriteReview.setOnClickListener { listeners.goToReviewWritePage(item, absoluteAdapterPosition) }
                        layoutCustomerService.setOnClickListener { openChannelTalk() }
                    }
                }
            }
        }

        /**
         * Rebuilds the menu block from scratch on each bind. The old child views are removed first
         * because the holder, and with it menuLayout, is reused across orders. An empty or null
         * list yields one row with a fixed no-menu label and count "1". Null entries are skipped
         * but still use up an index, so a null first entry leaves no row treated as first.
         */
        private fun setDynamicMenuList(menuList: ArrayList<MenuItem>?, menuLayout: LinearLayout) {
            // 기존 뷰들 초기화
            menuLayout.removeAllViews()
            
            if (menuList.isNullOrEmpty()) {
                // 메뉴가 없을 경우 기본 메시지 표시
                addMenuItemView(menuLayout, "메뉴 없음", "1", "", true)
                return
            }
            
            // 동적으로 menu_list 구성 (옵션 및 요청사항 포함)
            menuList.forEachIndexed { index, menuItem ->
                menuItem?.let {
                    // A missing name or count falls back to a fixed default, so every row shows a
                    // name and a count.
                    val menuName = it.sb_name ?: "메뉴명 없음"
                    val menuCount = it.sb_cnt ?: "1"
                    val menuOptions = buildMenuOptionsString(it)
                    val isFirst = index == 0
                    
                    addMenuItemView(menuLayout, menuName, menuCount, menuOptions, isFirst)
                }
            }
        }
        
        /**
         * Joins the non-empty option names, skipping any named "가격", with the request comment,
         * which is skipped when empty or "0". The result is one string prefixed by a middle dot:
         * options "Large" and "가격" plus comment "No ice" give "· Large, No ice". With nothing left
         * the result is empty, and callers use that to skip the options line.
         */
        private fun buildMenuOptionsString(menuItem: MenuItem): String {
            val options = mutableListOf<String>()
            
            // 옵션 처리 (OptionItem의 sbl_name 사용) - 배열로 처리
            menuItem.option?.forEach { optionItem ->
                if (optionItem.sbl_name.isNotEmpty() && optionItem.sbl_name != "가격") {
                    options.add(optionItem.sbl_name)
                }
            }
            
            // 요청사항 처리
            menuItem.sb_comment?.let { comment ->
                if (comment.isNotEmpty() && comment != "0") {
                    options.add(comment)
                }
            }
            
            return if (options.isNotEmpty()) {
                "· " + options.joinToString(", ")
            } else {
                ""
            }
        }
        
        /**
         * Adds a horizontal row with the menu name and its count to menuLayout. When menuOptions
         * is not empty, it adds a second row holding the options text. Every name row except the
         * first gets a space_8 top margin, and the options row always gets one.
         */
        private fun addMenuItemView(
            menuLayout: LinearLayout,
            menuName: String,
            menuCount: String,
            menuOptions: String,
            isFirst: Boolean
        ) {
            val context = menuLayout.context
            
            // 메뉴 아이템 컨테이너
            val menuItemLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (!isFirst) {
                        topMargin = context.resources.getDimensionPixelSize(R.dimen.space_8)
                    }
                }
            }
            
            // 메뉴명 텍스트뷰
            val menuNameView = TextView(context).apply {
                text = menuName
                textSize = 14f
                setTextColor(context.getColor(R.color.color_262630))
                // Typeface.DEFAULT is set first so the view keeps a defined font if the resource
                // lookup below throws; the exception is swallowed and the default stays.
                typeface = Typeface.DEFAULT
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = context.resources.getDimensionPixelSize(R.dimen.space_4)
                }
                try {
                    typeface = context.resources.getFont(R.font.pretendard_medium)
                } catch (e: Exception) {
                    // 폰트를 찾을 수 없는 경우 기본 폰트 사용
                }
            }
            
            // 수량 텍스트뷰
            val menuCountView = TextView(context).apply {
                // The count gets the counter suffix appended, so "2" becomes "2개".
                text = "${menuCount}개"
                textSize = 14f
                setTextColor(context.getColor(R.color.color_a8abaf))
                typeface = Typeface.DEFAULT
                try {
                    typeface = context.resources.getFont(R.font.pretendard_medium)
                } catch (e: Exception) {
                    // 폰트를 찾을 수 없는 경우 기본 폰트 사용
                }
            }
            
            menuItemLayout.addView(menuNameView)
            menuItemLayout.addView(menuCountView)
            // The name row is added before the options row, which keeps each item's options
            // directly beneath it.
            menuLayout.addView(menuItemLayout)
            
            // 옵션/요청사항이 있는 경우에만 표시
            if (menuOptions.isNotEmpty()) {
                val optionsLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = context.resources.getDimensionPixelSize(R.dimen.space_8)
                    }
                }
                
                val optionsTextView = TextView(context).apply {
                    text = menuOptions
                    textSize = 14f
                    setTextColor(context.getColor(R.color.color_a8abaf))
                    typeface = Typeface.DEFAULT
                    try {
                        typeface = context.resources.getFont(R.font.pretendard_medium)
                    } catch (e: Exception) {
                        // 폰트를 찾을 수 없는 경우 기본 폰트 사용
                    }
                }
                
                optionsLayout.addView(optionsTextView)
                menuLayout.addView(optionsLayout)
            }
        }
        
        /**
         * The button is shown only for statuses "4" and "5". It is enabled, with the yellow
         * background and check icon, only when the shop is open (sale status "SALE", bis_time "y")
         * and re_order_check is "1". An open shop with any other re_order_check shows
         * re_order_msg. A closed shop shows bis_time_str or a status-specific fallback string.
         * Both disabled cases use the grey background, grey text and a hidden check.
         */
        private fun setButtonReorder(item: PaymentListItem, btnReorder: LinearLayout) {
            val reOrderCheck = item.re_order_check
            val isDeliveryAvailable = item.sp_sale_status == "SALE" && item.bis_time == "y"
            val isVisible = item.od_status == "4" || item.od_status == "5"
            btnReorder.isVisible = isVisible

            if (btnReorder.isVisible) {
                val context = btnReorder.context
                // The child views are looked up by id and used through safe calls, so a layout
                // without them only loses the text and icon updates.
                val tvText = btnReorder.findViewById<TextView>(R.id.tv_reorder_text)
                val ivCheck = btnReorder.findViewById<ImageView>(R.id.iv_reorder_check)

                when (item.od_status) {
                    "4" -> if (isDeliveryAvailable) {
                        if (reOrderCheck == "1") {
                            tvText?.text = context.getString(R.string.order_history_reorder)
                            tvText?.setLineSpacing(2f, 1f)
                            btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow)
                            tvText?.setTextColor(context.getColor(R.color.color_262630))
                            // Enabled and clickable are set together so the state matches the
                            // look; bind's click handler re-checks isEnabled.
                            btnReorder.isEnabled = true
                            btnReorder.isClickable = true
                            ivCheck?.isVisible = true
                        } else {
                          tvText?.text = item.re_order_msg ?: ""
                            tvText?.setLineSpacing(1f, 1f)
                            btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey)
                            tvText?.setTextColor(context.getColor(R.color.text_D1D1D1))
                            btnReorder.isEnabled = false
                            btnReorder.isClickable = false
                            ivCheck?.isVisible = false
                        }
                    } else {
                        tvText?.text = item.bis_time_str ?: context.getString(R.string.order_history_reorder_not_open1)
                        tvText?.setLineSpacing(1f, 1f)
                        btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey)
                        tvText?.setTextColor(context.getColor(R.color.text_D1D1D1))
                        btnReorder.isEnabled = false
                        btnReorder.isClickable = false
                        ivCheck?.isVisible = false
                    }

                    "5" -> if (isDeliveryAvailable) {
                        if (reOrderCheck == "1") {
                            tvText?.text = context.getString(R.string.order_history_reorder)
                            tvText?.setLineSpacing(2f, 1f)
                            btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow)
                            tvText?.setTextColor(context.getColor(R.color.color_262630))
                            btnReorder.isEnabled = true
                            btnReorder.isClickable = true
                            ivCheck?.isVisible = true
                        } else {
                            tvText?.text = item.re_order_msg ?: ""
                            tvText?.setLineSpacing(1f, 1f)
                            btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey)
                            tvText?.setTextColor(context.getColor(R.color.text_D1D1D1))
                            btnReorder.isEnabled = false
                            btnReorder.isClickable = false
                            ivCheck?.isVisible = false
                        }
                    } else {
                        tvText?.text = item.bis_time_str ?: context.getString(R.string.order_history_reorder_not_open2)
                        tvText?.setLineSpacing(1f, 1f)
                        btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey)
                        tvText?.setTextColor(context.getColor(R.color.text_D1D1D1))
                        btnReorder.isEnabled = false
                        btnReorder.isClickable = false
                        ivCheck?.isVisible = false
                    }
                }
            }
        }

        /**
         * btnWriteReview is hidden when od_write_review is null or empty. Otherwise it shows when
         * Utils.canWriteReview accepts od_regdate and od_write_review, or when od_show_review is
         * non-empty and not "0". In that second case the label switches to the modify string:
         * od_show_review "1" shows the modify label even when canWriteReview returns false.
         */
        private fun setReviewWriteButton(
            item: PaymentListItem,
            btnWriteReview: TextView,
            btnReorder: LinearLayout
        ) {
            val context = btnWriteReview.context
            val isShowReview = !item.od_show_review.isNullOrEmpty() && item.od_show_review != "0"

            if (item.od_write_review.isNullOrEmpty()) {
                btnWriteReview.isGone = true
            } else {
                val isCanWriteReview = Utils.canWriteReview(item.od_regdate, item.od_write_review)
                btnWriteReview.isVisible = isCanWriteReview || isShowReview

                // 이미 리뷰가 있으면 수정 텍스트로 변경
                if (isShowReview) {
                    btnWriteReview.text = context.getString(R.string.order_history_review_modify)
                } else {
                    btnWriteReview.text = context.getString(R.string.order_history_review_write)
                }
            }

            // btnWriteReview의 가시성에 따라 btnReorder 마진 조정
            val layoutParams = btnReorder.layoutParams as? LinearLayout.LayoutParams
            // The reorder button gets a space_6 start margin only while btnWriteReview is visible,
            // so no gap is left when it stands alone. Non-LinearLayout params are left untouched.
            layoutParams?.let {
                if (btnWriteReview.isVisible) {
                    it.marginStart = context.resources.getDimensionPixelSize(R.dimen.space_6)
                } else {
                    it.marginStart = 0 // 마진 제거
                }
                btnReorder.layoutParams = it
            }
        }


        /**
         * Parses the registration time with the yyyy-MM-dd HH:mm:ss pattern and shows it through
         * getFormattedDateKorean. A parse failure is printed and leaves the text view unchanged,
         * while a null date shows empty text.
         */
        private fun setOrderTime(textview : TextView, odRegDate : String) {
            try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = dateFormat.parse(odRegDate)
                
                val odRegDateFormatted = if (date != null) {
                    getFormattedDateKorean(date)
                } else {
                    null
                }
                textview.text = odRegDateFormatted ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Lenient integer conversion: null, empty, the literal string "null", and anything
         * toIntOrNull rejects (such as "1,000" or "12.5") all become 0.
         */
        private fun String?.toIntOrZero(): Int {
            if (this.isNullOrEmpty() || this == "null") return 0
            return this.toIntOrNull() ?: 0
        }

        // 할인 합계와 대표 할인 항목 표시
        private fun setDiscountSection(item: PaymentListItem, couponContainer: LinearLayout) {
            // Reads each discount amount leniently, so missing or malformed fields count as 0. The
            // running sums 별 through 제 add stamp, point, time, coupon, gift point, packing,
            // cashback and zeropay in that order, and 제 is the total shown. memisbbiDiscount is
            // used only to pick the title.
            val stampDiscount = item.od_stemp_amount_market.toIntOrZero()              // 스탬프
            val pointDiscount = item.od_point_amount_market.toIntOrZero()              // 포인트
            val timeDiscount = item.od_time_amount_market.toIntOrZero()                // 타임핫딜
            val couponDiscount = item.od_coupon_amount_market.toIntOrZero()            // 쿠폰
            val giftPointDiscount = item.od_gift_point_amount_market.toIntOrZero()     // 선물함
            val packingDiscount = item.od_packing_amount.toIntOrZero()                 // 포장할인
            val cashbackDiscount = item.od_okcash_amount_market.toIntOrZero()          // 캐시백
            val zeropayDiscount = item.od_zeropay_amount_market.toIntOrZero()          // 제로페이
            val memisbbiDiscount =
                item.od_adm_coupon_amount_market.toIntOrZero() +
                        item.od_adm_coupon_amount2_market.toIntOrZero() +
                        item.od_adm_coupon_amount3_market.toIntOrZero()

            // Each name holds the sum of the discounts up to and including its own; for example, 타
            // is stamp + point + time. The hasOthers checks below reuse these partial sums.
            val 별 = stampDiscount
            val 멤 = 별 + pointDiscount
            val 타 = 멤 + timeDiscount
            val 쿠 =  타 + couponDiscount
            val 선 = 쿠 + giftPointDiscount
            val 포 = 선 + packingDiscount
            val 캐 = 포 + cashbackDiscount
            val 제 = 캐 + zeropayDiscount
            // 전체 할인 합계 계산
            val totalDiscount =  제

            // With a total of zero or less, including all-zero or all-invalid fields, the
            // container is set GONE. bind then reads that visibility to add the space_12 margin
            // under the order name.
            if (totalDiscount <= 0) {
                couponContainer.isVisible = false
                return
            }
            
            // 첫 번째 할인 항목 찾기
            val (discountTitle, hasPlusText) = when {
                // Picks one title by fixed priority: memisbbiDiscount, then coupon, stamp, time,
                // point, packing, cashback and gift point, then the generic fallback. hasOthers
                // decides whether 포함 is appended. Example: stamp 500 and coupon 1000 give a total
                // of 1500. Coupon wins since memisbbiDiscount is 0, and its hasOthers sees 타 = 500
                // > 0, so the title reads "쿠폰 포함". A zeropay-only discount matches no branch and
                // gets the fallback.
                memisbbiDiscount > 0 -> {
                    val hasOthers = 멤 + timeDiscount + couponDiscount + giftPointDiscount + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "냠냠쿠폰" to hasOthers
                }

                couponDiscount > 0 -> {
                    val hasOthers = 타 + giftPointDiscount + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "쿠폰" to hasOthers
                }

                stampDiscount > 0 -> {
                    val hasOthers = pointDiscount + timeDiscount + couponDiscount + giftPointDiscount + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "스탬프" to hasOthers
                }

                timeDiscount > 0 -> {
                    val hasOthers = 멤 + couponDiscount + giftPointDiscount + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "타임할인" to hasOthers
                }

                pointDiscount > 0 -> {
                    val hasOthers = 별 + timeDiscount + couponDiscount + giftPointDiscount + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "포인트" to hasOthers
                }

                packingDiscount > 0 -> {
                    val hasOthers = 선 + cashbackDiscount + zeropayDiscount > 0
                    "포장" to hasOthers
                }

                cashbackDiscount > 0 -> {
                    val hasOthers = 포 + zeropayDiscount > 0
                    "단골캐시백" to hasOthers
                }

                giftPointDiscount > 0 -> {
                    val hasOthers = 쿠 + packingDiscount + cashbackDiscount + zeropayDiscount > 0
                    "선물함" to hasOthers
                }

                else -> "할인" to false
            }

            val discountTitleWithPlus = if (hasPlusText) {
                "$discountTitle 포함"
            } else {
                discountTitle
            }
            // String.format uses the default locale, so the grouping separator from "%,d" follows
            // the device: 1500 becomes "1,500원 할인" in a comma-grouping locale.
            val formattedPrice = String.format("%,d원 할인",  totalDiscount)

            couponContainer.isVisible = true
            // Both ids must exist inside the container, because the results are dereferenced
            // without null checks.
            val tv_coupon_title = couponContainer.findViewById<TextView>(R.id.tv_coupon_title)
            val tv_coupon_price = couponContainer.findViewById<TextView>(R.id.tv_coupon_price)
            tv_coupon_title.text = discountTitleWithPlus
            tv_coupon_price.text = formattedPrice
        }


        /**
         * Loads the shop thumbnail with Glide, center-cropped. A null or empty path loads the
         * empty-shop drawable itself; otherwise that drawable is the placeholder while the image
         * loads. Glide replaces the previous request on the same ImageView, so a reused row does
         * not end up with an older order's image.
         */
        private fun setShopImage(strImg: String?, imageView: ImageView) {
            if (strImg.isNullOrEmpty()) {
                Glide.with(imageView.context)
                    .load(R.drawable.market_list_empty)
                    .centerCrop()
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(strImg)
                    .placeholder(R.drawable.market_list_empty)
                    .centerCrop()
                    .into(imageView)
            }
        }

        /**
         * Builds the order-name text with the total amount: Utils.makePriceComma output plus 원, or
         * "0원" when the amount is zero, negative or unparsable. A null or empty menu list shows a
         * fixed no-menu text without an amount. Statuses "1" to "3" get a single summary line.
         * Other statuses get one line per menu (name, count and the same total), each followed by
         * a grey options line when buildMenuOptionsString returns text.
         */
        private fun setOrderPrice(
            totalAmount: String?,
            menuList: ArrayList<MenuItem>?,
            textview: TextView,
            odStatus: String? = null // Optional: if status is needed to decide summary logic
        ) {
            val totalAmountAsInt = totalAmount.toIntOrZero()
            val formattedAmount = when {
                totalAmountAsInt > 0 -> String.format(
                    "%s원",
                    Utils.makePriceComma(totalAmountAsInt.toString())
                )

                else -> "0원"
            }

            if (menuList.isNullOrEmpty()) {
                textview.text = "메뉴 없음"
                return
            }

            // 주문 진행 관련 상태들에 대해서는 항상 대표 메뉴 + 총 개수만 표시
            val shouldShowSummary = odStatus in listOf("1", "2", "3")

            // Summary example: three menus whose first is named "A" show "A 외 2개" followed by the
            // amount. A single menu shows "A 1개" and the amount, where 1 is the list size rather
            // than sb_cnt.
            if (shouldShowSummary) {
                val firstMenu = menuList.firstOrNull()
                val menuName = firstMenu?.sb_name ?: "메뉴명 없음"

                val summaryText = if (menuList.size > 1) {
                    "$menuName 외 ${menuList.size - 1}개 $formattedAmount"
                } else {
                    "$menuName ${menuList.size}개 $formattedAmount"
                }
                textview.text = summaryText

            } else {
                // 옵션과 요청사항을 포함한 전체 메뉴 구성
                val builder = SpannableStringBuilder()

                // A newline goes before every entry except index 0, so the text has no trailing
                // break. A null first entry is skipped but still makes the next entry start with a
                // newline.
                menuList.forEachIndexed { index, menuItem ->
                    menuItem?.let { item ->
                        val menuName = item.sb_name ?: "메뉴명 없음"
                        val menuCount = item.sb_cnt ?: "1"
                        val menuOptions = buildMenuOptionsString(item)

                        if (index > 0) builder.append("\n")

                        // 메뉴명 + 수량 + 가격 (첫 번째 줄)
                        builder.append("$menuName ${menuCount}개 $formattedAmount")

                        // 옵션/요청사항이 있으면 두 번째 줄에 추가
                        if (menuOptions.isNotEmpty()) {
                            builder.append("\n")
                            // The span covers exactly the appended options text.
                            // EXCLUSIVE_EXCLUSIVE keeps it from spreading to text appended
                            // afterwards, so the next menu line stays in the default color.
                            val optionStart = builder.length
                            builder.append(menuOptions)
                            val optionEnd = builder.length

                            // 옵션/요청사항 부분만 색상 적용
                            builder.setSpan(
                                ForegroundColorSpan(textview.context.getColor(R.color.color_a8abaf)),
                                optionStart,
                                optionEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                    }
                }

                textview.text = builder
            }
        }



        /**
         * Maps the delivery type to the completion label shown for status "4". Types "2", "3",
         * "4", "5" and "9" have their own labels, and anything else, including null, gets the
         * plain delivery-complete label.
         */
        private fun setDeliveryStatusAfterDeliveryDone(delivery_type: String?, textview: TextView) {
            when (delivery_type) {
                "2" -> {
                    textview.text = "포장 완료"
                }
                "3" -> {
                    textview.text = "방문예약 완료"
                }
                "4" -> {
                    textview.text = "배달예약 완료"
                }
                "5" -> {
                    textview.text = "테이블오더 완료"
                }
                "9" -> {
                    textview.text = "드론 완료"
                }
                else -> {
                    textview.text = "배달 완료"
                }
            }
        }

        /**
         * Cancellation counterpart used for status "5". Types "2" to "5" have their own labels,
         * and any other type, including "9" and null, shows the generic order-cancelled label.
         */
        private fun setDeliveryStatus(delivery_type: String?, textview: TextView) {
            when (delivery_type) {
                "2" -> {
                    textview.text = "포장 취소"
                }
                "3" -> {
                    textview.text = "방문예약 취소"
                }
                "4" -> {
                    textview.text = "배달예약 취소"
                }
                "5" -> {
                    textview.text = "테이블오더 취소"
                }
                else -> {
                    textview.text = "주문 취소"
                }
            }
        }

        /**
         * Countdown text for in-progress rows. The base time is od_regdate. It is replaced by
         * od_paydate when that is set and not the all-zero timestamp, and by dor_regdate when
         * dor_status is "4", in which case 0 minutes are added. Otherwise od_delivery_time in
         * minutes is added to get the arrival time. Non-numeric od_delivery_time, a null date or
         * any exception shows the plain in-progress text.
         */
        private fun setTimer(
            textview: TextView,
            item: PaymentListItem,
            lifecycleOwner: androidx.lifecycle.LifecycleOwner,

            ) {
            // Cancelled first, before any early return, so the previous order's countdown can
            // never overwrite this text later.
            timerJob?.cancel()
            try {
                val odRegdate = item.od_regdate
                val odPaydate = item.od_paydate
                val odDeliveryTime = item.od_delivery_time
                // A value such as "30" becomes 30. Empty or non-numeric text becomes null and ends
                // in the fallback text below.
                var strderveryTime = odDeliveryTime.toLongOrNull()
                Log.d("TIMER", "odRegdate $odRegdate")
                Log.d("TIMER", "odDelivery_time $odDeliveryTime")
                val targetDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var date = targetDateFormat.parse(odRegdate)
                
                // od_paydate가 있으면 우선 사용 (결제완료 시점)
                if (!odPaydate.isNullOrEmpty() && odPaydate != "0000-00-00 00:00:00") {
                    date = targetDateFormat.parse(odPaydate)
                }
                
                val dorStatus = item.dor_status
                val dorRegdate = item.dor_regdate
                // When dor_status is "4" and dor_regdate is non-null, the arrival time equals
                // dor_regdate itself. Once that moment has passed, the loop below is skipped and
                // the final text appears immediately.
                if (!dorStatus.isNullOrEmpty() && "4" == dorStatus) {
                    if (dorRegdate != null) {
                        date = targetDateFormat.parse(dorRegdate)
                        // dor_status가 4일 때는 od_delivery_time을 0으로 설정
                        strderveryTime = 0L
                    }
                }
               // 목표 시간 설정
                val targetTime = Calendar.getInstance()
                Log.d("PaymentOrderListAdapter", "OrderDate $date")
                if(strderveryTime == null){
                    textview.text = "주문 진행 중"
                    return
                }
                if (date == null) {
                    textview.text = "주문 진행 중"
                    return
                }
                // Example: payment at 12:00:00 with od_delivery_time "30" gives an arrival time of
                // 12:30, formatted below as "12:30".
                targetTime.time = date
                //od_delivery_time 을 분으로 추가한다.
                targetTime.add(Calendar.MINUTE, strderveryTime.toInt())
                
                // 예상 도착 시간 계산
                val estimatedArrivalDate = targetTime.time
                Log.d("PaymentOrderListAdapter", "estimatedArrivalDate $estimatedArrivalDate")
                val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val formattedEstimatedArrivalTime = outputFormat.format(estimatedArrivalDate)

                // 현재 시간
                val currentTime = Date()

                // 현재 시간과 목표 시간 간의 차이 계산
                val timeDifferenceMillis = targetTime.time.time - currentTime.time
                // toMinutes truncates, so 24 minutes 50 seconds left becomes 24. A past arrival
                // time gives zero or a negative value, and the loop below then does not run.
                val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis)

                // 코루틴을 사용하여 타이머 시작
                timerJob = lifecycleOwner.lifecycleScope.launch {
                    // The coroutine runs in the lifecycleOwner's lifecycleScope, so it ends when
                    // that lifecycle is destroyed or when the next setTimer call on this holder
                    // cancels it. If the owner is below STARTED when the coroutine begins, it
                    // returns without writing anything. The state is checked only once, not every
                    // minute.
                    if (!lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                        return@launch
                    }

                    var remainingTime = remainingMinutes
                    // Counts down with a local counter, one step per 60-second delay, rather than
                    // re-reading the clock. Starting from 25, the text shows 25, 24, down to 1,
                    // then switches to the final message. Delivery type "2" uses the
                    // cooking-complete wording, and all other types use the arrival wording.
                    while (remainingTime > 0) {
                        if (TextUtils.equals(item.od_delivery_type, "2")) {
                            textview.text =
                                remainingTime.toString() + "분 후 조리 완료 (" + formattedEstimatedArrivalTime + ")"
                        } else {
                            textview.text =
                                remainingTime.toString() + "분 후 도착 예정" + " (" + formattedEstimatedArrivalTime + ")"
                        }
                        Log.d(
                            "TIMER",
                            "약 " + remainingTime.toString() + "분 후 도착예정 (" + formattedEstimatedArrivalTime + ")"
                        )
                        delay(60000) // 1분 대기
                        remainingTime-- // 1분 감소
                    }
                    // After the countdown, or at once when no minutes remain, type "2" shows the
                    // visit-the-store text and other types show the in-progress text, each with
                    // the computed arrival time.
                    if (TextUtils.equals(item.od_delivery_type, "2")) {
                        textview.text = "매장에 방문해주세요 (" + formattedEstimatedArrivalTime + ")"
                    } else {
                        textview.text = "주문 진행 중 (" + formattedEstimatedArrivalTime + ")"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                textview.text = "주문 진행 중"
            }

        }

        /**
         * Parses both amounts with toIntOrNull, so null or malformed values become 0. When they
         * differ and neither is negative, the first value appears struck through and the second is
         * the final price. Otherwise the original-price view is GONE and the first value is shown
         * as the final price. In bind, the first value is the pre-discount sum and the second is
         * od_total_amount_market.
         */
        private fun setDiscountPrice(
            totalAmount: String?,
            marketAmount: String?,
            originalPriceTextView: TextView,
            finalPriceTextView: TextView
        ) {
            val totalAmountValue = totalAmount?.toIntOrNull() ?: 0
            val marketAmountValue = marketAmount?.toIntOrNull() ?: 0
            
            // totalAmount와 marketAmount가 다른 경우에만 할인이 있는 것으로 판단
            if (totalAmountValue != marketAmountValue && totalAmountValue >= 0 && marketAmountValue >= 0) {
                originalPriceTextView.isVisible = true
                // originalPriceTextView에는 totalAmount(할인 전 금액)을 표시
                originalPriceTextView.text = Utils.makePriceComma(totalAmount) + "원"
                // The strike-through bit is ORed into the paint flags, so setting it again on a
                // reused view changes nothing.
                originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                // finalPriceTextView에는 marketAmount(할인 적용 후 금액)을 표시
                finalPriceTextView.text = Utils.makePriceComma(marketAmount) + "원"
            } else {
                originalPriceTextView.isGone = true
                finalPriceTextView.text = Utils.makePriceComma(totalAmount) + "원"
            }
        }

        /**
         * The icon is made visible on every call. It then gets either the liked drawable with its
         * own colors (tint cleared) or the default drawable tinted black. The tint is set in both
         * directions because the same ImageView is reused for shops in either state.
         */
        private fun setShopLike(shopLike: String?, favoriteIcon: ImageView) {
            // 안전하게 초기 visibility 설정
            favoriteIcon.isVisible = true

            if (shopLike.isYyIgnoreCase()) {
                favoriteIcon.setImageResource(R.drawable.new_like_shop_icon)
                favoriteIcon.imageTintList = null
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_favorite_black) // 응답이 'y'가 아닌 경우에만 기본 아이콘
                favoriteIcon.imageTintList = ContextCompat.getColorStateList(favoriteIcon.context, android.R.color.black)
            }
        }

        /**
         * The bowl collection button shows only for status "4" orders whose od_use_bowl equals "Y"
         * ignoring case, whose od_use_bowl_status is "1" and whose shop is open (sale status
         * "SALE", bis_time "y"). Any failing check hides it.
         */
        private fun setBowlCollectionButton(item: PaymentListItem, btnBowlCollection: TextView) {
            // 그릇수거 버튼 표시 조건: od_status == 4, od_use_bowl == "Y", od_use_bowl_status == "1", 영업 중
            val isDeliveryAvailable = item.sp_sale_status == "SALE" && item.bis_time == "y"
            val shouldShow = item.od_use_bowl?.isNotEmpty() == true && 
                            item.od_use_bowl.equals("Y", ignoreCase = true) && 
                            item.od_use_bowl_status == "1" && 
                            item.od_status == "4" &&
                            isDeliveryAvailable
            
            btnBowlCollection.isVisible = shouldShow
        }
    }
}
