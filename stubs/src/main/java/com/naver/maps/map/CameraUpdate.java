// Stand-in for the Naver map SDK's CameraUpdate: a camera move (scroll, zoom, fit to bounds) that
// NaverMap.moveCamera applies to its camera position. Bounds are fitted on a Web Mercator world of
// 256 px at zoom 0, in the map view's size less the padding; a scroll by pixels moves on that world.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public class CameraUpdate {
    private static final double TILE_SIZE = 256;

    private final LatLng target;
    private final double zoom;
    private final double zoomDelta;
    private final LatLngBounds bounds;
    private final int[] padding;
    CameraAnimation animation;
    long duration;

    private final PointF shift;

    private CameraUpdate(LatLng target, double zoom, double zoomDelta, LatLngBounds bounds, int[] padding) {
        this(target, zoom, zoomDelta, bounds, padding, null);
    }

    private CameraUpdate(LatLng target, double zoom, double zoomDelta, LatLngBounds bounds, int[] padding, PointF shift) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
        this.padding = padding;
        this.shift = shift;
    }

    /** Moves the camera by this many screen pixels (x right, y down) at the current zoom. */
    public static CameraUpdate scrollBy(PointF shift) {
        return new CameraUpdate(null, Double.NaN, 0, null, null, shift);
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target, Double.NaN, 0, null, null);
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom, 0, null, null);
    }

    public static CameraUpdate zoomTo(double zoom) {
        return new CameraUpdate(null, zoom, 0, null, null);
    }

    public static CameraUpdate zoomBy(double delta) {
        return new CameraUpdate(null, Double.NaN, delta, null, null);
    }

    public static CameraUpdate fitBounds(LatLngBounds bounds) {
        return fitBounds(bounds, 0, 0, 0, 0);
    }

    public static CameraUpdate fitBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new CameraUpdate(null, Double.NaN, 0, bounds, new int[] {left, top, right, bottom});
    }

    public CameraUpdate animate(CameraAnimation animation, long duration) {
        this.animation = animation;
        this.duration = duration;
        return this;
    }

    /** The camera position this update leads to from {@code from}, on a map of the given size. */
    CameraPosition apply(CameraPosition from, int width, int height, double minZoom, double maxZoom) {
        LatLng newTarget = target != null ? target : from.target;
        double newZoom = !Double.isNaN(zoom) ? zoom : from.zoom + zoomDelta;
        if (bounds != null) {
            double x1 = mercatorX(bounds.southWest.longitude);
            double x2 = mercatorX(bounds.northEast.longitude);
            double y1 = mercatorY(bounds.northEast.latitude);
            double y2 = mercatorY(bounds.southWest.latitude);
            int availableWidth = width - padding[0] - padding[2];
            int availableHeight = height - padding[1] - padding[3];
            // A view that has no room yet keeps the zoom and only centres the bounds.
            if (availableWidth > 0 && availableHeight > 0) {
                double zoomX = x2 > x1 ? log2(availableWidth / ((x2 - x1) * TILE_SIZE)) : maxZoom;
                double zoomY = y2 > y1 ? log2(availableHeight / ((y2 - y1) * TILE_SIZE)) : maxZoom;
                newZoom = Math.min(zoomX, zoomY);
            }
            newZoom = clamp(newZoom, minZoom, maxZoom);
            // The bounds' centre goes to the centre of the padded area, so the camera target moves
            // by half the padding difference.
            double worldSize = TILE_SIZE * Math.pow(2, newZoom);
            double x = (x1 + x2) / 2 - (padding[0] - padding[2]) / 2.0 / worldSize;
            double y = (y1 + y2) / 2 - (padding[1] - padding[3]) / 2.0 / worldSize;
            newTarget = new LatLng(latitudeOf(y), longitudeOf(x));
        }
        if (shift != null) {
            double worldSize = TILE_SIZE * Math.pow(2, newZoom);
            double x = mercatorX(newTarget.longitude) + shift.x / worldSize;
            double y = mercatorY(newTarget.latitude) + shift.y / worldSize;
            newTarget = new LatLng(latitudeOf(y), longitudeOf(x));
        }
        return new CameraPosition(newTarget, clamp(newZoom, minZoom, maxZoom), from.tilt, from.bearing);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    private static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
