/*
 * Shows a bottom sheet where the user picks options and a quantity for one menu item and adds it
 * to the basket. The item comes from a "menuView" JSON argument or a RequestMenuView call; doView
 * splits its submenu into runs of equal ssb_num and inflates one option list per run. Price, count
 * and chosen options sit in static fields shared by all instances: plusPrice, minusPrice and
 * updateCount change them and end in setCount2, which redraws totals and the minimum-order banner.
 * The basket button checks required radio groups, then doBasket and requestBasket send one of two
 * add requests.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import velrovex.user.app.android.store.MenuViewMarketBasketSubList;
import velrovex.user.app.android.store.MenuViewMarketTogetherBasketSubList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionChageMarketBottomSheet extends BottomSheetDialogFragment {
    /**
     * Typed with OptionChangeBottomSheet's listener interface, not the one nested here; it
     * receives the tapped label from the fixed options list and may stay null.
     */
    private OptionChangeBottomSheet.OnOptionSelectedListener listener;
    /**
     * Option groups built by doView, each JSONArray holding consecutive submenu entries that share
     * one ssb_num; the basket button's required-group check walks it, so it is null until doView
     * has run.
     */
    private ArrayList<JSONArray> listData;
    /**
     * Holds the group currently being inflated in doView's loop; after the loop it is the last
     * group.
     */
    private JSONArray celllist;

    public interface OnOptionSelectedListener {
        void onOptionSelected(String selectedOption);
    }

    /**
     * Screen whose doList(1) is called after a successful add; it is null when the no-argument
     * constructor was used, and the success handlers then skip the refresh.
     */
    private MarketBasketFragment mFragment ;

    /**
     * Minimum order amount as a digit string with commas stripped in onCreateView; the exact value
     * "0" hides the minimum-order banner in setCount2.
     */
    private String minPrice = "0";
    /**
     * Copied from the "mcType" argument; the value "2" shows the no-minimum text and stops
     * setCount2 from toggling the banner by price.
     */
    private String LOCAL_MC_TYPE;

    /**
     * Copied from "is_open" with a default of true; when false the basket button only shows the
     * closed-hours popup.
     */
    private boolean m_bIsOpen;
    /**
     * Running sum of selected option prices, kept by plusPrice and minusPrice; it is static, so
     * every instance of this sheet shares it, and onCreateView resets it to 0.
     */
    private static int m_nPrice;
    /**
     * Quantity, kept at 1 or more by updateCount and reset to 1 in onCreateView; static and shared
     * like m_nPrice.
     */
    private static int m_nCount = 1;
    @Override
    public int getTheme() {
        return R.style.MyBottomSheetDialogTheme;
    }

    public OptionChageMarketBottomSheet() {
        // 필수 빈 생성자
    }

    public OptionChageMarketBottomSheet(MarketBasketFragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setOnOptionSelectedListener(OptionChangeBottomSheet.OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_option_change, container, false);

        Log.d("TEST", "OptionChageMarketBottomSheet ");
        // RecyclerView에 옵션 버튼 설정
        RecyclerView rvOptions = view.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list always shows the same three fixed labels; tapping one passes the label to
        // listener, if set, and closes the sheet.
        rvOptions.setAdapter(new OptionAdapter(
                new String[]{"옵션 1", "옵션 2", "옵션 3"},
                option -> {
                    if (listener != null) {
                        listener.onOptionSelected(option);
                    }
                    dismiss();
                }
        ));

        // 엑시트 버튼 클릭 시 시트 닫기
        ImageView iconExit = view.findViewById(R.id.icon_exit);
        iconExit.setOnClickListener(view1 -> dismiss());

        // Kept in a static field so plusPrice can show its error popup on this activity and finish
        // it.
        m_activity = requireActivity();

        // Price label that plusPrice and minusPrice write directly; being static, it points at the
        // view of the most recently created sheet.
        textView = (TextView) view.findViewById(R.id.tv_menuview_amount);
        View btGoBasket = view.findViewById(R.id.btn_title05_back);
        btGoBasket.setOnClickListener(v -> {
            dismiss();
        });

        // Two pairs of buttons (btn_menuview_* here and btn_menu_* below) both change the count
        // through updateCount.
        view.findViewById(R.id.btn_menuview_minus).setOnClickListener(v-> {
            updateCount(-1);

        });
        view.findViewById(R.id.btn_menuview_plus).setOnClickListener(v-> {
            updateCount(1);
        });

        // Resets the shared static state so price, count and chosen options from an earlier sheet
        // do not carry over.
        m_nPrice = 0;
        m_nCount = 1;

        m_options = new ArrayList<String>();

        Bundle args = requireArguments(); // 전달된 데이터 받기

        m_isBest = args.getBoolean("is_best", false); // 기본값 설정 가능

        Bundle bundle = getArguments();
        for (String key : bundle.keySet()) {
        }

        m_bIsOpen = args.getBoolean("is_open", true);

        // Commas are removed so setCount2 can parse the amount, e.g. "15,000" becomes "15000".
        minPrice = args.getString("minPrice", "0");
        minPrice = minPrice.replaceAll(",","");

        LOCAL_MC_TYPE = args.getString("mcType", "");

        try{
            String sm_img = args.getString("sm_img", "");
            String sm_img_thumb = args.getString("sm_img_thumb", "");

            if(!Utils.isNull(sm_img) && !Utils.isNull(sm_img_thumb)){
                view.findViewById(R.id.fl_menuview).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.fl_menuview).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);

            }

        }catch(Exception e){
            e.printStackTrace();
        }

        m_isBest = args.getBoolean("is_best", false); // 기본값 설정 가능

        JSONObject menu_data = null;
        String menuViewJsonStr = getArguments().getString("menuView", null);
        // A menuView argument that fails to parse leaves menu_data null, so the code falls back to
        // fetching the item from the server.
        if (menuViewJsonStr != null) {
            try {
                menu_data = new JSONObject(menuViewJsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (menu_data == null) {
            try {
                String sp_idx = args.getString("sp_idx", "");
                String sm_idx = args.getString("sm_idx", "");
                // Fetches the item by sp_idx and sm_idx; on "ok" doView gets
                // menu_list.select_menu, otherwise result_text is toasted. A missing menu_list or
                // select_menu throws inside the runnable, is only logged, and no options appear.
                RequestMenuView req = new RequestMenuView(requireActivity());
                req.setSp_idx(sp_idx);
                req.setSm_idx(sm_idx);
                req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject res) {
                        // The response is handled in a new message posted with a 1 ms delay rather
                        // than inline in the callback.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                String result = res.optString("result");
                                String result_text = res.optString("result_text");
                                if (result.equals("ok")) {
                                    try {
                                        JSONObject select_menu = res.getJSONObject("menu_list").getJSONObject("select_menu");
                                        doView(select_menu);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Utils.showToast(result_text);
                                }
                            }
                        }, 1);
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final JSONObject menuData = menu_data;
            // Posted so doView runs after onCreateView has returned; doView reads views through
            // getView(), which is null until then.
            view.post(() -> doView(menuData));
        }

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
    public void onStart() {
        super.onStart();

        View dragHandle = getView().findViewById(R.id.drag_handle);

        FrameLayout bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            // 기기의 높이 가져오기
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

            // 높이 72dp를 px로 변환
            float density = getResources().getDisplayMetrics().density;
            int pixelOffset = (int) (72 * density); // 72dp를 px로 변환

            // 계산된 높이 설정
            int newHeight = screenHeight - pixelOffset;

            // 높이 설정
            bottomSheet.getLayoutParams().height = newHeight;
            bottomSheet.requestLayout();

            // 바텀시트가 처음 열릴 때의 높이 설정
            behavior.setPeekHeight(newHeight); // 바텀시트가 열릴 때의 높이 설정
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 즉시 확장 상태로 설정
        }
        // 모서리 둥글기 설정
        float cornerRadius = 100f; // 원하는 둥글기 반경 (픽셀 단위)
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();

        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE)); // 바텀시트 배경색

        // Only the top two corners are rounded; the bottom corners keep the default square shape.
        shapeDrawable.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                        .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                        .build()
        );

        if (bottomSheet != null) {
            ViewCompat.setBackground(bottomSheet, shapeDrawable); // 모서리 둥글기 설정
        }


        // First draw of count, price and minimum-order banner; it runs here because getView() is
        // available by onStart.
        setCount2();

        // Checks run in order: update flag, open hours, login, then loaded menu; a tap before
        // doView has stored MENU_DATA does nothing.
        getView().findViewById(R.id.btn_menuview_go_basket).setOnClickListener(view -> {
            if(Define.g_bIsUnderUpdate) {
                new DialogCheckPopup(requireActivity(), "업데이트 예정입니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String result) {
                    }
                }).show();
            } else {
                // 업소 영업시간 체크
                if(m_bIsOpen) {
                    if(ShareData.getInstance().isUserLoggedIn()) {
                        if(MENU_DATA != null) {
                            m_strSMIdx = MENU_DATA.optString("sm_idx");

                            // Collects every radio entry across all groups keyed by ssb_num; an
                            // entry missing any of the six keys read below throws JSONException
                            // and is left out of the check.
                            Map<String, List<JSONObject>> titleCheckMap = new HashMap<>();
                            for(int index = 0; index < listData.size(); index ++){
                                for(int i = 0; i < listData.get(index).length(); i ++){
                                    try {
                                        JSONObject data = listData.get(index).getJSONObject(i);
                                        String ssb_num = data.getString("ssb_num");
                                        int ssb_max = data.getInt("ssb_max");
                                        boolean IS_CHECK = data.getBoolean("check");
                                        String ssb_group_name = data.getString("ssb_group_name");
                                        String ssb_type = data.getString("ssb_type");
                                        String ssb_name = data.getString("ssb_name");

                                        if ("radio".equals(ssb_type)) {
                                            if (titleCheckMap.containsKey(ssb_num)) {
                                                titleCheckMap.get(ssb_num).add(data);
                                            } else {
                                                List<JSONObject> jsonObjectList = new ArrayList<>();
                                                jsonObjectList.add(data);
                                                titleCheckMap.put(ssb_num, jsonObjectList);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // For each radio ssb_num at least ssb_max entries must be checked,
                            // with ssb_max 0 treated as 1. Example: ssb_max 0 and no entry checked
                            // gives 0 < 1, so the toast shows and nothing is sent; an unreadable
                            // ssb_max becomes 0 and that group always passes.
                            for (Map.Entry<String, List<JSONObject>> entry : titleCheckMap.entrySet()) {
                                List<JSONObject> jsonObjectList = entry.getValue();
                                String key = entry.getKey();

                                int ssb_max;
                                try {
                                    JSONObject data = jsonObjectList.get(0);
                                    ssb_max = data.getInt("ssb_max");
                                    if(ssb_max == 0){
                                        ssb_max = 1;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ssb_max = 0;
                                }

                                int check_length = 0;
                                for (JSONObject o : jsonObjectList) {
                                    try {
                                        if(o.getBoolean("check")){
                                            check_length = check_length + 1;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The first failing group ends the whole click, so doBasket runs
                                // only when every radio group passes.
                                if (!(check_length >= ssb_max)) {
                                    Toast.makeText(requireActivity(), "필수메뉴를 선택해 주세요", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            }

                            doBasket();
                        }
                    } else {
                        new DialogCheckPopup(requireActivity(), "로그인 중인 사용자만\n이용가능 합니다.","", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String result) {
                                if(result.equals("ok")) {
                                    dismiss();
                                    // The login screen opens only when the host activity is
                                    // MainActivity; in other hosts "ok" just closes the sheet.
                                    if(requireActivity() instanceof MainActivity) {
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
                        public void msg(String result) {
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Redraws the minimum-order banner, count label, button price and minus-button tint from
     * minPrice, LOCAL_MC_TYPE, the static price and count and Define.basketPrice; it needs
     * getView() to be non-null.
     */
    public void setCount2(){
        if("0".equals(minPrice)){
            ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
        }else{
            ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
        }

        //최소주문금액 없음.

        if(LOCAL_MC_TYPE.equals("2")){
            ((TextView) getView().findViewById(R.id.tv_min_check)).setText("최소주문금액 : 없음");
        }else{
            ((TextView) getView().findViewById(R.id.tv_min_check)).setText(String.format("최소주문금액 : %s원", Utils.makePriceComma(minPrice)));
        }

        // If minPrice is not a plain integer the parse fails and the minimum stays 0, which keeps
        // the banner hidden when mcType is not "2".
        int min_price = 0;

        try{
            min_price = Integer.parseInt(minPrice);
        }catch (Exception e){
            e.printStackTrace();
        }

        int basket_price = 0;

        try{
            // Define.basketPrice is read as a formatted amount: commas and the "원" suffix are
            // removed before parsing, e.g. "12,000원" becomes 12000; on failure it counts as 0.
            basket_price = Integer.parseInt(Define.basketPrice.replaceAll(",","").replaceAll("원",""));
        }catch (Exception e){
            e.printStackTrace();
        }
        if(!LOCAL_MC_TYPE.equals("2")){
            // The banner shows while the minimum exceeds this item's total plus the basket total.
            // Example: minimum 15000, price 6000, count 2, basket 2000 gives 15000 > 14000, so it
            // stays visible; at count 3 the sum is 20000 and it hides.
            if (min_price > (m_nPrice * m_nCount) + basket_price) {
                ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) getView().findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
            }
        }

        ((TextView) getView().findViewById(R.id.tv_menu_count)).setText(String.valueOf(m_nCount) + "개");
        ((TextView) getView().findViewById(R.id.btn_menuview_go_basket)).setText(Utils.makePriceComma(String.valueOf(m_nPrice * m_nCount)) + "원 담기");

        // The minus button is greyed at count 1, matching updateCount's floor.
        if (m_nCount <= 1) {
            ((ImageView) getView().findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#eaeaec")));
        } else {
            ((ImageView) getView().findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        }
    }

    /**
     * The item JSON last passed to doView; the basket button does nothing while it is null.
     */
    private JSONObject MENU_DATA = null;
    /**
     * Set from MENU_DATA's sm_idx when the basket button passes its checks, and sent as sm_idx by
     * requestBasket.
     */
    private String m_strSMIdx = null;
    private boolean m_bFirstItem_Radio = true;
    private boolean isTimeSale = false;
    private boolean m_isBest = false;
    /**
     * Stores the item, puts its name into tv_title, then builds one inflated option block per
     * ssb_num group inside ll_menuview_menus_root and hands each to a sublist.
     */
    private void doView(JSONObject select_menu) {
        MENU_DATA = select_menu;


        String sm_img = select_menu.optString("sm_img");
        String sm_name = select_menu.optString("sm_name");
        String sm_contents = select_menu.optString("sm_contents");

        if(m_isBest) {
            getView().findViewById(R.id.tv_popular).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.tv_popular).setVisibility(View.GONE);
        }

        TextView tv_title = (TextView) getView().findViewById(R.id.tv_title);

        AutofitTextView tv_menuview_title = (AutofitTextView)getView().findViewById(R.id.tv_menuview_title);
        if(!Utils.isNull(sm_name)) {

            tv_menuview_title.setText(sm_name);
            tv_menuview_title.setVisibility(View.GONE);

            tv_title.setText(sm_name);

        } else {
            tv_menuview_title.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(sm_contents)) {
            getView().findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        } else {
            ((TextView) getView().findViewById(R.id.tv_menuview_detail)).setText(sm_contents);
            getView().findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        }

        final ImageView root_all = (ImageView) getView().findViewById(R.id.ll_menuview_menus_root_all);
        LinearLayout root = (LinearLayout) getView().findViewById(R.id.ll_menuview_menus_root);

        LayoutInflater vi;
        vi = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // A missing submenu array throws here and only the stack trace is logged, leaving the
            // option area unbuilt.
            JSONArray submenu = select_menu.getJSONArray("submenu");

            JSONArray celllist1 = new JSONArray();
            listData = new ArrayList<>(); // 초기화
            // Groups are runs of consecutive entries with the same ssb_num, so equal numbers that
            // are not adjacent form separate groups. Example: ssb_num A, A, B gives [[A, A], [B]];
            // A, B, A gives [[A], [B], [A]]. An empty submenu yields no groups.
            if (submenu.length() == 1) {
                celllist1.put((JSONObject) submenu.get(0));
                listData.add(celllist1);
            } else {

                String checkSsbNum = null;
                for (int i = 0; i < submenu.length(); i++) {
                    JSONObject cobj = (JSONObject) submenu.get(i);
                    String ssbNum = cobj.optString("ssb_num");

                    if (i == 0) {
                        // 첫 번째 항목은 바로 추가
                        celllist1.put(cobj);
                    } else if (checkSsbNum.equals(ssbNum)) {
                        // 이전 ssb_num과 현재 ssb_num이 동일한 경우
                        celllist1.put(cobj);

                        // 마지막 조건 처리: 현재가 마지막 요소이며 ssb_num이 동일한 경우 listData에 추가
                        if (i == submenu.length() - 1) {
                            listData.add(celllist1);
                        }
                    } else {
                        // 이전 ssb_num과 현재 ssb_num이 다른 경우

                        // 현재까지 담긴 celllist1을 listData에 추가하고 초기화
                        listData.add(celllist1);
                        celllist1 = new JSONArray();
                        celllist1.put(cobj);
                        // Both branches add the open run when i is the last index, since nothing
                        // after the loop adds it.
                        if (i == submenu.length() - 1) {
                            listData.add(celllist1);
                        }
                    }

                    // 현재 항목의 ssb_num을 업데이트
                    checkSsbNum = ssbNum;
                }
            }

            // The root stays hidden while the blocks are added and is shown again after the loop.
            root.setVisibility(View.GONE);
            for (int q = 0; q < listData.size(); q++) {

                celllist = listData.get(q);
                // Each group's first entry supplies the group name and the ssb_type that decides
                // its badge.
                JSONObject firstItem = (JSONObject) celllist.get(0);

                String ssb_group_name = firstItem.optString("ssb_group_name");
                View v = vi.inflate(R.layout.p20_view_2_basket, root, false);

                TextView tv_menuview_options_title = (TextView) v.findViewById(R.id.tv_menuview_options_title);
                TextView tv_menu_essential = (TextView) v.findViewById(R.id.tv_menu_essential);
                // Cateogry Name
                if(!Utils.isNull(ssb_group_name)) {
                    tv_menuview_options_title.setText(ssb_group_name);
                }

                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor("#d5e0ff"));
                float radiusInPixels11 = 11 * getResources().getDisplayMetrics().density;
                drawable.setCornerRadius(radiusInPixels11);

                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setColor(Color.parseColor("#f1f2f6"));
                float radiusInPixels22 = 11 * getResources().getDisplayMetrics().density;
                drawable2.setCornerRadius(radiusInPixels22);
                // Radio groups get the blue "필수" (required) badge; every other type gets the grey
                // "선택" (optional) badge.
                if (TextUtils.equals(firstItem.optString("ssb_type"), "radio")) {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("필수");
                    tv_menu_essential.setTextColor(Color.parseColor("#0537c8"));
                    tv_menu_essential.setBackground(drawable);
                } else {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("선택");
                    tv_menu_essential.setTextColor(Color.parseColor("#c4c8d6"));
                    tv_menu_essential.setBackground(drawable2);

                }

                //0:첫번째, 1:마지막 아이템임, 2: 첫번째 마지막 모두 해당(=1개만 존재), -1:중간항목들
                int firstItemType = -1;
                // Position code passed to the sublist: with three groups, q = 0, 1, 2 give 0, -1,
                // 1; a single group gives 2.
                if (q == 0) {
                    if (q == listData.size() - 1)
                        firstItemType = 2;
                    else
                        firstItemType = 0;
                } else {
                    if (q == listData.size() - 1)
                        firstItemType = 1;
                }

                ListView options = (ListView) v.findViewById(R.id.list_menuview_menus);
                // The global flag picks the sublist class; both get this sheet, the group entries,
                // the item image and the position code, and the block is added to root before
                // setItems runs.
                if (Constant.m_basket_option_change) {
                    MenuViewMarketBasketSubList list = new MenuViewMarketBasketSubList(requireActivity(), options, this);
                    root.addView(v);
                    list.setItems(celllist, MENU_DATA.optString("sm_img"), firstItemType);
                    list.setFirstItem();
                    list.execute();
                } else {
                    MenuViewMarketTogetherBasketSubList list = new MenuViewMarketTogetherBasketSubList(requireActivity(), options, this);
                    root.addView(v);
                    list.setItems(celllist, MENU_DATA.optString("sm_img"), firstItemType);
                    list.setFirstItem();
                    list.execute();
                }
            }
            root.setVisibility(View.VISIBLE);

            // The ImageView ll_menuview_menus_root_all is hidden 100 ms after the blocks are
            // built.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    root_all.setVisibility(View.GONE);
                }
            }, 100);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes price times count into tv_menuview_amount and the bare count into tv_menuview_count.
     */
    private void setCount(){
        String m_n = String.format("%d", m_nPrice);
        ((TextView) getView().findViewById(R.id.tv_menuview_amount)).setText(Utils.makePriceComma(String.valueOf(Integer.parseInt(m_n) * m_nCount)) + "원");
        ((TextView) getView().findViewById(R.id.tv_menuview_count)).setText(String.valueOf(m_nCount));
    }
    private static TextView textView;
    /**
     * Option ids for the change request, joined with commas by requestBasket; this class only
     * reads and clears it, and being static it outlives each sheet until onDestroy clears it.
     */
    public static List<String> m_market_strOptions = new ArrayList<String>();
    private static Activity m_activity;
    /**
     * Adds one option's price and label. If Utils.getNumberOnly leaves an empty trimmed string, a
     * popup appears whose "ok" finishes m_activity and no state changes; otherwise the price
     * grows, the amount label updates, the label is added once to m_options and setCount2 redraws.
     */
    public void plusPrice(String nPrice, String m_strOption){
        String nPrice_temp = Utils.getNumberOnly(nPrice).trim();
        if(nPrice_temp.isEmpty()) {
            DialogCheckPopup dialog = new DialogCheckPopup(m_activity, "메뉴 가격정보가 잘못되었습니다.\n해당업소 또는 고객센터로 문의하세요.","", "", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String result) {
                    if(result.equals("ok")) {
                        m_activity.finish();
                    }
                }
            });
            dialog.show();
            return;
        }

        m_nPrice += Integer.parseInt(Utils.getNumberOnly(nPrice_temp).trim());
        String m_n = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(m_n) + "원");

        if(!m_options.contains(m_strOption))
            m_options.add(m_strOption);

        setCount2();
    }

    /**
     * Reverse of plusPrice: subtracts, clamps the sum at 0, removes the first equal entry from
     * m_options and redraws. The reduced nPrice must parse as an int, or Integer.parseInt throws
     * NumberFormatException.
     */
    public void minusPrice(String nPrice, String m_strOption){
        m_nPrice -= Integer.parseInt(Utils.getNumberOnly(nPrice).trim());
        if(m_nPrice < 0) {
            m_nPrice = 0;
        }
        String m_n = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(m_n) + "원");

        // 체크해제시 항목 삭제
        int find = -1;
        for(int i = 0; i < m_options.size(); i ++) {
            if(m_strOption.equals(m_options.get(i))) {
                find = i;
                break;
            }
        }

        if(find >= 0) {
            m_options.remove(find);
        }

        setCount2();
    }

    /**
     * Option labels chosen through plusPrice, without duplicates, sent in the non-change add
     * request; static and reset in onCreateView.
     */
    private static ArrayList<String> m_options;

    /**
     * Stores sp_idx in the global Define.g_nBasketSp_idx before sending, so doBasket's later store
     * comparison sees it.
     */
    public void requestBasket(String g_nBasketSp_idx){
        Define.g_nBasketSp_idx = g_nBasketSp_idx;

        if(Constant.m_basket_option_change) {
            RequestAddBasketChange req = new RequestAddBasketChange(requireActivity());

            // Joining, splitting on commas and passing through a LinkedHashSet removes repeats but
            // keeps first-seen order, e.g. ["3", "5", "3"] becomes "3,5". This request carries
            // BasketListFragment.m_sb_idx and no count.
            String str = listToString(m_market_strOptions);

            List<String> list = Arrays.asList(str.split(","));
            Set<String> set = new LinkedHashSet<>(list);
            String result_str = String.join(",", set);

            req.setSsb_idx(result_str);
            req.setSp_idx(g_nBasketSp_idx);
            req.setSm_idx(m_strSMIdx);
            req.setSb_idx(BasketListFragment.m_sb_idx);

            req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject resObj) {
                    String result = resObj.optString("result");
                    String result_text = resObj.optString("result_text");
                    // On "ok" both branches refresh mFragment's list, clear Define.isBasketMarket,
                    // toast and close the sheet; any other result shows result_text.
                    if(result.equals("ok")) {
                        if (mFragment != null) mFragment.doList(1);
                        Define.isBasketMarket = false;
                        Toast.makeText(requireActivity(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Utils.showToast(result_text);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(requireActivity());
        } else {
            RequestAddBasket req = new RequestAddBasket(requireActivity());
            if(m_options.size() > 0) {
                // The sort is plain String order, so "10" comes before "9"; ids are then joined
                // with ", ", e.g. ["b", "a"] becomes "a, b".
                Collections.sort(m_options, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return o1.compareTo(o2);
                    }
                });
            }
            String options = "";
            for(int i = 0; i < m_options.size(); i ++) {
                options += m_options.get(i);
                if((m_options.size() - 1) != i) {
                    options += ", ";
                }
            }

            req.setSp_idx(g_nBasketSp_idx);
            req.setSm_idx(m_strSMIdx);
            req.setSsb_idx(options);
            req.setSb_cnt(String.valueOf(m_nCount));
            req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject resObj) {
                    String result = resObj.optString("result");
                    String result_text = resObj.optString("result_text");
                    if(result.equals("ok")) {
                        if (mFragment != null) mFragment.doList(1);
                        Define.isBasketMarket = false;
                        Toast.makeText(requireActivity(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Utils.showToast(result_text);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(requireActivity());
        }
    }

    /**
     * Math.max keeps the count at 1 or more: from 1, a delta of -1 still gives 1.
     */
    private void updateCount(int delta) {
        m_nCount = Math.max(1, m_nCount + delta); // 최소 1 이상 유지
        setCount2();
    }

    /**
     * Reads the store sp_idx from the first submenu entry. If a basket store is already set,
     * differs and isBasketMarket is false, DialogBasket is shown at 80% screen width and
     * requestBasket runs only through its callback; otherwise the request goes out directly. An
     * empty submenu throws and nothing is sent.
     */
    private void doBasket(){
        try {
            JSONArray submenu = MENU_DATA.getJSONArray("submenu");
            RequestAddBasket req = new RequestAddBasket(requireActivity());

            String basket_spIdx = submenu.getJSONObject(0).getString("sp_idx");
            if(!Define.isBasketMarket && !basket_spIdx.equals(Define.g_nBasketSp_idx) && Define.g_nBasketSp_idx != null) {
                DialogBasket dialog = new DialogBasket(requireActivity(), basket_spIdx, new DialogBasket.BasketListener() {
                    @Override
                    public void requestBasket(String sp_idx) {
                        OptionChageMarketBottomSheet.this.requestBasket(sp_idx);
                    }
                });
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = (int) (Utils.getScreenWidth(requireActivity()) * 0.8f);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                dialog.show();
            } else {
                requestBasket(basket_spIdx);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins with "," and no spaces; an empty list gives an empty string.
     */
    public static String listToString(List<String> list) {
        return String.join(",", list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so options from this sheet are not sent by the next one.
        m_market_strOptions.clear();
    }

    /**
     * Sends a delete for one sb_idx; only a non-"ok" result or a network error is reported, and
     * success gives no feedback.
     */
    private void deleteBasketItem(String nSbIdx) {

        RequestBasketDelete req = new RequestBasketDelete(requireActivity());
        req.setSb_idx(nSbIdx);
        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject resObj) {
                String result = resObj.optString("result");
                String result_text = resObj.optString("result_text");
                if(!result.equals("ok")) {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireActivity());
    }

}
