/*
 * Shows the user's basket for one store. It loads the basket from the server, lists its lines,
 * lets the user pick how the order is taken (delivery, packing and the rest), shows the matching
 * totals and submits the order. doList fills BASKET_DATA, items and the price fields.
 * initBasketOrderState builds the order-type choices once, and BasketOrderStateSelect redraws the
 * totals for the chosen type. The order button checks the alcohol and minimum-price rules before
 * insertOrder sends the order and opens the order screen. Deletes go through RequestBasketDelete
 * and reload the list, while static fields and the Define and Constant globals carry basket state
 * shared with other screens.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrovex.user.app.android.Item.TogertherOrderItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogDeliveryPrice;
import velrovex.user.app.android.dialog.GuideDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBasketDelete;
import velrovex.user.app.android.http.request.RequestBasketList;
import velrovex.user.app.android.http.request.RequestLocalAreaList;
import velrovex.user.app.android.http.request.RequestOrderInsertMarket;
import velrovex.user.app.android.localfree.LocalMainFragment;
import velrovex.user.app.android.map.MapDetailActivity;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.GetOrderStateItem;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.OrderMemberMemoDAO;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick. Every view registered in onCreateView, plus the delivery
 * price detail view wired in doList, reaches the same method and is told apart by view id.
 */
public class BasketListFragment extends Fragment implements View.OnClickListener {
    private View m_rootView = null;
    private RecyclerView rv_basket_order_state, rv_together_order;
    private TextView basket_order_state_text;
    /**
     * Root object of the last "ok" basket response. It is null until the first successful load and
     * is read by the click handlers and by insertOrder.
     */
    private JSONObject BASKET_DATA = null;
    /**
     * Stamp details that insertOrder builds from the first stamp line. On success they are
     * attached to the order response as stamp_info.
     */
    private JSONObject STAMP_DATA = null;
    /**
     * True while the order being placed counts as a stamp order. insertOrder keeps it only when
     * the basket has exactly one line.
     */
    private boolean m_bIsStamp = false;
    private boolean price_Stamp = false;
    private String m_strSpName = "";
    private ImageView iv_store_img;
    /**
     * Prices are kept as the server's strings and parsed only where a sum is needed. Each is "0"
     * until a response replaces it.
     */
    private String strTotalPrice = "0", basket_packing_discount = "0", delivery_price = "0";
    private int delivery_price_int;
    /**
     * isFree is sent with the order as "Y" or "N". isLocal makes the add button open the local
     * list instead of the store page.
     */
    private boolean isFree = false;
    private boolean isLocal = false;
    private LinearLayout ll_basket_packing_discount, ll_basket_delivery_price;
    private BasketListAdapter_v2 m_adapter2 = null;
    private TextView tv_addr, tv_addr_distance;
    private ConstraintLayout m_layout_menu_title, cl_packing_addr_info;
    private LinearLayout m_layout_title, m_layout_basket_top,m_layout_together;
    private TextView m_txt_top_text;
    /**
     * Order-type choices shown in the grid. initBasketOrderState builds them on its first call and
     * reuses them on later reloads.
     */
    private ArrayList<GetOrderStateItem> m_basket_order_item = new ArrayList<>();
    private BasketOrderStateAdapter m_basket_order_adapter;
    private TogergerOrderAdapter m_together_order_adapter;
    /**
     * Current basket lines from the response "list". doList replaces the reference, so an adapter
     * built earlier keeps the old array until setItem gives it the new one.
     */
    private JSONArray items = new JSONArray();

    /**
     * Static, so the values outlive this fragment and are shared with any code that reads them.
     * extractSblIdx appends to sblIdxList.
     */
    public static  ArrayList<String> sblIdxList = new ArrayList<>();
    /**
     * Maps each basket line's sb_idx to its non-empty ssb_idx values. It is cleared and rebuilt on
     * every successful load that reaches that step.
     */
    public static HashMap<String, ArrayList<String>> m_ssbIdxList = new HashMap<String, ArrayList<String>>();
    public static String m_sb_idx = "";


    private RecyclerView m_lv2;
    /**
     * Alcohol state from the last load: whether any line has sm_alcol "y" and the sum of those
     * lines' price_sum. The order button compares that sum with m_TotalPrice, the basket's
     * total_price_sum.
     */
    private boolean m_bAlcol = false;
    private boolean m_bIsGuide = true;
    private int m_AlcolTotalPrice = 0;
    private int m_TotalPrice = 0;
    /**
     * Set when sp_delivery_type has '2' in its first or second place. Such baskets skip the
     * order-type grid and always order with state "0".
     */
    private boolean isLocalFood = false;
    /**
     * Set by initBasketOrderState when the delivery type is a drone type. insertOrder then sends
     * delivery type "9".
     */
    private boolean isDrone = false;
    /**
     * Order type passed in the arguments as "mc_type". When it is empty, initBasketOrderState
     * falls back to Constant.MC_TYPE.
     */
    private String LOCAL_MC_TYPE = "";
    /**
     * True until the first initBasketOrderState call builds the adapter and the choices.
     */
    private Boolean init_basket = true;


    public static BasketListFragment newInstance() {
        return new BasketListFragment();
    }

    /**
     * Stores the given values in the arguments under the key "params" as a Parcelable.
     */
    public static BasketListFragment newInstance(ContentValues params) {
        BasketListFragment fragment = new BasketListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    public BasketListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        m_rootView = inflater.inflate(R.layout.fragment_basket, container, false);

        // 상단 시스템 바 높이만큼 툴바 상단 패딩 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up, the toolbar's top padding becomes the system bar height so its
            // content sits below the bar. Returning CONSUMED keeps the insets from being passed on
            // to child views.
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                ConstraintLayout toolbar = view.findViewById(R.id.toolbar);

                if (toolbar != null) {
                    toolbar.setPadding(
                            toolbar.getPaddingLeft(),
                            insets.top,
                            toolbar.getPaddingRight(),
                            toolbar.getPaddingBottom()
                    );
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }

        // tv_delivery_price_detail is not wired here. doList wires it only when the response has
        // delivery areas.
        m_rootView.findViewById(R.id.tv_basket_delete).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_basketview_add).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_basketview_order).setOnClickListener(this);
        m_rootView.findViewById(R.id.tv_addr_distance_detail).setOnClickListener(this);
        m_rootView.findViewById(R.id.layout_title).setOnClickListener(this);


        // Only "mc_type" is read from the arguments. A fragment made without arguments keeps
        // LOCAL_MC_TYPE empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            LOCAL_MC_TYPE = bundle.getString("mc_type","");
        }

        this.rv_basket_order_state = m_rootView.findViewById(R.id.basket_order_state);
        this.rv_together_order = m_rootView.findViewById(R.id.rv_together_order);
        this.m_layout_together = m_rootView.findViewById(R.id.layout_together);
        basket_order_state_text = m_rootView.findViewById(R.id.basket_order_state_text);
        ll_basket_packing_discount = m_rootView.findViewById(R.id.ll_basket_packing_discount);
        ll_basket_delivery_price = m_rootView.findViewById(R.id.ll_basket_delivery_price);
        m_layout_basket_top     = m_rootView.findViewById(R.id.layout_basket_top);
        m_txt_top_text          = m_rootView.findViewById(R.id.txt_top_text);
        cl_packing_addr_info = m_rootView.findViewById(R.id.cl_packing_addr_info);
        tv_addr_distance = m_rootView.findViewById(R.id.tv_addr_distance);

        tv_addr = m_rootView.findViewById(R.id.tv_addr);
        m_layout_title = m_rootView.findViewById(R.id.layout_title);
        m_layout_menu_title = m_rootView.findViewById(R.id.layout_menu_title);
        m_lv2 = m_rootView.findViewById(R.id.list_basketview_v2);
        m_lv2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        // The list adapter starts with the empty items array, and doList hands it the loaded lines
        // later.
        m_adapter2 = new BasketListAdapter_v2( requireActivity(),this,items,requireActivity());

        // The together-order list starts with four entries built here in code. doList gives it the
        // cert_menu data once that array is non-empty.
        List<TogertherOrderItem> togertherOrderItems = new ArrayList<>();

        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_chicken,"BBQ 감자튀김","5,000원","3,500원"));
        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_pizza,"타르타르 새우튀김(5개)","10,000원","8,000원"));
        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_hamburger,"롱치즈스틱(1개)","3,500원","2,000원"));
        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_bossam,"롱치즈스틱(1개)","3,500원","2,000원"));

        m_together_order_adapter = new TogergerOrderAdapter(togertherOrderItems,requireActivity(),this,items,requireActivity());

        rv_together_order.setAdapter(m_together_order_adapter);

        m_lv2.setAdapter(m_adapter2);

        iv_store_img = m_rootView.findViewById(R.id.iv_store_img);
        iv_store_img.setClipToOutline(true);

        // First load. onResume also calls doList, so the list reloads each time the screen comes
        // back to the foreground.
        doList(1);
        return m_rootView;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void showDialog() {
        // Shows the loading overlay with an animated drawable loaded through Glide.
        Glide.with(requireContext()).load(R.drawable.loading).into((ImageView) m_rootView.findViewById(R.id.progress_circle));
        // The empty listener lets the overlay take taps, so views under it can't be pressed while
        // a request runs.
        m_rootView.findViewById(R.id.layout_dialog).setOnClickListener(v -> {

        });
        m_rootView.findViewById(R.id.layout_dialog).setVisibility(View.VISIBLE);
    }

    public void hideDialog() {
        // The Glide load is cleared before hiding so the animation stops.
        Glide.with(requireContext()).clear((ImageView) m_rootView.findViewById(R.id.progress_circle));
        m_rootView.findViewById(R.id.layout_dialog).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.tv_basket_delete) {
            // On confirm ("ok"), one delete is sent per basket line, and then the screen is left.
            DialogCheckPopup popup = new DialogCheckPopup(requireContext(), "전체삭제", "모든메뉴를 삭제하시겠습니까?", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String strString) {
                    if (strString.equals("ok")) {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject json = null;
                            try {
                                json = items.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                // Each delete is sent with check 1, so each success shows a toast
                                // and resets the count. The decrement here only moves
                                // Define.g_nBasketCount down until those responses arrive.
                                deleteBasketAllItem(json.optString("sb_idx"), 1);
                                Define.g_nBasketCount--;
                            }
                        }

                        // Goes back 500 ms after the deletes are sent, without waiting for their
                        // responses. The screen may therefore close before all of them finish.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            }
                        }, 500);
                    }
                }
            });
            popup.show();
        } else if (id == R.id.btn_basketview_add) {
            // BASKET_DATA is null only until the first successful load. An empty basket has no
            // first line to open the store from, and gets the layout_title branch's message.
            if (BASKET_DATA == null || items.length() == 0) {
                Utils.showToast("데이터를 불러오는 중입니다.");
                return;
            }
            // The store index and the open-state fields come from the response root, while the
            // other store fields come from the first basket line.
            String SP_IDX = BASKET_DATA.optString("sp_idx");
            Bundle b = new Bundle();
            b.putString("STOREIDX", SP_IDX);

            JSONObject jo = items.optJSONObject(0);
            String sp_idx = jo.optString("sp_idx");
            String title = jo.optString("sp_name");
            String score = jo.optString("sp_score");
            String review = jo.optString("sp_review");
            String strCouponTime = jo.optString("coupon_time");
            String strGoodDelivery = jo.optString("good_delivery");
            String strUseBowl = jo.optString("sp_use_bowl");  //  용기 미사용 플래그 사용 유무
            String strStampUse = jo.optString("sp_stemp_use"); // 스템프 사용 유무 플래그
            String bis_time = BASKET_DATA.optString("bis_time");
            String bis_time_str = BASKET_DATA.optString("bis_time_str");
            String strCouponPrice = jo.optString("cp_price");
            String SaleStatus = BASKET_DATA.optString("sp_sale_status");
            String spp_review = BASKET_DATA.optString("spp_review");
            String ts_end_day = jo.optString("ts_end_day");
            String strPackingDiscount = jo.optString("sp_packing_discount");
            String sp_min_price = jo.optString("sp_min_price");
            String sp_delivery_type = jo.optString("sp_delivery_type");
            String sp_min_deliv_price = jo.optString("sp_min_deliv_price");
            String sp_max_deliv_price = jo.optString("sp_max_deliv_price");

            String couponText = "";
            if (!TextUtils.isEmpty(strCouponPrice)) {
                couponText = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
            }

            // timeText is sm_persent with a percent sign appended, e.g. "10" gives "10%". An
            // absent value gives just "%".
            String timeText = String.format("%s", jo.optString("sm_persent")+"%");
            String rocketText = "";
            // rocketText is filled only when sp_rocket_time is "y".
            if (!TextUtils.isEmpty(jo.optString("sp_rocket_time")) && jo.optString("sp_rocket_time").equals("y"))
                rocketText = "바로배달";

            String bestshop = jo.optString("bestshop");
            String distance = jo.optString("sp_distance");
            String strAddr1 = jo.optString("sp_addr1");
            String strAddr2 = jo.optString("sp_addr2");
            String strStempName = jo.optString("sts_sm_name");
            String strStempFree = jo.optString("sts_free");
            String shop_like = jo.optString("shop_like");
            String sp_like_cnt = jo.optString("sp_like_cnt");
            String strBeadalTime = jo.optString("sp_beadal_time");
            String strPickupTime = jo.optString("sp_pickup_time");
            String strPayName = jo.optString("pay_use_name");
            String strCategory = jo.optString("sp_category");

            // The store counts as open only when sp_sale_status is exactly "SALE" and bis_time is
            // "y" in either case. For example, "SALE" with "N" passes "n".
            boolean isOpen = false;

            try {
                if (SaleStatus.equals("SALE")) {
                    if (bis_time.equalsIgnoreCase("y")) {
                        isOpen = true;
                    } else {
                        isOpen = false;
                    }
                } else {
                    isOpen = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isOpen = true;
            }
            b.putString("beforeList", "y");
            b.putString("isOpen", isOpen ? "y" : "n");
            b.putString("bis_time_str", bis_time_str);
            b.putString("title", title);

            // Image keys are added only when Utils.isNull reports a value, so the store page sees
            // missing keys rather than empty ones.
            if (!Utils.isNull(jo.optString("f_name1_thum")))
                b.putString("image1", jo.optString("f_name1_thum"));
            if (!Utils.isNull(jo.optString("f_name2_thum")))
                b.putString("image2", jo.optString("f_name2_thum"));
            if (!Utils.isNull(jo.optString("f_name3_thum")))
                b.putString("image3", jo.optString("f_name3_thum"));

            b.putString("score", score);
            b.putString("review", review);

            b.putString("distance", distance);
            b.putString("pay_type", sp_delivery_type);

            b.putString("localPay", strPayName);

            b.putString("minprice", sp_min_price);

            b.putString("couponText", couponText);
            b.putString("timeText", timeText);
            b.putString("rocketText", rocketText);

            b.putString("spp_review", spp_review);
            b.putString("ts_end_day", ts_end_day);
            b.putString("strCouponPrice", strCouponPrice);
            b.putString("coupon_time", strCouponTime);
            b.putString("strStamp", strStampUse);
            b.putString("tabVisible", "y");

            // 포장주문 시 사용하기 위해서 매장할인금액 전달
            b.putString("strPackingDiscount", strPackingDiscount);
            b.putString("strGoodDelivery", strGoodDelivery);

            b.putString("strBestShop", bestshop);
            b.putString("strUseBowl", strUseBowl);
            b.putString("strDistance", distance);
            b.putString("strAddr1", strAddr1);
            b.putString("strAddr2", strAddr2);
            b.putString("strStempName", strStempName);
            b.putString("strStempFree", strStempFree);
            b.putString("strIsLikeShop", shop_like);
            b.putString("strSpLikeCnt",sp_like_cnt);
            b.putString("strBeadalTime",strBeadalTime);
            b.putString("strPickupTime",strPickupTime);
            b.putString("strMinDeliv", sp_min_deliv_price);
            b.putString("strMaxDeliv", sp_max_deliv_price);
            b.putString("strCategory", strCategory);

            // For local baskets the bundle built above is not used. The local list request opens
            // its own screen instead.
            if (isLocal) {
                getLocalList();
            } else {
                StoreViewFragment StoreViewFragment = new StoreViewFragment();
                StoreViewFragment.setArguments(b);

                // Inside MainActivity the store page is shown through setFragmentRemoveAll, keyed
                // by the store index parsed as an int.
                if (Utils.getActivityName(requireActivity()).equals("MainActivity")) {
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity)requireActivity()).setFragmentRemoveAll(StoreViewFragment, Integer.parseInt(SP_IDX));
                    }
                } else {
                    // Outside MainActivity the host activity is finished first. The instanceof
                    // check that follows then tests that same activity.
                    getActivity().finish();
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity)requireActivity()).setFragmentRemoveAll(StoreViewFragment, Integer.parseInt(SP_IDX));
                    }
                }
            }
        } else if (id == R.id.btn_basketview_order) {
            //중복 클릭
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // While the global update flag is set, only a notice is shown and no order is sent.
            if (Define.g_bIsUnderUpdate) {
                DialogCheckPopup popup = new DialogCheckPopup(
                        getActivity(), "업데이트 예정입니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String strString) {
                    }
                });
                popup.show();
                return;
            }

            // First case: the alcohol sum equals the whole total, e.g. a total of 20000 that is
            // all alcohol.
            if (m_bAlcol && (m_TotalPrice == m_AlcolTotalPrice)) {
                // alcol_yn 이 Y 인 애들을 모두 뽑아서 그들의 price * 갯수들을 더했을때 총합이 장바구니 금액이랑 일치하면 Error
                if (!isLocalFood && m_basket_order_adapter.EnablePosition() == 0) {
                    String spIdx = BASKET_DATA.optString("sp_idx");
                    DialogCheckPopup popup = new DialogCheckPopup(
                            getActivity(), "주류는 조리된 음식과 함께 주문할 수 있어요.\n다른 메뉴를 추가해주세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String strString) {
                            // Confirming the notice pops the back stack.
                            if (requireActivity() instanceof MainActivity) {
                                ((MainActivity)requireActivity()).popBackstack();
                            }
                        }
                    });
                    popup.show();
                    return;
                }
                insertOrder();
            } else {
                // Second case: alcohol may be at most half the total, using integer division. For
                // example, a total of 30001 gives 15000, so 16000 of alcohol is blocked and 15000
                // passes. Without alcohol the sum is 0 and the order always goes on.
                int major_price = m_TotalPrice / 2;
                if (major_price < m_AlcolTotalPrice) {
                    if (!isLocalFood && m_basket_order_adapter.EnablePosition() == 0) {
                        String spIdx = BASKET_DATA.optString("sp_idx");
                        DialogCheckPopup popup = new DialogCheckPopup(
                                getActivity(), "주류는 총 주문금액 50% 이하로 주문 가능합니다.\n다른 메뉴를 담아주세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String strString) {
                                if (requireActivity() instanceof MainActivity) {
                                    ((MainActivity)requireActivity()).popBackstack();
                                }
                            }
                        });
                        popup.show();
                        return;
                    }
                    insertOrder();
                } else {
                    insertOrder();
                }
            }
        } else if (id == R.id.tv_delivery_price_detail) {
            final DialogDeliveryPrice deliveryPrice = new DialogDeliveryPrice(getContext());
            try {
                // Shows the delivery areas in a dialog 80% of the screen wide. When the response
                // lacks delivery_area, getJSONArray throws and the dialog opens without area data.
                JSONArray delivery_area_array = BASKET_DATA.getJSONArray("delivery_area");
                if(delivery_area_array != null) {
                    if(delivery_area_array.length() > 0) {
                        deliveryPrice.setDelivery(delivery_area_array);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WindowManager.LayoutParams deliveryPriceParams = deliveryPrice.getWindow().getAttributes();
            deliveryPriceParams.width = (int) (Utils.getScreenWidth(getContext()) *0.8f);
            deliveryPriceParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            deliveryPrice.getWindow().setAttributes(deliveryPriceParams);
            deliveryPrice.show();
        } else if (id == R.id.tv_addr_distance_detail) { //상점 지도
            // Opens the store map with the address, coordinates, name and distance from the loaded
            // response.
            Intent intent = new Intent(getContext(), MapDetailActivity.class);
            intent.putExtra("sp_addr1", BASKET_DATA.optString("sp_addr1"));
            intent.putExtra("sp_addr2", BASKET_DATA.optString("sp_addr2"));
            intent.putExtra("sp_x_pos", BASKET_DATA.optString("sp_x_pos"));
            intent.putExtra("sp_y_pos", BASKET_DATA.optString("sp_y_pos"));
            intent.putExtra("sp_name", BASKET_DATA.optString("sp_name"));
            intent.putExtra("sp_distance", BASKET_DATA.optString("sp_distance"));
            startActivity(intent);
        } else if (id == R.id.layout_title) {
            JSONObject object = null;
            try {
                // getJSONObject(0) throws on an empty list, so the user gets the loading toast
                // instead of the store page.
                object = items.getJSONObject(0);
                String SP_IDX2 = object.optString("sp_idx");
                Bundle b2 = new Bundle();
                b2.putString("STOREIDX", SP_IDX2);

                JSONObject jo2 = items.optJSONObject(0);
                // Unlike the add button, here the open state and every field come from the first
                // line. The image keys are always put, even when empty.
                if (jo2 == null) {
                    return;
                }
                String sp_idx = jo2.optString("sp_idx");
                String title = jo2.optString("sp_name");
                String score = jo2.optString("sp_score");
                String review = jo2.optString("sp_review");
                String strCouponTime = jo2.optString("coupon_time");
                String strGoodDelivery = jo2.optString("good_delivery");
                String strUseBowl = jo2.optString("sp_use_bowl");  //  용기 미사용 플래그 사용 유무
                String strStampUse = jo2.optString("sp_stemp_use"); // 스템프 사용 유무 플래그
                String bis_time = jo2.optString("bis_time");
                String bis_time_str = jo2.optString("bis_time_str");
                String strCouponPrice = jo2.optString("cp_price");
                String SaleStatus = jo2.optString("sp_sale_status");
                String spp_review = jo2.optString("spp_review");
                String ts_end_day = jo2.optString("ts_end_day");
                String strPackingDiscount = jo2.optString("sp_packing_discount");
                String sp_min_price = jo2.optString("sp_min_price");
                String sp_delivery_type = jo2.optString("sp_delivery_type");
                String sp_min_deliv_price = jo2.optString("sp_min_deliv_price");
                String sp_max_deliv_price = jo2.optString("sp_max_deliv_price");

                String couponText = "";
                if (!TextUtils.isEmpty(strCouponPrice)) {
                    couponText = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                }

                String timeText = String.format("%s", jo2.optString("sm_persent")+"%");
                String rocketText = "";
                if (!TextUtils.isEmpty(jo2.optString("sp_rocket_time")) && jo2.optString("sp_rocket_time").equals("y"))
                    rocketText = "바로배달";

                String bestshop = jo2.optString("bestshop");
                String distance = jo2.optString("sp_distance");
                String strAddr1 = jo2.optString("sp_addr1");
                String strAddr2 = jo2.optString("sp_addr2");
                String strStempName = jo2.optString("sts_sm_name");
                String strStempFree = jo2.optString("sts_free");
                String shop_like = jo2.optString("shop_like");
                String sp_like_cnt = jo2.optString("sp_like_cnt");
                String strBeadalTime = jo2.optString("sp_beadal_time");
                String strPickupTime = jo2.optString("sp_pickup_time");
                String strPayName = jo2.optString("pay_use_name");

                String strCategory = jo2.optString("sp_category");

                boolean isOpen = false;

                try {
                    if (SaleStatus.equals("SALE")) {
                        if (bis_time.equalsIgnoreCase("y")) {
                            isOpen = true;
                        } else {
                            isOpen = false;
                        }
                    } else {
                        isOpen = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isOpen = true;
                }
                b2.putString("beforeList", "y");
                b2.putString("isOpen", isOpen ? "y" : "n");
                b2.putString("bis_time_str", bis_time_str);
                b2.putString("title", title);

                b2.putString("image1", jo2.optString("f_name1_thum"));
                b2.putString("image2", jo2.optString("f_name2_thum"));
                b2.putString("image3", jo2.optString("f_name3_thum"));

                b2.putString("score", score);
                b2.putString("review", review);

                b2.putString("distance", distance);
                b2.putString("pay_type", sp_delivery_type);

                b2.putString("localPay", strPayName);

                b2.putString("minprice", sp_min_price);

                b2.putString("couponText", couponText);
                b2.putString("timeText", timeText);
                b2.putString("rocketText", rocketText);

                b2.putString("spp_review", spp_review);
                b2.putString("ts_end_day", ts_end_day);
                b2.putString("strCouponPrice", strCouponPrice);
                b2.putString("coupon_time", strCouponTime);
                b2.putString("strStamp", strStampUse);
                b2.putString("tabVisible", "y");

                // 포장주문 시 사용하기 위해서 매장할인금액 전달
                b2.putString("strPackingDiscount", strPackingDiscount);
                b2.putString("strGoodDelivery", strGoodDelivery);

                b2.putString("strBestShop", bestshop);
                b2.putString("strUseBowl", strUseBowl);
                b2.putString("strDistance", distance);
                b2.putString("strAddr1", strAddr1);
                b2.putString("strAddr2", strAddr2);
                b2.putString("strStempName", strStempName);
                b2.putString("strStempFree", strStempFree);
                b2.putString("strIsLikeShop", shop_like);
                b2.putString("strSpLikeCnt",sp_like_cnt);
                b2.putString("strBeadalTime",strBeadalTime);
                b2.putString("strPickupTime",strPickupTime);
                b2.putString("strMinDeliv", sp_min_deliv_price);
                b2.putString("strMaxDeliv", sp_max_deliv_price);
                b2.putString("strCategory", strCategory);

                StoreViewFragment StoreViewFragment = new StoreViewFragment();
                StoreViewFragment.setArguments(b2);
                // Outside MainActivity the host activity is finished and no store page is opened.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity)requireActivity()).addBackstackWithAnimation(StoreViewFragment);
                } else {
                    ((AppCompatActivity) requireActivity()).finish();
                }
            } catch (JSONException e) {
                Utils.showToast("데이터를 불러오는 중입니다.");

                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Asks the server for the local shop list of the saved area code (od_bc_code) and opens
     * LocalMainFragment with it.
     */
    private void getLocalList() {
        String od_bc_code = ShareData.getInstance().getPfData("od_bc_code");
        RequestLocalAreaList request = new RequestLocalAreaList(getContext());
        request.setBc_code(od_bc_code);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject object) {
                String result = object.optString("result");
                String result_text = object.optString("result_text");
                if (result.equals("ok")) {
                    JSONArray jsonArray = object.optJSONArray("local_list");
                    JSONArray cate_array = object.optJSONArray("cate_list");
                    // The global category names are cleared on every "ok" response and refilled
                    // with "전체" first, then each st_category_name. They stay empty when cate_list
                    // is missing.
                    Define.g_localCategoryName.clear();
                    if (cate_array != null) {
                        Define.g_localCategoryName.add("전체");
                        for (int i = 0; i < cate_array.length(); i++) {
                            JSONObject obj = cate_array.optJSONObject(i);
                            String cate_name = obj.optString("st_category_name");
                            Define.g_localCategoryName.add(cate_name);
                        }
                    }

                    // The local list screen opens only inside MainActivity, with the banners held
                    // in Constant.
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity)requireActivity()).addBackstackWithAnimation(LocalMainFragment.newInstance( jsonArray,  Constant.m_local_banners));
                    }

                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the basket for the saved coordinates and area code, then redraws the screen from the
     * "ok" response.
     */
    public void doList(int nPage) {
        String lat = ShareData.getInstance().getPfData("od_latitude");
        String lng = ShareData.getInstance().getPfData("od_longitude");
        RequestBasketList request = new RequestBasketList(requireContext());
        request.setLat(lat);
        request.setLng(lng);
        request.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code", ""));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject rootJson) {
                String result = rootJson.optString("result");
                String result_text = rootJson.optString("result_text");
                String product_off = rootJson.optString("chagne_price");
                String message_disable = rootJson.optString("message");

                // A non-empty chagne_price other than "0" shows the server's message as a toast
                // before the result is even checked.
                if(!product_off.isEmpty()&& !product_off.equals("0"))Utils.showToast(message_disable);

                // One try covers the whole redraw. A JSONException or NullPointerException stops
                // it at that step and keeps whatever the earlier steps and the earlier load set.
                try {
                    if (result.equals("ok")) {
                        // BASKET_DATA is replaced as soon as the result is "ok", before the rest
                        // is parsed.
                        BASKET_DATA = rootJson;
                        String main_thumb = BASKET_DATA.optString("main_img");
                        String main_thumb2 = BASKET_DATA.optString("main_img_thumb");
                        String strIdx = BASKET_DATA.optString("sm_img_thumb");

                        try {
                            // The store image prefers main_img_thumb, then main_img, then the
                            // empty placeholder.
                            if (!TextUtils.isEmpty(main_thumb2)) {
                                velrovex.user.app.android.util.Glide.getInstance().loadCenterCrop(
                                        iv_store_img.getContext(), main_thumb2, iv_store_img,
                                        R.drawable.market_list_empty, R.drawable.market_list_empty);
                            } else if (!TextUtils.isEmpty(main_thumb)) {
                                velrovex.user.app.android.util.Glide.getInstance().loadCenterCrop(
                                        iv_store_img.getContext(), main_thumb, iv_store_img,
                                        R.drawable.market_list_empty, R.drawable.market_list_empty);
                            } else {
                                iv_store_img.setImageResource(R.drawable.market_list_empty);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!m_bIsGuide) {
                            m_bIsGuide = false;
                            if (!rootJson.optString("sp_contents").isEmpty() || !rootJson.optString("sp_benefit").isEmpty()) {
                                String contents = rootJson.optString("sp_contents");
                                String content = rootJson.optString("sp_benefit");

                                final GuideDialog guideDialog = new GuideDialog(requireActivity(),contents,content);

                                WindowManager.LayoutParams params = guideDialog.getWindow().getAttributes();
                                params.copyFrom(guideDialog.getWindow().getAttributes());
                                params.width = (int) (Utils.getScreenWidth(requireActivity()) * 0.8f);
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                                guideDialog.show();
                            }
                        }

                        // A response without sp_name, or with it null, hides the list and leaves
                        // the other views as they were.
                        if (!rootJson.isNull("sp_name")) {
                            m_strSpName = rootJson.optString("sp_name");
                            TextView name_title = m_rootView.findViewById(R.id.tv_basketview_title);
                            name_title.setText(rootJson.optString("sp_name"));


                            strTotalPrice = rootJson.optString("total_price_sum");
                            TextView tv_all_price = m_rootView.findViewById(R.id.tv_all_price);
                            tv_all_price.setText(Utils.makePriceComma(strTotalPrice) + "원");


                            basket_packing_discount = rootJson.optString("sp_packing_discount"); // 매장 포장할인 가져오기.

                            // Reset before parsing so a reload never keeps the last load's
                            // local-food flag or delivery charge.
                            isLocalFood = false;
                            delivery_price = "0";
                            delivery_price_int = 0;
                            String SBCODE = ShareData.getInstance().getPfData("od_bc_code");
                            // The charge is da_extra_charge of the first delivery area whose
                            // da_bcode equals the saved area code. With no match it stays "0". For
                            // example, areas A and B with a saved code of B take B's charge.
                            JSONArray delivery_area_array = BASKET_DATA.optJSONArray("delivery_area");
                            try {
                                if (delivery_area_array.length() > 0) {
                                    for (int i = 0; i < delivery_area_array.length(); i++) {
                                        JSONObject object = delivery_area_array.getJSONObject(i);
                                        String sbCode = object.optString("da_bcode");
                                        if (TextUtils.equals(SBCODE, sbCode)) {
                                            if (!TextUtils.isEmpty(object.optString("da_extra_charge"))) {
                                                delivery_price = object.optString("da_extra_charge");
                                            } else {
                                                // Reached when the charge string is empty. optInt
                                                // then gives 0, so delivery_price becomes "0".
                                                delivery_price = String.valueOf(object.optInt("da_extra_charge"));
                                            }
                                            break;
                                        }
                                    }

                                    // The detail view is shown and wired whenever the array has
                                    // entries, even if no area matched.
                                    m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.VISIBLE);
                                    m_rootView.findViewById(R.id.tv_delivery_price_detail).setOnClickListener(BasketListFragment.this::onClick);

                                } else {
                                    m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.GONE); // 배달비 상세보기 버튼 감춤.
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // A missing delivery_area makes optJSONArray return null, and the
                                // resulting NullPointerException lands here and hides the detail
                                // view.
                                m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.GONE); // 배달비 상세보기 버튼 감춤.
                            }

                            TextView tv_delivery_price = m_rootView.findViewById(R.id.tv_delivery_price); // 배달비 등록 (변동이 있을 경우 delivery_price 를 변경해준다.)
                            tv_delivery_price.setText("+" + Utils.makePriceComma(delivery_price) + "원");

                            String beadalTime = BASKET_DATA.optString("sp_beadal_time");
                            String pickupTime = BASKET_DATA.optString("sp_pickup_time");

                            try {
                                String deliveryType = rootJson.optString("sp_delivery_type");

                                // The first two characters choose the path, and a '2' in either
                                // place means local food. A value shorter than two characters
                                // throws here, and the catch below uses "10000". For example, "1"
                                // fails when the second character is read.
                                if(deliveryType.charAt(0) == '2' || deliveryType.charAt(1) == '2'){ // 로컬푸드
                                    isLocalFood = true;
                                    LinearLayout ll_order_type = m_rootView.findViewById(R.id.ll_order_type);
                                    ll_order_type.setVisibility(View.GONE);

                                    TextView tv_all_price_order = m_rootView.findViewById(R.id.btn_basketview_order);

                                    String tvStoreOrderText = Utils.makePriceComma(strTotalPrice) + "원";
                                    try{
                                        // The local-food total is the basket total plus the
                                        // charge, e.g. 18000 and 3000 give 21000. If either value
                                        // fails to parse, the basket total alone is shown.
                                        tvStoreOrderText = Utils.makePriceComma(String.valueOf(Integer.parseInt(strTotalPrice) + Integer.parseInt(delivery_price))) + "원";
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    tv_all_price_order.setText(String.format("%s 결제하기", tvStoreOrderText));

                                    TextView tv_all_price2 = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                                    tv_all_price2.setText(tvStoreOrderText);
                                }else {
                                    if (!Utils.isNull(deliveryType)) {
                                        initBasketOrderState(deliveryType, beadalTime,pickupTime); // 장바구니에 보여지는 배달 종류 선택지
                                    }else{
                                        // An empty type string falls back to "10000", which offers
                                        // delivery only.
                                        initBasketOrderState("1" + "0" + "000",beadalTime,pickupTime); // 배달관련 정보가 보이지 않을 경우 배달로 지정
                                    }
                                }

                            }catch(Exception e){
                                e.printStackTrace();
                                initBasketOrderState("1" + "0" + "000",beadalTime,pickupTime); // 배달관련 정보가 보이지 않을 경우 배달로 지정
                            }

                            String sp_x_pos = BASKET_DATA.optString("sp_x_pos");
                            String sp_y_pos = BASKET_DATA.optString("sp_y_pos");
                            String sp_addr1 = BASKET_DATA.optString("sp_addr1");
                            String sp_addr2 = BASKET_DATA.optString("sp_addr2");
                            String sp_distance = BASKET_DATA.optString("sp_distance");

                            try{
                                tv_addr.setText(sp_addr1+", "+sp_addr2);
                                // Distance is in km. Values of 1.0 and up show one decimal, e.g.
                                // 2.46 gives "2.5km". Smaller values are truncated to metres, e.g.
                                // 0.4567 gives "456m". A parse failure leaves the old distance
                                // text, but the address is already set.
                                Double dis = Double.parseDouble(sp_distance);
                                String distance = "";
                                if (dis >= 1.0) { distance = String.format("%.1f", dis) + "km"; }
                                else { distance = (int)(dis * 1000) + "m"; }
                                tv_addr_distance.setText(distance);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // getJSONArray throws when "list" is missing. An empty list makes
                            // optJSONObject(0) null, and the next line's NullPointerException ends
                            // the redraw there.
                            items = rootJson.getJSONArray("list");

                            JSONObject Obj = items.optJSONObject(0);
                            String SpName2 = Obj.optString("sp_category");
                            // Categories "34" and "37" show the top banner with their label and
                            // hide the order-type grid, and "37" also hides the add button. Any
                            // other category hides the banner and shows the grid.
                            if(SpName2.equals("34")){
                                m_layout_basket_top.setVisibility(View.VISIBLE);
                                m_txt_top_text.setText("로컬푸드");
                                rv_basket_order_state.setVisibility(View.GONE);
                            } else if (SpName2.equals("37")) {
                                m_rootView.findViewById(R.id.btn_basketview_add).setVisibility(View.GONE);
                                m_layout_basket_top.setVisibility(View.VISIBLE);
                                m_txt_top_text.setText("로컬상품");

                                rv_basket_order_state.setVisibility(View.GONE);
                            }else {
                                m_layout_basket_top.setVisibility(View.GONE);
                                rv_basket_order_state.setVisibility(View.VISIBLE);
                            }

                            try{
                                // The together list changes only when cert_menu is present and not
                                // null. An empty array hides it, and a non-empty one gets a new
                                // adapter fed with cert_menu. Without cert_menu the views keep
                                // their earlier state.
                                if(BASKET_DATA.has("cert_menu") && !BASKET_DATA.isNull("cert_menu")){
                                    JSONArray cert_menu_array = BASKET_DATA.getJSONArray("cert_menu");

                                    if(cert_menu_array.length() == 0){
                                        m_layout_together.setVisibility(View.GONE);
                                        rv_together_order.setVisibility(View.GONE);
                                    }else{
                                        List<TogertherOrderItem> togertherOrderItems = new ArrayList<>();

                                        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_chicken,"BBQ 감자튀김","5,000원","3,500원"));
                                        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_pizza,"타르타르 새우튀김(5개)","10,000원","8,000원"));
                                        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_hamburger,"롱치즈스틱(1개)","3,500원","2,000원"));
                                        togertherOrderItems.add(new TogertherOrderItem(R.drawable.category_bossam,"롱치즈스틱(1개)","3,500원","2,000원"));

                                        // The response can arrive after the fragment has left its
                                        // activity, so the adapter is built only while one is
                                        // attached.
                                        if(getActivity() != null){
                                            m_together_order_adapter = new TogergerOrderAdapter(togertherOrderItems,requireActivity(),BasketListFragment.this,items,requireActivity());

                                            rv_together_order.setAdapter(m_together_order_adapter);
                                            rv_together_order.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                                            rv_together_order.setAdapter(m_together_order_adapter);

                                            m_layout_together.setVisibility(View.VISIBLE);
                                            rv_together_order.setVisibility(View.VISIBLE);

                                            m_together_order_adapter.setItem(cert_menu_array);
                                        }
                                    }
                                }
                            }catch(JSONException e){
                                e.printStackTrace();
                            }


                            // 메뉴별 ssb_idx 목록 구성
                            m_ssbIdxList.clear();

                            // Each line's sb_idx maps to its sub-options' ssb_idx values in order,
                            // skipping empty ones. For example, sb_idx "7" with "11", "" and "12"
                            // gives "7" → ["11","12"]. A line with no non-empty value gets no key,
                            // and a line without "submenu" throws and stops the redraw.
                            JSONArray SbName_arr = BASKET_DATA.getJSONArray("list");
                            JSONObject samplJson = null;

                            for (int i = 0; i < SbName_arr.length(); i++) {

                                samplJson = (JSONObject) SbName_arr.get(i); //변수값이 매번 바뀌어야 하니 이 위치에 사용
                                // STAMP_DATA is reset to an empty object for each line here, and
                                // insertOrder fills it again later.
                                STAMP_DATA = new JSONObject();

                                String sb_idx = samplJson.optString("sb_idx"); // 메뉴 고유값

                                JSONArray submenu = samplJson.getJSONArray("submenu");

                                for (int c = 0; c < submenu.length(); c++) {
                                    samplJson = (JSONObject) submenu.get(c);
                                    String ssb_idx = samplJson.optString("ssb_idx");

                                    if(ssb_idx.isEmpty()) continue;

                                    ArrayList<String> sbl_list = m_ssbIdxList.get(sb_idx);

                                    // The list is created on the first use of a key and appended
                                    // to after that. Duplicates are kept.
                                    if(sbl_list == null || sbl_list.isEmpty()){
                                        m_ssbIdxList.put(sb_idx,new ArrayList<String>());
                                        m_ssbIdxList.get(sb_idx).add(ssb_idx);
                                    }else{
                                        m_ssbIdxList.get(sb_idx).add(ssb_idx);
                                    }

                                }

                            }

                            // The shared basket count follows the number of loaded lines, and the
                            // market screen's basket view is refreshed.
                            Define.g_nBasketCount = items.length();
                            MarketMainActivity.refreshBasket();


                            m_adapter2.setItem(items);
                            m_adapter2.notifyDataSetChanged();

                            // 기존 주류 로직 절대 수정 금지
                            m_bAlcol = false;
                            m_AlcolTotalPrice = 0;
                            // Adds the price_sum of each line with sm_alcol "y", e.g. two such
                            // lines of 4000 and 6000 give 10000. getString throws if a line lacks
                            // either key, which stops the redraw before the flags and the total
                            // below.
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject optionJson = items.getJSONObject(i);
                                if (optionJson.getString("sm_alcol").equals("y")) {
                                    m_AlcolTotalPrice += (Integer.parseInt(optionJson.getString("price_sum")));
                                    m_bAlcol = true;
                                }
                            }
                            // 기존 주류 로직 절대 수정 금지

                            isFree = false;
                            // isFree and isLocal accept "Y" or "y". Anything else, including a
                            // missing key, means false.
                            try {
                                String flag = BASKET_DATA.optString("isFree");
                                if (flag.equals("Y") || flag.equals("y")) {
                                    isFree = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            isLocal = false;
                            try
                            {
                                String flag = BASKET_DATA.optString("isLocal");
                                if (flag.equals("Y") || flag.equals("y") ) {
                                    isLocal = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A missing minimum price is shown as 0.
                            String _sp_min_price = BASKET_DATA.optString("sp_min_price");
                            if (Utils.isNull(_sp_min_price)) {
                                _sp_min_price = "0";
                            }

                            // 최소주문금액 표시
                            TextView tv_min_order_price = m_rootView.findViewById(R.id.tv_min_check);
                            tv_min_order_price.setText(String.format("최소주문금액 : %s원", Utils.makePriceComma(_sp_min_price)));

                            try {
                                int minPrice = Integer.parseInt(_sp_min_price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // 총 주문금액 추출
                            String pd_total_price = rootJson.optString("total_price_sum");
                            try {
                                int pd = Integer.parseInt(pd_total_price);
                                m_TotalPrice = Integer.parseInt(rootJson.optString("total_price_sum"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            m_lv2.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.showToast(result_text);
                    }
                } catch (NullPointerException | JSONException e) {
                    e.printStackTrace();
                }

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(requireContext());
    }



    /**
     * Deletes one basket line on the server and reloads the list on "ok".
     */
    public void deleteBasketItem(String sb_idx) {
        RequestBasketDelete request = new RequestBasketDelete(requireContext());
        request.setSb_idx(sb_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject rootJson) {
                String result = rootJson.optString("result");
                String result_text = rootJson.optString("result_text");
                if (result.equals("ok")) {
                    doList(1);
                    Utils.showToast("삭제되었습니다.");
                } else {
                    Utils.showToast(result_text);
                }
                // The test reads the count before the decrement. A count of 1 gives 1 <= 0, which
                // is false, and leaves 0; only a count already at 0 or below passes. Passing sends
                // a "RefreshBasket" result with isRefresh true, zeroes the count, reloads the app
                // basket and goes back. This runs after a failed delete too.
                if (Define.g_nBasketCount-- <= 0) {
                    Bundle result1 = new Bundle();
                    result1.putBoolean("isRefresh", true);
                    FragmentKt.setFragmentResult(BasketListFragment.this, "RefreshBasket", result1);

                    Define.g_nBasketCount = 0;
                    VelrovexApplication.getInstance().reloadBasket();
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(requireContext());
    }

    /**
     * Time of the last accepted order tap, from SystemClock.elapsedRealtime, used for the
     * one-second guard.
     */
    private long mLastClickTime = 0;

    // 장바구니 아이템 삭제 (check 가 1 이면 결과 안내 후 목록 갱신)
    public void deleteBasketAllItem(String sb_idx, int check) {
        RequestBasketDelete request = new RequestBasketDelete(requireContext());
        request.setSb_idx(sb_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject rootJson) {
                String result = rootJson.optString("result");
                String result_text = rootJson.optString("result_text");
                // Any check other than 1 ignores the response entirely. With several lines
                // deleted, each successful response repeats the toast and the reload; the list is
                // reloaded only while the screen is still shown, as the timed back may come first.
                if (check == 1) {
                    if (result.equals("ok")) {
                        Utils.showToast("삭제되었습니다.");
                        // The count is zeroed rather than decremented. The doList that follows
                        // sets it again from the number of lines the server returns.
                        Define.g_nBasketCount = 0;
                        VelrovexApplication.getInstance().reloadBasket();
                        if (getActivity() != null) doList(1);
                    } else {
                        Utils.showToast(result_text);
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(requireContext());
    }

    /**
     * Sends the basket as an order. It joins the line ids, decides whether this is a stamp order,
     * checks the minimum price, then sends the request and opens the order screen on "ok". The
     * loading overlay goes up first and comes down when a check stops the order or the request
     * finishes.
     */
    private void insertOrder() {
        String SB_IDX = "";
        showDialog();
        try {
            // Each order finds its stamp line again; the flag of an earlier order does not carry over.
            m_bIsStamp = false;
            // getString on "list" throws when the key is missing, which skips the loop and leaves
            // SB_IDX empty.
            if (BASKET_DATA != null && BASKET_DATA.getString("list") != null) {
                JSONArray array = BASKET_DATA.getJSONArray("list");
                JSONObject sampleJson = null;

                // SB_IDX joins every sb_idx with commas and no trailing comma, e.g. lines "12",
                // "15" and "20" give "12,15,20".
                for (int i = 0; i < array.length(); i++) {
                    sampleJson = (JSONObject) array.get(i); //변수값이 매번 바뀌어야 하니 이 위치에 사용
                    String sb_idx = sampleJson.optString("sb_idx");
                    if (!m_bIsStamp)
                    {
                        // The first line whose sts_idx is not "0" marks a stamp order, and a
                        // missing sts_idx reads as "" and counts too. Once the flag is set, later
                        // lines are not checked.
                        m_bIsStamp = !TextUtils.equals(sampleJson.optString("sts_idx"), "0");
                        if(m_bIsStamp) {
                            price_Stamp = true;
                            STAMP_DATA = new JSONObject();
                            STAMP_DATA.put("sp_name", BASKET_DATA.optString("sp_name"));
                            STAMP_DATA.put("sb_name", sampleJson.optString("sb_name"));
                            JSONArray submenu_array = sampleJson.getJSONArray("submenu");

                            // Each submenu entry overwrites sbl_name and sbl_group_name, so
                            // STAMP_DATA keeps the values of the last entry.
                            for (int s = 0; s < submenu_array.length(); s++) {
                                JSONObject temp = (JSONObject)submenu_array.get(s);
                                STAMP_DATA.put("sbl_name", temp.optString("sbl_name"));
                                STAMP_DATA.put("sbl_group_name", temp.optString("sbl_group_name"));
                            }
                        }
                    }
                    SB_IDX += sb_idx;
                    if (array.length() - 1 != i) {
                        SB_IDX += ",";
                    }
                }

                if (m_bIsStamp)
                {
                    // A stamp order needs a single line. With two or more lines the order goes out
                    // as a normal one.
                    if (array.length() != 1)
                    {
                        m_bIsStamp = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hideDialog();
        }

        try {
            // Take a total of 12000 against a minimum of 15000: local food is always stopped, and
            // other baskets are stopped only when packing is not selected. If either value fails
            // to parse, the check is skipped and the order goes on.
            if (Integer.parseInt(BASKET_DATA.optString("total_price_sum")) < Integer.parseInt(BASKET_DATA.optString("sp_min_price"))) {
                if(isLocalFood){
                    Utils.showToast("최소 주문 금액보다 적습니다.");
                    hideDialog();
                    return;
                }else{
                    if (!m_basket_order_adapter.IsSelectPacking()) {
                        Utils.showToast("최소 주문 금액보다 적습니다.");
                        hideDialog();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // STATE is the selected position in the order-type grid, or "0" for local food.
            final String STATE = isLocalFood ? "0" : String.valueOf(m_basket_order_adapter.EnablePosition());

            Log.d("TEST", "SELECT orderPosition" + STATE);

            RequestOrderInsertMarket requestOrderInsertMarket = new RequestOrderInsertMarket(requireContext());
            requestOrderInsertMarket.setSb_idx(SB_IDX);
            requestOrderInsertMarket.setOd_lat(ShareData.getInstance().getPfData("od_latitude", ""));
            requestOrderInsertMarket.setOd_lng(ShareData.getInstance().getPfData("od_longitude", ""));
            // The drone type is sent for every order of this screen, as its drone option is built
            // only once (initBasketOrderState), so a retry after a failed order sends it again.
            if (isDrone) {
                requestOrderInsertMarket.setOd_delivery_type("9");
            } else {
                // 배달 유형 번호 1.배달, 2.포장, 3.방문예약, 4.배달예약, 5.테이블오더
                requestOrderInsertMarket.setOd_delivery_type(String.valueOf(Integer.parseInt(STATE) + 1));
            }
            requestOrderInsertMarket.setIsFree(isFree ? "Y" : "N");
            requestOrderInsertMarket.setBc_code(ShareData.getInstance().getPfData("od_bc_code"));
            requestOrderInsertMarket.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject rootJson) {
                    // An order screen is built for every response and given the full JSON, but it
                    // is opened only on "ok".
                    GetOrderFragment getOrderFragment = new GetOrderFragment();
                    String result = rootJson.optString("result");
                    if (result.equals("ok")) {
                        try
                        {
                            // When the response carries od_member_memo, it is saved through
                            // OrderMemberMemoDAO.
                            if (rootJson.has("od_member_memo") && !rootJson.isNull("od_member_memo")) {
                                JSONArray jsonArray2 = rootJson.getJSONArray("od_member_memo");

                                OrderMemberMemoDAO dao = new OrderMemberMemoDAO(requireContext());
                                dao.saveFromServer(jsonArray2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (m_bIsStamp)
                        {
                            // The global order type tells later screens whether this is a stamp
                            // order. Stamp orders also carry STAMP_DATA as stamp_info.
                            Constant.ORDER_TYPE = Constant.ORDER.eSTAMP;

                            try {
                                rootJson.put("stamp_info",STAMP_DATA);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Constant.ORDER_TYPE = Constant.ORDER.eORDER;
                        }
                    }

                    getOrderFragment.setOrderList(rootJson.toString());

                    String result_text = rootJson.optString("result_text");
                    String trade = rootJson.optString("od_cashbill_trade");
                    String IDENTITY_NUM = rootJson.optString("od_cashbill_identity_num");
                    String CEO_MEMO = rootJson.optString("od_msg");
                    String RIDER_MEMO = rootJson.optString("od_rider_memo");
                    String GIFT = rootJson.optString("gift_list");
                    final String product_off = rootJson.optString("chagne_price");
                    final String message_disable = rootJson.optString("message");
                    JSONArray jsonList = rootJson.optJSONArray("list");
                    JSONArray data_coupon_list = rootJson.optJSONArray("data_coupon");

                    String strIsShopType = "";
                    Log.d("TEST", "jsonList" + jsonList);
                    try{
                        // isShopType comes from the first line of the response list. A missing
                        // list leaves it empty.
                        JSONObject firstObj = jsonList.optJSONObject(0);
                        strIsShopType = firstObj.optString("isShopType") ;
                        Log.d("TEST", "jsonList" + strIsShopType);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    if(!product_off.isEmpty()&& !product_off.equals("0"))Utils.showToast(message_disable);

                    // Hyphens are stripped, e.g. "123-45-67890" becomes "1234567890".
                    IDENTITY_NUM = IDENTITY_NUM.replace("-", "");

                    if (result.equals("ok")) {
                        Bundle b = new Bundle();
                        // PAY_STATE is the grid position sent as STATE. TOTAL_PRICE_SUM is the
                        // basket total string from the last load.
                        b.putBoolean("ALCOL", m_bAlcol);
                        b.putString("SP_NAME", m_strSpName);
                        b.putString("TRADE", trade);
                        b.putString("IDENTITY_NUM", IDENTITY_NUM);
                        b.putString("PAY_STATE", STATE);
                        b.putString("GIFT_LIST", GIFT);
                        b.putString("CEO_MEMO", CEO_MEMO);
                        b.putString("RIDER_MEMO", RIDER_MEMO);
                        b.putString("TOTAL_PRICE_SUM", strTotalPrice);

                        b.putString("strIsShopType", strIsShopType);
                        b.putBoolean("isFree", isFree);

                        getOrderFragment.setArguments(b);
                        getOrderFragment.setMarketList(jsonList, data_coupon_list);

                        try {
                            // Inside MainActivity the order screen is pushed on its back stack,
                            // and elsewhere it goes through MarketMainActivity. Any failure here
                            // is swallowed, and the overlay is still hidden afterwards.
                            if(Utils.getActivityName(requireActivity()).equals("MainActivity")){
                                if (requireActivity() instanceof MainActivity) {
                                    ((MainActivity)requireActivity()).addBackstackWithAnimation(getOrderFragment);
                                }
                            } else{
                                MarketMainActivity.setFragment(getOrderFragment);
                            }
                        } catch (Exception e) {
                        }

                        hideDialog();
                    } else {
                        Utils.showToast(result_text);
                        hideDialog();
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    hideDialog();
                }
            });
            requestOrderInsertMarket.send(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
            hideDialog();
        }

    }


    /**
     * deliveryType is a flag string in which a "1" at place i offers temp[i]. Places 0 to 4 are
     * delivery, packing, visit booking, delivery booking and table order. The first call builds
     * the choices, and later calls keep them and only reread the selected position. Every call
     * then rebinds the grid and applies a default selection.
     */
    public void initBasketOrderState(String deliveryType, String timeDelivery, String timePacking) {
            String[] temp = new String[]{"배달", "포장", "방문예약", "배달예약", "테이블오더"};

            if (init_basket) {
                init_basket = false;

                // A fresh adapter starts with an empty list, and setList below fills it.
                m_basket_order_adapter = new BasketOrderStateAdapter(requireContext(), new ArrayList<>(), this);
                m_basket_order_item.clear();

                if (!Utils.isNull(deliveryType)) {
                    // A one-character type or "00000" offers only delivery, preselected.
                    if (deliveryType.length() == 1 || deliveryType.equals("00000")) {
                        m_basket_order_item.add(new GetOrderStateItem("0", temp[0], "", true));
                    } else if(Utils.checkDrone(deliveryType)) {
                        m_basket_order_item.add(new GetOrderStateItem(String.valueOf(0), "드론배달", "", true));
                        Define.drone = true;
                        isDrone = true;
                    }
                    else if(deliveryType.substring(0, 1).equals("0") && deliveryType.substring(1, 2).equals("0") && deliveryType.substring(4, 5).equals("0"))
                    {
                        // Offers each flagged choice unselected. For example, "00110" gives visit
                        // booking (id "2") and delivery booking (id "3").
                        for (int i = 0; i < deliveryType.length(); i++) {
                            if (deliveryType.substring(i, i + 1).equals("1")) {
                                m_basket_order_item.add(new GetOrderStateItem(String.valueOf(i), temp[i], "", false));
                            }
                        }
                    }
                    else if(deliveryType.substring(0, 1).equals("0") && deliveryType.substring(1, 2).equals("0") && deliveryType.substring(4, 5).equals("1"))
                    {
                        // 테이블오더만 기본 선택
                        for (int i = 0; i < deliveryType.length(); i++) {
                            // Table order is offered and preselected, e.g. "00101" gives visit
                            // booking unselected and table order selected.
                            if (deliveryType.substring(i, i + 1).equals("1")) {
                                if (i == 4) {
                                    m_basket_order_item.add(new GetOrderStateItem(String.valueOf(i), temp[i], "", true));
                                } else {
                                    m_basket_order_item.add(new GetOrderStateItem(String.valueOf(i), temp[i], "", false));
                                }
                            }
                        }
                    }else{
                        // In the remaining cases the first flagged choice is preselected. For
                        // example, "11000" gives delivery selected and packing not.
                        boolean selected = true;
                        for (int i = 0; i < deliveryType.length(); i++) {
                            if (deliveryType.substring(i, i + 1).equals("1")) {
                                m_basket_order_item.add(new GetOrderStateItem(String.valueOf(i), temp[i], "", selected));
                                selected = false;
                            }
                        }
                    }
                } else {
                    m_basket_order_item.add(new GetOrderStateItem("0", temp[0], "", true));
                }

        } else {
            // Later calls read the current choice so that a reload can restore it.
            selectPos = m_basket_order_adapter.EnablePosition();
        }

        // The delivery and packing times go to the adapter along with the choices. The same list
        // object is passed on every call.
        m_basket_order_adapter.setList(m_basket_order_item, timeDelivery, timePacking);
        // More than three choices use 2 columns, otherwise there is one column per choice. So 4
        // choices make a 2x2 grid and 3 make one row of 3. With no choices it falls back to 2,
        // because GridLayoutManager needs at least one column.
        int spanCount = m_basket_order_item.size() > 3 ? 2 : m_basket_order_item.size();

        if(spanCount == 0) spanCount=2;

        try {
            // Scrolling is turned off in both directions, so the grid does not scroll on its own
            // inside the page.
            rv_basket_order_state.setLayoutManager(new GridLayoutManager(requireContext(),spanCount){
                @Override
                public boolean canScrollVertically() {
                    return false; // 세로 스크롤 불가능
                }

                // 스크롤 비활성화
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rv_together_order.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }catch(Exception e){

        }
        rv_basket_order_state.setAdapter(m_basket_order_adapter);
        m_basket_order_adapter.notifyDataSetChanged();

        // A kept position above 0 is restored. Position 0, and the first call where selectPos is
        // still -1, fall through to the defaults below.
        if (selectPos > 0) {
            m_basket_order_adapter.selectPosition(selectPos);
        } else if(deliveryType.startsWith("01")) {
            m_basket_order_adapter.selectPosition(1);
            BasketOrderStateSelect(temp[1]);
        } else if(deliveryType.startsWith("10")) {
            m_basket_order_adapter.selectPosition(0);
            BasketOrderStateSelect(temp[0]);
        } else if (TextUtils.isEmpty(LOCAL_MC_TYPE)) {
            if (Constant.MC_TYPE.equals("1")) {
                m_basket_order_adapter.selectPosition(0);
                BasketOrderStateSelect(temp[0]);
            } else if (Constant.MC_TYPE.equals("2")) {
                m_basket_order_adapter.selectPosition(1);
                BasketOrderStateSelect(temp[1]);
            } else {
                BasketOrderStateSelect("");
            }
        } else {
            if (LOCAL_MC_TYPE.equals("1")) {
                m_basket_order_adapter.selectPosition(0);
                BasketOrderStateSelect(temp[0]);
            } else if (LOCAL_MC_TYPE.equals("2")) {
                m_basket_order_adapter.selectPosition(1);
                BasketOrderStateSelect(temp[1]);
            } else {
                BasketOrderStateSelect("");
            }
        }
    }


    private int selectPos = -1;  //선택 position init

    /**
     * Redraws the description, the charge rows and the totals for an order type named by its
     * display text. Only "배달", "포장" and "" are handled, and other names change nothing.
     */
    public void BasketOrderStateSelect(String state) {
        int price = 0;
        switch (state) {
            case "배달":
                String deliveryTypeText = Utils.makePriceComma(strTotalPrice) + "원";
                try{
                    // The delivery total is the basket total plus the charge. On a parse failure
                    // the basket total alone is shown.
                    deliveryTypeText = Utils.makePriceComma(String.valueOf(Integer.parseInt(strTotalPrice) + Integer.parseInt(delivery_price))) + "원";
                }catch (Exception e){
                    e.printStackTrace();
                }

                basket_order_state_text.setText("집 앞까지 음식 배달");

                TextView tv_all_price = m_rootView.findViewById(R.id.btn_basketview_order);
                tv_all_price.setText(String.format("%s 결제하기", deliveryTypeText));

                TextView tv_all_price2 = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                tv_all_price2.setText(deliveryTypeText);

                // Delivery shows the charge row and hides the packing discount row and the store
                // address block.
                ll_basket_packing_discount.setVisibility(View.GONE);
                ll_basket_delivery_price.setVisibility(View.VISIBLE);
                cl_packing_addr_info.setVisibility(View.GONE);

                break;

            case "포장":
                if (!basket_packing_discount.equals("0")) {
                    String basketOrderStateText = String.format("직접 매장방문 %s원 할인", Utils.makePriceComma(basket_packing_discount));
                    try {

                        SpannableStringBuilder ssb = new SpannableStringBuilder(basketOrderStateText);
                        // The span starts at index 8, just after "직접 매장방문 ", and ends at length
                        // minus 4, which drops "원 할인". Only the amount produced by makePriceComma
                        // is coloured.
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAE2A")), 8, basketOrderStateText.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        basket_order_state_text.setText(ssb);

                    } catch (Exception e) {
                        e.printStackTrace();
                        basket_order_state_text.setText(basketOrderStateText);
                    }
                    ll_basket_packing_discount.setVisibility(View.VISIBLE);
                    try {
                        TextView tv_basket_packing_discount = m_rootView.findViewById(R.id.tv_basket_packing_discount);

                        String tv_discount = "-" + String.format("%s원", Utils.makePriceComma(basket_packing_discount));
                        tv_basket_packing_discount.setText(tv_discount);

                        // The discounted total never goes below zero. For example, 15000 − 2000
                        // gives 13000, while 1500 − 2000 gives 0.
                        int priceInt = Integer.parseInt(strTotalPrice) - Integer.parseInt(basket_packing_discount) > 0 ? Integer.parseInt(strTotalPrice) - Integer.parseInt(basket_packing_discount) : 0;

                        TextView tv_order = m_rootView.findViewById(R.id.btn_basketview_order);
                        tv_order.setText(String.format("%s원 결제하기", Utils.makePriceComma(String.format("%d", priceInt))));
                        TextView tv_totalPrice = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                        tv_totalPrice.setText(Utils.makePriceComma(String.format("%d", priceInt)) + "원");
                    } catch (Exception e) {
                        // If parsing fails, the undiscounted basket total is shown instead.
                        e.printStackTrace();

                        TextView tv_order = m_rootView.findViewById(R.id.btn_basketview_order);
                        tv_order.setText(String.format("%s원 결제하기", Utils.makePriceComma(strTotalPrice)));
                        TextView tv_totalPrice = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                        tv_totalPrice.setText(Utils.makePriceComma(strTotalPrice) + "원");
                    }


                } else {
                    // With no discount the description line is hidden and the basket total is
                    // shown unchanged.
                    basket_order_state_text.setVisibility(View.GONE);
                    ll_basket_packing_discount.setVisibility(View.GONE);

                    TextView tv_order = m_rootView.findViewById(R.id.btn_basketview_order);
                    tv_order.setText(String.format("%s원 결제하기", Utils.makePriceComma(strTotalPrice)));
                    TextView tv_totalPrice = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                    tv_totalPrice.setText(Utils.makePriceComma(strTotalPrice) + "원");
                }

                // Packing hides the delivery charge row and adds no charge to the total.
                ll_basket_delivery_price.setVisibility(View.GONE);

                break;

            // The empty state shows the total plus the charge and leaves the description and the
            // rows as they are.
            case "":
                try{
                    String tvStoreOrderText = Utils.makePriceComma(String.valueOf(Integer.parseInt(strTotalPrice) + Integer.parseInt(delivery_price))) + "원";

                    TextView tv_all_price_order = m_rootView.findViewById(R.id.btn_basketview_order);
                    tv_all_price_order.setText(String.format("%s 결제하기", tvStoreOrderText));
                    TextView tv_all_price3 = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                    tv_all_price3.setText(tvStoreOrderText);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

        return;
    }

    /**
     * Moves the marker to the given coordinates and sets its z-index to 0.
     */
    public void setMark(Marker marker, double Latitude, double Longitude, int rs) {
        marker.setPosition(new LatLng(Latitude,Longitude));
        marker.setZIndex(0);
    }

    @Override
    public void onResume() {
        // Clears the global m_basket_market flag and reloads, so changes made on other screens
        // show up.
        super.onResume();
        Constant.m_basket_market = false;
        doList(1);
    }

    /**
     * Adds the sbl_idx of each object that has that key to the static sblIdxList and returns the
     * whole list as an array. The list is never cleared, so the result also holds values from
     * earlier calls. A JSONException stops the collecting but still returns what the list holds.
     */
    private String[] extractSblIdx(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!jsonObject.has("sbl_idx")) continue;
                sblIdxList.add(jsonObject.getString("sbl_idx"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sblIdxList.toArray(new String[0]);
    }

}
