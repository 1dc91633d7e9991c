package velrovex.user.app.android.http;

/**
 * Result of a parsed answer, handed to the request's response listener.
 */
public class Response<T> {

    public final T result;

    private Response(T result) {
        this.result = result;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result);
    }

    /**
     * Called on the main thread with the parsed answer. The server's own "result" field is left
     * for the listener to read.
     */
    public interface OnHttpResponseListener<T> {
        void onHttpResponse(Request<?> request, T response);
    }

    /**
     * Called on the main thread when the request failed.
     */
    public interface OnHttpResponseErrorListener {
        void onHttpResponseError(Request<?> request, HttpError error);
    }
}
