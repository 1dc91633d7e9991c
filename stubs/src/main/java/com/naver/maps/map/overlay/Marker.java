// Stand-in for the Naver map SDK's Marker: an overlay at a position with an icon, a size (0 = the
// icon's own) and a caption.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    /**
     * The icon stays null here until it is set, unlike the SDK's Marker, which starts with its
     * default icon.
     */
    private OverlayImage icon;
    private int width;
    private int height;
    private String captionText;
    private int captionColor;
    private int captionHaloColor;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setCaptionColor(int color) {
        captionColor = color;
    }

    public void setCaptionHaloColor(int color) {
        captionHaloColor = color;
    }
}
