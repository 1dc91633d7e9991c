package velrovex.user.app.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Compares the installed version name with the one the server reports.
 */
public class VersionChecker {

    private static VersionChecker instance;

    public static synchronized VersionChecker getInstance() {
        if (instance == null) {
            instance = new VersionChecker();
        }
        return instance;
    }

    /**
     * True when remoteVersion is newer than the installed version, comparing the dotted parts as
     * numbers ("1.2.101" < "1.2.110" < "1.3"). A missing or unreadable version means no update.
     */
    public boolean checkVersion(Context context, String remoteVersion) {
        if (remoteVersion == null || remoteVersion.trim().isEmpty()) {
            return false;
        }
        String localVersion;
        try {
            localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (localVersion == null) {
            return false;
        }
        String[] remote = remoteVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(remote.length, local.length); i++) {
                int r = i < remote.length ? Integer.parseInt(remote[i]) : 0;
                int l = i < local.length ? Integer.parseInt(local[i]) : 0;
                if (r != l) {
                    return r > l;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
