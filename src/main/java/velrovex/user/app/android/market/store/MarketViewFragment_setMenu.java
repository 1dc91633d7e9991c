/*
 * Shows a store's menu inside a host market fragment. setData or setMenu takes one store JSON
 * object and feeds its best items and categorized menu list into the static adapter on a
 * non-scrolling RecyclerView. Along the way it collects tab titles for the host and fills the
 * origin, allergy and nutrient section. onCreateView must run before setMenu, because setMenu uses
 * the views that setMenu_init looks up. Clicks pass through sold-out and adult checks, then hand a
 * Bundle to the host fragment in parentFrag or open a WebViewActivity.
 */
package velrovex.user.app.android.market.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreMenuItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.market.adapter.MarketViewFragMenuAdapter;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketViewFragment_setMenu extends Fragment implements View.OnClickListener {
    private View rootView;
    private Context context;
    /**
     * Holds the last object passed to setMenu; showOriginal reads sp_origin from it, so setMenu
     * has to come before any origin toggle.
     */
    private JSONObject VIEW_DATA = null;
    private JSONArray BEST_DATA = null;

    private JSONArray EVENT_DATA = null;
    private JSONArray MENU_DATA = null;

    /**
     * Recommended entries that were accepted by setRecommandMenu; its size reaching 1 marks the
     * first one, which triggers adding the recommended tab.
     */
    private ArrayList<JSONObject> m_itemMenu = new ArrayList<>();
    private ArrayList<JSONObject> m_itemMenuChildContent;
    /**
     * One {"title": name} object per tab, in tab order: the recommended tab first if any, then one
     * per menu_list category. setMenu appends without clearing, so a second call adds the
     * categories again.
     */
    private ArrayList<JSONObject> m_TabCategory = new ArrayList<>();
    /**
     * Mirrors m_itemMenu entry for entry, so clickRecommandMenu can look an item up by its list
     * position.
     */
    private ArrayList<StoreMenuItem> m_itemBest = new ArrayList<>();


    private NestedScrollView nestedScrollView;

    private ImageView m_tvBtnOrigin;
    private View m_llEvnet, m_llRecommend;
    private TextView m_tvOrigin, m_tv_original_move, m_tv_nutrient_move, m_tv_allergy_move;
    private LinearLayout m_llOrigin, m_llRecommand_title;
    private LinearLayout m_llUnderUpdate;
    /**
     * True only when bis_time is "y" and sp_sale_status is "SALE"; it is forwarded as is_open with
     * every menu opened.
     */
    private boolean m_bIsOpen;
    private boolean m_bIsCallOnly;
    /**
     * True while the origin text is shown in full; both origin buttons pass it to showOriginal, so
     * each tap flips the state.
     */
    private boolean m_isExpand = false;
    private String m_nutrientUrl, m_allergyUrl;

    /**
     * These are static, so every instance of this fragment shares one list and one adapter.
     */
    public static RecyclerView m_rvStoreMenu;
    public static MarketViewFragMenuAdapter m_storeMenuAdapter;

    /**
     * Static and assigned only by the one-argument newInstance; the no-argument factory leaves
     * whatever host was stored before.
     */
    private static MarketViewFragment parentFrag;

    public static MarketViewFragment_setMenu newInstance() {
        MarketViewFragment_setMenu mainFrag = new MarketViewFragment_setMenu();
        return mainFrag;
    }

    public static MarketViewFragment_setMenu newInstance(MarketViewFragment storeViewFragment) {
        MarketViewFragment_setMenu mainFrag = new MarketViewFragment_setMenu();
        parentFrag = storeViewFragment;
        return mainFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_market_view_set_menu, container, false);
        context = getContext();
        // Must run after rootView is set, since every lookup in setMenu_init goes through it.
        setMenu_init();

        return rootView;
    }

    /**
     * m_llRecommend and m_llEvnet are inflated without a parent, so they are not part of this
     * layout here; later code only tags them and changes their visibility.
     */
    public void setMenu_init() {
        m_rvStoreMenu = rootView.findViewById(R.id.rv_storeMenu);
        // mLayoutManager is a field initializer, so it already exists when onCreateView runs; it
        // refuses to scroll, which leaves scrolling to the surrounding NestedScrollView.
        mLayoutManager.setItemPrefetchEnabled(true);
        m_rvStoreMenu.setLayoutManager(mLayoutManager);
        m_rvStoreMenu.setItemAnimator(null);
        m_rvStoreMenu.setAdapter(m_storeMenuAdapter);

        m_llRecommend = LayoutInflater.from(context).inflate(R.layout.layout_storeview_menu_recommand, null);
        m_llRecommand_title = m_llRecommend.findViewById(R.id.recommand_title);
        m_llEvnet = LayoutInflater.from(context).inflate(R.layout.layout_storeview_menu_event, null);

        m_llUnderUpdate = rootView.findViewById(R.id.ll_storeview_under_update);
        m_llOrigin = rootView.findViewById(R.id.ll_origin);
        m_tvOrigin = rootView.findViewById(R.id.tv_storeview_original);
        m_tvBtnOrigin = rootView.findViewById(R.id.btn_storeview_original);

        m_tv_original_move = rootView.findViewById(R.id.tv_original_move);
        m_tv_nutrient_move = rootView.findViewById(R.id.tv_nutrient_move);
        m_tv_allergy_move = rootView.findViewById(R.id.tv_allergy_move);

        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);

        ImageView btn_storeview_original = rootView.findViewById(R.id.btn_storeview_original);
        TextView btn_storeview_original2 = rootView.findViewById(R.id.btn_storeview_original2);

        btn_storeview_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginal(m_isExpand);
            }
        });

        btn_storeview_original2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginal(m_isExpand);
            }
        });

        // The three link views are handled by onClick below, with the view id choosing the action.
        m_tv_original_move.setOnClickListener(this);
        m_tv_nutrient_move.setOnClickListener(this);
        m_tv_allergy_move.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_original_move) {
            // Passing false expands the full origin text before the host scrolls down to it.
            showOriginal(false);
            parentFrag.setDownScroll();
        } else if(id == R.id.tv_nutrient_move) {
            goPhotoView(m_nutrientUrl);
        } else if(id == R.id.tv_allergy_move) {
            goPhotoView(m_allergyUrl);
        }
    }

    /**
     * A null object is ignored, which leaves the current views as they are.
     */
    public void setData(JSONObject viewData) {

        if (viewData != null)
            setMenu(viewData);
    }

    private void goPhotoView(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing WebViewActivity on top of the stack instead
        // of stacking a new one; type 5 is passed unchanged to that activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);    // 웹뷰에 표시할 URL
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    public void setMenu(JSONObject data) {

        try {
            VIEW_DATA = data;

            // optString yields an empty string for a missing key, so a missing bis_time,
            // sp_sale_status or is_call_only counts as false.
            m_bIsOpen = TextUtils.equals(VIEW_DATA.optString("bis_time"), "y") && TextUtils.equals(VIEW_DATA.optString("sp_sale_status"), "SALE");
            m_bIsCallOnly = VIEW_DATA.optString("is_call_only").equals("y");
            if (VIEW_DATA != null){
                // A call-only store hides the list and skips everything below, including the tab
                // setup and the origin and allergy section.
                if(m_bIsCallOnly) {
                    m_rvStoreMenu.setVisibility(View.GONE);
                } else {
                    m_rvStoreMenu.setVisibility(View.VISIBLE);
                    m_llRecommend.setTag("Recommend");

                    // The event view is hidden when there are no events; otherwise the array is
                    // only stored here.
                    if(VIEW_DATA.optJSONArray("menu_event") == null || VIEW_DATA.optJSONArray("menu_event").length() == 0) {
                        m_llEvnet.setVisibility(View.GONE);
                    } else {
                        EVENT_DATA = VIEW_DATA.optJSONArray("menu_event");
                    }

                    m_llEvnet.setTag("event");

                    if(VIEW_DATA.optJSONArray("menu_best") == null || VIEW_DATA.optJSONArray("menu_best").length() == 0) {
                        m_llRecommend.setVisibility(View.GONE);
                    } else {
                        BEST_DATA = VIEW_DATA.optJSONArray("menu_best");
                        if (BEST_DATA != null){ // 있으면
                            setRecommandMenu(m_llRecommend, BEST_DATA);

                            // The recommend block stays visible only if its title view is visible
                            // after the recommended rows are added.
                            if (m_llRecommand_title.getVisibility() != View.VISIBLE) {
                                m_llRecommend.setVisibility(View.GONE);
                            }
                        }
                    }

                    // getJSONArray throws when menu_list is missing or is not an array. Control
                    // then jumps to the catch, which shows the under-update notice and skips tabs
                    // and origin.
                    if(VIEW_DATA.getJSONArray("menu_list") != null) {
                        MENU_DATA = VIEW_DATA.getJSONArray("menu_list");

                        if (MENU_DATA.length() > 0) {
                            final int size = MENU_DATA.length();
                            // Each menu object is changed in place before it is inserted. For a
                            // category with three items, the title flags come out as y, n and n,
                            // and only the first item carries the category name and contents for
                            // the header row.
                            for (int i = 0; i < size; i++) {
                                JSONObject arrayObject = (JSONObject) MENU_DATA.get(i);
                                String category_name = arrayObject.optString("st_category_name");
                                String category_contents = arrayObject.optString("st_category_contents");
                                JSONArray menuArray = arrayObject.getJSONArray("menu");

                                int cnt = menuArray.length();
                                for (int a = 0; a < cnt; a++) {
                                    JSONObject menuObject = menuArray.getJSONObject(a);

                                    menuObject.put("recommand", "n");
                                    menuObject.put("tabCategory", category_name);

                                    if (a == 0) {
                                        menuObject.put("title", "y");
                                        menuObject.put("st_category_name", category_name);
                                        menuObject.put("st_category_contents", category_contents);
                                    } else {
                                        menuObject.put("title", "n");
                                    }
                                    menuObject.put("visible", "y");

                                    // After the first few items, the rest are inserted through posted runnables
                                    if(m_storeMenuAdapter.getItemCount() >= 5) {
                                        menuSetEnable = false;
                                    }

                                    if(menuSetEnable) {
                                        m_storeMenuAdapter.insertList(menuObject);
                                    } else {
                                        // Handler() binds to the current thread's looper, and a
                                        // zero delay queues each insert after setMenu returns, in
                                        // posting order. Each runnable captures its own
                                        // menuObject.
                                        Handler handler = new Handler();
                                        Runnable r = new Runnable() {
                                            @Override
                                            public void run() {
                                                m_storeMenuAdapter.insertList(menuObject);
                                            }
                                        };
                                        handler.postDelayed(r, 0);
                                    }
                                }

                                // A category's tab is added after its items, so the tab order
                                // matches the order of menu_list.
                                JSONObject category = new JSONObject();
                                category.put("title", category_name);
                                m_TabCategory.add(category);
                            }
                        } else {
                            // Menu Empty
                            m_llUnderUpdate.setVisibility(View.VISIBLE);
                        }
                    }

                    // The host builds its tabs here from getTabCategory; any queued inserts have
                    // not run yet at this point.
                    parentFrag.setTabLayoutInit();

                    String spOrigin = VIEW_DATA.optString("sp_origin");
                    // Setting m_isExpand and then calling showOriginal(true) collapses the
                    // section: the text is cleared and the down arrow is shown, so the full origin
                    // appears only after the user taps.
                    if (!Utils.isNull(spOrigin) && spOrigin.length() > 0) {
                        m_tvOrigin.setText(spOrigin);
                        m_isExpand = true;
                        showOriginal(true);
                    }

                    // The origin block and its link are shown even when sp_origin is empty.
                    m_llOrigin.setVisibility(View.VISIBLE);
                    m_tv_original_move.setVisibility(View.VISIBLE);

                    // 알러지, 영양성분 url
                    JSONObject obj_allergic = VIEW_DATA.optJSONObject("allergic");

                    if (obj_allergic != null) {
                        // Each link is shown only when its URL is non-empty, so goPhotoView
                        // receives a URL that this method has set.
                        if (obj_allergic.optString("ra_allergic").equals("") == false) {
                            m_llOrigin.setVisibility(View.VISIBLE);
                            m_tv_allergy_move.setVisibility(View.VISIBLE);
                            m_allergyUrl = obj_allergic.optString("ra_allergic");
                        }

                        if (obj_allergic.optString("ra_nutrient").equals("") == false) {
                            m_llOrigin.setVisibility(View.VISIBLE);
                            m_tv_nutrient_move.setVisibility(View.VISIBLE);
                            m_nutrientUrl = obj_allergic.optString("ra_nutrient");
                        }

                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
            // Any exception shows the under-update notice; rows that were already inserted stay in
            // the adapter.
            m_llUnderUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first six entries are examined, and an entry is accepted only if its sm_img_thumb
     * passes the Utils.isNull check. With 8 entries where entries 2 and 5 lack thumbnails, indexes
     * 0 to 5 are examined and 4 rows are added; entries 6 and 7 are never read. Accepted objects
     * are changed in place, inserted into the adapter and copied into a StoreMenuItem.
     */
    private void setRecommandMenu(View head, JSONArray array) {
        try{
            final int size = array.length();
            for(int i = 0; i < size; i++) {
                if (i >= 6)
                    break;
                JSONObject obj = (JSONObject) array.get(i);
                obj.put("tabCategory", "대표메뉴");

                if (!Utils.isNull(obj.optString("sm_img_thumb"))) {
                    obj.put("recommand", "y");

                    m_itemMenu.add(obj);
                    m_storeMenuAdapter.insertList(obj);
                    StoreMenuItem menuItem = new StoreMenuItem();
                    // The order type comes from the store-level object, not from the entry.
                    menuItem.setSp_order_type(VIEW_DATA.optString("sp_order_type"));
                    menuItem.setSp_idx(obj.optString("sp_idx"));
                    menuItem.setSm_idx(obj.optString("sm_idx"));
                    menuItem.setSm_name(obj.optString("sm_name"));
                    menuItem.setSm_img(obj.optString("sm_img"));
                    menuItem.setSm_img_thumb(obj.optString("sm_img_thumb"));
                    menuItem.setSm_contents(obj.optString("sm_contents"));
                    menuItem.setSubmenu(obj.optJSONArray("submenu"));
                    menuItem.setSm_display(obj.optString("sm_display"));
                    menuItem.setSm_timesale_end(obj.optString("sm_timesale_end"));
                    menuItem.setSm_persent(obj.optString("sm_persent"));
                    m_itemBest.add(menuItem);

                    // The recommended tab is added once, and only as the very first tab, when the
                    // first accepted entry arrives.
                    if (m_TabCategory.size() == 0 && m_itemMenu.size() == 1) {
                        JSONObject category = new JSONObject();
                        category.put("title", "대표메뉴");
                        m_TabCategory.add(category);
                    }
                }
            }
        } catch(Exception e){
            // An exception stops the remaining entries; the rows added before it are kept.
            e.printStackTrace();
        }

    }

    public void clickMenuTitle(String title, Boolean showItem) {

        try{
            for(int i = 0; i < MENU_DATA.length(); i++) {
                JSONObject menuObject = (JSONObject) MENU_DATA.get(i);
                if(menuObject.getString("st_category_name").equals(title)) {
                    int size = menuObject.getJSONArray("menu").length();
                    for(int j = 0; j < size; j++) {
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clickRecommandMenu(int pos) {
        // pos indexes m_itemBest, whose order matches the recommended rows; an out-of-range pos
        // throws here, before the try.
        StoreMenuItem item = m_itemBest.get(pos);

        try {
            // An sm_display value of "1" marks the item as sold out, so a toast is shown and
            // nothing opens.
            if(item.getSm_display().equals("1")) {
                Utils.showToast("품절된 상품입니다.");
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_open", m_bIsOpen);
                bundle.putString("sp_idx", item.getSp_idx());
                bundle.putString("sm_idx", item.getSm_idx());
                bundle.putString("sm_img", item.getSm_img());
                bundle.putString("sm_img_thumb", item.getSm_img_thumb());
                // The host receives the open state and the ids and images needed to open the menu
                // detail.
                parentFrag.setMenu(bundle);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false on every path. getString throws if sm_display, or sm_alcol for an item that is
     * not sold out, is missing; the catch then logs it and nothing opens.
     */
    public boolean onItemClick(JSONObject item) {
        String sp_idx, sm_idx;
        try {
            if(item.getString("sm_display").equals("1")) {
                Utils.showToast("품절된 상품입니다.");
            } else {
                if(item.getString("sm_alcol").equals("y")) {
                    // With no user info the adult check is skipped and the detail opens as for any
                    // other item.
                    if(MemberManager.getInstance().getUserinfo() != null) {
                        final String mb_adult = MemberManager.getInstance().getUserinfo().getMb_adult();
                        final String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                        // An empty adult flag asks the user to log in again and stops the click.
                        if(Utils.isNull(mb_adult)) {
                            Toast.makeText(context, "로그인을 다시 하세요", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            // An "n" or "N" value blocks the order behind a dialog; any other
                            // value falls through and opens the detail.
                            if(mb_adult.equals("n") || mb_adult.equals("N")) {
                                DialogCheckPopup dlg = new DialogCheckPopup(requireActivity(),"성인인증 후 주문이 가능한 메뉴입니다.", "", "취소", "성인인증", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(String msg) {
                                        // Only the "ok" message opens the identity verification
                                        // page, in WebViewActivity with type 1.
                                        if (msg.equals("ok")) {
                                            String authUrl = "https://member.example/member/identification.php?mb_idx="+mb_idx;
                                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("url", authUrl);    // 웹뷰에 표시할 URL
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                dlg.show();
                                return false;
                            }
                        }
                    }
                }
                sp_idx = item.optString("sp_idx");
                sm_idx = item.optString("sm_idx");
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_open", m_bIsOpen);
                bundle.putString("sp_idx", sp_idx);
                bundle.putString("sm_idx", sm_idx);
                bundle.putString("sm_img", item.optString("sm_img"));
                bundle.putString("sm_img_thumb", item.optString("sm_img_thumb"));
                parentFrag.setMenu(bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts true and is switched off in setMenu once the adapter holds five rows.
     */
    boolean menuSetEnable = true;

    /**
     * Both scroll directions are disabled, so the RecyclerView lays out every row at full height
     * inside the NestedScrollView.
     */
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    };

    /**
     * Returns the live list, so changes made by either side are seen by both.
     */
    public ArrayList<JSONObject> getTabCategory() {

        return m_TabCategory;
    }

    /**
     * Passing true collapses the origin: the text is cleared, kept to one ellipsized line, the
     * down icon is shown and the flag is set false. Passing false shows the full sp_origin on
     * several lines with the up icon and sets the flag true. It needs VIEW_DATA set and an
     * attached activity.
     */
    private void showOriginal(boolean isExpand) {
        String tempOrigin = VIEW_DATA.optString("sp_origin");
        if (isExpand) {
            m_tvOrigin.setText(null);

            m_tvOrigin.setSingleLine(true);
            m_tvOrigin.setEllipsize(TextUtils.TruncateAt.END);
            m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_gray_down));
            m_isExpand = false;
        } else {
            m_tvOrigin.setText(tempOrigin);
            m_tvOrigin.setSingleLine(false);
            m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_gray_up));
            m_isExpand = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
