/*
 * Shows the order history screen as a tab strip kept in step with a ViewPager2 whose pages come
 * from PaymentListPagerAdapter. onCreateView inflates and caches the root view once. onViewCreated
 * then works out from the member's user info whether a fifth tab is shown, builds the tabs in
 * setTabs and attaches the adapter in initAdapter, which picks the starting tab. The three static
 * flags isMarket, isLocal and isLocalFood are shared by every instance and decide that starting
 * tab. newInstance, tab selection and the fragment arguments all write them. onResume registers
 * the back handling that decides where the back button leads.
 */
package velrovex.user.app.android.quick;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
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
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.member.MemberManager;

public class PaymentListFragment extends Fragment implements View.OnClickListener {
    private View m_rootView = null;
    /**
     * Passed unchanged to the pager adapter, which forwards it to PaymentMarketFragment.
     */
    private int type = 0;
    private int position = 0;
    private ViewPager2 vp_history;
    private TabLayout tab_history;

    /**
     * True only when the user info marks the member as adult ("Y" or "y") and also carries an
     * adult member index; it adds the fifth tab.
     */
    private boolean mIsParents = false;
    private ArrayList<String> m_tab_list_item = new ArrayList<String>();
    private int m_nPage = 1;
    /**
     * Static, so the last values written by any instance survive into the next instance and decide
     * which tab initAdapter opens.
     */
    private static boolean isLocal = false;
    private static boolean isMarket = false;
    private static boolean isLocalFood = false;

    private OnBackPressedCallback onBackPressedCallback;

    @SuppressLint("ValidFragment")

    public PaymentListFragment() { }
    public PaymentListFragment(int type) {
        this.type = type;
    }
    public PaymentListFragment(int i, int tab_position){
        this.type = i;
        this.position = tab_position;
    }
    public static PaymentListFragment newInstance(int type) {
        return new PaymentListFragment(type);
    }
    /**
     * The flags are set before construction and no arguments are attached, so initAdapter finds
     * getArguments() null and keeps these values when choosing the first tab.
     */
    public static PaymentListFragment newInstance(int type, boolean isLocalFood, boolean isMarket, boolean isLocal) {
        PaymentListFragment.isLocalFood = isLocalFood;
        PaymentListFragment.isMarket = isMarket;
        PaymentListFragment.isLocal = isLocal;
        return new PaymentListFragment(type);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built only once and returned again on later calls. onDestroyView
        // removes the tabs, listeners and adapter, so onViewCreated can rebuild them on this
        // cached view without duplicates.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_paymentlist, container, false);

            // On API 30 and above, the status-bar height becomes the toolbar's top padding while
            // the other paddings are kept. Returning CONSUMED stops the insets from reaching child
            // views.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    FrameLayout toolbar = v.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setPadding(
                            toolbar.getPaddingLeft(),
                            systemBars.top,
                            toolbar.getPaddingRight(),
                            toolbar.getPaddingBottom()
                        );
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }


            ((TextView) (m_rootView.findViewById(R.id.tv_title05_title))).setText("주문내역");
            // Routes through the dispatcher so the title back button runs the same callback that
            // onResume registers for system back.
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            vp_history = m_rootView.findViewById(R.id.vp_history);
            tab_history = m_rootView.findViewById(R.id.tab_history);
        }
        return m_rootView;
    }
    private void hideVisibleBackButton() {
        View backButton = m_rootView.findViewById(R.id.btn_title05_back);
        backButton.setVisibility(View.GONE);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the user info is null, both strings stay empty and mIsParents ends up false.
        UserInfo info = MemberManager.getInstance().getUserinfo();
        Log.d("PaymentListFragment", "info " + info);
        String isAdult = "";
        String adult_idx_mb = "";
        if(info != null) {
            if (!TextUtils.isEmpty(info.getIsAdult())) {
                isAdult = info.getIsAdult();
            }
            if (!TextUtils.isEmpty(info.getAdult_mb_idx())) {
                adult_idx_mb = info.getAdult_mb_idx();
            }
        }
        try{
            boolean b = !TextUtils.isEmpty(adult_idx_mb);
            // For example, isAdult "y" with a non-empty adult index gives true, while "N", or "Y"
            // with an empty index, gives false.
            mIsParents = (isAdult.equals("Y") || isAdult.equals("y")) && b;
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // setTabs must run first: it fills m_tab_list_item, whose size the adapter uses as its
        // page count.
        setTabs();
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void setTabs() {
        if (mIsParents){
            // With the family tab there are five pages; without it there are four.
            m_tab_list_item = new ArrayList<String>(Arrays.asList("배달/포장", "전통시장", "로컬상품", "로컬푸드", "가족주문"));
        }else {
            m_tab_list_item = new ArrayList<String>(Arrays.asList("배달/포장", "전통시장", "로컬상품", "로컬푸드"));
        }
        for (String item : m_tab_list_item) {
            tab_history.addTab (tab_history.newTab().setText(item));
        }

        int tabCount = tab_history.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            // Child 0 of the TabLayout is the strip that holds the tab views, so child i of it is
            // the view for tab i.
            ViewGroup tab = (ViewGroup) tab_history.getChildAt(0);
            View tabView = tab.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

            // Margins are in pixels. With four tabs, tab 0 keeps its margins, tabs 1 and 2 get 10
            // on the left, and tab 3 gets 10 on the left and 30 on the right.
            if (i != 0) {
                if (i == tabCount - 1) {
                    params.setMargins(10, 0, 30, 0); // 뒤쪽 여백
                } else {
                    params.setMargins(10, 0, 0, 0);
                }
            }
            tabView.requestLayout();
        }

        // Four tabs fit the width as fixed tabs; the five-tab case scrolls.
        if(tab_history.getTabCount() <= 4){
            tab_history.setTabMode(TabLayout.MODE_FIXED);
        }else{
            tab_history.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // 선택된 탭 하단 선 색상 변경
        tab_history.setSelectedTabIndicatorColor(Color.parseColor("#262630"));
        // 탭 텍스트 색상 변경
        tab_history.setTabTextColors(Color.parseColor("#a8abaf"), Color.parseColor("#262630"));

        tab_history.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab and sets the flags for that tab. Position 4,
                // the family tab, has no case, so the flags keep their previous values.
                position = tab.getPosition();
                vp_history.setCurrentItem(position);
                switch (position){
                    case 0:
                        isMarket = false;
                        isLocal = false;
                        isLocalFood = false;
                        break;
                    case 1:
                        isMarket = true;
                        isLocal = false;
                        isLocalFood = false;
                        break;
                    case 2:
                        isMarket = false;
                        isLocal = true;
                        isLocalFood = false;
                        break;
                    case 3:
                        isMarket = false;
                        isLocal = false;
                        isLocalFood = true;
                        break;
                }

                // Writing the flags into the arguments lets initAdapter read them back when the
                // view is rebuilt, so the same tab reopens.
                Bundle args = new Bundle();
                args.putBoolean("isMarket", isMarket);
                args.putBoolean("isLocal", isLocal);
                args.putBoolean("isLocalFood", isLocalFood);
                setArguments(args);
                ViewGroup tabLayout = (ViewGroup) tab_history.getChildAt(0);
                View tabView = tabLayout.getChildAt(tab.getPosition());

                // The selected tab is styled bold, dark and 16sp. onTabUnselected restores the
                // Roboto medium font and the grey colour but does not change the size.
                TextView tabTextView = findTabTextView(tabView);
                if(tabTextView != null){
                    tabTextView.setTypeface(null, Typeface.BOLD);
                    tabTextView.setTextColor(Color.parseColor("#262630"));
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup tabLayout = (ViewGroup) tab_history.getChildAt(0);
                View tabView = tabLayout.getChildAt(tab.getPosition());

                TextView tabTextView = findTabTextView(tabView);
                if(tabTextView != null){
                    Typeface roboFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium);
                    tabTextView.setTypeface(roboFont, Typeface.NORMAL);
                    tabTextView.setTextColor(Color.parseColor("#a8abaf"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Looks only at the view itself and its direct children. It returns the first TextView found,
     * or null.
     */
    private TextView findTabTextView(View tabView) {
        if (tabView instanceof TextView) {
            return (TextView) tabView;
        }
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    return (TextView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    private PaymentListPagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Arguments override the static flags and are then cleared. After the clear, getArguments() is
     * non-null but empty, so a later call reads false for every flag unless a tab selection has
     * written new arguments.
     */
    private void initAdapter() {
        boolean isOpenCurrentOrder = false;
        Bundle args = getArguments();
        if(args!=null){
            isOpenCurrentOrder = args.getBoolean("isOpenCurrentOrder", false);
            isMarket = args.getBoolean("isMarket", false);
            isLocal = args.getBoolean("isLocal", false);
            isLocalFood = args.getBoolean("isLocalFood", false);
            getArguments().clear();
        }
        // The local-product and local-food flags reach the adapter as a single "local" flag.
        pagerAdapter = new PaymentListPagerAdapter(this, type, isLocal || isLocalFood, isMarket, m_tab_list_item, isOpenCurrentOrder);
        vp_history.setAdapter(pagerAdapter);
        // A limit of 4 on each side keeps all pages created. With state saving off, the pager does
        // not restore its own position; the start page is chosen below instead.
        vp_history.setOffscreenPageLimit(4);
        vp_history.setSaveEnabled(false);
        // A swipe selects the matching tab, which runs onTabSelected and so also updates the flags
        // and the arguments.
        vp_history.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("PaymentListFragment", "position" + position);
                tab_history.selectTab(tab_history.getTabAt(position));
            }
        });
        // Posted so the selection happens after the pager and adapter are laid out. Checks run in
        // priority order: for example, isMarket false, isLocal true and isLocalFood true selects
        // tab 3, and isMarket true wins over everything else.
        vp_history.post(new Runnable() {
            @Override
            public void run() {
                Log.d("TEST", "pisMarket" + isMarket);
                Log.d("TEST", "pisLocal" + isLocal);
                Log.d("TEST", "pisLocalFood" + isLocalFood);
                if (isMarket){
                    tab_history.selectTab(tab_history.getTabAt(1));
                }
                else if (isLocal && !isLocalFood){
                    tab_history.selectTab(tab_history.getTabAt(2));
                }
                else if (isLocalFood){
                    tab_history.selectTab(tab_history.getTabAt(3));
                }
                else{
                    tab_history.selectTab(tab_history.getTabAt(0));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any earlier callback is removed so only one is registered per resume. Binding it to the
        // view lifecycle owner also removes it along with the view.
        if (onBackPressedCallback != null)
            onBackPressedCallback.remove();

        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("TEST", "PaymentListFragment handleOnBackPressed");
                // Callers' cases: a MainNavFragment on top calls goToIntroFranchiseFragment, and a
                // PaymentViewFragment on top pops.
                if (getActivity() == null)
                    return;
                FragmentActivity activity = getActivity();
                if(activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    Fragment currentTopFragment = mainActivity.getCurrentTopFragment();
                    String currentTopFragmentTag = null;
                    if (currentTopFragment != null) {
                        currentTopFragmentTag = currentTopFragment.getTag();
                        Log.d("TEST", "PaymentListFragment top " + currentTopFragment.getTag());
                    }
                    Log.d("TEST", "PaymentListFragment count " + mainActivity.countFragment());

                    Fragment tempFragment = mainActivity.getCurrentTopFragment();
                    if (tempFragment instanceof MainNavFragment) {
                        ((MainNavFragment) tempFragment).goToIntroFranchiseFragment();
                    }
                    else if (mainActivity.getCurrentTopFragment() instanceof PaymentViewFragment){
                        mainActivity.popBackstack();
                    }
                    else {
                        // With a non-empty back stack, it pops only when the top tag is known and
                        // is not "MainNavFragment". A positive count with a null or
                        // "MainNavFragment" tag falls through to clearBackStacksAtHome.
                        if (mainActivity.countFragment() > 0 && currentTopFragmentTag != null && !currentTopFragmentTag.equals("MainNavFragment")) {
                            mainActivity.popBackstack();
                        } else if (mainActivity.countFragment() == 0) {

                            // With an empty back stack, the MainNavFragment is looked up by tag.
                            // Nothing happens if it is not found.
                            Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag("MainNavFragment");
                            if (fragment instanceof MainNavFragment) {
                                ((MainNavFragment) fragment).goToIntroFranchiseFragment();
                            }
                        } else {
                            mainActivity.clearBackStacksAtHome();
                        }
                    }
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    /**
     * Asks the parent MainNavFragment to reopen this list, passing false and the current flags. It
     * does nothing when the parent is anything else.
     */
    public void refresh() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MainNavFragment) {
            ((MainNavFragment) parentFragment).goToPaymentListFragment(false, isMarket, isLocal, isLocalFood);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the tabs and the listener here keeps the next onViewCreated on the cached root
        // view from adding a second set.
        tab_history.removeAllTabs();
        tab_history.clearOnTabSelectedListeners();

        // Clears the adapter's stored pages and drops the adapter and page callback before
        // detaching, so the retained ViewPager2 holds no references to them.
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
            pagerAdapter = null;
        }
        if (pageChangeCallback != null) {
            vp_history.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
        vp_history.setAdapter(null);
    }

}
