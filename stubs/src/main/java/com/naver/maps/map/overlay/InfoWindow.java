// Stand-in for the Naver map SDK's InfoWindow: opened on a marker, it goes on the marker's map and
// takes its content view from the adapter (kept, not drawn).
package com.naver.maps.map.overlay;

import android.view.View;

public class InfoWindow extends Overlay {
    public abstract static class ViewAdapter {
        public abstract View getView(InfoWindow infoWindow);
    }

    private ViewAdapter adapter;
    private Marker marker;
    private View contentView;

    public void setAdapter(ViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void open(Marker marker) {
        this.marker = marker;
        setMap(marker.getMap());
        contentView = adapter != null && getMap() != null ? adapter.getView(this) : null;
    }

    public Marker getMarker() {
        return marker;
    }

    /** The view the adapter gave for the window when it was last opened. */
    public View getContentView() {
        return contentView;
    }
}
