// Stand-in for the Eltetec offerwall SDK's EltetecUtils: theme colour, check box tint, opening a
// web page in the browser.
package com.eltetec.offerwall.internal;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CompoundButton;

public final class EltetecUtils {
    private EltetecUtils() {
    }

    public static int getThemeColor(OfferwallInfo info) {
        return Color.parseColor(info.getThemeColor());
    }

    public static void setCheckBoxColor(Context context, CompoundButton checkBox, int color) {
        checkBox.setButtonTintList(ColorStateList.valueOf(color));
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
