/*
 * STAND-IN for the app's server (not the real one): start path and home screen — server message
 * (mk000), version (mk000_get_version), main check flags (mk098), categories (mk086), banners
 * (mk059, mk059_main_banner_end), pop-ups (mk041), login points / review prompt / national event
 * (mk074) and the running-order card (mk097).
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk000.php", q -> serverMessage(d));
        r.on("mk000_get_version.php", q -> version(d, q));
        r.on("mk098_new_main_check.php", q -> mainCheck(d, q));
        r.on("mk086_main_category_list.php", q -> categories(d, q));
        r.on("mk059_main_banner.php", q -> banners(d, q, false));
        r.on("mk059_main_banner_end.php", q -> banners(d, q, true));
        r.on("mk041_popup.php", q -> popups(d, q));
        r.on("mkm007_market_main_popup.php", q -> marketPopups(d, q));
        r.on("mk074_point_review_check.php", q -> pointReviewCheck(d, q));
        r.on("mk097_order_progress.php", q -> orderProgress(d, q));
    }

    /** mk000: ok with the Kakao key, or the "sorry" notice that closes the app while the server is down. */
    static JsonObject serverMessage(Data d) {
        JsonObject server = d.w.getAsJsonObject("server");
        if (server.get("sorry").getAsBoolean()) {
            JsonObject o = Data.error(s(server, "sorry_text"));
            o.addProperty("result_sorry", "ok");
            return o;
        }
        JsonObject o = ok("");
        o.addProperty("API_KAKAO", s(server, "API_KAKAO"));
        return o;
    }

    /** mk000_get_version: the published version of the client's OS and the map keys. */
    static JsonObject version(Data d, Req q) {
        JsonObject v = d.w.getAsJsonObject("version");
        String os = q.p("os", "A");
        if (!v.has(os)) return Data.error("지원하지 않는 OS입니다.");
        JsonObject o = ok("");
        copy(v.getAsJsonObject(os), o, "version", "force", "naver_clientId", "naver_clientSecret");
        return o;
    }

    /** Stores serving a region (bc_code) — those whose delivery area or distance reaches it. */
    static boolean servesRegion(Data d, JsonObject st, String bcode) {
        JsonObject region = d.region(bcode);
        double lat = region == null ? Double.NaN : Data.toDouble(s(region, "lat"));
        double lng = region == null ? Double.NaN : Data.toDouble(s(region, "lng"));
        return Data.serves(st, bcode, lat, lng);
    }

    /** mk098: which home tiles the region has (free delivery, market, drone) and the gift/game switches. */
    static JsonObject mainCheck(Data d, Req q) {
        String bc = q.p("bc_code");
        boolean free = false, drone = false;
        for (JsonObject st : d.stores()) {
            if (!servesRegion(d, st, bc)) continue;
            free |= n(st, "fc_save") > 0;
            drone |= s(st, "sp_delivery_type").startsWith("9");
        }
        boolean market = false;
        for (JsonObject m : d.list("markets")) market |= bc.startsWith(s(m, "si_idx"));
        JsonObject o = ok("");
        o.addProperty("isFree", free ? "Y" : "N");
        o.addProperty("isMarket", market ? "Y" : "N");
        o.addProperty("isDrone", drone ? "Y" : "N");
        JsonObject f = d.w.getAsJsonObject("features");
        o.addProperty("isGame", s(f, "isGame"));
        o.addProperty("isGift", s(f, "isGift"));
        return o;
    }

    /** mk086: the category grid (the market and drone tiles only where a market / drone store serves bc_code) and the free-delivery categories. */
    static JsonObject categories(Data d, Req q) {
        JsonObject o = ok("");
        o.addProperty("mc_type", q.p("mc_type", "1"));
        JsonArray cats = new JsonArray();
        for (JsonObject c : d.list("categories")) {
            if (s(c, "cate_idx").equals("34") && !s(mainCheck(d, q), "isMarket").equals("Y")) continue;
            if (s(c, "cate_idx").equals("101") && !s(mainCheck(d, q), "isDrone").equals("Y")) continue;
            JsonObject x = new JsonObject();
            copy(c, x, "cate_idx", "cate_name", "cate_num", "cate_image", "cate_link");
            x.addProperty("sp_idx", "");
            cats.add(x);
        }
        JsonArray free = new JsonArray();
        for (JsonObject c : d.list("free_categories")) {
            JsonObject x = new JsonObject();
            copy(c, x, "cate_idx", "cate_name", "cate_num", "cate_same_idx", "cate_image");
            x.addProperty("cate_link", "");
            free.add(x);
        }
        o.add("category_list", cats);
        o.add("category_free_list", free);
        return o;
    }

    static boolean current(String from, String to) {
        String today = Data.now().toLocalDate().toString();
        return (from.isEmpty() || from.compareTo(today) <= 0) && (to.isEmpty() || to.compareTo(today) >= 0);
    }

    /**
     * mk059: banners of the region (bc_code prefix or none) that run today, by bn_sort; isGift=Y
     * gives the gift-shop banners (bn_loc 3), otherwise those of every other place (main 1,
     * franchise 12, market 14, local 15: each screen picks its own). The "_end" list holds the
     * ended ones only.
     */
    static JsonObject banners(Data d, Req q, boolean ended) {
        boolean gift = q.p("isGift").equals("Y");
        String bc = q.p("bc_code");
        List<JsonObject> l = d.list("banners");
        l.sort((a, b) -> n(a, "bn_sort") - n(b, "bn_sort"));
        JsonArray out = new JsonArray();
        for (JsonObject b : l) {
            if (s(b, "bn_loc").equals("3") != gift) continue;
            if (!s(b, "bc_code").isEmpty() && !bc.startsWith(s(b, "bc_code"))) continue;
            boolean running = current(s(b, "bn_s_date"), s(b, "bn_e_date"));
            if (running == ended) continue;
            JsonObject x = new JsonObject();
            copy(b, x, "bn_idx", "bn_loc", "bn_agent", "bn_title", "bn_link", "bn_file", "bc_code", "bd_idx",
                    "bn_s_date", "bn_e_date", "link_b", "bn_sort", "sp_idx");
            x.addProperty("bn_regdate", s(b, "bn_s_date") + " 00:00:00");
            JsonObject post = d.find("boards", "bd_idx", s(b, "bd_idx")); // link_data: the linked post (BannerItem.BoardListItem)
            if (post != null) {
                JsonObject link = new JsonObject();
                copy(post, link, "bd_idx", "bd_title", "bd_contents", "bd_regdate", "bd_category");
                link.addProperty("bc_code", s(post, "bd_type") + "_user");
                x.add("link_data", link);
            }
            x.addProperty("bn_end", running ? "N" : "Y");
            out.add(x);
        }
        JsonObject o = ok("");
        o.addProperty("code", bc);
        o.addProperty("linebanner", s(d.w, "line_banner"));
        o.add("list", out);
        return o;
    }

    /** mk041: pop-ups in use today for the place (pop_loc), region and login state, by pop_sort. */
    static JsonObject popups(Data d, Req q) {
        boolean login = d.member(q) != null;
        String bc = q.p("bc_code");
        List<JsonObject> l = d.list("popups");
        l.sort((a, b) -> n(a, "pop_sort") - n(b, "pop_sort"));
        JsonArray out = new JsonArray();
        for (JsonObject p : l) {
            if (!s(p, "pop_use").equals("Y") || !s(p, "pop_loc").equals(q.p("pop_loc", "1"))) continue;
            if (!s(p, "pop_agent").equals(q.p("pop_agent", "2"))) continue;
            if (!current(s(p, "pop_s_date"), s(p, "pop_e_date"))) continue;
            if (s(p, "pop_login").equals("Y") && !login) continue;
            if (!s(p, "sd_idx").isEmpty() && !bc.startsWith(s(p, "sd_idx"))) continue;
            if (!s(p, "si_idx").isEmpty() && !bc.startsWith(s(p, "si_idx"))) continue;
            out.add(p.deepCopy());
        }
        JsonObject o = ok("");
        o.add("data", out);
        return o;
    }

    /** mkm007_market_main_popup (RequestMarketMainPopup): pop-ups of a market (mk_idx) in use today. */
    static JsonObject marketPopups(Data d, Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject p : d.list("popups")) {
            if (!s(p, "mk_idx").equals(q.p("mk_idx")) || q.p("mk_idx").isEmpty() || !s(p, "pop_use").equals("Y")) continue;
            if (!current(s(p, "pop_s_date"), s(p, "pop_e_date"))) continue;
            out.add(p.deepCopy()); // its own text (pop_contents) and link (pop_link_type, pop_link: a board post, or none)
        }
        JsonObject o = ok("");
        o.add("data", out);
        return o;
    }

    /**
     * mk074: the national event header, and for a member the daily login points (given once a
     * day), the latest finished order that has no review yet (review prompt) and a reusable bowl
     * waiting to be collected.
     */
    static JsonObject pointReviewCheck(Data d, Req q) {
        JsonObject o = ok("");
        JsonObject ev = d.w.getAsJsonObject("national_event");
        for (String k : ev.keySet()) o.addProperty(k, s(ev, k));
        o.addProperty("national_event_cnt", String.valueOf(d.list("orders").size()));
        JsonObject m = d.member(q);
        String login = "0", spIdx = "", odIdx = "", spName = "", bowl = "0";
        JsonObject bowlOrder = null;
        if (m != null) {
            String mb = s(m, "mb_idx");
            String today = Data.now().toLocalDate().toString();
            if (!s(m, "login_point_date").equals(today)) {
                m.addProperty("login_point_date", today);
                login = s(d.w, "login_point");
                d.addPoint(mb, Data.toInt(login), "출석 포인트");
            }
            LocalDateTime limit = Data.now().minusDays(30);
            for (JsonObject od : d.ordersOfMember(mb)) {
                if (!OrderApi.status(d, od).equals("4")) continue;
                if (spIdx.isEmpty() && s(od, "review").isEmpty()
                        && LocalDateTime.parse(s(od, "od_regdate"), Data.TS).isAfter(limit)) {
                    spIdx = s(od, "sp_idx");
                    odIdx = s(od, "od_idx");
                    spName = s(d.store(spIdx), "sp_name");
                }
                if (bowlOrder == null && s(od, "od_use_bowl").equals("Y") && s(od, "od_use_bowl_status").equals("1")) {
                    bowlOrder = od;
                    bowl = s(od, "od_idx");
                }
            }
        }
        o.addProperty("login_point", login);
        o.addProperty("sp_idx", spIdx);
        o.addProperty("od_idx", odIdx);
        o.addProperty("sp_name", spName);
        JsonObject st = d.store(spIdx);
        o.addProperty("od_review_point", spIdx.isEmpty() ? "0" : String.valueOf(ReviewApi.REVIEW_POINT));
        o.addProperty("isMarket", st != null && !s(st, "mk_idx").isEmpty() ? "Y" : "N");
        o.addProperty("isLocal", st != null && (OrderApi.localFood(st) || !s(st, "sd_idx").isEmpty()) ? "Y" : "N");
        o.addProperty("use_bowl_idx", bowl);
        o.addProperty("od_addr1", s(bowlOrder, "od_addr1"));
        o.addProperty("od_addr2", s(bowlOrder, "od_addr2"));
        o.addProperty("od_addr3", s(bowlOrder, "od_addr3"));
        return o;
    }

    /** mk097: the member's latest running order (paid, not yet delivered) for the home card. */
    static JsonObject orderProgress(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject o = ok("");
        int running = 0;
        JsonObject data = new JsonObject();
        for (JsonObject od : d.ordersOfMember(s(m, "mb_idx"))) {
            String st = OrderApi.status(d, od);
            if (!(st.equals("1") || st.equals("2") || st.equals("3"))) continue;
            if (running++ > 0) continue;
            JsonObject store = d.store(s(od, "sp_idx"));
            data.addProperty("od_idx", s(od, "od_idx"));
            data.addProperty("od_title", s(store, "sp_name"));
            data.addProperty("od_regdate", s(od, "od_regdate"));
            data.addProperty("od_paydate", s(od, "od_paydate"));
            data.addProperty("od_delivery_time", s(od, "od_delivery_time"));
            data.addProperty("main_img", s(store, "main_img"));
            data.addProperty("main_img_thumb", s(store, "main_img_thumb"));
            data.addProperty("dor_status", OrderApi.riderStatus(d, od));
            data.addProperty("dor_regdate", OrderApi.riderDate(d, od));
        }
        o.addProperty("isCnt", String.valueOf(running));
        o.add("data", data);
        return o;
    }
}
