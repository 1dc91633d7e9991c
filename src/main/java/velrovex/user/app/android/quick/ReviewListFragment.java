/*
 * Shows a review-management screen with a title bar, three tabs and a ViewPager whose pages come
 * from ReviewListPagerAdapter. onCreateView builds the view once, keeps it in m_rootView, and
 * wires the tabs and the pager so each follows the other. The page fragments receive this fragment
 * and can call redirectStoreView, which opens either the market activity or a store fragment
 * depending on the area index. The back button hands off to the activity's back dispatcher.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.StoreViewFragment;

import org.json.JSONObject;

/**
 * 리뷰 목록을 탭 목록으로 보여 주는 프래그먼트 클래스입니다.
 * 
 */
public class ReviewListFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Inflated once and reused, so a later onCreateView call, such as on return from the back
	 * stack, gets the same view with its tabs and listeners already set.
	 */
	private View m_rootView = null;
	private ArrayList<ReviewListItem> m_items = null;
	
	private TabLayout tab_review;
	private ViewPager vp_review;
	private ReviewList m_list = null;
	
	//json 데이터를 담기 위한 변수..
	private ArrayList<String> menulistJsonArr = new ArrayList<String>();
	private JSONObject json;

	public ReviewListFragment() { }
	
	public static ReviewListFragment newInstance() {
		return new ReviewListFragment();
	}

	/**
	 * The values are stored under the "params" argument key.
	 */
	public static ReviewListFragment newInstance(ContentValues params) {
		ReviewListFragment fragment = new ReviewListFragment();
		Bundle args = new Bundle();
	    args.putParcelable("params", params);
	    fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Setup runs only on first inflation, because repeating it would add a second set of tabs
		// and listeners.
		if (m_rootView == null) {
			m_rootView = inflater.inflate(R.layout.fragment_review, container, false);

			// On API 30 and above, the toolbar's top padding is set to the system bar height so
			// its content sits below the status bar. Returning CONSUMED keeps the insets from
			// reaching child views.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
					Insets stableInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
					FrameLayout toolbar = v.findViewById(R.id.toolbar);
					if (toolbar != null) {
						toolbar.setPadding(toolbar.getPaddingLeft(),stableInsets.top,
								toolbar.getPaddingRight(),toolbar.getPaddingBottom());
					}
					return WindowInsetsCompat.CONSUMED;
				});
			}

			((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText("리뷰관리");
			//뒤로 이벤트
			m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

			tab_review = (TabLayout)m_rootView.findViewById(R.id.tab_review);
			tab_review.setTabTextColors(Color.parseColor("#b4b4b4"), Color.parseColor("#000000"));
			// Tab order must match the page order in ReviewListPagerAdapter.getItem: store
			// reviews, then local reviews, then market reviews.
			for (String title : new ArrayList<String>(Arrays.asList("배달/포장", "전국로컬상품", "전통시장"))) {
				tab_review.addTab(tab_review.newTab().setText(title));
			}

			// Margins are in pixels. With three tabs, the first gets left 30, the middle gets left
			// 10, and the last gets left 10 and right 30.
			int marginStart = 30;
			int marginBetween = 10;
			int marginEnd = 30;

			int tabCount = tab_review.getTabCount();
			for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
				// The TabLayout's first child is the strip that holds the tab views, so tab i is
				// its i-th child.
				ViewGroup tabViewGroup = (ViewGroup) tab_review.getChildAt(0);
				View tabView = tabViewGroup.getChildAt(tabIndex);

				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

				if (tabIndex == 0) {
					layoutParams.setMargins(marginStart, 0, 0, 0);
				} else if (tabIndex == tabCount - 1) {
					layoutParams.setMargins(marginBetween, 0, marginEnd, 0);
				} else {
					layoutParams.setMargins(marginBetween, 0, 0, 0);
				}
				tabView.requestLayout();
			}

			tab_review.getTabAt(0).select();

			vp_review = (ViewPager)m_rootView.findViewById(R.id.vp_review);
			// This listener moves the tab indicator when the user swipes. The tab listener below
			// moves the pager when a tab is tapped, so both stay on the same index.
			vp_review.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_review));

			// The pages are held by this fragment's child fragment manager and are handed this fragment.
			ReviewListPagerAdapter pagerAdapter = new ReviewListPagerAdapter(getChildFragmentManager(), ReviewListFragment.this);
			vp_review.setAdapter(pagerAdapter);

			tab_review.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
				@Override
				public void onTabSelected(final TabLayout.Tab tab) {
					vp_review.setCurrentItem(tab.getPosition());
				}

				@Override
				public void onTabUnselected(TabLayout.Tab pTab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab pTab) {

				}
			});
		}

		return m_rootView;
	}

	public void onButtonPressed(Uri uri) {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	
	@Override
	public void onClick(View view) {
		// Goes through the dispatcher so registered back callbacks run before the activity's
		// default handling.
		if (view.getId() == R.id.btn_title05_back) {
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		}
	}

	/**
	 * A negative areaIdx starts MarketMainActivity with the store id as an extra. A null, empty or
	 * non-negative areaIdx pushes a StoreViewFragment onto the MainActivity back stack. For
	 * example, "-1" opens the market activity and "3" opens the store fragment. With "abc",
	 * parseInt throws, so the catch block opens the store fragment. Nothing happens while no
	 * activity is attached.
	 */
	public void redirectStoreView(String storeIdx, String areaIdx) {
		Bundle bundle = new Bundle();
		bundle.putString("STOREIDX", storeIdx);
		try {
			if (getActivity() != null) {
				if (!TextUtils.isEmpty(areaIdx)) {
					if (Integer.parseInt(areaIdx) < 0) {
						Intent intent = new Intent(requireActivity(), MarketMainActivity.class);
						intent.putExtra("STOREIDX", storeIdx);
						requireActivity().startActivity(intent);
					} else {
						StoreViewFragment storeviewfrag = new StoreViewFragment();
						storeviewfrag.setArguments(bundle);
						// The store fragment is shown only when the host is MainActivity.
						if (requireActivity() instanceof MainActivity) {
							((MainActivity) requireActivity()).addBackstackWithAnimation(storeviewfrag);
						}
					}
				} else {
					StoreViewFragment storeviewfrag = new StoreViewFragment();
					storeviewfrag.setArguments(bundle);
					if (requireActivity() instanceof MainActivity) {
						((MainActivity) requireActivity()).addBackstackWithAnimation(storeviewfrag);
					}
				}
			}
		} catch (Exception e) {
			StoreViewFragment storeviewfrag = new StoreViewFragment();
			storeviewfrag.setArguments(bundle);
			if (requireActivity() instanceof MainActivity) {
				((MainActivity) requireActivity()).addBackstackWithAnimation(storeviewfrag);
			}
			e.printStackTrace();
		}
	}
}
