/*
 * Shows a store's review tab: a header with the store name, image, average score, per-star counts
 * and owner comment, followed by a paged list of reviews. newInstance puts its arguments in
 * companion statics. onCreateView builds the list and spinner, then loads page one through
 * doGetData, whose response passes through setData into setReview. After that, doGetReviewData
 * serves scroll paging, filter changes and the refresh after writing a review; it either
 * re-renders through setReview or replaces and appends adapter rows. m_nPage, allow_request and
 * m_bIsCanLoading together decide when the next page may be requested, and menulistJsonArr grows
 * by one entry for each parsed review.
 */
package velrovex.user.app.android.store

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import velrovex.user.app.android.Item.StoreReviewListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.LayoutStoreviewTabSetreviewBinding
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestStoreViewDetail
import velrovex.user.app.android.quick.ReviewWriteFragment
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StoreReviewFragment : Fragment() {
    /**
     * Nulled in onDestroyView, so network callbacks and posted work check it before touching
     * views.
     */
    private var _binding: LayoutStoreviewTabSetreviewBinding? = null
    private val binding get() = _binding!!
    private var m_rvReviewAdapter: StoreReviewRecyclerAdapter? = null
    /**
     * A response with fewer rows than this is taken as the last page and clears allow_request; for
     * example, a page of 13 rows stops further paging.
     */
    private val PAGE_COUNT = 20
    /**
     * One-based page index. The scroll listener increments it before requesting, filter changes
     * and refreshes reset it to 1, and the network-error path rolls it back.
     */
    private var m_nPage = 1
    private var VIEW_DATA: JSONObject? = null
    private var REVIEW_OBJ: JSONObject? = null
    private var REVIEW_DATA: JSONArray? = null
    private var review_pass: String? = null
    private var review_od_idx: String? = null
    /**
     * Null means setReview has not yet built a list. doGetReviewData uses this to choose between a
     * full setReview and appending rows.
     */
    private var m_itemReview: ArrayList<StoreReviewListItem>? = null
    private var m_bIsImgreview = false
    /**
     * False while a page request is pending, from setLoadingStatus(true, …) until the response or
     * error handler calls setLoadingStatus(false, …).
     */
    var m_bIsCanLoading = false
    /**
     * Sent as img_yn ("y" or "n") and toggled together with m_bIsImgreview by the image-only
     * checkbox.
     */
    private var m_reviewImgYn = "n"
    /**
     * Spinner position as a string, sent as review_type.
     */
    private var m_reviewType = "0"
    private var m_bIsCallOnly = false
    /**
     * Cleared once a page shorter than PAGE_COUNT arrives, and set true again on every filter
     * change or refresh so paging restarts.
     */
    private var allow_request = true
    /**
     * Holds one menulist string for each parsed review, in the same order as the rows, with ""
     * where the value is null-like; it is handed to the adapter when the adapter is built.
     */
    private val menulistJsonArr = ArrayList<String>()
    /**
     * Pixel form of PRELOAD_OFFSET_DP, set once in onViewCreated.
     */
    private var preloadOffsetPx = 0
    private val nestedScrollListenerReview =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val child = v.getChildAt(v.childCount - 1)

            child?.let {
                // diff is the scrollable range minus the preload offset. With a 3000px child, an
                // 1800px viewport and 600px of offset (200dp at density 3), diff is 600, so
                // loading starts once scrollY reaches 600 instead of 1200.
                val diff = (it.measuredHeight - v.measuredHeight) - preloadOffsetPx
                if (scrollY >= diff) {
                    Log.d("TEST", "m_bIsCanLoading "+m_bIsCanLoading)
                    Log.d("TEST", "allow_request "+allow_request)
                    Log.d("TEST", "m_nPage "+m_nPage)
                    // Both flags must hold: m_bIsCanLoading blocks repeat requests while scrolling
                    // continues near the bottom, and allow_request stops paging after the last
                    // page.
                    if (allow_request && m_bIsCanLoading) {
                        // The page is advanced before the request, and the error listener in
                        // doGetReviewData restores it.
                        m_nPage++
                        setLoadingStatus(true, true)
                        doGetReviewData(m_strSpIdx, m_nPage)
                    }
                }
            }
        }
    /**
     * Callers set this true just before setWriteReview, and setWriteReview clears it once the
     * login check passes.
     */
    private var reviewWrite = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutStoreviewTabSetreviewBinding.inflate(inflater, container, false)
        // On API 30 and above the toolbar is padded down by the system-bar top inset, and CONSUMED
        // stops the insets from reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                val toolbar = v.findViewById<LinearLayout>(R.id.toolbar)
                toolbar?.apply {
                    setPadding(
                        paddingLeft,
                        systemBarsInsets.top,
                        paddingRight,
                        paddingBottom
                    )
                }

                WindowInsetsCompat.CONSUMED
            }
        }
        // Must run before doGetData, because the response path reaches m_rvReviewAdapter through
        // !!.
        setReview_init()
        // m_strSpIdx comes from the companion, as written by newInstance.
        doGetData(m_strSpIdx, "review", true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's fields outlive a recreated view, so the offset is computed only once; for
        // example, 200dp at density 2.75 gives 550px.
        if (preloadOffsetPx == 0) {
            preloadOffsetPx = (PRELOAD_OFFSET_DP * resources.displayMetrics.density).toInt()
        }
        binding.reviewNestedScrollView.setOnScrollChangeListener(nestedScrollListenerReview)
        setEvents()
    }

    /**
     * Requests page one of the store detail for a tab, sending the region code and, only when both
     * are stored, the saved latitude and longitude. For the "review" tab, an ok response is kept
     * in m_reviewData and rendered with m_basicData; any other result shows result_text, and a
     * transport error shows a network toast.
     */
    private fun doGetData(strIdx: String, tab: String, dbUsed: Boolean) {
        val request = RequestStoreViewDetail(requireContext()).apply {
            sp_idx = strIdx
            this.tab = tab
            event_yn = "Y"
            sp_bcode = ShareData.getInstance().admCd
            if (!Utils.isNull(ShareData.getInstance().getPfData("od_latitude"))
                && !Utils.isNull(ShareData.getInstance().getPfData("od_longitude"))
            ) {
                lat = ShareData.getInstance().getPfData("od_latitude")
                lng = ShareData.getInstance().getPfData("od_longitude")
            }
            this.page = "1"
        }.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                // Ignores responses that arrive after the view has been destroyed.
                if (response == null || _binding == null) return
                if (response.optString("result") == "ok") {
                    if (tab == "review") {
                        m_reviewData = response
                        setData(m_basicData, m_reviewData, m_strSpIdx)
                    }
                } else {
                    Utils.showToast(response.optString("result_text"))
                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }
        request.send(requireContext())
    }

    /**
     * Public entry point into setReview; it returns without rendering when either JSON object is
     * missing.
     */
    fun setData(basicData: JSONObject?, reviewData: JSONObject?, strIdx: String) {
        if (basicData == null || reviewData == null) {
            return // 인자 null 체크
        }
        setReview(basicData, reviewData, strIdx)
    }

    /**
     * Sets up the review list, the review-type spinner and the adapter; onCreateView calls it
     * before any data arrives.
     */
    fun setReview_init() {
        val llm = binding.rvStoreviewReview
        // NestedScrollView 안에서 스크롤은 부모가 처리
        llm.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        // The entries come from R.array.review_type, and the selected index becomes m_reviewType.
        binding.spReviewType.adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            requireContext().resources.getStringArray(R.array.review_type)
        )
        binding.spReviewType.isSelected = false
        binding.spReviewType.setSelection(0, true)
        binding.spReviewType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                // Any spinner change restarts paging: it resets the flags and page, empties the
                // adapter and requests page one with the new type.
                m_reviewType = position.toString()
                allow_request = true
                m_nPage = 1
                m_rvReviewAdapter!!.clearReview()
                doGetReviewData(m_strSpIdx, m_nPage)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The adapter starts with an empty list; setReview and doGetReviewData fill it later.
        m_rvReviewAdapter = StoreReviewRecyclerAdapter(requireContext(), ArrayList(), menulistJsonArr)
        binding.rvStoreviewReview.setHasFixedSize(true)
        binding.rvStoreviewReview.adapter = m_rvReviewAdapter
    }

    /**
     * Stores the detail and review JSON, then fills the header, the per-star bars, the review list
     * and the owner-comment box. Afterwards it may open the write screen and scrolls the page. A
     * JSONException from a required key ends the rendering early, but the scroll block below still
     * runs.
     */
    private fun setReview(basicData: JSONObject?, reviewData: JSONObject?, strIdx: String) {
        var count = 0
        try {
            VIEW_DATA = basicData
            REVIEW_OBJ = reviewData
            m_strSpIdx = strIdx
            binding.tvStoreTitle.text = VIEW_DATA!!.optString("sp_name")
            val strMainImg = VIEW_DATA!!.optString("main_img") // 원본 이미지
            val strMainImgThumb = VIEW_DATA!!.optString("main_img_thumb") // 썸네일 이미지

            binding.ivProfile.clipToOutline = true
            // Image order is main_img first, then main_img_thumb, then the placeholder drawable.
            if (!TextUtils.isEmpty(strMainImg)) {
                Glide.getInstance().loadRound(
                    binding.ivProfile.context,
                    strMainImg,
                    binding.ivProfile,
                    R.drawable.market_list_empty
                )
            } else if (!TextUtils.isEmpty(strMainImgThumb)) {
                Glide.getInstance().loadRound(
                    binding.ivProfile.context,
                    strMainImgThumb,
                    binding.ivProfile,
                    R.drawable.market_list_empty
                )
            } else {
                binding.ivProfile.setImageResource(R.drawable.market_list_empty)
            }
            try {
                val average = VIEW_DATA!!.optString("sp_score")
                if (Utils.isNull(average) || average == "0") {
                    binding.tvAverageStar.text = "0.0"
                } else {
                    // Formats the score to one decimal, so "4.25" becomes "4.3". Only values of 10
                    // or more, or negative values, produce four or more characters, and those are
                    // cut to three.
                    var converted = String.format("%.1f", average.toDouble())
                    if (converted.length >= 4) {
                        converted = converted.substring(0, 3)
                    }
                    binding.tvAverageStar.text = converted
                }
                binding.tvAverageStar.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                binding.tvAverageStar.text = VIEW_DATA!!.optString("sp_score")
                binding.tvAverageStar.visibility = View.VISIBLE
            }
            if (!Utils.isNull(VIEW_DATA!!.optString("sp_review"))) {
                binding.tvReviewNum.visibility = View.VISIBLE
                // count becomes the max of every star bar; when sp_review is null-like it stays 0.
                count = Integer.valueOf(VIEW_DATA!!.optString("sp_review"))
                if (count > 0) {
                    binding.tvReviewNum.text =
                        "리뷰 " + VIEW_DATA!!.optString("sp_review") + "개"
                }
            }
            try {
                // Each entry's scm_score selects a bar and its cnt sets the progress, so a count
                // of 40 with cnt 25 for "5" fills that bar 25/40. Scores outside 1–5 are skipped.
                // A missing list throws, which the catch below absorbs, leaving the bars
                // unchanged.
                val review_score_list = REVIEW_OBJ!!.optJSONArray("review_score_list")!!
                for (idx in 0 until review_score_list.length()) {
                    val jsonScoreObj = review_score_list.optJSONObject(idx)
                    when (jsonScoreObj.optString("scm_score")) {
                        "5" -> {
                            binding.bar5Star.max = count
                            binding.bar5Star.progress =
                                jsonScoreObj.optString("cnt").toInt()
                            binding.tv5StarNum.text = jsonScoreObj.optString("cnt")
                        }
                        "4" -> {
                            binding.bar4Star.max = count
                            binding.bar4Star.progress =
                                jsonScoreObj.optString("cnt").toInt()
                            binding.tv4StarNum.text = jsonScoreObj.optString("cnt")
                        }
                        "3" -> {
                            binding.bar3Star.max = count
                            binding.bar3Star.progress =
                                jsonScoreObj.optString("cnt").toInt()
                            binding.tv3StarNum.text = jsonScoreObj.optString("cnt")
                        }
                        "2" -> {
                            binding.bar2Star.max = count
                            binding.bar2Star.progress =
                                jsonScoreObj.optString("cnt").toInt()
                            binding.tv2StarNum.text = jsonScoreObj.optString("cnt")
                        }
                        "1" -> {
                            binding.bar1Star.max = count
                            binding.bar1Star.progress =
                                jsonScoreObj.optString("cnt").toInt()
                            binding.tv1StarNum.text = jsonScoreObj.optString("cnt")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            m_bIsCallOnly = REVIEW_OBJ!!.optString("is_call_only") == "y"
            binding.llFilterReview.setVisibility(View.VISIBLE)
            if (REVIEW_OBJ != null) {
                // getJSONArray throws when review_list is absent, which skips the list, the owner
                // comment and the goReview step.
                val review_list = REVIEW_OBJ!!.getJSONArray("review_list")
                if (review_list != null) {
                    binding.reviewLayout.visibility = View.VISIBLE
                    // Runs only on a re-render, when m_itemReview survives from an earlier call;
                    // REVIEW_DATA here still holds the previous list, because it is reassigned
                    // just below.
                    if (m_itemReview != null) {
                        if (!REVIEW_OBJ!!.isNull("review_boss_comment")) {
                            if (REVIEW_OBJ!!["review_boss_comment"].toString() != "false") {
                                binding.llStoreviewReviewOwnerComment.visibility =
                                    View.VISIBLE
                            }
                        }
                        if (REVIEW_DATA!!.length() > 0) {
                            binding.llFilterReview.setVisibility(View.VISIBLE)
                        }
                    }
                    REVIEW_DATA = REVIEW_OBJ!!.getJSONArray("review_list")
                    // review_pass and od_idx are what setWriteReview checks before allowing a
                    // review.
                    review_pass = REVIEW_OBJ!!.optString("review_pass")
                    review_od_idx = REVIEW_OBJ!!.optString("od_idx")
                    if ((REVIEW_DATA?.length() ?: 0) > 0) {
                        binding.reviewLayout.visibility = View.VISIBLE
                        binding.llStoreviewViewEmpty.visibility = View.GONE
                        // A new list replaces whatever the adapter showed before, and
                        // menulistJsonArr is extended row by row in the same order.
                        m_itemReview = ArrayList()
                        for (i in 0 until REVIEW_DATA!!.length()) {
                            val jsonItem = REVIEW_DATA!![i] as JSONObject
                            val gson = Gson()
                            val item = gson.fromJson(
                                jsonItem.toString(),
                                StoreReviewListItem::class.java
                            )
                            m_itemReview!!.add(item)
                            // getString throws when a row has no menulist key, which ends at the
                            // outer JSONException catch.
                            val menulistString = jsonItem.getString("menulist")
                            if (!Utils.isNull(menulistString)) {
                                menulistJsonArr.add(menulistString)
                            } else {
                                menulistJsonArr.add("")
                            }
                        }
                        m_rvReviewAdapter!!.setSp_idx(strIdx)
                        m_rvReviewAdapter!!.setReviewList(m_itemReview)
                        m_rvReviewAdapter!!.notifyDataSetChanged()
                        // Enables scroll paging once the first page is on screen.
                        setLoadingStatus(false, true)
                        binding.llFilterReview.setVisibility(View.VISIBLE)
                    } else {
                        binding.reviewLayout.visibility = View.GONE
                        binding.llStoreviewViewEmpty.visibility = View.VISIBLE
                        binding.tvEmptyTitle.text = "작성된 리뷰가 없습니다."
                    }
                    // The owner box prefers review_boss_comment's sbc_contents unless it is null
                    // or the literal "false", then info's sp_benefit if that is non-empty, and
                    // otherwise hides the box. getJSONObject("info") throws when info is missing.
                    if (!REVIEW_OBJ!!.isNull("review_boss_comment")) {
                        if (REVIEW_OBJ!!["review_boss_comment"].toString() != "false") {
                            val bossSpeak =
                                REVIEW_OBJ!!.getJSONObject("review_boss_comment")
                            binding.llStoreviewReviewOwnerComment.visibility =
                                View.VISIBLE
                            binding.tvStoreviewReviewBossSpeakContents.text =
                                bossSpeak.optString("sbc_contents")
                        } else {
                            if (VIEW_DATA?.getJSONObject("info") != null) {
                                val info =
                                    VIEW_DATA?.getJSONObject("info")!!
                                if (info.optString("sp_benefit") != "") {
                                    binding.llStoreviewReviewOwnerComment.visibility =
                                        View.VISIBLE
                                    binding.tvStoreviewReviewBossSpeakContents.text =
                                        info.optString("sp_benefit")
                                } else {
                                    binding.llStoreviewReviewOwnerComment.visibility =
                                        View.GONE
                                }
                            } else {
                                binding.llStoreviewReviewOwnerComment.visibility =
                                    View.GONE
                            }
                        }
                    } else {
                        if (VIEW_DATA?.getJSONObject("info") != null) {
                            val info =
                                VIEW_DATA?.getJSONObject("info")!!
                            if (info.optString("sp_benefit") != "") {
                                binding.llStoreviewReviewOwnerComment.visibility =
                                    View.VISIBLE
                                binding.tvStoreviewReviewBossSpeakContents.text =
                                    info.optString("sp_benefit")
                            } else {
                                binding.llStoreviewReviewOwnerComment.visibility =
                                    View.GONE
                            }
                        } else {
                            binding.llStoreviewReviewOwnerComment.visibility = View.GONE
                        }
                    }
                    // Posted so that lineCount reflects the measured text. Over four lines, the
                    // text is cut to four with an ellipsis and a toggle appears. For 7 lines, the
                    // toggle switches between 7 lines and 4, deciding by whether the label
                    // currently reads the expand text.
                    binding.tvStoreviewReviewBossSpeakContents.post {
                    if (_binding == null) return@post
                    val lineCount =
                        binding.tvStoreviewReviewBossSpeakContents.lineCount
                    if (lineCount > 4) {
                        binding.tvStoreviewReviewBossSpeakContents.setLines(4)
                        binding.tvStoreviewReviewBossSpeakContents.ellipsize =
                            TextUtils.TruncateAt.END
                        binding.llShowInfoMore.visibility = View.VISIBLE
                        binding.llShowInfoMore.setOnClickListener {
                            if (binding.tvShowInfo.text == "펼치기") {
                                binding.tvShowInfo.text = "숨기기"
                                binding.ivShowInfo.setImageResource(R.drawable.icon_gray_up)
                                binding.tvStoreviewReviewBossSpeakContents.setLines(lineCount)
                            } else {
                                binding.tvShowInfo.text = "펼치기"
                                binding.ivShowInfo.setImageResource(R.drawable.icon_gray_down)
                                binding.tvStoreviewReviewBossSpeakContents.setLines(4)
                            }
                        }
                    } else {
                        binding.llShowInfoMore.visibility = View.GONE // 4줄 이하는 뷰가 나오지 않게끔 처리
                    }
                    }
                }
            }
            // goReview is a one-shot companion flag, consumed on the first render so that later
            // re-renders do not reopen the write screen.
            if (goReview) {
                goReview = false
                reviewWrite = true
                setWriteReview()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            // After 500 ms, scrolls so that the owner comment's window y, less the scroll view's
            // global offset, becomes the scroll position. When isCEOComment is false, location
            // stays {0, 0} and the target is -point.y.
            lifecycleScope.launch {
                delay(500)
                if (_binding == null) return@launch
                val rect = Rect()
                val point = Point()
                binding.reviewNestedScrollView.getGlobalVisibleRect(rect, point)
                val location = IntArray(2)
                if (isCEOComment) {
                    binding.llStoreviewReviewOwnerComment.getLocationInWindow(location)
                }
                binding.reviewNestedScrollView.smoothScrollTo(0, location[1] - point.y)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loading blocks further page requests at once, and finishing re-enables them; both cases
     * request a layout of the list so it re-measures inside the scroll view.
     */
    private fun setLoadingStatus(isLoading: Boolean, isReview: Boolean) {
        if (isLoading) {
            m_bIsCanLoading = false
            if (isReview) binding.rvStoreviewReview.requestLayout()

        } else {
            lifecycleScope.launch {
                m_bIsCanLoading = true
                if (isReview) binding.rvStoreviewReview.requestLayout()
            }
        }
    }

    /**
     * Fetches one page with the current image filter and review type. If no list exists yet it
     * runs a full setReview; otherwise page one replaces the rows and later pages append. For page
     * 3 with 40 rows already shown and 20 new ones, it notifies an insert at 40 for 20 rows and
     * keeps paging on; with 7 new rows, allow_request turns false.
     */
    private fun doGetReviewData(strIdx: String, page: Int) {
        // No request is made without a store index.
        if (Utils.isNull(strIdx)) return

        val request = RequestStoreViewDetail(requireContext()).apply {
            sp_idx = strIdx
            this.tab = "review"
            img_yn = m_reviewImgYn
            review_type = m_reviewType
            this.page = page.toString()
        }.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    val result = response.optString("result")
                    val resultText = response.optString("result_text")
                    if (result == "ok") {
                        try {
                            REVIEW_OBJ = response
                            if (m_itemReview == null) {
                                setReview(VIEW_DATA, REVIEW_OBJ, strIdx)
                            } else {
                                REVIEW_DATA = REVIEW_OBJ!!.getJSONArray("review_list")
                                if ((REVIEW_DATA?.length() ?: 0) < PAGE_COUNT) allow_request = false
                                // When page one comes back empty, m_itemReview is nulled and
                                // setReview re-runs, which shows the empty-state view.
                                if (page == 1) {
                                    m_itemReview!!.clear()
                                    if ((REVIEW_DATA?.length() ?: 0) == 0) {
                                        m_itemReview = null
                                        setReview(VIEW_DATA, REVIEW_OBJ, strIdx)
                                    }
                                }
                                // Taken before appending, so it marks the start of the inserted
                                // range.
                                val nowSize = m_rvReviewAdapter?.itemCount ?: 0
                                val addSize = REVIEW_DATA?.length() ?: 0
                                if (addSize > 0) {
                                    for (i in 0 until addSize) {
                                        val jsonItem = REVIEW_DATA?.get(i) as? JSONObject
                                        if (jsonItem != null) {
                                            val gson = Gson()
                                            val item =
                                                gson.fromJson(
                                                    jsonItem.toString(),
                                                    StoreReviewListItem::class.java
                                                )
                                            m_itemReview!!.add(item)
                                            // The adapter receives each row itself, alongside the
                                            // fragment's own m_itemReview copy.
                                            m_rvReviewAdapter!!.setReview(item)
                                            val menulistString = jsonItem.getString("menulist")
                                            if (!Utils.isNull(menulistString)) {
                                                menulistJsonArr.add(menulistString)
                                            } else {
                                                menulistJsonArr.add("")
                                            }
                                        }
                                    }
                                } else {
                                    m_bIsCanLoading = false
                                }
                                // Page 1 follows clearReview, which dropped the rows without a
                                // notify, so the whole list is refreshed.
                                if (page == 1) m_rvReviewAdapter!!.notifyDataSetChanged()
                                else m_rvReviewAdapter!!.notifyItemRangeInserted(nowSize, addSize)
                            }
                            setLoadingStatus(false, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.")
                        }
                    } else {
                        setLoadingStatus(false, true)
                        resultText?.let { Utils.showToast(it) }
                    }
                } else {
                    setLoadingStatus(false, true)
                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            if (page > 1) m_nPage = page - 1
            setLoadingStatus(false, true)
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }

        request.send(requireContext())
    }

    /**
     * Wires the back button, the image-only checkbox and the write-review button.
     */
    private fun setEvents() {
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.tvOnlyImg.setOnClickListener {
            binding.tvOnlyImg.setCompoundDrawablesWithIntrinsicBounds(
                if (m_bIsImgreview) R.drawable.new_check_box_off else R.drawable.new_check_box_on,
                0,
                0,
                0
            )
            // m_bIsImgreview still holds the old state here and flips only after the request is
            // sent: from off, this sends "y", shows the checked box, and then sets the flag to
            // true.
            m_reviewImgYn = if (m_bIsImgreview) "n" else "y"
            allow_request = true
            m_nPage = 1
            m_rvReviewAdapter!!.clearReview()
            doGetReviewData(m_strSpIdx, m_nPage)
            m_bIsImgreview = !m_bIsImgreview
        }

        binding.btnStoreviewReviewWritereview.setOnClickListener {
            reviewWrite = true
            setWriteReview()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; later callbacks see null and return early.
        _binding = null
    }

    /**
     * Shows the login dialog when the user is not logged in or reviewWrite is false. It then
     * requires review_pass "y" and an od_idx that is neither null-like nor "-1", and otherwise
     * shows a popup saying a review needs an order. When allowed, it sets the insert review type,
     * passes sp_idx, sp_name and od_idx as REVIEWDATA, and opens ReviewWriteFragment.
     */
    private fun setWriteReview() {
        try {
            if (!VelrovexApplication.getInstance().isLogin || !reviewWrite) {
                DialogUtil.getInstance().showLoginDialog(activity)
                return
            }
            reviewWrite = false
            if (review_pass != "y" || Utils.isNull(review_od_idx) || review_od_idx == "-1") {
                val popup = DialogCheckPopup(
                    context, "주문 후 리뷰작성이 가능합니다.",
                    "",
                    "",
                    "확인"
                ) {}
                popup.show()
                return
            } else {
                Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT
                val reviewData = JSONObject()
                try {
                    reviewData.put("sp_idx", VIEW_DATA!!.optString("sp_idx"))
                        .put("sp_name", VIEW_DATA!!.optString("sp_name"))
                        .put("od_idx", REVIEW_OBJ!!.optString("od_idx"))
                    val fragment: Fragment = ReviewWriteFragment()
                    val args = Bundle().apply {
                        putString("REVIEWDATA", reviewData.toString())
                    }
                    fragment.arguments = args
                    (fragment as ReviewWriteFragment).setReviewCallback {
                        allow_request = true
                        m_nPage = 1
                        m_rvReviewAdapter!!.clearReview()
                        doGetReviewData(m_strSpIdx, m_nPage)
                    }
                    // The write screen is pushed only when the host is MainActivity; otherwise the
                    // fragment is built but never shown.
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These statics are shared by every instance, and newInstance overwrites them before each
     * construction, so all instances read the arguments of the most recent call.
     */
    companion object {
        private const val PRELOAD_OFFSET_DP = 200 // 해당 픽셀만큼 미리 데이터 호출을 위한 기기별 dp 변수 값

        private var goReview : Boolean = false
        private var isCEOComment : Boolean = false

        var m_basicData: JSONObject? = null
        var m_strSpIdx : String = ""
        var m_reviewData : JSONObject? = null

        /**
         * Stores its arguments in the companion instead of the fragment's arguments Bundle;
         * m_isLocal is accepted but not stored.
         */
        fun newInstance(
            basicData: JSONObject?,
            strIdx : String,
            m_goReview: Boolean,
            m_isCEOComment: Boolean,
            m_isLocal: Boolean
        ): StoreReviewFragment {
            m_basicData = basicData
            m_strSpIdx = strIdx
            goReview = m_goReview
            isCEOComment = m_isCEOComment
            return StoreReviewFragment()
        }
    }
}
