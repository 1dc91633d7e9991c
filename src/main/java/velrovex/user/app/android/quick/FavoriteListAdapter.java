/*
 * Feeds a BaseAdapter with favorite stores and splits them into two sections, each led by a
 * synthetic header row. addItem takes a raw list, and addHeadersToItems sorts it by group code
 * into an "f" section and a section for "fa" or ungrouped stores. The result replaces m_items
 * before notifyDataSetChanged redraws the list. getView dispatches on getItemViewType: header rows
 * reuse HeaderHolder views and show one of two layouts, while store rows reuse Holder views and
 * bind images, badges, rating, delivery time, tip and minimum price. Header rows are marked by
 * group strings beginning "header_", which the click and position helpers at the end use to tell
 * them apart from stores.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

/**
 * Every position the list passes in indexes straight into m_items, header rows included, so store
 * indexes and adapter positions differ whenever a section exists.
 */
public class FavoriteListAdapter extends BaseAdapter {
    /**
     * Rows in display order, with header placeholders mixed in among the stores. The field is
     * final, so every method shares this one list, which the public mutators clear or extend in
     * place.
     */
    private final ArrayList<FavoriteListItem> m_items = new ArrayList<FavoriteListItem>();
    /**
     * Fetched once in the constructor. destroy sets it to null, so getView must not run after
     * destroy.
     */
    private LayoutInflater m_liInflater;
    /**
     * Layout inflated for store rows only; header rows always use item_section_header.
     */
    private final int m_nResourceId;
    /**
     * Supplies resources, display density and the context for image loading during binding;
     * destroy clears it.
     */
    private Context m_context;
    /**
     * getItemViewType returns these two values. They must stay within 0 to getViewTypeCount()
     * minus 1, because the list's recycler keeps its scrap views in one pool per type.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Fetches the system LayoutInflater once, so getView can inflate without looking it up for
     * every row.
     */
    public FavoriteListAdapter(Context context, int nResrouceId) {
        this.m_context = context;
        this.m_nResourceId = nResrouceId;
        m_liInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the contents rather than appending: the old rows are dropped, the new list is
     * regrouped with headers, then the list is notified once. Example: input [f, null, fa] becomes
     * [header_frequent, f, header_normal, null-group store, fa].
     */
    public void addItem(ArrayList<FavoriteListItem> items) {
        this.m_items.clear();

        // Grouping builds a separate list, so the addAll below inserts the finished layout in one
        // step.
        ArrayList<FavoriteListItem> itemListIncludeHeader = addHeadersToItems(items);

        m_items.addAll(itemListIncludeHeader);
        notifyDataSetChanged();
    }

    /**
     * Splits stores into two buckets, keeping input order within each, then emits each non-empty
     * bucket behind its own header. Group "f" goes to the frequent bucket; "fa" and a null group
     * go to the normal bucket. Any other non-null group matches neither branch and is left out of
     * the result. Empty input returns an empty list with no headers.
     */
    private ArrayList<FavoriteListItem> addHeadersToItems(ArrayList<FavoriteListItem> items) {
        ArrayList<FavoriteListItem> result = new ArrayList<>();
        ArrayList<FavoriteListItem> frequentItems = new ArrayList<>();
        ArrayList<FavoriteListItem> normalItems = new ArrayList<>();
        // These flags record whether each bucket received a store. They decide whether its header
        // is emitted, so an empty section gets no header.
        boolean hasFrequentItems = false;
        boolean hasNormalItems = false;

        // Separate items by group
        for (FavoriteListItem item : items) {
            // A null group counts as a normal store. Testing for null first keeps equals from
            // being called on null.
            if (item.getGroup() != null) {
                if (item.getGroup().equals("f")) {
                    frequentItems.add(item);
                    hasFrequentItems = true;
                } else if (item.getGroup().equals("fa")) {
                    normalItems.add(item);
                    hasNormalItems = true;
                }
            } else {
                normalItems.add(item);
                hasNormalItems = true;
            }
        }

        // Add frequent items with header if any exist
        if (hasFrequentItems) {
            // The frequent section always comes first, wherever the "f" stores sat in the input.
            FavoriteListItem headerItem = createHeaderItem("header_frequent");
            result.add(headerItem);
            result.addAll(frequentItems);
        }

        // Add normal items with header if any exist
        if (hasNormalItems) {
            // The normal section follows, so a list with only normal stores starts with
            // header_normal at position 0.
            FavoriteListItem headerItem = createHeaderItem("header_normal");
            result.add(headerItem);
            result.addAll(normalItems);
        }

        return result;
    }

    /**
     * A header row is a blank FavoriteListItem whose only set field is the group, so every header
     * check in the adapter tests the group string.
     */
    private FavoriteListItem createHeaderItem(String headerType) {
        FavoriteListItem headerItem = new FavoriteListItem();
        headerItem.setGroup(headerType);
        return headerItem;
    }

    /**
     * Appends rows exactly as given, with no headers or regrouping. The stores land after the last
     * section, under whichever header precedes them.
     */
    public void addItemLive(ArrayList<FavoriteListItem> items) {
        m_items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows and redraws. The adapter can still be used afterwards, unlike after
     * destroy.
     */
    public void clear() {
        m_items.clear();
        notifyDataSetChanged();
    }

    /**
     * Releases the rows, context and inflater without notifying the list. Binding after this would
     * use the null fields, so it is meant for teardown only.
     */
    public void destroy() {
        m_items.clear();
        m_context = null;
        m_liInflater = null;
    }

    /**
     * Caches the store-row subviews, found once at inflation and kept in the row's tag, so
     * rebinding a recycled row skips findViewById.
     */
    static class Holder {
        TextView m_tvTitle;  // 가생이 제목
        TextView m_tvPr;

        // 별
        TextView m_tvStar_str; // 별 점수
        LinearLayout m_llStar;

        TextView m_tvPacking;  // 포장 + 배달
        TextView m_tvDeliveryTime;  // 배달 시간
        TextView m_tvBeadaltip;     // 배달 가격
        TextView tv_min_beadal_price; // 최소 가격
        TextView m_tvStampText;  // 스템프
        TextView m_tvPay_name;   // 페이 이름
        TextView m_tvUse_bowl;   // 그릇 사용
        TextView tv_coupon;   // 쿠폰
        TextView tv_frequent_point; // 자주 뭇께비 포인트

        ImageView m_ivThumbnail; // 메인 이미지

        ImageView m_iv_frequent; // 자주 뭇께비 이미지
        ConstraintLayout m_fl_logo;

        ImageView m_img_food;
        ImageView m_ivThumbPrepare;
        TextView m_tvStorethumbnailText;
        TextView tv_free_delivery; // 무료배달
        TextView tv_shop_label; // 쿠폰
        TextView tv_shop_label_onnuri;
        TextView tv_shop_label_same_price;
    }

    /**
     * Caches the two alternative header layouts; each header row makes exactly one of them
     * visible.
     */
    static class HeaderHolder {
        LinearLayout layoutLoyaltyCashbackStore;
        LinearLayout layoutFavoriteStore;
    }

    @Override
    public int getCount() {
        // The count includes header rows. Example: three stores spread over both sections give 5.
        return m_items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep header and store views in separate recycle pools, so a header view is
        // never passed to getItemView as convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact strings header_frequent and header_normal count as headers here, whereas
        // the later helpers test the header_ prefix. A null item or a null group falls through to
        // the store type and is only logged.
        FavoriteListItem item = m_items.get(position);
        if (item != null && item.getGroup() != null &&
                (item.getGroup().equals("header_frequent") || item.getGroup().equals("header_normal"))) {
            return VIEW_TYPE_HEADER;
        } else {
            if (item == null || item.getGroup() == null) {
                Log.d("FavoriteAdapter","getItemViewType pos:"+position + " group is null");
            }
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list yields null instead of throwing.
        if (position >= 0 && position < m_items.size()) {
            return m_items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever addItem regroups the rows.
        return position;
    }


    /**
     * Returning false for headers stops them from being clicked or selected. Since positions
     * include headers, click handlers should map positions through getActualItem or
     * getActualItemPosition.
     */
    @Override
    public boolean isEnabled(int position) {
        // Only enable actual items, not headers
        return getItemViewType(position) == VIEW_TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatching on the same type the list uses for recycling means convertView always
        // carries the holder class expected by the method that receives it.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_HEADER) {
            return getHeaderView(position, convertView, parent);
        } else {
            return getItemView(position, convertView, parent);
        }
    }

    /**
     * Header views are inflated from a fixed layout and reused through their HeaderHolder tag. The
     * row's group decides which section layout is shown.
     */
    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder headerHolder;

        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the view, as list adapters require.
            convertView = m_liInflater.inflate(R.layout.item_section_header, parent, false);

            headerHolder = new HeaderHolder();
            headerHolder.layoutLoyaltyCashbackStore = convertView.findViewById(R.id.layout_loyalty_cashback_store);
            headerHolder.layoutFavoriteStore = convertView.findViewById(R.id.layout_favorite_store);

            convertView.setTag(headerHolder);
        } else {
            headerHolder = (HeaderHolder) convertView.getTag();
        }

        // Set header content based on item position
        FavoriteListItem headerItem = m_items.get(position);
        // Each branch sets both visibilities because a recycled header view may still show the
        // other section's layout.
        if (headerItem != null && headerItem.getGroup() != null) {
            if (headerItem.getGroup().equals("header_frequent")) {
                headerHolder.layoutLoyaltyCashbackStore.setVisibility(View.VISIBLE);
                headerHolder.layoutFavoriteStore.setVisibility(View.GONE);
            } else if (headerItem.getGroup().equals("header_normal")) {
                headerHolder.layoutLoyaltyCashbackStore.setVisibility(View.GONE);
                headerHolder.layoutFavoriteStore.setVisibility(View.VISIBLE);
            }
        }

        // Make header non-clickable
        convertView.setClickable(false);
        convertView.setFocusable(false);
        convertView.setEnabled(false);

        return convertView;
    }

    /**
     * Binds one store row: reuses or inflates the view, then sets each field's shown and hidden
     * states, since a recycled view keeps whatever the previous store set.
     */
    private View getItemView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View viewItem = convertView;

        if (viewItem == null) {
            // 줄 간을 이루는 뷰의 한 줄을 생성(inflate)
            viewItem = m_liInflater.inflate(m_nResourceId, parent, false);

            holder = new Holder();

            // Each lookup runs once per inflated view. The ids must exist in the layout given to
            // the constructor, otherwise the holder field is null and binding fails.
            holder.m_tvTitle = (TextView) viewItem.findViewById(R.id.tv_favorite_title);
            holder.m_tvPr = (TextView) viewItem.findViewById(R.id.tv_favorite_pr);
            holder.m_tvStar_str = (TextView) viewItem.findViewById(R.id.tv_star_str);
            holder.tv_min_beadal_price = (TextView) viewItem.findViewById(R.id.tv_min_beadal_price);
            holder.m_tvDeliveryTime = (TextView) viewItem.findViewById(R.id.item_deliveryTime2);
            holder.m_tvBeadaltip = (TextView) viewItem.findViewById(R.id.tv_beadaltip);
            holder.m_tvPacking = (TextView) viewItem.findViewById(R.id.item_packingText2);
            holder.m_ivThumbnail = (ImageView) viewItem.findViewById(R.id.iv_store_thumbnail);
            holder.m_iv_frequent = (ImageView) viewItem.findViewById(R.id.iv_frequent);
            holder.m_img_food = (ImageView) viewItem.findViewById(R.id.background_image);
            holder.m_ivThumbPrepare = (ImageView) viewItem.findViewById(R.id.iv_store_thumbnail_prepare);
            holder.m_tvStorethumbnailText = (TextView) viewItem.findViewById(R.id.tv_store_thumbnail_prepare);
            holder.m_fl_logo = (ConstraintLayout) viewItem.findViewById(R.id.fl_logo);
            holder.m_llStar = (LinearLayout) viewItem.findViewById(R.id.ll_star);
            holder.tv_free_delivery = (TextView) viewItem.findViewById(R.id.tv_free_delivery);
            holder.tv_shop_label = (TextView) viewItem.findViewById(R.id.tv_shop_label);
            holder.tv_shop_label_same_price = (TextView) viewItem.findViewById(R.id.tv_shop_label_same_price2);
            holder.tv_shop_label_onnuri = (TextView) viewItem.findViewById(R.id.tv_shop_label_onnuri2);
            holder.m_tvPay_name = (TextView) viewItem.findViewById(R.id.tv_pay_name);
            holder.tv_coupon = (TextView) viewItem.findViewById(R.id.tv_coupon);
            holder.m_tvStampText = (TextView) viewItem.findViewById(R.id.tv_stamp);
            holder.m_tvUse_bowl = (TextView) viewItem.findViewById(R.id.tv_use_bowl);
            holder.tv_frequent_point = (TextView) viewItem.findViewById(R.id.tv_frequent_point);

            // Storing the holder in the tag lets the else branch recover it for recycled views.
            viewItem.setTag(holder);
        } else {
            holder = (Holder) viewItem.getTag();
        }

        // 화면에 보여질 데이터를 연결한다.
        FavoriteListItem item = m_items.get(position);

        // A null item skips all binding, so the recycled view keeps its previous content.
        if (item != null) {
            Log.d("FV","item " + item.toString());

            // These two containers are looked up on every bind rather than cached in Holder.
            LinearLayout mainLayout = viewItem.findViewById(R.id.ll_rootview);
            ConstraintLayout itemLayout = viewItem.findViewById(R.id.old_list_item);

            // Apply background and padding if group is "f"
            if ("f".equals(item.getGroup())) {
                // Set light background color
                mainLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_f7f8fe));

                // Set padding 16
                int padding = (int) (16 * m_context.getResources().getDisplayMetrics().density);
                // Dp values become pixels by multiplying by density and truncating. At density
                // 2.75, 16dp gives (int) 44.0 = 44px on every side.
                itemLayout.setPadding(padding, padding, padding, padding);

                // The last frequent store gets extra bottom padding. isLastItemInGroup scans
                // forward from this position, so each frequent row costs a pass over the rest of
                // the list.
                boolean isLastGroup = isLastItemInGroup(position, "f");
                if (isLastGroup) {
                    // Add 15dp to the standard bottom padding for last items in a group
                    int extraPadding = (int) (15 * m_context.getResources().getDisplayMetrics().density);
                    // Adds 15dp to the standard 8dp bottom padding; for example, at density 3.0
                    // that adds 45px.
                    int verticalPadding = (int) (8 * m_context.getResources().getDisplayMetrics().density);
                    // Left and right stay at 20dp in every branch; only the bottom changes. At
                    // density 2.0 the bottom here is 16 + 30 = 46px, against 16px for other rows.
                    mainLayout.setPadding((int) (20 * m_context.getResources().getDisplayMetrics().density),
                            verticalPadding,
                            (int) (20 * m_context.getResources().getDisplayMetrics().density),
                            verticalPadding + extraPadding);
                } else {
                    int verticalPadding = (int) (8 * m_context.getResources().getDisplayMetrics().density);
                    mainLayout.setPadding((int) (20 * m_context.getResources().getDisplayMetrics().density),
                            verticalPadding,
                            (int) (20 * m_context.getResources().getDisplayMetrics().density),
                            verticalPadding);
                }

            } else {
                // Set transparent background color
                mainLayout.setBackgroundColor(m_context.getResources().getColor(android.R.color.transparent));

                // Other rows reset the inner padding to zero, because a recycled view may still
                // carry a frequent row's 16dp padding.
                itemLayout.setPadding(0, 0, 0, 0);

                int verticalPadding = (int) (8 * m_context.getResources().getDisplayMetrics().density);
                mainLayout.setPadding((int) (20 * m_context.getResources().getDisplayMetrics().density),
                        verticalPadding,
                        (int) (20 * m_context.getResources().getDisplayMetrics().density),
                        verticalPadding);
            }

            // Every field is read into a local once. Several are compared with equals below
            // without a null check, so the model must supply non-null sale status, bis_time,
            // is_call_only, good_delivery, shop_label, coupon_time and sp_stemp_use.
            String main_img = item.getMain_img(); // 메인 이미지 url
            String main_img_thumb = item.getMain_img_thumb(); // 메인 이미지 썸네일 url
            String f_name1_thum = item.getF_name1_thum();  // 대표 메뉴 이미지 url
            String f_name2_thum = item.getF_name2_thum();
            String f_name3_thum = item.getF_name3_thum();
            String sp_name = item.getSp_name();
            String sp_score = item.getSp_score();
            String sp_review = item.getSp_review();
            String coupon_time = item.getCoupon_time();
            String sp_stemp_use = item.getSp_stemp_use(); // 스템프
            String bis_time = item.getBis_time(); // 영업시간 처리
            String bis_time_str = item.getBis_time_str();
            String cp_price = item.getCp_price();
            String sp_sale_status = item.getSp_sale_status();
            String is_call_only = item.getIs_call_only();
            String sp_min_price = item.getSp_min_price();              // 최소 가격
            String good_delivery = item.getGood_delivery();     // 무료 배달
            String shop_label = item.getShop_label();           // 쿠폰
            String fc_save = item.getFc_save();                 // 자주 뭇께비 이미지
            String sp_same_price = item.getSp_same_price();
            String isOnnuriShop = item.getIsOnnuriShop();
            // The two tip bounds default to empty and are fetched inside try blocks, so a getter
            // that throws leaves the default in place for the tip branch below.
            String sp_min_deliv_price = "";
            try {
                sp_min_deliv_price = item.getSp_min_deliv_price(); // 최소 배달팁
            } catch (Exception ignored) {
            }
            String sp_max_deliv_price = "";
            try {
                sp_max_deliv_price = item.getSp_max_deliv_price(); // 최대 배달팁
            } catch (Exception ignored) {
            }

            // The store counts as open only when the sale status is exactly SALE and bis_time is y
            // in either case. Otherwise the preparing overlay is shown further down.
            boolean bismethod = false;
            if (sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y")) {
                bismethod = true;
            }

            // Clipping to the outline makes the thumbnail follow the shape of its background.
            holder.m_ivThumbnail.setClipToOutline(true);

            // Only a lowercase y hides the logo container here, unlike the Y-or-y checks used for
            // the other flags.
            if (is_call_only.equals("y")) {
                holder.m_fl_logo.setVisibility(View.GONE);
            } else {
                holder.m_fl_logo.setVisibility(View.VISIBLE);
            }

            // The flags are compared only with Y and y, so values such as yes count as off.
            if (good_delivery.equals("Y") || good_delivery.equals("y")) {
                holder.tv_free_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.tv_free_delivery.setVisibility(View.GONE);
            }

            if (shop_label.equals("Y") || shop_label.equals("y")) {
                holder.tv_shop_label.setVisibility(View.GONE);
            } else {
                holder.tv_shop_label.setVisibility(View.GONE);
            }
            // These two optional labels check for null first, so a missing value hides the badge.
            if (sp_same_price != null) {
                if (sp_same_price.equals("y") || sp_same_price.equals("Y")) {
                    holder.tv_shop_label_same_price.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_same_price.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_same_price.setVisibility(View.GONE);
            }

            if (isOnnuriShop != null) {
                if (isOnnuriShop.equals("y") || isOnnuriShop.equals("Y")) {
                    holder.tv_shop_label_onnuri.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_onnuri.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_onnuri.setVisibility(View.GONE);
            }

            // Chooses the two URLs for the rounded loader: both present gives (thumb, full), only
            // the full image gives (full, full), only the thumbnail gives (thumb, thumb). Neither
            // present hides the view.
            if (!TextUtils.isEmpty(main_img)) {
                if (!TextUtils.isEmpty(main_img_thumb)) {
                    holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                    Glide.getInstance().loadRoundAnimation(m_context, main_img_thumb, main_img, holder.m_ivThumbnail);
                } else {
                    holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                    Glide.getInstance().loadRoundAnimation(m_context, main_img, main_img, holder.m_ivThumbnail);
                }
            } else if (!TextUtils.isEmpty(main_img_thumb)) {
                holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                Glide.getInstance().loadRoundAnimation(m_context, main_img_thumb, main_img_thumb, holder.m_ivThumbnail);
            } else {
                holder.m_ivThumbnail.setVisibility(View.GONE);
            }

            // A missing or non-numeric fc_save stays 0 after the caught exception, which hides
            // both the frequent badge and the point text.
            int save = 0;
            try {
                save = Integer.parseInt(fc_save);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 자주 묫께비 이미지 처리
            if (save > 0) {
                // The switch tests the original string, not the parsed number. A value such as 02
                // parses above zero but matches no case, so it takes the default icon.
                switch (fc_save) {
                    case "2":
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_2);
                        break;
                    case "3":
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_3);
                        break;
                    case "5":
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_5);
                        break;
                    default:
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                        break;
                }


                // The badge is shown only after its drawable is set. The else branch below resets
                // the default drawable before hiding it.
                holder.m_iv_frequent.setVisibility(View.VISIBLE);

                // 자주 뭇께비 포인트 표시
                // fc_save 값이 0보다 큰 경우에만 m_group == "f"일 때만 포인트 표시
                if ("f".equals(item.getGroup())) {
                    // Points appear only on group f rows. A null mf_point, a total of "0" or a
                    // total rejected by Utils.isNull resets the text and hides it.
                    FavoriteListItem.MfPoint mf_point = item.getMf_point();

                    if (mf_point != null) {
                        String mf_all_point = mf_point.getMf_all_point();
                        if (!"0".equals(mf_all_point) && !Utils.isNull(mf_all_point)) {
                            String formattedPoint = Utils.makePriceComma(mf_all_point);
                            holder.tv_frequent_point.setText(formattedPoint + "P 사용가능");
                            holder.tv_frequent_point.setSelected(true);
                            holder.tv_frequent_point.setVisibility(View.VISIBLE);
                        } else {
                            // Every hiding branch also resets the text and the selected state, so
                            // a recycled row never keeps an earlier store's total.
                            holder.tv_frequent_point.setText("0P 사용가능");
                            holder.tv_frequent_point.setSelected(false);
                            holder.tv_frequent_point.setVisibility(View.GONE);
                        }
                    } else {
                        // mf_point가 null인 경우 처리
                        holder.tv_frequent_point.setText("0P 사용가능");
                        holder.tv_frequent_point.setSelected(false);
                        holder.tv_frequent_point.setVisibility(View.GONE);
                    }
                } else {
                    // f 그룹이 아니면 포인트 숨김 및 기본값 설정
                    holder.tv_frequent_point.setText("0P 사용가능");
                    holder.tv_frequent_point.setSelected(false);
                    holder.tv_frequent_point.setVisibility(View.GONE);
                }
            } else {
                // fc_save가 0이면 포인트 숨김 및 기본값 설정
                holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                holder.m_iv_frequent.setVisibility(View.GONE);

                holder.tv_frequent_point.setText("0P 사용가능");
                holder.tv_frequent_point.setSelected(false);
                holder.tv_frequent_point.setVisibility(View.GONE);
            }

            // The food image comes from the first non-empty menu thumbnail of the three.
            // Utils.removeThumFromUrl derives a second URL from it; when that comes back empty,
            // the thumbnail is passed twice. All branches pass market_list_empty as the final
            // drawable argument.
            if (!TextUtils.isEmpty(f_name1_thum)) {
            // 썸네일 값체크해서 img 경로 옳바르게
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name1_thum))){
                    Glide.getInstance().loadRound12Radius(m_context, f_name1_thum, Utils.removeThumFromUrl(f_name1_thum), holder.m_img_food, R.drawable.market_list_empty);
                }else{
                    Glide.getInstance().loadRound12Radius(m_context, f_name1_thum, f_name1_thum, holder.m_img_food,R.drawable.market_list_empty);
                }
            }
            else if (!TextUtils.isEmpty(f_name2_thum)) {
                // 썸네일 값체크해서 img 경로 옳바르게
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name2_thum))){
                    Glide.getInstance().loadRound12Radius(m_context, f_name2_thum, Utils.removeThumFromUrl(f_name2_thum), holder.m_img_food, R.drawable.market_list_empty);
                }else {
                    Glide.getInstance().loadRound12Radius(m_context, f_name2_thum, f_name2_thum, holder.m_img_food, R.drawable.market_list_empty);

                }
            }
            else if (!TextUtils.isEmpty(f_name3_thum)) {
                // 썸네일 값체크해서 img 경로 옳바르게
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name3_thum))){
                    Glide.getInstance().loadRound12Radius(m_context, f_name3_thum, Utils.removeThumFromUrl(f_name3_thum),holder.m_img_food,R.drawable.market_list_empty);

                }else{
                    Glide.getInstance().loadRound12Radius(m_context, f_name3_thum, f_name3_thum, holder.m_img_food, R.drawable.market_list_empty);
                }
            } else {
                // With no menu thumbnail the view first gets market_list_empty. A posted Runnable
                // then replaces it with the category drawable from numberEmptyImage.
                holder.m_img_food.setImageResource(R.drawable.market_list_empty);

                // The Handler uses the looper of the calling thread, and the 1 ms delay runs the
                // swap after this bind has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.m_img_food.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(item.getSp_category())));

                    }
                }, 1);

            }

            // 준비중 이미지 및 텍스트 처리
            if (bismethod) {
                // An open store hides the overlay and its text. A closed one shows both, using
                // bis_time_str, or the default preparing text when that string is null or empty.
                holder.m_ivThumbPrepare.setVisibility(View.GONE);
                holder.m_tvStorethumbnailText.setVisibility(View.GONE);

            } else {
                Log.d("FavoriteListAdapter", "bis_time_str " + bis_time_str);
                holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
                if (Utils.isNull(bis_time_str) || bis_time_str.isEmpty()) {
                    holder.m_tvStorethumbnailText.setText("영업준비 중");
                } else {
                    holder.m_tvStorethumbnailText.setText(bis_time_str);
                }
            }

            // A name rejected by Utils.isNull leaves the title text as it was.
            if (!Utils.isNull(sp_name)) {
                holder.m_tvTitle.setText(sp_name);
            }

            // Delivery modes are detected by substring. A value containing both keywords lists
            // both in a fixed order, 배달 first, then 포장.
            String sp_delivery_type = item.getSp_delivery_type();
            List<String> arr_delivery_type = new ArrayList<>();

            // 여러개 타입으로 쌓이게 처리
            if (!Utils.isNull(sp_delivery_type)) {
                if (sp_delivery_type.contains("배달")) {
                    arr_delivery_type.add("배달");
                }
                if (sp_delivery_type.contains("포장")) {
                    arr_delivery_type.add("포장");
                }

            }

            // 배열에 데이터가 있다면 처리
            if (arr_delivery_type.size() > 0) {
                holder.m_tvPacking.setText(TextUtils.join(" · ", arr_delivery_type));
                holder.m_tvPacking.setVisibility(View.GONE);
            } else {
                holder.m_tvPacking.setVisibility(View.GONE);
            }

            // 쿠폰 사용 가능?
            if (coupon_time.equals("y") || coupon_time.equals("Y")) {
                // The coupon text appears only when coupon_time is Y or y and cp_price passes
                // Utils.isNull.
                if (!Utils.isNull(cp_price)) {

                    String couponMoney = String.format("쿠폰 %s원",
                            Utils.makePriceComma(cp_price));

                    // Two spans color the two-character label at indices 0 to 2 and the amount
                    // from index 3 to the end, skipping the space at index 2. With the amount
                    // formatted as 3,000, the text is 쿠폰 3,000원 and the second span covers 3,000원.
                    SpannableString ss = new SpannableString(couponMoney);

                    int start = 0;
                    int end = 2;
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    start = 3;
                    end = couponMoney.length();
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_coupon.setVisibility(View.VISIBLE);
                    holder.tv_coupon.setText(ss);
                } else {
                    holder.tv_coupon.setVisibility(View.GONE);
                }
            } else {
                holder.tv_coupon.setVisibility(View.GONE);
            }

            // Score and review count are parsed together. A non-numeric review count therefore
            // also skips setting the score, leaving both views as they were.
            try {
                double sp_score_double = Double.parseDouble(sp_score);
                int sp_review_int = Integer.parseInt(sp_review);

                // The score shows one decimal, so 4.56 becomes 4.6. String.format uses the default
                // locale, so some locales print a decimal comma.
                holder.m_tvStar_str.setText(String.format("%.1f", sp_score_double));

                String review_str = sp_review;
                // 100 초과시 문자열 처리
                if (sp_review_int > 100) {
                    // Counts above 100 collapse to 100+, while exactly 100 prints as 100. Example:
                    // 250 shows as (100+).
                    review_str = "100+";
                }

                holder.m_tvPr.setText("(" + review_str + ")");

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // 배달시간이 있다면
                String sp_beadal_time = item.getSp_beadal_time();
                if (!Utils.isNull(sp_beadal_time)) {
                    // 배달시간이 0이 아닌경우만 처리
                    if (!sp_beadal_time.equals("0")) {
                        // The range runs from ten minutes below the stored time up to it, so 40
                        // shows 30 ~ 40분. A non-numeric value throws into the catch, which hides
                        // the view.
                        String u_deal_time = String.format("%s ~ %s분",
                                String.valueOf(Integer.parseInt(sp_beadal_time) - 10),
                                sp_beadal_time);
                        holder.m_tvDeliveryTime.setText(u_deal_time);
                        holder.m_tvDeliveryTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.m_tvDeliveryTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.m_tvDeliveryTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.m_tvDeliveryTime.setVisibility(View.GONE);
            }

            // 배달 팁 둘다 null 아닐시
            if (!Utils.isNull(sp_min_deliv_price) && !Utils.isNull(sp_max_deliv_price)) {
                // Both bounds must pass Utils.isNull before the tip view is shown. The branches
                // below then choose between hidden, free, a single price and a range.
                holder.m_tvBeadaltip.setVisibility(View.VISIBLE);
                // 둘다 빈값일 경우
                if (sp_min_deliv_price.equals("") && sp_max_deliv_price.equals("")) {
                    holder.m_tvBeadaltip.setVisibility(View.GONE);
                }
                // 둘다 0일 경우 무료처리
                else if(sp_min_deliv_price.equals(sp_max_deliv_price) && sp_min_deliv_price.equals("0")){
                    // Both bounds at 0 show the free label 무료, which the span step below colors.
                    String u_deal_tip = String.format("무료");
                    holder.m_tvBeadaltip.setText(u_deal_tip);
                } else if(sp_min_deliv_price.equals(sp_max_deliv_price)) {
                    // Equal nonzero bounds print one comma-formatted price followed by 원.
                    String u_deal_tip = String.format("%s원",
                            Utils.makePriceComma(sp_min_deliv_price));
                    holder.m_tvBeadaltip.setText(u_deal_tip);
                }
                // 최소 배달팁과 최대 배달팁 다를시
                else {
                    // In a range, a zero minimum prints as a bare 0 with no unit; any other
                    // minimum carries its own 원. With comma formatting, 0 and 3000 give 0 ~
                    // 3,000원, and 1000 and 3000 give 1,000원 ~ 3,000원.
                    String min = "0";
                    if (!sp_min_deliv_price.equals("0")) {
                        min = Utils.makePriceComma(sp_min_deliv_price) + "원";
                    }
                    String u_deal_tip = String.format("%s ~ %s원",
                            min,
                            Utils.makePriceComma(sp_max_deliv_price));
                    holder.m_tvBeadaltip.setText(u_deal_tip);
                }

                // 배달 시간이 나오는 데이터일 경우
                if (holder.m_tvDeliveryTime.getVisibility() == View.VISIBLE) {
                    String deal_tip_str = holder.m_tvBeadaltip.getText().toString();
                    String u_deal_tip = String.format("%s",
                            deal_tip_str);
                    holder.m_tvBeadaltip.setText(u_deal_tip);
                }

                // 배달팁이 무료일 경우
                if (holder.m_tvBeadaltip.getText().toString().contains("무료")) {
                    // The free label is colored where it first appears in the final text: indexOf
                    // gives the start, and its two-character length gives the end.
                    Spannable spannable = new SpannableStringBuilder(holder.m_tvBeadaltip.getText().toString());
                    int u_start = holder.m_tvBeadaltip.getText().toString().indexOf("무료");
                    int u_end = u_start + "무료".length();
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), u_start, u_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.m_tvBeadaltip.setText(spannable);
                }
            }
            // 둘중에 하나라도 값이 없으면 GONE
            else {
                // The tip is hidden when either bound fails Utils.isNull.
                holder.m_tvBeadaltip.setVisibility(View.GONE);
            }

            try {
                // 최소가격이 있을때만 문자 처리
                if (!Utils.isNull(sp_min_price)) {
                    // The minimum price is parsed as an int. A positive value shows the formatted
                    // amount, zero or a negative value shows 없음, and a non-numeric value is
                    // caught, leaving the view unchanged.
                    if (Integer.parseInt(sp_min_price) > 0) {
                        holder.tv_min_beadal_price.setText(Utils.makePriceComma(sp_min_price) + "원");
                    } else {
                        holder.tv_min_beadal_price.setText("없음");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 스템프 사용 가능?
            if (sp_stemp_use.equals("y")) {
                holder.m_tvStampText.setVisibility(View.VISIBLE);
            } else {
                holder.m_tvStampText.setVisibility(View.GONE);
            }

            // pay 사용 가능?
            String pay_name = item.getPay_use_name();
            // The pay name is shown as given whenever Utils.isNull accepts it.
            if (!Utils.isNull(pay_name)) {
                holder.m_tvPay_name.setVisibility(View.VISIBLE);
                holder.m_tvPay_name.setText(pay_name);
            } else {
                holder.m_tvPay_name.setVisibility(View.GONE);
            }

            // 그릇 사용 가능?
            String sp_use_bowl = item.getSp_use_bowl();
            // The bowl badge shows only for Y or y. A value Utils.isNull rejects, or any other
            // value, hides it.
            if (Utils.isNull(sp_use_bowl)) {
                holder.m_tvUse_bowl.setVisibility(View.GONE);
            } else {
                if (sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")) {
                    holder.m_tvUse_bowl.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tvUse_bowl.setVisibility(View.GONE);
                }
            }

        }
        return viewItem;
    }

    /**
     * Scans forward from position for another non-header row with the same group. With rows
     * [header_frequent, f, f, header_normal, fa], position 1 returns false and position 2 returns
     * true. Rows past the next header are still scanned, and a null group never matches.
     */
    private boolean isLastItemInGroup(int position, String group) {
        for (int i = position + 1; i < m_items.size(); i++) {
            FavoriteListItem nextItem = m_items.get(i);
            if (nextItem != null && nextItem.getGroup() != null &&
                    !nextItem.getGroup().startsWith("header_") &&
                    group.equals(nextItem.getGroup())) {
                return false; // Found another item in the same group
            }
        }
        return true; // This is the last item in the group
    }

    // 실제 아이템 데이터를 가져오는 메서드
    public FavoriteListItem getActualItem(int position) {
        // Returns null for headers and for positions outside the list. A store with a null group
        // counts as real, matching the normal-bucket rule in addHeadersToItems.
        if (position >= 0 && position < m_items.size()) {
            FavoriteListItem item = m_items.get(position);
            // 헤더인 경우 null 반환
            if (item != null && (item.getGroup() == null ||
                    !item.getGroup().startsWith("header_"))) {
                return item;
            }
        }
        return null;
    }

    // 실제 아이템들만의 리스트에서 인덱스를 가져오는 메서드
    public int getActualItemPosition(int adapterPosition) {
        // Counts the non-header rows strictly before adapterPosition, giving the store's index in
        // a list without headers. For [header_frequent, f, f, header_normal, fa], position 4 maps
        // to 2. Null entries are not counted, and positions past the end are capped at the list
        // size.
        int actualPosition = 0;
        for (int i = 0; i < adapterPosition && i < m_items.size(); i++) {
            FavoriteListItem item = m_items.get(i);
            if (item != null && (item.getGroup() == null ||
                    !item.getGroup().startsWith("header_"))) {
                actualPosition++;
            }
        }
        return actualPosition;
    }

    /**
     * Maps a category string to a placeholder drawable. Unknown categories fall back to
     * img_storeview_01, the same as "1". Category codes and drawable numbers do not line up one to
     * one, so any change must follow the table rather than the numbering.
     */
    public int numberEmptyImage(String sp_category) {
        int resId = 0;
        switch (sp_category) {
            case "1": {
                resId = R.drawable.img_storeview_01;
                break;
            }
            case "2": {
                resId = R.drawable.img_storeview_02;
                break;
            }
            case "3": {
                resId = R.drawable.img_storeview_03;
                break;
            }
            case "4": {
                resId = R.drawable.img_storeview_04;
                break;
            }
            case "5": {
                resId = R.drawable.img_storeview_08;
                break;
            }
            case "6": {
                resId = R.drawable.img_storeview_07;
                break;
            }
            case "7": {
                resId = R.drawable.img_storeview_05;
                break;
            }
            case "8": {
                resId = R.drawable.img_storeview_09;
                break;
            }
            case "9": {
                resId = R.drawable.img_storeview_11;
                break;
            }
            case "10": {
                resId = R.drawable.img_storeview_10;
                break;
            }
            case "31": {
                resId = R.drawable.img_storeview_06;
                break;
            }
            case "32": {
                resId = R.drawable.img_storeview_13;
                break;
            }
            case "33": {
                resId = R.drawable.img_storeview_14;
                break;
            }
            case "34": {
                resId = R.drawable.img_storeview_15;
                break;
            }
            case "19": {
                resId = R.drawable.img_storeview_12;
                break;
            }
            case "100": {
                resId = R.drawable.img_storeview_16;
                break;
            }
            default:
                resId = R.drawable.img_storeview_01;
                break;
        }
        return resId;
    }
}
