/*
 * Shows a menu item's option groups in a bottom sheet, lets the user choose options and a
 * quantity, and sends the result to the server as a basket entry. onCreateView reads the arguments
 * and either parses a menu JSON passed in or fetches it with RequestMenuView; doView then groups
 * the submenu entries by ssb_num and gives each group to a sublist helper, which reports choices
 * back through plusPrice and minusPrice. The unit price, quantity and chosen option ids sit in
 * static fields that onCreateView resets, and setCount2 redraws the totals and the minimum-order
 * hint from them. The basket button set up in onStart checks the update, open-hours, login and
 * required-group conditions in that order before doBasket, which may ask for confirmation through
 * DialogBasket before requestBasket sends either a change request or an add request.
 */
package velrovex.user.app.android.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.adapter.OptionAdapter;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogBasket;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestAddBasketChange;
import velrovex.user.app.android.http.request.RequestBasketDelete;
import velrovex.user.app.android.http.request.RequestMenuView;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.store.MenuViewBasketSubList;
import velrovex.user.app.android.store.MenuViewBasketTogetherSubList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sheet keeps part of its state in static fields, so everything written through them is
 * visible to whichever instance ran onCreateView last.
 */
public class OptionChangeBottomSheet extends BottomSheetDialogFragment {
    /**
     * Joined and de-duplicated into the ssb_idx value of the change request in requestBasket, and
     * cleared in onDestroy so the next sheet starts with an empty list.
     */
    public static List<String> m_strOptions = new ArrayList();
    /**
     * Set in onCreateView and used by plusPrice as the owner of its error popup, which finishes
     * this activity when confirmed.
     */
    private static Activity m_activity = null;
    /**
     * Option ids (mops_idx) added by plusPrice and removed by minusPrice, each held at most once;
     * the add request sends them sorted and joined with ", ".
     */
    private static ArrayList<String> m_options = null;
    /**
     * Quantity; updateCount keeps it at 1 or more, and every displayed total is m_nPrice *
     * m_nCount.
     */
    private static int m_nCount = 1;
    /**
     * Sum of the amounts of the currently chosen options for one unit; minusPrice never lets it
     * drop below 0.
     */
    private static int m_nPrice = 0;
    /**
     * Amount label captured in onCreateView so the price callbacks can update it without calling
     * getView().
     */
    private static TextView textView;
    /**
     * In doView this holds the group currently being inflated, so after the loop it refers to the
     * last group.
     */
    private JSONArray celllist;
    /**
     * Submenu entries split into runs of equal ssb_num, built by doView and scanned by the basket
     * button for required radio groups; it stays null until doView runs.
     */
    private ArrayList<JSONArray> listData;
    private OnOptionSelectedListener listener;
    /**
     * When this is "2", the minimum-order label reads "none" and the comparison with the basket
     * total is skipped.
     */
    private String LOCAL_MC_TYPE;
    /**
     * Read from "is_open" with a default of true; when false, the basket button only shows an
     * information popup.
     */
    private boolean m_bIsOpen;
    /**
     * Copied from MENU_DATA when the basket button passes its checks, and sent as sm_idx by
     * requestBasket.
     */
    private String m_strSMIdx = null;
    private boolean m_bFirstItem_Radio = true;
    /**
     * Minimum order amount as a digit string; commas are removed in onCreateView so setCount2 can
     * parse it.
     */
    private String minPrice = "0";
    private boolean isTimeSale = false;
    private boolean m_isBest = false;
    /**
     * Menu JSON rendered by doView; the basket button does nothing while this is still null.
     */
    private JSONObject MENU_DATA = null;
    /**
     * At most one of these two fragments is set, by the matching constructor; after a successful
     * request, Constant.m_basket_market picks which one gets doList(1).
     */
    private MarketBasketFragment mMarketFragment;
    private BasketListFragment mFragment;

    /**
     * Built this way, both fragment fields stay null, so a successful basket request refreshes no
     * list.
     */
    public OptionChangeBottomSheet() {
        // Empty constructor is required for DialogFragment
    }

    public OptionChangeBottomSheet(MarketBasketFragment mMarketFragment) {
        this.mMarketFragment = mMarketFragment;
    }

    public OptionChangeBottomSheet(BasketListFragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * The listener gets the label picked in the rv_options list, just before the sheet dismisses.
     */
    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_option_change, container, false);
        // 옵션 리스트를 여기서 초기화
        Log.d("TEST", "OptionChangeBottomSheet ");
        RecyclerView optionList = view.findViewById(R.id.rv_options);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // These fixed labels fill the option RecyclerView; choosing one calls the listener (if
        // set) and then dismisses the sheet.
        String[] sampleOptions = {"옵션 1", "옵션 2", "옵션 3"};

        OptionAdapter adapter = new OptionAdapter(sampleOptions, option -> {
            if (listener != null) {
                listener.onOptionSelected(option); // 선택된 옵션 콜백
            }
            dismiss(); // 선택 후 BottomSheet 닫기
        });

        optionList.setAdapter(adapter);
        ImageView icon_exit = view.findViewById(R.id.icon_exit);
        icon_exit.setOnClickListener(v -> dismiss());

        // Both statics are overwritten here, so plusPrice and minusPrice always write to the sheet
        // created most recently.
        m_activity = requireActivity();
        textView = (TextView) view.findViewById(R.id.tv_menuview_amount);
        view.findViewById(R.id.btn_title05_back).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_menuview_minus).setOnClickListener(v -> updateCount(-1));
        view.findViewById(R.id.btn_menuview_plus).setOnClickListener(v -> updateCount(1));
        // The statics keep their values from any earlier sheet, so price, quantity and chosen ids
        // must be reset before a new menu is shown.
        m_nPrice = 0;
        m_nCount = 1;
        m_options = new ArrayList<String>();
        // requireArguments throws IllegalStateException if the fragment was shown without a
        // Bundle, so callers must always pass one.
        Bundle bundle = requireArguments();
        m_isBest = bundle.getBoolean("is_best", false);
        m_bIsOpen = bundle.getBoolean("is_open", true);
        // For example "12,000" becomes "12000"; without the replacement Integer.parseInt in
        // setCount2 would fail and treat the minimum as 0.
        this.minPrice = bundle.getString("minPrice", "0").replaceAll(",", "");
        LOCAL_MC_TYPE = bundle.getString("mcType", "");
        try {
            String smImg = bundle.getString("sm_img", "");
            String smImgThumb = bundle.getString("sm_img_thumb", "");
            // Both branches hide the image frame and the empty label, so the image arguments do
            // not change what is shown.
            if (!Utils.isNull(smImg) && !Utils.isNull(smImgThumb)) {
                view.findViewById(R.id.fl_menuview).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.fl_menuview).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        m_isBest = bundle.getBoolean("is_best", false);
        // A JSON string under "menuView" is used directly; if it is absent or fails to parse, data
        // stays null and the menu is fetched from the server instead.
        String strData = getArguments().getString("menuView", null);
        JSONObject data = null;
        if (strData != null) {
            try {
                data = new JSONObject(strData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            final JSONObject menuData = data;
            // doView reads views through getView(), which returns null until onCreateView has
            // returned, so rendering is posted to run after the view is attached.
            view.post(() -> doView(menuData));
        } else {
            try {
                String sp_idx = bundle.getString("sp_idx", "");
                String sm_idx = bundle.getString("sm_idx", "");
                // The menu is looked up by sp_idx and sm_idx, and the response object at
                // menu_list.select_menu is what gets rendered.
                RequestMenuView request = new RequestMenuView(requireActivity());
                request.setSp_idx(sp_idx);
                request.setSm_idx(sm_idx);
                request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, final JSONObject response) {
                        // The no-argument Handler posts to the current thread's looper, so the
                        // response is handled a moment later on that thread instead of inside the
                        // listener call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String strResult = response.optString("result");
                                String strText = response.optString("result_text");
                                // Any result other than "ok" shows the server's result_text; a
                                // malformed ok response is only logged, leaving the option list
                                // empty.
                                if (strResult.equals("ok")) {
                                    try {
                                        JSONObject menu_list = response.getJSONObject("menu_list");
                                        JSONObject select_menu = menu_list.getJSONObject("select_menu");
                                        doView(select_menu);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Utils.showToast(strText);
                                }
                            }
                        }, 1);
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError httpError) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This second pair of buttons adjusts the quantity the same way as the menuview pair
        // above.
        view.findViewById(R.id.btn_menu_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCount(-1);
            }
        });
        view.findViewById(R.id.btn_menu_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCount(1);
            }
        });
        return view;
    }

    @Override
    public int getTheme() {
        return R.style.MyBottomSheetDialogTheme;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() is non-null here because onStart runs after onCreateView has returned a view.
        View view = getView();
        View dragHandle = view.findViewById(R.id.drag_handle);

        // design_bottom_sheet is the Material container that wraps this fragment's view inside the
        // dialog.
        View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

            // 화면의 높이
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            // dp를 px로 변환 (72dp)
            int offsetPx = (int) (72 * getResources().getDisplayMetrics().density);
            // BottomSheet의 높이를 설정 (하단이 72dp 남도록)
            int bottomSheetHeight = screenHeight - offsetPx;
            // BottomSheet의 높이 설정
            bottomSheet.getLayoutParams().height = bottomSheetHeight;
            bottomSheet.requestLayout();

            // 펼친 상태로 설정
            behavior.setPeekHeight(bottomSheetHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        }

        // Set the round corners only for the top left and right corners
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));  // Set the desired background color
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 100)  // Top left corner radius in pixels
                .setTopRightCorner(CornerFamily.ROUNDED, 100) // Top right corner radius in pixels
                .build();
        shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);

        // Apply the custom drawable as the background
        if (bottomSheet != null) {
            ViewCompat.setBackground(bottomSheet, shapeDrawable);
        }
        // First drawing of the count, total and minimum-order labels, using the values reset in
        // onCreateView.
        setCount2();
        // The checks run in this order: update flag, open hours, login, menu loaded, then every
        // required radio group, and only then doBasket.
        getView().findViewById(R.id.btn_menuview_go_basket).setOnClickListener(v -> {
            if (Define.g_bIsUnderUpdate) {
                new DialogCheckPopup(requireActivity(), "업데이트 예정입니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String str) {
                    }
                }).show();
            } else {
                if (m_bIsOpen) {
                    if (ShareData.getInstance().isUserLoggedIn()) {
                        if (MENU_DATA != null) {
                            m_strSMIdx = MENU_DATA.optString("sm_idx");
                            // Only radio entries are collected, keyed by ssb_num, so optional
                            // (non-radio) groups never block the button; an entry missing any read
                            // key throws and is left out of the check.
                            Map<String, List<JSONObject>> map = new HashMap<>();
                            for (int i = 0; i < listData.size(); i++) {
                                for (int j = 0; j < listData.get(i).length(); j++) {
                                    try {
                                        JSONObject jobj = listData.get(i).getJSONObject(j);
                                        String ssb_num = jobj.getString("ssb_num");
                                        int ssb_max = jobj.getInt("ssb_max");
                                        boolean bIsSelected = jobj.getBoolean("check");
                                        String ssb_group_name = jobj.getString("ssb_group_name");
                                        String ssb_type = jobj.getString("ssb_type");
                                        String ssb_name = jobj.getString("ssb_name");
                                        if ("radio".equals(ssb_type)) {
                                            if (map.containsKey(ssb_num)) {
                                                // 이미 키가 있는 경우, 해당 키에 추가
                                                map.get(ssb_num).add(jobj);
                                            } else {
                                                // 키가 없는 경우, 새로운 리스트 생성 후 추가
                                                List<JSONObject> list = new ArrayList<>();
                                                list.add(jobj);
                                                map.put(ssb_num, list);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            Iterator<Map.Entry<String, List<JSONObject>>> iterator = map.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, List<JSONObject>> entry = iterator.next();
                                List<JSONObject> list = entry.getValue();
                                String key = entry.getKey();

                                // 그룹의 최소 선택 개수 얻기
                                int ssbMax = 0;
                                try {
                                    JSONObject first = list.get(0);
                                    ssbMax = first.getInt("ssb_max");
                                    ssbMax = ssbMax == 0 ? 1 : ssbMax;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // 현재 선택된 개수
                                int selectedCount = 0;
                                for (JSONObject jobj : list) {
                                    try {
                                        if (jobj.getBoolean("check")) {
                                            selectedCount++;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The first group found short ends the whole handler with one
                                // toast; HashMap iteration order decides which group that is.
                                if (selectedCount < ssbMax) {
                                    Toast.makeText(requireActivity(), "필수메뉴를 선택해 주세요", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            doBasket();
                        }
                    } else {
                        // When not logged in, confirming with "ok" dismisses the sheet and opens
                        // LoginActivity, but only if the host activity is a MainActivity.
                        new DialogCheckPopup(requireActivity(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String str) {
                                if (str.equals("ok")) {
                                    dismiss();
                                    if (requireActivity() instanceof MainActivity) {
                                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).show();
                    }
                } else {
                    new DialogCheckPopup(requireActivity(), "영업시간이 아닙니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String str) {
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * Redraws the minimum-order row, the quantity label, the button total and the minus button
     * tint from minPrice, m_nPrice, m_nCount and the basket price in Define.
     */
    public void setCount2() {

        // A minimum of "0" hides the row first; for types other than "2" the comparison below then
        // decides visibility again.
        if ("0".equals(minPrice)) {
            ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
        }
        if (LOCAL_MC_TYPE.equals("2")) {
            ((TextView) getView().findViewById(R.id.tv_min_check)).setText("최소주문금액 : 없음");
        } else {
            ((TextView) getView().findViewById(R.id.tv_min_check)).setText(String.format("최소주문금액 : %s원", Utils.makePriceComma(minPrice)));
        }
        int nMinPrice = 0;
        try {
            // An unparsable minimum leaves nMinPrice at 0, so the row is hidden for types other
            // than "2".
            nMinPrice = Integer.parseInt(minPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int nBasketPrice = 0;
        try {
            // Define.basketPrice is read as display text, so commas and the currency suffix are
            // stripped first; a parse failure counts the basket as 0.
            nBasketPrice = Integer.parseInt(Define.basketPrice.replaceAll(",", "").replaceAll("원", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example for other types: minimum 15000, basket 8000, unit 3000 at quantity 2 gives 6000
        // + 8000 = 14000 < 15000, so the row shows; at quantity 3 the total is 17000 and the row
        // hides.
        if (LOCAL_MC_TYPE.equals("2")) {
        } else {
            if (nMinPrice > (m_nPrice * m_nCount) + nBasketPrice) {
                ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
            }
        }

        ((TextView) getView().findViewById(R.id.tv_menu_count)).setText(String.valueOf(m_nCount) + "개");
        ((TextView) getView().findViewById(R.id.btn_menuview_go_basket)).setText(Utils.makePriceComma(String.valueOf(m_nPrice * m_nCount)) + "원 담기");
        // At quantity 1 the minus button gets the lighter tint, matching the floor of 1 in
        // updateCount.
        if (m_nCount <= 1) {
            ((ImageView) getView().findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#eaeaec")));
        } else {
            ((ImageView) getView().findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        }
    }

    /**
     * Stores the menu as MENU_DATA, fills the title and detail text, then builds one option-group
     * view per run of ssb_num in the submenu array.
     */
    private void doView(JSONObject select_menu) {
        MENU_DATA = select_menu;
        String sm_img = select_menu.optString("sm_img");
        String sm_name = select_menu.optString("sm_name");
        String sm_contents = select_menu.optString("sm_contents");
        if (m_isBest) {
            getView().findViewById(R.id.tv_popular).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.tv_popular).setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) getView().findViewById(R.id.tv_title);
        AutofitTextView tv_menuview_title = (AutofitTextView) getView().findViewById(R.id.tv_menuview_title);
        if (!Utils.isNull(sm_name)) {
            tv_menuview_title.setText(sm_name);
            tv_menuview_title.setVisibility(View.GONE);
            tv_title.setText(sm_name);
        } else {
            tv_menuview_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(sm_contents)) {
            getView().findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        } else {
            ((TextView) getView().findViewById(R.id.tv_menuview_detail)).setText(sm_contents);
            getView().findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        }
        ImageView root_all = ((ImageView) getView().findViewById(R.id.ll_menuview_menus_root_all));
        LinearLayout menuLayout = (LinearLayout) getView().findViewById(R.id.ll_menuview_menus_root);
        LayoutInflater mInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            final JSONArray submenu = select_menu.getJSONArray("submenu");

            // Only adjacent entries are merged. Example: ssb_num [A, A, B] puts [A] at i 0, adds
            // to it at i 1, then at i 2 saves [A, A] and, being last, also saves [B], giving [[A,
            // A], [B]].
            JSONArray group = new JSONArray();
            listData = new ArrayList<JSONArray>();

            // 같은 ssb_num 끼리 묶어서 그룹 생성
            if (submenu.length() == 1) {
                // A single entry needs its own case because the loop only saves the final group
                // when i is 1 or more; an empty submenu leaves listData empty.
                group.put((JSONObject) submenu.get(0));
                listData.add(group);
            } else {
                String pre = null;
                for (int i = 0; i < submenu.length(); i++) {
                    JSONObject cell = (JSONObject) submenu.get(i);

                    String ssb_num = cell.optString("ssb_num");
                    if (i == 0) {
                        group.put(cell);
                        pre = ssb_num;
                    } else if (pre.equals(ssb_num)) {
                        group.put(cell);
                        if (i == submenu.length() - 1) {
                            listData.add(group);
                        }
                    } else {
                        listData.add(group);
                        group = new JSONArray();
                        group.put(cell);
                        pre = ssb_num;
                        if (i == submenu.length() - 1) {
                            listData.add(group);
                        }
                    }
                }
            }
            // The container stays hidden while groups are inflated into it and is shown once all
            // are added.
            menuLayout.setVisibility(View.GONE);
            for (int i = 0; i < listData.size(); i++) {
                celllist = listData.get(i);
                // The first entry of each group supplies its title and its type, which decides the
                // badge.
                JSONObject menuitem = (JSONObject) celllist.get(0);
                String menu_title = menuitem.optString("ssb_group_name");

                View menuview = mInflater.inflate(R.layout.p20_view_2_basket, menuLayout, false);
                TextView tv_title2 = (TextView) menuview.findViewById(R.id.tv_menuview_options_title);
                TextView tv_menu_essential = (TextView) menuview.findViewById(R.id.tv_menu_essential);


                if (!Utils.isNull(menu_title)) {
                    tv_title2.setText(menu_title);
                }
                // 동적으로 배경 설정
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor("#d5e0ff")); // 배경색
                gd.setCornerRadius(11 * getResources().getDisplayMetrics().density); // 11dp를 px로 변환
                GradientDrawable gd2 = new GradientDrawable();
                gd2.setColor(Color.parseColor("#f1f2f6")); // 배경색
                gd2.setCornerRadius(11 * getResources().getDisplayMetrics().density); // 11dp를 px로 변환
                // Radio groups get the required badge and all others the optional one, matching
                // the basket button, which only checks radio groups.
                if (TextUtils.equals(menuitem.optString("ssb_type"), "radio")) {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("필수");
                    tv_menu_essential.setTextColor(Color.parseColor("#0537c8"));
                    tv_menu_essential.setBackground(gd);
                } else {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("선택");
                    tv_menu_essential.setTextColor(Color.parseColor("#c4c8d6"));
                    tv_menu_essential.setBackground(gd2);
                }
                // nDiv is 0 for the first of several groups, 1 for the last, 2 when there is only
                // one group, and -1 for groups in between.
                int nDiv = -1;
                if (i == 0) {
                    if (i == listData.size() - 1) {
                        nDiv = 2;
                    } else {
                        nDiv = 0;
                    }
                } else if (i == listData.size() - 1) {
                    nDiv = 1;
                }
                ListView listView = menuview.findViewById(R.id.list_menuview_menus);
                // The flag picks the sublist class; both branches add the group view first, then
                // call setItems, setFirstItem and execute on the helper, which gets this sheet so
                // it can call the price methods.
                if (Constant.m_basket_option_change) {
                    MenuViewBasketSubList sublist = new MenuViewBasketSubList(requireActivity(), listView, this);
                    menuLayout.addView(menuview);
                    sublist.setItems(celllist, MENU_DATA.optString("sm_img"), nDiv);
                    sublist.setFirstItem();
                    sublist.execute();
                } else {
                    MenuViewBasketTogetherSubList sublist = new MenuViewBasketTogetherSubList(requireActivity(), listView, this);
                    menuLayout.addView(menuview);
                    sublist.setItems(celllist, MENU_DATA.optString("sm_img"), nDiv);
                    sublist.setFirstItem();
                    sublist.execute();
                }

            }
            menuLayout.setVisibility(View.VISIBLE);
            // The overlay image is hidden 100 ms after the groups are added.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    root_all.setVisibility(View.GONE);
                }
            }, 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes m_nPrice * m_nCount with commas to the amount label and the bare quantity to the
     * count label; formatting with %d and parsing back gives m_nPrice unchanged.
     */
    private void setCount() {
        String strDfMinAmount = String.format("%d", m_nPrice);
        ((TextView) getView().findViewById(R.id.tv_menuview_amount))
                .setText(Utils.makePriceComma(String.valueOf(Integer.parseInt(strDfMinAmount) * m_nCount)) + "원");
        ((TextView) getView().findViewById(R.id.tv_menuview_count)).setText(String.valueOf(m_nCount));
    }

    /**
     * Adds one option's amount to the unit price and records its id; if no digits remain, a popup
     * is shown instead, and confirming it finishes the host activity without changing the price.
     */
    public void plusPrice(final String amount, String mops_idx) {

        String strPrice = Utils.getNumberOnly(amount).trim();

        if (strPrice.isEmpty()) {
            new DialogCheckPopup(m_activity, "메뉴 가격정보가 잘못되었습니다.\n해당업소 또는 고객센터로 문의하세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String str) {
                    if (str.equals("ok")) {
                        m_activity.finish();
                    }
                }
            }).show();
            return;
        }

        // Example: m_nPrice 3000 and an amount worth 1500 give 4500, shown with a comma and the
        // currency suffix, and the button total follows through setCount2.
        m_nPrice += Integer.parseInt(Utils.getNumberOnly(strPrice).trim());
        String strDfMinAmount = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(strDfMinAmount) + "원");
        // The id is stored only once, but the price is added on every call, so repeated calls for
        // one id raise the price each time.
        if (!m_options.contains(mops_idx))
            m_options.add(mops_idx);
        setCount2();
    }

    /**
     * The amount must still contain digits after filtering, or Integer.parseInt throws
     * NumberFormatException before any state changes.
     */
    public void minusPrice(final String amount, String mops_idx) {
        int nPrice = Integer.parseInt(Utils.getNumberOnly(amount).trim());
        m_nPrice -= nPrice;
        // Example: m_nPrice 1000 minus 1500 would be -500, so it is set to 0.
        if (m_nPrice < 0) {
            m_nPrice = 0;
        }
        String strDfMinAmount = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(strDfMinAmount) + "원");

        // Removes the first matching id; since plusPrice stores each id once this drops it
        // completely, and an unknown id leaves the list as it is.
        int nIndex = -1;
        for (int i = 0; i < m_options.size(); i++) {
            if (mops_idx.equals(m_options.get(i))) {
                nIndex = i;
                break;
            }
        }
        if (nIndex >= 0)
            m_options.remove(nIndex);
        setCount2();
    }


    /**
     * Records sp_idx as the basket's store before sending, whatever the outcome, so the next
     * doBasket compares against it; the request type depends on Constant.m_basket_option_change.
     */
    public void requestBasket(String sp_idx) {
        Define.g_nBasketSp_idx = sp_idx;

        if (Constant.m_basket_option_change) {
            RequestAddBasketChange request_a = new RequestAddBasketChange(requireActivity());

            // 중복 옵션 제거 (순서 유지)
            String[] items = listToString(m_strOptions).split(",");
            List<String> uniqueItems = Arrays.asList(items);
            Set<String> uniqueList = new LinkedHashSet<>(uniqueItems);
            String uniqueArray = String.join(",", uniqueList);
            request_a.setSsb_idx(uniqueArray);
            request_a.setSp_idx(sp_idx);
            request_a.setSm_idx(m_strSMIdx);
            // The basket entry being changed is identified by the sb_idx held statically in
            // BasketListFragment.
            request_a.setSb_idx(BasketListFragment.m_sb_idx);
            request_a.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, final JSONObject response) {
                    final String strResult = response.optString("result");
                    String strText = response.optString("result_text");
                    // On "ok" the matching list fragment reloads page 1, isBasketMarket is
                    // cleared, a toast confirms the basket and the sheet dismisses; any other
                    // result shows result_text.
                    if (strResult.equals("ok")) {
                        if (Constant.m_basket_market) {
                            if (mMarketFragment != null) mMarketFragment.doList(1);
                        } else {
                            if (mFragment != null) mFragment.doList(1);
                        }
                        Define.isBasketMarket = false;
                        Toast.makeText(requireActivity(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Utils.showToast(strText);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError httpError) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(requireActivity());


        } else {
            RequestAddBasket request = new RequestAddBasket(requireActivity());
            request.setSp_idx(sp_idx);
            request.setSm_idx(m_strSMIdx);
            // The sort is by string comparison, so "10" comes before "9"; the ids are then joined
            // with a comma and a space, unlike the plain comma used in the change path.
            if (m_options.size() > 0) {
                Collections.sort(m_options, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o1.compareTo(o2);
                    }
                });
            }

            String strOptions = "";
            for (int i = 0; i < m_options.size(); i++) {
                strOptions += m_options.get(i);
                if ((m_options.size() - 1) != i) {
                    strOptions += ", ";
                }
            }

            request.setSsb_idx(strOptions);
            // Only the add path sends the quantity; the change request carries no count.
            request.setSb_cnt(String.valueOf(m_nCount));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, final JSONObject response) {
                    final String strResult = response.optString("result");
                    String strText = response.optString("result_text");
                    if (strResult.equals("ok")) {
                        if (Constant.m_basket_market) {
                            if (mMarketFragment != null) mMarketFragment.doList(1);
                        } else {
                            if (mFragment != null) mFragment.doList(1);
                        }
                        Define.isBasketMarket = false;
                        Toast.makeText(requireActivity(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Utils.showToast(strText);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError httpError) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(requireActivity());
        }


    }

    /**
     * Example: at quantity 1 with delta -1, Math.max(1, 0) keeps it at 1.
     */
    private void updateCount(int delta) {
        m_nCount = Math.max(1, m_nCount + delta);
        setCount2();
    }

    /**
     * Takes the store id from the first submenu entry and either asks for confirmation through
     * DialogBasket or calls requestBasket directly; an empty submenu makes getJSONObject(0) throw,
     * which is caught so nothing is sent.
     */
    private void doBasket() {

        try {
            final JSONArray submenu = MENU_DATA.getJSONArray("submenu");
            RequestAddBasket request = new RequestAddBasket(requireActivity());
            String sp_idx = submenu.getJSONObject(0).getString("sp_idx");
            // A confirmation is needed when another store's items are already recorded; if
            // g_nBasketSp_idx is null, the equals check fails, the null check fails, and the flow
            // goes to the branch below.
            if (!sp_idx.equals(Define.g_nBasketSp_idx) && Define.g_nBasketSp_idx != null) {
                DialogBasket dialog = new DialogBasket(requireActivity(), sp_idx, new DialogBasket.BasketListener() {
                    @Override
                    public void requestBasket(String sp_idx1) {
                        OptionChangeBottomSheet.this.requestBasket(sp_idx1);
                    }
                });
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // The dialog is set to 80% of the screen width and wraps its content height, and
                // its callback sends through requestBasket.
                params.width = (int) (Utils.getScreenWidth(requireActivity()) * 0.8f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(params);
                dialog.show();

            } else {
                // Even for the same store, confirmation is asked when isBasketMarket is set and
                // the basket count is above 0.
                if (Define.isBasketMarket && Define.g_nBasketCount > 0) {
                    DialogBasket dialog = new DialogBasket(requireActivity(), sp_idx, new DialogBasket.BasketListener() {
                        @Override
                        public void requestBasket(String sp_idx1) {
                            OptionChangeBottomSheet.this.requestBasket(sp_idx1);
                        }
                    });
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = (int) (Utils.getScreenWidth(requireActivity()) * 0.8f);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(params);
                    dialog.show();
                } else {
                    requestBasket(sp_idx);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the elements with plain commas; an element that itself contains a comma is split apart
     * again by requestBasket.
     */
    public static String listToString(List<String> list) {
        // "," 구분자를 사용하여 리스트 요소들을 연결
        return String.join(",", list);
    }

    /**
     * m_strOptions is static, so it is cleared here or its entries would go into the next sheet's
     * change request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        m_strOptions.clear();
    }

    /**
     * Asks the server to delete basket entry sb_idx; success does nothing else, while a failure or
     * network error shows a toast.
     */
    private void deleteBasketItem(String sb_idx) {
        RequestBasketDelete request = new RequestBasketDelete(requireActivity());
        request.setSb_idx(sb_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, final JSONObject response) {
                final String strResult = response.optString("result");
                String strText = response.optString("result_text");
                if (strResult.equals("ok")) {
                } else {
                    Utils.showToast(strText);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError httpError) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireActivity());
    }


    /**
     * Callback for the labels in the rv_options list; it is called before the sheet dismisses.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }
}
