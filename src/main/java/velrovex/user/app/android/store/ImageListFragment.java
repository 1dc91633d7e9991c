/*
 * Shows a paged list of a store's image posts and opens a single post when a row is tapped.
 * onCreateView inflates the layout once; init then wires the title, adapter and click handler,
 * pageingInit builds the scroll listener, and doGetPrData fetches page 1. Each later page is
 * requested by the scroll listener when the last row comes into view, guarded by m_isLoading.
 * m_page holds the last requested page and is rolled back on a network error, and an empty page
 * detaches the scroll listener, which ends paging.
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestImageAll;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;

public class ImageListFragment extends BaseFragment {
	
	private String m_SpIdx;					// 가게 sp_idx
	private JSONArray STYLE_DATA = null;
	
	private ListView m_Listview;
	private ImageMoreListAdapter adapter;
	/**
	 * Holds every loaded page; the adapter keeps its own copy, refreshed through setItem after
	 * each page.
	 */
	private ArrayList<StoreListItem> m_itemStyle = new ArrayList<StoreListItem>();
	/**
	 * The last page requested, starting at 1 and incremented by the scroll listener before each
	 * request.
	 */
	private int m_page = 1;
	/**
	 * Set before a request and cleared on success or error, so repeated onScroll calls cannot
	 * start a second request for the next page.
	 */
	private boolean m_isLoading = false;
	private int PAGE_COUNT = 25;

	public static ImageListFragment newInstance() {
		return new ImageListFragment();
	}

	public static ImageListFragment newInstance(ContentValues params) {
		ImageListFragment fragment = new ImageListFragment();
		Bundle args = new Bundle();
		args.putParcelable("params", params);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** The main view of the Fragment. */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The inflated view is kept in m_rootView, so recreating the view after a back-stack
		// return reuses it without fetching again.
		if (m_rootView == null) {
			m_rootView = inflater.inflate(R.layout.fragment_pr_list, container, false);
			
			init();
			// init runs before pageingInit, so the scroll listener field is still null when init
			// attaches it; the real listener is first attached in the success callback of page 1.
			pageingInit();
			doGetPrData(m_page);
		}
	
		return m_rootView;
	}
	

	private AbsListView.OnScrollListener m_ScrollListener1to1;

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch(v.getId()) {
		case R.id.btn_title05_back:
			getCurActivity().onBackPressed();
			break;
		}
	
	}


	private void init() {
		m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
		TextView title = m_rootView.findViewById(R.id.tv_title05_title);
		title.setText("라이브뷰");
		adapter = new ImageMoreListAdapter(getCurActivity(), R.layout.pr_more_list_row, m_itemStyle);
		
		m_Listview = m_rootView.findViewById(R.id.lv_pr);
		m_Listview.setOnScrollListener(m_ScrollListener1to1);
		m_Listview.setAdapter(adapter);
		
		m_Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// The tapped item and the store name, thumbnail and isMarket flag from mParams are
				// forwarded to the single-post screen.
				StoreListItem item = (StoreListItem)adapter.getItem(position);

				ContentValues params = new ContentValues();
				params.put("item", item.getItem());
				params.put("sp_name", mParams.getAsString("sp_name"));
				params.put("main_img_thumb", mParams.getAsString("main_img_thumb"));
				params.put("isStore", false);
				params.put("isMarket", mParams.getAsBoolean("isMarket"));

				// With isMarket true, the post opens in the market host. Otherwise it goes on the
				// MainActivity back stack, but only when the host is a MainActivity.
				if (mParams.getAsBoolean("isMarket")) {
					MarketMainActivity.setFragment(ImageViewFragment.newInstance(params));
				} else {
					if (requireActivity() instanceof MainActivity) {
						((MainActivity)requireActivity()).addBackstackWithAnimation(ImageViewFragment.newInstance(params));
					}
				}
			}
         });
		
		
	}
	

	
	private void doGetPrData(final int page) {
		RequestImageAll http = new RequestImageAll(m_context);
		http.setBc_code("img_view");
		http.setSp_idx(mParams.getAsString("sp_idx"));
		http.setPage(String.valueOf(page)); 
		 
		http.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
			@Override
			public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
				if(response.size() > 0) {
					// Page 1 clears the old items so a reload replaces the list; later pages
					// append to it.
					if(page == 1) {
						m_itemStyle.clear();
					}
					m_Listview.setOnScrollListener(m_ScrollListener1to1);
					m_itemStyle.addAll(response);
					adapter.setItem(m_itemStyle);
					// The loading flag is cleared only for a non-empty page. After an empty page
					// the listener is removed, so no further page is requested.
					m_isLoading = false;
				} 
				else 
				{
					m_Listview.setOnScrollListener(null);
				}
			}
		})
		.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
				// Rolls the page back so the next scroll retries it: if page 3 fails, m_page
				// becomes 2 and the next scroll asks for 3 again.
				if (page > 1) {
					m_page = page - 1;
				}
				m_isLoading = false;
			}
		})
		.send(m_context);
	}
	

	private void pageingInit() {
		m_ScrollListener1to1 = new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
				// Fires when the last visible row is the last row, for example with first 20,
				// visible 5 and total 25. The flag is set before the request because onScroll
				// fires many times while scrolling.
				if(firstVisibleItem + visibleItemCount == totalItemCount && !m_isLoading) {
					m_isLoading = true;
					doGetPrData(++m_page);
				}
			}
		};
	
	}
}
