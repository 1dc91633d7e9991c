// Stand-in for the Naver map SDK's PolylineOverlay: a line through coordinates, optionally dashed
// (pattern of drawn and gap lengths).
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOverlay extends Overlay {
    private List<LatLng> coords = new ArrayList<>();
    private int[] pattern = new int[0];

    public List<LatLng> getCoords() {
        return coords;
    }

    public void setCoords(List<LatLng> coords) {
        this.coords = new ArrayList<>(coords);
    }

    public void setPattern(int... pattern) {
        this.pattern = pattern.clone();
    }
}
