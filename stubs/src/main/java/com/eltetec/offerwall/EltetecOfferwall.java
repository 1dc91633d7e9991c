// Stand-in for the Eltetec offerwall SDK's offerwall object (the type of the app's
// Constant.OFFERWALL): keeps the theme colour and type the app sets and gives an empty view for the
// offerwall screen to host, since there are no offers without the ad service. It is made for the
// member whose points the offers earn (none after a logout).
package com.eltetec.offerwall;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl;

public class EltetecOfferwall {
    private final String userId;
    private String themeColor;

    public EltetecOfferwall(Context context, String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
    private int offerwallType;

    public void setOfferwallThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getOfferwallThemeColor() {
        return themeColor;
    }

    public void setOfferwallType(int offerwallType) {
        this.offerwallType = offerwallType;
    }

    public int getOfferwallType() {
        return offerwallType;
    }

    public View getEltetecOfferwallView(Activity activity, EltetecCloseImpl closeListener) {
        return new FrameLayout(activity);
    }
}
