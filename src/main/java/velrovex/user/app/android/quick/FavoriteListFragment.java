/*
 * Hosts a two-tab favorites screen: a TabLayout with two labels and a ViewPager2 backed by
 * FavoriteListPagerAdapter, kept in step by a tab-selected listener one way and a page-change
 * callback the other way. The root view is inflated once and cached in m_rootView, so later
 * onCreateView calls reuse it. onViewCreated rebuilds the tabs, listeners and adapter each time,
 * and onDestroyView tears them down again. A back-press callback registered in onAttach sends back
 * navigation through MainActivity, and the toolbar back button, when shown, feeds the same
 * dispatcher.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.MainNavFragment;
import velrovex.user.app.android.R;

public class FavoriteListFragment extends Fragment implements View.OnClickListener {

    /**
     * Cached root view; once it is non-null, onCreateView skips inflation and view lookups and
     * returns the same instance.
     */
    private View m_rootView = null;
    private TabLayout tabFavoriteType = null;
    private ViewPager2 vp_favorite = null;
    private FavoriteListPagerAdapter adapter;

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled from construction and tied to this fragment's lifecycle through
        // addCallback(this, ...), so it is consulted only while the fragment is started and is
        // removed when the fragment is destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentActivity activity = requireActivity();
                // Back handling acts only when the host is MainActivity; under any other activity
                // the press is still consumed by this enabled callback and nothing happens.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;

                    Fragment topFragment = mainActivity.getCurrentTopFragment(); // ✅ 현재 백스택에서 최상위 프래그먼트 가져오기
                    if (topFragment instanceof MainNavFragment) {
                        // ✅ 현재 최상위 프래그먼트가 MainNavFragment라면 내부 백 스택 처리
                        ((MainNavFragment) topFragment).goToIntroFranchiseFragment();
                    } else {
                        // ✅ MainNavFragment가 아닐 경우, 기본 백 스택 처리
                        mainActivity.popBackstack();
                    }
                }
            }
        };

        // ✅ Fragment가 활성화될 때만 백 버튼 콜백 등록
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once, so the color is set again every time the
        // fragment returns to the foreground.
        requireActivity().getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_favorite, container, false);

            // The insets listener is installed only on API 30 and above; on older versions the
            // toolbar keeps the padding from its layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, windowInsets) -> {
                    // 원하는 표시를 위해 시스템 윈도 인셋을 가져옵니다.
                    Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                    // Only the toolbar's top padding is replaced, by the system bars' top inset,
                    // and left, right and bottom stay as laid out. For example, a top inset of 63
                    // px gives the toolbar a top padding of 63 px whatever it was before.
                    FrameLayout toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // FrameLayout의 패딩 값을 가져옵니다.
                        int paddingLeft = toolbar.getPaddingLeft();
                        int paddingRight = toolbar.getPaddingRight();
                        int paddingBottom = toolbar.getPaddingBottom();
                        // top 패딩을 조절하여 FrameLayout의 내부 자식들을 위로 이동시킵니다.
                        toolbar.setPadding(paddingLeft, systemBarsInsets.top, paddingRight, paddingBottom);
                    }
                    // Returning CONSUMED stops child views from also receiving these insets, so
                    // the toolbar padding is the only place they are applied.
                    return WindowInsetsCompat.CONSUMED;  // 소비를 통해 더 이상 인셋 처리를 전파하지 않습니다.
                });
            }

            // ✅ arguments에서 fromHome 값을 가져오기
            Bundle arguments = getArguments();
            // fromHome defaults to false when absent, so a fragment created without arguments
            // shows the back button and listens for its clicks.
            if (arguments != null && arguments.getBoolean("fromHome", false)) {
                // ✅ fromHome 값이 true일 때 백 버튼 안 보이게 처리
                hideVisibleBackButton();
            } else {
                // ✅ 그 외에는 뒤로가기 버튼 클릭 리스너 등록
                m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            }

            ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("단골캐시백");

            // These lookups run only on first inflation, which is fine because the cached root
            // view and its widgets stay the same afterward.
            tabFavoriteType = (TabLayout) m_rootView.findViewById(R.id.tab_favorite_type);
            vp_favorite = (ViewPager2) m_rootView.findViewById(R.id.vp_favorite);
        }
        return m_rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tab positions 0 and 1 must match the adapter's page positions, because both listeners
        // map one to the other by index.
        ArrayList<String> tabArray = new ArrayList<>(Arrays.asList(
                "배달/포장",
                "전통시장"
        ));
        for (String name : tabArray) {
            // No duplicates pile up on a recreated view because onDestroyView removes every tab
            // before this loop runs again.
            TabLayout.Tab tab = tabFavoriteType.newTab();
            tab.setText(name);
            tabFavoriteType.addTab(tab);
        }
        tabFavoriteType.setSelectedTabIndicatorColor(Color.parseColor("#262630"));
        tabFavoriteType.setTabTextColors(Color.parseColor("#a8abaf"), Color.parseColor("#262630"));
        tabFavoriteType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_favorite.setCurrentItem(tab.getPosition());    // ViewPager 도 함께 변경
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // viewPager 연결
        adapter = new FavoriteListPagerAdapter(this);
        // Built from this fragment, so the pages are managed by its child fragment manager and
        // follow its lifecycle.
        vp_favorite.setAdapter(adapter);
        // Registered after the adapter is set; from then on each page change selects the matching
        // tab.
        vp_favorite.registerOnPageChangeCallback(onPageChangeCallback);

    }

    // ✅ 버튼을 보이지 않게 처리하는 메서드
    private void hideVisibleBackButton() {
        // Called only from onCreateView after inflation, and it relies on the layout containing
        // btn_title05_back.
        View backButton = m_rootView.findViewById(R.id.btn_title05_back);
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title05_back:
                // Routing through the dispatcher makes the click take the same path as a hardware
                // back press and reach the callback from onAttach.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners, tabs and the adapter are removed because the cached root view outlives this
        // call, and onViewCreated adds them all again on the next view creation.
        super.onDestroyView();
        // TabLayout의 모든 리스너 제거
        tabFavoriteType.clearOnTabSelectedListeners();
        // ViewPager2 리스너 제거
        vp_favorite.unregisterOnPageChangeCallback(onPageChangeCallback);
        // TabLayout 탭들 제거
        tabFavoriteType.removeAllTabs();

        // 어댑터 정리
        if (adapter != null) {
            adapter = null;
        }
        // ViewPager2 어댑터 정리
        if (vp_favorite != null) {
            // Detaches the pager from the old adapter; the next onViewCreated sets a new instance.
            vp_favorite.setAdapter(null);
        }
    }

    /**
     * 선택 탭 바꿔지는 리스너 연결
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // When the page changed because a tab was tapped, that tab is already selected, so
            // this call only triggers the empty onTabReselected and does not bounce back.
            tabFavoriteType.selectTab(tabFavoriteType.getTabAt(position));
        }
    };
}
