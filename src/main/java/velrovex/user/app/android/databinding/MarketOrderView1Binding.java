/*
 * Binds the twelve children of the market_order_view_1 layout to typed fields under a LinearLayout
 * root. The children include a check box, two editable fields, two auto-fitting text views and a
 * RecyclerView. The inflate pair creates the hierarchy, and bind resolves each id in declaration
 * order, building the binding through the private constructor only when none is missing. The
 * binding only exposes views and sets no text, listeners or adapter, so callers configure
 * orderStateView and the inputs themselves.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

public final class MarketOrderView1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ckOrderviewPhone;

    /**
     * Typed as AutofitTextView, not EditText, despite its prefix; the lookup in bind casts to this
     * class.
     */
    @NonNull
    public final AutofitTextView etOrderviewAddress1;

    @NonNull
    public final EditText etOrderviewAddress2;

    @NonNull
    public final ImageView ivShowPhNotice;

    @NonNull
    public final LinearLayout llDeliveryGuide;

    @NonNull
    public final LinearLayout llDeliveryInfo;

    @NonNull
    public final LinearLayout lvOrderviewPhone;

    /**
     * This class assigns no adapter to the list; any code that needs one must set it after bind
     * returns.
     */
    @NonNull
    public final RecyclerView orderStateView;

    @NonNull
    public final TextView tvOrderviewAddress2;

    @NonNull
    public final TextView tvOrderviewChangeAddress;

    /**
     * An EditText, although it is named like the plain labels; code reading input should go by
     * this field's type, not its name.
     */
    @NonNull
    public final EditText tvOrderviewPhone;

    @NonNull
    public final AutofitTextView tvPackingPhoneInfo;

    /**
     * Private, so instances come only from bind, which passes the views it found in the same order
     * as these parameters.
     */
    private MarketOrderView1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ckOrderviewPhone,
            @NonNull AutofitTextView etOrderviewAddress1, @NonNull EditText etOrderviewAddress2,
            @NonNull ImageView ivShowPhNotice, @NonNull LinearLayout llDeliveryGuide,
            @NonNull LinearLayout llDeliveryInfo, @NonNull LinearLayout lvOrderviewPhone,
            @NonNull RecyclerView orderStateView, @NonNull TextView tvOrderviewAddress2,
            @NonNull TextView tvOrderviewChangeAddress, @NonNull EditText tvOrderviewPhone,
            @NonNull AutofitTextView tvPackingPhoneInfo) {
        this.rootView = rootView;
        this.ckOrderviewPhone = ckOrderviewPhone;
        this.etOrderviewAddress1 = etOrderviewAddress1;
        this.etOrderviewAddress2 = etOrderviewAddress2;
        this.ivShowPhNotice = ivShowPhNotice;
        this.llDeliveryGuide = llDeliveryGuide;
        this.llDeliveryInfo = llDeliveryInfo;
        this.lvOrderviewPhone = lvOrderviewPhone;
        this.orderStateView = orderStateView;
        this.tvOrderviewAddress2 = tvOrderviewAddress2;
        this.tvOrderviewChangeAddress = tvOrderviewChangeAddress;
        this.tvOrderviewPhone = tvOrderviewPhone;
        this.tvPackingPhoneInfo = tvPackingPhoneInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketOrderView1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketOrderView1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflater returns the row root, not the parent.
        // Adding the row to the parent happens on the next lines and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.market_order_view_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a row from either inflate method or on any view whose subtree carries these twelve
     * ids; rootView itself must be a LinearLayout.
     */
    @NonNull
    public static MarketOrderView1Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported in the exception below.
        int id;
        missingId: {
            id = R.id.ck_orderview_phone;
            CheckBox ckOrderviewPhone = ViewBindings.findChildViewById(rootView, id);
            if (ckOrderviewPhone == null) {
                break missingId;
            }

            id = R.id.et_orderview_address1;
            // Because this local is an AutofitTextView, a plain TextView or EditText under
            // et_orderview_address1 would throw ClassCastException here rather than take the
            // missing-view path.
            AutofitTextView etOrderviewAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (etOrderviewAddress1 == null) {
                break missingId;
            }

            id = R.id.et_orderview_address2;
            EditText etOrderviewAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (etOrderviewAddress2 == null) {
                break missingId;
            }

            id = R.id.iv_show_ph_notice;
            ImageView ivShowPhNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPhNotice == null) {
                break missingId;
            }

            id = R.id.ll_delivery_guide;
            LinearLayout llDeliveryGuide = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryGuide == null) {
                break missingId;
            }

            id = R.id.ll_delivery_info;
            LinearLayout llDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryInfo == null) {
                break missingId;
            }

            id = R.id.lv_orderview_phone;
            LinearLayout lvOrderviewPhone = ViewBindings.findChildViewById(rootView, id);
            if (lvOrderviewPhone == null) {
                break missingId;
            }

            id = R.id.order_state_view;
            // Example: a layout lacking order_state_view passes the first seven lookups and breaks
            // here with id equal to R.id.order_state_view, so the message ends with
            // id/order_state_view.
            RecyclerView orderStateView = ViewBindings.findChildViewById(rootView, id);
            if (orderStateView == null) {
                break missingId;
            }

            id = R.id.tv_orderview_address2;
            TextView tvOrderviewAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderviewAddress2 == null) {
                break missingId;
            }

            id = R.id.tv_orderview_change_address;
            TextView tvOrderviewChangeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderviewChangeAddress == null) {
                break missingId;
            }

            id = R.id.tv_orderview_phone;
            EditText tvOrderviewPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderviewPhone == null) {
                break missingId;
            }

            id = R.id.tv_packing_phone_info;
            AutofitTextView tvPackingPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPackingPhoneInfo == null) {
                break missingId;
            }

            return new MarketOrderView1Binding((LinearLayout) rootView, ckOrderviewPhone,
                    etOrderviewAddress1, etOrderviewAddress2, ivShowPhNotice, llDeliveryGuide,
                    llDeliveryInfo, lvOrderviewPhone, orderStateView, tvOrderviewAddress2,
                    tvOrderviewChangeAddress, tvOrderviewPhone, tvPackingPhoneInfo);
        }
        // The id is turned into its resource name so the message shows which entry is missing
        // rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
