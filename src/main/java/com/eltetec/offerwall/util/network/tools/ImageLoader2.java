package com.eltetec.offerwall.util.network.tools;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.eltetec.offerwall.internal.Request2;
import com.eltetec.offerwall.internal.RequestQueue;
import com.eltetec.offerwall.internal.Response2;
import com.eltetec.offerwall.internal.VolleyError;
import com.eltetec.offerwall.internal.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads bitmaps through the request queue, with an L1 cache keyed by URL, size and scale type.
 * Concurrent gets for the same key share one request. Results are delivered in batches on the main
 * thread after batchDelayMs.
 */
public class ImageLoader2 {

    private final RequestQueue requestQueue;

    /**
     * Default batch delay is 100 ms.
     */
    private int batchDelayMs = 100;

    private final ImageCache imageCache;

    /**
     * Entries still waiting on the network. A finished entry moves from here to batchedResponses,
     * so get() checks both to find a pending key.
     */
    private final HashMap<String, CacheEntry> inFlightRequests = new HashMap<>();

    private final HashMap<String, CacheEntry> batchedResponses = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null while a batch delivery is posted. At most one delivery is pending at a time.
     */
    private Runnable batchRunnable;

    public class ImageContainer {
        private Bitmap bitmap;
        private final ImageListener listener;

        private final String requestUrl;

        private final String cacheKey;

        public ImageContainer(Bitmap bitmap, String requestUrl,
                              String cacheKey, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        /**
         * Returns the bitmap associated with the request URL if it has been loaded, null otherwise.
         */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Returns the requested URL for this container.
         */
        public String getRequestUrl() {
            return requestUrl;
        }

        /**
         * Cancels the request or removes it from the queue for listeners
         */
        public void cancelRequest() {
            MainThreadChecker.throwIfNotOnMainThread();
            // Cache-hit containers have no listener and no cacheKey, so there is nothing to
            // cancel.
            if (listener == null) {
                return;
            }

            CacheEntry request = inFlightRequests.get(cacheKey);
            if (request != null) {
                // Removing the last requester cancels the shared request, and the entry is
                // dropped.
                boolean noContainsRequest = request.removeRequester(this);
                if (noContainsRequest) {
                    inFlightRequests.remove(cacheKey);
                }
            } else {
                // Check to see if it is in batched request.
                request = batchedResponses.get(cacheKey);
                if (request != null) {
                    // The response already arrived. Removing the container only stops its
                    // delivery, and the entry is dropped once it has no requesters.
                    request.removeRequester(this);

                    if (request.requesters.size() == 0) {
                        batchedResponses.remove(cacheKey);
                    }
                }
            }
        }
    }

    /** Listener for responses from the ImageLoader. */
    public interface ImageListener extends Response2.ErrorListener {
        /**
         * Listens for non-error changes to responses.
         *
         * @param response Holds all relevant state for the result of the response.
         * @param isImmediate True if this was called during ImageLoader.get() variants;
         * will be false for deferred responses.
         */
        public void onResponse(ImageContainer response, boolean isImmediate);
    }

    /** Simple cache adapter interface. */
    public interface ImageCache {
        public Bitmap getBitmap(String url);
        public void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * Contains a list of listeners to a specific request that is in flight.
     */
    private static class CacheEntry {
        private final Request2<?> request;

        private Bitmap bitmap;

        private VolleyError error;

        /**
         * Every container waiting on the same cache key. The first one is the container whose
         * get() started the request.
         */
        private final List<ImageContainer> requesters = new ArrayList<ImageContainer>();

        public CacheEntry(Request2<?> request, ImageContainer container) {
            this.request = request;
            requesters.add(container);
        }

        /**
         * Returns true, after cancelling the request, when the last requester has been removed.
         */
        public boolean removeRequester(ImageContainer container) {
            requesters.remove(container);
            if (requesters.size() == 0) {
                request.cancel();
                return true;
            }
            return false;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }

        public VolleyError getError() {
            return error;
        }

        public void addRequester(ImageContainer container) {
            requesters.add(container);
        }
    }

    /**
     * Creates a new image loader
     *
     * @param queue The RequestQueue to use for making image requests.
     * @param imageCache The cache to use as an L1 cache.
     */
    public ImageLoader2(RequestQueue queue, ImageCache imageCache) {
        requestQueue = queue;
        this.imageCache = imageCache;
    }

    /**
     * Checks whether the image for the given size is in the cache.
     * @return
     * 캐시가 있으면 true, 없으면 false;
     */
    public boolean isCached(String requestUrl, int maxWidth, int maxHeight) {
        return isCached(requestUrl, maxWidth, maxHeight, ScaleType.CENTER_INSIDE);
    }

    /**
     * The key includes size and scale type. The same URL fetched at another size or scale type is
     * a separate cache entry.
     */
    public boolean isCached(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType) {
        MainThreadChecker.throwIfNotOnMainThread();
        String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        if (imageCache.getBitmap(cacheKey) != null) {
            return true;
        }
        return false;
    }

    /**
     * Same as get with a maximum width and height of 0.
     */
    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        return get(requestUrl, imageListener, 0, 0);
    }

    /**
     * Issues a bitmap request with the given URL if that image is not available
     * in the cache, and returns a bitmap container that contains all of the data
     * relating to the request (as well as the default image if the requested
     * image is not available).
     * @param requestUrl The url of the remote image
     * @param imageListener The listener to call when the remote image is loaded
     * @param maxWidth The maximum width to return.
     * @param maxHeight The maximum height to return.
     * @return A container object that contains all of the properties of the request, as well as
     *     the currently available image (default if remote is not loaded).
     */
    public ImageContainer get(String requestUrl, ImageListener imageListener,
                              int maxWidth, int maxHeight) {
        return get(requestUrl, imageListener, maxWidth, maxHeight, ScaleType.CENTER_INSIDE);
    }

    public ImageContainer get(String requestUrl, ImageListener imageListener,
                              int maxWidth, int maxHeight, ScaleType scaleType) {

        // only fulfill requests that were initiated from the main thread.
        MainThreadChecker.throwIfNotOnMainThread();

        //url과 크기를 포함하여 캐시 키를 생성
        final String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);

        // 캐시안에 비트맵이 이미 존재할 경우 !
        Bitmap cachedBitmap = imageCache.getBitmap(cacheKey);
        // On a hit, the listener is called synchronously with isImmediate true, and no request is
        // made.
        if (cachedBitmap != null) {
            //생성된 이미지 컨테이너를 생성한다.
            ImageContainer container = new ImageContainer(cachedBitmap, requestUrl, null, null);

            //imageListener 를 호출하여 컨테이너를 담아서 보내준다.
            imageListener.onResponse(container, true);
            return container;
        }

        // 캐시안에 비트맵이 존재하지 않을경우
        // 이미지컨테이너를 생성하고 콜백인 imageListener 는 로딩전에 콜백해준다.
        ImageContainer imageContainer =
                new ImageContainer(null, requestUrl, cacheKey, imageListener);

        // Update the caller to let them know that they should use the default bitmap.
        imageListener.onResponse(imageContainer, true);


        // 큐에 이미 존재하는 요청인지 체크해서 큐에 있다면 추가한다.
        CacheEntry cacheEntry = inFlightRequests.get(cacheKey);
        if (cacheEntry == null) {
            cacheEntry = batchedResponses.get(cacheKey);
        }

        // A request already in flight or waiting in a batch for this key gets this container
        // added. No second network request is made.
        if (cacheEntry != null) {
            cacheEntry.addRequester(imageContainer);
            return imageContainer;
        }

        // 큐에 없을 경우 새로 요청을 생성한다.
        Request2<Bitmap> newRequest =
                makeImageRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

        // 요청을 큐에 추가한다.
        requestQueue.add(newRequest);
        inFlightRequests.put(cacheKey, new CacheEntry(newRequest, imageContainer));
        // 이미지 컨테이너를 반환한다.
        return imageContainer;
    }

    protected Request2<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                                               ScaleType scaleType, final String cacheKey) {
        // 액자 틀을 만든다.
        // 새로운 ImageRequest 객체를 만들어서 콜백
        return new ImageRequest(requestUrl,
                new Response2.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        onBitmapLoaded(cacheKey, response);
                    }
                }, maxWidth, maxHeight, scaleType, Config.RGB_565,
                new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onImageError(cacheKey, error);
                    }
                }
        );
    }

    /**
     * Sets the amount of time to wait after the first response arrives before delivering all
     * responses.
     * @param newBatchDelayMs The time in milliseconds to wait.
     */
    public void setBatchDelayMs(int newBatchDelayMs) {
        // Applies only to batches scheduled after the call. An already posted delivery keeps its
        // old delay.
        batchDelayMs = newBatchDelayMs;
    }

    protected void onBitmapLoaded(String cacheKey, Bitmap response) {
        // Update the cache.
        imageCache.putBitmap(cacheKey, response);

        // Remove the request from the list of in-flight requests.
        CacheEntry entry = inFlightRequests.remove(cacheKey);
        // A null entry means every requester cancelled. The bitmap is still cached.
        if (entry != null) {
            entry.bitmap = response;
            batchResponse(cacheKey, entry);
        }
    }

    /**
     * Errors are not cached. A get() after the batch is delivered issues a new request.
     */
    protected void onImageError(String cacheKey, VolleyError error) {
        // Notify the requesters that something has failed.
        CacheEntry entry = inFlightRequests.remove(cacheKey);
        if (entry != null) {
            entry.setError(error);
            batchResponse(cacheKey, entry);
        }
    }

    /**
     * The first response schedules delivery, and later ones join the same batch until it runs.
     * With 100 ms delay, responses at 0 and 40 ms are both delivered at 100 ms.
     */
    private void batchResponse(String cacheKey, CacheEntry request) {
        batchedResponses.put(cacheKey, request);
        if (batchRunnable == null) {
            batchRunnable = new Runnable() {
                @Override
                public void run() {
                    List<CacheEntry> entries = new ArrayList<CacheEntry>(batchedResponses.values());
                    batchedResponses.clear();
                    // Reset after clearing, so the next response schedules a new batch.
                    batchRunnable = null;
                    for (CacheEntry request : entries) {
                        for (ImageContainer container : request.requesters) {
                            if (container.listener != null) {
                                if (request.getError() == null) {
                                    // The bitmap is set on the container before the callback, so
                                    // getBitmap() inside onResponse returns it.
                                    container.bitmap = request.bitmap;
                                    container.listener.onResponse(container, false);
                                } else {
                                    container.listener.onErrorResponse(request.getError());
                                }
                            }
                        }
                    }
                }

            };
            mainHandler.postDelayed(batchRunnable, batchDelayMs);
        }
    }

    private static String buildCacheKey(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType) {
        return new StringBuilder(requestUrl.length() + 12)
                .append("#W").append(maxWidth)
                .append("#H").append(maxHeight)
                .append("#S").append(scaleType.ordinal())
                .append(requestUrl)
                .toString();
    }

    /**
     * Returns an ImageListener that listens for the corresponding ImageView to fetch an image.
     *
     * @param view The imageView that the listener is associated with.
     * @param defaultImageResId Optional default image resId to use.
     * @param errorImageResId Optional error image resId to use.
     */
    public static ImageListener createListener(final ImageView view,
                                               final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A resource id of 0 means none, and the view is left unchanged.
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // A null bitmap is the immediate callback before loading, so the default image is
                // shown.
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImageResId != 0) {
                    view.setImageResource(defaultImageResId);
                }
            }
        };
    }
}
