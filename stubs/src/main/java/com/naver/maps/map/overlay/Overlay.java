// Stand-in for the Naver map SDK's Overlay: something put on a NaverMap (setMap) with a z-index and
// a click listener. performClick stands for a tap on the overlay.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private int zIndex;
    private OnClickListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }
        if (this.map != null) {
            this.map.removeOverlay(this);
        }
        this.map = map;
        if (map != null) {
            map.addOverlay(this);
        }
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /** A tap on the overlay: true when its listener consumed it. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }
}
