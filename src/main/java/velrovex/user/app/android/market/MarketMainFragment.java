/*
 * Builds the market home screen: a banner carousel, a four-column category grid, a list of popular
 * stores, a basket button with a count badge, and a queue of server-defined popups. Screen data
 * comes from static lists that newInstance fills. When all three lists are null, onCreateView
 * instead fetches banners, popular stores and categories from the server. Popups are fetched on
 * first view creation, filtered by ids the user dismissed (stored in shared preferences with one
 * shared dismissal time), queued, and shown one at a time from onResume, after the initial load
 * and after each dismissal. Clicks replace the host screen through MarketMainActivity.setFragment
 * or open dialogs.
 */
package velrovex.user.app.android.market;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.demono.AutoScrollViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.center.BoardViewFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogMarketList;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestMarketMainPopup;
import velrovex.user.app.android.market.adapter.BestMarketAdapter;
import velrovex.user.app.android.market.adapter.MarketBannerPagerAdapter;
import velrovex.user.app.android.market.adapter.MarketCategoryAdapter;
import velrovex.user.app.android.market.board.MarketBannerListFragment;
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketBannerList;
import velrovex.user.app.android.market.request.RequestMarketCategoryList;
import velrovex.user.app.android.market.request.RequestMarketList;
import velrovex.user.app.android.market.request.RequestMarketMainList;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.market.store.MarketListFragment;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so every view registered with setOnClickListener(this) is
 * handled by the id switch in onClick.
 */
public class MarketMainFragment extends Fragment implements View.OnClickListener
{
    /**
     * These lists are static, so they are shared by every instance and outlive the fragment.
     * newInstance overwrites them, and the server responses in setCategoryList, setBanner and
     * setBestMarketList replace them.
     */
    private static ArrayList<CategoryItem>  categoryItems               = new ArrayList<>();
    public  static ArrayList<BannerItem>    bannerItems                 = new ArrayList<>();
    private static ArrayList<MarketItem>    dialogMarketItems           = new ArrayList<>();
    private static ArrayList<StoreListItem> mainListItems               = new ArrayList<>();

    private View  rootView = null;
    /**
     * True from onCreateView until the first banner setup in initData or setBanner runs, so
     * auto-scroll, padding and the page listener are configured only once per view.
     */
    private       Boolean doBannerSettingInit;
    /**
     * Static because the static viewpager_pagechange listener writes the "n/total" counter into
     * it. onDestroy clears it only when it still belongs to this instance.
     */
    private static TextView tv_main_banner_pos  = null;
    private        ImageView iv_search          = null;
    private        AutoScrollViewPager banner   = null;
    private        ImageView iv_market_banner_default = null;
    private        TextView m_tvBasketCnt       = null;

    /**
     * Market id, title, content and image from newInstance. They are static, so a later
     * newInstance call changes them for any live instance too.
     */
    private static String market_idx;
    private static String m_title;
    private static String m_content;
    private static String m_image;

    private RecyclerView rv_market_category = null;
    private MarketCategoryAdapter categoryAdapter = null;

    private TextView tv_address   = null;

    private RecyclerView rv_best_market  = null;
    private BestMarketAdapter bestMarketAdapter = null;

    private NestedScrollView m_ScrollView = null;

    /**
     * Creates an instance without touching the static fields, so it shows whatever data the
     * previous newInstance call or server response left behind.
     */
    public static MarketMainFragment newInstance() {
        return new MarketMainFragment();
    }

    /**
     * Writes every argument into static fields instead of a Bundle, so the values must be set
     * before onCreateView reads them. Passing null for the banner, category and store lists
     * together makes onCreateView fetch all three from the server.
     */
    public static MarketMainFragment newInstance(String idx, String image,
                                                 String title, String content,
                                                 ArrayList<MarketItem> marketItems,
                                                 ArrayList<BannerItem> b_items,
                                                 ArrayList<CategoryItem> c_items,
                                                 ArrayList<StoreListItem> mainItems) {
        MarketMainFragment fragment = new MarketMainFragment();

        // Also publishes the market id through MarketConstant so other screens can read the
        // current market.
        MarketConstant.market_idx = idx;
        market_idx = idx;
        m_image = image;
        m_title = title;
        m_content = content;
        dialogMarketItems = marketItems;
        categoryItems = c_items;
        bannerItems = b_items;
        mainListItems = mainItems;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in rootView. When the fragment view is recreated, the same
        // view is returned and none of the setup below runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market_main, container, false);
            // On API 30 and above, the toolbar's top padding is set to the system bar inset so its
            // content sits below the status bar. The left, right and bottom padding are kept.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    FrameLayout toolbar = v.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    }
                    // Returning CONSUMED stops the insets from being dispatched to child views, so
                    // only the toolbar padding reacts to them.
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            tv_address = (TextView) rootView.findViewById(R.id.tv_address);

            ll_best_market = (LinearLayout) rootView.findViewById(R.id.ll_best_market);

            iv_market_banner_default = (ImageView) rootView.findViewById(R.id.iv_market_banner_default);

            ll_best_market.setOnClickListener(this);
            rootView.findViewById(R.id.btn_title01_basket2).setOnClickListener(this);

            // The market title doubles as the address label and as the prefix of the
            // popular-stores heading on the next lines.
            tv_address.setText(m_title);

            TextView tv_best_title = (TextView) rootView.findViewById(R.id.tv_best_title);
            tv_best_title.setText(m_title + "에서 인기 많은 상가");

            ll_address_search = (LinearLayout) rootView.findViewById(R.id.ll_address_search);
            ll_address_search.setOnClickListener(this);

            // Shows the first banner's image, or the placeholder drawable when there are no
            // banners, in the static image view. initData or setBanner later fill the
            // auto-scrolling pager.
            if (bannerItems != null) {
                if (bannerItems.size() > 0) {
                    Glide.getInstance().load(getContext(), bannerItems.get(0).getBn_file(), iv_market_banner_default, R.drawable.tmp_banner);
                } else {
                    Glide.getInstance().load(getContext(), getActivity().getDrawable(R.drawable.tmp_banner), iv_market_banner_default);
                }
            } else {
                Glide.getInstance().load(getContext(), getActivity().getDrawable(R.drawable.tmp_banner), iv_market_banner_default);
            }

            // Order matters: the dismissed-id list must be loaded and the popup queue created
            // before the request is sent, because the response handler reads the first and appends
            // to the second.
            getCancelPopupList();
            dialogPopupList = new ArrayList<>();
            doMarketMainPopup(market_idx);

            rv_market_category  = (RecyclerView) rootView.findViewById(R.id.rv_market_category);
            // Scrolling is disabled in both directions so the grid lays out all its rows and
            // scrolls with the outer NestedScrollView. No adapter is attached until category data
            // is available.
            rv_market_category.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            categoryAdapter = new MarketCategoryAdapter(getActivity(), m_title, market_idx, dialogMarketItems);

            rv_best_market = (RecyclerView) rootView.findViewById(R.id.rv_best_market);
            // Vertical scrolling is disabled for the same reason, so the popular-store list
            // expands fully inside the NestedScrollView.
            rv_best_market.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Arms the one-time banner configuration in initData or setBanner. It is set only on
            // this first-creation path.
            doBannerSettingInit = true;

            tv_main_banner_pos = (TextView) rootView.findViewById(R.id.tv_main_banner_pos);
            tv_main_banner_pos.setOnClickListener(this);

            iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
            iv_search.setOnClickListener(this);

            banner = (AutoScrollViewPager) rootView.findViewById(R.id.vp_market_banner);

            rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the back arrow through the activity's back dispatcher, so any
                    // registered back callbacks run as they would for the system back button.
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            });


            m_tvBasketCnt       = rootView.findViewById(R.id.tv_basket_count2);

            // 스크롤 중에는 장바구니 버튼을 숨기고, 손을 떼면 잠시 후 다시 보여준다.
            m_ScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
            // Hides the basket button while the page is being dragged and shows it again 500 ms
            // after the finger is lifted or the gesture is cancelled.
            m_ScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_SCROLL:
                            // The badge text is empty exactly when onResume found no basket items.
                            // In that case the button stays hidden and this handler leaves it
                            // alone.
                            if (!m_tvBasketCnt.getText().equals(""))
                                rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Each lift posts a new delayed show. A quick series of drags can
                            // queue several runnables, and each one re-checks the badge before
                            // showing the button.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!m_tvBasketCnt.getText().equals(""))
                                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                                }
                            }, 500);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the NestedScrollView still
                    // scrolls normally.
                    return false;
                }
            });

            // The static lists start as empty lists, not null, so this branch uses passed-in data
            // unless all three were set to null. In that case banners, popular stores and
            // categories are requested from the server instead.
            if (bannerItems != null || mainListItems != null || categoryItems != null) {
                initData();

            } else {
                setBanner();
                setBestMarketList();
                setCategoryList();
            }

            // The banner frame is shown if any banner has bn_loc "14", otherwise hidden. For
            // example, locations ["3","14"] set GONE on the first pass, then VISIBLE and stop. An
            // empty or null list hides it.
            if (bannerItems != null && !bannerItems.isEmpty()) {

                for (int i = 0; i < bannerItems.size(); i++) {
                    if (bannerItems.get(i).getBn_loc().equals("14")) {
                        rootView.findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);
                        break;
                    } else {
                        rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
                    }
                }
            } else {
                rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The basket count is fetched asynchronously. When it completes, the badge and button are
        // updated from Define.g_nBasketCount. The null check skips the update if the view was
        // never created.
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {
                Log.d("TEST", "MarketMainFragment");
                if(m_tvBasketCnt != null){
                    int count = Define.g_nBasketCount;
                    // A count of 0 or less hides both the button and the badge and clears the
                    // text. The scroll touch handler relies on that empty text.
                    if(count>0) {
                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                        m_tvBasketCnt.setText(String.valueOf(count));
                        m_tvBasketCnt.setVisibility(View.VISIBLE);
                    }else{
                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                        m_tvBasketCnt.setText("");
                        m_tvBasketCnt.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Shows the next queued popup each time the screen resumes. This is how popups left in the
        // queue reappear after the user returns from another screen.
        showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static counter reference only if it still points at this instance's view, so
        // a newer instance that already replaced it keeps working.
        if (rootView != null && tv_main_banner_pos == rootView.findViewById(R.id.tv_main_banner_pos)) {
            tv_main_banner_pos = null;
        }
    }

    /**********************************************************************************************/
    //region # 마켓 메인 팝업
    /**********************************************************************************************/
    private        LinearLayout              ll_address_search       = null;
    private        LinearLayout              ll_best_market          = null;
    private        ArrayList<CategoryItem>   emptyCategoryItems      = new ArrayList<>();
    /**
     * Queue of popup dialogs built from the popup response. showDialog shows and removes the head,
     * so at most one is opened per call.
     */
    private        ArrayList<DialogCheckPopup> dialogPopupList       = null;

    private MarketBannerPagerAdapter viewPagerAdapter = null;
    /**
     * Ids of popups the user closed with the cancel button, loaded from and saved to the
     * "MARKETMAINPOPUP_CANCEL" preference as a comma-separated string.
     */
    private ArrayList<String> cancelPopupList;

    /**
     * Always leaves cancelPopupList non-null. A missing or empty preference gives an empty list.
     */
    private void getCancelPopupList()
    {
        String tmpCancelPopupList = ShareData.getInstance().getPfData("MARKETMAINPOPUP_CANCEL");

        cancelPopupList = new ArrayList<>();

        if (!TextUtils.isEmpty(tmpCancelPopupList)) {

            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList because
            // the cancel handler later appends to it. For example, "7,12" becomes ["7","12"].
            cancelPopupList = new ArrayList<String>(Arrays.asList(tmpCancelPopupList.split(",")));
        }
    }
    /**********************************************************************************************/
    //region # 메인 화면에 공지사항 / 이벤트 가져온다.
    /**********************************************************************************************/
    private void doMarketMainPopup(String market_idx)
    {
        // Requests this market's popups and queues a dialog for each one that isOpenPopup allows,
        // then shows the first. On a network error only a toast appears.
        RequestMarketMainPopup request = new RequestMarketMainPopup(getActivity());
        request.setMk_idx(market_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    // Any result other than "ok" shows the server's result_text as a toast and
                    // queues nothing. Exceptions while parsing are caught and printed.
                    if (response.optString("result").equals("ok")) {
                        JSONArray dataList = response.optJSONArray("data");

                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject item = dataList.optJSONObject(i);

                            final String pop_idx        = item.optString("pop_idx");
                            final String pop_title      = item.optString("pop_title");
                            final String pop_contents   = item.optString("pop_contents");
                            final String pop_link_type  = item.optString("pop_link_type");
                            final String pop_link       = item.optString("pop_link");

                            // Skips a popup whose id is in the dismissed list unless a day has
                            // passed since the last dismissal time, which is shared by all
                            // dismissed popups.
                            if (isOpenPopup(pop_idx)) {
                                // The left button ("닫기") reports "cancel" and the right button
                                // ("확인") reports "ok". The final fields are captured so each
                                // dialog's listener uses its own popup's link and id.
                                DialogCheckPopup dialog = new DialogCheckPopup(getContext(), pop_title, pop_contents, "닫기", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(String msg) {
                                        if (msg.equals("ok")) {
                                            Bundle arg = new Bundle();
                                            arg.putString("bd_idx", pop_link);
                                            int LinkType = 0;

                                            // Maps the server link type to a local index: "1"
                                            // notice → 0, "2" event → 1, "3" web → 2. Any other
                                            // value gives -1, which matches no case below, so "ok"
                                            // then only closes the dialog.
                                            switch (pop_link_type) {
                                                case "1"://공지사항
                                                    LinkType = 0;
                                                    break;

                                                case "2"://이벤트
                                                    LinkType = 1;
                                                    break;

                                                case "3"://웹
                                                    LinkType = 2;
                                                    break;

                                                default:
                                                    LinkType = -1;
                                                    break;
                                            }

                                            BoardViewFragment fragment = new BoardViewFragment();
                                            // For notices and events, pop_link is passed as the
                                            // board item id "bd_idx" together with the matching
                                            // board code. The global board type is set before the
                                            // board screen opens. For web links, the same pop_link
                                            // is opened as a URL.
                                            switch (LinkType) {
                                                case 0:
                                                    Constant.BOARD_TYPE = Constant.BOARD.eNOTICE;
                                                    arg.putString("bc_code", "notice_user");
                                                    fragment.setArguments(arg);
                                                    MarketMainActivity.setFragment(fragment);
                                                    break;

                                                case 1:
                                                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
                                                    arg.putString("bc_code", "event_user");
                                                    fragment.setArguments(arg);
                                                    MarketMainActivity.setFragment(fragment);
                                                    break;

                                                case 2:
                                                    // Choosing "ok" navigates away without calling
                                                    // showDialog, so the remaining queued popups wait
                                                    // until the next onResume.
                                                    startChrome(pop_link);
                                                    break;
                                            }

                                        } else if (msg.equals("cancel")) {
                                            // 쉐어데이터로 캔슬 팝업 아이디 리스트 가져와서 저장하기.

                                            cancelPopupList.add(pop_idx);

                                            // Appends the closed id whether or not it is already
                                            // present, then rebuilds the preference string by
                                            // joining with commas and no trailing separator. For
                                            // example, ["7","12"] becomes "7,12".
                                            String new_list = "";
                                            try {
                                                for (int i = 0; i < cancelPopupList.size(); i++) {
                                                    String itemIdx = cancelPopupList.get(i);
                                                    new_list += itemIdx;

                                                    if (i != cancelPopupList.size() - 1) {
                                                        new_list += ",";
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            ShareData.getInstance().savePfData("MARKETMAINPOPUP_CANCEL", new_list);

                                            // Records the dismissal time shared by all dismissed
                                            // popups, then shows the next queued popup so they
                                            // appear one after another.
                                            setToday();
                                            showDialog();
                                        }

                                    }
                                });

                                // Only popups that pass isOpenPopup are queued. The loop creates
                                // all dialogs before any is shown.
                                dialogPopupList.add(dialog);
                            }
                        }

                        // Opens the first queued popup once the whole response has been processed.
                        // With an empty queue this does nothing.
                        showDialog();

                    } else {
                        // Uses the server's own message text for a non-ok result.
                        Utils.showToast(response.optString("result_text"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }
    //endregion

    /**********************************************************************************************/
    //region # 팝업 보여주기
    /**********************************************************************************************/
    private void showDialog()
    {
        try {
            // Shows the head of the queue and removes it, so each dialog is opened at most once.
            // Exceptions, including a queue not yet created, are caught and printed.
            if (dialogPopupList.size() > 0) {
                dialogPopupList.get(0).show();
                dialogPopupList.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********************************************************************************************/
    //region # 웹 상에서 띄우는 함수
    /**********************************************************************************************/
    private void startChrome(String strLink)
    {
        // Tries to open the link in Chrome first. FLAG_ACTIVITY_NEW_TASK is added because the
        // activity is started through a Context.
        Intent intentChrom = new Intent(Intent.ACTION_VIEW, Uri.parse(strLink));

        intentChrom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentChrom.setPackage("com.android.chrome");
        try {
            getContext().startActivity(intentChrom);

        } catch (ActivityNotFoundException ex) {
            // When Chrome is not installed, retries with a plain VIEW intent so the system chooses
            // any browser. This retry has no NEW_TASK flag.
            intentChrom = new Intent(Intent.ACTION_VIEW, Uri.parse(strLink));
            getContext().startActivity(intentChrom);
        }
    }


    private boolean isOpenPopup(String pop_idx)
    {
        boolean result;

        // 닫은 적이 있는 팝업은 마지막으로 닫은 시간에서 하루가 지났을 때만 다시 보여준다.
        if (cancelPopupList.contains(pop_idx)) {
            // A previously dismissed popup is allowed again only when at least one whole day has
            // passed since the last dismissal. A popup never dismissed is always allowed.
            result = isAvailPopup(1);

        } else {
            result = true;
        }

        return result;
    }

    public boolean isAvailPopup(int day)
    {
        // Both the current time and the stored time go through the same "yyyy-MM-dd HH:mm" format,
        // so the comparison works to the minute and ignores seconds.
        long now = System.currentTimeMillis();
        // 현재시간을 date 변수에 저장한다.
        Date date = new Date(now);
        // 시간 저장 객체(date)의 포맷을 변경한다.
        SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 포맷 변경.
        String strNow = today.format(date);

        String lastDate = getToday();

        // With no stored dismissal time, dismissed popups are shown again.
        if (TextUtils.isEmpty(lastDate)) {
            return true;

        } else {
            Date date1 = null;
            Date date2 = null;

            try {
                date1 = today.parse(strNow);
                date2 = today.parse(lastDate);

                long diffTime = date1.getTime() - date2.getTime();
                // Integer division by 86,400,000 ms gives whole days only. For example, a gap of
                // 23 hours 59 minutes gives 0, and a gap of exactly 24 hours gives 1.
                long diffDays = diffTime / (24 * 60 * 60 * 1000);

                // With day = 1, a gap under 24 hours (diffDays 0) hides the popup. Math.abs treats
                // a stored time in the future the same way.
                if ( Math.abs(diffDays) < day) return false;

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Reached when a day or more has passed or when parsing the stored time fails, so in both
        // cases the popup is shown.
        return true;
    }

    private void setToday()
    {
        long now = System.currentTimeMillis();
        // 현재시간을 date 변수에 저장한다.
        Date date = new Date(now);
        // 시간 저장 객체(date)의 포맷을 변경한다.
        SimpleDateFormat today = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 포맷 변경.
        String strNow = today.format(date);

        // Saves the current time to the minute, in the same format isAvailPopup parses. It
        // overwrites the previous dismissal time for all popups.
        ShareData.getInstance().savePfData("MARKETMAINPOPUP_TIME", strNow);
    }

    private String getToday()
    {
        // Returns the raw stored dismissal time string, which isAvailPopup treats as missing when
        // empty.
        return ShareData.getInstance().getPfData("MARKETMAINPOPUP_TIME");
    }
    //endregion

    //endregion

    /**********************************************************************************************/
    //region # 초기 데이터 세팅한다.
    /**********************************************************************************************/
    private void initData() {

        // 카테고리
        MarketConstant.g_marketCategoryIdx.clear();
        // Rebuilds the global category id and name lists from the passed-in categories. Both are
        // cleared first so ids and names stay index-aligned.
        MarketConstant.g_marketCategoryName.clear();

        if (categoryItems != null) {

            if (categoryItems.size() > 0) {
                for (int i=0; i<categoryItems.size(); i++) {
                    try {
                        // The id is parsed before either add, so an item with a non-numeric
                        // cate_idx is skipped entirely and both lists keep the same length.
                        MarketConstant.g_marketCategoryIdx.add(Integer.parseInt(categoryItems.get(i).getCate_idx()));
                        MarketConstant.g_marketCategoryName.add(categoryItems.get(i).getCate_name());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The adapter receives the full list, including any items skipped above. It is
            // attached even when the list is empty.
            categoryAdapter.setItems(categoryItems);
            rv_market_category.setAdapter(categoryAdapter);
        }

        if (bannerItems != null) {
            if (bannerItems.size() > 0) {
                rootView.findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);

                // Stores the first banner's linebanner value in preferences under "linebanner" for
                // later reads.
                String linebanner = bannerItems.get(0).getLinebanner();
                ShareData.getInstance().savePfData("linebanner", linebanner);

                // The pager adapter holds the static bannerItems list, the same list the page
                // listener uses for the counter total.
                viewPagerAdapter = new MarketBannerPagerAdapter(getActivity(), bannerItems);

                // 첫번째 이미지 기본 이미지로 박기
                if (bannerItems.size() > 0) {
                    Glide.getInstance().load(getContext(), bannerItems.get(0).getBn_file(), iv_market_banner_default, R.drawable.tmp_banner);
                } else {
                    Glide.getInstance().load(getContext(), getActivity().getDrawable(R.drawable.tmp_banner), iv_market_banner_default);
                }

                for (int i = 0; i < bannerItems.size(); i++) {
                    if (bannerItems.get(i).getBn_loc().equals("14")) {
                        rootView.findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);
                        break;
                    } else {
                        rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
                    }
                }

                // Side padding is 50 px for a single banner and 100 px for two or more, which lets
                // neighbouring pages peek in beside the current one. The placeholder image gets
                // the same padding so it lines up.
                int setPadding = 25 * 2;
                if (bannerItems.size() > 1)
                    setPadding *= 2;

                // Skipped when setup has already run for this view, so auto-scroll (one slide
                // every 3500 ms with a 200 ms slide) is not restarted.
                if (doBannerSettingInit) {
                    banner.stopAutoScroll();
                    banner.setSlideDuration(200);
                    banner.startAutoScroll(3500);

                    // Removes then clears all listeners before adding the shared one, so the pager
                    // ends up with exactly one page listener.
                    banner.removeOnPageChangeListener(viewpager_pagechange);
                    banner.clearOnPageChangeListeners();
                    banner.addOnPageChangeListener(viewpager_pagechange);

                    banner.setClipToOutline(true);
                    banner.setClipToPadding(false);
                    banner.setPadding(setPadding, 0, setPadding, 0);
                    banner.setPageMargin(25);

                    iv_market_banner_default.setPadding(setPadding, 0, setPadding, 0);

                    doBannerSettingInit = false;
                }

                // The adapter is set on every call, even when the one-time setup is skipped.
                banner.setAdapter(viewPagerAdapter);

                if (bannerItems.size() > 0) {
                    // Initialises the counter at page 1 of N, for example "전체보기   1/5". Later
                    // pages are updated by viewpager_pagechange.
                    String str = String.format("전체보기   %s/%s", 1, bannerItems.size());
                    tv_main_banner_pos.setText(str);
                    tv_main_banner_pos.setVisibility(View.VISIBLE);
                }
            } else {
                rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
            }
        }

        // 상가 리스트
        rootView.findViewById(R.id.ll_main_list).setVisibility(View.GONE);
        // The popular-store section is hidden first and shown only when there is at least one
        // store. A null or empty list leaves it hidden.
        if (mainListItems != null) {
            if (mainListItems.size() > 0) {
                rootView.findViewById(R.id.ll_main_list).setVisibility(View.VISIBLE);
                bestMarketAdapter = new BestMarketAdapter(getActivity(), mainListItems);
                rv_best_market.setAdapter(bestMarketAdapter);
            }
        }
    }
    //endregion

    /**********************************************************************************************/
    //region # 베스트 상가 목록 서버에서 가져오기
    /**********************************************************************************************/
    private void setBestMarketList() {
        // Location and business code come from preferences saved elsewhere. Missing values are
        // sent as whatever getPfData returns.
        String lat = ShareData.getInstance().getPfData("od_latitude");
        String lng = ShareData.getInstance().getPfData("od_longitude");

        String code = ShareData.getInstance().getPfData("od_bc_code");

        RequestMarketMainList request = new RequestMarketMainList(getContext());
        request.setMk_bcode(code);
        // Sends is_list "0" along with the market id from the static field.
        request.setIs_list("0");
        request.setLat(lat);
        request.setLng(lng);

        request.setMk_idx(market_idx);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                // Replaces the static store list with the server result, then shows or hides the
                // section depending on whether it has items.
                mainListItems = response;
                if(mainListItems.size()>0) {
                    rootView.findViewById(R.id.ll_main_list).setVisibility(View.VISIBLE);
                    bestMarketAdapter = new BestMarketAdapter(getActivity(), mainListItems);
                    rv_best_market.setAdapter(bestMarketAdapter);
                }else{
                    rootView.findViewById(R.id.ll_main_list).setVisibility(View.GONE);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            // Network errors are ignored here, so the section keeps the state it had before the
            // request.
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
            }
        }).send(getContext());
    }
    //endregion

    /**********************************************************************************************/
    //region # 업종 리스트 서버에서 가져오기
    /**********************************************************************************************/
    private void setCategoryList() {
        // Fetches the categories for the current market and rebuilds the global category id and
        // name lists from the result.
        RequestMarketCategoryList request = new RequestMarketCategoryList(getContext());
        request.setMk_idx(market_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> response) {
                categoryItems = response;
                MarketConstant.g_marketCategoryName.clear();
                MarketConstant.g_marketCategoryIdx.clear();

                if (categoryItems.size() > 0) {

                    for (int i=0; i<categoryItems.size(); i++) {
                        // Unlike initData, the id is parsed without a try block, so one
                        // non-numeric id stops the loop with an exception inside the response
                        // handler.
                        MarketConstant.g_marketCategoryIdx.add(Integer.parseInt(categoryItems.get(i).getCate_idx()));
                        MarketConstant.g_marketCategoryName.add(categoryItems.get(i).getCate_name());
                    }
                }

                // setAdapter is called after notifyDataSetChanged because no adapter is attached
                // to the grid until this point on the fetch path.
                categoryAdapter.setItems(categoryItems);
                categoryAdapter.notifyDataSetChanged();
                rv_market_category.setAdapter(categoryAdapter);
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
            }
        }).send(getContext());
    }
    //endregion

    /**********************************************************************************************/
    //region # 배너 정보 가져오기
    /**********************************************************************************************/
    private void setBanner() {
        // Only requests banners when the pager view exists. Unlike the other requests, this one is
        // filtered by the business code alone, without the market id.
        if (banner != null) {

            RequestMarketBannerList request = new RequestMarketBannerList(getActivity());
            // The business code is read from the same "od_bc_code" preference used by the store
            // list request.
            request.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BannerItem>>() {
                @Override
                public void onHttpResponse(Request<?> request, ArrayList<BannerItem> response) {

                    if (response != null) {
                        if (response.size() > 0) {
                            rootView.findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);

                            String linebanner = response.get(0).getLinebanner();
                            ShareData.getInstance().savePfData("linebanner", linebanner);
                            bannerItems = new ArrayList<>();

                            // The server list replaces the static bannerItems, so the static page
                            // listener and the "view all" click both use the new banners.
                            bannerItems = response;

                            viewPagerAdapter = new MarketBannerPagerAdapter(getActivity(), bannerItems);

                            // 첫번째 이미지 기본 이미지로 박기
                            if (bannerItems.size() > 0) {
                                Glide.getInstance().load(getContext(), bannerItems.get(0).getBn_file(), iv_market_banner_default, R.drawable.tmp_banner);
                            } else {
                                Glide.getInstance().load(getContext(), getActivity().getDrawable(R.drawable.tmp_banner), iv_market_banner_default);
                            }

                            for (int i = 0; i < bannerItems.size(); i++) {
                                if (bannerItems.get(i).getBn_loc().equals("14")) {
                                    rootView.findViewById(R.id.fl_banner).setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
                                }
                            }

                            int setPadding = 25 * 2;
                            if (bannerItems.size() > 1)
                                setPadding *= 2;

                            if (doBannerSettingInit) {
                                banner.stopAutoScroll();
                                banner.setSlideDuration(200);
                                banner.startAutoScroll(3500);

                                banner.removeOnPageChangeListener(viewpager_pagechange);
                                banner.clearOnPageChangeListeners();
                                banner.addOnPageChangeListener(viewpager_pagechange);

                                banner.setClipToOutline(true);
                                banner.setClipToPadding(false);
                                banner.setPadding(setPadding, 0, setPadding, 0);
                                banner.setPageMargin(25);

                                iv_market_banner_default.setPadding(setPadding, 0, setPadding, 0);
                                //  배너 자동 넘김 설정 끝

                                doBannerSettingInit = false;
                            }

                            banner.setAdapter(viewPagerAdapter);

                            if (bannerItems.size() > 0) {
                                String str = String.format("전체보기   %s/%s", 1, bannerItems.size());
                                tv_main_banner_pos.setText(str);
                                tv_main_banner_pos.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rootView.findViewById(R.id.fl_banner).setVisibility(View.GONE);
                        }
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getActivity());
        }
    }

    /**
     * Static and shared by all instances. It reads the static bannerItems and tv_main_banner_pos,
     * so it always reflects the last list and counter set by any instance.
     */
    public static ViewPager.OnPageChangeListener viewpager_pagechange = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            String str;
            if (bannerItems != null && bannerItems.size() > 0) {
                // Converts the pager position to a 1-based counter with modulo. With 3 banners,
                // positions 1, 2, 3 and 4 give 1, 2, 3 and 1, and position 0 also gives 3 because
                // a remainder of 0 maps to the total.
                int global_position = (position % bannerItems.size() == 0) ? bannerItems.size() : position % bannerItems.size();
                str = String.format("전체보기   %s/%s", global_position, bannerItems.size());
                // The counter view is null after its owning fragment was destroyed. In that case
                // the update is skipped.
                if (tv_main_banner_pos != null)
                    tv_main_banner_pos.setText(str);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };
    //endregion

    @Override
    public void onClick(View v) {
        // Each branch selects by view id. The counter label opens the banner list, the search icon
        // opens search history, and the popular-stores header opens the store list in event mode
        // with the first menu selected.
        if (v.getId() ==  R.id.tv_main_banner_pos) {
            Constant.BOARD_TYPE = Constant.BOARD.eEVENT;
            MarketMainActivity.setFragment(MarketBannerListFragment.newInstance(bannerItems));

        } else if (v.getId() == R.id.iv_search) {
            Constant.KEY_BOARD = false;
            Constant.isHomeSearch = true;
            MarketMainActivity.setFragment(SearchHistoryFragment.newInstance(true, false));

        } else if (v.getId() == R.id.ll_best_market) {
            MarketConstant.is_event_store = true;
            MarketConstant.market_menu_idx = 0;
            MarketMainActivity.setFragment(MarketListFragment.newInstance(m_title, market_idx, dialogMarketItems));
        } else if (v.getId() == R.id.btn_title01_basket2) {
            // Logged-out users get a login prompt instead of the basket. Choosing login finishes
            // the host activity, and the login screen is started only when that host is a
            // MainActivity.
            if (!ShareData.getInstance().isUserLoggedIn()) {
                DialogCheckPopup dialog = new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String msg) {
                        if (msg.equals("ok")) {
                            // requireActivity still returns the host after finish, because finish
                            // does not detach the fragment immediately, so the instanceof check
                            // below works.
                            requireActivity().finish();
                            if (requireActivity() instanceof MainActivity) {
                                startActivity(new Intent(requireActivity(), LoginActivity.class));
                            }
                        }

                    }
                });
                dialog.show();

            } else {
                // The basket opens only when it has items. Define.isBasketMarket chooses the
                // market basket screen over the general basket list.
                if(Define.g_nBasketCount>0){
                    if(Define.isBasketMarket){
                        MarketMainActivity.setFragment(MarketBasketFragment.newInstance());
                    }else {
                        MarketMainActivity.setFragment(BasketListFragment.newInstance());
                    }
                }
            }
        } else if (v.getId() == R.id.ll_address_search) {
            // Opens the market picker as a full-width dialog anchored to the bottom of the screen.
            // Its window attributes are changed before show.
            DialogMarketList dialog = new DialogMarketList(getContext(), getActivity(), dialogMarketItems, market_idx);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            dialog.getWindow().setAttributes(params);

            dialog.show();
        }
    }

    /**********************************************************************************************/
    //region # 상가 목록 불러오기
    /**********************************************************************************************/
    private void setList()
    {
        // Requests the market list for the stored business code and leaves the screen through the
        // back dispatcher when the result is null or empty.
        RequestMarketList request = new RequestMarketList(getContext());
        request.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
        request.setOnHttpResponseListener((request1, response) -> {
            // The error listener below calls the activity's onBackPressed directly instead of the
            // dispatcher, so an error also leaves the screen.
            if (response == null || response.size() <= 0) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

        }).setOnHttpResponseErrorListener((request12, error) -> {
            requireActivity().onBackPressed();
        }).send(getContext());
    }
    //endregion
}
