/*
 * Shows one category's images in a two-column staggered grid and loads them from the server one
 * page at a time. onCreateView inflates the layout, or inflates it again when the parent's refresh
 * flag is set. It then runs init, initPageing and viewFilter in that order, so the views and the
 * scroll listener exist before the first request goes out. Each request sends the category, the
 * coordinates, a seed fixed per inflation and the next page number, and each response is appended
 * to m_itemsStyle and pushed to the adapter. Reaching the bottom of the list requests the next
 * page, and an empty response stops paging.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestImageAll;
import velrovex.user.app.android.util.Utils;

public class StoreLiveCategoryPagerFragment extends BaseFragment
{

	// adapter
	private StoreLiveListAdapter m_adapterStyle;

	// itemlist
	private ArrayList<StoreListItem> m_itemsStyle	= new ArrayList<StoreListItem>();

	// list
	private RecyclerView m_StylelistView;
	private LinearLayout m_linearEmpty = null;
	private TextView m_tvEmpty = null;

	/**
	 * Next page to request. getStyleList post-increments it, so after page 1 is sent it reads 2,
	 * and the response handler uses that value to spot the first page.
	 */
	private int m_nPage = 1;

	/**
	 * False while the paging spinner is up and for 500 ms after a response; the scroll listener
	 * only loads while it is true. isLoading reports its inverse.
	 */
	private boolean m_bIsCanLoading = true;
	private boolean checkLoading = true;

	private String sp_addr;
	private String sp_name;

	private String sp_category;
	private String sp_arr;
	private String lat;
	private String lng;

	private LinearLayout m_llReviewToolbar;

	private String m_strViewName;

	/**
	 * Set true when a page comes back empty, which stops the scroll listener from requesting more.
	 * viewFilter resets it to false before each request.
	 */
	private boolean m_bIsRemovedListener = false;

	private ProgressBar m_pbLoadingPage;
	private FrameLayout m_flLoadingPage;

	// random
	private int m_SEED;

	private String m_strImgYN;
	private String m_review_type;
	private StoreLiveListFragment parentFrag;

	private FrameLayout.LayoutParams m_params;

	public StoreLiveCategoryPagerFragment(){

	}

	private int position;


	public StoreLiveCategoryPagerFragment(StoreLiveListFragment parentFrag) {
		this.parentFrag = parentFrag;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public void reviewToolbar(LinearLayout view)
	{
		m_llReviewToolbar = view;
	}

	public int[] arr_cate_img = {R.drawable.img_background_cate_01, R.drawable.img_background_cate_02, R.drawable.img_background_cate_03, R.drawable.img_background_cate_04,
			R.drawable.img_background_cate_05, R.drawable.img_background_cate_06, R.drawable.img_background_cate_07, R.drawable.img_background_cate_08,
			R.drawable.img_background_cate_09, R.drawable.img_background_cate_10, R.drawable.img_background_cate_11, R.drawable.img_background_cate_12,
			R.drawable.img_background_cate_13, R.drawable.img_background_cate_14,R.drawable.img_background_cate_16,R.drawable.img_background_cate_15};

	public String getstrViewName()
	{
		return m_strViewName;
	}

	public void setstrViewName(String str)
	{
		m_strViewName = str;
	}

	public boolean isLoading() {
		return !m_bIsCanLoading;
	}

	public boolean checkLoading() {
		return checkLoading;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The parent's static refresh flag restarts paging from page 1 with an empty list. A new
		// adapter is then built on the first response.
		if (StoreLiveListFragment.m_sbIsRefresh)
		{
			m_nPage = 1;
			m_itemsStyle.clear();
			m_adapterStyle = null;
		}

		// The inflated view is kept across view recreation, so coming back without a refresh
		// reuses the loaded list and does not fetch again.
		if (m_rootView == null || StoreLiveListFragment.m_sbIsRefresh)
		{
			m_rootView = inflater.inflate(R.layout.p15_list_new_store_live_category, container, false);

			init();
			initPageing();
			viewFilter();
			ImageView m_ivFilterSet = (ImageView)m_rootView.findViewById(R.id.iv_filter);

			m_ivFilterSet.setVisibility(View.GONE);
		}

		return m_rootView;
	}

	private void init()
	{
		// list
		m_StylelistView = (RecyclerView)m_rootView.findViewById(R.id.style_list);
		m_linearEmpty = (LinearLayout)m_rootView.findViewById(R.id.ll_view_empty);

		m_flLoadingPage = (FrameLayout)m_rootView.findViewById(R.id.layout_loading_page);
		m_pbLoadingPage = (ProgressBar)m_rootView.findViewById(R.id.progress_loading_page);

		m_tvEmpty = (TextView)m_rootView.findViewById(R.id.tv_empty_title);

		// random
		Random random = new Random();
		// Gives a value in 1000..9999 that is sent with every page, so all pages of one inflation
		// carry the same seed.
		int m_RandomSeed = random.nextInt(9000) + 1000;
		m_SEED = m_RandomSeed;
	}

	private void setReviewType()
	{
		m_strImgYN = ShareData.getInstance().getPfData("imgType", "n");
		m_review_type = ShareData.getInstance().getPfData("reviewType", "0");
	}

	private void viewFilter()
	{
		m_bIsRemovedListener = false;
		checkLoading = true;

		getStyleList();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Runs after the first page, whether it has items or is empty, and after any error. It clears
	 * the stored imgType/reviewType preferences, hides the review toolbar if one was given, and
	 * lays the list out full width as a two-column vertical staggered grid. The decoration count
	 * check keeps repeated calls from stacking the spacing.
	 */
	private void onCompleteRequest()
	{
		m_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		m_params.topMargin = 0;

		ShareData.getInstance().removePfData("imgType");
		ShareData.getInstance().removePfData("reviewType");

		if (m_llReviewToolbar != null)
		{
			m_llReviewToolbar.setVisibility(View.GONE);
		}

		m_StylelistView.setLayoutParams(m_params);
		m_StylelistView.setVisibility(View.VISIBLE);
		m_StylelistView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		if (m_StylelistView.getItemDecorationCount() == 0)
		{
			SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1);
			m_StylelistView.addItemDecoration(spacesItemDecoration);
		}
	}

	// 업체별 이미스 정보 출력

	private void getStyleList()
	{
		RequestImageAll request = new RequestImageAll(getCurActivity());
		request.setBc_code("img_view");

		request.setSp_bcode(ShareData.getInstance().getAdmCd());
		request.setCategory(sp_category);
		request.setLat(lat);
		request.setLng(lng);
		request.setSeed(String.valueOf(m_SEED));

		// Post-increment: sending page 1 leaves m_nPage at 2, and sending page 3 leaves it at 4.
		request.setPage(String.valueOf(m_nPage++));

		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>()
		{
			@Override
			public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response)
			{
				if (response.size() > 0)
				{
					// A null adapter means this is the first page since inflation or refresh.
					if (m_adapterStyle == null)
					{
						m_itemsStyle.addAll(response);
						// The adapter starts empty and is filled by setItems, which copies
						// m_itemsStyle into the adapter's own list.
						m_adapterStyle = new StoreLiveListAdapter(VelrovexApplication.getInstance().getApplicationContext(), R.layout.image_all_view_item, new ArrayList<StoreListItem>());
						m_adapterStyle.setHasStableIds(true);
						m_adapterStyle.setItems(m_itemsStyle, m_StylelistView);
						// 리스트에 적용
						m_StylelistView.setAdapter(m_adapterStyle);

						onCompleteRequest();
					}
					else
					{
						m_itemsStyle.addAll(response);
						m_adapterStyle.setItems(m_itemsStyle, m_StylelistView);
					}

					// True only for the page-1 response. The listener is attached once here, and
					// any listener left from an earlier inflation is cleared first.
					if (m_nPage == 2 )
					{
						m_StylelistView.clearOnScrollListeners();
						m_StylelistView.addOnScrollListener(m_ScrollListener);
					}


					m_StylelistView.setVisibility(View.VISIBLE);
					m_linearEmpty.setVisibility(View.GONE);
				}
				else
				{
					// Only an empty first page shows the empty message. An empty later page just
					// ends paging.
					if (m_nPage == 2)
					{
						m_tvEmpty.setText("등록된 라이브뷰가 없습니다.");
						m_StylelistView.setVisibility(View.GONE);
						m_linearEmpty.setVisibility(View.VISIBLE);

						onCompleteRequest();
					}

					m_bIsCanLoading = false;
					checkLoading = false;
					m_bIsRemovedListener = true;
				}

				doComplete(m_StylelistView);
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
		{
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error)
			{
				Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
				// Undoes the increment so the next bottom scroll asks for the same page again. For
				// example, page 3 fails: sending moved m_nPage to 4, and this puts it back to 3.
				m_nPage--;
				onCompleteRequest();
				doComplete(m_StylelistView);
			}
		}).send(getCurActivity());
	}

	private void doComplete(RecyclerView listView)
	{
		setLoadingStatus(false, listView);
	}

	/**
	 * With show true it blocks loading, shows the overlay and scrolls to the last item, which
	 * needs an adapter already set on the list. With show false it waits 500 ms before re-enabling
	 * loading and hiding the overlay, and onScrolled cannot start another request during that
	 * time.
	 */
	private void setLoadingStatus(boolean show, final RecyclerView listView)
	{
		if (show)
		{
			m_bIsCanLoading = false;
			m_flLoadingPage.setVisibility(View.VISIBLE);
			m_pbLoadingPage.setVisibility(View.VISIBLE);

			listView.scrollToPosition(listView.getAdapter().getItemCount() - 1);
		}
		else
		{
			Handler handler = new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message)
				{
					m_bIsCanLoading = true;
					m_flLoadingPage.setVisibility(View.GONE);
					m_pbLoadingPage.setVisibility(View.GONE);
					return false;
				}
			});

			handler.sendEmptyMessageDelayed(0, 500);
		}
	}

	private void initPageing()
	{
		// The empty click listener makes the overlay clickable, so taps on it are consumed and do
		// not reach the list beneath.
		m_flLoadingPage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

		m_ScrollListener = new RecyclerView.OnScrollListener()
		{
			private StoreLiveListFragment fragment;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				// canScrollVertically(1) returning false means the list is at its bottom edge.
				if (!recyclerView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener)
				{

					setLoadingStatus(true, recyclerView);
					viewFilter();


				}
			}
		};
	}

	private RecyclerView.OnScrollListener m_ScrollListener;


	public String getSp_addr()
	{
		return sp_addr;
	}

	public void setSp_addr(String sp_addr)
	{
		this.sp_addr = sp_addr;
	}

	public String getSp_name()
	{
		return sp_name;
	}

	public void setSp_name(String sp_name)
	{
		this.sp_name = sp_name;
	}

	public String getSp_category()
	{
		return sp_category;
	}

	public void setSp_category(String sp_category)
	{
		this.sp_category = sp_category;
	}

	public String getSp_arr()
	{
		return sp_arr;
	}
	public void setSp_arr(String sp_arr)
	{
		this.sp_arr = sp_arr;
	}

	public String getLat()
	{
		return lat;
	}
	public void setLat(String lat){
		this.lat = lat;
	}

	public String getLng()
	{
		return lng;
	}
	public void setLng(String lng){
		this.lng = lng;
	}

	public void setCheckLoading(boolean checkLoading) {
		this.checkLoading = checkLoading;
	}

	public void refreshList(String category){
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
