/*
 * Shows the user's point earn/use history. onCreateView inflates the layout, and init sets the
 * title, empty-state text, click handlers and an adapter over an empty list before doList sends
 * one request. Its success callback rebuilds m_item from the JSON reply, shows the available-point
 * total, hands the rows to the adapter and toggles the empty view. init must run before doList
 * because the callback uses the adapter and empty view that init creates.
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

import velrovex.user.app.android.Item.PointListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestPoint;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 포인트 내역
public class PointListFragment extends BaseFragment implements View.OnClickListener
{
	private View m_rootView = null;

	private PointListAdapter adapter = null;
	private ListView m_list = null;

	/**
	 * Filled again by each reply; the adapter copies it on setItem, so the two lists never share
	 * storage.
	 */
	private ArrayList<PointListItem> m_item = new ArrayList<PointListItem>();

	private LinearLayout ll_viewEmpty;


	public static PointListFragment newInstance()
	{
		return new PointListFragment();
	}


	/**
	 * Stores the given ContentValues in the arguments bundle under the key "params".
	 */
	public static PointListFragment newInstance(final ContentValues params)
	{
		PointListFragment fragment = new PointListFragment();

		Bundle args = new Bundle();
		args.putParcelable("params", params);

		fragment.setArguments(args);
		return fragment;
	}



	public PointListFragment()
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
		m_rootView = inflater.inflate(R.layout.fragment_point, container, false);
		init();

		doList();

		return m_rootView;
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Insets go on the root view that onCreateView returned, which getView yields once
		// creation is done.
		WindowInsetsUtil.setupWindowInsets(getView());
	}



	private void init()
	{
		((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("포인트 적립/사용 내역");
		((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("포인트 내역이 없습니다.");
		m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
		m_rootView.findViewById(R.id.btn_coupon_input).setOnClickListener(this);

		ll_viewEmpty = m_rootView.findViewById(R.id.ll_empty);

		m_list = (ListView) m_rootView.findViewById(R.id.list_point);

		// The adapter starts from the still-empty m_item; rows appear only after doList's reply.
		adapter = new PointListAdapter(getCurActivity(), R.layout.p63_row, m_item);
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
		// Only the back button is handled; it defers to the activity's back dispatcher so the
		// normal back behavior runs.
		if (v.getId() == R.id.btn_title05_back)
		{
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		}
	}



	// 포인트 내역
	private void doList()
	{
		RequestPoint request = new RequestPoint(getActivity());
		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
		{
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response)
			{
				// Any result other than "ok" leaves the list, the total and the empty view
				// untouched.
				if (response.optString("result").equals("ok"))
				{
					try
					{
						// Cleared first so a repeated reply does not append to earlier rows. If
						// getJSONArray then throws because "list" is missing, the catch only logs
						// and the adapter keeps showing its previous rows.
						m_item.clear();

						JSONArray arr = response.getJSONArray("list");

						String total = response.optString("mb_point");
						// 사용 가능 포인트
						((TextView) m_rootView.findViewById(R.id.tv_point_total)).setText(Utils.makePriceComma(total));

						// The empty view follows the number of rows kept after zero-point entries
						// are dropped.
						if (arr != null && arr.length() > 0)
						{
							for (int i = 0; i < arr.length(); ++i)
							{
								JSONObject obj = (JSONObject) arr.get(i);

								PointListItem item = new PointListItem();

								// 0 포인트 내역은 제외
								if (!obj.optString("ph_point").equals("0"))
								{
									item.setPh_idx(obj.optString("ph_idx"));
									item.setMb_id(obj.optString("mb_id"));
									item.setPh_point(Utils.makePriceComma(obj.optString("ph_point")));
									item.setPh_memo(obj.optString("ph_memo"));
									item.setPh_status(obj.optString("ph_status"));
									item.setPh_regdate(obj.optString("ph_regdate"));
									item.setSp_name(obj.optString("sp_name"));

									m_item.add(item);
								}
							}

							adapter.setItem(m_item);
							ll_viewEmpty.setVisibility(m_item.isEmpty() ? View.VISIBLE : View.GONE);
						}
						else
						{
							// An empty array still pushes the cleared list so that stale rows are
							// removed.
							adapter.setItem(m_item);
							ll_viewEmpty.setVisibility(View.VISIBLE);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
		{
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error)
			{
				// The toast is shown only while m_context, held by BaseFragment, is set.
				if (m_context != null)
				{
					Utils.showToast("네트워크 상태가 원활하지 않습니다.");
				}
			}
		});

		request.send(m_context);
	}
}
