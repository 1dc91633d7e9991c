package velrovex.user.app.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SMS 수신 Broadcast Receiver. The join and modify screens register an anonymous subclass for
 * android.provider.Telephony.SMS_RECEIVED and read the code in their own onReceive.
 */
public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
