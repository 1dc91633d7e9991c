/*
 * Shows a store's reviews in a Compose screen and can open the review writer once on arrival.
 * onCreateView reads the store index and the serialized store data from the arguments, and leaves
 * the screen if either is missing. onViewCreated collects review info from the view model, then
 * asks it for the first load. Each emission stores the permission flag and order index; when the
 * flag passes isYyIgnoreCase, setWriteReview may push ReviewWriteFragment, whose callback makes
 * the view model refresh.
 */
package velrovex.user.app.android.store

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.quick.ReviewWriteFragment
import velrovex.user.app.android.util.isYyIgnoreCase
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class StoreReviewFragmentNew : Hilt_StoreReviewFragmentNew() {

    /**
     * Scoped to this fragment: getReview and forceRefreshReviews load data, and reviewList
     * delivers it to the collector below.
     */
    private val viewModel: StoreReviewViewModel by viewModels()

    private var spIdx: String? = null
    /**
     * Decoded from the VIEW_DATA argument; spIdx and sp_name for the review payload come from
     * here.
     */
    private var VIEW_DATA: GetStoreView? = null

    private var reviewPass: String? = null
    private var reviewOdIdx: String? = null
    /**
     * One-shot request: cleared in setWriteReview, and its argument key is removed, so a recreated
     * view reads the default false.
     */
    private var goReview: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            consumeWindowInsets = false
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // The first non-null of three accepted keys wins.
        spIdx = arguments?.getString("spIdx") ?: arguments?.getString("STOREIDX") ?: arguments?.getString("sp_idx")
        val viewDataStr = arguments?.getString("VIEW_DATA")
        VIEW_DATA = viewDataStr?.let { Json.decodeFromString<GetStoreView>(it) }
        goReview = arguments?.getBoolean("goReview") ?: false

        if (spIdx != null && VIEW_DATA != null) {
            // The review-writer request is consumed once here. The store keys stay so that a
            // recreated view can read them again.
            arguments?.remove("goReview")
            composeView.setContent {
                MaterialTheme {
                    StoreReviewLayout(spIdx!!, VIEW_DATA!!)
                }
            }
        } else {
            // Either value missing sends a back press, but the empty ComposeView is still returned
            // as onCreateView requires.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe reviewList for the review permission and the order index
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // there; collectLatest cancels unfinished work for an older value.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewList.collectLatest { info ->
                    reviewPass = info?.reviewPass ?: "N"
                    reviewOdIdx = info?.odIdx ?: "-1"
                    if (reviewPass.isYyIgnoreCase()) {
                        setWriteReview()
                    }
                }
            }
        }

        // Trigger initial load of reviewList
        spIdx?.let { viewModel.getReview(it, "1") }
    }

    /**
     * Needs a logged-in user and a pending goReview. The flag is cleared before the checks, so a
     * later emission never reopens the writer.
     */
    private fun setWriteReview() {
        try {
            if (VelrovexApplication.instance.isLogin()) {
                if (goReview) {
                    goReview = false
                    Log.d("REVIEW", "reviewPass $reviewPass")
                    Log.d("REVIEW", "reviewOdIdx $reviewOdIdx")
                    // Example: a passing flag with odIdx "42" opens the writer; an odIdx of "-1"
                    // or an empty one shows the dialog instead.
                    if (reviewPass.isYyIgnoreCase() && !reviewOdIdx.isNullOrEmpty() && reviewOdIdx != "-1") {
                        Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT
                        val reviewData = JSONObject()
                        try {
                            reviewData.put("sp_idx", VIEW_DATA?.spIdx)
                            reviewData.put("sp_name", VIEW_DATA?.spName)
                            reviewData.put("od_idx", reviewOdIdx)
                            val reviewWriteFragment = ReviewWriteFragment()
                            val bundle = Bundle()
                            // The writer receives sp_idx, sp_name and od_idx as one JSON string
                            // under REVIEWDATA.
                            bundle.putString("REVIEWDATA", reviewData.toString())
                            reviewWriteFragment.setArguments(bundle)

                            // 리뷰 작성 완료 후 리뷰 목록 갱신
                            reviewWriteFragment.setReviewCallback {
                                viewModel.forceRefreshReviews()
                            }

                        // A host other than MainActivity gets nothing pushed, and the built
                        // fragment is dropped.
                        if (requireActivity() is MainActivity) {
                            val mainActivity = requireActivity() as MainActivity
                            mainActivity.addBackstackWithAnimation(reviewWriteFragment)
                        }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Tells the user that a review can be written only after ordering.
                        DialogCheckPopup(context,"주문 후 리뷰작성이 가능합니다.","", "", "확인") {
                            // No action needed
                        }.show()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, such as requireActivity on a detached fragment, is printed and
            // ignored.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
