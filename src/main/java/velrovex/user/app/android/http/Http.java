/*
 * Requests share one thread pool, one main-thread handler and one request factory, all static.
 * Each instance only collects its own URL, method, fields, file parts and headers. run() builds
 * the request on a pool thread and copies the collected headers onto it. It then reads the whole
 * body, disconnects, and posts the parsed object to the main thread. Any exception along the way
 * is logged under the tag "Http" and ends the call.
 */
package velrovex.user.app.android.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.MultipartContent;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.http.javanet.NetHttpTransport;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain request to any URL: fields (and files, when multipart) and headers are collected with
 * add() and addHeader(), and run() sends them off the main thread. A GET puts the fields in the
 * query; a POST sends them as a form, or as multipart/form-data when multipart is true. The
 * answer, read as a JSON object, goes to the callback on the main thread; when the request fails
 * or the answer is not a JSON object, the callback is not called.
 */
public class Http {

    /**
     * name() gives the string passed as the HTTP method.
     */
    public enum Method {
        GET, POST
    }

    public interface HttpCallback {
        void callback(JSONObject response);
    }

    /**
     * A cached pool starts threads as needed, so several run() calls can be in flight at once.
     * Their callbacks may arrive in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every callback runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Outside services: no interceptor and none of the app server's cookies. */
    private static final HttpRequestFactory requestFactory = new NetHttpTransport().createRequestFactory();

    private final String url;
    private final Method method;
    private final boolean multipart;
    /**
     * Insertion order is kept, so fields go out in the order they were added. Adding a name twice
     * keeps its first position but the later value.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();
    /**
     * Duplicates are allowed; each entry becomes its own multipart part.
     */
    private final List<FilePart> files = new ArrayList<>();
    private final HttpHeaders headers = new HttpHeaders();

    private static class FilePart {
        final String name;
        final File file;
        final String fileName;

        FilePart(String name, File file, String fileName) {
            this.name = name;
            this.file = file;
            this.fileName = fileName;
        }
    }

    /**
     * multipart matters only for POST; a GET ignores it and sends no files.
     */
    public Http(String url, Method method, boolean multipart) {
        this.url = url;
        this.method = method;
        this.multipart = multipart;
    }

    public void add(String name, String value) {
        fields.put(name, value);
    }

    /** A null file sends nothing for that name. */
    public void add(String name, File file, String fileName) {
        if (file != null) {
            files.add(new FilePart(name, file, fileName));
        }
    }

    public void addHeader(String name, String value) {
        // A later call with the same name replaces the earlier value.
        headers.set(name, value);
    }

    public void run(final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GenericUrl genericUrl = new GenericUrl(url);
                    HttpContent content = null;
                    if (method == Method.GET) {
                        // Fields become query parameters; GET sends no body, so content stays
                        // null.
                        genericUrl.putAll(fields);
                    } else if (multipart) {
                        content = buildMultipart();
                    } else {
                        content = new UrlEncodedContent(fields);
                    }
                    // content is null for GET; otherwise it is the form or multipart body.
                    HttpRequest request = requestFactory.buildRequest(method.name(), genericUrl, content);
                    request.getHeaders().fromHttpHeaders(headers);
                    // A non-success status throws HttpResponseException here by default. The
                    // exception reaches the catch below, so no callback is made.
                    HttpResponse response = request.execute();
                    final JSONObject json;
                    try {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        // The whole body is read into memory before parsing.
                        response.download(body);
                        // Throws JSONException if the body is not a JSON object, for example "[1]"
                        // or plain text. That skips the callback.
                        json = new JSONObject(body.toString("UTF-8"));
                    } finally {
                        // Runs even when reading or parsing fails, so the connection is released
                        // on every path.
                        response.disconnect();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(json);
                        }
                    });
                } catch (Exception e) {
                    // Only logs; the caller receives nothing when a request fails.
                    Log.e("Http", method + " " + url + " failed", e);
                }
            }
        });
    }

    private MultipartContent buildMultipart() {
        // All parts are separated by the fixed boundary "__END_OF_PART__".
        MultipartContent content = new MultipartContent()
                .setMediaType(new HttpMediaType("multipart/form-data").setParameter("boundary", "__END_OF_PART__"));
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Fields whose value is null produce no part at all.
            if (field.getValue() == null) {
                continue;
            }
            HttpHeaders partHeaders = new HttpHeaders().set("Content-Disposition",
                    "form-data; name=\"" + field.getKey() + "\"");
            // Text parts carry no Content-Type of their own. The value's toString() is sent as
            // UTF-8 bytes.
            content.addPart(new MultipartContent.Part(partHeaders,
                    new ByteArrayContent(null, field.getValue().toString().getBytes(StandardCharsets.UTF_8))));
        }
        // File parts follow all field parts, in the order they were added.
        for (FilePart part : files) {
            HttpHeaders partHeaders = new HttpHeaders().set("Content-Disposition",
                    "form-data; name=\"" + part.name + "\"; filename=\"" + part.fileName + "\"");
            // Every file is sent as application/octet-stream and read from disk when the body is
            // written.
            content.addPart(new MultipartContent.Part(partHeaders,
                    new FileContent("application/octet-stream", part.file)));
        }
        return content;
    }
}
