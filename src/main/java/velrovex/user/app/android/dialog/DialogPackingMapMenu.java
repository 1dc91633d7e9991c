/*
 * Bottom-anchored dialog that shows a three-column grid of categories fetched from the server for
 * one business code, headed by a fixed leading entry with index "-1". Once the list arrives, the
 * entry whose name matches now_type is checked and reported through OkBtnListener.setRange.
 * Tapping a grid cell checks only that entry, saves its name and index through ShareData, reports
 * them through setRange and redraws the grid. A network error only shows a toast.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.CategoryItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCategoryList;
import velrovex.user.app.android.util.Utils;

public class DialogPackingMapMenu extends Dialog implements View.OnClickListener {
    Context context;
    OkBtnListener listener;
    double lat;
    double lng;
    /**
     * Name of the category to preselect once the list loads; a special literal value selects the
     * leading entry instead.
     */
    String now_type;

    Activity activity;
    RecyclerView rv_menu;
    TextView tv_close;
    PackingMenuAdapter adapter;
    String od_bc_code;

    /**
     * Shared with the adapter, so list positions equal grid positions. After a response, index 0
     * always holds the leading entry and the fetched categories follow in server order.
     */
    ArrayList<menuItem> category_names = new ArrayList<>();

    public DialogPackingMapMenu(Activity activity, @NonNull Context context, OkBtnListener listener, double lat, double lng, String now_type, String od_bc_code) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
        this.now_type = now_type;
        this.od_bc_code = od_bc_code;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_packing_map_menu);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
        }
        rv_menu = findViewById(R.id.rv_menu);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_menu.setLayoutManager(gridLayoutManager);
        adapter = new PackingMenuAdapter(DialogPackingMapMenu.this, context);
        adapter.setOnItemClickListener(new PackingMenuAdapter.OnItemClickEventListener() {
            @Override
            public void onItemClick(View a_view, int a_position) {
                // Exactly one entry ends up checked; a_position must be a valid index into
                // category_names.
                for (int i = 0; i < category_names.size(); i++) {
                    if (a_position == i) {
                        category_names.get(i).setChecked(true);
                    } else {
                        category_names.get(i).setChecked(false);
                    }
                }
                // The name and index are persisted before the listener is called, under the keys
                // packing_category and packing_category_idx.
                ShareData.getInstance().savePfData("packing_category", category_names.get(a_position).getMenu());
                ShareData.getInstance().savePfData("packing_category_idx", category_names.get(a_position).getIdx());
                listener.setRange(category_names.get(a_position).getMenu(), category_names.get(a_position).getIdx());
                // The same list is handed back so the adapter redraws the changed check states.
                adapter.setCategoryItems(category_names);
            }
        });
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        setCategoryList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    public interface OkBtnListener {
        void setRange(String range, String idx);
    }

    /**
     * Runs only after category_names has been rebuilt, so index 0 exists. In the special-literal
     * case the leading entry is checked without clearing the others, which are all unchecked
     * because they were freshly built. Otherwise every entry named like now_type is checked and
     * reported, so duplicate names call setRange more than once, and no match leaves nothing
     * checked and the listener uncalled.
     */
    private void setFirstInfo() {
        if (now_type.equals("메뉴")) {
            category_names.get(0).setChecked(true);
            listener.setRange(category_names.get(0).getMenu(), category_names.get(0).getIdx());
        } else {
            for (int i = 0; i < category_names.size(); i++) {
                if (category_names.get(i).getMenu().equals(now_type)) {
                    category_names.get(i).setChecked(true);
                    listener.setRange(category_names.get(i).getMenu(), category_names.get(i).getIdx());
                } else {
                    category_names.get(i).setChecked(false);
                }
            }
        }
    }

    /**
     * Asynchronous request filtered by od_bc_code with mc_type "2". The adapter is attached to the
     * grid only inside the success path.
     */
    private void setCategoryList() {
        RequestCategoryList request = new RequestCategoryList(context);
        request.setBc_code(od_bc_code);
        request.setMc_type("2");
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> items) {
                // The list is rebuilt from scratch on each response, so repeated responses never
                // duplicate entries.
                category_names.clear();
                category_names.add(new menuItem("전체", false, "-1"));
                // An empty server list leaves only the leading entry, with no preselection and no
                // adapter attached, so the grid shows nothing.
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        boolean isNoListCate = Constant.getNoListCategory().contains(items.get(i).getCate_idx());
                        // A category is kept only if it has no link and its index is not in
                        // Constant's no-list set.
                        if (TextUtils.isEmpty(items.get(i).getCate_link()) && !isNoListCate) {
                            category_names.add(new menuItem(items.get(i).getCate_name(), false, items.get(i).getCate_idx()));
                        }
                    }
                    setFirstInfo();
                    adapter.setCategoryItems(category_names);
                    rv_menu.setAdapter(adapter);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On failure category_names and the grid stay as they were, and the listener is
                // not called.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(context);
    }

}
