/*
 * Keeps one lazily created instance and an application Context that init stores in a static field,
 * so init must run before getKakaoKeyHash. getKakaoKeyHash reads the package's signing
 * certificates through that context, hashes each with SHA, and Base64-encodes the digest.
 */
package velrovex.user.app.android.sns;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class SNSUtil {

    private static Context m_context = null;
    private static SNSUtil m_instance = null;

    public static SNSUtil getInstance() {
        if (m_instance == null) {
            m_instance = new SNSUtil();
        }
        return m_instance;
    }

    public void init(Context context) {
        m_context = context;
    }

    public static void getKakaoKeyHash() {
        try {
            PackageInfo packageInfo = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                // A new digest is created per signature so each hash covers one certificate only;
                // flag 0 is Base64.DEFAULT, which ends the encoded text with a newline.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                String ssFacebookResponse = new String(Base64.encode(messageDigest.digest(), 0));
            }
        } catch (Exception e) {
        }
    }
}
