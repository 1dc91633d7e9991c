// Stand-in for the Naver map SDK's CameraAnimation: the kind of animation a CameraUpdate asks for.
package com.naver.maps.map;

public enum CameraAnimation {
    Easing
}
