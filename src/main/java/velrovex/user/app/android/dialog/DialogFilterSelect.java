/*
 * Shows a sheet anchored to the bottom of the screen that lists filter options from a JSON array
 * and reports the tapped row's index. The constructor stores the array and the listener.
 * setSetting then styles the window, finds the containers and calls setFilterList, which inflates
 * one row per array element. A row whose "check" field is "y" gets a visible check icon, a
 * different text color and a bold font. Tapping a row sends that row's index to
 * FilterSelectListener and dismisses the sheet; with no listener the tap does nothing and the
 * sheet stays open.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import velrovex.user.app.android.R;

import org.json.JSONArray;

public class DialogFilterSelect extends Dialog implements View.OnClickListener{

    private Context m_context;

    /**
     * The constructor replaces this with the caller's array. A null array makes length() throw
     * inside setFilterList's try, so no rows are built.
     */
    private JSONArray m_filter = new JSONArray();

    private ArrayList<String> clicked_cp_idx_list=new ArrayList<String>();


    private CheckBox[] ckbCoupon;

    private LinearLayout [] linearCoupon;
    private onRefreshListener onRefreshListener;

    private  LinearLayout m_llDiscount;
    private  LinearLayout m_llOrder_coupon_list2;
    private int ORDER_PRICE;
    private FilterSelectListener mListener;

    public DialogFilterSelect(@NonNull Context context, JSONArray filter, FilterSelectListener listener) {
        super(context);
        m_context = context;
        m_filter = filter;
        mListener = listener;



        setSetting();
    }

    private void setSetting() {
        // Set before content is added, so the window's default background is replaced by a
        // transparent one.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_filter_select);


        final Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // Full width, height of its content, pinned to the bottom by setGravity, with a
            // slide-in animation style.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.AnimationPopupBottomUP;

            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);

        }

        // Outside taps dismiss without calling the listener.
        setCanceledOnTouchOutside(true);



        m_llDiscount = findViewById(R.id.row_order_discount2);
        m_llOrder_coupon_list2 = findViewById(R.id.ll_order_coupon_list2);


        setFilterList();
     }





    /**
     * Each element needs string keys "title" and "check"; a missing key throws JSONException,
     * which the catch below absorbs, leaving earlier rows in place and skipping the rest. Rows are
     * appended without clearing the container, so each call adds a full set.
     */
    public void setFilterList () {



        try {
            final int cp_size = m_filter.length(); // 필터 개수
            // An empty array hides the list container entirely.
            if(cp_size == 0){
                m_llOrder_coupon_list2.setVisibility(View.GONE);
            }else{
                m_llOrder_coupon_list2.setVisibility(View.VISIBLE);


                final LinearLayout pInfo_parent = m_llOrder_coupon_list2;



                linearCoupon = new LinearLayout[cp_size+1];

                for (int i = 0; i < cp_size; i++) {
                    // Captured per row for the click listener; the third row, for example, reports
                    // 2.
                    final int index = i;

                    final String title = m_filter.getJSONObject(index).getString("title");
                    final String check = m_filter.getJSONObject(index).getString("check");


                    View item = LayoutInflater.from(m_context).inflate(R.layout.filter_view_cell, pInfo_parent, false);
                    ((TextView) item.findViewById(R.id.tv_title)).setText(title);


                    // Only the exact lowercase "y" counts as checked; "Y" or any other value gets
                    // the unchecked style.
                    if(check.equals("y")){
                        item.findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                        ((TextView) item.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#0537c8"));

                        Typeface typeface = ResourcesCompat.getFont(m_context, R.font.pretendard_bold);
                        ((TextView) item.findViewById(R.id.tv_title)).setTypeface(typeface);
                    }else{
                        item.findViewById(R.id.iv_check).setVisibility(View.GONE);
                        ((TextView) item.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#262630"));

                        Typeface typeface = ResourcesCompat.getFont(m_context, R.font.pretendard_medium);
                        ((TextView) item.findViewById(R.id.tv_title)).setTypeface(typeface);

                    }

                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissal happens only after the listener is notified.
                            if(mListener != null){
                                mListener.onFilterSelected(index);
                                dismiss();
                            }
                        }
                    });


                    pInfo_parent.addView(item);
                }







            }
        }catch(Exception e){
            // Any failure while reading or inflating stops row building; the dialog still opens
            // with the rows added so far.
            e.printStackTrace();
        }

    }




    /**
     * Sets the checkbox at position and switches that row between a highlighted and a plain
     * background; position must be valid for both arrays.
     */
    public void setCheckPosition(int position, Boolean isCheck) {
        ckbCoupon[position].setChecked(isCheck);
        if(isCheck){
            linearCoupon[position].setBackgroundResource( R.drawable.box_round_5_white_yellow ) ;
        }else{
            linearCoupon[position].setBackgroundResource( R.drawable.box_round_5_white_f7f8fe ) ;
        }
    }

    @Override
    public void onClick(View view) {

    }


    public interface onRefreshListener{
        void onRefresh();
    }

    public void setOnRefrshListener(onRefreshListener listener){
        onRefreshListener = listener;
    }

    /**
     * Receives the zero-based index of the tapped element in the filter array.
     */
    public interface FilterSelectListener {
        void onFilterSelected(int position) ;
    }
}
