/*
 * Shows a list of banners handed in through setBannerItem, under a toolbar with a back button. On
 * API 30 and up the toolbar is padded below the status bar. The adapter's callback runs
 * getEndBanner, which requests more banners for the stored od_bc_code. A non-empty reply is passed
 * to plusBanner along with the original list, and a failed request shows a toast. The binding
 * exists only between onCreateView and onDestroyView.
 */
package velrovex.user.app.android.center

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrovex.user.app.android.Item.BannerItem
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentBannerlistBinding
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestBannerEnd
import velrovex.user.app.android.util.Utils

/**
 * The home's banner list ("전체보기"): the banners handed over by setBannerItem, and after a tap on
 * the "more" row the ended ones from mk059_main_banner_end below them.
 */
class BannerListFragment : Fragment() {

    private var _binding: FragmentBannerlistBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Must be set before onCreateView builds the adapter. A later call changes this field but not
     * the adapter's list.
     */
    private var bannerItems: List<BannerItem> = emptyList()
    private var adapter: BannerListAdapter? = null

    fun setBannerItem(items: List<BannerItem>) {
        bannerItems = items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBannerlistBinding.inflate(inflater, container, false)
        // Only on API 30 and up. The toolbar's top padding becomes the system bar inset, and
        // returning CONSUMED keeps the insets from reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.toolbar.setPadding(binding.toolbar.paddingLeft, insets.top, binding.toolbar.paddingRight, binding.toolbar.paddingBottom)
                WindowInsetsCompat.CONSUMED
            }
        }
        binding.btnBannerlistCancel.setOnClickListener {
            // Routes the cancel button through the back dispatcher so it behaves like the system
            // back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The adapter opens stores and boards through MainActivity, so it gets the activity.
        adapter = BannerListAdapter(requireActivity(), bannerItems) { getEndBanner() }
        binding.rvBannerlist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBannerlist.adapter = adapter
        return binding.root
    }

    private fun getEndBanner() {
        RequestBannerEnd(requireContext()).apply {
            bc_code = ShareData.getInstance().getPfData("od_bc_code")
        }.setOnHttpResponseListener(object : Response.OnHttpResponseListener<ArrayList<BannerItem>> {
            override fun onHttpResponse(request: Request<*>?, response: ArrayList<BannerItem>?) {
                // A null or empty reply leaves the adapter as it is.
                if (!response.isNullOrEmpty()) {
                    adapter?.plusBanner(bannerItems, response)
                }
            }
        }).setOnHttpResponseErrorListener { _, _ ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here drops references to the destroyed view hierarchy; the
        // fragment itself can outlive its view.
        _binding = null
    }
}
