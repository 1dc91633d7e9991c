/*
 * Shows one market menu item and sends the chosen item, its options and a quantity to the basket.
 * onCreateView reads the fragment arguments and loads the picture. It builds the screen through
 * doView, using the menuView JSON passed in or, when that is missing or cannot be parsed, a
 * RequestMenuView reply. doView splits the submenu into option groups, each drawn by a
 * MenuViewSubList that is handed this fragment. plusPrice and minusPrice keep a running unit price
 * and option list, and the count buttons scale that price. The basket buttons check the update
 * flag, opening hours, login and the required groups, then doBasket either adds at once through
 * requestAddBasket or asks first with a DialogBasket.
 */
package velrovex.user.app.android.market.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogBasket;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestMenuView;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.store.MenuViewSubList;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketMenuViewFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private TextView btn_go_basket, btn_menuview_go_basket, btn_menuview_price;
    private Bundle bundle;
    private LayoutInflater inflater;
    /**
     * Holds the group doView handled last. It is reassigned on every pass of the group loop and
     * passed to that group's MenuViewSubList.
     */
    private JSONArray celllist;
    /**
     * Submenu rows split into groups of consecutive rows sharing one ssb_num. doView rebuilds it,
     * and onClick reads it again to check the "check" value of each required group.
     */
    private ArrayList<JSONArray> listData = new ArrayList<>();
    private String m_strSMIdx = null;
    /**
     * These are static, so one count and one unit price are shared by every instance of this class
     * in the process. onCreateView sets them back to 1 and 0 each time a view is built.
     */
    private static int m_nCount = 1, m_nPrice;
    /**
     * Option values added by plusPrice and removed by minusPrice. A value is kept at most once.
     * requestAddBasket sorts the values and joins them into the ssb_idx parameter. It is static
     * and is replaced with a new list in onCreateView.
     */
    private static ArrayList<String> m_options;
    /**
     * Result of the required-group scan in onClick. It is true only if no radio group was found
     * without a checked row.
     */
    private boolean m_bFirstItem_Radio = false;
    /**
     * Static reference to tv_menuview_amount, which plusPrice and minusPrice update with the
     * current unit price.
     */
    private static TextView textView;
    /**
     * Comes from "is_open" in the arguments and defaults to true. When false, the basket buttons
     * only show a closed-hours popup.
     */
    private boolean m_bIsOpen;
    /**
     * The bundle goes in as the fragment's arguments, so a screen that the system restores reads
     * its own bundle again.
     */
    public static MarketMenuViewFragment newInstance(Bundle getBundle){
        MarketMenuViewFragment fragment = new MarketMenuViewFragment();
        fragment.setArguments(getBundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_market_menu_view, container, false);
        this.inflater = inflater;
        // requireArguments throws IllegalStateException if no arguments were set. newInstance
        // always sets them.
        bundle = requireArguments();

        // From API 30 on, the toolbar's top padding is set to the system bar inset, so its content
        // sits below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                FrameLayout toolbar = v.findViewById(R.id.toolbar);

                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBarsInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                // Returning CONSUMED means the insets are not passed on to the child views of
                // rootView.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        textView = rootView.findViewById(R.id.tv_menuview_amount);
        btn_menuview_go_basket = rootView.findViewById(R.id.btn_menuview_go_basket);
        btn_go_basket = rootView.findViewById(R.id.btn_go_basket);
        btn_menuview_price = rootView.findViewById(R.id.btn_menuview_price);
        ll_result_price = rootView.findViewById(R.id.ll_result_price);

        rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        rootView.findViewById(R.id.btn_menuview_go_basket).setOnClickListener(this);
        rootView.findViewById(R.id.btn_go_basket).setOnClickListener(this);
        rootView.findViewById(R.id.btn_menuview_minus).setOnClickListener(this);
        rootView.findViewById(R.id.btn_menuview_plus).setOnClickListener(this);

        // Resets the shared static state, so a new view never starts from a count, price or option
        // list left by an earlier screen.
        m_nPrice = 0;
        m_nCount = 1;
        m_options = new ArrayList<>();
        m_bIsOpen = bundle.getBoolean("is_open", true);
        minPrice = bundle.getString("mk_min_price", "0");
        // Commas are stripped so setCount2 can parse the value, for example "15,000" becomes
        // "15000". If parsing still fails there, min_price stays -1.
        minPrice = minPrice.replaceAll(",", "");
        proposalONOFF = bundle.getBoolean("proposal_on_off", false);

        try {
            String img = bundle.getString("sm_img", "");
            String img_thumb = bundle.getString("sm_img_thumb", "");
            ImageView imgView = rootView.findViewById(R.id.iv_menu_img);
            ImageView sd_menu_img = rootView.findViewById(R.id.sd_menu_img);
            // The picture view is hidden unless both the full image and the thumbnail hold a value
            // by Utils.isNull. Glide shows the thumbnail until the full image loads.
            if(Utils.isNull(img) || Utils.isNull(img_thumb)){
                sd_menu_img.setVisibility(View.GONE);
            } else {
                if(getContext() != null){
                    Glide
                            .with(requireContext())
                            .load(img)
                            .thumbnail(Glide.with(requireContext()).load(img_thumb))
                            .into(imgView);
                }
                sd_menu_img.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject data = null;
        try {
            // requireNonNull throws NullPointerException when "menuView" is absent. Like a JSON
            // parse error, this is caught and leaves data null, which sends the request below.
            data = new JSONObject(Objects.requireNonNull(bundle.getString("menuView")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(data == null) {
            try {
                String sp_idx = bundle.getString("sp_idx", "");
                String sm_idx = bundle.getString("sm_idx", "");

                RequestMenuView req = new RequestMenuView(getContext());
                req.setSp_idx(sp_idx);
                req.setSm_idx(sm_idx);

                req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        // The reply is handled in a Runnable posted with a 1 ms delay on a Handler
                        // made with the no-argument constructor, which uses the current thread's
                        // looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String result = response.optString("result");
                                String result_text = response.optString("result_text");
                                if (result.equals("ok")) {
                                    try {
                                        // The menu lives at menu_list.select_menu. If that path is
                                        // missing, the JSONException is caught and no view is
                                        // built.
                                        JSONObject data = response.getJSONObject("menu_list").getJSONObject("select_menu");
                                        doView(data); //메뉴 화면 구성
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                } else {
                                    Utils.showToast(result_text);
                                }
                            }
                        }, 1);
                    }
                })
                        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            }
                        })
                        .send(getContext());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            doView(data);//메뉴 화면 구성
        }

        // The second pair of count buttons updates through setCount2, while the btn_menuview pair
        // updates through setCount.
        rootView.findViewById(R.id.btn_menu_minus).setOnClickListener(this);
        rootView.findViewById(R.id.btn_menu_plus).setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if (id == R.id.btn_menuview_go_basket || id == R.id.btn_go_basket) {
            // While Define.g_bIsUnderUpdate is set, both basket buttons only show a notice and
            // nothing is added.
            if(Define.g_bIsUnderUpdate) {
                new DialogCheckPopup(
                        getActivity(),
                        "업데이트 예정입니다.",
                        "",
                        "",
                        "확인",
                        msg -> {

                        }
                ).show();
                return;
            }

            if(m_bIsOpen) {
                boolean loginCheck = ShareData.getInstance().isUserLoggedIn();
                if (loginCheck) {
                    int i;
                    // Saved here for requestAddBasket, which sends it as sm_idx. MENU_DATA is set
                    // by doView. sp_order_type is read but not used further in this method.
                    m_strSMIdx = MENU_DATA.optString("sm_idx");
                    String sp_order_type = MENU_DATA.optString("sp_order_type");

                    // every required (radio) group needs a checked item
                    m_bFirstItem_Radio = true;
                    // Trace: group A radio rows [false, true] stop the inner loop with the flag
                    // true. Group B checkbox rows leave the flag unchanged. Group C radio rows
                    // [false, false] set it false and end the outer loop, so an alert is shown. A
                    // row missing a key throws JSONException and is skipped.
                    for (i = 0; i < listData.size(); i++) {
                        for (int j = 0; j < listData.get(i).length(); j++) {
                            JSONObject row = null;
                            try {
                                row = listData.get(i).getJSONObject(j);
                                String ssb_num = row.getString("ssb_num");
                                String ssb_type = row.getString("ssb_type");
                                boolean bIsCheck = row.getBoolean("check");
                                if (ssb_type.equals("radio")) {
                                    m_bFirstItem_Radio = bIsCheck;
                                    if (m_bFirstItem_Radio) {
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!m_bFirstItem_Radio) {
                            break;
                        }
                    }

                    // With no groups at all the flag stays true, so the item goes straight to
                    // doBasket.
                    if (m_bFirstItem_Radio) {
                        doBasket();
                    } else {
                        DialogUtil.getInstance().showAlertDialog(getActivity(), "", "메뉴를 선택해 주세요.");
                    }
                } else {
                    new DialogCheckPopup(
                            getContext(),
                            "로그인 중인 사용자만\n이용가능 합니다.",
                            "",
                            "취소",
                            "로그인",
                            msg -> {
                                // On "ok" the hosting activity is finished. LoginActivity is
                                // started only when that activity is a MainActivity.
                                if(msg.equals("ok")){
                                    requireActivity().finish();
                                    if(requireActivity() instanceof MainActivity){
                                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                    ).show();
                }
            } else {
                new DialogCheckPopup(
                        getContext(),
                        "영업시간이 아닙니다.",
                        "",
                        "",
                        "확인",
                        msg -> {

                        }
                ).show();
            }

        } else if (id == R.id.btn_menuview_minus) {
            // The count never drops below 1. Minus at 1 leaves it at 1 and only refreshes the
            // labels.
            m_nCount--;
            if (m_nCount < 1) {
                m_nCount = 1;
            }
            // setCount writes price times count into tv_menuview_amount and the bare count into
            // tv_menuview_count.
            setCount();

        } else if (id == R.id.btn_menuview_plus) {
            m_nCount++;
            setCount();

        } else if (id == R.id.btn_menu_minus) {
            m_nCount--;
            if (m_nCount < 1) {
                m_nCount = 1;
            }
            // setCount2 refreshes the minimum-order text, the "N개" count label and the button
            // prices instead.
            setCount2();

        } else if (id == R.id.btn_menu_plus) {
            m_nCount++;
            setCount2();

        }
    }

    /**
     * Comma-free minimum order price from "mk_min_price", shown with commas by setCount2.
     */
    String minPrice = "0";
    /**
     * Redraws the minimum order line, the count label and the price texts from m_nPrice and
     * m_nCount. plusPrice and minusPrice call it after each option change.
     */
    public void setCount2() {
        TextView tv_min_check = rootView.findViewById(R.id.tv_min_check);
        tv_min_check.setText(String.format("최소 주문금액 %s원", Utils.makePriceComma(minPrice)));

        int min_price = -1;
        try {
            min_price = Integer.parseInt(minPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int basket_min_price = -1;
        try {
            // Define.basketPrice is stripped of commas and "원" before parsing. On failure
            // basket_min_price stays -1.
            basket_min_price = Integer.parseInt(Define.basketPrice.replaceAll(",","").replaceAll("원",""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strCount = m_nCount + "개";
        ((TextView)rootView.findViewById(R.id.tv_menu_count)).setText(strCount);

        String strAmount = Utils.makePriceComma( String.valueOf(m_nPrice * m_nCount) ) + "원";
        if(proposalONOFF) {
            // In proposal mode the 0.8 factor is rounded on the unit price before the count is
            // applied. For 12,500 and count 2, round(10000.0) × 2 = 20000, so the text is "20,000원
            // ~ 25,000원".
            int nPrice1 = (int) Math.round(m_nPrice * 0.8) * m_nCount;
            int nPrice2 = m_nPrice * m_nCount;
            String strAmount1 = Utils.makePriceComma( String.valueOf(nPrice1) ) + "원";
            String strAmount2 = Utils.makePriceComma( String.valueOf(nPrice2) ) + "원";

            strAmount = strAmount1 + " ~ " + strAmount2;
        } else {
            // Only outside proposal mode does btn_go_basket get a label, for example "25,000원 담기".
            // In proposal mode that button is hidden by doView.
            btn_go_basket.setText(strAmount + " 담기");
        }
        btn_menuview_price.setText(strAmount);
    }

    private LinearLayout ll_result_price;
    private boolean proposalONOFF = false;
    private JSONObject MENU_DATA = null;
    /**
     * Fills the title, description and option groups from one menu JSON and stores it in MENU_DATA
     * for onClick and doBasket. It runs once per view, straight from onCreateView or after the
     * menu request returns.
     */
    private void doView(JSONObject data){
        MENU_DATA = data;
        String sm_img = data.optString("sm_img");
        String sm_name = data.optString("sm_name");
        String sm_contents = data.optString("sm_contents");
        AutofitTextView title = rootView.findViewById(R.id.tv_menuview_title);
        if(!Utils.isNull(sm_name)){
            title.setText(sm_name);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(sm_contents)) {
            rootView.findViewById(R.id.tv_menuview_detail).setVisibility(View.GONE);
        } else {
            ((TextView) rootView.findViewById(R.id.tv_menuview_detail)).setText(sm_contents);
            rootView.findViewById(R.id.tv_menuview_detail).setVisibility(View.VISIBLE);
        }

        LinearLayout ll_menu = rootView.findViewById(R.id.ll_menuview_menus_root);
        try {
            // A missing "submenu" throws JSONException. Because the catch skips the rest of this
            // block, ll_menu stays GONE, but the button visibility below is still set.
            JSONArray ll = data.getJSONArray("submenu");
            JSONArray row = new JSONArray();
            String ssb_num_before = null;
            listData = new ArrayList<>();

            // group consecutive submenu items by ssb_num
            if (ll.length() == 1) {
                // A single row needs its own branch because the loop below only adds a group on a
                // change of ssb_num or at the last index after index 0.
                JSONObject curRow = (JSONObject) ll.get(0);
                row.put(curRow);
                listData.add(row);
            } else {
                // Trace for ssb_num 1,1,2: i0 starts [a]; i1 matches, giving [a,b]; i2 differs, so
                // [a,b] is added, [c] starts and is added as the last row. Only adjacent equal
                // ssb_num values share a group. An empty array adds nothing.
                for (int i = 0; i < ll.length(); i++) {
                    JSONObject curRow = (JSONObject) ll.get(i);
                    String ssb_num = curRow.optString("ssb_num");

                    if (i == 0) {
                        row.put(curRow);
                    } else {
                        if (ssb_num_before.equals(ssb_num)) {
                            row.put(curRow);

                            if (i == ll.length() - 1) //배열 마지막 아이템
                            {
                                listData.add(row);
                            }
                        } else {
                            listData.add(row);
                            row = new JSONArray();
                            row.put(curRow);

                            if (i == ll.length() - 1) //배열 마지막 아이템
                            {
                                listData.add(row);
                            }
                        }
                    }
                    ssb_num_before = ssb_num;
                }
            }

            // The container is hidden while groups are added and shown again only if the whole
            // loop finishes without a JSONException.
            ll_menu.setVisibility(View.GONE);
            for (int k1 = 0; k1 < listData.size(); k1++) {
                celllist = listData.get(k1);
                JSONObject mn_data = (JSONObject) celllist.get(0);
                String ssb_group_name = mn_data.optString("ssb_group_name");

                // Each group gets its own p20_view_2 row. Its title and badge come from the
                // group's first row.
                View ll_popup = inflater.inflate(R.layout.p20_view_2, ll_menu, false);
                TextView tv_curr_menu_name = ll_popup.findViewById(R.id.tv_menuview_options_title);
                TextView tv_menu_essential = ll_popup.findViewById(R.id.tv_menu_essential);
                if (!Utils.isNull(ssb_group_name)) {
                    tv_curr_menu_name.setText(ssb_group_name);
                }
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setColor(Color.parseColor("#d5e0ff"));
                // A corner radius of 11 dp, converted to pixels with the screen density.
                drawable1.setCornerRadius(11 * getResources().getDisplayMetrics().density);

                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setColor(Color.parseColor("#f1f2f6"));
                drawable2.setCornerRadius(11 * getResources().getDisplayMetrics().density);

                String ssb_type = mn_data.optString("ssb_type");
                if (TextUtils.equals(ssb_type, "radio")) {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("필수");
                    tv_menu_essential.setTextColor(Color.parseColor("#0537c8"));
                    tv_menu_essential.setBackground(drawable1);
                } else {
                    tv_menu_essential.setVisibility(View.VISIBLE);
                    tv_menu_essential.setText("선택");
                    tv_menu_essential.setTextColor(Color.parseColor("#c4c8d6"));
                    tv_menu_essential.setBackground(drawable2);
                }

                // 2: only group, 0: first, 1: last, -1: middle
                int nKindPosition = -1;
                if (k1 == 0 && k1 == listData.size() - 1) {
                    nKindPosition = 2;
                } else if (k1 == 0 && k1 != listData.size() - 1) {
                    nKindPosition = 0;
                } else if (k1 == listData.size() - 1) {
                    nKindPosition = 1;
                }

                ListView list = ll_popup.findViewById(R.id.list_menuview_menus);
                // The sub list is given this fragment and the menu's sm_img together with the
                // group rows and the position code.
                MenuViewSubList list1 = new MenuViewSubList(getContext(), list, this);
                ll_menu.addView(ll_popup);
                list1.setItems(celllist, MENU_DATA.optString("sm_img"), nKindPosition);
                list1.setFirstItem();
                list1.execute();
            }
            ll_menu.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Proposal mode shows the price row and btn_menuview_go_basket. Otherwise only
        // btn_go_basket is shown, and setCount2 puts the total on it.
        if(proposalONOFF) {
            btn_menuview_go_basket.setVisibility(View.VISIBLE);
            btn_go_basket.setVisibility(View.GONE);
            ll_result_price.setVisibility(View.VISIBLE);
        } else {
            btn_menuview_go_basket.setVisibility(View.GONE);
            btn_go_basket.setVisibility(View.VISIBLE);
            ll_result_price.setVisibility(View.GONE);
        }
    }
    /**
     * Multiplies the unit price by the count, for example 3,000 × 2 gives "6,000원", and writes it
     * with the count into the btn_menuview views.
     */
    private void setCount() {
        String strPrice = String.format("%d", m_nPrice);
        String strAmount = Utils.makePriceComma( String.valueOf(Integer.parseInt(strPrice) * m_nCount) ) + "원";

        ((TextView)rootView.findViewById(R.id.tv_menuview_amount)).setText(strAmount);
        ((TextView)rootView.findViewById(R.id.tv_menuview_count)).setText(String.valueOf(m_nCount));
    }
    /**
     * Adds one option's price to the unit price and records the option. Non-digits are removed
     * with Utils.getNumberOnly, so "+1,500원" adds 1500. An input with no digits shows a popup
     * whose "ok" leaves the screen.
     */
    public void plusPrice(String strPrice, String options) {
        strPrice = Utils.getNumberOnly(strPrice);
        strPrice = strPrice.trim();

        if(strPrice.isEmpty()) {
            new DialogCheckPopup(
                    getContext(),
                    "메뉴 가격정보가 잘못되었습니다.\n해당업소 또는 고객센터로 문의하세요.",
                    "",
                    "",
                    "확인",
                    msg -> {
                        if(msg.equals("ok")){
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
            ).show();
        } else {
            strPrice = Utils.getNumberOnly(strPrice);
            strPrice = strPrice.trim();
            // A digit string too large for an int throws NumberFormatException here, and it is not
            // caught.
            m_nPrice += Integer.parseInt(strPrice);

            strPrice = String.format("%d", m_nPrice);
            textView.setText(Utils.makePriceComma(strPrice) + "원");

            // A repeated option is not stored twice, but its price is still added again.
            if(!m_options.contains(options))
                m_options.add(options);

            setCount2();
        }
    }
    /**
     * Takes one option's price off the unit price and drops the first stored match of that option,
     * then redraws through setCount2.
     */
    public void minusPrice(String strPrice, String options) {
        strPrice = Utils.getNumberOnly(strPrice);
        strPrice = strPrice.trim();

        // Unlike plusPrice there is no empty check, so a price with no digits throws
        // NumberFormatException here.
        int nPrice = Integer.parseInt(strPrice);
        m_nPrice -= nPrice;
        // The price is floored at 0. For example, 1,000 minus 1,500 leaves 0, not -500.
        if(m_nPrice < 0) {
            m_nPrice = 0;
        }
        strPrice = String.format("%d", m_nPrice);
        textView.setText(Utils.makePriceComma(strPrice) + "원");

        String find_option = null;
        int nFindPos = -1;
        for(int i = 0; i < m_options.size(); i++){
            find_option = m_options.get(i);
            if(options.equals(find_option)){
                nFindPos = i;
                break;
            }
        }
        if(nFindPos >= 0)
            m_options.remove(nFindPos);
        setCount2();
    }
    /**
     * Chooses between adding to the basket at once and asking first with DialogBasket. The
     * dialog's requestBasket callback also ends in requestAddBasket with the same sp_idx.
     */
    private void doBasket() {
        try {
            JSONArray ja_submenu= MENU_DATA.getJSONArray("submenu");
            // The store index is taken from the first submenu row. An empty or missing submenu
            // throws JSONException, which is caught, so nothing is added.
            JSONObject jo_data = ja_submenu.getJSONObject(0);
            String msIdx = jo_data.getString("sp_idx");
            DialogBasket dialogBasket = new DialogBasket(
                    getContext(), 
                    msIdx,
                    new DialogBasket.BasketListener() {
                @Override
                public void requestBasket(String result) {
                    requestAddBasket(msIdx);
                }
            });
            // The dialog window is set to 80% of the screen width with content height before any
            // show call.
            WindowManager.LayoutParams params = dialogBasket.getWindow().getAttributes();
            int width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogBasket.getWindow().setAttributes(params);

            // The item is added directly when the basket has no store yet or already belongs to
            // this sp_idx. The equals call comes first, and it returns false for null.
            if (msIdx.equals(Define.g_nBasketSp_idx) || Define.g_nBasketSp_idx == null) {
                requestAddBasket(msIdx);
            } else {
                String appMkIdx = bundle.getString("mk_idx", "");
                // For a different store, the direct add happens only when the remembered mk_idx
                // matches a non-empty one in the arguments and the basket is a market basket or is
                // empty. Every other case shows the dialog.
                if(Define.mkIdx.equals(appMkIdx)) {
                    if(!TextUtils.isEmpty(bundle.getString("mk_idx", ""))) {
                        if (!Define.isBasketMarket && Define.g_nBasketCount > 0) {
                            dialogBasket.show();
                        } else
                            requestAddBasket(msIdx);
                    } else {
                        dialogBasket.show();
                    }
                } else {
                    dialogBasket.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sorts the option values as strings and joins them with ", ", so ["3","12"] becomes "12, 3".
     * It sends them with sm_idx, sp_idx and the count. m_strSMIdx is set in onClick before
     * doBasket runs.
     */
    public void requestAddBasket(String spIdx) {
        String sb_idx = "";
        if(m_options.size() > 0) {
            Collections.sort(m_options, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            for(int i = 0; i < m_options.size(); i++) {
                sb_idx += m_options.get(i);
                if(m_options.size()-1 != i) {
                    sb_idx += ", ";
                }
            }
        }

        RequestAddBasket req = new RequestAddBasket(getContext());
        // The basket's store index is updated before sending, so later doBasket calls compare
        // against it even if this request fails.
        Define.g_nBasketSp_idx = spIdx;
        req.setSp_idx(spIdx);
        req.setSm_idx(m_strSMIdx);
        req.setSsb_idx(sb_idx);
        req.setSb_cnt(String.valueOf(m_nCount));
        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");
                // Define.mkIdx takes the argument's mk_idx, or the text "null" when it is absent,
                // on every reply whether or not it succeeded.
                String tag = bundle.getString("mk_idx","null");
                Define.mkIdx = tag;
                if(result.equals("ok")) {
                    // A successful add marks the basket as a market basket, which doBasket checks
                    // for later adds from another store.
                    Define.isBasketMarket = true;
                    Utils.showToast("장바구니에 상품이 등록되었습니다.");
                } else {
                    Utils.showToast(result_text);
                }

                // The basket is refreshed and the screen, if still shown, closed whatever the
                // result. A network error keeps the screen open.
                MarketMainActivity.refreshBasket();
                if (isAdded()) requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(getContext());
    }
}
