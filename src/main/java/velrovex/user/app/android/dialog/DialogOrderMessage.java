/*
 * Bottom-sheet picker that lets the user choose one of six fixed delivery messages for an order,
 * laid out in order_delivery_message. The constructor inflates the layout, rounds the sheet's top
 * corners, resets all six rows to the plain style and then highlights the row whose text equals
 * the title passed in, falling back to row 0. Tapping a row stores that row's text in title,
 * restyles it as selected, reports its index (0 to 5) to GetOrderFragment.deliveryOrderMessage and
 * dismisses the sheet. When the fragment's pay type is 3 or 4, rows 0 to 2 are greyed out, a
 * notice view is shown and taps on those rows are ignored; this state is applied again on every
 * show.
 */
package velrovex.user.app.android.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;

public class DialogOrderMessage extends BottomSheetDialog {
    Context m_context;
    /**
     * May be null; every use is guarded, so without a fragment the sheet still highlights and
     * dismisses but sends no callback and applies no pay-type restriction.
     */
    GetOrderFragment fragment;
    LinearLayout m_order_layout0;
    LinearLayout m_order_layout1;
    LinearLayout m_order_layout2;
    LinearLayout m_order_layout3;
    LinearLayout m_order_layout4;
    LinearLayout m_order_layout5;
    TextView m_order_del_msg0;
    TextView m_order_del_msg1;
    TextView m_order_del_msg2;
    TextView m_order_del_msg3;
    TextView m_order_del_msg5;
    TextView m_order_del_msg4;
    TextView m_meet_msg;

    /**
     * Text of the selected row: set from the constructor argument, replaced on each accepted tap
     * and read through getTitle. It must not be null at construction, because setTitleContent
     * calls equals on it.
     */
    String title;

    ImageView iv_order_del_msg0;
    ImageView iv_order_del_msg1;
    ImageView iv_order_del_msg2;
    ImageView iv_order_del_msg3;
    ImageView iv_order_del_msg4;
    ImageView iv_order_del_msg5;


    /**
     * setSetting applies the default highlight first. setMeetPurchase runs last so that its direct
     * text colors on rows 0 to 2 win over any highlight color for pay types 3 and 4.
     */
    public DialogOrderMessage(Context context, GetOrderFragment fragment, String title) {
        super(context);
        this.m_context = context;
        this.fragment = fragment;
        this.title = title;
        setSetting();
        setMeetPurchase();
    }

    private void setSetting() {
        // Android requires window features to be requested before setContentView. The transparent
        // window background lets the rounded white shape from applyRoundedCorners show at the
        // corners.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.order_delivery_message);
        applyRoundedCorners();
        m_order_layout0 = findViewById(R.id.order_layout0);
        m_order_layout1 = findViewById(R.id.order_layout1);
        m_order_layout2 = findViewById(R.id.order_layout2);
        m_order_layout3 = findViewById(R.id.order_layout3);
        m_order_layout4 = findViewById(R.id.order_layout4);
        m_order_layout5 = findViewById(R.id.order_layout5);
        m_order_del_msg0 = findViewById(R.id.order_del_msg0);
        m_order_del_msg1 = findViewById(R.id.order_del_msg1);
        m_order_del_msg2 = findViewById(R.id.order_del_msg2);
        m_order_del_msg3 = findViewById(R.id.order_del_msg3);
        m_order_del_msg5 = findViewById(R.id.order_del_msg5);
        m_order_del_msg4 = findViewById(R.id.order_del_msg4);
        m_meet_msg = findViewById(R.id.meet_msg);
        iv_order_del_msg0 = findViewById(R.id.order_del_msg0_img);
        iv_order_del_msg1 = findViewById(R.id.order_del_msg1_img);
        iv_order_del_msg2 = findViewById(R.id.order_del_msg2_img);
        iv_order_del_msg3 = findViewById(R.id.order_del_msg3_img);
        iv_order_del_msg4 = findViewById(R.id.order_del_msg4_img);
        iv_order_del_msg5 = findViewById(R.id.order_del_msg5_img);
        // Every row is reset before the initial highlight, so exactly one row ends up styled as
        // selected.
        textColorClear();
        setTitleContent();

        // Options 0-2 cannot be chosen for pay types 3 and 4
        m_order_layout0.setOnClickListener(v -> {
            if(fragment!=null){
                if(fragment.getPayType()==3 || fragment.getPayType()==4)return;
            }

            // The stored title is the row's displayed layout text, while the fragment receives
            // only the fixed index. getTitle and the index therefore stay tied only through the
            // layout.
            title = m_order_del_msg0.getText().toString();
            // The previous selection loses its blue text, bold face and check icon before the
            // tapped row gains them.
            textColorClear();
            m_order_del_msg0.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg0.setTypeface(m_order_del_msg0.getTypeface(), Typeface.BOLD);
            iv_order_del_msg0.setVisibility(View.VISIBLE);
            // The fragment is notified before dismiss, so it handles the new index while the sheet
            // is still showing.
            if (fragment != null) {
                fragment.deliveryOrderMessage(0);
            }
            dismiss();
        });

        m_order_layout1.setOnClickListener(v -> {
            if(fragment!=null){
                if(fragment.getPayType()==3 || fragment.getPayType()==4)return;
            }
            title = m_order_del_msg1.getText().toString();
            textColorClear();
            m_order_del_msg1.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg1.setTypeface(m_order_del_msg1.getTypeface(), Typeface.BOLD);
            iv_order_del_msg1.setVisibility(View.VISIBLE);
            if (fragment != null) {
                fragment.deliveryOrderMessage(1);
            }
            dismiss();
        });

        m_order_layout2.setOnClickListener(v -> {
            if(fragment!=null){
                if(fragment.getPayType()==3 || fragment.getPayType()==4)return;
            }
            title = m_order_del_msg2.getText().toString();
            textColorClear();
            m_order_del_msg2.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg2.setTypeface(m_order_del_msg2.getTypeface(), Typeface.BOLD);
            iv_order_del_msg2.setVisibility(View.VISIBLE);
            if (fragment != null) {
                fragment.deliveryOrderMessage(2);
            }
            dismiss();
        });

        // Rows 3 to 5 have no pay-type check and stay selectable for every pay type.
        m_order_layout3.setOnClickListener(v -> {
            title = m_order_del_msg3.getText().toString();
            textColorClear();
            m_order_del_msg3.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg3.setTypeface(m_order_del_msg3.getTypeface(), Typeface.BOLD);
            iv_order_del_msg3.setVisibility(View.VISIBLE);
            if (fragment != null) {
                fragment.deliveryOrderMessage(3);
            }
            dismiss();
        });

        m_order_layout4.setOnClickListener(v -> {
            title = m_order_del_msg4.getText().toString();
            textColorClear();
            m_order_del_msg4.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg4.setTypeface(m_order_del_msg4.getTypeface(), Typeface.BOLD);
            iv_order_del_msg4.setVisibility(View.VISIBLE);
            if (fragment != null) {
                fragment.deliveryOrderMessage(4);
            }
            dismiss();
        });

        m_order_layout5.setOnClickListener(v -> {
            title = m_order_del_msg5.getText().toString();
            textColorClear();
            m_order_del_msg5.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg5.setTypeface(m_order_del_msg5.getTypeface(), Typeface.BOLD);
            iv_order_del_msg5.setVisibility(View.VISIBLE);
            if (fragment != null) {
                fragment.deliveryOrderMessage(5);
            }
            dismiss();
        });
    }

    /**
     * The 70 dp radius is converted with the screen density, for example 70 × 3.0 = 210 px. The
     * eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * top two corners are rounded. The shape replaces the sheet container's background with white.
     */
    private void applyRoundedCorners() {
        if (getWindow() != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
            float radiusDp = 70;
            int radiusPx = (int) (radiusDp * getContext().getResources().getDisplayMetrics().density);
            shape.setCornerRadii(new float[]{radiusPx, radiusPx, radiusPx, radiusPx, 0, 0, 0, 0});

            // design_bottom_sheet is the Material container that BottomSheetDialog wraps its
            // content in. It exists here because setContentView has already run.
            View bottomSheet = findViewById(velrovex.user.app.android.R.id.design_bottom_sheet);

            bottomSheet.setBackground(shape);
        }
    }

    /**
     * Puts all six rows back to the unselected look: color_262630 text, normal appearance and
     * hidden check icons. It is public and also runs on every tap. It leaves m_meet_msg alone and
     * overwrites the grey on rows 0 to 2, so setMeetPurchase has to run again to restore that
     * grey.
     */
    public void textColorClear() {
        // The color is resolved against a fresh system theme, not the dialog's own theme.
        int selectColor = m_context.getResources().getColor(R.color.color_262630, Resources.getSystem().newTheme());
        m_order_del_msg0.setTextColor(selectColor);
        m_order_del_msg1.setTextColor(selectColor);
        m_order_del_msg2.setTextColor(selectColor);
        m_order_del_msg3.setTextColor(selectColor);
        m_order_del_msg4.setTextColor(selectColor);
        m_order_del_msg5.setTextColor(selectColor);
        m_order_del_msg0.setTextAppearance(Typeface.NORMAL);
        m_order_del_msg1.setTextAppearance(Typeface.NORMAL);
        m_order_del_msg2.setTextAppearance(Typeface.NORMAL);
        m_order_del_msg3.setTextAppearance(Typeface.NORMAL);
        m_order_del_msg4.setTextAppearance(Typeface.NORMAL);
        m_order_del_msg5.setTextAppearance(Typeface.NORMAL);
        iv_order_del_msg0.setVisibility(View.GONE);
        iv_order_del_msg1.setVisibility(View.GONE);
        iv_order_del_msg2.setVisibility(View.GONE);
        iv_order_del_msg3.setVisibility(View.GONE);
        iv_order_del_msg4.setVisibility(View.GONE);
        iv_order_del_msg5.setVisibility(View.GONE);
    }

    /**
     * Rows are checked in order 0 to 5 and the first row whose text matches title wins, so if two
     * rows share the same text, the lower index is highlighted. When no row matches, row 0 is
     * highlighted and title itself is left unchanged.
     */
    private void setTitleContent() {
        if (title.equals(m_order_del_msg0.getText())) {
            m_order_del_msg0.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg0.setTypeface(m_order_del_msg0.getTypeface(), Typeface.BOLD);
            iv_order_del_msg0.setVisibility(View.VISIBLE);
        } else if (title.equals(m_order_del_msg1.getText())) {
            m_order_del_msg1.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg1.setTypeface(m_order_del_msg1.getTypeface(), Typeface.BOLD);
            iv_order_del_msg1.setVisibility(View.VISIBLE);
        } else if (title.equals(m_order_del_msg2.getText())) {
            m_order_del_msg2.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg2.setTypeface(m_order_del_msg2.getTypeface(), Typeface.BOLD);
            iv_order_del_msg2.setVisibility(View.VISIBLE);
        } else if (title.equals(m_order_del_msg3.getText())) {
            m_order_del_msg3.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg3.setTypeface(m_order_del_msg3.getTypeface(), Typeface.BOLD);
            iv_order_del_msg3.setVisibility(View.VISIBLE);
        }else if (title.equals(m_order_del_msg4.getText())) {
            m_order_del_msg4.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg4.setTypeface(m_order_del_msg4.getTypeface(), Typeface.BOLD);
            iv_order_del_msg4.setVisibility(View.VISIBLE);
        } else if (title.equals(m_order_del_msg5.getText())) {
            m_order_del_msg5.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg5.setTypeface(m_order_del_msg5.getTypeface(), Typeface.BOLD);
            iv_order_del_msg5.setVisibility(View.VISIBLE);
        } else {
            m_order_del_msg0.setTextColor(Color.parseColor("#0537c8"));
            m_order_del_msg0.setTypeface(m_order_del_msg0.getTypeface(), Typeface.BOLD);
            iv_order_del_msg0.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before any tap this returns the constructor argument as given, even when it matched no row
     * and row 0 was highlighted as the fallback.
     */
    public String getTitle(){
        return title;
    }

    @Override
    public void show() {
        // Showing first and then reapplying the restriction means the pay type is read again on
        // each show, not only once at construction.
        super.show();
        setMeetPurchase();
    }

    /**
     * Does nothing without a fragment. For pay type 3 or 4 it greys rows 0 to 2 and shows the
     * notice; otherwise it sets those rows to #262630 and hides the notice. Because both branches
     * set text color directly, whichever styling call runs last decides the color of rows 0 to 2.
     */
    private void setMeetPurchase(){
        if(fragment!=null){
            if(fragment.getPayType()==3 || fragment.getPayType()==4){
                m_order_del_msg0.setTextColor(Color.LTGRAY);
                m_order_del_msg1.setTextColor(Color.LTGRAY);
                m_order_del_msg2.setTextColor(Color.LTGRAY);
                m_meet_msg.setVisibility(View.VISIBLE);
            }else{
                m_order_del_msg0.setTextColor(Color.parseColor("#262630"));
                m_order_del_msg1.setTextColor(Color.parseColor("#262630"));
                m_order_del_msg2.setTextColor(Color.parseColor("#262630"));
                m_meet_msg.setVisibility(View.GONE);
            }
        }
    }
}
