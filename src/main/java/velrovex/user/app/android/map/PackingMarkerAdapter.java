/*
 * Builds the view for a map info window that shows one text string. It inflates a layout when a
 * Context is supplied, and otherwise makes a plain TextView.
 */
package velrovex.user.app.android.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.maps.map.overlay.InfoWindow;

import velrovex.user.app.android.R;

public class PackingMarkerAdapter extends InfoWindow.ViewAdapter {

    @Nullable
    private final Context mContext;
    private final ViewGroup mParent;
    private TextView tv_packing_marker;
    private String marker_info;

    public PackingMarkerAdapter(@Nullable Context context, ViewGroup parent, String info) {
        this.mContext = context;
        this.mParent = parent;
        this.marker_info = info;
    }

    @Override
    public View getView(InfoWindow infoWindow) {
        // Without a Context it uses the map's own context and shows an empty string instead of
        // null.
        if (mContext == null) {
            TextView tv = new TextView(infoWindow.getMap().getContext());
            tv.setText(marker_info == null ? "" : marker_info);

            return tv;
        }

        // attachToRoot is false: mParent only supplies layout parameters, and the info window
        // takes the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_packing_marker, mParent, false);
        tv_packing_marker = (TextView) view.findViewById(R.id.tv_packing_marker);
        tv_packing_marker.setText(marker_info);

        return view;
    }
}
