/*
 * Feeds a ViewPager with one store card per StoreListItem, shown above a map container.
 * instantiateItem inflates packing_menu_pager_row and fills it from the item at that position:
 * image, name, rating, coupon, stamp, delivery time, pay name, badges, heart and closed notice. It
 * then adds the view to the container and returns that same view as the page key, which
 * isViewFromObject matches by identity and destroyItem removes. Tapping a card hides the map
 * container and opens a StoreViewFragment for that store through MainActivity. The item list is
 * stored by reference, so getCount follows its current size.
 */
package velrovex.user.app.android.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.ImageLoaderUtil;
import velrovex.user.app.android.util.Utils;

public class PackingMenuPagerAdapter extends PagerAdapter {
    Context m_context;
    ArrayList<StoreListItem> items;
    ArrayList<StoreListItem> itd = new ArrayList<>();
    Activity activity;

    /**
     * Reassigned to the new page's views on every instantiateItem call and read only within that
     * call, so afterwards they point at the most recently built page, not at any particular
     * position.
     */
    ImageView iv_store_img;
    TextView item_storeName;
    TextView item_star;
    TextView item_saleText;
    TextView item_stamp;
    TextView item_deliveryTime;
    LinearLayout ll_deliveryTime;
    ImageView iv_heart;
    TextView tv_close;
    TextView item_goodDelivery;
    TextView item_rocket;
    TextView itme_LocalPay;

    /**
     * Map container that a card tap hides before the store fragment is shown.
     */
    FrameLayout naverMap;


    public PackingMenuPagerAdapter(Activity activity, Context m_context, ArrayList<StoreListItem> items, FrameLayout naverMap) {
        this.m_context = m_context;
        this.items = items;
        this.activity = activity;
        this.naverMap = naverMap;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own root View, returned from instantiateItem, so reference
        // equality identifies it.
        return view == (View) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is not attached yet; container.addView at the end of this
        // method attaches it.
        View view = inflater.inflate(R.layout.packing_menu_pager_row, null);

        iv_store_img = view.findViewById(R.id.iv_store_img);
        item_storeName = view.findViewById(R.id.item_storeName);
        item_star = view.findViewById(R.id.item_star);
        item_saleText = view.findViewById(R.id.item_saleText);
        item_stamp = view.findViewById(R.id.item_stamp);
        item_goodDelivery = view.findViewById(R.id.item_good_delivery);
        item_deliveryTime = view.findViewById(R.id.item_deliveryTime);
        ll_deliveryTime = view.findViewById(R.id.ll_deliveryTime);
        itme_LocalPay = view.findViewById(R.id.itme_LocalPay);
        iv_heart = view.findViewById(R.id.iv_heart);
        tv_close = view.findViewById(R.id.tv_close);

        item_rocket = view.findViewById(R.id.item_rocket);

        // Clips the image to a rectangle with corner radius 25 whose height runs 200 px past the
        // view's bottom, so only the top two corners appear rounded and the bottom edge stays
        // square.
        iv_store_img.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Create rounded rectangle outline
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 200, 25);
            }
        });
        iv_store_img.setClipToOutline(true);

        String f_name1_thum = items.get(position).getF_name1_thum();
        String f_name2_thum = items.get(position).getF_name2_thum();
        String f_name3_thum = items.get(position).getF_name3_thum();

        // Picks the first non-empty of the three thumbnail paths: "", "b", "c" gives "b", and all
        // empty leaves an empty path. Each getter must return non-null because isEmpty is called
        // directly. The chosen path is then passed to the loader together with a copy that has
        // every "thum_" removed, with bn_empty as the drawable argument.
        if (f_name1_thum.isEmpty()) {
            if (f_name2_thum.isEmpty()) {
                if (!f_name3_thum.isEmpty()) {
                    f_name1_thum = f_name3_thum;
                }
            } else {
                f_name1_thum = f_name2_thum;
            }
        }

        // 이미지 경로 설정
        String f_name_without_thum = f_name1_thum.replace("thum_", "");

        // ImageLoaderUtil을 사용하여 이미지 로딩 및 예외 처리
        ImageLoaderUtil.loadImageWithFallbackCorrect(iv_store_img, f_name1_thum, f_name_without_thum, null, R.drawable.bn_empty);

        item_storeName.setText(items.get(position).getSp_name());
        // Score followed by the review count in parentheses: score 4.5 and 12 reviews give
        // "4.5(12)".
        item_star.setText(items.get(position).getSp_score() + "(" + items.get(position).getSp_review() + ")");

        // The coupon label stays hidden when the price is null, empty or exactly "0". Any other
        // value is shown as "쿠폰 " + Utils.makePriceComma(price) + "원".
        if (TextUtils.isEmpty(items.get(position).getCp_price())) {
            item_saleText.setVisibility(View.GONE);
        } else {
            //쿠폰 0원일 경우 안보이게
            if (items.get(position).getCp_price().equals("0")) {
                item_saleText.setVisibility(View.GONE);
            } else {
                String coupon_cost = "쿠폰 " + Utils.makePriceComma(items.get(position).getCp_price()) + "원"; //쿠폰금액
                item_saleText.setVisibility(View.VISIBLE);
                item_saleText.setText(coupon_cost);
            }
        }

        if (TextUtils.isEmpty(items.get(position).getSp_stemp_use())) {
            item_stamp.setVisibility(View.GONE);
        } else {

            // The stamp badge shows only for "y" or "Y"; any other non-empty value hides it.
            if (items.get(position).getSp_stemp_use().equals("y") || items.get(position).getSp_stemp_use().equals("Y")) {
                item_stamp.setVisibility(View.VISIBLE);
            } else {
                item_stamp.setVisibility(View.GONE);
            }
        }

        String deliveryTime = items.get(position).getSp_beadal_time();

        // The row is hidden when Utils.isNull rejects the value or when it is "0". Otherwise the
        // range ends at the stored minutes and starts 10 lower: "30" gives "20 ~ 30분".
        if (Utils.isNull(deliveryTime))
            ll_deliveryTime.setVisibility(View.GONE);
        else if (deliveryTime.equals("0"))
            ll_deliveryTime.setVisibility(View.GONE);
        else {
            // A value that is not an integer, such as "30분", makes parseInt throw. The catch then
            // hides the row, so the page still builds.
            try {
                deliveryTime = String.format("%s ~ %s분", String.valueOf(Integer.parseInt(items.get(position).getSp_beadal_time()) - 10), String.valueOf(Integer.parseInt(items.get(position).getSp_beadal_time())));
                ll_deliveryTime.setVisibility(View.VISIBLE);
                item_deliveryTime.setText(deliveryTime);
            } catch (Exception e) {
                e.printStackTrace();
                ll_deliveryTime.setVisibility(View.GONE);
            }
        }

        // The local pay label is shown with its text only when a pay name is present.
        if (!TextUtils.isEmpty(items.get(position).getPay_use_name())) {
            itme_LocalPay.setVisibility(View.VISIBLE);
            itme_LocalPay.setText(items.get(position).getPay_use_name());

        } else {
            itme_LocalPay.setVisibility(View.GONE);
        }

        // The rocket, good-delivery and heart badges below each follow the same rule: visible for
        // "y" or "Y", hidden for null, empty or any other value.
        if (!TextUtils.isEmpty(items.get(position).getRocket_time())) {
            if (items.get(position).getRocket_time().equals("y") || items.get(position).getRocket_time().equals("Y")) {
                item_rocket.setVisibility(View.VISIBLE);
            } else {
                item_rocket.setVisibility(View.GONE);
            }
        } else {
            item_rocket.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.get(position).getGood_delivery())) {
            if (items.get(position).getGood_delivery().equals("y") || items.get(position).getGood_delivery().equals("Y")) {
                item_goodDelivery.setVisibility(View.VISIBLE);
            } else {
                item_goodDelivery.setVisibility(View.GONE);
            }
        } else {
            item_goodDelivery.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.get(position).getShop_like())) {
            if (items.get(position).getShop_like().equals("y") || items.get(position).getShop_like().equals("Y")) {
                iv_heart.setVisibility(View.VISIBLE);
            } else {
                iv_heart.setVisibility(View.GONE);
            }
        } else {
            iv_heart.setVisibility(View.GONE);
        }

        String bis_time = items.get(position).getBis_time();
        String bis_time_str = items.get(position).getBis_time_str();
        String sp_sale_status = items.get(position).getSp_sale_status();

        // The store counts as open only when bis_time is "y" and sp_sale_status is "SALE", both
        // compared case-insensitively. Both values must be non-null, since equalsIgnoreCase is
        // called on them.
        boolean is_open = bis_time.equalsIgnoreCase("y") && sp_sale_status.equalsIgnoreCase("SALE");

        if (is_open) {
            tv_close.setVisibility(View.GONE);
        } else {
            // When the store is closed but bis_time_str is null or empty, tv_close keeps the
            // visibility of the freshly inflated layout. No state carries over from another page
            // because every page is inflated anew.
            if (!Utils.isNull(bis_time_str)) {
                if (bis_time_str.length() > 0) {

                    tv_close.setVisibility(View.VISIBLE);
                    tv_close.setText(bis_time_str);

                    // The same top-rounded clipping as the store image: radius 25 with the outline
                    // extended 200 px below the view.
                    tv_close.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // Create rounded rectangle outline
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 200, 25);
                        }
                    });
                    tv_close.setClipToOutline(true);

                }
            }
        }


        // The click handler reads items.get(position) when tapped, so it reflects the list at that
        // moment. If m_context is not a MainActivity, the tap only hides the map container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                naverMap.setVisibility(View.GONE);
                Bundle paramSP = new Bundle();
                paramSP.putString("STOREIDX", items.get(position).getSp_idx());
                paramSP.putString("title", items.get(position).getSp_name());

                StoreViewFragment storeViewFragment = new StoreViewFragment();
                storeViewFragment.setArguments(paramSP);

                if (m_context instanceof MainActivity) {
                    ((MainActivity) m_context).replaceBackstackHideMain(storeViewFragment);
                }
            }
        });
        // Attaching here and returning the same view is what isViewFromObject's identity check and
        // destroyItem's removeView rely on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
