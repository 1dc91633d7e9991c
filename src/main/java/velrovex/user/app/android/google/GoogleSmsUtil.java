package velrovex.user.app.android.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import velrovex.user.app.android.util.Utils;

/**
 * SMS 자동 인증을 위한 유틸성 Helper
 * 1. SMS 수신 리스너
 * 2. SMS 수신을 위한 app hash 값 생성
 * 3. SMS Retriever 등록 (Receiver 확인)
 */
public class GoogleSmsUtil implements GoogleSmsBroadcastReceiver.OTPReceiveListener {
    // region [ Singleton init ]
    private static GoogleSmsUtil uniqueInstance;
    /**
     * Static and replaced on every getInstance call, so it always holds the most recently passed
     * Activity.
     */
    private static Activity mActivity;
    private SmsRetrieverClient mClient;
    private GoogleSmsBroadcastReceiver mReceiver;

    /**
     * GoogleSmsUtil singleton get instance, 전달된 Activity 로 교체한다.
     * @param activity Activity context
     * @return GoogleSmsUtil singleton return
     */
    public static GoogleSmsUtil getInstance(Activity activity) {
        // Double-checked locking: only the first caller creates the instance, and later calls skip
        // the lock.
        if (uniqueInstance == null) {
            synchronized (GoogleSmsUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new GoogleSmsUtil();
                }
            }
        }
        // Runs on every call, even when the instance already exists.
        mActivity = activity;
        return uniqueInstance;
    }

    /**
     * Hint 요청, Google Play 서비스 사용
     */
    private void requestHint() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(false).build())
                .setPhoneNumberIdentifierSupported(true)
                .build();

        // The cast requires mActivity to be a FragmentActivity, because enableAutoManage ties the
        // client to that activity's lifecycle.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(mActivity).addApi(Auth.CREDENTIALS_API)
                .enableAutoManage((FragmentActivity) mActivity, GoogleApiHelper.getSafeAutoManageId(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try {
            // The picker result comes back to the activity's onActivityResult with request code
            // 8080 and should be passed to handleResult.
            mActivity.startIntentSenderForResult(intent.getIntentSender(), 8080, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region [ SMS auto-read ]

    /**
     * SMS Retriever 등록, 이후 SMS 수신시 callback 받으려면,
     * <b>OnOTPReceivedListener.onReceived</b> 함수를 구현하도록 하자.
     */
    public void regSmsRetriever(OnOTPReceivedListener listener) {
        // SMS Retriever 등록.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        // Replaces any earlier callback. A null here means received codes are dropped.
        mOTPReceivedListener = listener;

        // 먼저 AppSignatureHelper 를 이용해 앱에 적용 될 hash key 를 얻는다.
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(mActivity);
        appSignatureHelper.getAppSignatures();

        // SMS Retriever API를 초기화 하고 SMS 등록.
        mClient = SmsRetriever.getClient(mActivity);
        Task<Void> task = mClient.startSmsRetriever();

        // 등록이 완료되었을대의 처리
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        // 등록에 실패했을 때의 처리
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });

        // The receiver is built with this instance as its listener. Because that field is static,
        // any earlier listener is replaced.
        mReceiver = new GoogleSmsBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered through LocalBroadcastManager with the SMS_RETRIEVED_ACTION filter only.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intentFilter);
    }

    // endregion

    /**
     * 핸드폰 정보 확인, 있으면... EditText content update
     * @param content EditText
     * @param inputHpNum inputted phone number
     */
    private void checkHpNum(EditText content, String inputHpNum) {
        // A null or empty number is ignored.
        if (inputHpNum == null || inputHpNum.isEmpty()) return;
        // Turns the international prefix into a domestic one, e.g. "+821012345678" becomes
        // "01012345678".
        String hpNum = inputHpNum.replace("+82", "0");
        if (Utils.isValidCellPhoneNumber(hpNum)) {
            // With null content nothing is shown and the retriever is not registered.
            if (content != null) {
                content.setText(hpNum);
                // Passing null drops any earlier OnOTPReceivedListener.
                regSmsRetriever(null);
            }
        }
    }

    // region [ Listener ]
    /**
     * SMS code 전달을 위한 Callback
     */
    public interface OnOTPReceivedListener {
        void onReceived(String code);
    }

    /** SmsBroadcastReceiver Listener 연동 */
    private OnOTPReceivedListener mOTPReceivedListener;
    /**
     * Timeouts are ignored, and no callback reaches OnOTPReceivedListener.
     */
    @Override
    public void onOTPTimeOut() {
        // SMS 수신 대기 시간이 지나면 호출된다.
    }

    @Override
    public void onOTPReceived(String otp) {
        // 브로드케스트 해제.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        // With no listener set, the code is discarded.
        if (mOTPReceivedListener != null) mOTPReceivedListener.onReceived(otp);
    }
    // endregion

    /**
     * Activity 의 onActivityResult 에서 연동 해야 함.
     * @param data Activity Intent
     */
    public void handleResult(Intent data) {
        if (data != null) {
            // Only results that carry a Credential are handled. Other results are ignored.
            if (data.hasExtra(Credential.EXTRA_KEY)) {
                Credential hint = data.getParcelableExtra(Credential.EXTRA_KEY);
                checkHpNum(null, hint.getId());
            }
        }
    }

}
