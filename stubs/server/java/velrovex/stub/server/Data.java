/*
 * STAND-IN for the app's server (not the real one): its data. The seed (stubs/server/seed.json) is
 * copied into working lists that the handlers read and change (sessions, baskets, orders,
 * favourites, coupons, points, reviews, addresses ...); reset() goes back to the seed. Shared
 * computations on stores (open hours, distance, delivery area and tips, review score, list rows)
 * and menus (price and option lines) live here too.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Data {

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] YOIL = {"월", "화", "수", "목", "금", "토", "일"};

    final JsonObject seed;
    JsonObject w; // working copy of the seed
    /** AccessToken -> mb_idx */
    final Map<String, String> sessions = new HashMap<>();
    /** mb_idx -> basket lines {sb_idx, sp_idx, sm_idx, ssb_idx:[...], sb_cnt, sts_idx} */
    final Map<String, List<JsonObject>> baskets = new HashMap<>();
    /** mb_idx -> search words, newest first */
    final Map<String, List<String>> searches = new HashMap<>();
    /** phone number -> the last code "sent" there (mk004); no SMS leaves the stand-in */
    final Map<String, String> smsCodes = new HashMap<>();
    final AtomicInteger ids = new AtomicInteger(20000);
    private final SecureRandom random = new SecureRandom();

    private Data(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    static Data load() throws IOException {
        return new Data(JsonParser.parseString(Files.readString(seedFile().toPath(), StandardCharsets.UTF_8))
                .getAsJsonObject());
    }

    static File seedFile() {
        String prop = System.getProperty("standin.seed");
        if (prop != null) return new File(prop);
        File root = projectRoot();
        return new File(root == null ? new File(".") : root, "stubs/server/seed.json");
    }

    /** The project directory: the first one holding stubs/server/seed.json, up from the working dir or this class. */
    static File projectRoot() {
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source (e.g. a Robolectric sandbox): the working dir is enough
        }
        for (File d : starts) {
            for (; d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/server/seed.json").isFile()) return d;
            }
        }
        return null;
    }

    public synchronized void reset() {
        w = seed.deepCopy();
        resolveDates(w);
        sessions.clear();
        baskets.clear();
        searches.clear();
        smsCodes.clear();
        ids.set(20000);
    }

    private static final Pattern REL = Pattern.compile("today([+-]\\d+)?( \\d\\d:\\d\\d:\\d\\d)?");

    /** Seed dates written "today", "today-3" or "today+365 18:10:00" become real dates. */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                String v = relative(a.get(i));
                if (v != null) a.set(i, new JsonPrimitive(v)); else resolveDates(a.get(i));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                String v = relative(x.getValue());
                if (v != null) x.setValue(new JsonPrimitive(v)); else resolveDates(x.getValue());
            }
        }
    }

    private static String relative(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return null;
        Matcher m = REL.matcher(e.getAsString());
        if (!m.matches()) return null;
        String day = now().toLocalDate().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString();
        return m.group(2) == null ? day : day + m.group(2);
    }

    /** The code mk004 "sent" to a phone number, for tests (null when none). */
    public synchronized String smsCode(String hp) {
        return smsCodes.get(hp.replace("-", ""));
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** The time the stand-in works with: Korea time, or -Dstandin.now=2025-10-10T12:00:00. */
    static LocalDateTime now() {
        String n = System.getProperty("standin.now");
        return n != null ? LocalDateTime.parse(n) : LocalDateTime.now(ZoneId.of("Asia/Seoul"));
    }

    static String nowTs() {
        return now().format(TS);
    }

    // ------------------------------------------------------------------ JSON helpers

    /** The stored rows of one seed table (e.g. "addresses", "member_addresses"), for tests to read or change. */
    public synchronized JsonArray table(String key) {
        return arr(key);
    }

    /** A member's basket lines (sb_idx, sp_idx, sm_idx, sb_cnt, sb_market_status ...), for tests to read. */
    public synchronized List<JsonObject> basketOf(String mbIdx) {
        return baskets.getOrDefault(mbIdx, new ArrayList<>());
    }

    /** The server's switches (mk098's isGame, isGift), for tests to turn. */
    public synchronized JsonObject features() {
        return w.getAsJsonObject("features");
    }

    JsonArray arr(String key) {
        if (!w.has(key) || !w.get(key).isJsonArray()) w.add(key, new JsonArray());
        return w.getAsJsonArray(key);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    static int toInt(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** {"result":"ok","result_text":text} */
    static JsonObject ok(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.addProperty("result_text", text);
        return o;
    }

    static JsonObject error(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "error");
        o.addProperty("result_text", text);
        return o;
    }

    static JsonObject needLogin() {
        JsonObject o = error("로그인이 필요합니다.");
        o.addProperty("access_error", "Y");
        return o;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) to.addProperty(k, s(from, k));
    }

    static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    // ------------------------------------------------------------------ members

    /** The member whose AccessID/AccessToken the request carries, or null. */
    synchronized JsonObject member(Req r) {
        String mb = sessions.get(r.p("AccessToken"));
        if (mb == null) return null;
        JsonObject m = find("members", "mb_idx", mb);
        return m != null && s(m, "mb_id").equals(r.p("AccessID")) ? m : null;
    }

    JsonObject memberById(String mbIdx) {
        return find("members", "mb_idx", mbIdx);
    }

    int pointBalance(String mbIdx) {
        int sum = 0;
        for (JsonObject p : list("points")) if (s(p, "mb_idx").equals(mbIdx)) sum += n(p, "po_point");
        return sum;
    }

    void addPoint(String mbIdx, int point, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("po_idx", newId());
        p.addProperty("mb_idx", mbIdx);
        p.addProperty("po_point", String.valueOf(point));
        p.addProperty("po_content", content);
        p.addProperty("po_regdate", nowTs());
        arr("points").add(p);
        JsonObject m = memberById(mbIdx);
        if (m != null) m.addProperty("mb_point", String.valueOf(pointBalance(mbIdx)));
    }

    // ------------------------------------------------------------------ regions

    JsonObject region(String bcode) {
        return bcode == null || bcode.isEmpty() ? null : find("regions", "bc_code", bcode);
    }

    /** The legal dong nearest to a position. */
    JsonObject nearestRegion(double lat, double lng) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject r : list("regions")) {
            double d = km(lat, lng, toDouble(s(r, "lat")), toDouble(s(r, "lng")));
            if (d < bd) {
                bd = d;
                best = r;
            }
        }
        return best;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ stores

    List<JsonObject> stores() {
        return list("stores");
    }

    JsonObject store(String spIdx) {
        return find("stores", "sp_idx", spIdx);
    }

    /** Distance in km from (lat,lng) to the store, NaN when the position is unknown. */
    static double distance(JsonObject store, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat == 0 || lng == 0) return Double.NaN;
        return km(lat, lng, toDouble(s(store, "sp_x_pos")), toDouble(s(store, "sp_y_pos")));
    }

    static String distanceText(JsonObject store, double lat, double lng) {
        double d = distance(store, lat, lng);
        return Double.isNaN(d) ? "" : String.format("%.2f", d);
    }

    /** Extra charge for delivering to the region, or -1 when the store does not deliver there. */
    static int areaCharge(JsonObject store, String bcode, double lat, double lng) {
        for (JsonElement e : store.getAsJsonArray("delivery_area")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "da_bcode").equals(bcode)) return n(a, "da_extra_charge");
        }
        double d = distance(store, lat, lng);
        if (!Double.isNaN(d)) return d <= toDouble(s(store, "sp_deliv_km")) ? 0 : -1;
        String sb = s(store, "sp_bcode");
        return bcode != null && bcode.length() >= 5 && sb.startsWith(bcode.substring(0, 5)) ? 0 : -1;
    }

    /** Whether the store serves someone at that region/position (delivery area or pickup distance). */
    static boolean serves(JsonObject store, String bcode, double lat, double lng) {
        if ((bcode == null || bcode.isEmpty()) && (Double.isNaN(lat) || lat == 0)) return true;
        return areaCharge(store, bcode, lat, lng) >= 0;
    }

    /** The delivery tip for an order amount: the tier of the largest oa_amount reached. */
    static int tipFor(JsonObject store, int amount) {
        int tip = n(store, "delivery_tip");
        int reached = -1;
        for (JsonElement e : store.getAsJsonArray("order_amount_tip")) {
            JsonObject t = e.getAsJsonObject();
            if (amount >= n(t, "oa_amount") && n(t, "oa_amount") > reached) {
                reached = n(t, "oa_amount");
                tip = n(t, "oa_tip");
            }
        }
        return Math.max(0, tip - n(store, "fc_save"));
    }

    static int minTip(JsonObject store) {
        int min = tipFor(store, Integer.MAX_VALUE);
        return Math.min(min, tipFor(store, 0));
    }

    static int maxTip(JsonObject store) {
        return tipFor(store, 0);
    }

    /** Open now: within open..close (close may pass midnight) and not a holiday. */
    static boolean isOpen(JsonObject store) {
        LocalDateTime now = now();
        String today = YOIL[now.getDayOfWeek().getValue() - 1];
        for (JsonElement h : store.getAsJsonArray("sp_holiday")) if (h.getAsString().equals(today)) return false;
        if (!"SALE".equals(s(store, "sp_sale_status"))) return false;
        int o = minutes(s(store, "open")), c = minutes(s(store, "close")), t = now.getHour() * 60 + now.getMinute();
        return o <= c ? t >= o && t < c : t >= o || t < c;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String bisTimeStr(JsonObject store) {
        if (isOpen(store)) return "";
        LocalDateTime now = now();
        String today = YOIL[now.getDayOfWeek().getValue() - 1];
        for (JsonElement h : store.getAsJsonArray("sp_holiday")) {
            if (h.getAsString().equals(today)) return "오늘 휴무";
        }
        return s(store, "open") + " 오픈";
    }

    List<JsonObject> reviewsOf(String spIdx) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : list("reviews")) if (s(r, "sp_idx").equals(spIdx)) l.add(r);
        return l;
    }

    String score(String spIdx) {
        List<JsonObject> l = reviewsOf(spIdx);
        if (l.isEmpty()) return "0.0";
        double sum = 0;
        for (JsonObject r : l) sum += n(r, "scm_score");
        return String.format("%.1f", sum / l.size());
    }

    int ordersOf(String spIdx) {
        int c = 0;
        for (JsonObject o : list("orders")) if (s(o, "sp_idx").equals(spIdx) && !s(o, "od_status").equals("0")) c++;
        return c;
    }

    boolean isFavourite(String mbIdx, String spIdx) {
        if (mbIdx == null) return false;
        for (JsonObject f : list("favorites")) {
            if (s(f, "mb_idx").equals(mbIdx) && s(f, "sp_idx").equals(spIdx)) return true;
        }
        return false;
    }

    int likes(String spIdx) {
        int c = 0;
        for (JsonObject f : list("favorites")) if (s(f, "sp_idx").equals(spIdx)) c++;
        return n(store(spIdx), "sp_like_cnt") + c;
    }

    /** The fields of a store row (MainStoreItem / StoreListItem / order list), from the store's data. */
    JsonObject storeRow(JsonObject st, double lat, double lng, String mbIdx) {
        JsonObject o = new JsonObject();
        String sp = s(st, "sp_idx");
        copy(st, o, "sp_idx", "sp_name", "sp_category", "sp_store_type", "mb_idx", "sp_tel", "sp_safe_tel", "sp_zip",
                "sp_addr1", "sp_addr2", "sp_sido", "sp_sigungu", "sp_dong", "sp_x_pos", "sp_y_pos", "sp_bcode",
                "sp_beadal_time", "sp_pickup_time", "sp_packing_discount", "sp_min_price",
                "sm_persent", "cp_price", "fc_save", "good_delivery", "shop_label", "sp_stemp_use", "sp_use_bowl",
                "rocket_time", "sale_time", "coupon_time", "event_menu", "bestshop", "is_call_only", "pay_use_name",
                "sp_pr_cnt", "sp_franchisor_yn", "fc_idx", "sp_same_price", "isOnnuriShop", "main_img",
                "main_img_thumb", "f_name1_thum", "f_name2_thum", "f_name3_thum", "sp_sale_status");
        o.addProperty("sp_delivery_type", deliveryWords(s(st, "sp_delivery_type")));
        o.addProperty("best_shop", s(st, "bestshop"));
        o.addProperty("sp_code", "SP" + sp);
        o.addProperty("sp_now_payment", "Y");
        o.addProperty("sp_meeting_payment", "Y");
        o.addProperty("sp_postcode", s(st, "sp_zip"));
        o.addProperty("si_idx", s(st, "sp_bcode").substring(0, 5));
        o.addProperty("sd_idx", s(st, "sp_bcode").substring(0, 2));
        o.addProperty("sp_file_cnt", String.valueOf(s(st, "f_name3_thum").isEmpty() ? 2 : 3));
        o.addProperty("sp_distance", distanceText(st, lat, lng));
        o.addProperty("sp_score", score(sp));
        o.addProperty("sp_review", String.valueOf(reviewsOf(sp).size()));
        o.addProperty("spp_review", String.valueOf(reviewsOf(sp).size()));
        int sold = n(st, "sp_sell_cnt") + ordersOf(sp);
        o.addProperty("sp_sell_cnt", String.valueOf(sold));
        o.addProperty("spp_order", String.valueOf(sold));
        o.addProperty("sp_like_cnt", String.valueOf(likes(sp)));
        o.addProperty("is_like_shop", isFavourite(mbIdx, sp) ? "Y" : "N");
        o.addProperty("shop_like", isFavourite(mbIdx, sp) ? "Y" : "N");
        o.addProperty("sp_min_deliv_price", String.valueOf(minTip(st)));
        o.addProperty("sp_max_deliv_price", String.valueOf(maxTip(st)));
        boolean open = isOpen(st);
        o.addProperty("bis_time", open ? "y" : "n");
        o.addProperty("bis_time_str", bisTimeStr(st));
        o.addProperty("sp_sale_status", s(st, "sp_sale_status"));
        o.addProperty("sp_rocket_time", s(st, "sp_rocket_time")); // end of the rocket delivery (yyyy-MM-dd HH:mm:ss)
        o.addProperty("new_menu_time", "n");
        o.addProperty("sts_sm_name", stampRewardName(st));
        o.addProperty("sts_free", s(st, "sp_stemp_use").equals("y") ? s(st, "stamp_goal") : "0");
        o.addProperty("ts_end_day", "");
        o.addProperty("pay_type", "1");
        o.addProperty("sp_p_relation", "");
        o.addProperty("cert_menu", "");
        o.addProperty("sp_market_introduce", "");
        o.addProperty("mk_idx", s(st, "mk_idx").isEmpty() ? "0" : s(st, "mk_idx"));
        o.addProperty("mk_min_price", "0");
        o.addProperty("sql", "");
        o.addProperty("group", "");
        o.addProperty("listType", "list");
        o.addProperty("operating_hour", s(st, "open") + " ~ " + s(st, "close"));
        return o;
    }

    /**
     * sp_delivery_type as the store rows' readers read it: the words of the seed's first two flags,
     * joined by "," (1st: 1 배달, 2 배송, 9 드론; 2nd: 1 포장, 2 택배), e.g. "11010" → "배달,포장".
     */
    static String deliveryWords(String flags) {
        List<String> w = new ArrayList<>();
        char a = flags.isEmpty() ? '0' : flags.charAt(0), b = flags.length() > 1 ? flags.charAt(1) : '0';
        if (a == '1') w.add("배달"); else if (a == '2') w.add("배송"); else if (a == '9') w.add("드론");
        if (b == '1') w.add("포장"); else if (b == '2') w.add("택배");
        return String.join(",", w);
    }

    String stampRewardName(JsonObject st) {
        if (!s(st, "sp_stemp_use").equals("y")) return "";
        JsonObject first = firstMenu(st);
        return first == null ? "" : s(first, "sm_name");
    }

    // ------------------------------------------------------------------ menus

    static List<JsonObject> menus(JsonObject st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement c : st.getAsJsonArray("menu_categories")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("menus")) l.add(m.getAsJsonObject());
        }
        return l;
    }

    static JsonObject firstMenu(JsonObject st) {
        List<JsonObject> l = menus(st);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The store and menu that hold a menu index, or null. */
    JsonObject[] menu(String smIdx) {
        for (JsonObject st : stores()) {
            for (JsonObject m : menus(st)) if (s(m, "sm_idx").equals(smIdx)) return new JsonObject[]{st, m};
        }
        return null;
    }

    /**
     * A menu's option lines as the app reads them ("submenu"): group 1 is the price ("radio", one
     * of the sizes), then one group per option group of the menu.
     */
    static JsonArray submenu(JsonObject st, JsonObject menu) {
        JsonArray a = new JsonArray();
        boolean first = true;
        for (JsonElement e : menu.getAsJsonArray("sizes")) {
            JsonObject z = e.getAsJsonObject();
            a.add(line(st, z, "1", "가격", "radio", "1", first));
            first = false;
        }
        int num = 2;
        for (JsonElement og : menu.getAsJsonArray("options")) {
            JsonObject g = group(st, og.getAsString());
            if (g == null) continue;
            for (JsonElement e : g.getAsJsonArray("items")) {
                a.add(line(st, e.getAsJsonObject(), String.valueOf(num), s(g, "ssb_group_name"), s(g, "ssb_type"),
                        s(g, "ssb_max"), false));
            }
            num++;
        }
        return a;
    }

    static JsonObject group(JsonObject st, String og) {
        for (JsonElement e : st.getAsJsonArray("option_groups")) {
            if (s(e.getAsJsonObject(), "og").equals(og)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject line(JsonObject st, JsonObject item, String num, String groupName, String type,
                                   String max, boolean check) {
        JsonObject o = new JsonObject();
        int price = n(item, "ssb_price");
        int sale = item.has("ssb_price_sale") ? n(item, "ssb_price_sale") : price;
        o.addProperty("ssb_idx", s(item, "ssb_idx"));
        o.addProperty("sp_idx", s(st, "sp_idx"));
        o.addProperty("ssb_num", num);
        o.addProperty("ssb_group_name", groupName);
        o.addProperty("ssb_type", type);
        o.addProperty("ssb_max", max);
        o.addProperty("ssb_name", s(item, "ssb_name"));
        o.addProperty("ssb_price", String.valueOf(price));
        o.addProperty("ssb_price_sale", String.valueOf(sale));
        o.addProperty("ssb_sale", sale < price ? "1" : "0");
        o.addProperty("ssb_display", s(item, "ssb_display").isEmpty() ? "0" : s(item, "ssb_display")); // "1" sold out
        o.addProperty("check", check);
        o.addProperty("first_check", check);
        return o;
    }

    /** The option line of a menu with that ssb_idx (price or option), or null. */
    static JsonObject lineOf(JsonObject st, JsonObject menu, String ssbIdx) {
        for (JsonElement e : submenu(st, menu)) {
            if (s(e.getAsJsonObject(), "ssb_idx").equals(ssbIdx)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Unit price of a menu with the chosen lines (sale price where there is one). */
    static int unitPrice(JsonObject st, JsonObject menu, List<String> ssbIdx) {
        int sum = 0;
        for (String i : ssbIdx) {
            JsonObject l = lineOf(st, menu, i);
            if (l != null) sum += n(l, "ssb_price_sale");
        }
        return sum;
    }

    /** A menu as the store view and menu view show it. */
    JsonObject menuView(JsonObject st, JsonObject cat, JsonObject m) {
        JsonObject o = new JsonObject();
        copy(m, o, "sm_idx", "sm_name", "sm_contents");
        o.addProperty("sp_idx", s(st, "sp_idx"));
        o.addProperty("sm_img", s(st, "main_img").replace("main.jpg", "menu_" + s(m, "sm_idx") + ".jpg"));
        o.addProperty("sm_img_thumb", s(st, "main_img").replace("main.jpg", "thum_menu_" + s(m, "sm_idx") + ".jpg"));
        o.addProperty("sm_alcol", s(m, "sm_alcol").isEmpty() ? "n" : s(m, "sm_alcol"));
        o.addProperty("sm_display", s(m, "sm_display").isEmpty() ? "0" : s(m, "sm_display"));
        o.addProperty("sm_best", s(m, "best").isEmpty() ? "n" : s(m, "best"));
        if (cat != null) {
            copy(cat, o, "st_idx", "st_category_name", "st_category_contents");
        }
        o.add("submenu", submenu(st, m));
        return o;
    }

    /** The menu category holding a menu. */
    static JsonObject categoryOf(JsonObject st, String smIdx) {
        for (JsonElement c : st.getAsJsonArray("menu_categories")) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("menus")) {
                if (s(m.getAsJsonObject(), "sm_idx").equals(smIdx)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ orders

    List<JsonObject> ordersOfMember(String mbIdx) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list("orders")) if (s(o, "mb_idx").equals(mbIdx)) l.add(o);
        l.sort((a, b) -> s(b, "od_regdate").compareTo(s(a, "od_regdate")));
        return l;
    }

    /** Amount of an order's menus (before tip, coupon and points). */
    int itemsAmount(JsonObject order) {
        int sum = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject[] m = menu(s(it, "sm_idx"));
            if (m == null) continue;
            sum += unitPrice(m[0], m[1], idxList(it.getAsJsonArray("ssb_idx"))) * n(it, "cnt"); // the menu's own shop
        }
        return sum;
    }

    static List<String> idxList(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    int totalAmount(JsonObject order) {
        return Math.max(0, itemsAmount(order) + n(order, "od_delivery_amount") - n(order, "od_point_amount")
                - n(order, "od_coupon_amount") - n(order, "od_gift_point_amount") - n(order, "od_packing_amount")
                - n(order, "od_stemp_amount"));
    }

    /** The menu line text of an order ("후라이드치킨 외 1개"). */
    String orderTitle(JsonObject order) {
        JsonArray items = order.getAsJsonArray("items");
        if (items.size() == 0) return "";
        JsonObject[] m = menu(s(items.get(0).getAsJsonObject(), "sm_idx"));
        String name = m == null ? "" : s(m[1], "sm_name");
        return items.size() > 1 ? name + " 외 " + (items.size() - 1) + "개" : name;
    }
}
