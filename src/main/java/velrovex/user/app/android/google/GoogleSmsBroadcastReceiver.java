/*
 * Receives SMS Retriever broadcasts, pulls a verification code out of a matching message and hands
 * it to one listener kept in a static field. Because the field is static, every instance shares
 * it, and the last listener set by either constructor or by setOTPListener wins. A success or
 * timeout delivery clears that field, so each listener is one-shot and a new one must be set
 * before the next broadcast is reported.
 */
package velrovex.user.app.android.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * SMS 수신 용 Broadcast Receiver
 */
public class GoogleSmsBroadcastReceiver extends BroadcastReceiver {
    private static GoogleSmsBroadcastReceiver.OTPReceiveListener mOTPReceiveListener;

    public GoogleSmsBroadcastReceiver() {}
    public GoogleSmsBroadcastReceiver(OTPReceiveListener receiveListener) {
        mOTPReceiveListener = receiveListener;
    }

    public void setOTPListener(GoogleSmsBroadcastReceiver.OTPReceiveListener receiveListener) {
        mOTPReceiveListener = receiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // SMS Retriever API에서 SMS를 전달해주기 위해서 브로드 케스트 받기 처리
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // 수신한 SMS를 추출.
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Stays empty unless the message holds both marker phrases, and the listener
                    // is still called with this empty value. For text ending in "(482913)", the
                    // first split keeps "482913)" and the second keeps "482913".
                    String otp = "";
                    if ((message != null) && (message.contains("[먹깨비]")) && (message.contains("회원가입 인증코드"))) {
                        message = message.split("\\(")[1];
                        otp = message.split("\\)")[0];
                    }
                    if (mOTPReceiveListener != null) {
                        mOTPReceiveListener.onOTPReceived(otp);
                        // Clearing here means a second broadcast reaches no one until a listener
                        // is set again.
                        mOTPReceiveListener = null;
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    if (mOTPReceiveListener != null) {
                        mOTPReceiveListener.onOTPTimeOut();
                        mOTPReceiveListener = null;
                    }
                    break;
                // An error status or any other code is ignored, and the listener stays set.
                case CommonStatusCodes.ERROR:
                default:
                    break;
            }
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();
    }
}
