package velrovex.user.app.android.http;

/**
 * Failure of a request: no answer from the network, an HTTP status that is not a success, or an
 * answer that its request could not parse. The original exception is the cause.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }

    public HttpError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
