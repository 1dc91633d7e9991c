// Stand-in for the Naver map SDK's LocationTrackingMode: whether the map follows the device
// location (the stand-in map never tracks it).
package com.naver.maps.map;

public enum LocationTrackingMode {
    None
}
