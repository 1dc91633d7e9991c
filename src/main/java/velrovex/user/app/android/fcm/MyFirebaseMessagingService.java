/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens for the user app, turning
 * each push into a system notification and prompting open screens to reload. onMessageReceived
 * reads a fixed set of keys from the data payload into a ContentValues and picks a notification
 * path by the push type. Then, depending on the type, it sends a local broadcast and schedules
 * delayed main-thread refreshes of fragments reached through the static fragment managers of
 * MainActivity and MarketMainActivity. Notifications are built through NotificationHelper, or
 * AiChatNotificationHelper for AI chat pushes, and tapping one opens an activity with the push
 * fields as extras. onNewToken stores the token under "device_token", and showAiChatNotification
 * later reads it back from there.
 */
package velrovex.user.app.android.fcm;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.constant.PushType;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.quick.PaymentDeliveryMapBottomFragment;
import velrovex.user.app.android.quick.PaymentListFragment;
import velrovex.user.app.android.quick.PaymentViewFragment;
import velrovex.user.app.android.ui.IntroFranchiseFragment;
import velrovex.user.app.android.util.ChannelTalkWebViewActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    private static final String CHANNEL_ID = "VELROVEX_USER";
    /**
     * Every notification posted through showNotifications uses this one ID, so a new push replaces
     * the previous one in the shade instead of stacking beside it.
     */
    private static final int NOTIFICATION_ID = 20180225; // 임의의 고유 ID

    /**
     * Request code shared by the PendingIntents in showNotifications. Extras do not make two
     * intents distinct, so with FLAG_UPDATE_CURRENT a later push rewrites the extras of an earlier
     * pending intent for the same activity. The AI chat path uses this value plus one.
     */
    private static final int REQUEST_CODE=1;

    private SharedPreferences Pref = null;

    /**
     * Runs for each incoming push on a Firebase worker thread, which is why all fragment work
     * further down is posted to the main looper.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every field defaults to an empty string, and getValue also yields "" for absent keys, so
        // a payload missing some keys still produces a full set of values.
        String type="", title="", message="", sp_idx="", od_idx="", scm_idx="", od_addr1="", od_addr2="",od_addr3="", main_img_src="", bd_idx="", bc_code="", mk_idx="", mb_idx="";

        Pref = getSharedPreferences("VELROVEX.USER", MODE_PRIVATE);

        Map<String, String> data;

        // Data-only pushes carry their title and body in the data keys "title" and "body". Pushes
        // with a notification part take them from that part instead. All other fields come from
        // the data map in both branches.
        if(remoteMessage.getNotification() == null){	//수신하는 FCM에 따라 data 키가 notification이 아닌경우를 체크

            type=getValue(remoteMessage.getData(), "type");
            title=getValue(remoteMessage.getData(), "title");
            message=getValue(remoteMessage.getData(), "body");

            data = remoteMessage.getData();
            sp_idx=getValue(remoteMessage.getData(), "sp_idx");
            od_idx=getValue(remoteMessage.getData(), "od_idx");
            scm_idx=getValue(remoteMessage.getData(), "scm_idx");
            main_img_src=getValue(remoteMessage.getData(), "main_img_src");

            bd_idx=getValue(remoteMessage.getData(), "bd_idx");
            bc_code=getValue(remoteMessage.getData(), "bc_code");
            mk_idx=getValue(remoteMessage.getData(), "mk_idx");
            mb_idx=getValue(remoteMessage.getData(), "mb_idx");

            od_addr1=getValue(remoteMessage.getData(), "od_addr1");
            od_addr2=getValue(remoteMessage.getData(), "od_addr2");
            od_addr3=getValue(remoteMessage.getData(), "od_addr3");
        }else{
            type=getValue(remoteMessage.getData(), "type");
            title=remoteMessage.getNotification().getTitle();
            message=remoteMessage.getNotification().getBody();

            data = remoteMessage.getData();
            sp_idx=getValue(remoteMessage.getData(), "sp_idx");
            od_idx=getValue(remoteMessage.getData(), "od_idx");
            scm_idx=getValue(remoteMessage.getData(), "scm_idx");
            main_img_src=getValue(remoteMessage.getData(), "main_img_src");
            bd_idx=getValue(remoteMessage.getData(), "bd_idx");
            bc_code=getValue(remoteMessage.getData(), "bc_code");
            mk_idx=getValue(remoteMessage.getData(), "mk_idx");
            mb_idx=getValue(remoteMessage.getData(), "mb_idx");

            od_addr1=getValue(remoteMessage.getData(), "od_addr1");
            od_addr2=getValue(remoteMessage.getData(), "od_addr2");
            od_addr3=getValue(remoteMessage.getData(), "od_addr3");
        }

        Log.d(TAG, "Received push type: " + ((type != null) ? type : "null"));

        // With no "type" key, the type is read from a JSON string stored under the "data" key. In
        // that case no notification is posted, and the recovered type only drives the refresh
        // steps further down. If parsing fails, the error is logged and the type stays empty.
        if(type.isEmpty()) {
            try {
                JSONObject pushData = new JSONObject(data.get("data"));
                type = pushData.optString("type", "");
            } catch (Exception e) {
                Log.e(TAG, "Failed to parse data JSON", e);
            }
        } else {
            // Some keys are renamed on the way in (sp_idx becomes spIdx, scm_idx becomes scmIdx,
            // bd_idx becomes bdIdx, mk_idx becomes mkIdx) while the others keep their payload
            // names. Readers of these values, such as the review intent in showNotifications, must
            // use the stored names.
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("title", title);
            values.put("message", message);
            values.put("spIdx", sp_idx);
            values.put("od_idx", od_idx);
            values.put("scmIdx", scm_idx);
            values.put("main_img_src", main_img_src);
            values.put("bdIdx", bd_idx);
            values.put("bc_code", bc_code);
            values.put("mkIdx", mk_idx);
            values.put("mb_idx", mb_idx);
            values.put("od_addr1", od_addr1);
            values.put("od_addr2", od_addr2);
            values.put("od_addr3", od_addr3);

            // TYPE_201 and TYPE_PICKUP_RIDER pushes post nothing but still trigger the refreshes
            // below. AI chat pushes go to their own helper with a chat intent.
            if(!type.equals(PushType.TYPE_201.getType()) && !type.equals(PushType.TYPE_PICKUP_RIDER.getType())){ //201, PICKUP_RIDER 타입은 푸시 출력 안함
                if(type.equals(PushType.AI_CHAT.getType())){ // AI 채팅 처리
                    showAiChatNotification(values);
                } else {
                    showNotifications(values);
                }
            }
        }

        // Fragment counts are taken now, on the receiving thread, and captured by the delayed
        // task. A null manager or any exception while reading leaves the count at 0, which makes
        // the TYPE_201 refresh skip that activity.
        int fragmentSize = 0 ;
        int fragmentMarketSize = 0 ;
        try{
            fragmentSize = MainActivity.Companion.getM_fragmentManager() == null ? 0 : MainActivity.Companion.getM_fragmentManager().getFragments().size();
            Log.d(TAG, "fragmentSize "+fragmentSize);
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
            fragmentMarketSize = MarketMainActivity.fragmentManager == null ? 0 : MarketMainActivity.fragmentManager.getFragments().size();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // After 500 ms on the main thread, the last fragment in each manager is checked, at index
        // count minus one (for example index 2 when three fragments were counted). When its tag
        // contains "MarketBasketFragment", doList(1) is called on it. Exceptions inside the task
        // are only printed.
        if(type.equals(PushType.TYPE_201.getType())){
            int finalFragmentMarketSize = fragmentMarketSize;
            int finalFragmentSize = fragmentSize;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(finalFragmentMarketSize > 0 && !TextUtils.isEmpty(MarketMainActivity.fragmentManager.getFragments().get(finalFragmentMarketSize - 1).getTag()) && MarketMainActivity.fragmentManager.getFragments().get(finalFragmentMarketSize - 1).getTag().contains("MarketBasketFragment")){
                            ((MarketBasketFragment)MarketMainActivity.fragmentManager.getFragments().get(finalFragmentMarketSize - 1)).doList(1);
                        }
                        if(finalFragmentSize > 0 && !TextUtils.isEmpty(MainActivity.Companion.getM_fragmentManager().getFragments().get(finalFragmentSize - 1).getTag()) && MainActivity.Companion.getM_fragmentManager().getFragments().get(finalFragmentSize - 1).getTag().contains("MarketBasketFragment")){
                            ((MarketBasketFragment)MainActivity.Companion.getM_fragmentManager().getFragments().get(finalFragmentSize - 1)).doList(1);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        }

        // TYPE_400 and TYPE_002 also notify any receiver registered for the
        // PAYMENT_ORDER_LIST_REFRESH local broadcast, before the delayed refresh below runs.
        if(type.equals(PushType.TYPE_400.getType()) || type.equals(PushType.TYPE_002.getType())) {
            sendPaymentOrderListRefreshBroadcast();
        }
        // These two types plus TYPE_PICKUP_RIDER refresh screens after a one-second delay on the
        // main thread. The task first walks the fragments of MainActivity's m_fragmentManager,
        // then those of its support fragment manager, matching each fragment by class rather than
        // by tag.
        if(type.equals(PushType.TYPE_400.getType()) || type.equals(PushType.TYPE_002.getType()) || type.equals(PushType.TYPE_PICKUP_RIDER.getType())) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        FragmentManager m_fragmentManager = MainActivity.Companion.getM_fragmentManager();
                        // When the static manager is null, the task stops here, before the support
                        // fragment manager is read.
                        if (m_fragmentManager == null) {
                            Log.d(TAG,"FragmentManager is null");
                            return;
                        }

                        List<Fragment> fragments = m_fragmentManager.getFragments();
                        Log.d(TAG,"fragments size" + fragments.size());

                        for (int i = 0; i < fragments.size(); i++ ) {
                            Fragment fragment = fragments.get(i);
                            if(fragment != null){
                                Log.d(TAG,"fragments " + fragment.getTag());

                                // Both class checks run for every fragment in the list, so each
                                // matching instance is refreshed, not only the first.
                                if(fragment instanceof IntroFranchiseFragment) {
                                    IntroFranchiseFragment introFragment = ((IntroFranchiseFragment) fragment);
                                    Log.d(TAG,"fragment introFragment");
                                    introFragment.checkOrderIng();
                                    introFragment.reloadEvent();
                                }
                                if(fragment instanceof PaymentListFragment) {
                                    PaymentListFragment paymentListFragment = ((PaymentListFragment) fragment);
                                    Log.d(TAG,"fragment paymentListFragment");
                                    paymentListFragment.refresh();
                                }
                            }
                        }

                        // Fragments held by the support fragment manager are searched separately,
                        // since the two managers keep separate fragment lists.
                        List<Fragment> fragments2 = MainActivity.Companion.getM_supportFragmentManager().getFragments();
                        Log.d(TAG,"fragments2 size" + fragments2.size());

                        for (int i = 0; i < fragments2.size(); i++) {
                            Fragment fragment = fragments2.get(i);
                            if(fragment != null){
                                Log.d(TAG,"fragments " + fragment.getTag());

                                if(fragment instanceof PaymentViewFragment) {
                                    PaymentViewFragment paymentViewFragment = ((PaymentViewFragment) fragment);
                                    Log.d(TAG,"fragment paymentViewFragment");
                                    paymentViewFragment.doView();
                                }

                                if(fragment instanceof PaymentDeliveryMapBottomFragment) {
                                    PaymentDeliveryMapBottomFragment mapFragment = ((PaymentDeliveryMapBottomFragment) fragment);
                                    Log.d(TAG,"fragment PaymentDeliveryMapBottomFragment");
                                    mapFragment.doView(true);
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Stores each new registration token under the key "device_token" in both ShareData and the
     * "VELROVEX.USER" preferences. showAiChatNotification reads it back from ShareData when
     * building the chat payload.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "새로운 FCM 토큰 수신");

        // Share Preferences에 토큰 저장
        ShareData.getInstance().savePfData("device_token", token);

        // SharedPreferences에 토큰 저장
        SharedPreferences sharedPreferences = getSharedPreferences("VELROVEX.USER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("device_token", token);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns "" for an absent key. A present key returns its stored value unchanged.
     */
    private String getValue(Map<String, String> map, String key) {
        if(map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }

    /**
     * Chooses the tap target by type. TYPE_PICKUP opens IntroActivity with each field as a
     * separate extra. TYPE_002 opens MainActivity aimed at the review screen. Every other type
     * opens IntroActivity with the whole ContentValues under "params". On the IntroActivity paths,
     * TYPE_003 gets the custom image layout, which is posted only after its image loads or fails.
     */
    private void showNotifications(ContentValues values) {
        String message = values.getAsString("type");
        if( message != null && message.equals(PushType.TYPE_PICKUP.getType())) {

            Intent intent = new Intent(this, IntroActivity.class);
            Bundle bundle = new Bundle();

            // Only String, Integer and Boolean values are copied. Since onMessageReceived stores
            // only strings, every field arrives as a string extra under its stored name, for
            // example "spIdx".
            for(String key : values.keySet()) {
                Object value = values.get(key);
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                }
            }

            intent.putExtras(bundle);

            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if(!values.getAsString("type").equals(PushType.TYPE_003.getType())){
                NotificationCompat.Builder nb = notificationHelper.getNotification(values.getAsString("title"), values.getAsString("message"), pendingIntent);
                notificationHelper.notify(NOTIFICATION_ID, nb);
            }else{
                notificationHelper.getNotification(NOTIFICATION_ID, values.getAsString("title"), values.getAsString("message"), values.getAsString("main_img_src"), pendingIntent);
            }

        } else if( message != null && message.equals(PushType.TYPE_002.getType())) {

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP lets a running MainActivity at the top receive
            // these extras through onNewIntent instead of a second copy being started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("navigate_to", "ReviewWriteFragment");
            // The sp index is read from "spIdx", the name it was stored under, and republished to
            // MainActivity as "sp_idx".
            intent.putExtra("od_idx", values.getAsString("od_idx"));
            intent.putExtra("sp_idx", values.getAsString("spIdx"));
            intent.putExtra("from_notification_click", true);

            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder nb = notificationHelper.getNotification(values.getAsString("title"), values.getAsString("message"), pendingIntent);
            notificationHelper.notify(NOTIFICATION_ID, nb);

        } else {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // ContentValues is Parcelable, so the whole set travels as one extra that
            // IntroActivity must unpack using the stored key names.
            intent.putExtra("params", values);

            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            if(!values.getAsString("type").equals(PushType.TYPE_003.getType())){
                NotificationCompat.Builder nb = notificationHelper.getNotification(values.getAsString("title"), values.getAsString("message"), pendingIntent);
                notificationHelper.notify(NOTIFICATION_ID, nb);
            }else{
                notificationHelper.getNotification(NOTIFICATION_ID, values.getAsString("title"), values.getAsString("message"), values.getAsString("main_img_src"), pendingIntent);
            }
        }
    }

    /**
     * PaymentOrderListFragment의 갱신 브로드캐스트를 전송
     */
    private void sendPaymentOrderListRefreshBroadcast() {
        try {
            // Delivered only inside this app process through LocalBroadcastManager. A failure is
            // logged and does not stop the caller's later refresh step.
            Intent intent = new Intent("PAYMENT_ORDER_LIST_REFRESH");
            intent.putExtra("refresh_type", "fcm_push");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            Log.d(TAG, "PaymentOrderListFragment 갱신 브로드캐스트 전송 완료");
        } catch (Exception e) {
            Log.e(TAG, "PaymentOrderListFragment 갱신 브로드캐스트 전송 실패", e);
        }
    }

    /**
     * AI 채팅 FCM 알림을 표시합니다.
     * @param values push 메시지 데이터
     */
    private void showAiChatNotification(ContentValues values) {
        try {
            AiChatNotificationHelper notificationHelper = new AiChatNotificationHelper(getApplicationContext());
            
            // AI 채팅 웹뷰 URL 생성
            UserInfo userInfo = MemberManager.getInstance().getUserinfo();
            // Without a logged-in user, or when the user has no member index, mb_idx falls back to
            // an empty string.
            String mb_idx = (userInfo != null && userInfo.getMb_idx() != null) ? userInfo.getMb_idx() : "";
            // This is the token onNewToken saved into ShareData under "device_token".
            String token = ShareData.getInstance().getPfData("device_token");
            
            String chatUrl = "https://www.delivery-app.example/ai_chat.php";
            JSONObject payloadJson = new JSONObject();
            payloadJson.put("mb_idx", mb_idx);
            payloadJson.put("mb_os", "A");
            payloadJson.put("token", token);

            Log.d("PaymentOrderListAdapter", "payloadJson mb_idx: " + mb_idx);
            Log.d("PaymentOrderListAdapter", "url: " + chatUrl);

            // For example, with mb_idx "7" and token "abc", the JSON holds those two values plus
            // mb_os "A". Its text is Base64-encoded with NO_WRAP so no line breaks enter the URL,
            // then appended as the single "payload" query parameter.
            chatUrl += "?payload=" + Base64.encodeToString(payloadJson.toString().getBytes(), Base64.NO_WRAP);

            Intent intent = new Intent(this, ChannelTalkWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", chatUrl);
            intent.putExtra("type", 4);
            intent.putExtra("mb_idx", mb_idx);
            intent.putExtra("token", token);

            // Request code REQUEST_CODE + 1 keeps this PendingIntent apart from the ones built in
            // showNotifications.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                this, REQUEST_CODE + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            
            notificationHelper.showAiChatNotification(
                values.getAsString("title"),
                values.getAsString("message"),
                pendingIntent
            );
        } catch (Exception e) {
            // Any failure, including JSON errors, is logged and leaves the push without a
            // notification.
            Log.e(TAG, "Error in showAiChatNotification", e);
        }
    }
}
