/*
 * Fills a full-screen, bottom-up dialog with rows built from a JSONArray of coupons and passes row
 * taps to the order fragment by position. setCouponList builds the rows and puts a "no coupon" row
 * first, so row i shows coupons[i-1]. Coupons with sp_idx "0" and cp_type_number 1 to 3 go to a
 * second container and are counted separately from the rest. setCheckPosition reads the checkbox
 * and card arrays that setCouponList fills, so it needs a prior call that had at least one coupon.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogNewCouponSelect extends Dialog implements View.OnClickListener {

    private Context m_context;
    /**
     * Replaced by the constructor and again by each setCouponList call; rows are built only from
     * the array passed to setCouponList.
     */
    private JSONArray m_coupons = new JSONArray();
    private int ORDER_PRICE;

    private LinearLayout m_llOrder_coupon_list2, m_llOrder_coupon_list3, m_llDiscount;
    /**
     * Rebuilt by setCouponList with one slot per row, slot 0 being the no-coupon row; linearCoupon
     * holds the matching card views.
     */
    private CheckBox[] ckbCoupon;
    private LinearLayout[] linearCoupon;
    private GetOrderFragment m_fragment;
    /**
     * Holds the cp_idx values already rendered during the current build and is cleared at the
     * start of each setCouponList.
     */
    private ArrayList<String> clicked_cp_idx_list = new ArrayList<>();
    onRefreshListener onRefreshListener;

    public DialogNewCouponSelect(Context context, JSONArray coupons, GetOrderFragment m_fragment) {
        super(context);
        this.m_context = context;
        this.m_fragment = m_fragment;
        this.m_coupons = coupons;

        setSetting();
    }

    private void setSetting() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.coupon_select_new);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Matches the parent in both directions with a bottom-up animation style, and
            // setAttributes applies the changed params to the window.
            layoutParams.windowAnimations = R.style.AnimationPopupBottomUP;
            window.setAttributes(layoutParams);
        }

        m_llDiscount = (LinearLayout) findViewById(R.id.row_order_discount2);
        m_llOrder_coupon_list2 = findViewById(R.id.ll_order_coupon_list2);
        m_llOrder_coupon_list3 = findViewById(R.id.ll_order_coupon_list3);

        TextView tv_coupon_use = findViewById(R.id.tv_dialog_coupon_use);
        tv_coupon_use.setOnClickListener(this);

        View title_06 = findViewById(R.id.new_title_06);
        TextView tv_titile_06 = title_06.findViewById(R.id.tv_title06_title);
        tv_titile_06.setText("할인쿠폰");
        ImageView iv_title06_back = title_06.findViewById(R.id.btn_title06_back);
        iv_title06_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Renders one row per coupon plus a leading no-coupon row; with 3 coupons cpCount2 becomes 4
     * and rows 0 to 3 are built, row i showing coupons[i-1]. origin_totalPrice is checked against
     * the limit of each coupon not marked usable, and ot_idx "1" enables the delivery and takeout
     * icons.
     */
    public void setCouponList(JSONArray coupons, int origin_totalPrice,String ot_idx) {
        this.m_coupons = coupons;
        this.ORDER_PRICE = origin_totalPrice;

        clicked_cp_idx_list.clear();

        try {
            int cnt = 0;
            int cnt2 = 0;

            int cpCount2 = coupons.length();

            // An empty array hides the first list and returns before the arrays are rebuilt, so
            // ckbCoupon and linearCoupon keep what an earlier call left, or stay null on the first
            // call.
            if(cpCount2 != 0) {
                m_llOrder_coupon_list2.setVisibility(View.VISIBLE);
            } else {
                m_llOrder_coupon_list2.setVisibility(View.GONE);
                return;
            }

            cpCount2 += 1; // 1은 사용안함

            LinearLayout view = m_llOrder_coupon_list2;
            LinearLayout view2 = m_llOrder_coupon_list3;

            ckbCoupon = new CheckBox[cpCount2];
            linearCoupon = new LinearLayout[cpCount2];

            for (int i = 0; i < cpCount2; i++) {

                // Inflated with the container as parent but not attached, so the row gets layout
                // params of the container's type that can be edited before addView.
                View v = LayoutInflater.from(m_context).inflate(R.layout.coupon_view_cell_new, view, false);

                String couponText2 = "";
                String limitPrice_text2 = "";
                String date_text2 = "";
                String couponPrice2 = "";
                String limitPrice2 = "";

                String sp_idx = null;
                String cp_type_number = null;

                // Row 0 is the no-coupon choice: guide text and coupon card hidden, checkbox
                // enabled, label set to the no-use text.
                if (i == 0) {
                    v.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.GONE);
                    v.findViewById(R.id.ckb_order_coupon).setEnabled(true);
                    v.findViewById(R.id.ll_coupon_view).setVisibility(View.GONE);

                    couponText2 = "사용안함";
                } else {

                    JSONObject obj = (JSONObject) coupons.get(i - 1);

                    // A cp_idx already rendered earlier in this call is drawn like row 0 instead
                    // of a second copy; for example two entries with cp_idx "5" give one normal
                    // row and then a no-use row. sp_idx stays null in that case.
                    if(clicked_cp_idx_list.contains(obj.optString("cp_idx"))){
                        v.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.GONE);
                        v.findViewById(R.id.ckb_order_coupon).setEnabled(true);
                        v.findViewById(R.id.ll_coupon_view).setVisibility(View.GONE);

                        couponText2 = "사용안함";
                    } else {

                        String cp_title = obj.optString("cp_title");
                        String cp_price = obj.optString("cp_price");
                        String cp_use = obj.optString("cp_use");
                        String cp_use_limit = obj.optString("cp_use_limit");
                        sp_idx = obj.optString("sp_idx");
                        cp_type_number = obj.optString("cp_type_number");
                        String cp_type = obj.optString("cp_type");

                        v.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.VISIBLE);

                        // cp_use "y" marks a coupon usable at once, with grey guide text and an
                        // enabled checkbox; any other value gets red guide text and depends on the
                        // order limit below.
                        if (cp_use.equals("y")) {
                            ((TextView) v.findViewById(R.id.tv_order_coupon_guide)).setTextColor(Color.parseColor("#969696"));
                            v.findViewById(R.id.ckb_order_coupon).setEnabled(true);
                        } else {
                            limitPrice2 = Utils.makePriceComma(cp_use_limit) + "원 이상 주문시 사용할 수 있습니다.";

                            ((TextView) v.findViewById(R.id.tv_order_coupon_guide)).setTextColor(Color.parseColor("#FF0000"));

                            // A non-numeric or empty cp_use_limit is treated as no limit.
                            boolean limitMet;
                            try {
                                // For example a total of 12000 against a limit of "15000" gives
                                // false, so the row and its checkbox are disabled; a total of
                                // 15000 enables them.
                                limitMet = origin_totalPrice >= Integer.parseInt(cp_use_limit);
                            } catch (NumberFormatException nfe) {
                                limitMet = true;
                            }
                            if(limitMet){
                                v.setEnabled(true);
                                v.findViewById(R.id.ckb_order_coupon).setEnabled(true);
                            } else {
                                // A disabled row does not deliver the click set on it further
                                // down.
                                v.setEnabled(false);
                                v.findViewById(R.id.ckb_order_coupon).setEnabled(false);
                            }
                        }
                        couponText2 = cp_title;

                        // The guide line shows the server's cp_use_limit_str, drawn in the grey or
                        // red chosen above.
                        limitPrice_text2 = obj.optString("cp_use_limit_str");
                        date_text2 = Utils.getAvailableDateText(obj.optString("cp_e_date"));
                        couponPrice2 = Utils.makePriceComma(cp_price);

                        // Service icons appear only when ot_idx is "1": cp_type "1" shows delivery
                        // and takeout, "2" shows delivery only, and any other value shows takeout
                        // only.
                        if (ot_idx.equals("1")) {
                            if (cp_type.equals("1")) {
                                v.findViewById(R.id.iv_delivery).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.iv_takeout).setVisibility(View.VISIBLE);
                            } else if (cp_type.equals("2")) {
                                v.findViewById(R.id.iv_delivery).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.iv_takeout).setVisibility(View.GONE);
                            } else {
                                v.findViewById(R.id.iv_delivery).setVisibility(View.GONE);
                                v.findViewById(R.id.iv_takeout).setVisibility(View.VISIBLE);
                            }
                        } else {
                            v.findViewById(R.id.iv_delivery).setVisibility(View.GONE);
                            v.findViewById(R.id.iv_takeout).setVisibility(View.GONE);
                        }

                        // Recording cp_idx after rendering sends a later duplicate in the same
                        // array into the no-use branch above.
                        clicked_cp_idx_list.add(obj.optString("cp_idx"));
                    }
                }

                TextView tv_couponText = v.findViewById(R.id.tv_order_coupon);
                TextView tv_couponGuide = v.findViewById(R.id.tv_order_coupon_guide);
                tv_couponText.setText(couponText2);
                tv_couponGuide.setText(limitPrice_text2);
                TextView tv_coupon_price = v.findViewById(R.id.tv_coupon_price);
                tv_coupon_price.setText(couponPrice2+"원");

                TextView tv_period = v.findViewById(R.id.tv_order_coupon_period);
                tv_period.setText(m_context.getString(R.string.coupon_period_until, date_text2));

                ckbCoupon[i] = v.findViewById(R.id.ckb_order_coupon);
                linearCoupon[i] = v.findViewById(R.id.ll_coupon_view);

                if(i == 0){
                    // Row 0 starts checked, so no coupon is the first selection; the other
                    // checkboxes keep the layout's default state.
                    ckbCoupon[i].setChecked(true);
                }

                // Copied into a local that never changes so the anonymous listener below can
                // capture it.
                int position = i;

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (m_fragment != null) {
                            // The fragment receives the row index, where 0 is the no-coupon row
                            // and i stands for coupons[i-1].
                            m_fragment.couponSelect(position);
                        }
                    }
                });

                String finalCp_type = cp_type_number;
                Log.e("ToolbarState", "sp_idx = " + sp_idx);
                Log.e("ToolbarState", "cp_type_number = " + cp_type_number);
                // sp_idx is null for row 0 and for duplicate rows, so they always go to the first
                // container. A coupon with sp_idx "0" and cp_type_number "1", "2" or "3" goes to
                // the second container and adds to cnt2; every other coupon row goes to the first
                // and adds to cnt. For example, coupons with (sp_idx "0", type "2") and (sp_idx
                // "7", type "1") give cnt 1 and cnt2 1.
                if (sp_idx != null) {
                    if (sp_idx.equals("0") && (finalCp_type.equals("1") || finalCp_type.equals("2") || finalCp_type.equals("3"))) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        if (params == null) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Counted rows get a 16dp bottom margin, for example 32 px at density 2.0;
                        // row 0 is added without it.
                        params.bottomMargin = dpToPx(m_context,16);
                        v.setLayoutParams(params);

                        view2.addView(v);
                        cnt2++;
                    } else if (position != 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        if (params == null) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        params.bottomMargin = dpToPx(m_context,16);
                        v.setLayoutParams(params);

                        view.addView(v);
                        cnt++;
                    } else {
                        view.addView(v);
                    }
                } else {
                    if (position != 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        if (params == null) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        params.bottomMargin = dpToPx(m_context,16);
                        v.setLayoutParams(params);

                        view.addView(v);
                        cnt++;
                    } else {
                        view.addView(v);
                    }
                }
            }

            // The second section's header is hidden when no coupon was placed in it.
            if (cnt2 == 0) {
                findViewById(R.id.ll_coupon_title2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_coupon_title2).setVisibility(View.VISIBLE);
            }
            TextView tv_dialog_coupons_cnt = findViewById(R.id.tv_dialog_coupons_cnt);
            // Neither count includes row 0; for example 3 coupons split 2 and 1 show "2장" and
            // "1장".
            tv_dialog_coupons_cnt.setText(cnt + "장");
            TextView tv_dialog_duplication_cnt = findViewById(R.id.tv_dialog_duplication_cnt);
            tv_dialog_duplication_cnt.setText(cnt2 + "장");

        } catch (Exception e) {
            // Any exception, such as an entry that is not a JSONObject failing the cast, is only
            // printed, and rows added before it stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Sets a row's check state and switches its card between the highlighted and the grey
     * background; check must be a valid row index from the last setCouponList, so 0 to 3 for three
     * coupons.
     */
    public void setCheckPosition(int check, Boolean ischecked) {
        ckbCoupon[check].setChecked(ischecked);
        if(ischecked){
            linearCoupon[check].setBackgroundResource(R.drawable.box_round_8_white_0537c8);
        } else {
            linearCoupon[check].setBackgroundResource(R.drawable.box_round_8_white_gray);
        }
    }

    @Override
    public void onClick(View v) {
        // The use button only cancels the dialog; this class does not read the checkboxes when it
        // is pressed.
        if(v.getId() == R.id.tv_dialog_coupon_use){
            cancel();
        }
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel, so 16dp at density 1.33
     * gives 21.28, which rounds to 21.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public void setOnRefrshListener(onRefreshListener j) {
        this.onRefreshListener = j;
    }

    public interface onRefreshListener {
        void onRefresh();
    }
}
