/*
 * Wraps Glide image requests behind one shared instance so screens can load URLs, drawables,
 * bitmaps and bundled GIFs into views with preset placeholder, error, shape and cache settings.
 * Each public load method picks a source through getLoad, builds its RequestOptions through
 * newOption or centerCropNewOption, optionally adds a thumbnail request, transition or listener,
 * and ends with into(), which starts the asynchronous load. The instance holds no state besides
 * itself, so calls from different screens share only Glide's own caches. The option helpers
 * reassign their options step by step, so the order of those steps decides which settings survive.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import velrovex.user.app.android.R;

public class Glide {

    private static Glide uniqueInstance = null;

    /* ---------- singleton method ---------- */
    public static Glide getInstance() {
        // Double-checked locking: the outer null test skips the lock once the instance exists, and
        // the inner test stops two threads that both passed the outer test from each creating an
        // instance.
        if (uniqueInstance == null) {
            synchronized (Glide.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new Glide();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * Builds request options from flags, where 0 for roundRadius, errorImg, placeholderImg or
     * imageResize leaves that setting out. Each step reassigns options, so the order of steps
     * matters. Example: newOption(false, 20, false, R.drawable.market_list_empty, holder, false,
     * 0) yields 20 px rounded corners, an error and a placeholder drawable, and full disk caching.
     */
    private RequestOptions newOption(boolean isCircle, int roundRadius, boolean isFitCenter, int errorImg, int placeholderImg, boolean isNoImgAnimation, int imageResize)
    {
        RequestOptions options = new RequestOptions();

        // 원형 / 둥근 모서리 변환
        if(isCircle) {
            options = RequestOptions.bitmapTransform(new CircleCrop());
        }

        // bitmapTransform creates a fresh RequestOptions, so a positive roundRadius replaces the
        // circle crop from the step above rather than adding to it.
        if(roundRadius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(roundRadius));
        }

        // 로드 실패한 경우 대체 이미지
        if(errorImg != 0) {
            options = options.error(errorImg);
        }

        // FitCenter 설정
        if(isFitCenter) {
            options = options.fitCenter();
        }

        // 이미지 로드 중일때 대체 이미지
        if(placeholderImg != 0) {
            options = options.placeholder(placeholderImg);
        }

        if(isNoImgAnimation) {
            // dontTransform removes any transformation set above, so a circle or rounded shape is
            // dropped; ARGB_8888 asks for full-color decoding at 4 bytes per pixel.
            options = options.dontTransform().format(DecodeFormat.PREFER_ARGB_8888);
        }

        // imageResize 설정시 width, height 설정
        if(imageResize > 0) {
            // override with one value sets both target width and height, so imageResize 200
            // requests a 200 x 200 decode whatever the view's size.
            options = options.override(imageResize);
        }

        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on disk,
        // so a repeat load with the same options can skip both the network and the transformation.
        return options.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Cancels any pending load for the view and releases its resource, so an older request cannot
     * fill a reused view later.
     */
    public void clear(Context context, ImageView target)
    {
        com.bumptech.glide.Glide.with(context).clear(target);
    }

    /**
     * Follows the same flag rules as newOption but has no fitCenter flag; centerCrop is chained
     * last, after the disk cache step.
     */
    public RequestOptions centerCropNewOption(boolean isCircle, int roundRadius, int errorImg, int placeholderImg, boolean isNoImgAnimation, int imageResize){

        RequestOptions options = new RequestOptions();

        // 원형 / 둥근 모서리 변환
        if(isCircle) {
            options = RequestOptions.bitmapTransform(new CircleCrop());
        }

        if(roundRadius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(roundRadius));
        }

        // 로드 실패한 경우 대체 이미지
        if(errorImg != 0) {
            options = options.error(errorImg);
        }

        // 이미지 로드 중일때 대체 이미지
        if(placeholderImg != 0) {
            options = options.placeholder(placeholderImg);
        }

        if(isNoImgAnimation) {
            options = options.dontTransform().format(DecodeFormat.PREFER_ARGB_8888);
        }

        // imageResize 설정시 width, height 설정
        if(imageResize > 0) {
            options = options.override(imageResize);
        }

        return options.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
    }

    /**
     * Glide 이미지 호출
     * @param type : 0 : 일반 이미지, 1 : 비트맵
     */
    public RequestBuilder getLoad(Context context, String url, int type) {

        // type 1 requests a Bitmap; 0 and any other value fall through to a Drawable request,
        // which also lets Glide play animated GIFs.
        if (type == 0) {
            return com.bumptech.glide.Glide.with(context).load(url);
        } else if (type == 1) {
            return com.bumptech.glide.Glide.with(context).asBitmap().load(url);
        }

        return com.bumptech.glide.Glide.with(context).load(url);
    }

    public RequestBuilder getLoad(Context context, Drawable drawable) {

        return com.bumptech.glide.Glide.with(context).load(drawable);
    }

    public RequestBuilder getLoad(Context context, Bitmap bitmap) {

        return com.bumptech.glide.Glide.with(context).load(bitmap);
    }

    /**
     * Loads the bundled progress_circle raw resource decoded as an animated GIF.
     */
    public RequestBuilder getGifProgressLoad(Context context){

        return com.bumptech.glide.Glide.with(context).asGif().load(R.raw.progress_circle);
    }


    /**
     * Glide Webp 용
     */
    public void loadWebP(Context context, String url, ImageView imageView, int holderImg, int errorImg) {

        // Fit-centers the image and cross-fades it in over Glide's default duration; holderImg or
        // errorImg of 0 leaves that drawable unset.
        getLoad(context, url, 0).apply(newOption(false, 0, true, errorImg, holderImg, false, 0))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 이미지 일반 로드
     */
    public void load(Context context, String url, ImageView imageView, int holderImg) {

        // market_list_empty is always the error image; a holderImg of 0 shows no placeholder while
        // loading.
        getLoad(context, url, 0).apply(newOption(false, 0, false, R.drawable.market_list_empty, holderImg, false, 0))
                .into(imageView);
    }



    public void load(Context context, Drawable url, ImageView imageView) {

        // Routes a Drawable through Glide so it gets the same error image and disk-cache options
        // as URL loads.
        getLoad(context, url).apply(newOption(false, 0, false, R.drawable.img_no_image_100, 0, false, 0))
                .into(imageView);
    }

    /**
     * 이미지 일반 로드
     */
    public void loadBanner(Context context, String url, ImageView imageView) {
        // The same banner drawable serves as both placeholder and error image, so the view is not
        // blank while loading or after a failure.
        getLoad(context, url, 0).apply(newOption(false, 0, false, R.drawable.tmp_linebanner, R.drawable.tmp_linebanner, false, 0))
                .into(imageView);
    }

    public void loadTop(Context context, String url, ImageView imageView, int holderImg) {

        // isNoImgAnimation is true here, so the image is shown untransformed and decoded in
        // ARGB_8888; no error image is set.
        getLoad(context, url, 0).apply(newOption(false, 0, false, 0, holderImg, true, 0))
                .into(imageView);
    }

    public void loadTop2(Context context, String url, SimpleTarget<BitmapDrawable> imageView, int holderImg) {

        // Delivers the result to the caller's SimpleTarget instead of a view, so that target
        // decides what to do with the loaded drawable.
        getLoad(context, url, 0).apply(newOption(false, 0, false, 0, holderImg, false, 0))
                .into(imageView);
    }

    /**
     * 원형 이미지
     */
    public void loadRound(Context context, String url, ImageView imageView) {

        // Circle-crops the image and uses market_list_empty both while loading and after a
        // failure.
        getLoad(context, url, 0).apply(newOption(true, 0, false, R.drawable.market_list_empty, R.drawable.market_list_empty, false, 0))
                .into(imageView);
    }

    /**
     * Drawable 원형 이미지
     */
    public void loadRound(Context context, Drawable drawable, ImageView imageView) {

        getLoad(context, drawable).apply(newOption(true, 0, false, R.drawable.market_list_empty, R.drawable.market_list_empty, false, 0))
                .into(imageView);
    }

    /**
     * 이미지 rounded Corner radius:20
     */
    public void loadRound(Context context, String url, ImageView imageView, int holderImg) {

        getLoad(context, url, 0).apply(newOption(false, 20, false, R.drawable.market_list_empty, holderImg, false, 0))
                .into(imageView);
    }

    /**
     * 이미지 애니메이션 포함됨
     */
    public void loadAnimation(Context context, String url, ImageView imageView) {

        // A cross-fade of 0 ms keeps the transition setting but shows the image at once when it
        // arrives.
        getLoad(context, url, 0).transition(DrawableTransitionOptions.withCrossFade(0))
                .apply(newOption(false, 0, false, R.drawable.img_no_image_100, 0, false, 0))
                .into(imageView);
    }

    /**
     * 이미지 애니메이션 포함됨
     * @param urlOrigin 썸네일 요청 이미지가 없을경우에만 사용
     */
    public void loadRoundAnimation(final Context context, String url, final String urlOrigin, final ImageView imageView) {

        // Loads the thumbnail url as a circle; the listener retries with urlOrigin only on
        // failure, so a missing thumbnail falls back to the full image.
        getLoad(context, url, 0).transition(DrawableTransitionOptions.withCrossFade(0))
                .apply(newOption(true, 0, false, R.drawable.icon_emty_round, 0, false, 0))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        Log.d("Glide", "Thumbnail failed, loading original image: " + urlOrigin);
                        // The retry is skipped when urlOrigin is null or equal to url, which
                        // avoids loading again the same URL that just failed.
                        if (urlOrigin != null && !urlOrigin.equals(url)) {
                            // 수동으로 originUrl 시도
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Glide does not allow starting a request from inside its own
                                // callback, so the retry is posted to the main looper and runs
                                // after the failed request is handled; it has no listener, so a
                                // second failure just shows the round empty icon.
                                getLoad(context, urlOrigin, 0).transition(DrawableTransitionOptions.withCrossFade(0))
                                        .apply(newOption(true, 0, false, R.drawable.icon_emty_round, 0, false, 0))
                                        .into(imageView);
                            });
                        }
                        // Returning false lets Glide still set the icon_emty_round error drawable
                        // while the retry is pending.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadStyle(Context context, String url, ImageView imageView, RequestListener<Bitmap> listener ) {
        // type 1 makes this a Bitmap request, matching the RequestListener<Bitmap> and
        // BitmapTransitionOptions; thumbnail(0.1f) first shows a copy at 10% of the target size,
        // then cross-fades over 300 ms to the full image.
        getLoad(context, url, 1).thumbnail(0.1f)
                .apply(newOption(false, 0, true, R.drawable.img_no_image_100, R.drawable.img_no_image_100, false, 0))
                .transition(new BitmapTransitionOptions().crossFade(300))
                .listener(listener)
                .into(imageView);
    }

    /**
     * thumbnail용 urlMini 원본용 urlOrigin
     */
    public void loadFirstThumb(Context context, String urlMini, String urlOrigin, ImageView imageView) {
        // Three levels: urlOrigin is the main request, urlMini is its thumbnail, and urlMini at
        // 10% size is the thumbnail's own thumbnail, so the smallest image appears first and
        // larger ones replace it as they arrive; if a larger one finishes first, Glide does not
        // show the smaller one.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlOrigin, 0)
                .thumbnail(getLoad(context, urlMini, 0).thumbnail(0.1f));

        fullRequest.apply(newOption(false, 0, true, R.drawable.img_no_image_100, 0, false, 0)).into(imageView);
    }

    /**
     * isCenter가 true이면 fitCenter 적용
     *
     * thumbnail용 urlMini 원본용 urlOrigin
     */
    public void loadFirstThumb(Context context, String urlMini, String urlOrigin, ImageView imageView, boolean isCenter) {
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlOrigin, 0)
                .thumbnail(getLoad(context, urlMini, 0).thumbnail(0.1f));

        // Same chain as the four-argument version; isCenter only switches fitCenter on or off.
        fullRequest.apply(newOption(false, 0, isCenter, R.drawable.img_no_image_100, 0, false, 0)).into(imageView);
    }

    public void loadFirstThumb(Context context, Drawable urlMini, ImageView imageView) {
        // The same Drawable serves as both the main request and its 10% thumbnail.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlMini)
                .thumbnail(getLoad(context, urlMini).thumbnail(0.1f));

        fullRequest.apply(newOption(false, 0, false, R.drawable.img_no_image_100, 0, false, 0)).into(imageView);
    }

    /**
     * 목록에서 로딩 사이즈 설정후 로드하는 목록용 이미지로드 기능
     */
    public void loadFirstThumbMain(Context context, String urlMini, String urlOrigin, ImageView imageView, int imageResize)
    {
        // Only urlOrigin is loaded, with a 30% size copy of it shown first; imageResize fixes a
        // square decode size for list cells, so 300 gives a 300 x 300 center-cropped image.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlOrigin, 0).thumbnail(0.3f);

        fullRequest.apply(centerCropNewOption(false, 0, R.drawable.img_no_image_100, 0, false, imageResize)).into(imageView);
    }

    /**
     * 섬네일용
     */
    public void loadFirstThumbnail(Context context, String urlMini, String urlOrigin, ImageView imageView)
    {
        // Same three-level thumbnail chain as loadFirstThumb, but center-cropped through
        // centerCropNewOption.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlOrigin, 0).thumbnail(getLoad(context, urlMini, 0).thumbnail(0.1f));

        fullRequest.apply(centerCropNewOption(false, 0, R.drawable.img_no_image_100, 0, false, 0)).into(imageView);
    }

    /**
     * 목록에서 로딩 사이즈 설정후 로드하는 기능 원형 Version
     */
    public void loadRoundMain(Context context, String url, ImageView imageView, int imageResize)
    {
        RequestBuilder<Drawable> fullRequest = getLoad(context, url, 0).thumbnail(0.3f);

        // Circle-cropped with a square decode size, so imageResize 120 decodes 120 x 120, after a
        // 30% thumbnail of the same URL.
        fullRequest.apply(newOption(true, 0, false, R.drawable.market_list_empty, 0, false, imageResize)).into(imageView);
    }


    public void loadGifProgressAnimation(Context context, final ImageView imageView){

        RequestBuilder<GifDrawable> requestBuilder = getGifProgressLoad(context);

        // progress_circle is passed both as the loaded resource and as errorImg.
        requestBuilder.apply(newOption(false, 0, false, R.raw.progress_circle, 0, false, 0)).into(imageView);

    }


    /**
     * 사진 로드용 Round 12
     */
    public void loadRound12Radius(Context context, String urlMini, String urlOrigin, ImageView imageView, int holderImg)
    {
        // thumbnail(1f) loads urlMini at the full target size, which stays shown until urlOrigin
        // arrives; corners use a 12 px radius.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlOrigin, 0).thumbnail(getLoad(context, urlMini, 0).thumbnail(1f));

        fullRequest.apply(newOption(false, 12, false, R.drawable.market_list_empty, holderImg, false, 0))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Both callbacks return false so Glide still applies the result, or the
                        // error image, to the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    public void loadRound0Radius(Context context, String urlMini, ImageView imageView, int holderImg)
    {
        // Loads only urlMini, with no thumbnail and no corner rounding.
        RequestBuilder<Drawable> fullRequest = getLoad(context, urlMini, 0);

        fullRequest.apply(newOption(false, 0, false, R.drawable.market_list_empty, holderImg, false, 0))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    public void loadGif(Context context, String url, ImageView imageView, int holderImg, int errorImg) {

        // A Drawable request, which also plays animated GIFs, cross-faded in over the default
        // duration.
        getLoad(context, url, 0).apply(newOption(false, 0, false, errorImg, holderImg, false, 0))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public void loadLocalGif(Context context, int resId, ImageView imageView){
        // Forces GIF decoding of a bundled resource id, with img_no_image_100 shown if it cannot
        // load.
        com.bumptech.glide.Glide.with(context).asGif().load(resId)
                .apply(newOption(false, 0, false, R.drawable.img_no_image_100, 0, false, 0))
                .into(imageView);
    }


    public void loadCenterCrop(Context context, String url, ImageView imageView, int holderImg, int errorImg){
        // Builds its own options instead of using newOption: a fixed 63 x 63 decode, then center
        // crop followed by 8 px rounded corners in that order, and no explicit disk cache
        // strategy, so Glide's default applies.
        getLoad(context, url, 0).apply(
                new RequestOptions()
                        .placeholder(holderImg)
                        .error(errorImg)
                        .override(63, 63)
                        .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(8)))
        ).into(imageView);
    }

}
