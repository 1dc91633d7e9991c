// Stand-in for the Naver map SDK's OnMapReadyCallback: told by MapFragment.getMapAsync once the
// map object exists.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
