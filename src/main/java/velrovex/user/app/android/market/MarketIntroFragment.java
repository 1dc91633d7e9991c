/*
 * Lists the markets near a location and code read from ShareData preferences, and when opened with
 * an "mk_idx" argument it goes straight on to that market's main screen. onCreateView inflates the
 * layout once and calls setList, which fetches the market list. If the argument matches an entry,
 * two more requests fetch that market's store list and its category list, and each one posts a
 * message to IntroHandler. The handler records each arrival in a flag and builds
 * MarketMainFragment only once both flags are set, using the shared fields items, item,
 * categoryItems and mainListItems. onResume refreshes the basket counter, whose text also decides
 * whether the basket button hides while the list is touched.
 */
package velrovex.user.app.android.market;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogMarketCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.market.adapter.MarketAdapter;
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketCategoryList;
import velrovex.user.app.android.market.request.RequestMarketList;
import velrovex.user.app.android.market.request.RequestMarketMainList;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

public class MarketIntroFragment extends Fragment implements View.OnClickListener {

    //뷰
    private View rootView = null;
    private RecyclerView rv_market;

    private TextView m_tvBasketCnt;

    //데이터
    private ArrayList<MarketItem> items;
    private MarketAdapter marketAdapter;
    /**
     * isFirst is cleared at the start of every market-list response, so it is already false by the
     * time the empty-list branch checks it.
     */
    private boolean isFirst = true;
    /**
     * Holds the market whose mk_idx matched the argument. It is set before the two follow-up
     * requests are sent, so IntroHandler can read it when both replies have come in.
     */
    private MarketItem item;

    private ArrayList<StoreListItem> mainListItems = new ArrayList<>();
    private ArrayList<CategoryItem> categoryItems = new ArrayList<>();

    /**
     * Set by IntroHandler when the category reply or the store-list reply arrives. Nothing in this
     * class resets them.
     */
    private Boolean clear_category = false;
    private Boolean clear_main_list = false;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, so both reply messages run there one at a time and the two flags are updated in
     * sequence.
     */
    IntroHandler introHandler = new IntroHandler();

    public static MarketIntroFragment newInstance(){
        return new MarketIntroFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so a recreated view (for example, on returning from the back stack)
        // reuses the same hierarchy and does not call setList again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market_intro, container, false);

            // Android 11+ 시스템바 인셋 처리
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, the toolbar's top padding becomes the system-bar top inset
                // and its other padding is kept. Returning CONSUMED stops the insets from reaching
                // child views.
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    LinearLayout toolbar = view.findViewById(R.id.toolbar);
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

            //뷰
            ((TextView) rootView.findViewById(R.id.tv_title)).setText("전통시장");
            m_tvBasketCnt = rootView.findViewById(R.id.tv_basket_count2);

            rv_market = rootView.findViewById(R.id.rv_market);
            // A vertical LinearLayoutManager with horizontal scrolling turned off.
            rv_market.setLayoutManager(new LinearLayoutManager(getContext()){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            rootView.findViewById(R.id.iv_back).setOnClickListener(this);
            rootView.findViewById(R.id.btn_title01_basket2).setOnClickListener(this);

            // While a finger moves over the list, the basket button is hidden, and it is shown
            // again 500 ms after the finger lifts or the gesture is cancelled. Empty counter text
            // means onResume found no basket items, so in that case the button is left alone.
            // Returning false lets the RecyclerView still handle its own scrolling.
            rv_market.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction())
                    {
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_SCROLL:
                            if(!m_tvBasketCnt.getText().equals("")) {
                                rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(!m_tvBasketCnt.getText().equals("")) {
                                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 500);
                            break;
                    }
                    return false;
                }
            });

            setList();

        }
        return  rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.iv_back){
            requireActivity().finish();
        }else if(view.getId() == R.id.btn_title01_basket2){

            // Logged-out users get the login dialog. Logged-in users reach only the basket-count
            // checks below.
            if (!ShareData.getInstance().isUserLoggedIn()) {
                DialogUtil.getInstance().showLoginDialog(getActivity());
            } else {
                if(Define.g_nBasketCount > 0){
                    if(!Define.isBasketMarket){

                    }
                }
            }

        }

    }

    //데이터 서버에서 가져오기
    private void setList(){

        // The request takes the code, latitude and longitude from the same preference keys used by
        // setBestMarketList.
        RequestMarketList requestMarketMainList = new RequestMarketList(getContext());
        requestMarketMainList.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
        requestMarketMainList.setLat(ShareData.getInstance().getPfData("od_latitude"));
        requestMarketMainList.setLng(ShareData.getInstance().getPfData("od_longitude"));

        requestMarketMainList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<MarketItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<MarketItem> response) {
                if(isFirst){
                    isFirst = false;
                }
                 items = response;

                // A non-empty list gets an adapter attached. Otherwise the RecyclerView's adapter
                // is set to null, which empties the screen, and a toast is shown.
                if(items != null && !items.isEmpty()){
                    marketAdapter = new MarketAdapter(getActivity(), items, null);
                    rv_market.setAdapter(marketAdapter);
                }else{
                    if(!isFirst) {
                        Utils.showToast("해당 지역 전통시장이 없습니다.");
                    }
                    marketAdapter = new MarketAdapter(getActivity(), items, null);
                    rv_market.setAdapter(null);
                }

                //mk_idx 로 입장하는 처음 시작...
                if(getArguments() != null) {
                    String mkIdx = getArguments().getString("mk_idx", "");
                    Log.d("MarketIntroFragment", "mkIdx " + mkIdx );
                    if (items != null && !TextUtils.isEmpty(mkIdx)) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getMk_idx().equals(mkIdx)) {
                                item = items.get(i);
                                setBestMarketList(mkIdx);
                                setCategoryList(mkIdx);
                                break;
                            }
                        }
                    }
                }


            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A failed request shows the same message as an empty result.
                Utils.showToast("해당 지역 전통시장이 없습니다.");
            }
        }).send(getContext());

    }

    /**
     * Fetches the chosen market's store list. The reply is stored in mainListItems before the
     * "main_list" message is sent, so the handler sees the data when it runs. On error only a
     * toast appears, the flag never sets, and no navigation happens.
     */
    private void setBestMarketList(String mkIdx){
        String strLatitude = ShareData.getInstance().getPfData("od_latitude");
        String strLongitude = ShareData.getInstance().getPfData("od_longitude");
        String strBCode = ShareData.getInstance().getPfData("od_bc_code");

        RequestMarketMainList requestMarketMainList = new RequestMarketMainList(getActivity());
        requestMarketMainList.setMk_bcode(strBCode);
        requestMarketMainList.setIs_list("0");
        requestMarketMainList.setLat(strLatitude);
        requestMarketMainList.setLng(strLongitude);
        requestMarketMainList.setMk_idx(mkIdx);
        requestMarketMainList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                mainListItems = response;

                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("main_list", true);
                message.setData(bundle);
                introHandler.sendMessage(message);

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(error.getMessage());
            }
        }).send(getActivity());

    }

    /**
     * Fetches the chosen market's categories into categoryItems. It empties the shared
     * MarketConstant name and index lists before signalling the handler with "category".
     */
    private void setCategoryList(String mkIdx){
        RequestMarketCategoryList categoryListAPI = new RequestMarketCategoryList(getActivity());
        categoryListAPI.setMk_idx(mkIdx);
        categoryListAPI.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> response) {
                categoryItems = response;
                MarketConstant.g_marketCategoryName.clear();
                MarketConstant.g_marketCategoryIdx.clear();
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("category", true);
                message.setData(bundle);
                introHandler.sendMessage(message);

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(error.getMessage());
            }
        }).send(getActivity());
    }
    @Override
    public void onResume() {
        super.onResume();
        // After the basket count is refreshed, the button and count are shown with the number when
        // Define.g_nBasketCount is above 0. Otherwise the text is set to "", which the list's
        // touch listener treats as no basket. The m_tvBasketCnt null check skips the update when
        // no view has been inflated yet.
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {
                if(m_tvBasketCnt != null) {
                    Log.d("TEST", "MarketIntroFragment");
                    int m_nBasketCount = Define.g_nBasketCount;
                    if (m_nBasketCount > 0) {
                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.VISIBLE);
                        m_tvBasketCnt.setText(String.valueOf(m_nBasketCount));
                        m_tvBasketCnt.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.btn_title01_basket2).setVisibility(View.GONE);
                        m_tvBasketCnt.setText("");
                        m_tvBasketCnt.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Each message carries a single boolean key, and the two flags merge them, so the replies can
     * arrive in either order. For example, if category comes first, only clear_category is set;
     * when the store list then arrives, both are true and navigation runs.
     */
    class IntroHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean isCategory = bundle.getBoolean("category", false);
            if(isCategory) clear_category = true;
            boolean isMainList = bundle.getBoolean("main_list", false);
            if(isMainList) clear_main_list = true;

            // 카테고리와 메인 목록이 모두 도착하면 시장 메인 화면으로 이동
            if(clear_category && clear_main_list){
                // These fields come from the market chosen in setList and are passed with the
                // fetched lists into MarketMainFragment.
                String mk_idx = item.getMk_idx();
                String check =  item.getCheck();
                String strMsg = item.getMsg();
                String mkLogo = item.getMk_logo();
                String storeName = item.getMk_name();
                String content = item.getMk_content();
                MarketMainFragment marketMainFragment = MarketMainFragment.newInstance(mk_idx, mkLogo, storeName, content, items, MarketConstant.g_marketBannerItems, categoryItems, mainListItems);
                try {
                    // A check value other than "n"/"N" navigates at once. setFragmentRemoveAll is
                    // given a fresh intro fragment, and then the main fragment is pushed. For "n"
                    // or "N", a popup shows the market name and message, and only an "ok" result
                    // navigates.
                    if (!check.equals("n") && !check.equals("N")) {
                        Log.d("MainIntroFragment", "click msg " + msg);
                        MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                        MarketMainActivity.setFragment(marketMainFragment);
                    } else {
                        String text = storeName + "\n" + strMsg;
                        new DialogMarketCheckPopup(getActivity(), text, "대부분 매장에서 주문이 어려울 수\n있으며 시장 구경은 가능합니다.", "닫기", "시장 구경하기", new DialogMarketCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String s) {
                                if(s.equals("ok")){
                                    Log.d("MainIntroFragment", "click msg " + msg);
                                    MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                                    MarketMainActivity.setFragment(marketMainFragment);
                                }
                            }
                        }).show();
                    }
                }catch(Exception e){
                    // Any exception in the block above, such as a null check value making equals
                    // throw, falls back to navigating directly.
                    MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                    MarketMainActivity.setFragment(marketMainFragment);
                    e.printStackTrace();
                }
            }
        }
    }
}
