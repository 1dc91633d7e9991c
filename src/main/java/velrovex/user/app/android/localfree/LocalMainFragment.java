/*
 * Shows a local-shop screen with a three-column category grid, an auto-scrolling banner pager, and
 * a header with back, search and basket buttons. Category and banner data arrive through
 * newInstance and are kept both in static fields and on the instance, and onCreateView copies them
 * back when the view is rebuilt. onCreateView also takes a short address from the shared delivery
 * data. onClick uses that address to let search or basket go ahead, or to send the user to address
 * setup. onResume fetches the basket count and shows or hides the basket badge, and a touch
 * listener on the scroll view hides the basket button while dragging.
 */
package velrovex.user.app.android.localfree;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.demono.AutoScrollViewPager;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.ViewPagerAdapter;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.mypage.AddressFragment;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;

public class LocalMainFragment extends BaseFragment {

    /**
     * Static, so the array set by newInstance is shared by every instance; onCreateView builds the
     * grid adapter from this field, not from mCategoryItems.
     */
    private static JSONArray categoryItems;
    /**
     * Public and static; newInstance replaces it, and onCreateView reads it to fill the banner
     * pager and decide whether the pager is visible.
     */
    public static ArrayList<BannerItem> m_banners_all = new ArrayList<>();
    private TextView m_tvBasketCnt;
    private ImageView banner_default;
    private RecyclerView rv_local_position;
    private LocalPositionAdapter posAdapter;
    private AutoScrollViewPager m_ivBanner;
    private Boolean doBannerSettingInit = true;
    private JSONArray mCategoryItems;
    private ArrayList<BannerItem> mBanners;
    private NestedScrollView scroll_view;

    /**
     * Holds the last word of the delivery address, or this initial placeholder; onClick treats an
     * empty value or the placeholder as having no usable location.
     */
    private String addr = "검색중";

    /**
     * Both values go into static fields and are also kept on the instance, which copies them
     * back into the static fields whenever its view is created.
     */
    public static LocalMainFragment newInstance(JSONArray categoryItem, ArrayList<BannerItem> banners_all) {
        LocalMainFragment fragment = new LocalMainFragment();
        categoryItems = categoryItem;
        m_banners_all = banners_all;
        fragment.mCategoryItems = categoryItem;
        fragment.mBanners = banners_all;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_rootView = inflater.inflate(R.layout.fragment_local_main, container, false);
        // mBanners is null when this instance was not built through newInstance; the static values
        // from an earlier newInstance call are then used unchanged.
        if (mBanners != null) {
            categoryItems = mCategoryItems;
            m_banners_all = mBanners;
        }
        // On API 30 and above the top system-bar inset becomes the toolbar's top padding, so the
        // toolbar sits below the status bar; returning CONSUMED keeps the insets from reaching
        // child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
                Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                LinearLayout toolbar = (LinearLayout) v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), sb.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }
        m_rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_search).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title01_basket2).setOnClickListener(this);
        rv_local_position = m_rootView.findViewById(R.id.rv_local_position);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_local_position.setLayoutManager(layoutManager);
        posAdapter = new LocalPositionAdapter(getContext(), categoryItems);
        rv_local_position.setAdapter(posAdapter);
        m_ivBanner = (AutoScrollViewPager) m_rootView.findViewById(R.id.iv_main_banner);
        banner_default = (ImageView) m_rootView.findViewById(R.id.banner_default);
        // With at least one banner, the first banner's file is loaded into the placeholder image
        // (tmp_banner as fallback) and the pager gets an adapter over every banner.
        if (m_banners_all.size() > 0) {
            m_ivBanner.setVisibility(View.VISIBLE);
            Glide.getInstance().load(m_context, m_banners_all.get(0).getBn_file(), banner_default, R.drawable.tmp_banner );

            //각각의 배너 이미지 생성 시작
            ViewPagerAdapter bannerAdapter = new ViewPagerAdapter(getActivity(), m_banners_all);
            m_ivBanner.setAdapter(bannerAdapter);
        }else{
            m_ivBanner.setVisibility(View.GONE);
        }

        // This loop overrides the visibility set above. The pager ends visible only if some banner
        // has location "15"; the loop stops at the first match, and each earlier non-matching
        // banner sets GONE. With an empty list the loop does not run and the earlier GONE stays.
        for (int i = 0; i < m_banners_all.size(); i++) {
            //15 위치 받아서 보이기
            if(m_banners_all.get(i).getBn_loc().equals("15")){
                m_ivBanner.setVisibility(View.VISIBLE);
                break;
            }else{
                m_ivBanner.setVisibility(View.GONE);
            }
        }

        // This is an instance field, reset in onDestroyView, so auto-scroll is configured once per
        // created view. Slides take 200 ms and advance every 3500 ms.
        if (doBannerSettingInit) {
            m_ivBanner.stopAutoScroll();
            m_ivBanner.setSlideDuration(200);
            m_ivBanner.startAutoScroll(3500);
            doBannerSettingInit = false;
        }

        // The country prefix "대한민국 " is removed and the last space-separated word is kept, e.g.
        // "대한민국 서울 강남구 역삼동" gives "역삼동". When Utils.isNull reports the address empty, addr takes
        // Define.SCRIPT_ADDRESS instead.
        String jibunAddr = ShareData.getInstance().getDeliveryData().optString("jibunAddr");

        if(Utils.isNull(jibunAddr)){
            addr = Define.SCRIPT_ADDRESS;
        }else{
            String str = jibunAddr.replace("대한민국 ", "");
            String[] parts = str.split(" ");
            addr = Utils.isNull(jibunAddr) ? "검색중" : parts[parts.length - 1];
        }

        m_rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        m_tvBasketCnt = m_rootView.findViewById(R.id.tv_basket_count2);


        scroll_view = m_rootView.findViewById(R.id.nested_scrollview);

        // Returns false so the scroll view still scrolls. Move and scroll events hide the basket
        // button, and up or cancel restores it 500 ms later. Both happen only when the badge text
        // is non-empty, which onResume sets only for a positive count.
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A Handler built without a looper binds to the current thread's looper,
                        // which is the UI thread for touch callbacks, so the delayed runnable can
                        // touch views.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!m_tvBasketCnt.getText().equals("")) {
                                    m_rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                                }
                            }
                        }, 500);
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        if(!m_tvBasketCnt.getText().equals("")) {
                            m_rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });

        return m_rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets the next onCreateView set up banner auto-scroll again on the new
        // pager.
        doBannerSettingInit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the application reports completion, the count is read from Define.g_nBasketCount.
        // A positive count shows the button and badge with the number; zero or less hides both and
        // clears the text, and the scroll listener reads that empty text as the hidden state.
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {

                Log.d("TEST","LocalMainFragment");

                if(m_tvBasketCnt != null) {
                    int basketCnt = Define.g_nBasketCount;
                    if(basketCnt > 0){
                        m_rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                        m_tvBasketCnt.setText(String.valueOf(basketCnt));
                        m_tvBasketCnt.setVisibility(View.VISIBLE);

                    }else{
                        m_rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                        m_tvBasketCnt.setText("");
                        m_tvBasketCnt.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Back is passed to the activity's back dispatcher rather than popped here, so any
        // registered back callbacks still run.
        if (v.getId() == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }else if (v.getId() == R.id.iv_search) {
            // Without a usable address, a popup offers address setup; choosing "ok" pushes
            // AddressFragment, and search does not open.
            if(TextUtils.isEmpty(addr) || TextUtils.equals(addr, "검색중") ){

                new DialogCheckPopup(m_context, "현재 고객님의 위치를 찾을 수 없습니다." , "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요." , "취소" , "확인",
                        new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String msg) {
                                if(msg.equals("ok")) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressFragment());
                                }
                            }
                        }).show();
                return;
            }

            if (requireActivity() instanceof MainActivity) {
                // These global flags are set before the search history fragment is pushed.
                Constant.KEY_BOARD = false;
                Constant.isHomeSearch = true;
                ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, true));
            }
        }else if(v.getId() == R.id.btn_title01_basket2){

            // Basket checks run in order: login, then address, then count. A count of zero or less
            // shows the snack view; otherwise Define.isBasketMarket chooses the market basket or
            // the regular basket list.
            if (!ShareData.getInstance().isUserLoggedIn()) {
                DialogUtil.getInstance().showLoginDialog(getActivity());
                return;
            }

            if(TextUtils.isEmpty(addr) || TextUtils.equals(addr, "검색중") ){

                new DialogCheckPopup(m_context, "현재 고객님의 위치를 찾을 수 없습니다." , "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요." , "취소" , "확인",
                        new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String msg) {
                                if(msg.equals("ok")) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressFragment());
                                }
                            }
                        }).show();

                return;
            }

            if (Define.g_nBasketCount <= 0) {
                if (requireActivity() instanceof MainActivity)
                    ((MainActivity) requireActivity()).showCustomSnackView(1, 1);
            } else {
                if (Define.isBasketMarket) {
                    if (requireActivity() instanceof MainActivity)
                        ((MainActivity) requireActivity()).addBackstackWithAnimation(MarketBasketFragment.newInstance());
                } else {
                    if (requireActivity() instanceof MainActivity)
                        ((MainActivity) requireActivity()).addBackstackWithAnimation(BasketListFragment.newInstance());
                }
            }
        }
    }
}
