/*
 * Shows the list of members the user referred. onCreateView inflates the layout, and init sets the
 * title, empty text, back handler and an adapter over an empty list. doList then sends a single
 * request whose reply arrives already parsed into RecoListItem objects. A non-empty reply goes to
 * the adapter; an empty one hides the list and shows the empty view instead.
 */
package velrovex.user.app.android.mypage;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.RecoListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestRecoList;
import velrovex.user.app.android.util.Utils;

// 추천인 내역
public class RecoListFragment extends BaseFragment implements View.OnClickListener
{
	private View m_rootView = null;

	private RecoListAdapter adapter = null;
	private ListView m_list = null;

	/**
	 * Stays empty; it only seeds the adapter, and replies go straight to adapter.setItem.
	 */
	private ArrayList<RecoListItem> m_item = new ArrayList<RecoListItem>();

	private LinearLayout ll_viewEmpty;



	public static RecoListFragment newInstance()
	{
		return new RecoListFragment();
	}


	/**
	 * Stores the given ContentValues in the arguments bundle under "params".
	 */
	public static RecoListFragment newInstance(final ContentValues params)
	{
		RecoListFragment fragment = new RecoListFragment();

		Bundle args = new Bundle();
		args.putParcelable("params", params);

		fragment.setArguments(args);
		return fragment;
	}



	public RecoListFragment()
	{
	}



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		m_rootView = inflater.inflate(R.layout.fragment_reco, container, false);
		init();

		doList();

		return m_rootView;
	}



	private void init()
	{
		((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("추천인 내역");
		((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("추천인 내역이 없습니다.");
		m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

		ll_viewEmpty = m_rootView.findViewById(R.id.ll_empty);

		m_list = (ListView) m_rootView.findViewById(R.id.list_reco);

		// Built over the empty m_item, so the list starts blank until doList's reply arrives.
		adapter = new RecoListAdapter(getCurActivity(), R.layout.reco_lsit_item, m_item);
		m_list.setAdapter(adapter);
	}



	public void onButtonPressed(Uri uri)
	{
	}



	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}



	@Override
	public void onDetach()
	{
		super.onDetach();
	}



	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_title05_back)
		{
			// Delegates to the activity's back dispatcher so that this button behaves like the
			// system back key.
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		}
	}



	// 추천인 내역
	private void doList()
	{
		RequestRecoList request = new RequestRecoList(getCurActivity());
		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<RecoListItem>>()
		{
			@Override
			public void onHttpResponse(Request<?> request, ArrayList<RecoListItem> items)
			{
				// For a non-empty reply, the list and empty view keep their layout visibility;
				// only the adapter data changes.
				if (items.size() > 0)
				{
					adapter.setItem(items);
				}
				else
				{
					// Both visibilities are set because the list is hidden, not merely emptied,
					// when there are no referrals.
					m_list.setVisibility(View.GONE);
					ll_viewEmpty.setVisibility(View.VISIBLE);
				}
			}
		});

		request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
		{
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error)
			{
				// Unlike the point screen, this toast is shown without checking for a context.
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		});

		request.send(getCurActivity());
	}
}
