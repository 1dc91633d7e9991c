/*
 * Keeps one lazily created instance that holds a latitude/longitude pair and an address string.
 * setPosition fixes the pair for good. Until setPosition is called, each getLatitude or
 * getLongitude call re-reads the newest last-known device location. If that read finds no
 * permission or no fix, the previous values are returned, which start at 0.0. chkGpsDialog reads
 * only whether the location providers are switched on and touches none of the stored state.
 */
package velrovex.user.app.android.data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import velrovex.user.app.android.VelrovexApplication;

/**
 * The user's position: the last one the app set (from a chosen address) or, until then, the last
 * location the device knows.
 */
public class GPSInfo {

    private static GPSInfo instance;

    private double latitude;
    private double longitude;
    /**
     * Only setPosition sets this, and nothing clears it, so values from readLastLocation never
     * stop later re-reads.
     */
    private boolean hasPosition = false;
    private String address = "";

    private GPSInfo() {
    }

    public static synchronized GPSInfo getInstance() {
        if (instance == null) {
            instance = new GPSInfo();
        }
        return instance;
    }

    public void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasPosition = true;
    }

    public void setAddrInfo(String address, String code) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        // Without a set position, every call queries the LocationManager again rather than reusing
        // an earlier fix.
        if (!hasPosition) {
            readLastLocation();
        }
        return latitude;
    }

    public double getLongitude() {
        if (!hasPosition) {
            readLastLocation();
        }
        return longitude;
    }

    /**
     * True when both GPS and network location are switched on.
     */
    public boolean chkGpsDialog(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is reported as location switched off.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void readLastLocation() {
        Context context = VelrovexApplication.getInstance();
        // Either fine or coarse permission is enough. With neither, the method returns and the
        // fields keep what they held.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and the fix with the latest getTime
        // wins. For example, gps at time 1000 and network at 2000 picks network. On a tie, the
        // strict greater-than keeps the provider found first.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // When no enabled provider has a last-known fix, latitude and longitude stay unchanged.
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }
}
