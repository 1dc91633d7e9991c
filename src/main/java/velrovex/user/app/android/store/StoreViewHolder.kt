/*
 * Fills one store-detail header row from a GetStoreView. bind either runs a short refresh list
 * when reload is set (via setStoreBasicInfo) or a longer full list of private setters. Each setter
 * reads a few fields and writes text, icons and visibility into the StoreviewItemBinding, and for
 * taps, the title and counts it calls back into StoreViewClickEvent. Several setters share views,
 * so call order decides the final look: setPackingOrDelivery is called from setDeliveryType and
 * again from bind's type branch, which runs last, and llTimeSale and llShopLabel are each shown by
 * two setters. Banner images load through Glide, and a multi-image pager starts auto-scrolling in
 * a coroutine tied to the given LifecycleOwner; many setters leave a view untouched on missing or
 * unparsable input rather than resetting it.
 */
package velrovex.user.app.android.store

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.demono.AutoScrollViewPager
import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.databinding.StoreviewItemBinding
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.isYyIgnoreCase
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.res.ColorStateList

/**
 * 매장 정보 표시를 위한 ViewHolder
 * - 매장의 기본 정보(이름, 주소, 리뷰 등)를 표시
 * - 각종 이벤트 처리 (클릭 이벤트 등)
 * - 타입에 따른 UI 처리 (배달/포장 등)
 */
class StoreViewHolder(
    private val binding: StoreviewItemBinding,
    private val storeViewThumbnailAdapter: StoreViewFragImageAdapter,
    private val type: String,
    private val storeViewClickEvent: StoreViewClickEvent,
    private val lifecycleOwner: LifecycleOwner,
    private val topPadding: Int? = null
) : BaseViewHolder(binding.root) {
    
    /**
     * 매장 정보 바인딩
     * @param item 매장 정보 데이터
     */
    fun bind(item: GetStoreView) {
        // When reload is set, setStoreBasicInfo refreshes the header from a partly different field
        // set: three thumbnail fields instead of thumbImages, plus open status, likes, boss
        // comment and CEO PR. Otherwise the full list below runs. The type handling and listeners
        // after this branch run in both cases.
        if (item.reload) {
            setStoreBasicInfo(binding, item)
        } else {
            // Order matters where views are shared: setPackingOrDelivery runs here with the
            // holder's type, then setMinOrderPrice and setDeliveryType may each rewrite
            // tvStoreviewMinprice and the tabs. Likewise setTimeSaleDate may hide llTimeSale
            // before setSaleInfo shows it again for a nonzero smPercent.
            setBanners(binding, storeViewThumbnailAdapter, item?.thumbImages ?: arrayListOf(), item)
            setTitle(binding, item?.spName ?: "")
            setStoreReviewScore(binding, item.spScore)
            setStoreReview(binding, item.spReview)
            setFrequentCashbackView(binding, item.fcSave)
            setTimeSaleDate(binding, item.tsEndDay, item.saleTime)
            setPackingOrDelivery(binding, type, item.spMinPrice ?: "")
            setMinOrderPrice(binding, type, item.spMinPrice)
            setDeliveryType(binding, item.spDeliveryType, item.spMinPrice)
            // setDeliveryTime and setPickupTime overwrite the tab labels tvDelivery and tvPacking
            // with time ranges. setPackingOrDelivery only changes their colour, font and
            // underline, so these labels survive later mode switches.
            setDeliveryTime(binding, item.spBeadalTime)
            setPickupTime(binding, item.spPickupTime)
            setStamp(binding, item.spStampUse, item.stsFree, item.stsSmName)
            setRocketDelivery(binding, item)
            setDeliveryPrice(binding, item.spMinDelivPrice, item.spMaxDelivPrice)
            setStoreLocationView(binding, item.spDistance, item.spAddr1, item.spAddr2)
            setLocalPayView(binding, item.payUseName, item?.isOnnuriShop)
            setPickupDiscount(binding, item.spPackingDiscount)
            setSaleInfo(binding, item)
            setNicePlaceLabel(binding, item.shopLabel)
            setGoodDelivery(binding, item.goodDelivery)
            setUseBowlLabel(binding, item.spUseBowl)
            setFoodService(binding, item)
        }

        // On API 30 and up, a non-null topPadding replaces the title's padding with top-only
        // padding, so left, right and bottom become 0. Below API 30, or when topPadding is null,
        // the inflated padding stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            topPadding?.let {
                binding.storeviewTitle.setPadding(0, it, 0, 0)
            }
        }

        // 타입에 따라 탭 선택 상태 처리
        if (type == "0") {
            // The holder's type decides the final tab state. This runs after setDeliveryType, so
            // for "0", "1" or "2" it overrides whatever mode setDeliveryType chose, and the
            // matching StoreViewClickEvent callback fires on every bind, not only on tap. Any
            // other type value leaves the earlier result in place.
            storeViewClickEvent.llLocalFoodType()
            setPackingOrDelivery(binding, "0", item.spMinPrice)
        }
        if (type == "1") {
            storeViewClickEvent.llDeliveryType()
            setPackingOrDelivery(binding, "1", item.spMinPrice)
        }
        if (type == "2") {
            storeViewClickEvent.llPackingType()
            setPackingOrDelivery(binding, "2", item.spMinPrice)
        }


        with(binding) {
            // Listeners are reassigned on every bind, so each lambda captures the item of the
            // latest bind. The two tab listeners notify StoreViewClickEvent and then switch the
            // header locally with setPackingOrDelivery.
            tvOriginalMove.setOnClickListener { storeViewClickEvent.goToShopInfo(item) }
            btnMenuSearch2.setOnClickListener { storeViewClickEvent.clickSearchMenu() }
            btnShare2.setOnClickListener { storeViewClickEvent.clickShare() }
            btnTitle04Back.setOnClickListener { storeViewClickEvent.clickBackPressed() }
            llDeliveryType.setOnClickListener {
                storeViewClickEvent.llDeliveryType()
                setPackingOrDelivery(binding, "1", item.spMinPrice)
            }
            llPackingType.setOnClickListener {
                storeViewClickEvent.llPackingType()
                setPackingOrDelivery(binding, "2", item.spMinPrice)
            }
            binding.btnTitle04Favorite2.setOnClickListener {
                storeViewClickEvent.clickFavorite(item)
            }
            // Tapping the review count fires the same llBossNotice callback as tapping the
            // boss-notice block set up in setShopOwnerComment.
            binding.textReviewCount.setOnClickListener{
                storeViewClickEvent.llBossNotice()
            }
        }
    }

    // 배너 셋팅
    private fun setBanners(
        binding: StoreviewItemBinding,
        storeViewThumbnailAdapter: StoreViewFragImageAdapter,
        thumbImages: ArrayList<String>,
        data: GetStoreView
    ) {
        // 이미지가 비어있으면 카테고리별 더미 이미지 표시.
        if (thumbImages.isEmpty()) {
            // With no images, a category placeholder is loaded only when spCategory is non-empty;
            // otherwise ivStoreviewEmptyimg keeps whatever drawable it already had.
            if (!data.spCategory.isNullOrEmpty()) {
                Glide.with(binding.ivStoreviewEmptyimg.context)
                    .load(numberEmptyImage(data.spCategory))
                    .into(binding.ivStoreviewEmptyimg)
            }

            binding.tvBannerCount.text = "1/1"
            binding.ivStoreviewEmptyimg.visibility = View.VISIBLE
            // The tap handler passes a null URL and only fires while the pager stub is GONE, so
            // taps on this view are ignored while the multi-image pager is showing.
            binding.ivStoreviewEmptyimg.setOnClickListener {
                if (binding.stubPagerAutoScrollview.visibility == View.GONE) {
                    storeViewClickEvent.ivStoreViewEmptyImg(data, null)
                }
            }
        }
        // 이미지가 한장인경우 autoscroll을 켤필요가 없음
        else if (thumbImages.size == 1) {
            // The fallback URL is the same path with every "thum_" removed, e.g. "img/thum_a.jpg"
            // becomes "img/a.jpg", and the category image is the last resort. imageUrl is whatever
            // loadImageWithFallbackCorrect holds when it returns: the fallback URL, unless its
            // listener has already reported the primary as loaded.
            val imageUrl = loadImageWithFallbackCorrect(
                imageView = binding.ivStoreviewEmptyimg,
                primaryUrl = thumbImages[0],
                fallbackUrl = thumbImages[0].replace("thum_",""),
                errorResId = data.spCategory?.let { numberEmptyImage(it) }
            )

            binding.tvBannerCount.text = "1/1"
            binding.ivStoreviewEmptyimg.visibility = View.VISIBLE
            binding.ivStoreviewEmptyimg.setOnClickListener {
                if (binding.stubPagerAutoScrollview.visibility == View.GONE) {
                    storeViewClickEvent?.ivStoreViewEmptyImg(data, imageUrl)
                }
            }
        }
        // 이미지가 2장이상부터는 전용 view를 inflate하여 적용.
        else {

            // 이미지 어댑터 셋팅.
            storeViewThumbnailAdapter.setList(thumbImages)
            storeViewThumbnailAdapter.notifyDataSetChanged()

            // The stub is made visible before the pager with id sv_storeview_banner is looked up
            // under root. Any exception in the lookup or setup is swallowed, which can leave
            // scrolling and the count text unset.
            binding.stubPagerAutoScrollview.visibility = View.VISIBLE
            try {
                binding.root.findViewById<AutoScrollViewPager>(R.id.sv_storeview_banner).run {
                    adapter = storeViewThumbnailAdapter
                    setSlideDuration(500)
                    // The pager and tvBannerCount are handed to
                    // StoreViewClickEvent.addOnPageChangeListener; this holder itself only writes
                    // the starting "1/N".
                    storeViewClickEvent?.addOnPageChangeListener(this, binding.tvBannerCount)

                    // Auto-scroll starts 1000 ms after bind with a 2000 ms interval, and each
                    // slide takes 500 ms. The coroutine runs in the owner's lifecycleScope, so it
                    // is cancelled with that lifecycle, and each bind of a multi-image item
                    // launches another one.
                    lifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        startAutoScroll(2000)
                    }

                    // 이미지 카운트 셋팅.
                    binding?.tvBannerCount?.text = "1/${thumbImages.size}"
                }
            } catch (e: Exception) {
            }
        }
    }

    // 매장 타입 선택 텍스트뷰 색상/폰트 변경처리.
    private fun setPackingOrDelivery(binding: StoreviewItemBinding, type: String, minPrice: String?) {
        // Mode "1" bolds the delivery tab, darkens its underline, shows the delivery-only blocks
        // and writes the minimum price through Utils.makePriceComma plus 원. Mode "2" does the
        // reverse for packing and shows 없음 as the minimum. Both tab texts keep the same colour;
        // only font weight and underline mark the selected one.
        if (type == "1") {
            binding.tvDelivery.setTextColor(Color.parseColor("#262630"))
            binding.tvDelivery.typeface = binding.tvDelivery.context?.run { ResourcesCompat.getFont(this,R.font.pretendard_bold) }
            binding.llDeliveryLine.setBackgroundColor(Color.parseColor("#262630"))
            binding.llPackingLine.setBackgroundColor(Color.parseColor("#f4f5f8"))
            binding.tvPacking.setTextColor(Color.parseColor("#262630"))
            binding.tvPacking.typeface = binding.tvPacking.context?.run { ResourcesCompat.getFont(this,R.font.pretendard_regular) }
            binding.llPackingInfo?.visibility = View.GONE
            binding.llDeliveryInfo?.visibility = View.VISIBLE
            binding.llDeliveryInfoDistance?.visibility = View.VISIBLE
            binding.llPaymentWay?.visibility = View.VISIBLE
            binding.llDeliveryTime?.visibility = View.VISIBLE
            // A null minPrice leaves the previous min-price text, which may still be 없음 from an
            // earlier packing selection.
            if(minPrice != null){
                binding.tvStoreviewMinprice.text = Utils.makePriceComma(minPrice) + "원"
            }
        }else if(type == "2"){
            binding.tvDelivery.setTextColor(Color.parseColor("#262630"))
            binding.tvDelivery.typeface = binding.tvDelivery.context?.run { ResourcesCompat.getFont(this,R.font.pretendard_regular) }
            binding.llDeliveryLine.setBackgroundColor(Color.parseColor("#f4f5f8"))
            binding.tvPacking.setTextColor(Color.parseColor("#262630"))
            binding.tvPacking.typeface = binding.tvPacking.context?.run { ResourcesCompat.getFont(this,R.font.pretendard_bold) }
            binding.llPackingLine.setBackgroundColor(Color.parseColor("#262630"))
            binding.llPackingInfo?.visibility = View.VISIBLE
            binding.llDeliveryInfo?.visibility = View.GONE
            binding.llDeliveryInfoDistance?.visibility = View.GONE
            binding.llPaymentWay?.visibility = View.GONE
            binding.llDeliveryTime?.visibility = View.GONE
            binding.tvStoreviewMinprice.text = "없음"
        }else{
            // Any other mode, such as "0", hides the whole tab bar and its line. No branch here
            // makes them visible again, so they stay hidden for this row even if a later call
            // picks mode "1" or "2".
            binding.layoutDeliveryTypeLine.visibility = View.GONE
            binding.layoutDeliveryType.visibility = View.GONE
            binding.llPackingInfo?.visibility = View.GONE
            binding.llDeliveryInfo?.visibility = View.VISIBLE
            binding.llDeliveryInfoDistance?.visibility = View.GONE
            binding.llPaymentWay?.visibility = View.VISIBLE
            binding.llDeliveryTime?.visibility = View.GONE
        }
    }

    // 매장명 셋팅.
    private fun setTitle(binding: StoreviewItemBinding, title : String) {
        binding.textShopTitle.text = title
        // The title is also handed to StoreViewClickEvent.setTitle on every bind.
        storeViewClickEvent.setTitle(title)
    }

    // 매장 리뷰 평균 평점 셋팅.
    private fun setStoreReviewScore(binding: StoreviewItemBinding, score: String?) {
        // A nonzero score is rounded to one decimal using the default locale, e.g. "4.26" becomes
        // "4.3", and cut to at most three characters. "0", empty or unparsable input leaves
        // textReviewScore unchanged.
        if (!score.isNullOrEmpty() && score != "0") {
            try {
                var scoreInfo = String.format("%.1f", score.toDouble())
                if (scoreInfo.length > 3) {
                    scoreInfo = scoreInfo.substring(0, 3)
                }
                binding.textReviewScore.text = scoreInfo
            } catch (e: Exception) {
            }
        }
    }

    // 매장 리뷰 개수 세팅.
    private fun setStoreReview(binding: StoreviewItemBinding, spReview: String?) {
        if (!spReview.isNullOrEmpty()) {
            try {
                // For example, "12" shows "리뷰 12개". Zero, negative or non-numeric counts keep the
                // existing text.
                val reviewInfo = spReview.toInt()
                if (reviewInfo > 0) {
                    binding.textReviewCount.text = "리뷰 ${reviewInfo}개"
                }
            } catch (e: Exception) {
            }
        }
    }

    // 오늘의 특가 상품 설정.
    private fun setTimeSaleDate(binding: StoreviewItemBinding, timeSaleDate: String?, tsSaleYn: String?) {
        // Runs only when both strings are non-empty and tsSaleYn passes isYyIgnoreCase. Otherwise
        // llTimeSale is not touched here and may still be shown by setSaleInfo.
        if (!(timeSaleDate.isNullOrEmpty() || tsSaleYn.isNullOrEmpty()) && tsSaleYn.isYyIgnoreCase()) {
            try {
                binding.llTimeSale.visibility = View.VISIBLE
                binding.tvTimeSale.text = timeSaleDate
                val longNow = System.currentTimeMillis()

                // Date로 변환하는 부분
                val sdfNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val strDate = timeSaleDate
                val endDate = sdfNow.parse(strDate) ?: return
                // Remaining whole seconds are split into hours and leftover minutes. For example,
                // 7,500 s gives hour 2 and min 5, printed width-2 as " 2시간  5분". Hours are not
                // capped at 24, so a 30-hour wait shows "30시간".
                val diffInfo = (endDate.time - longNow) / 1000
                val hour = diffInfo/60/60
                val min = diffInfo/60 % 60

                //이벤트 시간이 종료가 되지 않았을 경우에만 남은 시간 표시
                if (endDate.after(Date(longNow))) {
                    val max = String.format("%2d",hour)
                    val mall = String.format("%2d",min)
                    binding.tvTimeSale.text = max + "시간"+ " " + mall + "분"
                }
                //이벤트 시간이 종료 됬을 경우 무조건 적으로 안보여주게
                else {
                    binding.llTimeSale.visibility = View.GONE
                    binding.tvTimeSale.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any parse or format exception hides both views, so a malformed end date is never
                // displayed.
                binding.llTimeSale.visibility = View.GONE
                binding.tvTimeSale.visibility = View.GONE
            }
        }
    }

    // 단골 적립률 세팅.
    private fun setFrequentCashbackView(binding: StoreviewItemBinding, fcSave: String?) {
        // Any non-null value other than "0" shows the block. "3" and "5" get their own icons, and
        // every other value, e.g. "7", uses icon_frequent_2; the text is always the raw value plus
        // %, e.g. "7%". Null or "0" hides the block.
        if (fcSave != null && fcSave != "0") {
            binding.llFrequent.visibility = View.VISIBLE

            if (fcSave == "3") {
                binding?.ivFrequent?.setBackgroundResource(R.drawable.icon_frequent_3)
            } else if (fcSave == "5") {
                binding?.ivFrequent?.setBackgroundResource(R.drawable.icon_frequent_5)
            } else {
                binding?.ivFrequent?.setBackgroundResource(R.drawable.icon_frequent_2)
            }

            binding.tvFcSave.text = fcSave + "%"
            binding.ivFrequentInfo.setOnClickListener {
                storeViewClickEvent.clickDangolCashPopup()
            }
        } else {
            binding.llFrequent.visibility = View.GONE
        }
    }

    /**
     * Called only from setStoreBasicInfo, where bisTime is true only when the item's bisTime is
     * "y" and spSaleStatus is "SALE", both case-insensitive. When closed, tvCallOnly shows
     * bisTimeStr, or keeps its existing text if that is empty.
     */
    private fun setShopOpenStatus(binding: StoreviewItemBinding, bisTime: Boolean, bisTimeStr: String?) {
        if(bisTime){
            binding.tvCallOnly.visibility = View.GONE
        }else{
            binding.tvCallOnly.visibility = View.VISIBLE
            if(!bisTimeStr.isNullOrEmpty()){
                binding.tvCallOnly.text = bisTimeStr
            }
        }
    }

    // 최소 주문 금액 세팅.
    private fun setMinOrderPrice(binding: StoreviewItemBinding, type: String, minOrderPrice: String?) {
        // An empty or null minimum hides the price. In packing mode "2" the text is 없음 whatever
        // the amount; otherwise it is Utils.makePriceComma output plus 원.
        if (!minOrderPrice.isNullOrEmpty()) {
            binding.tvStoreviewMinprice.visibility = View.VISIBLE
            if(type == "2"){
                binding.tvStoreviewMinprice.text = "없음"
            }else{
                binding.tvStoreviewMinprice.text = Utils.makePriceComma(minOrderPrice) + "원"
            }
        } else {
            binding.tvStoreviewMinprice.visibility = View.GONE
        }
    }

    // 배달 가능 타입 뷰 설정.
    private fun setDeliveryType(
            binding: StoreviewItemBinding,
            deliveryType: String?,
            minPrice: String?
    ) {
        Log.d("TEST","deliveryType deliveryType " + deliveryType)
        // When Utils.checkDrone accepts the type, only the drone tab and line are shown and the
        // mode is left as set earlier. Otherwise each tab shows when the type string contains its
        // word, so a value containing both 배달 and 포장 shows both tabs.
        if (!deliveryType.isNullOrEmpty()) {
            if (Utils.checkDrone(deliveryType)) {
                binding.llDeliveryType.visibility = View.GONE
                binding.llPackingType.visibility = View.GONE
                binding.llDeliveryLine.visibility = View.GONE
                binding.llPackingLine.visibility = View.GONE
                binding.llDroneType.visibility = View.VISIBLE
                binding.llDroneLine.visibility = View.VISIBLE
            } else {
                if (deliveryType.contains("배달")) {
                    binding.llDeliveryType.visibility = View.VISIBLE
                    binding.llDeliveryLine.visibility = View.VISIBLE
                } else {
                    binding.llDeliveryType.visibility = View.GONE
                    binding.llDeliveryLine.visibility = View.GONE
                }

                if (deliveryType.contains("포장")) {
                    binding.llPackingType.visibility = View.VISIBLE
                    binding.llPackingLine.visibility = View.VISIBLE
                } else {
                    run {
                        Utils.checkDrone(deliveryType)
                        binding.llPackingType.visibility = View.GONE
                        binding.llPackingLine.visibility = View.GONE
                    }
                }


                // The mode is then chosen by content. Any value containing 배송 or 택배 selects mode
                // "0", which hides the tab bar; the literal text "null" selects "1"; exactly 포장
                // selects "2". Anything else, e.g. "배달,포장", leaves the mode from earlier calls.
                if (deliveryType.contains("배송") || deliveryType.contains("택배")) {
                    setPackingOrDelivery(binding, "0", minPrice)
                } else if (deliveryType == "null")
                    setPackingOrDelivery(binding, "1", minPrice)
                else if (deliveryType == "포장")
                    setPackingOrDelivery(binding, "2", minPrice)
            }

        }else{
            // A null or empty delivery type defaults to delivery mode "1".
            setPackingOrDelivery(binding, "1", minPrice)
        }

    }


    // 스탬프 관련 설정.
    private fun setStamp(
            binding: StoreviewItemBinding,
            stampUse: String?,
            stsFree: String?,
            stsSmName: String?
    ) {
        // The block is shown only when stamps are enabled and both stsFree and stsSmName are
        // present. For example, "10" and a menu name X give "스탬프 10장 적립 시" and "X 무료". In any
        // other case layoutStamp keeps its previous visibility.
        val isUseStamp = stampUse?.isYyIgnoreCase() ?: false
        if (isUseStamp && stsFree.isNullOrEmpty().not() && stsSmName.isNullOrEmpty().not()) {
            binding.layoutStamp.visibility = View.VISIBLE
            binding.textStampTitle.text = "스탬프 ${stsFree}장 적립 시"
            binding.textStampDescription.text = "${stsSmName} 무료"
        }
    }

    // 로켓배송 가능 여부 설정.
    private fun setRocketDelivery(binding: StoreviewItemBinding, item: GetStoreView?) {
        val useRocketDelivery = item?.rocketTime?.isYyIgnoreCase() ?: false
        if (useRocketDelivery) {
            // The block is shown first and hidden again for an empty time, a time starting with
            // "0000", a null parse, a time already passed or any exception.
            binding.layoutRocketDelivery.visibility = View.VISIBLE
            try {
                val deliveryTime = item?.spRocketTime
                if (deliveryTime.isNullOrEmpty() || deliveryTime.startsWith("0000")) {
                    binding.layoutRocketDelivery.visibility = View.GONE
                    return
                }else{
                    val longNow = System.currentTimeMillis()
                    val sdfNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val strDate = deliveryTime
                    val endDate = sdfNow.parse(strDate)
                    if(endDate == null) {
                        binding.layoutRocketDelivery.visibility = View.GONE
                        return
                    }

                    val nowDate = Date(longNow)
                    val diffInfo = (endDate.time - longNow) / 1000
                    val hour = diffInfo/60/60
                    val min = diffInfo/60 % 60

                    // Same width-2 hour and minute countdown as the time sale, e.g. 3,660 s left
                    // gives " 1시간  1분".
                    if (endDate.after(nowDate)) {
                        val max = String.format("%2d", hour)
                        val mall = String.format("%2d", min)
                        binding.textRocketDeliveryTime.text = "${max}시간" + " " + "${mall}분"
                    }
                    // 날짜가 지났으면 로켓배송은 뷰에서 보여주지 않는다.
                    else {
                        binding.layoutRocketDelivery.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.layoutRocketDelivery.visibility = View.GONE
            }
        }
    }

    // 매장 배송 가격 설정.
    private fun setDeliveryPrice(binding: StoreviewItemBinding,
                                 minDeliveryPrice : String?,
                                 maxDeliveryPrice: String?) {
        // If either bound is missing, nothing is written, so the text and tap listener from an
        // earlier bind remain.
        if (minDeliveryPrice.isNullOrEmpty() || maxDeliveryPrice.isNullOrEmpty())
            return

        //무료배송 시에는 텍스트 무료처리
        if(minDeliveryPrice == maxDeliveryPrice && minDeliveryPrice == "0"){
            binding.tvStoreviewDeliveryPrice.text = String.format("무료")
            binding.tvDeliveryPrice.visibility = View.GONE
        }else{
            if(minDeliveryPrice == maxDeliveryPrice){
                binding.tvStoreviewDeliveryPrice.text = String.format("%s원", Utils.makePriceComma(minDeliveryPrice))
            }else{
                val minPrice = if(minDeliveryPrice != "0") Utils.makePriceComma(minDeliveryPrice) else minDeliveryPrice
                binding.tvStoreviewDeliveryPrice.text = String.format("%s ~ %s원", minPrice , Utils.makePriceComma(maxDeliveryPrice))
            }

            binding.tvDeliveryPrice.setOnClickListener {
                storeViewClickEvent.tvDeliveryPrice()
            }
        }
    }

    // 로컬 결제 수단 설정.
    private fun setLocalPayView(binding: StoreviewItemBinding, payUseName: String?, isOnnuri: String?) {
        // The text always ends with ", ": onnuri alone gives "온누리상품권, ", onnuri with payUseName X
        // gives "온누리상품권, X, ", and X alone gives "X, ". With neither, itemLocalPay keeps its
        // existing text.
        if (isOnnuri?.isYyIgnoreCase() == true) {
            binding.itemLocalPay.text = "온누리상품권, "
        }
        if (payUseName.isNullOrEmpty()) {
        } else {
            if (isOnnuri?.isYyIgnoreCase() == true) {
                binding.itemLocalPay.text = "온누리상품권, " + payUseName + ", "
            } else {
                binding.itemLocalPay.text = payUseName.toString() + ", "
            }
        }
    }

    // 매장 픽업할인 설정.
    private fun setPickupDiscount(binding: StoreviewItemBinding, packingDiscount: String?) {
        // A null, empty or "0" discount hides the block; otherwise it shows the
        // Utils.makePriceComma amount with 원.
        if(packingDiscount.isNullOrEmpty() || packingDiscount == "0"){
            binding.llStoreviewPackingDiscount.visibility = View.GONE
            return
        }

        binding.tvStoreviewPackingDiscount.text = String.format("%s원", Utils.makePriceComma(packingDiscount))
        binding.llStoreviewPackingDiscount.visibility = View.VISIBLE

    }

    // 매장 특가 정보 (예: 할인율, 쿠폰 가격) 설정
    private fun setSaleInfo(binding: StoreviewItemBinding, data: GetStoreView) {
        // 타임 세일 정보 처리 (할인율 정보)
        if (!data?.smPercent.isNullOrEmpty() && data?.smPercent != "0") {
            // A nonzero smPercent such as "10" shows "10%" and reveals llTimeSale, the same
            // container setTimeSaleDate hides for an expired or unparsable sale. This method never
            // hides it, so when both apply, the later call decides.
            binding.itemSaleText.text = String.format("%s", "${data?.smPercent}%")
            binding.llTimeSale.visibility = View.VISIBLE
        }

        // 쿠폰 정보 처리 (쿠폰 가격 표시 및 다운로드)
        if (!data?.cpPrice.isNullOrEmpty() && data?.cpPrice != "0") {
            // A nonzero cpPrice shows the coupon block and makes it a download trigger for this
            // item. Null, empty or "0" hides it.
            binding.textPriceCoupon.text = String.format("%s원", Utils.makePriceComma(data?.cpPrice))
            binding.layoutCoupons.visibility = View.VISIBLE
            binding.layoutCoupons.setOnClickListener {
                storeViewClickEvent.downloadCoupon(data) // 쿠폰 다운로드 처리
            }
        } else {
            binding.layoutCoupons.visibility = View.GONE // 쿠폰 정보 없을 시 쿠폰 레이아웃 숨김
        }
    }


    // 매장 배송 시간 설정
    private fun setDeliveryTime(binding: StoreviewItemBinding, deliveryTime: String?) {
        if(deliveryTime.isNullOrEmpty() || deliveryTime == "0"){
            return
        }
        try {
            // The maximum is the stored minutes and the minimum is ten less, both floored at 0.
            // For example, "30" gives "배달 20 ~ 30분" on the tab and "약 20분~30분" in
            // itemDeliveryTime2, and "5" gives "배달 0 ~ 5분". "0", empty or non-numeric input leaves
            // both texts as they were.
            val maxDeliveryTime: Int = deliveryTime!!.toInt()
            val minDeliveryTime: Int = deliveryTime.toInt()-10
            val timeString = String.format(
                    "배달 %d ~ %d분",
                    Math.max(minDeliveryTime.toDouble(), 0.0).toInt(),
                    Math.max(maxDeliveryTime.toDouble(), 0.0).toInt()
            )

            val timeList = String.format(
                    "약 " + Math.max(minDeliveryTime.toDouble(), 0.0).toInt() + "분~"
                            + Math.max(maxDeliveryTime.toDouble(), 0.0).toInt() + "분"
            )
            binding.tvDelivery.text = timeString
            binding.itemDeliveryTime2.text = timeList

        } catch (e: Exception) {
        }
    }

    // 매장 픽업 시간 설정
    private fun setPickupTime(binding: StoreviewItemBinding, pickupTime: String?) {
        if(pickupTime.isNullOrEmpty() || pickupTime == "0"){
            return
        }
        try {
            // The lower bound is pickupTime minus 10, floored at 0. E.g. "20" gives "포장 10 ~ 20분".
            val timeString2 = String.format(
                    "포장 %d ~ %d분",
                Math.max(pickupTime.toInt()-10, 0),pickupTime.toInt()
            )
            // This replaces the packing tab's label text, which setPackingOrDelivery later
            // restyles but does not rewrite.
            binding.tvPacking.text = timeString2
        } catch (e: Exception) {
        }
    }

    //착한 가격업소 설정
    private fun setGoodDelivery(binding: StoreviewItemBinding, isGoodDeliveryYN: String?){
        // This setter, setNicePlaceLabel and setUseBowlLabel each show the shared
        // llShopLabelContainer unconditionally. Each only ever turns its own label on, never off,
        // so a label shown for an earlier item stays visible on rebind unless something else hides
        // it.
        binding.llShopLabelContainer.visibility = View.VISIBLE
        if(isGoodDeliveryYN?.isYyIgnoreCase() == true){
            binding.llGoodDelivery.visibility = View.VISIBLE
        }
    }

    //우수 가맹점 설정
    private fun setNicePlaceLabel(binding: StoreviewItemBinding, isNicePlaceYN: String?){
        // llShopLabel is shared with setBestShopLabel. In setStoreBasicInfo that method runs first
        // and may hide it, after which a shopLabel passing isYyIgnoreCase shows it again.
        binding.llShopLabelContainer.visibility = View.VISIBLE
        if(isNicePlaceYN?.isYyIgnoreCase() == true){
            binding.llShopLabel.visibility = View.VISIBLE
        }
    }

    //다회용기 사용 설정
    private fun setUseBowlLabel(binding: StoreviewItemBinding, isUseBowl: String?){
        binding.llShopLabelContainer.visibility = View.VISIBLE
        if(isUseBowl?.isYyIgnoreCase() == true){
            binding.llRecycleBowl.visibility = View.VISIBLE
        }
    }

    private fun setFoodService(binding: StoreviewItemBinding, data: GetStoreView?) {
        Log.d("StoreViewHolder", "foodService "  + data?.foodService)
        // Only hgLevel "1", "2" or "3" shows the hygiene label and the label container. A null
        // foodService, a missing level or any other level leaves both as they were.
        if(data?.foodService == null) {
            return
        }
        val hgLevel = data?.foodService?.hgLevel
        if (!hgLevel.isNullOrEmpty() && (hgLevel == "1" || hgLevel  == "2" || hgLevel  == "3")) {
            binding.tvFoodService.text = "식약처 위생인증"
            binding.llFoodService.visibility = View.VISIBLE
            binding.llShopLabelContainer.visibility = View.VISIBLE
            return
        }
        return
    }

    // 매장 위치 정보 설정
    private fun setStoreLocationView(binding: StoreviewItemBinding, distanceInfo: String?, spAddr1: String?, spAddr2: String?) {
        // Only values below 500 are shown. Values of 1 or more print with one decimal and km, e.g.
        // "2.36" gives "2.4km". Smaller values are multiplied by 1000 and truncated to whole m,
        // e.g. "0.25" gives "250m". Values of 500 or more, "0", empty or unparsable input leave
        // both distance texts unchanged.
        if (!distanceInfo.isNullOrEmpty() && distanceInfo != "0") {
            try {
                var dist = distanceInfo.toDouble()
                if(dist < 500){
                    var distString = ""
                    if (dist >= 1) {
                        distString = String.format("%.1f", dist)
                        distString += "km"
                    } else {
                        dist *= 1000
                        distString = dist!!.toInt().toString()
                        distString += "m"
                    }

                    binding.itemDistance.text = distString
                    binding.itemDistance2.text = distString
                }

            } catch (e: Exception) {
            }
        }
        // Addresses are written only when present, so an empty address keeps the previous text.
        if(!spAddr1.isNullOrEmpty()){
            binding.tvStoreLocation.text = spAddr1
        }
        if(!spAddr2.isNullOrEmpty()){
            binding.tvStoreLocationDetail.text = spAddr2
        }
    }

    // 픽업 시간 설정 함수
    private fun setPickupTime(textView: TextView, pickupTime: String?) {
        // pickupTime이 유효한 경우에만 처리
        if (pickupTime.isNullOrEmpty() || pickupTime == "0") {
            return
        } else {
            try {
                // 픽업 시간을 파싱하고 최소 및 최대 시간 계산
                val maxPickupTime: Int = pickupTime!!.toInt()  // 최대 픽업 시간
                val minPickupTime: Int = pickupTime.toInt() - 10  // 최소 픽업 시간

                // 픽업 시간 형식 문자열 생성 (최소 ~ 최대 분)
                val timeString = String.format(
                        "포장 %d ~ %d분",
                        minPickupTime,  // 최소 시간
                        maxPickupTime   // 최대 시간
                )

                // 생성한 시간 문자열을 TextView에 설정
                textView.text = timeString
                textView.visibility = View.VISIBLE  // TextView 보이도록 설정

            } catch (e: Exception) {
                // 예외 처리 (파싱 오류 등)
            }
        }
    }

    /**
     * Used for reload binds. It sets everything the full path sets except setFrequentCashbackView,
     * plus open status, best-shop label, like count and state, boss comment and CEO PR.
     * setMinOrderPrice then setDeliveryType may both rewrite the min price and tabs. setSaleInfo
     * runs before setTimeSaleDate here, so an expired time sale hides llTimeSale even with a
     * nonzero smPercent. bind's type branch runs after all of this.
     */
    private fun setStoreBasicInfo(binding: StoreviewItemBinding, item: GetStoreView) {

        // 영업 상태 설정
        setShopOpenStatus(binding, item.bisTime.equals("y", ignoreCase = true) && item.spSaleStatus.equals("SALE", ignoreCase = true), item.bisTimeStr)

        // 배너 설정
        val thumbImages = listOf(item.fName1Thum ?: "", item.fName2Thum ?: "", item.fName3Thum ?: "").toMutableList()
        // Empty thumbnail fields are dropped before setBanners. For example, only fName1Thum and
        // fName3Thum set gives two images and the pager path, and none set gives the category
        // placeholder.
        thumbImages.removeAll { it.isEmpty() }

        setBanners(binding, storeViewThumbnailAdapter, ArrayList(thumbImages), item)

        // 매장 기본 정보 설정 (매장 이름)
        setTitle(binding, item.spName ?: "")

        // 베스트 매장 정보 설정
        setBestShopLabel(binding, item)

        // 식약처 위생 등급 정보 설정
        setFoodService(binding, item)

        // 착한 가격 업소 정보 설정
        setGoodDelivery(binding, item?.goodDelivery)

        //우수 가맹점 설정
        setNicePlaceLabel(binding, item?.shopLabel)

        //다회용기 사용 설정
        setUseBowlLabel(binding, item.spUseBowl)

        // 매장 위치 정보 설정 (거리 및 주소)
        setStoreLocationView(binding, item.spDistance, item.spAddr1, item.spAddr2)

        // 매장 리뷰 점수 설정
        setStoreReviewScore(binding, item.spScore)

        // 매장 리뷰 개수 설정
        setStoreReview(binding, item.spReview)

        // 매장 단골 찜(좋아요) 정보 설정
        setSpLikeCount(binding, item)

        // 사용자가 해당 매장을 찜했는지 여부 설정
        setShopLike(binding, item)

        // 매장 배송 시간 설정
        setDeliveryTime(binding, item.spBeadalTime)

        // 매장 포장 시간 설정
        setPickupTime(binding, item.spPickupTime)

        // 사장님 한마디 설정
        setShopOwnerComment(binding, item)

        // 사장님 PR 설정
        setCeoPr(binding, item)

        // 할인율 및 쿠폰 설정
        setSaleInfo(binding, item)

        // 픽업 할인 설정
        setPickupDiscount(binding, item.spPackingDiscount)

        // 로컬 결제 설정
        setLocalPayView(binding, item.payUseName, item.isOnnuriShop)

        // 최소 배송비 및 최대 배송비 설정
        setDeliveryPrice(binding, item.spMinDelivPrice, item.spMaxDelivPrice)

        // 최소 주문 금액 설정
        val minDeliveryPrice = item.spMinPrice
        // The holder's type, not the item, decides whether the minimum shows as 없음.
        setMinOrderPrice(binding, type, minDeliveryPrice)

        // 배송 유형 설정
        setDeliveryType(binding, item.spDeliveryType, minDeliveryPrice)

        // 스탬프 정보 설정
        setStamp(binding, item.spStampUse, item.stsFree, item.stsSmName)

        // 로켓 배송 설정
        setRocketDelivery(binding, item)

        // 타임 세일 정보 설정
        setTimeSaleDate(binding, item?.tsEndDay, item?.saleTime)

    }

    private fun setBestShopLabel(binding: StoreviewItemBinding, item: GetStoreView) {
        // A bestshop value not passing isYyIgnoreCase hides llShopLabel and stops. Otherwise
        // llShopLabel is shown, and when infoDeliveryArea is non-null, llBestStore is styled by
        // the prefix of the first area's daBcode.
        if (item.bestshop?.isYyIgnoreCase() != true) {
            binding.llShopLabel.visibility = View.GONE
            return
        }else {
            binding.llShopLabel.visibility = View.VISIBLE
            try {
                if (item?.infoDeliveryArea != null) {
                    var daBcode: String
                    // A null first daBcode becomes "-1" and falls to the default style. An empty
                    // infoDeliveryArea list throws on get(0), and the catch hides llBestStore.
                    // Prefixes are checked in the order written and the first match wins.
                    daBcode = if (item?.infoDeliveryArea?.get(0)?.daBcode == null) "-1" else item?.infoDeliveryArea?.get(0)?.daBcode.toString()
                    binding.llBestStore.visibility = View.VISIBLE
                    if (daBcode.startsWith("47")) { //경북
                        binding.tvBestStore.text = "경상북도 우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#0072bc"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bc")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_gb_best_icon)
                    } else if (daBcode.startsWith("43")) { //충북
                        binding.tvBestStore.text = "충청북도 우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#182349"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10182349")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_cb_best_icon)
                    } else if (daBcode.startsWith("46")) { //전남
                        binding.tvBestStore.text = "전라남도 우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#363636"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffcb00")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_jn_best_icon)
                    } else if (daBcode.startsWith("50")) { //제주
                        binding.tvBestStore.text = "제주도 우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#333232"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10706f6f")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_jj_best_icon)
                    } else if (daBcode.startsWith("4825")) { //김해시
                        binding.tvBestStore.text = "김해시 우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#004f9f"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10004f9f")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_gh_best_icon)
                    } else {
                        binding.tvBestStore.text = "우수가맹점"
                        binding.tvBestStore.setTextColor(Color.parseColor("#00a6bc"))
                        binding.llBestStore.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1000a6bc")))
                        binding.ivBestStore.setImageResource(R.drawable.ic_basic_best_icon)
                    }
                }
            } catch (e: Exception) {
                binding.llBestStore.visibility = View.GONE
                e.printStackTrace()
            }
            return
        }
    }

    // 매장 단골 찜(좋아요) 정보 설정
    private fun setSpLikeCount(binding: StoreviewItemBinding, item: GetStoreView) {
        // A non-empty count other than "0" is shown as given and reported through
        // callbackFavoriteCnt. Otherwise tvLikeShop keeps its text and no callback fires.
        val likeCount = item.spLikeCnt
        if (likeCount.isNullOrEmpty()==false && likeCount != "0") {
            try {
                binding.tvLikeShop.text = item.spLikeCnt
                storeViewClickEvent.callbackFavoriteCnt(item)
            } catch (e: Exception) {
                // 예외 처리
            }
        }
    }

    // 사용자가 해당 매장을 찜했는지 여부 설정
    private fun setShopLike(binding: StoreviewItemBinding, item: GetStoreView) {
        // The icon is set in both cases, so unlike most setters this one fully resets its view on
        // rebind.
        if (item.shopLike?.isYyIgnoreCase() == true){
            binding.favoriteImg.setImageResource(R.drawable.new_like_shop_icon)
        }else{
            binding.favoriteImg.setImageResource(R.drawable.ic_favorite_black)
        }
    }

    // 사장님 한마디 설정
    private fun setShopOwnerComment(binding: StoreviewItemBinding, item: GetStoreView) {
        try {
            // reviewBossComment takes priority: when present, its sbcContents is shown, or the
            // block is hidden if that is null. info.spBenefit is used only when reviewBossComment
            // is null. With both null, the method returns before the tap listener is set.
            if (item?.reviewBossComment == null) {
                if (item?.info == null) {
                    return
                } else {
                    if (item?.info?.spBenefit.isNullOrEmpty()) {
                        binding.llBossNotice.visibility = View.GONE
                    } else {
                        binding.tvBossNotice.text = item?.info?.spBenefit
                        binding.llBossNotice.visibility = View.VISIBLE
                    }
                }
            } else {
                if (item?.reviewBossComment?.sbcContents == null) {
                    binding.llBossNotice.visibility = View.GONE
                } else {
                    binding.tvBossNotice.text = item?.reviewBossComment?.sbcContents
                    binding.llBossNotice.visibility = View.VISIBLE
                }
            }

            binding.llBossNotice.setOnClickListener {
                storeViewClickEvent.llBossNotice()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 사장님 PR 설정
    private fun setCeoPr(binding: StoreviewItemBinding, item: GetStoreView) {
        // A null bossPr returns before anything is set, including the tap listener. An empty list,
        // or a first entry without a title, hides llCeoPr, and the listener is attached even when
        // the block is hidden.
        val bossPrList = item?.bossPr ?: return

        // 사장님 PR이 없을 때
        if (bossPrList.isEmpty()) {
            binding.llCeoPr.visibility = View.GONE
        } else {
            val title =  bossPrList[0]?.bdTitle
            // 사장님 PR 제목이 비어 있지 않으면 표시
            if (title.isNullOrEmpty() == false) {
                binding.tvPrTitle.text = title
                binding.llCeoPr.visibility = View.VISIBLE
            } else {
                binding.llCeoPr.visibility = View.GONE
            }
        }
        binding.llCeoPr.setOnClickListener {
            storeViewClickEvent.llCeoPr()
        }
    }

    /**
     * 업종 분류에 따른 입점 전 이미지.
     */
    private fun numberEmptyImage(spCategory: String?): Int {
        // Unknown or null categories fall back to img_storeview_01. Codes do not map to drawables
        // in numeric order, e.g. "5" gives img_storeview_08.
        return when (spCategory) {
            "1" -> R.drawable.img_storeview_01
            "2" -> R.drawable.img_storeview_02
            "3" -> R.drawable.img_storeview_03
            "4" -> R.drawable.img_storeview_04
            "5" -> R.drawable.img_storeview_08
            "6" -> R.drawable.img_storeview_07
            "7" -> R.drawable.img_storeview_05
            "8" -> R.drawable.img_storeview_09
            "9" -> R.drawable.img_storeview_11
            "10" -> R.drawable.img_storeview_10
            "19" -> R.drawable.img_storeview_12
            "31" -> R.drawable.img_storeview_06
            "32" -> R.drawable.img_storeview_13
            "33" -> R.drawable.img_storeview_14
            "34" -> R.drawable.img_storeview_15
            "100" -> R.drawable.img_storeview_16

            else -> {
                R.drawable.img_storeview_01
            }
        }
    }
    /**
     * Builds a Glide request for primaryUrl whose error path is a request for fallbackUrl, which
     * itself falls back to errorResId; when fallbackUrl is null, the error path is just
     * errorResId. It then starts the request into imageView. finalImageUrl is set to fallbackUrl
     * while building and changed to primaryUrl only when the listener's onResourceReady runs, so
     * the returned value is whatever it holds when into() returns. setBanners passes no
     * placeholder.
     */
    private fun loadImageWithFallbackCorrect(
            imageView: ImageView,
            primaryUrl: String,
            fallbackUrl: String?,
            placeholderResId: Int? = null,
            errorResId: Int? = null
    ): String? {

        val context = imageView.context
        var primaryRequest: RequestBuilder<Drawable>? = null
        var finalImageUrl: String? = null

        val errorRequestBuilder: RequestBuilder<Drawable>? = fallbackUrl?.let { url ->
            finalImageUrl = url
            Glide.with(context).load(url).apply {
                placeholderResId?.let { placeholder(it) }
                errorResId?.let { error(it) }
            }
        } ?: errorResId?.let { Glide.with(context).load(it) }


        // Glide starts the error request only after the primary load fails. Both listener
        // callbacks return false, so Glide still updates the target itself.
        primaryRequest = Glide.with(context).load(primaryUrl).apply {
            placeholderResId?.let { placeholder(it) }
            if (errorRequestBuilder != null) {
                error(errorRequestBuilder)
            } else {
                errorResId?.let { error(it) }
            }
        }

        primaryRequest.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                Log.w("GlideFallback", "Primary URL load failed: $primaryUrl, Error: ${e?.message}")
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                Log.i("GlideFallback", "Primary URL loaded successfully: $primaryUrl")
                finalImageUrl = primaryUrl
                return false
            }
        })

        primaryRequest.into(imageView)

        return finalImageUrl
    }

    companion object {
        /**
         * StoreViewHolder 인스턴스 생성
         */
        fun create(
            parent: ViewGroup,
            storeViewThumbnailAdapter: StoreViewFragImageAdapter,
            type: String,
            storeViewClickEvent: StoreViewClickEvent,
            lifecycleOwner: LifecycleOwner,
            topPadding: Int? = null
        ): StoreViewHolder {
            // The row is inflated with the parent's layout params but not attached to the parent
            // here.
            val binding = StoreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StoreViewHolder(
                binding, 
                storeViewThumbnailAdapter, 
                type, 
                storeViewClickEvent, 
                lifecycleOwner,
                topPadding
            )
        }
    }
}
