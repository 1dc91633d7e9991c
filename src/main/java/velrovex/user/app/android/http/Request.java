/*
 * Base for one HTTP request. Callers register a response listener and an error listener, and
 * subclasses implement send. Results reach the listeners through deliverResponse or deliverError,
 * which post a task to the main looper. The setters return this so calls can be chained before
 * send.
 */
package velrovex.user.app.android.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the listeners of one request and calls them on the main thread.
 */
public abstract class Request<T> {

    /**
     * One handler is shared by every request. It is bound to the main looper, so listener calls
     * always run on the UI thread, whatever thread calls deliverResponse or deliverError.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Response.OnHttpResponseListener<T> responseListener;
    private Response.OnHttpResponseErrorListener errorListener;

    public Request<T> setOnHttpResponseListener(Response.OnHttpResponseListener<T> listener) {
        this.responseListener = listener;
        return this;
    }

    public Request<T> setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public abstract void send(Context context);

    /** A cancelled request still runs, but reaches neither listener. */
    public void cancel() {
        responseListener = null;
        errorListener = null;
    }

    protected void deliverResponse(final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs when the posted task runs, not when it is posted. A cancel
                // that lands after posting but before the task runs still drops the result.
                if (responseListener != null) {
                    responseListener.onHttpResponse(Request.this, response.result);
                }
            }
        });
    }

    protected void deliverError(final HttpError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The same late check applies to errors, so a cancelled request reports no failure
                // either.
                if (errorListener != null) {
                    errorListener.onHttpResponseError(Request.this, error);
                }
            }
        });
    }
}
