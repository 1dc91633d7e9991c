/*
 * Shows a vertical list of packing stores and lets the user filter it by sort order, menu category
 * and a discount-only toggle. Each filter choice is saved in ShareData preferences, so
 * onCreateView can restore the chips and flags from them before the first list is drawn. Any
 * filter change or a reset calls getStoreList, which sends one first-page request built from the
 * current fields, and its response goes through setRvAdapter. The discount filter is applied on
 * the client to whatever list arrives. The business code, coordinates and initial list live in
 * static fields that newInstance fills.
 */
package velrovex.user.app.android.map;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogPackingMapMenu;
import velrovex.user.app.android.dialog.DialogPackingMapRange;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestMainBusinessStoreList;
import velrovex.user.app.android.util.Utils;

/**
 * A filter chip counts as active when its Boolean flag is true, and the refresh button is meant to
 * be visible while at least one of the three flags is true.
 */
public class PackingStoreListFragment extends Fragment implements View.OnClickListener {
    View rootView;
    ImageView iv_back;
    LinearLayout ll_go_map, ll_refresh, ll_range_standard, ll_menu;
    TextView tv_packing_sale;

    /**
     * A new adapter is built on every successful render rather than reusing this one.
     */
    PackingSotreListAdapter adapter;
    RecyclerView rv_packing_store;
    /**
     * Static, so it holds the list from the latest newInstance call for every instance of this
     * fragment; it is only read once, in onCreateView.
     */
    private static ArrayList<StoreListItem> storeList;
    /**
     * Static business code sent with every list request and passed to the menu dialog.
     */
    static String bc_code;
    /**
     * Sent as the request seed; it stays 0 unless initSeed has been called first.
     */
    int m_SEED;
    /**
     * Static coordinates set by newInstance and shared by all instances; they are sent as text in
     * each request.
     */
    static Double lat, lng;
    /**
     * Category index sent to the server; "-1" is the value used for no category.
     */
    private String selectedCategory;

    /**
     * Server sort code; "1" goes with the default nearest-first label.
     */
    private String selectedRange;
    /**
     * Boxed flags that are first assigned in onCreateView, so they must not be read before the
     * view is created.
     */
    Boolean isRangeClick, isMenuClick, isSale;

    /**
     * Stores its arguments in static fields rather than in the fragment's arguments, so a fragment
     * recreated by the system sees whatever the last call left there.
     */
    public static PackingStoreListFragment newInstance(String bcode, Double latitude, Double longitude, ArrayList<StoreListItem> result) {
        PackingStoreListFragment fragment = new PackingStoreListFragment();
        bc_code = bcode;
        lat = latitude;
        lng = longitude;
        storeList = result;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, wires every chip to onClick and restores the filters. The order
     * matters: preferences are seeded, then read back into flags, and only then is the first list
     * drawn, so the discount filter uses the restored isSale.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_packing_store_list, container, false);
        // On API R and above, the toolbar's top padding is set to the system bar inset. Returning
        // CONSUMED stops child views from receiving the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsets) -> {
                Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                ConstraintLayout toolbarLayout = view.findViewById(R.id.toolbar);
                if (toolbarLayout != null) {
                    toolbarLayout.setPadding(
                            toolbarLayout.getPaddingLeft(),
                            statusBarInsets.top,
                            toolbarLayout.getPaddingRight(),
                            toolbarLayout.getPaddingBottom()
                    );
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // These resets are overwritten by setRangesInit a few lines below; they keep the flags
        // non-null until then.
        isRangeClick = false;
        isMenuClick = false;
        isSale = false;
        selectedCategory = "-1";
        selectedRange = "1";

        rv_packing_store = rootView.findViewById(R.id.rv_packing_store);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ll_go_map = rootView.findViewById(R.id.ll_go_map);
        ll_go_map.setOnClickListener(this);
        ll_refresh = rootView.findViewById(R.id.ll_refresh);
        ll_refresh.setOnClickListener(this);
        ll_range_standard = rootView.findViewById(R.id.ll_range_standard);
        ll_range_standard.setOnClickListener(this);
        ll_menu = rootView.findViewById(R.id.ll_menu);
        ll_menu.setOnClickListener(this);
        tv_packing_sale = rootView.findViewById(R.id.tv_packing_sale);
        tv_packing_sale.setOnClickListener(this);
        // The RecyclerView itself never scrolls in either direction, so all of its rows are laid
        // out at full height.
        rv_packing_store.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 세로 스크롤 비활성화
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // This must run before setRangesInit, which treats an empty preference as the default
        // state.
        setInitialDefaultValues();
        setRangesInit();
        setRvAdapter(storeList);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets a shared global mode value when the view appears, while getStoreList sends mc_type
        // "2" on its own.
        Constant.MC_TYPE = "1";
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PackingStoreListFragment","onResume");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back arrow and the go-to-map button both pop back through the activity's back
        // dispatcher.
        if (id == R.id.iv_back || id == R.id.ll_go_map) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.ll_range_standard) {
            // The dialog receives the label currently shown so it can mark that label as selected.
            DialogPackingMapRange dialog = new DialogPackingMapRange(getContext(), new DialogPackingMapRange.OkBtnListener() {
                @Override
                public void setRange(String range, String type) {
                    // Any label other than the nearest-first one highlights the chip and shows
                    // refresh. Choosing nearest-first un-highlights it and hides refresh even if
                    // other filters are still on.
                    if (!range.equals("가까운 순")) {
                        ll_range_standard.setBackgroundResource(R.drawable.box_round_15_yellow);
                        if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
                        isRangeClick = true;
                    } else {
                        ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
                        ll_refresh.setVisibility(View.GONE);
                        isRangeClick = false;
                    }
                    TextView tv_range = rootView.findViewById(R.id.tv_range_type);
                    tv_range.setText(range);
                    // type is the server sort code that matches the chosen label, and it replaces
                    // selectedRange before the refetch.
                    selectedRange = type;
                    getStoreList();
                }
            }, ((TextView)rootView.findViewById(R.id.tv_range_type)).getText().toString());
            dialog.show();
        } else if (id == R.id.ll_menu) {
            // Saves a fallback category label before opening the dialog if none is stored yet.
            if ( TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_category", ""))) {
                ShareData.getInstance().savePfData("packing_category", "전체");
            }

            // The dialog gets the coordinates, the current menu label and the business code. Its
            // callback always marks the menu chip active, whatever category was picked.
            DialogPackingMapMenu dialog2 = new DialogPackingMapMenu(getActivity(), getContext(), new DialogPackingMapMenu.OkBtnListener() {
                @Override
                public void setRange(String range, String type) {
                    ll_menu.setBackgroundResource(R.drawable.box_round_15_yellow);
                    TextView tv_menu = rootView.findViewById(R.id.tv_menu);
                    tv_menu.setText(range);
                    if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
                    isMenuClick = true;
                    selectedCategory = type;
                    getStoreList();
                }
            },lat, lng, ((TextView)rootView.findViewById(R.id.tv_menu)).getText().toString(),bc_code);
            dialog2.show();
        } else if (id == R.id.tv_packing_sale) {
            // Flips the discount flag and persists it as "true" or "false", which setRangesInit
            // reads on the next view creation.
            if (isSale) {
                tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
                ShareData.getInstance().savePfData("packing_sale", "false");
                isSale = false;
            } else {
                tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_yellow);
                ShareData.getInstance().savePfData("packing_sale", "true");
                isSale = true;
            }

            // Refresh visibility is recomputed from all three flags. For example, turning sale off
            // while a menu is chosen keeps refresh visible.
            if(!isSale && !isMenuClick && !isRangeClick) ll_refresh.setVisibility(View.GONE);
            else ll_refresh.setVisibility(View.VISIBLE);
            getStoreList();
        } else if (id == R.id.ll_refresh) {

            // Reset restores the default labels, flags, codes and stored preferences, hides
            // refresh and refetches the unfiltered list.
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_range = rootView.findViewById(R.id.tv_range_type);
            tv_range.setText("가까운 순");

            ll_menu.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_menu = rootView.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");

            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            isSale = false;
            isMenuClick = false;
            isRangeClick = false;
            selectedCategory = "-1";
            selectedRange = "1";

            ShareData.getInstance().savePfData("packing_sale", "false");
            ShareData.getInstance().savePfData("packing_category", "메뉴");
            ShareData.getInstance().savePfData("packing_range", "가까운 순");
            ll_refresh.setVisibility(View.GONE);
            getStoreList();
        }
    }

    /**
     * Rebuilds chip colours, labels, flags and request codes from the stored preferences, so a
     * returning user sees the last filters. It updates only UI state and does not request data.
     */
    private void setRangesInit() {
        String menu = ShareData.getInstance().getPfData("packing_category", "");
        String keyRange = ShareData.getInstance().getPfData("packing_range", "");

        String sortType;
        // The menu placeholder label counts as no category, like an empty value.
        if (!TextUtils.isEmpty(menu) && !menu.equals("메뉴")) {
            ll_menu.setBackgroundResource(R.drawable.box_round_15_yellow);
            TextView tv_menu = rootView.findViewById(R.id.tv_menu);
            tv_menu.setText(menu);
            if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
            isMenuClick = true;
            // The stored index, not the label, is what the server receives.
            selectedCategory = ShareData.getInstance().getPfData("packing_category_idx");
        } else {
            ll_menu.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_menu = rootView.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");
            isMenuClick = false;
            selectedCategory = "-1";
        }

        // For example, a stored label for most reviews becomes sort code "6" and highlights the
        // chip.
        if (!TextUtils.isEmpty(keyRange) && !keyRange.equals("가까운 순")) {
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_yellow);
            // 정렬 이름을 서버 정렬 코드로 변환
            switch (keyRange) {
                case "주문 많은 순":
                    sortType = "3";
                    break;
                case "가까운 순":
                    sortType = "1";
                    break;
                case "평점 높은 순":
                    sortType = "2";
                    break;
                case "리뷰 많은 순":
                    sortType = "6";
                    break;
                // A stored label outside these cases yields an empty sort code, which is then sent
                // as-is.
                default:
                    sortType = "";
            }

            TextView tv_range = rootView.findViewById(R.id.tv_range_type);
            tv_range.setText(keyRange);
            if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
            isRangeClick = true;
            selectedRange = sortType;
        } else {
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_range = rootView.findViewById(R.id.tv_range_type);
            tv_range.setText("가까운 순");
            isRangeClick = false;
            selectedRange = "1";
        }

        // Only the exact string "true" turns the sale filter on; a missing value reads as "false".
        String packingSale = ShareData.getInstance().getPfData("packing_sale", "false");
        if(!packingSale.equals("true")) {
            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            isSale = false;

        } else {
            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_yellow);
            isSale = true;
        }

        // This final check decides refresh visibility, overriding the VISIBLE set in the branches
        // above whenever all three flags end up false.
        if(!isSale && !isMenuClick && !isRangeClick) ll_refresh.setVisibility(View.GONE);
        else ll_refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Writes default values for any empty preference so later reads find a stored label:
     * nearest-first range, placeholder menu with index "-1", and sale "false".
     */
    private void setInitialDefaultValues() {
        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_range", ""))) {
            TextView tv_range = rootView.findViewById(R.id.tv_range_type);
            tv_range.setText("가까운 순");
            ShareData.getInstance().savePfData("packing_range", "가까운 순");
        }
        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_category", ""))) {
            TextView tv_menu = rootView.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");

            ShareData.getInstance().savePfData("packing_category", "메뉴");
            ShareData.getInstance().savePfData("packing_category_idx", "-1");
        }

        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_sale", ""))) {
            ShareData.getInstance().savePfData("packing_sale", "false");
        }
    }

    /**
     * Always asks for page 1 with the current category, sort code and seed. The success listener
     * replaces the whole list through setRvAdapter.
     */
    public void getStoreList(){
        RequestMainBusinessStoreList request = new RequestMainBusinessStoreList(getContext());
        request.setLat(String.valueOf(lat));
        request.setLng(String.valueOf(lng));
        request.setPage("1");
        request.setSp_bcode(bc_code);
        // With initSeed never called this sends "0"; otherwise it sends a value from 1000 to 9999.
        request.setSeed(String.valueOf(m_SEED));
        request.setSp_category(selectedCategory);
        request.setMc_type("2");
        request.setSp_arr(selectedRange);
        request.setOnHttpResponseListener(
                new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
                    @Override
                    public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                        setRvAdapter(response);
                    }
                }
        ).setOnHttpResponseErrorListener(
                new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        // Shows the server's message when present, else a fixed failure text, and
                        // then swaps the list for the empty view.
                        Utils.showToast(!TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : "목록 불러오기에 실패하였습니다.");
                        rv_packing_store.setVisibility(View.GONE);
                        rootView.findViewById(R.id.ll_view_empty).setVisibility(View.VISIBLE);
                    }
                }
        ).send(getContext());
    }

    /**
     * Shows the list or the empty view. A null or empty result shows the empty view, and a
     * non-empty result shows the list unless the sale filter removes every item.
     */
    private void setRvAdapter(ArrayList<StoreListItem> result){

        if(result != null) {
            if(result.size() > 0) {

                // The sale filter is applied here on the client, so the request itself carries no
                // discount parameter.
                if(isSale) {
                    ArrayList<StoreListItem> list = new ArrayList<>();
                    for(int i=0;i<result.size();i++) {
                        // Keeps stores whose discount is neither empty nor "0". For example,
                        // discounts "", "0" and "500" leave only the "500" store.
                        if(!TextUtils.isEmpty(result.get(i).getSp_packing_discount()) && !result.get(i).getSp_packing_discount().equals("0")) {
                           //할인 가능함.
                            list.add(result.get(i));
                        }
                    }
                    
                    // If discounted items remain, a new adapter is built on the filtered list;
                    // otherwise the empty view replaces the list.
                    if(list.size() > 0) {
                        adapter = new PackingSotreListAdapter(getActivity(), list);
                        rv_packing_store.setVisibility(View.VISIBLE);
                        rv_packing_store.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        rootView.findViewById(R.id.ll_view_empty).setVisibility(View.GONE);
                    } else {
                        rv_packing_store.setVisibility(View.GONE);
                        rootView.findViewById(R.id.ll_view_empty).setVisibility(View.VISIBLE);

                    }
                } else {
                    adapter = new PackingSotreListAdapter(getActivity(), result);
                    rv_packing_store.setVisibility(View.VISIBLE);
                    rv_packing_store.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    rootView.findViewById(R.id.ll_view_empty).setVisibility(View.GONE);
                }


            } else {
                // A list that arrives empty shows the empty view.
                rv_packing_store.setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_view_empty).setVisibility(View.VISIBLE);
            }
        } else {
            rv_packing_store.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_view_empty).setVisibility(View.VISIBLE);
        }
    }


    /**
     * nextInt(9000) returns 0 to 8999, so adding 1000 gives a four-digit seed from 1000 to 9999.
     */
    public void initSeed() {
        m_SEED = (new Random().nextInt(9000))+1000;
    }
}
