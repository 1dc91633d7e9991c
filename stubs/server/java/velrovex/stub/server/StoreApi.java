/*
 * STAND-IN for the app's server (not the real one): stores — the home rows and store lists
 * (mk081_new_business_list, menu_type 0..5, filters, paging), the store page and its reviews
 * (mk082_new_business_view), the pickup map (mk081 menu_type 6), a menu with its options (mk044_menu_view), favourites
 * (mk029_business_like toggles, mk030_business_like_list lists) and store coupons (mk036_coupon_down).
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class StoreApi {

    private StoreApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk081_new_business_list.php", q -> list(d, q));
        r.on("mk082_new_business_view.php", q -> q.p("tab").equals("review") ? reviews(d, q) : view(d, q));
        r.on("mk044_menu_view.php", q -> menuView(d, q));
        r.on("mk029_business_like.php", q -> like(d, q));
        r.on("mk030_business_like_list.php", q -> likeList(d, q));
        r.on("mk036_coupon_down.php", q -> couponDown(d, q));
    }

    /** Position of the request: lat/lng, else the centre of its region (sp_bcode). */
    static double[] position(Data d, Req q) {
        double lat = q.d("lat", Double.NaN), lng = q.d("lng", Double.NaN);
        if ((Double.isNaN(lat) || lat == 0) && d.region(q.p("sp_bcode")) != null) {
            JsonObject r = d.region(q.p("sp_bcode"));
            lat = Data.toDouble(s(r, "lat"));
            lng = Data.toDouble(s(r, "lng"));
        }
        return new double[]{lat, lng};
    }

    static String mbIdx(Data d, Req q) {
        JsonObject m = d.member(q);
        return m == null ? null : s(m, "mb_idx");
    }

    /** A store's downloadable coupon, or null. */
    static JsonObject storeCoupon(Data d, String spIdx) {
        for (JsonObject c : d.list("coupons")) {
            if (s(c, "sp_idx").equals(spIdx) && c.has("downloadable") && HomeApi.current(s(c, "cp_s_date"), s(c, "cp_e_date"))) {
                return c;
            }
        }
        return null;
    }

    /** storeRow plus what depends on coupons. */
    static JsonObject row(Data d, JsonObject st, double[] pos, String mb) {
        JsonObject o = d.storeRow(st, pos[0], pos[1], mb);
        JsonObject c = storeCoupon(d, s(st, "sp_idx"));
        o.addProperty("cp_price", c == null ? "0" : s(c, "cp_price"));
        o.addProperty("coupon_time", c == null ? "n" : "y");
        o.add("sp_holiday", st.get("sp_holiday").deepCopy());
        return o;
    }

    /**
     * mk081: menu_type 1..5 are the home rows (new open, popular, nearby discount, latest ordered,
     * good delivery; row=10); menu_type 0 is a store list: category (sp_category), name/menu search
     * (sp_name; with no mk_idx it also answers market shops, mk_idx negated; mc_type 3 only them),
     * free delivery, pickup mode (mc_type 2), filter/order code sp_arr, paged by page and row,
     * shuffled by seed; closed stores come in close_list.
     */
    static JsonObject list(Data d, Req q) {
        double[] pos = position(d, q);
        String bc = q.p("sp_bcode");
        String mb = mbIdx(d, q);
        int type = q.i("menu_type", 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject st : d.stores()) {
            if (Data.serves(st, bc, pos[0], pos[1]) || (type == 0 && "2".equals(q.p("mc_type")) && near(st, pos))) {
                stores.add(st);
            }
        }
        String mk = q.p("mk_idx").equals("0") ? "" : q.p("mk_idx");
        boolean search = type == 0 && mk.isEmpty() && !q.p("sp_name").trim().isEmpty(); // a name search also finds market shops
        stores.removeIf(st -> !(s(st, "mk_idx").equals(mk) || search && !s(st, "mk_idx").isEmpty())
                || q.p("mc_type").equals("3") && s(st, "mk_idx").isEmpty() || OrderApi.localFood(st)); // market shops in their market's lists, local food in mk100
        List<JsonObject> rows;
        if (type == 6) { // pickup map (RequestMainBusinessStoreList): pickup stores, ordered by sp_arr
            rows = filtered(d, q, stores, pos);
        } else if (type >= 1 && type <= 5) {
            rows = homeRow(d, stores, type, pos, mb);
        } else {
            rows = filtered(d, q, stores, pos);
            if (!q.p("sp_name").isEmpty() && mb != null) BenefitApi.rememberSearch(d, mb, q.p("sp_name"));
        }
        List<JsonObject> open = new ArrayList<>(), closed = new ArrayList<>();
        for (JsonObject st : rows) (type == 0 && !Data.isOpen(st) ? closed : open).add(st);
        int row = q.i("row", type == 0 ? 20 : 10), page = Math.max(1, q.i("page", 1));
        List<JsonObject> all = new ArrayList<>(open);
        all.addAll(closed);
        JsonArray list = new JsonArray(), closeList = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(all.size(), page * row); i++) {
            JsonObject st = all.get(i), x = row(d, st, pos, mb);
            if (search && !s(st, "mk_idx").isEmpty()) x.addProperty("mk_idx", "-" + s(st, "mk_idx")); // the search tells market shops by a negative mk_idx
            (i < open.size() ? list : closeList).add(x);
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(all.size()));
        o.addProperty("page", String.valueOf(page));
        o.addProperty("menu_type", String.valueOf(type));
        o.add("list", list);
        o.add("close_list", closeList);
        return o;
    }

    private static boolean near(JsonObject st, double[] pos) {
        double km = Data.distance(st, pos[0], pos[1]);
        return !Double.isNaN(km) && km <= 5;
    }

    private static List<JsonObject> homeRow(Data d, List<JsonObject> stores, int type, double[] pos, String mb) {
        List<JsonObject> l = new ArrayList<>();
        switch (type) {
            case 1: // opened in the last 180 days, newest first
                String since = Data.now().minusDays(180).toLocalDate().toString();
                for (JsonObject st : stores) if (s(st, "sp_open_date").compareTo(since) >= 0) l.add(st);
                l.sort(Comparator.comparing((JsonObject st) -> s(st, "sp_open_date")).reversed());
                break;
            case 2: // most ordered
                l.addAll(stores);
                l.sort(Comparator.comparingInt((JsonObject st) -> n(st, "sp_sell_cnt") + d.ordersOf(s(st, "sp_idx"))).reversed());
                break;
            case 3: // with a discount, nearest first
                for (JsonObject st : stores) {
                    if (n(st, "sm_persent") > 0 || storeCoupon(d, s(st, "sp_idx")) != null) l.add(st);
                }
                l.sort(Comparator.comparingDouble((JsonObject st) -> dist(st, pos)));
                break;
            case 4: // where the member ordered, latest first
                if (mb == null) break;
                Map<String, JsonObject> seen = new LinkedHashMap<>();
                for (JsonObject od : d.ordersOfMember(mb)) {
                    JsonObject st = d.store(s(od, "sp_idx"));
                    if (st != null && stores.contains(st) && !s(od, "od_status").equals("0")) seen.putIfAbsent(s(st, "sp_idx"), st);
                }
                l.addAll(seen.values());
                break;
            default: // 5: good delivery
                for (JsonObject st : stores) if (s(st, "good_delivery").equals("Y")) l.add(st);
                l.sort(Comparator.comparingDouble((JsonObject st) -> dist(st, pos)));
        }
        return l;
    }

    private static double dist(JsonObject st, double[] pos) {
        double km = Data.distance(st, pos[0], pos[1]);
        return Double.isNaN(km) ? 0 : km;
    }

    private static List<JsonObject> filtered(Data d, Req q, List<JsonObject> stores, double[] pos) {
        String cat = q.p("sp_category"), name = q.p("sp_name").trim(), arr = q.p("sp_arr");
        boolean free = q.p("isFreeDelivery").equals("Y") || cat.equals("39");
        if (free) for (JsonObject fc : d.list("free_categories")) if (s(fc, "cate_idx").equals(cat)) cat = s(fc, "cate_same_idx");
        boolean pickup = q.p("mc_type").equals("2") || arr.equals("7") || q.p("menu_type").equals("6");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : stores) {
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals("-1") && !cat.equals("39") && !s(st, "sp_category").equals(cat)) continue;
            if (free && n(st, "fc_save") <= 0) continue;
            if (pickup && s(st, "sp_delivery_type").charAt(1) != '1') continue;
            if (q.p("isDroneDelivery").equals("Y") && !s(st, "sp_delivery_type").startsWith("9")) continue;
            if (arr.equals("0") && n(st, "sm_persent") <= 0 && storeCoupon(d, s(st, "sp_idx")) == null) continue;
            if (arr.equals("9") && !s(st, "isOnnuriShop").equals("Y")) continue;
            if (!name.isEmpty() && !matches(st, name)) continue;
            l.add(st);
        }
        Collections.shuffle(l, new Random(q.i("seed", 0)));
        switch (arr) {
            case "1": // nearest
            case "7":
                l.sort(Comparator.comparingDouble((JsonObject st) -> dist(st, pos)));
                break;
            case "8": // lowest delivery tip
                l.sort(Comparator.comparingInt(Data::minTip));
                break;
            case "2": // best score
                l.sort(Comparator.comparingDouble((JsonObject st) -> Data.toDouble(d.score(s(st, "sp_idx")))).reversed());
                break;
            case "3": // most orders
                l.sort(Comparator.comparingInt((JsonObject st) -> n(st, "sp_sell_cnt") + d.ordersOf(s(st, "sp_idx"))).reversed());
                break;
            case "4": // most favourites
                l.sort(Comparator.comparingInt((JsonObject st) -> d.likes(s(st, "sp_idx"))).reversed());
                break;
            case "6": // most reviews
                l.sort(Comparator.comparingInt((JsonObject st) -> d.reviewsOf(s(st, "sp_idx")).size()).reversed());
                break;
            default:
        }
        return l;
    }

    /** Name or menu name contains the word. */
    static boolean matches(JsonObject st, String word) {
        if (s(st, "sp_name").contains(word)) return true;
        for (JsonObject m : Data.menus(st)) if (s(m, "sm_name").contains(word)) return true;
        return false;
    }

    /** mk082: the store page — its row fields, info, tips, delivery areas, menus and best menus. */
    static JsonObject view(Data d, Req q) {
        JsonObject st = d.store(q.p("sp_idx"));
        if (st == null) return Data.error("존재하지 않는 매장입니다.");
        double[] pos = position(d, q);
        String mb = mbIdx(d, q);
        JsonObject o = ok("");
        JsonObject rowData = row(d, st, pos, mb);
        for (Map.Entry<String, JsonElement> e : rowData.entrySet()) o.add(e.getKey(), e.getValue());
        copy(st, o, "sp_contents", "sp_benefit", "mb_saupja", "sp_reservation_people_cnt");
        o.addProperty("sp_deliv_tip", String.valueOf(Data.tipFor(st, 0)));
        JsonArray thumbs = new JsonArray();
        for (String k : new String[]{"f_name1_thum", "f_name2_thum", "f_name3_thum"}) if (!s(st, k).isEmpty()) thumbs.add(s(st, k));
        o.add("thumb_images", thumbs);
        info(o, rowData, st);
        if (st.get("food_service").isJsonObject()) o.add("food_service", st.get("food_service").deepCopy());
        o.add("delivery_area", st.get("delivery_area").deepCopy());
        JsonArray pr = st.getAsJsonArray("boss_pr").deepCopy();
        for (JsonElement e : pr) e.getAsJsonObject().addProperty("sp_idx", s(st, "sp_idx")); // the owner page's 더보기 lists the posts of this sp_idx
        o.add("boss_pr", pr);
        if (MarketApi.marketInfo(d, st) != null) o.add("market_info", MarketApi.marketInfo(d, st));
        copy(st, o, "sp_origin");
        if (st.has("allergic")) o.add("allergic", st.get("allergic").deepCopy()); // ra_nutrient, ra_allergic: pictures the store page opens in a WebView
        if (q.p("tab").equals("boss_pr")) { // the owner's page: photo posts (6 fit its grid), blog posts, blog search link
            JsonArray photos = new JsonArray();
            for (JsonObject ph : MiscApi.photos(d, st)) if (photos.size() < 6) photos.add(ph);
            o.add("img_view_list", photos);
            o.add("blog_list", st.has("blog_list") ? st.get("blog_list").deepCopy() : new JsonArray());
            copy(st, o, "sp_naver_keyword_url");
        }
        o.addProperty("review_boss_comment", false);
        JsonArray best = new JsonArray(), cats = new JsonArray();
        for (JsonElement ce : st.getAsJsonArray("menu_categories")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject cat = new JsonObject();
            copy(c, cat, "st_idx", "st_category_name", "st_category_contents");
            JsonArray menus = new JsonArray();
            boolean first = true;
            for (JsonElement me : c.getAsJsonArray("menus")) {
                JsonObject mv = d.menuView(st, c, me.getAsJsonObject());
                mv.addProperty("title", first ? "y" : "n");
                first = false;
                menus.add(mv);
                if (s(me.getAsJsonObject(), "best").equals("y")) best.add(d.menuView(st, c, me.getAsJsonObject()));
            }
            cat.add("menu", menus);
            cats.add(cat);
        }
        o.add("menu_best", best);
        o.add("menu_list", cats);
        List<JsonObject> reviews = d.reviewsOf(s(st, "sp_idx"));
        JsonArray recent = new JsonArray();
        for (int i = 0; i < Math.min(3, reviews.size()); i++) recent.add(reviewItem(d, reviews.get(i), mb));
        o.add("review_list", recent);
        return o;
    }

    /** The store's 가게정보 (mk082, and mk101 for a product's store): info (from its row and data, sp_holiday), info_delivery_area, info_order_amount_tip and hour_fee. */
    static void info(JsonObject o, JsonObject row, JsonObject st) {
        JsonObject info = new JsonObject();
        copy(row, info, "sp_name", "sp_tel", "sp_addr1", "sp_addr2", "sp_sell_cnt", "sp_like_cnt", "operating_hour");
        copy(st, info, "sp_contents", "sp_benefit", "mb_saupja");
        info.add("sp_holiday", st.get("sp_holiday").deepCopy());
        o.add("info", info);
        o.add("info_delivery_area", st.get("delivery_area").deepCopy());
        o.add("info_order_amount_tip", st.get("order_amount_tip").deepCopy());
        o.add("hour_fee", st.get("hour_fee").deepCopy());
    }

    static JsonObject reviewItem(Data d, JsonObject r, String viewer) {
        JsonObject x = new JsonObject();
        copy(r, x, "scm_idx", "sp_idx", "od_idx", "scm_contents", "scm_answer", "scm_answer_regdate", "scm_regdate", "scm_score");
        JsonObject m = d.memberById(s(r, "mb_idx"));
        x.addProperty("mb_id", s(m, "mb_id"));
        x.addProperty("mb_name", s(m, "mb_name"));
        x.addProperty("mb_img1", s(m, "mb_img1"));
        x.addProperty("is_mine", s(r, "mb_idx").equals(viewer) ? "Y" : "N");
        boolean blocked = false;
        JsonObject me = viewer == null ? null : d.memberById(viewer);
        if (me != null && me.has("blocked")) {
            for (JsonElement b : me.getAsJsonArray("blocked")) blocked |= b.getAsString().equals(s(r, "mb_idx"));
        }
        x.addProperty("review_block", blocked ? "Y" : "N");
        JsonArray imgs = r.getAsJsonArray("images");
        for (int i = 1; i <= 3; i++) {
            String u = imgs.size() >= i ? imgs.get(i - 1).getAsString() : "";
            x.addProperty("scm_img" + i, u);
            x.addProperty("scm_img" + i + "_thumb", u.isEmpty() ? "" : u.replace("review/", "review/thum_"));
        }
        JsonArray menus = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("menus")) {
            JsonObject mm = e.getAsJsonObject();
            JsonObject[] found = d.menu(s(mm, "sm_idx"));
            JsonObject y = new JsonObject();
            y.addProperty("sb_idx", s(mm, "sm_idx"));
            y.addProperty("sb_comment", s(mm, "sb_comment"));
            y.addProperty("sb_name", found == null ? "" : s(found[1], "sm_name"));
            menus.add(y);
        }
        x.add("menulist", menus);
        return x;
    }

    /**
     * mk082 tab=review: a page of the store's reviews (img_yn y only with photos; review_type as
     * each caller sends it: the store's review page (ShopApi, new_version 34) 1 highest first, 2
     * lowest first; the local store's review page (StoreReviewFragment) its spinner's place, 0 전체
     * 리뷰, 1 사진 리뷰 (only with photos), 2 최신순; else newest), the score breakdown, and whether
     * the member has a finished order here to review (review_pass, od_idx).
     */
    static JsonObject reviews(Data d, Req q) {
        String sp = q.p("sp_idx");
        if (d.store(sp) == null) return Data.error("존재하지 않는 매장입니다.");
        String mb = mbIdx(d, q);
        List<JsonObject> l = new ArrayList<>();
        boolean v34 = q.p("new_version").equals("34"), photos = q.p("img_yn").equalsIgnoreCase("Y") || (!v34 && q.p("review_type").equals("1"));
        for (JsonObject r : d.reviewsOf(sp)) {
            if (photos && r.getAsJsonArray("images").size() == 0) continue;
            l.add(r);
        }
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "scm_regdate")).reversed());
        if (v34 && q.p("review_type").equals("1")) l.sort(Comparator.comparingInt((JsonObject r) -> n(r, "scm_score")).reversed());
        if (v34 && q.p("review_type").equals("2")) l.sort(Comparator.comparingInt((JsonObject r) -> n(r, "scm_score")));
        int row = q.i("row", 10), page = Math.max(1, q.i("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) list.add(reviewItem(d, l.get(i), mb));
        JsonArray scores = new JsonArray();
        for (int sc = 5; sc >= 1; sc--) {
            int c = 0;
            for (JsonObject r : d.reviewsOf(sp)) if (n(r, "scm_score") == sc) c++;
            JsonObject x = new JsonObject();
            x.addProperty("scm_score", String.valueOf(sc));
            x.addProperty("cnt", String.valueOf(c));
            scores.add(x);
        }
        String pass = "N", odIdx = "";
        if (mb != null) {
            for (JsonObject od : d.ordersOfMember(mb)) {
                if (s(od, "sp_idx").equals(sp) && OrderApi.status(d, od).equals("4") && s(od, "review").isEmpty()) {
                    pass = "Y";
                    odIdx = s(od, "od_idx");
                    break;
                }
            }
        }
        JsonObject o = ok("");
        o.addProperty("review_pass", pass);
        o.addProperty("od_idx", odIdx);
        o.addProperty("review_boss_comment", false);
        o.addProperty("total_count", String.valueOf(l.size()));
        o.add("review_list", list);
        o.add("review_score_list", scores);
        return o;
    }

    /** mk044_menu_view (RequestMenuView): one menu with its price and option lines, as menu_list.select_menu. */
    static JsonObject menuView(Data d, Req q) {
        JsonObject[] m = d.menu(q.p("sm_idx"));
        if (m == null || (!q.p("sp_idx").isEmpty() && !s(m[0], "sp_idx").equals(q.p("sp_idx")))) {
            return Data.error("존재하지 않는 메뉴입니다.");
        }
        JsonObject o = ok("");
        JsonObject list = new JsonObject();
        list.add("select_menu", d.menuView(m[0], Data.categoryOf(m[0], s(m[1], "sm_idx")), m[1]));
        o.add("menu_list", list);
        return o;
    }

    /** mk029: adds the store to the member's favourites, or removes it when it is there already. */
    static JsonObject like(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        String sp = q.p("sp_idx"), mb = s(m, "mb_idx");
        if (d.store(sp) == null) return Data.error("존재하지 않는 매장입니다.");
        JsonArray favs = d.arr("favorites");
        for (int i = 0; i < favs.size(); i++) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (s(f, "mb_idx").equals(mb) && s(f, "sp_idx").equals(sp)) {
                favs.remove(i);
                JsonObject o = ok("단골가게가 해제되었습니다.");
                o.addProperty("sp_like_cnt", String.valueOf(d.likes(sp)));
                return o;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("mb_idx", mb);
        f.addProperty("sp_idx", sp);
        f.addProperty("regdate", Data.nowTs());
        favs.add(f);
        JsonObject o = ok("단골가게로 등록되었습니다.");
        o.addProperty("sp_like_cnt", String.valueOf(d.likes(sp)));
        return o;
    }

    /** mk030_business_like_list (RequestFavorite): the member's favourite stores, newest first (type=market: market shops only, else the others). */
    static JsonObject likeList(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        double[] pos = position(d, q);
        List<JsonObject> favs = new ArrayList<>();
        boolean market = q.p("type").equals("market");
        for (JsonObject f : d.list("favorites")) {
            JsonObject st = d.store(s(f, "sp_idx"));
            if (s(f, "mb_idx").equals(s(m, "mb_idx")) && st != null && s(st, "mk_idx").isEmpty() != market) favs.add(f);
        }
        Collections.reverse(favs);
        JsonArray list = new JsonArray();
        int row = q.i("row", 20), page = Math.max(1, q.i("page", 1));
        for (int i = (page - 1) * row; i < Math.min(favs.size(), page * row); i++) {
            JsonObject fav = row(d, d.store(s(favs.get(i), "sp_idx")), pos, s(m, "mb_idx"));
            fav.addProperty("group", "fa"); // the app's section of ordinary favourites ("f": frequent-cashback stores)
            list.add(fav);
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(list.size()));
        o.add("list", list);
        return o;
    }

    /** mk036: gives the member the store's downloadable coupon once. */
    static JsonObject couponDown(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject c = storeCoupon(d, q.p("sp_idx"));
        if (c == null) return Data.error("다운로드할 수 있는 쿠폰이 없습니다.");
        for (JsonObject mc : d.list("member_coupons")) {
            if (s(mc, "mb_idx").equals(s(m, "mb_idx")) && s(mc, "cp_idx").equals(s(c, "cp_idx"))) {
                return Data.error("이미 다운로드한 쿠폰입니다.");
            }
        }
        JsonObject mc = new JsonObject();
        mc.addProperty("mc_idx", d.newId());
        mc.addProperty("mb_idx", s(m, "mb_idx"));
        mc.addProperty("cp_idx", s(c, "cp_idx"));
        mc.addProperty("used", "N");
        mc.addProperty("regdate", Data.nowTs());
        d.arr("member_coupons").add(mc);
        JsonObject o = ok("쿠폰이 발급되었습니다.");
        copy(c, o, "cp_idx", "cp_price", "cp_title");
        return o;
    }
}
