/*
 * Holds the child views of one store row in a RecyclerView so binding code can reach them without
 * searching the layout again. The constructor reads a page name that ShareData stores under the
 * key "StoreView", defaulting to "home". Only "home" runs storeView, which looks up every view
 * once and stores it in a field. For any other page name no lookup happens, and every view field
 * stays null. Fields that storeView never assigns stay null after construction whatever the page
 * name is.
 */
package velrovex.user.app.android.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;

public class StoreView extends RecyclerView.ViewHolder {

    /**
     * Fields have package access, so binding code in this package reads them directly after
     * construction.
     */
    TextView m_storeName, m_saleText, m_deliveryTime, m_star, m_review, m_item_event_text, m_localPay, m_deliveryTip, m_deliveryTip_title;
    TextView m_tvminPrice, m_tv_star_str, m_tvTimesale, m_tvRocket, m_tvCoupon, m_tvEvent, m_tvStamp, m_tvNormal, m_deliveryType, m_bottom_bage;
    TextView tv_star_str, tv_shop_label_new;
    ImageView cl_frequent, cl_good_delivery, iv_event_img;
    TextView tv_shop_label_same_price, tv_shop_label_onnuri;
    LinearLayout m_item_event, m_ll_rootview, m_ll_event_root, m_ll_star;
    ConstraintLayout m_fl_logo;
    LinearLayout m_new_item, m_new_item2,ll_event;
    /**
     * holderName is set to "home" only by storeView, so it is null when no layout was bound;
     * m_minPrice is not set anywhere in this class.
     */
    String m_minPrice, holderName;
    LinearLayout m_ll_newitem_benefit_all, ll_use_multi_bowl;
    /**
     * The three arrays are fixed at four slots each and filled by index in storeView;
     * m_iv_newitem_benefit is never filled here, so its four slots stay null.
     */
    LinearLayout[] m_ll_newitem_benefit = new LinearLayout[4];
    ImageView imageLogo;
    ImageView[] m_iv_newitem_benefit = new ImageView[4];
    TextView[] m_tv_newitem_benefit = new TextView[4];
    TextView m_item_distance,iv_time_sale,tv_fc_save,iv_free_delivery,tv_favorite_pr;
    TextView iv_shop_label,tv_event_price,tv_event_sale_price,tv_event_spname,tv_event_title,tv_event_persent,tv_event_conents;
    TextView m_tvPR,m_is_open_default;
    ConstraintLayout ll_is_open;
    TextView m_is_open;
    String tv_pay_type;
    String tv_distance;
    ImageView m_item_event_img;
    ImageView m_sdNewitem_image1;


    /**
     * The inflated row is passed to the superclass first, because storeView reads itemView, which
     * the superclass sets.
     */
    public StoreView(View inflate) {
        super(inflate);

        // If no value is stored under "StoreView", the "home" default makes storeView run.
        String pageName = ShareData.getInstance().getPfData("StoreView", "home");

        // Only the "home" case exists, so any other stored page name leaves the holder with no
        // views looked up.
        switch (pageName) {
            case "home":
                storeView();
                break;
        }
    }

    /**
     * Each lookup searches the row that the superclass stored in itemView. If an id is not in the
     * inflated layout, findViewById returns null, the cast passes on null, and the field is null.
     */
    private void storeView() {
        m_deliveryType = (TextView) itemView.findViewById(R.id.txt_delivery_type);
        m_bottom_bage = (TextView) itemView.findViewById(R.id.item_bottom_bage);
        m_ll_rootview = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        m_ll_event_root = (LinearLayout) itemView.findViewById(R.id.ll_event_root);
        m_item_event = (LinearLayout) itemView.findViewById(R.id.item_event);
        m_item_event_img = (ImageView) itemView.findViewById(R.id.item_event_img);
        m_tvTimesale = (TextView) itemView.findViewById(R.id.timesale_line);
        m_tvRocket = (TextView) itemView.findViewById(R.id.rocket_line);
        m_tvCoupon = (TextView) itemView.findViewById(R.id.coupon_line);
        m_tvEvent = (TextView) itemView.findViewById(R.id.event_line);
        m_tvStamp = (TextView) itemView.findViewById(R.id.stamp_line);
        m_tvNormal = (TextView) itemView.findViewById(R.id.normal_line);
        ll_use_multi_bowl = (LinearLayout) itemView.findViewById(R.id.ll_use_multi_bowl);
        cl_frequent = (ImageView) itemView.findViewById(R.id.cl_frequent);
        cl_good_delivery = (ImageView) itemView.findViewById(R.id.cl_good_delivery);
        tv_shop_label_same_price = (TextView) itemView.findViewById(R.id.tv_shop_label_same_price);
        tv_shop_label_onnuri = (TextView) itemView.findViewById(R.id.tv_shop_label_onnuri);
        m_fl_logo = (ConstraintLayout) itemView.findViewById(R.id.fl_logo);
        // The generic findViewById infers the target type from the field, so no cast is needed on
        // these three lookups.
        m_ll_star = itemView.findViewById(R.id.ll_star);
        tv_star_str = itemView.findViewById(R.id.tv_star_str);
        tv_shop_label_new = itemView.findViewById(R.id.tv_shop_label_new);
        m_item_event_text = (TextView) itemView.findViewById(R.id.item_event_text);
        m_saleText = (TextView) itemView.findViewById(R.id.item_saleText);
        m_storeName = (TextView) itemView.findViewById(R.id.item_storeName);
        m_deliveryTime = (TextView) itemView.findViewById(R.id.item_deliveryTime);
        m_star = (TextView) itemView.findViewById(R.id.item_star);
        m_review = (TextView) itemView.findViewById(R.id.item_review);
        m_localPay = (TextView) itemView.findViewById(R.id.itme_LocalPay);
        m_deliveryTip = (TextView) itemView.findViewById(R.id.item_deliveryTip);
        m_deliveryTip_title = (TextView) itemView.findViewById(R.id.item_deliveryTip_title);
        m_tvminPrice = (TextView) itemView.findViewById(R.id.item_minPrice);
        m_new_item = (LinearLayout) itemView.findViewById(R.id.new_list_item);
        m_new_item2 = (LinearLayout) itemView.findViewById(R.id.new_list_item_2);
        m_sdNewitem_image1 = (ImageView) itemView.findViewById(R.id.sd_newitem_image1);
        // Records which lookup set was applied, so binding code can tell a home row from one whose
        // fields were never filled.
        holderName = "home";
        m_ll_newitem_benefit_all = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit);
        // Indexes 0 to 3 of the two arrays are assigned here, matching the array size of four.
        m_ll_newitem_benefit[0] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
        m_ll_newitem_benefit[1] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
        m_ll_newitem_benefit[2] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
        m_ll_newitem_benefit[3] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_4);
        m_tv_newitem_benefit[0] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
        m_tv_newitem_benefit[1] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
        m_tv_newitem_benefit[2] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
        m_tv_newitem_benefit[3] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_4);
        m_item_distance = (TextView) itemView.findViewById(R.id.item_distance);
        iv_time_sale = (TextView) itemView.findViewById(R.id.iv_time_sale);
        tv_fc_save = (TextView) itemView.findViewById(R.id.tv_fc_save);
        iv_free_delivery = (TextView) itemView.findViewById(R.id.iv_free_delivery);
        iv_shop_label = (TextView) itemView.findViewById(R.id.iv_shop_label);
        // The open-time text, its default text and their container are looked up together, so all
        // three are present when the layout has them.
        m_is_open = (TextView) itemView.findViewById(R.id.tv_open_time);
        m_is_open_default = (TextView) itemView.findViewById(R.id.tv_open_time_default);
        ll_is_open = (ConstraintLayout) itemView.findViewById(R.id.ll_open_time);
        imageLogo = (ImageView) itemView.findViewById(R.id.img_logo);
    }
}
