// Stand-in for the Eltetec offerwall SDK's ImageRequest: a request for a bitmap at a URL, with the
// listeners for its result and error.
package com.eltetec.offerwall.internal;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

public class ImageRequest extends Request2<Bitmap> {
    private final Response2.Listener<Bitmap> listener;
    private final Response2.ErrorListener errorListener;

    public ImageRequest(String url, Response2.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        ScaleType scaleType, Bitmap.Config decodeConfig, Response2.ErrorListener errorListener) {
        super(url);
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
