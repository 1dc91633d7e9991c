package velrovex.user.app.android.data;

import java.io.Serializable;

/**
 * One image of ImageZoomActivity's "image_list": its URL and thumbnail, or a drawable (emptyImg)
 * when there is no URL, and the index of the row it came from.
 */
public class ImageZoom implements Serializable {
    public String url;
    public String thumbUrl;
    public int emptyImg;
    public int idx;
}
