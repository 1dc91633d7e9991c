/*
 * Builds the shared request factory lazily on first use. Its initializer runs for each request
 * built and sets DefaultExecuteInterceptor. It copies the current cookie string onto the request
 * and attaches a response interceptor that passes Set-Cookie headers to saveCookies. The Cookie
 * header is fixed when a request is built, so a cookie received later reaches only requests built
 * after it.
 */
package velrovex.user.app.android.http;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseInterceptor;
import com.google.api.client.http.javanet.NetHttpTransport;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import velrovex.user.app.android.DefaultExecuteInterceptor;

/**
 * One request factory for all of the app's requests. Cookies that the server sets are kept for
 * the process and sent back with every later request.
 */
public class HttpClient {

    /** Cookie header value sent with each request; null until the server sets a cookie. */
    public static String cookies;

    /**
     * Keyed by cookie name. A later Set-Cookie with the same name replaces the value but keeps its
     * position.
     */
    private static final Map<String, String> cookieMap = new LinkedHashMap<>();
    private static HttpRequestFactory requestFactory;

    /**
     * Synchronized so that concurrent first callers create only one factory.
     */
    public static synchronized HttpRequestFactory getRequestFactory() {
        if (requestFactory == null) {
            requestFactory = new NetHttpTransport().createRequestFactory(new HttpRequestInitializer() {
                @Override
                public void initialize(HttpRequest request) throws IOException {
                    request.setInterceptor(new DefaultExecuteInterceptor());
                    if (cookies != null) {
                        request.getHeaders().setCookie(cookies);
                    }
                    request.setResponseInterceptor(new HttpResponseInterceptor() {
                        @Override
                        public void interceptResponse(HttpResponse response) throws IOException {
                            // Collects every Set-Cookie line of the response, not just the first.
                            saveCookies(response.getHeaders().getHeaderStringValues("Set-Cookie"));
                        }
                    });
                }
            });
        }
        return requestFactory;
    }

    private static synchronized void saveCookies(List<String> setCookies) {
        // With no Set-Cookie header the stored cookies stay as they are.
        if (setCookies == null || setCookies.isEmpty()) {
            return;
        }
        for (String setCookie : setCookies) {
            // Only name=value is kept; attributes follow the first ';'.
            String pair = setCookie.split(";", 2)[0].trim();
            // Example: "SID=abc; Path=/" gives pair "SID=abc" and eq 3, so SID maps to abc. Pairs
            // like "=x" or "flag" fail eq > 0 and are dropped.
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookieMap.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The whole header is rebuilt from the map each time, e.g. "A=1; SID=abc".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        cookies = sb.toString();
    }
}
