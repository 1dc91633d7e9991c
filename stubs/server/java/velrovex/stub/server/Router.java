/*
 * STAND-IN for the app's server (not the real one): routes a request by its script name (the last
 * path segment, e.g. mk000.php), whatever the host, to the handler of its area.
 */
package velrovex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Router {

    interface Handler {
        /** A JsonElement (sent as JSON), a String (HTML) or an Answer. */
        Object handle(Req r);
    }

    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, String json) {
            return new Answer(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Data data;
    private final Map<String, Handler> handlers = new HashMap<>();

    Router(Data data) {
        this.data = data;
        HomeApi.register(this, data);
        MemberApi.register(this, data);
        StoreApi.register(this, data);
        OrderApi.register(this, data);
        BenefitApi.register(this, data);
        ReviewApi.register(this, data);
        AddressApi.register(this, data);
        GiftApi.register(this, data);
        MarketApi.register(this, data);
        LocalApi.register(this, data);
        MiscApi.register(this, data);
    }

    void on(String script, Handler h) {
        handlers.put(script, h);
    }

    /** Answers as another script would (a script the app names under two names). */
    Object forward(String script, Req r) {
        return handlers.get(script).handle(r);
    }

    Answer handle(Req r) {
        String script = r.script();
        Handler h = handlers.get(script);
        if (h == null) {
            String lower = script.toLowerCase();
            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$")) return new Answer(200, "image/png", r.path.contains("/data/event/") ? EVENT_PNG : PNG);
            return Answer.json(404, GSON.toJson(Data.error("stand-in: no handler for " + script)));
        }
        Object out;
        synchronized (data) {
            out = h.handle(r);
        }
        if (out instanceof Answer) return (Answer) out;
        if (out instanceof JsonElement) return Answer.json(200, GSON.toJson((JsonElement) out));
        return new Answer(200, "text/html; charset=utf-8", String.valueOf(out).getBytes(StandardCharsets.UTF_8));
    }

    /** An 8x8 blue PNG, answered for the image URLs that the data names (shop photos, banners ...). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGNgNT+BFTEMLQkANX9BAdvICfMAAAAASUVORK5CYII=");

    /** An 8x8 yellow PNG for the national event's pictures (data/event/), drawn on the event's blue back colour. */
    private static final byte[] EVENT_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4/5QBK2IYWhIAh0l5ASxK45oAAAAASUVORK5CYII=");
}
