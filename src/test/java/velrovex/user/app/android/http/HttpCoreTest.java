/*
 * Exercises the HTTP request core against the local test server. send attaches both listeners and
 * records whether they ran on the main looper. It then polls until either the answer or the
 * failure reference is set. The tests cover a parsed answer, an HTTP error status, a network
 * failure, a not-ok answer handed to its caller, and the parameters each request carries as seen
 * in the server's log. JUnit creates a new instance for each test, so the shared fields start
 * empty every time.
 */
package velrovex.user.app.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.request.RequestOrderProgress;
import velrovex.user.app.android.http.request.RequestVersion;
import velrovex.user.app.android.member.MemberManager;

/** The HTTP core's rules (HttpApiRequest / Request): where an answer or a failure goes, and what each request carries. */
@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {

    /**
     * Robolectric's application context, used for every request and for the login.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set by the listeners and read by waitFor and the asserts. Exactly one of answer or failure
     * is expected to be set after each send.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    private final AtomicReference<HttpError> failure = new AtomicReference<>();
    /**
     * Holds whether the last listener that fired ran on the main looper.
     */
    private final AtomicBoolean onMainThread = new AtomicBoolean();

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Starting without a stored login keeps the first, guest half of
        // commonParametersAndTheAccessInfoGoWithEachRequest free of AccessID.
        TestSupport.freshDevice();
    }

    private <T> void send(Request<T> request) {
        // Both listeners record the looper check before storing their result, so onMainThread is
        // already set when waitFor sees the result.
        request.setOnHttpResponseListener((r, o) -> {
            onMainThread.set(Looper.myLooper() == Looper.getMainLooper());
            answer.set(o);
        }).setOnHttpResponseErrorListener((r, e) -> {
            onMainThread.set(Looper.myLooper() == Looper.getMainLooper());
            failure.set(e);
        });
        request.send(context);
        // Returns as soon as either reference is non-null. A second send must clear answer first,
        // or this wait ends at once.
        TestSupport.waitFor(request.getClass().getSimpleName(), () -> answer.get() != null || failure.get() != null);
    }

    /** A request of the app's pattern for a script the server does not have. */
    private HttpApiRequest<JSONObject> missingScript() {
        return new HttpApiRequest<JSONObject>(context) {
            @Override public String getMethod() { return "GET"; }
            @Override public String getUrl() { return "https://www.app-server.example/app/mk999_no_such_script.php"; }
            @Override public String getMediaType() { return null; }
            @Override public HttpContent getBody() { return null; }
            @Override public Map<String, Object> getParameters() { return null; }
            // Response.success is reached only if the body parses as JSON. The test expects the
            // error listener to fire instead.
            @Override public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
                return Response.success((JSONObject) parseJSONRespone(response));
            }
        };
    }

    @After
    public void tearDown() {
        TestSupport.closeApp();
    }

    @Test
    public void aParsedAnswerReachesTheResponseListenerOnTheMainThread() {
        send(new RequestVersion(context));

        assertNull(failure.get());
        // The version string comes from the server's answer to RequestVersion.
        assertEquals("1.2.101", ((JSONObject) answer.get()).optString("version"));
        assertTrue(onMainThread.get());
    }

    @Test
    public void anHttpFailureStatusReachesTheErrorListener() {
        send(missingScript());

        assertNull(answer.get());
        // An HTTP failure status goes only to the error listener; answer stays null.
        assertNotNull(failure.get());
        assertTrue(onMainThread.get());
    }

    @Test
    public void aNetworkFailureReachesTheErrorListener() throws Exception {
        int closed;
        // Port 0 makes the OS pick a free port. Closing the socket through try-with-resources
        // leaves a port number with nothing listening on it.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Points the HTTPS proxy port property at the closed port, so the connection fails before
        // any answer arrives.
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            send(new RequestVersion(context));
        } finally {
            // In finally, the server is started again whether or not send throws.
            StandInServer.start();
        }
        assertNull(answer.get());
        assertNotNull(failure.get());
    }

    @Test
    public void anAnswerThatIsNotOkReachesTheResponseListenerAndTheCallersNotOkBranchRuns() {
        send(new RequestOrderProgress(context));
        // A JSON answer whose result is "error" still arrives as an answer, not as a failure.
        assertNull(failure.get());
        assertEquals("error", ((JSONObject) answer.get()).optString("result"));

        MainActivity main = TestSupport.launchApp();
        TestSupport.idleFor(500);
        // Calls the caller directly. Its not-ok branch shows the toast and leaves cv_order_view
        // gone.
        main.getIntroFranchiseFragment().checkOrderIng();
        TestSupport.waitFor("the caller's toast", () -> "로그인이 필요합니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.cv_order_view).getVisibility());
    }

    @Test
    public void commonParametersAndTheAccessInfoGoWithEachRequest() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // An auto-flushing stream captures System.err. Setting standin.log makes the server write
        // its request lines there. Both are undone in finally, even if an assert fails.
        System.setErr(new PrintStream(log, true));
        System.setProperty("standin.log", "true");
        try {
            send(new RequestOrderProgress(context));
            String guest = progressLines(log);
            // As a guest, the common parameters are sent but no AccessID.
            assertTrue(guest, guest.contains("Android_user_app=88") && guest.contains("new_version=34"));
            assertFalse(guest, guest.contains("AccessID"));

            AtomicBoolean in = new AtomicBoolean();
            MemberManager.getInstance().doServerLogin(context, "1", "velro01", "pass1234!", r -> in.set(true));
            TestSupport.waitFor("the login", in::get);
            // Resetting the log and clearing answer make the checks below see only the second
            // request. Without clearing answer, the wait inside send would end at once.
            log.reset();
            answer.set(null);
            send(new RequestOrderProgress(context));
        } finally {
            System.clearProperty("standin.log");
            System.setErr(err);
        }
        String member = progressLines(log);
        assertTrue(member, member.contains("mk097_order_progress.php"));
        assertTrue(member, member.contains("Android_user_app=88") && member.contains("new_version=34"));
        assertTrue(member, member.contains("AccessID=velro01"));
        // The token sent must equal the ACCESS_TOKEN that ShareData saved after the login.
        assertTrue(member, member.contains("AccessToken=" + ShareData.getInstance().getPfData("ACCESS_TOKEN")));
        assertEquals("the server took the session", "ok", ((JSONObject) answer.get()).optString("result"));
    }

    /** The stand-in's log lines of mk097 (other tests' apps may still be sending their own requests). */
    private static String progressLines(ByteArrayOutputStream log) {
        StringBuilder out = new StringBuilder();
        // Splits the captured log on newlines and keeps every line that names the mk097 script,
        // each followed by a newline.
        for (String line : log.toString().split("\n")) {
            if (line.contains("mk097_order_progress.php")) out.append(line).append('\n');
        }
        return out.toString();
    }
}
