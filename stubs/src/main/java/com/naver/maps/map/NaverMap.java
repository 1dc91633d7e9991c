// Stand-in for the Naver map SDK's NaverMap: the map object MapFragment hands to the app. It keeps
// the camera, the settings and the overlays the app puts on it, tells the camera listeners about
// each move, and draws nothing. A tap on the map view reports the view's centre and the camera
// target to the map click listener; a drag on it scrolls the camera (reason: gesture).
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NaverMap {
    /** Reason given to camera change listeners for a move the app asked for (not a gesture). */
    private static final int REASON_DEVELOPER = 0;
    /** Reason given to camera change listeners for a move the user made by dragging the map. */
    private static final int REASON_GESTURE = -1;

    public enum MapType {
        Basic
    }

    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable notifyIdle = new Runnable() {
        @Override
        public void run() {
            for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
                listener.onCameraIdle();
            }
        }
    };
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = 0;
    private double maxZoom = 21;
    private MapType mapType = MapType.Basic;
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private OnMapClickListener onMapClickListener;

    NaverMap(View view) {
        this.view = view;
        // A drag moves the camera the opposite way of the finger; a touch that does not move is a tap.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX, lastY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        dragged = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        cameraPosition = CameraUpdate.scrollBy(new PointF(lastX - event.getX(), lastY - event.getY()))
                                .apply(cameraPosition, getWidth(), getHeight(), minZoom, maxZoom);
                        lastX = event.getX();
                        lastY = event.getY();
                        dragged = true;
                        cameraMoved(REASON_GESTURE, false);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragged) v.performClick();
                        return true;
                    default:
                        return true;
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(new PointF(v.getWidth() / 2f, v.getHeight() / 2f), cameraPosition.target);
                }
            }
        });
    }

    public Context getContext() {
        return view.getContext();
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
        cameraMoved(REASON_DEVELOPER, false);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, getWidth(), getHeight(), minZoom, maxZoom);
        cameraMoved(REASON_DEVELOPER, update.animation != null);
    }

    private void cameraMoved(int reason, boolean animated) {
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(reason, animated);
        }
        // Moves made one after another settle once, like the camera stopping after the last one.
        handler.removeCallbacks(notifyIdle);
        handler.post(notifyIdle);
    }

    public void setMinZoom(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMapType(MapType mapType) {
        this.mapType = mapType;
    }


    public void setLocationTrackingMode(LocationTrackingMode mode) {
        locationTrackingMode = mode;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The overlays now on this map, in the order they were put on it. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Called by Overlay.setMap. */
    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
    }

    /** Called by Overlay.setMap. */
    public void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
