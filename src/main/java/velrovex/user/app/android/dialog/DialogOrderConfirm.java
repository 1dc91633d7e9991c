/*
 * Builds and shows a confirmation dialog for a store order before payment goes ahead. The
 * constructor inflates the layout and fills the address, phone and memo rows. The caller then
 * fills optional sections with addReservation, addCashReceipt, addEmail and addRiderMemo before
 * calling show. Pressing OK hands control back to the owning GetOrderFragment through
 * checkPaymentStatus(true), then closes the dialog.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

public class DialogOrderConfirm extends Dialog implements View.OnClickListener {
    private Context m_context = null;
    private LinearLayout reservation_info, cashreceipt_info, ll_checkEmail;

    private TextView reservation_info_cnt, reservation_info_date, cashreceipt_type, cashreceipt_number;
    private TextView tv_checkEmail;
    private int type;
    private String cnt, date;

    private GetOrderFragment fragment;

    /**
     * These four arrays are parallel and indexed by the order type passed to addReservation; each
     * has six entries, so only types 0 to 5 get a label.
     */
    private String[] state_arr =        {"배달하기", "포장하기", "방문예약", "배달예약", "테이블오더", "기타"};
    private String[] state_explan_arr = {"주문하신 곳 문 앞까지 음식이 배달됩니다.", "직접 가져가실 수 있게 준비됩니다.", "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다.", "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다.", "주문한 음식이 앉아계신 자리까지 서빙해 드립니다.", ""};
    private String[] state_arr_recycle =        {"다회용기 주문(배달)", "다회용기 주문(포장)", "다회용기 주문(방문예약)", "다회용기 주문(배달예약)", "다회용기 주문(테이블오더)", "다회용기 주문(기타)"};
    private String[] state_explan_arr_recycle =    {"주문하신 음식이 다회용기에 배달 됩니다.", "다회용기로 포장하여 바로 가져가실 수 있게 준비됩니다.", "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다.", "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다.", "주문한 음식이 앉아계신 자리까지 서빙해 드립니다.", ""};
    private String isRecycleBowl;

    public DialogOrderConfirm(Context context, GetOrderFragment fragment, String addr, String addrjibun, String hp, String memo) {
        super(context);

        m_context = context;
        this.fragment = fragment;
        this.type = 1;
        this.cnt = null;
        this.date = null;

        // This must run before the lookups below, because findViewById only finds views once the
        // content view has been set.
        setSetting();

        // The road address takes priority. The lot-number address is shown under it only when it
        // is non-empty and not the bare "[지번]" placeholder; otherwise the lot-number address fills
        // the main row by itself.
        if(!TextUtils.isEmpty(addr)) {
            // 신주소
            ((TextView) findViewById(R.id.tv_addr)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_addr)).setText(addr);

            ((TextView) findViewById(R.id.tv_addr_jibun)).setVisibility(View.GONE);
            if(TextUtils.isEmpty(addrjibun) == false && !addrjibun.equals("[지번]")) {
                ((TextView) findViewById(R.id.tv_addr_jibun)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_addr_jibun)).setText(addrjibun);
            }
        } else if(!TextUtils.isEmpty(addrjibun)) {
            // 구주소
            ((TextView) findViewById(R.id.tv_addr)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_addr)).setText(addrjibun);
        } else {
            ((TextView) findViewById(R.id.tv_addr)).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_hp)).setText(hp);

        // An empty or null memo still shows a fixed "없음" text, so the row is never blank.
        if(!TextUtils.isEmpty(memo)) {
            ((TextView) findViewById(R.id.tv_memo)).setText(memo);
        } else {
            ((TextView) findViewById(R.id.tv_memo)).setText("없음");
        }
    }

    private void setSetting() {
        // Touching outside the dialog does not close it, but the back key still cancels it through
        // the default Dialog behaviour.
        setCanceledOnTouchOutside(false);
        // Android requires window features to be requested before any content is set, so this call
        // has to stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_market_order_confirm);

        ((ImageView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_ok)).setOnClickListener(this);

        ll_checkEmail = findViewById(R.id.ll_email);
        tv_checkEmail = findViewById(R.id.tv_email);

        reservation_info = findViewById(R.id.ll_reservation_info);
        reservation_info_cnt = findViewById(R.id.tv_reservation_info_cnt);
        reservation_info_date = findViewById(R.id.tv_reservation_info_date);

        // Reservation and cash receipt sections start hidden and appear only if the matching add
        // method is called later.
        reservation_info.setVisibility(View.GONE);
        reservation_info_cnt.setVisibility(View.GONE);
        reservation_info_date.setText("");

        cashreceipt_info = findViewById(R.id.ll_cash_receipt_info);
        cashreceipt_type = findViewById(R.id.ll_cash_receipt_type);
        cashreceipt_number = findViewById(R.id.ll_cash_receipt_number);
        cashreceipt_info.setVisibility(View.GONE);
    }

    /**
     * Stores the type, head count and date, then picks the order-state label and the reservation
     * row from the type.
     */
    public void addReservation(int type, String cnt, String date, String isRecycleBowl) {
        this.type = type;
        this.cnt = cnt;
        this.date = date;

        try {
            // The state row is hidden for type 6 and up, and whenever the static
            // GetOrderFragment.isLocalGlobal flag is set.
            if(type < state_arr.length && !GetOrderFragment.isLocalGlobal) {
                findViewById(R.id.ll_order_state).setVisibility(View.VISIBLE);
                // A null isRecycleBowl or a negative type throws inside this try. The exception is
                // printed and the state row keeps whatever it showed before. The reservation block
                // below still runs.
                if(isRecycleBowl.equals("Y") || isRecycleBowl.equals("y")) {
                    ((TextView) findViewById(R.id.tv_order_state)).setText(state_arr_recycle[this.type]);
                    ((TextView) findViewById(R.id.tv_order_stateinfo)).setText(state_explan_arr_recycle[this.type]);
                }else {
                    // When Define.drone is set, every non-reusable-container type gets the same
                    // fixed drone label and explanation instead of the array entry.
                    if (Define.drone) {
                        ((TextView) findViewById(R.id.tv_order_state)).setText("드론배달");
                        ((TextView) findViewById(R.id.tv_order_stateinfo)).setText("주문하신 곳 문 앞까지 음식이 배달됩니다.");
                    } else {
                        ((TextView) findViewById(R.id.tv_order_state)).setText(state_arr[this.type]);
                        ((TextView) findViewById(R.id.tv_order_stateinfo)).setText(state_explan_arr[this.type]);
                    }
                }
            }else {
                findViewById(R.id.ll_order_state).setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Type 2 shows both head count and date. For example, cnt "4" becomes "인원 4명". Type 3
        // shows only the date, and every other type hides the section and clears the date.
        if(this.type == 2) {
            reservation_info.setVisibility(View.VISIBLE);
            reservation_info_cnt.setVisibility(View.VISIBLE);
            reservation_info_cnt.setText("인원 " + this.cnt + "명");
            reservation_info_date.setText(date);
        } else if(this.type==3) {
            reservation_info.setVisibility(View.VISIBLE);
            reservation_info_cnt.setVisibility(View.GONE);
            reservation_info_date.setText(date);
        }else {
            reservation_info.setVisibility(View.GONE);
            reservation_info_cnt.setVisibility(View.GONE);
            reservation_info_date.setText("");
        }
    }

    /**
     * Makes the cash receipt section visible and shows the given receipt type and number as they
     * are passed in.
     */
    public void addCashReceipt(String type, String number) {
        cashreceipt_info.setVisibility(View.VISIBLE);
        cashreceipt_type.setText(type);
        cashreceipt_number.setText(number);
    }

    public void addEmail(String email){
        if (!TextUtils.isEmpty(email)){
            ll_checkEmail.setVisibility(View.GONE);
            tv_checkEmail.setText(email);
        } else {
            ll_checkEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rider memo row only when Utils.isNull reports the memo as present; otherwise the
     * row is hidden.
     */
    public void addRiderMemo(String memo) {
        if(!Utils.isNull(memo)) {
            ((LinearLayout) findViewById(R.id.ll_od_rider_memo)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_rider_memo)).setText(memo);
        } else {
            ((LinearLayout) findViewById(R.id.ll_od_rider_memo)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if(view.getId() == R.id.tv_ok) {
            // The payment check is started before dismiss. A null fragment just closes the dialog,
            // and the cancel button never calls the fragment.
            if(fragment != null) {
                fragment.checkPaymentStatus(true);
            }

            dismiss();
        }
    }

    @Override
    public void show() {
        // The context is cast to Activity, so it must be one. Showing is skipped when the activity
        // is finishing, since a dialog cannot be attached to a window that is going away.
        if (m_context != null && !((Activity) m_context).isFinishing()) {
            // The window background is made transparent before the dialog is shown, so only the
            // layout's own drawn shape is visible.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.show();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
