/*
 * Shows one menu item passed in as JSON under the intent extra "menuView", lets the user pick
 * options and a quantity, and adds the result to the basket. onCreate reads store flags from the
 * "Bundle" extra and calls doView. doView splits the submenu array into option groups and builds a
 * MenuViewSubList for each. plusPrice and minusPrice update the shared running price and the
 * selected option ids, then refresh the bottom bar through setCount2. The basket button checks
 * login, the update flag, opening hours and required radio groups, then runs doBasket and
 * requestBasket, which sends RequestAddBasket and closes the screen on success.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogBasket;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.util.ActivityUtilsKt;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for its own back, basket and both pairs of minus/plus
 * buttons, and it is handed to every MenuViewSubList it creates.
 */
public class MenuViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Submenu entries grouped into one JSONArray per consecutive run of equal ssb_num; built by
     * doView and scanned again by the basket button's required-option check.
     */
    private ArrayList<JSONArray> listData = new ArrayList<>();
    /**
     * Group being rendered in doView's loop; after the loop it still refers to the last group.
     */
    private JSONArray celllist;

    private TextView textView;
    private String m_strSMIdx = null;
    private boolean m_bIsOpen; //상점 영업여부
    /**
     * Minimum order amount from the bundle with commas removed; the exact string "0" hides the
     * minimum-order notice in setCount2.
     */
    private String minPrice = "0";
    /**
     * The value "2" makes setCount2 label the minimum as none and skip the below-minimum
     * visibility check.
     */
    private String LOCAL_MC_TYPE;

    /**
     * Only assigned at its declaration, so every MenuViewSubList receives false.
     */
    private boolean isTimeSale = false;

    /**
     * Static like the quantity and option list; reset to 0 in onCreate and afterwards changed only
     * by plusPrice and minusPrice, with minusPrice flooring it at 0.
     */
    private static int m_nPrice; //메뉴의 가격정보
    private static int m_nCount = 1; //구매 수량

    /**
     * Option ids collected by plusPrice without duplicates and removed by minusPrice;
     * requestBasket sorts and joins them into the ssb_idx parameter.
     */
    private static ArrayList<String> m_options;

    private boolean m_isBest = false;
    /**
     * Menu JSON stored by doView; stays null if the "menuView" extra is missing or fails to parse,
     * and the basket path later reads sm_idx and the submenu's sp_idx from it.
     */
    private JSONObject MENU_DATA = null ;
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.right_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.right_in, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On API 30 and later the status bar is made transparent. The decor view is padded left,
        // right and bottom, and the top inset goes onto fl_menuview so the header sits below the
        // status bar. Returning CONSUMED stops child views from receiving the insets again.
        if (Build.VERSION.SDK_INT >= 30){
            ActivityUtilsKt.setStatusBarTransparent(this);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                v.setPadding(systemInsets.left,0,systemInsets.right,systemInsets.bottom);

                FrameLayout mFlRoot = v.findViewById(R.id.fl_menuview);
                mFlRoot.setPadding(mFlRoot.getPaddingLeft(),systemInsets.top,mFlRoot.getPaddingRight(),mFlRoot.getPaddingBottom());
                return WindowInsetsCompat.CONSUMED;
            });
        }

        setContentView(R.layout.fragment_menu_view);

        textView = findViewById(R.id.tv_menuview_amount);

        findViewById(R.id.btn_title05_back).setOnClickListener(this);
        findViewById(R.id.btn_menuview_go_basket).setOnClickListener(this);
        findViewById(R.id.btn_menuview_minus).setOnClickListener(this);
        findViewById(R.id.btn_menuview_plus).setOnClickListener(this);

        // The static price, count and options would otherwise keep the values left by an earlier
        // instance of this screen.
        m_nPrice = 0;
        m_nCount = 1;

        m_options = new ArrayList<>();

        // Every store flag below is read with a default from the bundle stored under "Bundle".
        Bundle b = getIntent().getBundleExtra("Bundle");
        m_isBest = b.getBoolean("is_best", false);


        for (String key : b.keySet()) {
        }

        m_bIsOpen = b.getBoolean("is_open", true);

        minPrice = b.getString("minPrice", "0");
        // Removing commas turns "12,000" into "12000" so setCount2 can parse it with
        // Integer.parseInt.
        minPrice = minPrice.replaceAll(",", "");

        LOCAL_MC_TYPE = b.getString("mcType", "");

        try {
            String strMenuImgPath = b.getString("sm_img", "");
            String strMenuThumbImgPath = b.getString("sm_img_thumb", "");
            ImageView iv_menu_img = findViewById(R.id.iv_menu_img);
            // The image is shown only when Utils.isNull rejects neither path. The thumbnail is
            // loaded when it is non-empty; otherwise the full image is loaded.
            if (!Utils.isNull(strMenuImgPath) && !Utils.isNull(strMenuThumbImgPath)) {
                // 썸네일이 있으면 썸네일을 우선 표시
                if (!TextUtils.isEmpty(strMenuThumbImgPath)) {
                    Glide.with(iv_menu_img.getContext()).load(strMenuThumbImgPath).into(iv_menu_img);
                } else {
                    Glide.with(iv_menu_img.getContext()).load(strMenuImgPath).into(iv_menu_img);
                }
                iv_menu_img.setVisibility(View.VISIBLE);
            } else {
                iv_menu_img.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        m_isBest = b.getBoolean("is_best", false);

        try {
            // requireNonNull throws when "menuView" is missing. Either that or a JSON error is
            // caught here, leaving the option list unbuilt and MENU_DATA null.
            doView(new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("menuView"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.btn_menu_minus).setOnClickListener(this);
        findViewById(R.id.btn_menu_plus).setOnClickListener(this);
        // Initial render of the count, the button label and the minimum-order notice, using price
        // 0 and count 1.
        setCount2();
    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 (Android 8.0) the orientation request is dropped, so the portrait lock from
        // onCreate applies only on other versions.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onClick(View view) {
        // Both minus/plus pairs change the same m_nCount, which never drops below 1. The menuview
        // buttons refresh through setCount and the menu buttons through setCount2.
        if(view.getId() == R.id.btn_title05_back){
            finish();
        }else if(view.getId() == R.id.btn_menuview_go_basket){
            // Checks run in order: login, update flag, store open, ShareData login, required
            // options. The first check that fails shows its message and stops the add.
            if (!VelrovexApplication.getInstance().isLogin()) {
                showDialogLoginUserCheck();
                return;
            }

            if (Define.g_bIsUnderUpdate) {
                new DialogCheckPopup(this, "업데이트 예정입니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String msg) {

                    }
                }).show();
                return;
            }
            if (!m_bIsOpen) {
                new DialogCheckPopup(this, "영업시간이 아닙니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String msg) {

                    }
                }).show();
                return;
            }
            // When ShareData reports no logged-in user, the click does nothing and shows no
            // message.
            if (ShareData.getInstance().isUserLoggedIn()) {
                m_strSMIdx = MENU_DATA.optString("sm_idx");

                //필수메뉴 체크후 행위
                Map<String,List<JSONObject>>jsonObjectHashMap = new HashMap<>();
                for(int m=0; m < listData.size(); m++){
                    for(int n=0; n < listData.get(m).length(); n++){
                        try {
                            JSONObject tmpJson = listData.get(m).getJSONObject(n);
                            String ssb_num = tmpJson.getString("ssb_num");
                            int ssb_max = tmpJson.getInt("ssb_max");
                            boolean b_check = tmpJson.getBoolean("check");
                            String ssb_group_name = tmpJson.getString("ssb_group_name");
                            String ssb_type = tmpJson.getString("ssb_type");
                            String ssb_name = tmpJson.getString("ssb_name");

                            if("radio".equals(ssb_type)) {
                                if(jsonObjectHashMap.containsKey(ssb_num)){
                                    jsonObjectHashMap.get(ssb_num).add(tmpJson);
                                }else{
                                    List<JSONObject> tmpLsJson = new ArrayList<>();
                                    tmpLsJson.add(tmpJson);
                                    jsonObjectHashMap.put(ssb_num,tmpLsJson);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A radio group needs as many checked entries as its first entry's ssb_max, with 0
                // treated as 1. For example, ssb_max 0 with nothing checked gives nMax 1 and total
                // 0, so the toast shows. If ssb_max cannot be read, nMax is 0 and the group
                // passes.
                int nMax = 0;
                for (Map.Entry<String, List<JSONObject>> entry : jsonObjectHashMap.entrySet()) {
                    List<JSONObject> lsJsonObject = entry.getValue();
                    String ssb_num = entry.getKey();

                    try {
                        nMax = lsJsonObject.get(0).getInt("ssb_max");
                        if(nMax == 0){
                            nMax = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        nMax = 0;
                    }

                    int total = 0;

                    for(JSONObject tmp : lsJsonObject){
                        try {
                            if(tmp.getBoolean("check")){
                                total = total + 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The first group found short stops the add with one toast; HashMap iteration
                    // order decides which group that is.
                    if( total < nMax) {
                        Toast.makeText(getApplicationContext(), "필수메뉴를 선택해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // Runs only after every radio group has passed.
                doBasket();
            }
        }else if(view.getId() == R.id.btn_menuview_minus){
            m_nCount--;

            if (m_nCount < 1)
                m_nCount = 1;

            setCount();
        }else if(view.getId() == R.id.btn_menuview_plus){
            m_nCount++;

            setCount();
        }else if(view.getId() == R.id.btn_menu_minus){
            m_nCount--;

            if (m_nCount < 1)
                m_nCount = 1;

            setCount2();
        }else if(view.getId() == R.id.btn_menu_plus){
            m_nCount++;
            setCount2();
        }
    }

    /**
     * Refreshes the bottom bar: minimum-order notice, quantity label, the button's "price × count
     * 원 담기" label, and the minus-button tint.
     */
    public void setCount2() {
        if("0".equals(minPrice)){
            ((LinearLayout)findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
        } else {
            ((LinearLayout)findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
        }
        if(LOCAL_MC_TYPE.equals("2")) {
            ((TextView) findViewById(R.id.tv_min_check)).setText("최소주문금액 : 없음");
        }else {
            ((TextView) findViewById(R.id.tv_min_check)).setText(String.format("최소주문금액 : %s원", Utils.makePriceComma(minPrice)));
        }

        // If minPrice cannot be parsed, nPrice stays 0, so the below-minimum check below never
        // shows the notice.
        int nPrice = 0;
        try {
            nPrice = Integer.parseInt(minPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int basketPrice = 0;

        try {
            // Define.basketPrice is parsed after removing commas and "원", so "12,000원" becomes
            // 12000; a parse failure counts the basket as 0.
            basketPrice = Integer.parseInt(Define.basketPrice.replaceAll(",", "").replaceAll("원", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }


        if(!LOCAL_MC_TYPE.equals("2")) {
            // Overrides the earlier visibility: the notice shows only while the minimum exceeds
            // this item's total plus the basket. Example: minimum 15000, price 6000, count 2,
            // basket 0 gives 15000 > 12000, so it is shown; at count 3 the total is 18000 and it
            // is hidden.
            if (nPrice > m_nPrice * m_nCount + basketPrice) {
                ((LinearLayout)findViewById(R.id.ll_min_check)).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout)findViewById(R.id.ll_min_check)).setVisibility(View.GONE);
            }
        }

        ((TextView) findViewById(R.id.tv_menu_count)).setText(String.valueOf(m_nCount) + "개");
        ((TextView) findViewById(R.id.btn_menuview_go_basket)).setText(Utils.makePriceComma(String.valueOf(m_nPrice * m_nCount)) + "원 담기");

        // Count 1 is the floor, so the minus icon is tinted light grey there and black above it.
        if (m_nCount <= 1) {
            ((ImageView) findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#eaeaec")));
        } else {
            ((ImageView) findViewById(R.id.btn_menu_minus)).setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
        }
    }


    /**
     * Stores the menu JSON, fills the badge, title and description, then turns the submenu array
     * into one inflated p20_view_2 block per option group.
     */
    private void doView(JSONObject v) {
        MENU_DATA = v;
        String strMenuImgPath = v.optString("sm_img");
        String sm_name = v.optString("sm_name");
        String strDetail = v.optString("sm_contents");



        if (m_isBest) {
            findViewById(R.id.tv_popular).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_popular).setVisibility(View.GONE);
        }
        final AutofitTextView tv_menuview_title = findViewById(R.id.tv_menuview_title);

        if (!Utils.isNull(sm_name)) {
            tv_menuview_title.setText(sm_name);

            tv_menuview_title.setVisibility(View.VISIBLE);
        } else {
            tv_menuview_title.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(strDetail)) {
            findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_menuview_detail)).setText(strDetail);
            findViewById(R.id.tv_menuview_detail).setVisibility(View.VISIBLE);
        }

        final ImageView root_all = findViewById(R.id.ll_menuview_menus_root_all);
        final LinearLayout menusRoot = (LinearLayout) findViewById(R.id.ll_menuview_menus_root);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        try {
            // getJSONArray throws when "submenu" is absent; the catch below then skips building
            // every option group.
            JSONArray mArray = v.getJSONArray("submenu");
            JSONArray tempList = new JSONArray();
            listData = new ArrayList<JSONArray>();

            // listData에 ssb_num별로 묶은 리스트를 하나씩 담아
            if (mArray.length() == 1) {
                tempList.put((JSONObject) mArray.get(0));
                listData.add(tempList);
            } else {
                // Groups only consecutive runs of ssb_num. For example, A, A, B adds [A, A] when B
                // arrives and [B] at the last index, giving two groups, while A, B, A gives three.
                // beforeSsb_num_str is set at the end of each pass, so it is non-null from i = 1
                // on.
                String beforeSsb_num_str = null;
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject tempObj = (JSONObject) mArray.get(i);
                    String ssb_num = tempObj.optString("ssb_num");

                    if (i == 0) {
                        tempList.put(tempObj);
                    } else {
                        if (beforeSsb_num_str.equals(ssb_num)) {
                            tempList.put(tempObj);
                            if (i == mArray.length() - 1) {
                                listData.add(tempList);
                            }
                        } else {
                            listData.add(tempList);
                            tempList = new JSONArray();
                            tempList.put(tempObj);
                            if (i == mArray.length() - 1) {
                                listData.add(tempList);
                            }
                        }
                    }
                    beforeSsb_num_str = ssb_num;
                }
            }

            /**
             * 리스트를 하나씩 아이템 접에 담음
             */
            menusRoot.setVisibility(View.GONE);
            for (int i = 0; i < listData.size(); i++) {
                celllist = listData.get(i);
                // The group's first entry supplies its title and its required or optional type.
                JSONObject tJsonObj = (JSONObject) celllist.get(0);

                String submenugname = tJsonObj.optString("ssb_group_name");

                // listview의 layout을 불러옴
                View view = layoutInflater.inflate(R.layout.p20_view_2, menusRoot, false);
                // listview 내용 넣어주기
                TextView tv_menuview_options_title = view.findViewById(R.id.tv_menuview_options_title);
                TextView tv_menu_essential = view.findViewById(R.id.tv_menu_essential);


                if (!Utils.isNull(submenugname)) {
                    tv_menuview_options_title.setText(submenugname);
                }
                // Badge pill backgrounds: 11dp is converted to pixels by display density, so
                // density 3 gives a 33px corner radius.
                GradientDrawable shape =  new GradientDrawable();
                shape.setColor(Color.parseColor("#d5e0ff"));
                float dpValue = 11;
                float pixel = getResources().getDisplayMetrics().density * dpValue;
                shape.setCornerRadius(pixel);

                GradientDrawable shape2 =  new GradientDrawable();
                shape2.setColor(Color.parseColor("#f1f2f6"));
                shape2.setCornerRadius(pixel);

                // A "radio" group gets the blue 필수 badge and any other type gets the grey 선택
                // badge; this matches the radio-only required check in onClick.
                if(TextUtils.equals(tJsonObj.optString("ssb_type"),"radio")){
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("필수");
                    tv_menu_essential.setTextColor(Color.parseColor("#0537c8"));
                    tv_menu_essential.setBackground(shape);
                }else{
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("선택");
                    tv_menu_essential.setTextColor(Color.parseColor("#c4c8d6"));
                    tv_menu_essential.setBackground(shape2);
                }

                // Position code for setItems: 2 for a single group, 0 for the first of several, 1
                // for the last, -1 for a middle one. For example, three groups get 0, -1, 1.
                int dtType = -1;
                if( i == 0){
                    if( i == listData.size() -1 ){
                        dtType = 2;//한줄메뉴
                    }else{
                        dtType = 0; //상단메뉸
                    }
                }else{
                    if( i == listData.size() -1 ){
                        dtType = 1; //하단메뉴
                    }else{
                        dtType = -1; //아무동작안함
                    }
                }

                // 배열 메뉴 표시용 listview 생성
                ListView menusList = view.findViewById(R.id.list_menuview_menus);
                // The block is added to menusRoot before its list is filled and run through
                // setItems, setFirstItem and execute.
                MenuViewSubList subList = new MenuViewSubList(MenuViewActivity.this, menusList, MenuViewActivity.this, isTimeSale);
                menusRoot.addView(view);
                subList.setItems(celllist, MENU_DATA.optString("sm_img"), dtType);
                subList.setFirstItem();
                subList.execute();

            }

            menusRoot.setVisibility(View.VISIBLE);

            // The root_all image overlay is hidden 100 ms after the groups are built. The Handler
            // is created on the UI thread, so run executes on it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    root_all.setVisibility(View.GONE);
                }
            },100);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the amount and count views used by the menuview minus/plus buttons; the amount is
     * m_nPrice × m_nCount. The format-then-parse round trip leaves m_nPrice unchanged.
     */
    private void setCount() {
        //사용자 -1, +1눌렀을때 가격 처리
        int price = Integer.parseInt(String.format("%d", m_nPrice));

        ((TextView) findViewById(R.id.tv_menuview_amount)).setText(Utils.makePriceComma(String.valueOf(price * m_nCount)) + "원");
        ((TextView) findViewById(R.id.tv_menuview_count)).setText(String.valueOf(m_nCount));
    }


    /**
     * Adds an option's price to the running total, records its id once and refreshes the bottom
     * bar. If Utils.getNumberOnly leaves nothing, a popup appears instead and the screen closes
     * when it answers "ok".
     */
    public void plusPrice(String text, String strSSB_Idx) {
        //서브메뉴 클릭시
        String strprice = text;
        strprice = Utils.getNumberOnly(strprice).trim();
        if (strprice.isEmpty()) {
            // 가격 정보가 없을 때
            new DialogCheckPopup(this, "메뉴 가격정보가 잘못되었습니다.\n해당업소 또는 고객센터로 문의하세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String msg) {
                    if (msg.equals("ok")) {
                        MenuViewActivity.this.finish();
                    }
                }
            }).show();
            return;
        }
        // Adds the parsed option price to the running total; for example, total 8000 plus
        // "+1,000원" gives 9000, shown as the price label.
        int price = Integer.parseInt(Utils.getNumberOnly(strprice).trim());
        this.m_nPrice = m_nPrice + price;
        strprice = String.format("%d", m_nPrice);

        // 메뉴가격표시 처리
        textView.setText(Utils.makePriceComma(strprice) + "원");


        if (!m_options.contains(strSSB_Idx)) {
            m_options.add(strSSB_Idx);
        }

        setCount2();
    }

    /**
     * Reverse of plusPrice: subtracts the price with a floor of 0, removes the first matching id
     * and refreshes the bottom bar.
     */
    public void minusPrice(String strPrice, String strSsb_Idx) {
        //서브메뉴 클릭시
        String strprice = strPrice;
        int price = Integer.parseInt(Utils.getNumberOnly(strprice).trim());
        this.m_nPrice = m_nPrice - price;
        if (m_nPrice < 0)
            m_nPrice = 0;

        // 메뉴가격표시 처리
        strprice = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(strprice) + "원");

        int removeIndex = -1;
        for (int i = 0; i < m_options.size(); i++) {
            if (strSsb_Idx.equals(m_options.get(i))) {
                removeIndex = i;
                break;
            }
        }


        if (removeIndex >= 0)
            m_options.remove(removeIndex);

        setCount2();
    }

    /**
     * The store id is the sp_idx of the first submenu entry, and an empty or missing submenu
     * throws here so nothing is sent. With Define.isMarket set, the request goes out at once and
     * the flag is cleared. For the basket's own store, or when no store is recorded, DialogBasket
     * appears only if isBasketMarket is set and the basket count is above 0. For a different store
     * it always appears.
     */
    private void doBasket() {
        try {
            String g_nBasketSp_idx = MENU_DATA.getJSONArray("submenu").getJSONObject(0).getString("sp_idx");

            if (Define.isMarket) {

                requestBasket(g_nBasketSp_idx);
                Define.isMarket = false;

            } else {
                if (g_nBasketSp_idx.equals(Define.g_nBasketSp_idx) || Define.g_nBasketSp_idx == null) {

                    if (Define.isBasketMarket && Define.g_nBasketCount > 0) {
                        DialogBasket dialog = new DialogBasket(MenuViewActivity.this, g_nBasketSp_idx, new DialogBasket.BasketListener() {
                            @Override
                            public void requestBasket(String g_nBasketSp_idx) {
                                MenuViewActivity.this.requestBasket(g_nBasketSp_idx);
                            }
                        });

                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                        // The dialog is 80% of the screen width; a 1080px screen gives 864px.
                        lp.width = (int) (Utils.getScreenWidth(getBaseContext()) * 0.80f);
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);

                        dialog.show();
                    } else {
                        requestBasket(g_nBasketSp_idx);
                    }
                } else {
                    DialogBasket dialog = new DialogBasket(MenuViewActivity.this, g_nBasketSp_idx, new DialogBasket.BasketListener() {
                        @Override
                        public void requestBasket(String g_nBasketSp_idx) {
                            MenuViewActivity.this.requestBasket(g_nBasketSp_idx);
                        }
                    });

                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                    lp.width = (int) (Utils.getScreenWidth(getBaseContext()) * 0.80f);
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);

                    dialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts option ids as strings, so "10" comes before "9", and joins them with ", ". For
     * example, ["12", "3"] becomes "12, 3". The basket's store id is recorded before sending,
     * whatever the result.
     */
    public void requestBasket(String g_nBasketSp_idx) {
        if (!m_options.isEmpty()) {
            Collections.sort(m_options, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
        }

        String options = "";
        for (int i = 0; i < m_options.size(); i++) {
            options += m_options.get(i);
            if (m_options.size() - 1 != i) {
                options += ", ";
            }
        }
        RequestAddBasket request = new RequestAddBasket(this);

        Define.g_nBasketSp_idx = g_nBasketSp_idx;
        request.setSp_idx(g_nBasketSp_idx);
        request.setSm_idx(m_strSMIdx);
        request.setSsb_idx(options);
        request.setSb_cnt(String.valueOf(m_nCount));
        request.setOnHttpResponseListener(new velrovex.user.app.android.http.Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                // On "ok" the basket flag is cleared, the app reloads the basket and this screen
                // closes. Any other result shows the server's result_text.
                if (result.equals("ok")) {

                    Define.isBasketMarket = false;

                    Toast.makeText(MenuViewActivity.this.getApplicationContext(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                    VelrovexApplication.getInstance().reloadBasket();
                    MenuViewActivity.this.finish();
                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new velrovex.user.app.android.http.Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(this);
    }



    /**
     * Only "ok" opens LoginActivity; this screen stays open beneath it, and the add is not retried
     * after login.
     */
    public void showDialogLoginUserCheck() {
        DialogCheckPopup popup = new DialogCheckPopup(this, "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String msg) {
                if ("ok".equals(msg)) {
                    Intent intent = new Intent(MenuViewActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        popup.show();
    }

}
