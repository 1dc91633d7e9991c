/*
 * Shows store search results for the word passed in the SEARCH argument, loading them page by
 * page. onCreateView inflates the layout once, wires the list's scroll and touch listeners, and
 * requests page 1. The scroll listener asks for the next page when the user nears the end. All
 * paging state is kept in fields shared by these paths: the next page number, a random seed kept
 * for the whole result set, and two flags. One flag allows only one request in flight; the other
 * stops paging once a later page comes back empty.
 */
package velrovex.user.app.android.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLocalMenuList;
import velrovex.user.app.android.localfree.SearchLocalList;
import velrovex.user.app.android.util.Utils;

public class SearchLocalListFragment extends BaseFragment {

	/**
	 * Replaced on each response with just that page's items.
	 */
	private ArrayList<StoreListItem> m_items = null;
	/**
	 * Random value from 1000 to 9999. It is picked again only when page 1 is requested, so every
	 * later page of one result set sends the same seed.
	 */
	private int m_SEED;
	/**
	 * Number of the next page to request. It is advanced when the request is built, so while the
	 * response for page 1 is handled it already reads 2.
	 */
	private int m_nPage = 1;
	private String					m_strSearchWord 	= "";
	private boolean isMarket = false;
	private SearchLocalList list;
	private ListView				m_listView			= null;
	/**
	 * False while a page request is outstanding, so repeated scroll callbacks do not send
	 * duplicate requests.
	 */
	private boolean possibleLoading = true;
	/**
	 * Set false when a later page comes back empty. Nothing in this class sets it back, so paging
	 * ends for the fragment's lifetime.
	 */
	private boolean possibleRequest = true;
	private TextView m_tvToolTip = null;

	public static SearchLocalListFragment newInstance() {
		SearchLocalListFragment f = new SearchLocalListFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The root view is kept across view recreation, so the setup and the first request run
		// only the first time. Arguments must be present here, since getArguments() is used
		// without a check.
		if (m_rootView == null) {
			m_rootView = inflater.inflate(
					R.layout.fragment_search_local_list, container, false);

			m_listView = (ListView) m_rootView.findViewById(R.id.list_searchstore);
			m_tvToolTip = (TextView)m_rootView.findViewById(R.id.tv_tooltip);
			m_strSearchWord = getArguments().getString("SEARCH");
			isMarket = getArguments().getBoolean("ISMARKET", false);

			m_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Loads more when the last visible row is within 5 of the end. Example: 20
					// rows, first visible 10, 6 visible gives 16 >= 15, so the next page is
					// requested. Requiring at least 20 rows, the page size sent as row, keeps a
					// short first page from triggering paging.
					if (firstVisibleItem + visibleItemCount >= totalItemCount - 5) {
						if (totalItemCount >= 20 && possibleLoading && possibleRequest) {
							possibleLoading = false;
							doStoreList(m_strSearchWord);
						}
					}

					// The tooltip is hidden on the first scroll callback or touch, whichever comes
					// first.
					if (m_tvToolTip.getVisibility() == View.VISIBLE) {
						m_tvToolTip.setVisibility(View.GONE);
					}
				}
			});

			m_listView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (m_tvToolTip.getVisibility() == View.VISIBLE) {
						m_tvToolTip.setVisibility(View.GONE);
					}
					// Returning false leaves the touch unconsumed, so the list still scrolls and
					// handles clicks.
					return false;
				}
			});

			doStoreList(m_strSearchWord);
		}

		return m_rootView;
	}

	/**
	 * Page 1 creates a new SearchLocalList and a new seed and replaces the shown results. Later
	 * pages keep both and are appended.
	 */
	public void doStoreList(String searchWord) {
		if (m_nPage == 1) {
			list = new SearchLocalList(getActivity(), m_listView);
			initSeed();
		}
		RequestLocalMenuList request = new RequestLocalMenuList(getActivity());
		request.setSeed(String.valueOf(m_SEED));
		request.setBc_code(ShareData.getInstance().getPfData("od_bc_code", ""));
		request.setRow("20");
		// Post-increment sends the current page, then advances the counter. Example: the first
		// call sends "1" and leaves m_nPage at 2, which is why the response handler tests for 2 to
		// detect the first page.
		request.setPage(String.valueOf(m_nPage++));
		request.setSm_name(searchWord);
		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
			@Override
			public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
				m_items = new ArrayList<>();
				for (int i = 0; i < response.size(); i++) {

					try {
						m_items.add(response.get(i));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Cleared before the result is applied, so the next scroll past the threshold can
				// request again.
				possibleLoading = true;
				// An empty first page still goes through setItems and execute below, with the
				// empty-state texts shown on top.
				if (m_nPage == 2 && (m_items == null || m_items.size() <= 0)) {
					m_rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
					((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("검색결과가 없습니다");
					m_rootView.findViewById(R.id.tv_empty_sub_title).setVisibility(View.VISIBLE);
					((TextView) m_rootView.findViewById(R.id.tv_empty_sub_title)).setText("키워드나 메뉴 이름을 다시 확인해주세요");
				} else {
					m_rootView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
				}
				list.setIs_market(isMarket);
				// For the first page the list is cleared and refilled through setItems and
				// execute. Later pages are appended with addItems instead.
				if (m_nPage == 2) {
					list.clearItem();
					list.setItems(m_items);
					list.execute();
				} else {
					// An empty later page ends paging.
					possibleRequest = m_items.size() >= 1;
					list.addItems(m_items);
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				// Undoes the increment made when the request was built, so the next attempt asks
				// for the same page. Resetting the flag lets the next scroll retry.
				m_nPage--;
				possibleLoading = true;
				final String strMsg = "네트워크 상태가 원활하지 않습니다.";
				Utils.showToast(strMsg);
			}
		}).send(getActivity());
	}

	public void initSeed() {
		// nextInt(9000) yields 0 to 8999, and adding 1000 shifts that to 1000 to 9999.
		m_SEED = new Random().nextInt(9000) + 1000;
	}
}
