package velrovex.user.app.android.http;

import android.content.Context;
import android.util.Log;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request to the app's server. The subclass names the method, URL, query parameters and body,
 * and parses the answer. send() runs the request off the main thread; the parsed result goes to
 * the response listener, and a network failure, an HTTP status that is not a success or a failed
 * parse goes to the error listener, both on the main thread.
 */
public abstract class HttpApiRequest<T> extends Request<T> {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public HttpApiRequest(Context context) {
    }

    public abstract String getMethod();

    public abstract String getUrl();

    public abstract String getMediaType();

    public abstract HttpContent getBody() throws Exception;

    /** Query parameters added to getUrl(); null for none. */
    public abstract Map<String, Object> getParameters();

    public abstract Response<T> parseResponse(Context context, HttpResponse response) throws Exception;

    /** Called with the parsed answer before the response listener. */
    protected void saveResponseData(Response<T> response) {
    }

    /**
     * Reads the body (UTF-8) as JSON: a JSONObject, a JSONArray, or a plain value. The caller
     * casts it to the type it expects.
     */
    @SuppressWarnings("unchecked")
    protected <J> J parseJSONRespone(HttpResponse response) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        response.download(body);
        return (J) new JSONTokener(body.toString("UTF-8")).nextValue();
    }

    @Override
    public void send(final Context context) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GenericUrl url = new GenericUrl(getUrl());
                    Map<String, Object> parameters = getParameters();
                    if (parameters != null) {
                        url.putAll(parameters);
                    }
                    HttpRequest request = HttpClient.getRequestFactory().buildRequest(getMethod(), url, getBody());
                    String mediaType = getMediaType();
                    if (mediaType != null) {
                        request.getHeaders().setContentType(mediaType);
                    }
                    HttpResponse httpResponse = request.execute();
                    Response<T> response;
                    try {
                        response = parseResponse(context, httpResponse);
                    } finally {
                        httpResponse.disconnect();
                    }
                    saveResponseData(response);
                    deliverResponse(response);
                } catch (Exception e) {
                    Log.e("HttpApiRequest", HttpApiRequest.this.getClass().getSimpleName() + " failed", e);
                    deliverError(new HttpError(e));
                }
            }
        });
    }
}
