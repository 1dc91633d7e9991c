/*
 * Groups runtime-permission helpers behind a lazily created singleton that holds no state. Both
 * checkPermissions overloads lock the activity to portrait and then ask TedPermission to check and
 * request the given permissions. Results arrive later through a PermissionListener. One overload
 * sends the user to the app's settings screen on denial, while the other passes the denial to the
 * caller. The isPermissions overloads only query the current grant state and never prompt.
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

import velrovex.user.app.android.VelrovexApplication;

public class PermissionUtil {

    /**
     * Created on first getInstance call and kept for the process lifetime.
     */
    private static PermissionUtil uniqueInstance;

    // 권한 요청 완료 리스너
    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    // 권한 요청 거절 리스너
    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    /**
     * constructor
     */
    private PermissionUtil() {
    }

    /**
     * instance 생성
     */
    public static PermissionUtil getInstance() {
        // The lock is taken only while the instance is still null; the second null check stops two
        // threads from each creating one.
        if (uniqueInstance == null) {
            synchronized (PermissionUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new PermissionUtil();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * 권한 확인 및 권한 요청
     * 거부 시 앱 설정 화면으로 이동
     */
    public void checkPermissions(Activity activity, String[] permissions, OnPermissionGrantedListener permissionGrantedListener, boolean isOne) {
        // Grant is forwarded to the caller's listener, and a null listener means the grant is
        // ignored. On denial the user is shown a toast and sent to a settings screen. The isOne
        // flag is not read.
        Log.d("PermissionUtil", "activity " + activity.getLocalClassName());

        // orientation на активити
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if(permissionGrantedListener != null) permissionGrantedListener.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                try {
                    Toast.makeText(activity, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_LONG).show();
                    // Opens this app's details page in system settings, using the application's
                    // package name.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.parse("package:" + VelrovexApplication.getInstance().getPackageName()));
                    // Request code 2024 comes back to the activity's onActivityResult once the
                    // user returns from settings.
                    activity.startActivityForResult(intent, 2024);
                } catch (ActivityNotFoundException e) {
                    // Fallback to the general application list. If this second start also fails,
                    // nothing more is tried.
                    Toast.makeText(activity, "[설정] > [권한] 에서 권한을 허용을 하셔야 합니다.", Toast.LENGTH_LONG).show();
                    // Reached only if the details page cannot be opened; it tries the general list
                    // of installed applications instead.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    try {
                        activity.startActivityForResult(intent, 2024);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }

            }
        };

        // Asynchronous: this returns at once, and one of the listener methods runs after the user
        // responds or immediately if everything is already granted.
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setPermissions(permissions)
                .check();

    }

    /**
     * 권한 확인 및 권한 요청
     */
    public void checkPermissions(Activity activity, String[] permissions, OnPermissionGrantedListener permissionGrantedListener, OnPermissionDeniedListener permissionDeniedListener, boolean isOne) {

        // orientation на активити
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The list of denied permissions is dropped; the caller only learns that at least one was
        // denied.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if(permissionGrantedListener != null) permissionGrantedListener.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                if(permissionDeniedListener != null) permissionDeniedListener.onPermissionDenied();
            }
        };

        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setPermissions(permissions)
                .check();

    }

    /**
     * 권한 확인(액티비티 이용)
     */
    public boolean isPermissions(Activity activity, String[] permissions) {

        // True only if none of the permissions is denied, so an empty array gives true. The loop
        // stops at the first denied permission.
        boolean result = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }

        return result;

    }

    /**
     * 권한 확인(컨텍스트 이용)
     */
    public boolean isPermissions(Context context, String[] permissions) {

        // Same check as the Activity overload for callers that have only a Context.
        boolean result = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }

        return result;

    }
    
}
