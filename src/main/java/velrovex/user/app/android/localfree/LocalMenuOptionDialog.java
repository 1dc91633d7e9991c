/*
 * Shows a bottom-anchored dialog that lists menu options from a JSON array as radio-style rows,
 * with the first row preselected. Tapping a row marks it and makes it the selection. The add and
 * pay buttons both need a logged-in user and a selection, then go through addBasketAfterAsking,
 * which may ask through DialogBasket before calling addBasket. addBasket sends a request for one
 * unit; on an "ok" result it updates the global basket fields in Define, then either notifies the
 * BasketListener and shows a toast (type "1") or opens the basket list (type "2"), and closes the
 * dialog.
 */
package velrovex.user.app.android.localfree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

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
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalMenuOptionDialog extends Dialog implements View.OnClickListener{
    Context m_context;
    /**
     * Replaced by the constructor argument, which may be null; in that case no rows are built.
     */
    JSONArray menu_options = new JSONArray();
    /**
     * Parallel to menu_options by index; resetOptions walks every entry, and the row click
     * handlers address entries by index.
     */
    TextView[] tv_options = new TextView[0];
    LinearLayout ll_rg_options;
    /**
     * Stays null when there are no options, which makes both add and pay stop at the "select an
     * option" toast.
     */
    JSONObject select_menu_option = null;

    BasketListener listener;

    /**
     * Called only after a successful add of type "1", so the caller can refresh its basket state.
     */
    public interface BasketListener{
        public void addBasket();
    }

    public LocalMenuOptionDialog(Context context, JSONArray menu_options, BasketListener listener) {
        super(context);
        this.m_context = context;
        this.menu_options = menu_options;
        this.listener = listener;
        setContentView(R.layout.dialog_local_menu_option);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //투명하게 해줌
        setCanceledOnTouchOutside(false);
        Window wd = getWindow();
        if (wd != null) {
            // Requests full width, content height and bottom gravity on the window's own layout
            // params.
            WindowManager.LayoutParams params = wd.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }

        ll_rg_options = (LinearLayout) findViewById(R.id.rg_options);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_add_options).setOnClickListener(this);
        findViewById(R.id.tv_pay_option).setOnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each row shows the option name and a comma-formatted price; the sale price is used when
        // ssb_sale is "1", otherwise ssb_price.
        if(menu_options != null) {
            int childCount = menu_options.length();
            tv_options = new TextView[childCount];
            for (int i = 0; i <childCount; i++) {
                View convertView = inflater.inflate(R.layout.local_option_row, ll_rg_options, false);
                tv_options[i] = convertView.findViewById(R.id.tv_local_option);

                // A failure inside one row, such as a non-object entry for which optJSONObject
                // returns null, is printed and that row is not added to the layout, although its
                // TextView slot is already filled.
                try {
                    JSONObject option = menu_options.optJSONObject(i);
                    String ssb_price = option.optString("ssb_price");
                    String ssb_price_sale = option.optString("ssb_price_sale");
                    String option_text = "";
                    if("1".equals(option.optString("ssb_sale")))
                        option_text = option.optString("ssb_name") + " (" + Utils.makePriceComma(ssb_price_sale) + "원)";
                    else
                        option_text = option.optString("ssb_name") + " (" +Utils.makePriceComma(ssb_price) + "원)";

                    tv_options[i].setText(option_text);
                    // The anonymous listener can only capture an effectively final copy of the
                    // loop index.
                    int finalI = i;
                    tv_options[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resetOptions();
                            tv_options[finalI].setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_radio_on,0,0,0);
                            select_menu_option = menu_options.optJSONObject(finalI);
                        }
                    });
                    ll_rg_options.addView(convertView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Preselects the first row, both visually and as select_menu_option, so add or pay
            // works without a tap.
            if(tv_options.length > 0){
                tv_options[0].setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_radio_on,0,0,0);
            }
            if(menu_options.length() > 0)
                select_menu_option = menu_options.optJSONObject(0);
        }
        // measure(0, 0) uses UNSPECIFIED specs, giving the full content height. Above 400 dp the
        // area is capped, e.g. at density 3.0 the cap is 1200 px.
        try {
            findViewById(R.id.scroll_options).measure(0, 0);
            int scroll_height = findViewById(R.id.scroll_options).getMeasuredHeight();
            if(scroll_height > dpToPx(getContext(), 400)) {
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dpToPx(getContext(), 400));
                findViewById(R.id.scroll_options).setLayoutParams(mParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns -1 when context is null, so the 400 dp comparison would then be against -1.
     */
    private float dpToPx(final Context context, final float dp) {
        if(context == null) return -1;
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Turns every row off; the row click handler then turns the tapped row on, keeping a single
     * marked row.
     */
    private void resetOptions(){
        for (int i = 0; i <tv_options.length; i++) {
            tv_options[i].setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_radio_off,0,0,0);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close){
            dismiss();
        }else if(v.getId() == R.id.tv_add_options) {

            // A logged-out user gets a login popup; "ok" closes this dialog and starts
            // LoginActivity only when the context is a MainActivity.
            if (!ShareData.getInstance().isUserLoggedIn()) {
                new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "" , "취소" , "로그인",
                        new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String msg) {
                                if(msg.equals("ok")) {
                                    dismiss();
                                    if (m_context instanceof MainActivity)
                                        ((MainActivity) m_context).startActivity(new Intent(m_context, LoginActivity.class));
                                }
                            }
                        }).show();
                return;
            }

            if(select_menu_option == null){
                Utils.showToast( "옵션을 선택해 주세요.");
                return;
            }
            // Type "1" adds to the basket and stays on the current screen.
            addBasketAfterAsking("1");

        }else if(v.getId() == R.id.tv_pay_option) {

            if (!ShareData.getInstance().isUserLoggedIn()) {
                new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "" , "취소" , "로그인",
                        new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String msg) {
                                if(msg.equals("ok")) {
                                    dismiss();
                                    if (m_context instanceof MainActivity)
                                        ((MainActivity) m_context).startActivity(new Intent(m_context, LoginActivity.class));
                                }
                            }
                        }).show();
                return;
            }

            if(select_menu_option == null){
                Utils.showToast("옵션을 선택해 주세요.");
                return;
            }
            // The pay path asks for the same confirmation as above before adding.
            addBasketAfterAsking("2");
        }

    }

    /**
     * Asks first when the global basket already holds a different sp_idx, or when the market
     * basket is non-empty. DialogBasket's callback then performs the add, and its window is sized
     * to 80 % of the screen width. Otherwise the add is sent at once.
     */
    private void addBasketAfterAsking(final String type) {
        String sp_idx = select_menu_option.optString("sp_idx");
        if ((Define.g_nBasketSp_idx != null && !sp_idx.equals(Define.g_nBasketSp_idx))
                || (Define.isBasketMarket && Define.g_nBasketCount > 0)){
            DialogBasket dialogBasket = new DialogBasket(getContext(), sp_idx, new DialogBasket.BasketListener() {
                @Override
                public void requestBasket(String msg) {
                    addBasket(select_menu_option, type);
                }
            });
            WindowManager.LayoutParams basket_params = dialogBasket.getWindow().getAttributes();
            basket_params.width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            basket_params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogBasket.getWindow().setAttributes(basket_params);
            dialogBasket.show();
        }else{
            addBasket(select_menu_option, type);
        }
    }
    /**
     * Only sp_idx, sm_idx and ssb_idx are taken from the option, and the quantity is always "1".
     */
    private void addBasket(JSONObject item, String type){
        try {
            String sp_idx = item.optString("sp_idx");
            String sm_idx = item.optString("sm_idx");
            String ssb_idx = item.optString("ssb_idx");
            RequestAddBasket request = new RequestAddBasket(getContext());

            // The global sp_idx is updated only after the add succeeds.
            request.setSp_idx(sp_idx);
            request.setSm_idx(sm_idx);
            request.setSsb_idx(ssb_idx);
            request.setSb_cnt("1");

            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject output) {
                    // Any result other than "ok" shows the server's result_text and leaves the
                    // dialog open; network errors show a fixed toast instead.
                    String result= output.optString("result");
                    String result_text= output.optString("result_text");
                    if(result.equals("ok")){
                        Define.g_nBasketSp_idx = sp_idx;
                        Define.isBasketMarket = false;
                        // Type "1" notifies the listener and shows a toast; any other type opens
                        // the basket list when the context is a MainActivity.
                        if(type.equals("1")) {
                            listener.addBasket();
                            Toast.makeText(getContext(), "장바구니에 상품이 등록되었습니다.", Toast.LENGTH_SHORT).show();
                        }else{
                            if (m_context instanceof MainActivity)
                                ((MainActivity) m_context).addBackstackWithAnimation(BasketListFragment.newInstance());
                        }
                        dismiss();
                    }else{
                        Utils.showToast(result_text);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError e) {
                    Utils.showToast( "네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getContext());

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
