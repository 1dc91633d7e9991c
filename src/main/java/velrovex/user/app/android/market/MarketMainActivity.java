/*
 * Hosts the market screens in a single container and swaps fragments into it, picking the first
 * screen from the launching intent: a store view when a store index is present, otherwise the
 * market intro. The instance's fragment manager goes into a static field, so the static helpers
 * (setFragment, addFragment, popFragment, removeAllFragments) work on whichever instance last ran
 * onCreate or onResume. Those helpers must not run before that field is set. A static listener
 * list is shared by getBasketCount, refreshBasket and reloadBasketsUi to report basket changes,
 * and it is emptied when the activity is destroyed.
 */
package velrovex.user.app.android.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBasketList;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.FragmentBackStackObserver;
import velrovex.user.app.android.util.ImageUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes back presses so that the first fragment on the back stack, or the intro screen, closes
 * the activity instead of leaving an empty container.
 */
public class MarketMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so other classes can change fragments without holding the activity. It is reassigned
     * in onCreate and onResume, so it follows the instance that was created or resumed most
     * recently.
     */
    public static FragmentManager fragmentManager;
    /**
     * Listeners shared by every instance until onDestroy clears the list. Because ArrayList keeps
     * duplicates, registering the same listener twice makes it fire twice, and each
     * removeBasketListener call removes only one copy.
     */
    private static final ArrayList<OnGetBasketListCompleteListener> onGetBasketListCompleteListeners = new ArrayList<>();

    public interface OnGetBasketListCompleteListener {
        void onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the enter animation is set here; the matching exit animation is applied in
        // finish().
        overridePendingTransition(R.anim.right_in, 0);
        
        // 8.0 버전은 OREO 일 경우만 방향 고정 안함
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        // From API 30 the content is drawn edge to edge under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            View view = getWindow().getDecorView();
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            ViewCompat.setOnApplyWindowInsetsListener(view, (view1, windowInsets) -> {
                // Top padding is left at 0 so the layout runs under the status bar, while the side
                // and bottom insets keep content clear of the navigation bar.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Apply the insets as padding to the view.
                view1.setPadding(insets.left, 0, insets.right, insets.bottom);
                return windowInsets;
            });
        }

        // Dark status and navigation bar icons are requested on every API level, not only on the
        // edge-to-edge path.
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);

        setContentView(R.layout.activity_market_main);

        fragmentManager = getSupportFragmentManager();

        // The callback only logs the back stack count and each entry's name; it does not change
        // navigation.
        FragmentBackStackObserver observer = new FragmentBackStackObserver(fragmentManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Log.d("Fragment", "Back stack entry count: " + fragmentManager.getBackStackEntryCount());

                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    Log.d("Fragment", "FragmentManager Backstack " + i + ", " + fragmentManager.getBackStackEntryAt(i).getName());
                }
                return Unit.INSTANCE;
            }
        });
        getLifecycle().addObserver(observer);

        // On recreation the fragment manager restores its own fragments, so adding the first
        // screen again here would stack a duplicate over it.
        if (savedInstanceState != null) {
            return;
        }

        // A non-empty STOREIDX extra opens the store view directly and copies the store's display
        // data from the intent into the fragment arguments.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("STOREIDX"))) {
            Bundle bundle = new Bundle();
            bundle.putString("STOREIDX", getIntent().getStringExtra("STOREIDX"));
            bundle.putBoolean("IS_REVIEW", getIntent().getBooleanExtra("IS_REVIEW", false));
            bundle.putString("isOpen", getIntent().getStringExtra("isOpen"));
            bundle.putString("bis_time_str", getIntent().getStringExtra("bis_time_str"));
            bundle.putString("title", getIntent().getStringExtra("title"));

            // The image keys are set only when Utils.isNull rejects the value, so the fragment can
            // tell an absent image from one that was passed.
            if(!Utils.isNull(getIntent().getStringExtra("image1"))) {
                bundle.putString("image1", getIntent().getStringExtra("image1"));
            }
            if(!Utils.isNull(getIntent().getStringExtra("image2"))) {
                bundle.putString("image2", getIntent().getStringExtra("image2"));
            }
            if(!Utils.isNull(getIntent().getStringExtra("image3"))) {
                bundle.putString("image3", getIntent().getStringExtra("image3"));
            }

            bundle.putString("score", getIntent().getStringExtra("score"));
            bundle.putString("review", getIntent().getStringExtra("review"));
            bundle.putString("distance", getIntent().getStringExtra("distance"));
            bundle.putString("pay_type", getIntent().getStringExtra("pay_type"));
            bundle.putString("localPay", getIntent().getStringExtra("localPay"));
            bundle.putString("minprice", getIntent().getStringExtra("minprice"));
            bundle.putString("couponText", getIntent().getStringExtra("couponText"));
            bundle.putString("timeText", getIntent().getStringExtra("timeText"));
            bundle.putString("rocketText", getIntent().getStringExtra("rocketText"));
            bundle.putString("spp_order", getIntent().getStringExtra("spp_order"));
            bundle.putString("spp_review", getIntent().getStringExtra("spp_review"));
            bundle.putString("ts_end_day", getIntent().getStringExtra("ts_end_day"));
            bundle.putString("strCouponPrice", getIntent().getStringExtra("strCouponPrice"));
            bundle.putString("coupon_time", getIntent().getStringExtra("coupon_time"));
            bundle.putString("strStamp", getIntent().getStringExtra("strStamp"));
            // tabVisible is always "y" on this entry path, whatever the intent holds.
            bundle.putString("tabVisible","y");
            bundle.putString("strPackingDiscount", getIntent().getStringExtra("strPackingDiscount"));
            bundle.putString("strGoodDelivery", getIntent().getStringExtra("strGoodDelivery"));
            bundle.putString("strBestShop", getIntent().getStringExtra("strBestShop"));
            bundle.putString("strUseBowl", getIntent().getStringExtra("strUseBowl"));
            bundle.putString("strDistance", getIntent().getStringExtra("strDistance"));
            bundle.putString("strAddr1", getIntent().getStringExtra("strAddr1"));
            bundle.putString("strAddr2", getIntent().getStringExtra("strAddr2"));
            bundle.putString("strStempName", getIntent().getStringExtra("strStempName"));
            bundle.putString("strStempFree", getIntent().getStringExtra("strStempFree"));
            bundle.putString("strIsLikeShop", getIntent().getStringExtra("strIsLikeShop"));
            bundle.putString("strSpLikeCnt", getIntent().getStringExtra("strSpLikeCnt"));
            bundle.putString("strBeadalTime", getIntent().getStringExtra("strBeadalTime"));
            bundle.putString("strPickupTime", getIntent().getStringExtra("strPickupTime"));
            bundle.putString("strMinDeliv", getIntent().getStringExtra("strMinDeliv"));
            bundle.putString("strMaxDeliv", getIntent().getStringExtra("strMaxDeliv"));
            bundle.putString("strTel", getIntent().getStringExtra("strTel"));
            bundle.putString("strOperatingHour", getIntent().getStringExtra("strOperatingHour"));
            bundle.putString("strHoliday", getIntent().getStringExtra("strHoliday"));
            bundle.putString("strCategory", getIntent().getStringExtra("strCategory"));

            MarketViewFragment fragment = new MarketViewFragment();
            fragment.setArguments(bundle);
            setFragment(fragment);
        } else {
            // Without a store index, a non-empty MKIDX opens the intro fragment with that index as
            // mk_idx; with neither extra, the intro opens with no arguments.
            String mkIdx = getIntent().getStringExtra("MKIDX");
            Log.d("MarketMainActivity", "mkIdx "+mkIdx);
            if(!TextUtils.isEmpty(mkIdx)) {
                Bundle bundle = new Bundle();
                bundle.putString("mk_idx", mkIdx);
                MarketIntroFragment fragment = new MarketIntroFragment();
                fragment.setArguments(bundle);
                setFragment(fragment);
            } else {
                setFragment(MarketIntroFragment.newInstance());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the slide-out animation replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.right_out);
    }

    /**
     * Orientation requests from any caller are ignored on API 26, which matches the portrait lock
     * skipped in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 8.0 버전은 OREO 일 경우만 방향 고정 안함
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onBackPressed() {
        int backStackCnt = getSupportFragmentManager().getBackStackEntryCount();
        int cnt = fragmentManager.getFragments().size();
        // The count check comes first, so get(cnt-1) runs only when entries exist. For example,
        // with the intro and then a store view on the stack, the count is 2 and the top tag is
        // "MarketViewFragment", so back pops to the intro. With only the first screen, or with the
        // intro on top, the activity finishes.
        if(backStackCnt > 1 && !TextUtils.equals(fragmentManager.getFragments().get(cnt-1).getTag(), "MarketIntroFragment")) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public static void setFragmentRemoveAll(Fragment fragment, int flag) {

    }

    /**
     * Stacks the new fragment over the current one, which stays in the container, unlike
     * setFragment, which replaces it.
     */
    public static void addFragment(Fragment new_fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String fragment_name = new_fragment.getClass().getSimpleName();

        // The match uses contains on the simple class name, so any class whose name includes one
        // of these strings also gets the slide animation.
        if(fragment_name.contains("MarketListFragment")
                ||fragment_name.contains("StoreViewFragment_setStoreInfo")
                ||fragment_name.contains("BasketListFragment")
                ||fragment_name.contains("GetOrderFragment")
                ||fragment_name.contains("MarketMainFragment")
                ||fragment_name.contains("MarketViewFragment")
                ||fragment_name.contains("MarketMenuViewFragment")
        ) {
            // right_in runs when the fragment enters and right_out when it is popped; the exit and
            // pop-enter animations are left as none.
            fragmentTransaction.setCustomAnimations(R.anim.right_in, 0,0, R.anim.right_out);
        }
        fragmentTransaction.add(R.id.fl_main, new_fragment, fragment_name);
        // The class simple name is used both as the tag and as the back stack entry name, which is
        // what onBackPressed compares against "MarketIntroFragment".
        fragmentTransaction.addToBackStack(fragment_name);
        // Allowing state loss lets this commit after the activity state is saved without throwing,
        // but then the change may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Records the most recently shown market fragment name in a global for other code to read.
        Define.market_fragment_name=fragment_name;
    }

    public static void setFragment(Fragment new_fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String fragment_name = new_fragment.getClass().getSimpleName();

        if(fragment_name.contains("MarketListFragment")
                ||fragment_name.contains("StoreViewFragment_setStoreInfo")
                ||fragment_name.contains("BasketListFragment")
                ||fragment_name.contains("GetOrderFragment")
                ||fragment_name.contains("MarketMainFragment")
                ||fragment_name.contains("MarketViewFragment")
                ||fragment_name.contains("MarketMenuViewFragment")
        ) {
            fragmentTransaction.setCustomAnimations(R.anim.right_in, 0,0, R.anim.right_out);
        }

        // Replace removes the fragments currently in fl_main, but the transaction is still added
        // to the back stack, so a back press brings them back.
        fragmentTransaction.replace(R.id.fl_main, new_fragment, fragment_name);
        fragmentTransaction.addToBackStack(fragment_name);
        fragmentTransaction.commitAllowingStateLoss();
        Define.market_fragment_name=fragment_name;
    }

    /**
     * Pops the back stack first, then shows the given fragment as a new entry.
     */
    public static void setFragmentRemoveAll(Fragment fragment) {
        // remove all fragment generated
        removeAllFragments();
        // main fragment clear
        setFragment(fragment);
    }

    public static void removeAllFragments() {
        try{

            // Any exception from the pop is caught and only printed, so callers go on to
            // setFragment either way.
            fragmentManager.popBackStack(0,0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void popFragment() {
        fragmentManager.popBackStack();
    }

    /**
     * Targets the Chrome package first; if Chrome cannot handle the intent, the catch opens the
     * URL with a plain view intent that has no NEW_TASK flag.
     */
    public void startChrome(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }

    public static void removeBasketListener(OnGetBasketListCompleteListener listener) {
        onGetBasketListCompleteListeners.remove(listener);
    }

    /**
     * Calls syncBasketList on the application, then notifies local listeners and the application's
     * own basket listeners; reloadBasketsUi does the same without the sync call.
     */
    public static void refreshBasket() {
        VelrovexApplication.getInstance().syncBasketList();
        for(OnGetBasketListCompleteListener listener : onGetBasketListCompleteListeners) {
            listener.onComplete();
        }
        VelrovexApplication.getInstance().refreshBasketListeners();
    }

    public static void reloadBasketsUi() {
        for(OnGetBasketListCompleteListener listener : onGetBasketListCompleteListeners) {
            listener.onComplete();
        }
        VelrovexApplication.getInstance().refreshBasketListeners();
    }

    /**
     * Does nothing for a logged-out user, and then the listener is not registered either.
     * Otherwise the listener is added before the request is sent, so it hears this response and
     * every later notification until it is removed or the activity is destroyed.
     */
    public static void getBasketCount(Activity activity, OnGetBasketListCompleteListener listener) {
        if (!VelrovexApplication.getInstance().isLogin()) {
            return;
        }
        onGetBasketListCompleteListeners.add(listener);
        String mLat = ShareData.getInstance().getPfData("od_latitude");
        String mLng = ShareData.getInstance().getPfData("od_longitude");
        RequestBasketList requestBasket = new RequestBasketList(activity);
        requestBasket.setLat(mLat);
        requestBasket.setLng(mLng);
        // The location and branch code come from stored preferences; the branch code defaults to
        // an empty string when nothing is stored.
        requestBasket.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code", ""));
        requestBasket.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Any result other than "ok" leaves the basket globals unchanged and notifies no
                // one.
                if(response.optString("result").equals("ok")) {
                    try {
                        JSONArray aInfoList = response.getJSONArray("list");
                        // The basket count is the number of list entries, not the sum of item
                        // quantities.
                        Define.g_nBasketCount = aInfoList.length();

                        // An empty basket clears the store index and the price text to null, so
                        // readers must handle null.
                        if(Define.g_nBasketCount == 0) {
                            Define.g_nBasketSp_idx = null;
                            Define.basketPrice = null;
                        } else {
                            Define.g_nBasketSp_idx = response.optString("sp_idx");
                            JSONObject objInfo;
                            int total_price_sum = 0;
                            // Sums price_sum over all entries. For example, entries of 12000 and
                            // 3500 give 15500, which is formatted by Utils.makePriceComma and has
                            // "원" appended.
                            for(int i=0; i< aInfoList.length(); i++) {
                                objInfo = aInfoList.getJSONObject(i);
                                total_price_sum += Integer.parseInt(objInfo.optString("price_sum"));
                            }
                            Define.basketPrice = Utils.makePriceComma(Integer.toString(total_price_sum))+"원";
                        }

                        // Every registered listener is notified, including listeners added by
                        // earlier calls, and not only the one passed in.
                        for(OnGetBasketListCompleteListener basketListener : onGetBasketListCompleteListeners) {
                            basketListener.onComplete();
                        }

                    } catch (JSONException e) {
                        // A JSONException stops the update partway through, and listeners are not
                        // notified.
                        e.printStackTrace();
                    }
                }
            }
        }).send(activity);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery, camera and QR results are handled here and never reach a fragment; other
        // request codes are forwarded to the top fragment.
        if (requestCode == Constant.PERMISSIONREQUEST.eGALLARYIMAGE.getValue()) {
            if (resultCode == RESULT_OK) {
                // A successful gallery pick with no data URI is ignored, and a cancelled pick does
                // nothing.
                if (data.getData() != null) {
                    Uri fileUri = data.getData();
                    ImageUtil.getInstance().makeGalleryFile(this, fileUri);
                }
                return;
            }
        } else if(requestCode == Constant.PERMISSIONREQUEST.eCAMERAIMAGE.getValue()) {
            if (resultCode == RESULT_OK) {
                // From API 30 the camera result goes through makeGalleryFile; on older versions
                // setImageFile is called with empty strings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ImageUtil.getInstance().makeGalleryFile(this);
                } else {
                    ImageUtil.getInstance().setImageFile(this, "", "");
                }
                return;
            }
        } else if(requestCode == Constant.PERMISSIONREQUEST.eQRCODE.getValue()) {
            return;
        } else {
            // The last entry in getFragments() is treated as the visible fragment that receives
            // the result.
            if(fragmentManager != null && fragmentManager.getFragments().size() > 0) {
                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size()-1);
                // Skip the lifecycle helper fragment and forward the result to the fragment below it
                if (fragment.getTag() != null && fragment.getTag().startsWith("SupportLifecycleFragmentImpl")){
                    fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size()-2);
                }
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static manager back at this instance whenever it resumes, so static helpers
        // act on the visible activity.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here drops listeners registered by any instance, not just this
        // one.
        onGetBasketListCompleteListeners.clear();
    }
}
