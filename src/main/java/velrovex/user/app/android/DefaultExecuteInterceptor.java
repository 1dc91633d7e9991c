/*
 * Runs before each HTTP request executes, but only logs and never changes the request. Requests
 * whose path ends in "_login.php" are skipped. Otherwise it logs the relative URL, the method with
 * the path, and whether a Cookie header is present, without its value. The constructor opens the
 * "cookies" preferences that the two private helpers read and write under "saved_cookie_string".
 */
package velrovex.user.app.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

import java.io.IOException;

public class DefaultExecuteInterceptor implements HttpExecuteInterceptor {

    private SharedPreferences cookiePreference;

    /**
     * Needs VelrovexApplication.getInstance() to be set before the first interceptor is created.
     */
    public DefaultExecuteInterceptor(){
        cookiePreference = VelrovexApplication.getInstance().getApplicationContext()
                .getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void intercept(HttpRequest httpRequest) throws IOException {
        // do logging
        String method = httpRequest.getRequestMethod();
        String relativeUrl = httpRequest.getUrl().buildRelativeUrl();
        String url_host = httpRequest.getUrl().getHost();
        String url_path = httpRequest.getUrl().getRawPath();

        // The check uses the raw path only, so a query string does not affect it.
        if (url_path.endsWith("_login.php") ) {
            return;
        }

        Log.d("DefaultInterceptor", "relativeUrl " + relativeUrl);

        Log.d("DefaultInterceptor", "method " + method + ", " + url_path );
        Log.d("DefaultInterceptor", "Cookie " + (httpRequest.getHeaders().getCookie() != null ? "set" : "none"));
    }

    /**
     * 전달받은 Cookie를 SharedPreferences 에 저장하는 메소드
     */
    private void saveCookiesToPreferences(String cookies){

            cookiePreference.edit().putString("saved_cookie_string", cookies)
                    .apply();
    }

    /**
     * 미리 저장해둔 cookie 를 반환하는 메소드
     */
    private String loadCookiesFromPreferences(){
        // 저장해둔 cookie 가 있으면 가져옴
        String cookies = cookiePreference.getString("saved_cookie_string"
                , null);
        // Returns null when no cookie string has been saved.
        return cookies;
    }
}
