// Stand-in for the Eltetec offerwall SDK's offerwall settings passed to its ticket screens: the
// theme colour ("#rrggbb").
package com.eltetec.offerwall.internal;

import java.io.Serializable;

public class OfferwallInfo implements Serializable {
    private final String themeColor;

    public OfferwallInfo(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getThemeColor() {
        return themeColor;
    }
}
