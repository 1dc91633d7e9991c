/*
 * Runs the search entry screen: a text box, a horizontal list of past searches, and two fixed
 * lists of popular words. The root view is inflated and wired only while m_rootView is null, so
 * later onCreateView calls reuse it and redo only the cursor and keyboard steps. History and
 * popular words are fetched when the view is first built and again on every onResume. Each fetch
 * replaces the adapters' data wholesale. Searches from the box, the icon, a history tap or a
 * popular-word tap all open a SearchStoreFragment carrying the word and the isMarket/isLocal
 * flags. That fragment goes through MarketMainActivity when isMarket is true and onto the
 * MainActivity back stack otherwise. Back presses are routed by a callback registered in onAttach.
 */
package velrovex.user.app.android.search;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.SearchListHistoryItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.MainNavFragment;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestPopularKeyWords;
import velrovex.user.app.android.http.request.RequestSearchHistoryList;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the title back button wired in onCreateView.
 */
public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView m_listView 		        = null ;
    private SearchHistoryAdapter adapter = null;
    private RecyclerView list_popular_words_list1 = null ;
    private RecyclerView list_popular_words_list2 = null;
    private EditText m_etSearch                     = null ;
    private PopularWordsAdapter popularAdapter1 = null;
    private PopularWordsAdapter popularAdapter2 = null;
    private LinearLayout ll_search = null;
    private ImageView iv_search = null;
    /**
     * Holds the last history list returned by the server; the same list object is handed to the
     * history adapter.
     */
    private ArrayList<SearchListHistoryItem> m_items = null;
    private ConstraintLayout cl_popular_list = null;
    /**
     * These flags belong to each instance and are read from its arguments in onCreate().
     * newInstance(ContentValues) does not set them, so they stay false.
     */
    private boolean isMarket = false;
    private boolean isLocal = false;

    /**
     * Stores the flags under the same keys that onCreate reads back.
     */
    public static SearchHistoryFragment newInstance(boolean market,boolean local) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ISMARKET", market);
        bundle.putBoolean("ISLOCAL", local);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static SearchHistoryFragment newInstance(ContentValues values) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", values);
        fragment.setArguments(bundle);
        return fragment;
    }
    public SearchHistoryFragment() {
        // Required empty public constructor
    }
    public void onButtonPressed(Uri uri) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both flags keep their false defaults.
        Bundle args = getArguments();
        if (args != null) {
            isMarket = args.getBoolean("ISMARKET", false);
            isLocal = args.getBoolean("ISLOCAL", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // On a repeat call, for example when returning from the back stack, the existing view is
        // returned as is and none of the listeners or adapters are created again.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_searchhistory, container, false);


            // Only on API 30 and above, the top system-bar inset becomes the toolbar's top
            // padding, and its other three paddings are kept. Returning CONSUMED stops the insets
            // from being passed on to child views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                    FrameLayout toolbar = view.findViewById(R.id.toolbar);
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

            m_etSearch = m_rootView.findViewById(R.id.et_searchhistory) ;
            ll_search = m_rootView.findViewById(R.id.ll_search);
            iv_search = m_rootView.findViewById(R.id.iv_search);

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            // Whether the back button shows is decided once, from Constant.isHomeSearch at the
            // time the view is built.
            if (Constant.isHomeSearch)
            {
                m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
                m_rootView.findViewById(R.id.btn_title05_back).setVisibility(View.VISIBLE);
            }else{
                m_rootView.findViewById(R.id.btn_title05_back).setVisibility(View.GONE);
            }

            m_listView = (RecyclerView) m_rootView.findViewById(R.id.list_searchhistory) ;
            // The history list scrolls sideways, one row of word chips.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
            m_listView.setLayoutManager(layoutManager);

            cl_popular_list = m_rootView.findViewById(R.id.cl_popular_list);

            list_popular_words_list1 = (RecyclerView) m_rootView.findViewById(R.id.list_popular_words_list_1) ;
            // Both popular lists have scrolling turned off in both directions, so they lay out
            // their rows without scrolling themselves.
            list_popular_words_list1.setLayoutManager(new LinearLayoutManager(m_context){
                @Override public boolean canScrollVertically() { return false; }
                @Override public boolean canScrollHorizontally() { return false; }
            });

            list_popular_words_list2 = (RecyclerView) m_rootView.findViewById(R.id.list_popular_words_list_2) ;
            list_popular_words_list2.setLayoutManager(new LinearLayoutManager(m_context){
                @Override public boolean canScrollVertically() { return false; }
                @Override public boolean canScrollHorizontally() { return false; }
            });

            // Both start with empty arrays so they show nothing until doPopularList supplies data;
            // each gets its best/market/local flags only through setItem.
            popularAdapter1 = new PopularWordsAdapter(getContext(), new JSONArray(), this);
            popularAdapter2 = new PopularWordsAdapter(getContext(), new JSONArray(), this);
            list_popular_words_list1.setAdapter(popularAdapter1);
            list_popular_words_list2.setAdapter(popularAdapter2);

            m_etSearch.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View arg0, int keyCode, KeyEvent event)
                {
                    // Only the key-down half of Enter starts a search and is consumed; every other
                    // key event is passed on.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                    {
                        doSearch() ;
                        return true;
                    }
                    return false;
                }
            });

            m_etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text gives the box the yellow-bordered background and a black icon
                    // tint; clearing the text restores the grey background and a light grey tint.
                    if(s.toString().length() > 0){
                        ll_search.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                        iv_search.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
                    }else {
                        ll_search.setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);
                        iv_search.setImageTintList(ColorStateList.valueOf(Color.parseColor("#c7c7c7")));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // This local variable finds the same view as the iv_search field and only attaches the
            // click listener.
            ImageView iv_search = (ImageView)m_rootView.findViewById(R.id.iv_search);
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fragment's own mLastClickTime, separate from the timestamps in the
                    // two adapters.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    doSearch();
                }
            });

            adapter = new SearchHistoryAdapter(getContext() , new ArrayList<SearchListHistoryItem>() , this) ;
            m_listView.setAdapter(adapter) ;

            // onResume repeats both loads each time the fragment resumes, including right after
            // this first creation.
            doHistoryList();
            doPopularList();
        }

        // Edittext에 커서 마지막에 놓기
        m_etSearch.setSelection(m_etSearch.getText().length());

        // 소프트 키보드 올리기
        if (Constant.KEY_BOARD == true)
        {
            // The focus request happens now, but showing the keyboard is posted to run after the
            // edit box is laid out and attached; Constant.KEY_BOARD decides whether this happens
            // at all.
            m_etSearch.requestFocus() ;
            m_etSearch.post(new Runnable() {
                @Override
                public void run() {

                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.showSoftInput(m_etSearch, InputMethodManager.SHOW_IMPLICIT);

                }
            });
        }

        return m_rootView;
    }

    private long mLastClickTime = 0;
    @Override
    public void onResume()
    {
        super.onResume();

        // Refreshing here picks up history entries added by searches made on the screens opened
        // from this one.
        doHistoryList();
        doPopularList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // In MainActivity, a MainNavFragment on top gets goToIntroFranchiseFragment and the
        // handler returns; any other top fragment causes popBackstack. In MarketMainActivity,
        // popFragment is called instead.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //뒤로가기
                FragmentActivity activity = requireActivity();

                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    Fragment topFragment = mainActivity.getCurrentTopFragment();
                    // topFragment에 따라 다른 메소드 호출
                    if (topFragment instanceof MainNavFragment) {
                        MainNavFragment mainNavFragment = (MainNavFragment)topFragment;
                        mainNavFragment.goToIntroFranchiseFragment();
                        return;
                    } else {
                        // 필요한 다른 동작들
                        mainActivity.popBackstack();
                    }
                }

                if(requireActivity() instanceof MarketMainActivity) {
                    MarketMainActivity.popFragment();
                }

            }
        };

        // Registering with the fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    @Override
    public void onClick(View view)
    {
        // The back button acts only in home-search mode: it hides the keyboard, then dispatches a
        // back press, which reaches the callback registered in onAttach.
        if (view.getId() == R.id.btn_title05_back)
        {
            if (Constant.isHomeSearch) // 홈터치(통합검색) 키보드 내린다.
            {
                Utils.hiddenKeyboard(getActivity(), view.getWindowToken());
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * The view must already exist, since this writes straight into m_etSearch.
     */
    public void setSearchWord(String sw_word) {
        m_etSearch.setText(sw_word);
    }

    /**
     * Trims the text, and navigates only when something remains. The keyboard is hidden in every
     * case, including when the box is empty.
     */
    public void doSearch() {

        String etSearch = m_etSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(etSearch)){
            Bundle bundle = new Bundle();
            bundle.putString("SEARCHWORD", etSearch);
            bundle.putBoolean("ISMARKET",isMarket);
            bundle.putBoolean("ISLOCAL",isLocal);

            SearchStoreFragment replaceFragment = new SearchStoreFragment();
            replaceFragment.setArguments(bundle);

            if(isMarket)
                MarketMainActivity.setFragment(replaceFragment);
            else{
                if (requireActivity() instanceof  MainActivity) {
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    mainActivity.addBackstackWithAnimation(replaceFragment);
                }
            }
        }

        // 소프트 키패드 내리기
        Utils.hiddenKeyboard(getActivity(), m_etSearch.getWindowToken());
    }

    /**
     * Public so SearchHistoryAdapter can reload after a removal. Each successful response replaces
     * the whole list and triggers a full redraw.
     */
    public void doHistoryList()
    {
        RequestSearchHistoryList request = new RequestSearchHistoryList(m_context);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<SearchListHistoryItem>>()
        {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<SearchListHistoryItem> items)
            {
                m_items = items;

                adapter.setItem(m_items) ;
                adapter.notifyDataSetChanged();
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
        {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error)
            {

                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity()) ;
    }

    /**
     * The popular container is hidden first and shown again only when the server returns a
     * non-empty list. Positions 0 to 4 go to the first adapter as best and the rest to the second.
     * For example, 8 words split into 5 and 3, and 3 words split into 3 and 0.
     */
    private void doPopularList() {
        cl_popular_list.setVisibility(View.GONE);
        RequestPopularKeyWords request = new RequestPopularKeyWords(m_context);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");

                if (TextUtils.equals(result, "ok")) {
                    try {
                        JSONArray jsonArray = response.optJSONArray("list");
                        // If "list" is missing, optJSONArray yields null and the call to length()
                        // throws. The catch below absorbs this, leaving the container hidden.
                        if (jsonArray.length() > 0) {
                            cl_popular_list.setVisibility(View.VISIBLE);
                            JSONArray subArrayBest = new JSONArray();
                            JSONArray subArrayPopular = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.optJSONObject(i);
                                if (i < 5) {
                                    subArrayBest.put(item);
                                } else {
                                    subArrayPopular.put(item);
                                }
                            }
                            popularAdapter1.setItem(subArrayBest,true, isMarket, isLocal);
                            popularAdapter1.notifyDataSetChanged();
                            popularAdapter2.setItem(subArrayPopular,false, isMarket, isLocal);
                            popularAdapter2.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Utils.showToast(response.optString("result_text"));
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Logs under the tag TEST when the fragment is destroyed.
        Log.d("TEST" , "onDestroy");
    }
}
