package velrovex.user.app.android.google;

/**
 * Google API client 관련 Helper
 */
public class GoogleApiHelper {
    /**
     * The next id for GoogleApiClient.Builder.enableAutoManage. An activity may auto-manage only
     * one client per id, so each call hands out a new one.
     */
    private static int sAutoManageId = 0;

    public static synchronized int getSafeAutoManageId() {
        return sAutoManageId++;
    }
}
