/*
 * Shows the home screen's category tiles and routes a tap to each tile's destination. setList
 * copies the categories and rebuilds a second list of those with no link that are not in the
 * no-list set. Taps go, in this order, to the offerwall for category 38, an address prompt while
 * Define.isInitialJUSo is set, a WebView when the category has a link, or a screen chosen by
 * category id. The default branch finds the tile's index in the filtered list by name, hands it to
 * Define.menuCategory, then asks IntroFranchiseFragment to open the store list.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.CategoryItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.localfree.FreeListFragment;
import velrovex.user.app.android.localfree.LocalListFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.request.RequestMarketList;
import velrovex.user.app.android.eltetec.OfferwallViewActivity;
import velrovex.user.app.android.travel.TravelListFragment;
import velrovex.user.app.android.ui.IntroFranchiseFragment;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_image;

        public ViewHolder (View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.category_title);
            iv_image = (ImageView) v.findViewById(R.id.category_image);
        }
    }

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. It is shared by every row,
     * so any tile tapped within 1000 ms of the previous accepted tap is ignored.
     */
    private long mLastClickTime = 0;

    private List<CategoryItem> categoryItems = new ArrayList<>();
    /**
     * Holds the categories with an empty link that are not in Constant.getNoListCategory. Their
     * order gives the index passed to Define.menuCategory, and setCategoryItems rebuilds the list.
     */
    private ArrayList<CategoryItem> notWebViewCategoryItems = new ArrayList<>();
    /**
     * Only flipped by toggleExpanded and read by isExpanded; binding never reads it.
     */
    private boolean isExpanded = true;
    private Activity activity;
    private IntroFranchiseFragment fragment;
    private Context context;

    public MainCategoryAdapter(Activity activity, Context context, IntroFranchiseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
        setHasStableIds(true); // ID 사용 설정 🔑
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. The filtered list is rebuilt before the redraw so that taps index the new data.
     */
    public void setList(List<CategoryItem> list) {
        categoryItems.clear();
        categoryItems.addAll(list);
        setCategoryItems();

        // Activity 컨텍스트인 경우 UI 스레드에서 갱신
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                notifyDataSetChanged();
            });
        } else {
            notifyDataSetChanged(); // Activity가 아닌 경우 직접 호출
        }
    }

    @NonNull
    @Override
    public MainCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row, parent, false);

        return new MainCategoryAdapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull MainCategoryAdapter.ViewHolder viewHolder, int position) {
        viewHolder.tv_title.setText("");

        CategoryItem item = categoryItems.get(position);
        viewHolder.tv_title.setText(item.getCate_name());
        String image = item.getCate_image();
        // market_list_empty is shown when the category has no image or its image fails to load.
        setCategoryImage(viewHolder.iv_image, image, R.drawable.market_list_empty);

        setItemClickListener(viewHolder, position);
    }

    /**
     * A null or empty name sets the default at once without starting Glide. Otherwise Glide loads
     * it and shows the default only if loading fails.
     */
    private void setCategoryImage(ImageView view, String imageName, int defaultImage) {
        if (imageName == null || imageName.isEmpty()) {
            view.setImageResource(defaultImage);
            return;
        }
        Glide.with(view.getContext())
                .load(imageName)
                .error(defaultImage)
                .into(view);
    }

    /**
     * Example: [A with a link, B, C in the no-list set, D] gives [B, D], so a later tap on D
     * passes index 1.
     */
    public void setCategoryItems() {
        notWebViewCategoryItems.clear();
        for(int i=0; i < categoryItems.size(); i++) {
            boolean noList = false;

            if (Constant.getNoListCategory().contains(categoryItems.get(i).getCate_idx()))
                noList = true;

            if (TextUtils.isEmpty(categoryItems.get(i).getCate_link()) && !noList) {
                notWebViewCategoryItems.add(categoryItems.get(i));
            }
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    /**
     * Stable ids come from cate_idx parsed as a long, so each cate_idx must be numeric text and
     * unique in the list. Positions out of range get NO_ID.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < categoryItems.size()) {
            return Long.parseLong(categoryItems.get(position).getCate_idx());
        }
        return RecyclerView.NO_ID;
    }

    public void toggleExpanded() {
        isExpanded = !isExpanded;
    }

    private void setItemClickListener (MainCategoryAdapter.ViewHolder v, int position) {
        if (position == RecyclerView.NO_POSITION) return;

        final CategoryItem item = categoryItems.get(position);

        v.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap accepted at 5000 ms blocks one at 5800 ms, while one at 6000 ms
                // passes because 1000 is not below 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Recorded before any branch, so it is set even when the tap ends at the login
                // dialog or the address prompt.
                Define.s_select_category_name = item.getCate_name();

                // Checked before the address and link checks, so category 38 opens the offerwall
                // or the login dialog whatever its link or the location state.
                if (item.getCate_idx().equals("38")) {
                    if (VelrovexApplication.getInstance().isLogin()) {
                        Constant.OFFERWALL.setOfferwallThemeColor("#0537c8");
                        Constant.OFFERWALL.setOfferwallType(1);

                        Intent i = new Intent(activity, OfferwallViewActivity.class);
                        activity.startActivity(i);
                        return;
                    } else {
                        ((MainActivity)activity).showDialogLoginUserCheck();
                        return;
                    }
                }

                // While this is set, no category other than 38 navigates. The user is only offered
                // the address screen, which opens only when the host is MainActivity.
                if(Define.isInitialJUSo) {
                    DialogCheckPopup popup = new DialogCheckPopup(activity, "현재 고객님의 위치를 찾을 수 없습니다.", "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요.", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String message) {
                            if (message.equals("ok")) {
                                if(activity instanceof MainActivity)
                                    ((MainActivity)activity).goToAddressFragment(null);
                            }
                        }
                    });
                    popup.show();
                } else {
                    String itemIdx = categoryItems.get(position).getCate_idx();

                    // A non-empty link takes precedence over every id case below. CLEAR_TOP with
                    // SINGLE_TOP brings an existing WebViewActivity in the task to the front,
                    // clearing activities above it, and hands it the new url, type 6 and name
                    // instead of creating another.
                    if (!TextUtils.isEmpty(categoryItems.get(position).getCate_link())) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("url", categoryItems.get(position).getCate_link());
                        intent.putExtra("type", 6);
                        intent.putExtra("name", categoryItems.get(position).getCate_name());
                        activity.startActivity(intent);
                        return;
                    }

                    switch (itemIdx) {
                        // 전통시장
                        case "34":
                            startMarketActivity();
                            break;
                        // 드론
                        case "101":
                            moveToDroneStoreList(1);
                            break;
                        // 무료나눔
                        case "39":
                            if(activity instanceof MainActivity) {
                                FreeListFragment freeListFragment = new FreeListFragment("1");
                                ((MainActivity)activity).addBackstackWithAnimation(freeListFragment);
                            }
                            break;
                        // 여행
                        case "9999":
                            if(activity instanceof MainActivity) {
                                ((MainActivity)activity).addBackstackWithAnimation(TravelListFragment.newInstance());
                            }
                            break;
                        // isBasketNew is set even when sp_idx is empty or "0" and no store screen
                        // opens.
                        case "9998":
                            Constant.isBasketNew = true;

                            if (!TextUtils.isEmpty(categoryItems.get(position).getSp_idx()) && !categoryItems.get(position).getSp_idx().equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("STOREIDX", categoryItems.get(position).getSp_idx());
                                bundle.putBoolean("isLocal", true);

                                StoreViewFragment fragment = new StoreViewFragment();
                                fragment.setArguments(bundle);
                                if(activity instanceof MainActivity) {
                                    ((MainActivity) activity).addBackstackWithAnimationTransaction(fragment);
                                }
                            }
                            break;
                        // If no filtered category has this name, moveCatePosition stays 0, the
                        // first filtered category.
                        default:
                            int moveCatePosition = 0;
                            Constant.CATEGORY_TYPE = "0";
                            for(int i = 0; i < notWebViewCategoryItems.size(); i++) {
                                if(categoryItems.get(position).getCate_name().equals(notWebViewCategoryItems.get(i).getCate_name())) {
                                    moveCatePosition = i;
                                    break;
                                }
                            }
                            Define.menuCategory(moveCatePosition);
                            // moveToStoreList runs only while the fragment is attached and not
                            // being removed, so a tap that arrives after it has left does nothing
                            // further.
                            if (fragment != null) {
                                if (fragment.isAdded()) {
                                    if (!fragment.isRemoving()) {
                                        fragment.moveToStoreList();
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Only the value 2 keeps the saved StoreView preference; any other value, such as the 1 passed
     * for category 101, removes it. seed, imgType and reviewType are removed in every case.
     * LocalListFragment "3" is pushed only when the host is MainActivity.
     */
    public void moveToDroneStoreList (int drone) {
        boolean store;
        if (drone == 2) {
            store = false;
        } else {
            ShareData.getInstance().removePfData("StoreView");
            store = true;
        }

        ContentValues values = new ContentValues();
        values.put("Store", store);

        ShareData.getInstance().removePfData("seed");
        ShareData.getInstance().removePfData("imgType");
        ShareData.getInstance().removePfData("reviewType");

        if(activity instanceof MainActivity) {
            ((MainActivity) activity).addBackstackWithAnimation(new LocalListFragment("3"));
        }
    }

    /**
     * Requests the markets for the area code saved as od_bc_code. MarketMainActivity opens only
     * when the list has at least one entry; a null list, an empty list and an HTTP error all show
     * the same toast.
     */
    private void startMarketActivity() {
        RequestMarketList requestMarketList = new RequestMarketList(context);
        requestMarketList.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
        requestMarketList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<MarketItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<MarketItem> response) {
                if (response != null) {
                    if (!response.isEmpty()) {
                        Intent intent = new Intent(activity, MarketMainActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Utils.showToast("해당 지역 전통시장이 없습니다.");
                    }
                } else {
                    Utils.showToast("해당 지역 전통시장이 없습니다.");
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("해당 지역 전통시장이 없습니다.");
            }
        }).send(context);
    }
}
