/*
 * STAND-IN for the app's server (not the real one): local food products (localfree/) — areas and
 * product categories (mk099), products as store rows with select_menu (mk100), one product
 * (mk101), and the member's reviews of the lines of their local-food orders (mk102 list, mk103 an
 * order's lines with their reviews, mk104 write/update multipart, mk105 delete). Local-food stores
 * are the seed stores with sd_idx (sp_delivery_type "2...", delivered anywhere); a local review is
 * a review of the store (it counts in its score) tied to one order line (sb_idx).
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.error;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class LocalApi {

    private LocalApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk099_local_area_list.php", q -> areas(d, q));
        r.on("mk100_local_menu_list.php", q -> products(d, q));
        r.on("mk101_local_menu_view.php", q -> product(d, q));
        r.on("mk102_local_review_list.php", q -> GiftApi.member(d, q, m -> reviews(d, q, m)));
        r.on("mk103_local_review_view.php", q -> GiftApi.member(d, q, m -> orderLines(d, q, m)));
        r.on("mk104_local_review_write.php", q -> GiftApi.member(d, q, m -> write(d, q, m)));
        r.on("mk105_local_review_delete.php", q -> GiftApi.member(d, q, m -> delete(d, q, m)));
        r.on("local_menu_detail.php", q -> detailPage(d, q));
    }

    static List<JsonObject> stores(Data d) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : d.stores()) if (OrderApi.localFood(st)) l.add(st);
        return l;
    }

    /** mk099: the areas (local_list, 00 = all) and product categories (cate_list) of the stores that deliver to bc_code. */
    static JsonObject areas(Data d, Req q) {
        Set<String> cats = new LinkedHashSet<>(), sds = new LinkedHashSet<>();
        JsonObject rg = d.region(q.p("bc_code"));
        for (JsonObject st : stores(d)) {
            if (rg != null && !Data.serves(st, q.p("bc_code"), Data.toDouble(s(rg, "lat")), Data.toDouble(s(rg, "lng")))) continue;
            sds.add(s(st, "sd_idx"));
            for (JsonElement c : st.getAsJsonArray("menu_categories")) cats.add(s(c.getAsJsonObject(), "st_category_name"));
        }
        JsonArray cl = new JsonArray();
        for (String c : cats) {
            JsonObject x = new JsonObject();
            x.addProperty("st_category_name", c);
            cl.add(x);
        }
        JsonObject o = ok("");
        JsonArray areas = new JsonArray();
        for (JsonObject a : d.list("local_areas")) if (s(a, "sd_idx").equals("00") || sds.contains(s(a, "sd_idx"))) areas.add(a.deepCopy());
        o.add("local_list", areas);
        o.add("cate_list", cl);
        return o;
    }

    /** A product row: the store row with the menu's fields and select_menu (the menu with its price lines). */
    static JsonObject row(Data d, JsonObject st, JsonObject cat, JsonObject menu, Req q) {
        JsonObject m = d.member(q);
        JsonObject o = d.storeRow(st, q.d("lat", Double.NaN), q.d("lng", Double.NaN), m == null ? null : s(m, "mb_idx"));
        JsonObject v = d.menuView(st, cat, menu);
        v.addProperty("detail_img", "https://" + q.host + "/app/local_menu_detail.php?sm_idx=" + s(menu, "sm_idx"));
        // the option dialog (LocalMenuOptionDialog) puts a chosen line in the basket with its own sm_idx
        for (JsonElement e : v.getAsJsonArray("submenu")) e.getAsJsonObject().addProperty("sm_idx", s(menu, "sm_idx"));
        copy(v, o, "sm_idx", "sm_name", "sm_img", "sm_img_thumb");
        o.addProperty("sm_persent", s(st, "sm_persent"));
        o.addProperty("sd_idx", s(st, "sd_idx"));
        JsonObject c = StoreApi.storeCoupon(d, s(st, "sp_idx"));  // the store's downloadable coupon (mk036), as StoreApi.row
        o.addProperty("cp_price", c == null ? "0" : s(c, "cp_price"));
        o.addProperty("coupon_time", c == null ? "n" : "y");
        copy(st, o, "sp_origin", "local_date");
        o.add("select_menu", v);
        return o;
    }

    /** mk100: products of the area (sd_idx, 00 = all), category, name word; shuffled by seed, paged; closed stores' in close_list. */
    static JsonObject products(Data d, Req q) {
        String sd = q.p("sd_idx").equals("00") ? "" : q.p("sd_idx"), cat = q.p("st_category_name").equals("전체") ? "" : q.p("st_category_name");
        String word = q.p("sm_name").trim();
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonObject st : stores(d)) {
            if (!sd.isEmpty() && !s(st, "sd_idx").equals(sd)) continue;
            for (JsonElement c : st.getAsJsonArray("menu_categories")) {
                JsonObject co = c.getAsJsonObject();
                if (!cat.isEmpty() && !s(co, "st_category_name").equals(cat)) continue;
                for (JsonElement e : co.getAsJsonArray("menus")) {
                    JsonObject mn = e.getAsJsonObject();
                    if (word.isEmpty() || s(mn, "sm_name").contains(word) || s(st, "sp_name").contains(word)) l.add(new JsonObject[]{st, co, mn});
                }
            }
        }
        Collections.shuffle(l, new Random(q.i("seed", 0)));
        l.sort((a, b) -> Boolean.compare(!Data.isOpen(a[0]), !Data.isOpen(b[0])));
        int row = q.i("row", 20), page = Math.max(1, q.i("page", 1));
        JsonArray open = new JsonArray(), closed = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) {
            JsonObject[] x = l.get(i);
            (Data.isOpen(x[0]) ? open : closed).add(row(d, x[0], x[1], x[2], q));
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(l.size()));
        o.addProperty("top_banner", s(d.w, "local_top_banner"));
        o.add("list", open);
        o.add("close_list", closed);
        return o;
    }

    /** mk101: one product of a local-food or local-product store (sp_idx, sm_idx; the store's first menu when sm_idx is empty), with its store's info and info_delivery_area. */
    static JsonObject product(Data d, Req q) {
        JsonObject st = d.store(q.p("sp_idx"));
        if (st == null || !OrderApi.localFood(st) && !OrderApi.localProduct(st)) return error("상품 정보가 없습니다.");
        JsonObject menu = q.p("sm_idx").isEmpty() ? Data.firstMenu(st) : null;
        for (JsonObject mn : Data.menus(st)) if (s(mn, "sm_idx").equals(q.p("sm_idx"))) menu = mn;
        if (menu == null) return error("상품 정보가 없습니다.");
        JsonObject o = row(d, st, Data.categoryOf(st, s(menu, "sm_idx")), menu, q);
        StoreApi.info(o, o, st);  // the store's 가게정보 as mk082 gives it: 판매자 정보 and 리뷰 read it
        for (String k : new String[]{"result_text", "result"}) o.addProperty(k, k.equals("result") ? "ok" : "");
        return o;
    }

    static String lineKey(JsonObject it) {
        return s(it, "sb_idx").isEmpty() ? s(it, "sm_idx") : s(it, "sb_idx");
    }

    static JsonObject reviewOf(Data d, String odIdx, String sbIdx) {
        for (JsonObject rv : d.list("reviews")) {
            if (s(rv, "od_idx").equals(odIdx) && s(rv, "sb_idx").equals(sbIdx)) return rv;
        }
        return null;
    }

    static JsonObject review(Data d, JsonObject rv, String mb) {
        JsonObject x = StoreApi.reviewItem(d, rv, mb);
        x.addProperty("sb_idx", s(rv, "sb_idx"));
        return x;
    }

    /** The order line as the local review screens show it (sb_idx, sb_name, sm_name, sm_img, review or false). */
    static JsonObject line(Data d, JsonObject st, JsonObject od, JsonObject it, String mb) {
        JsonObject[] mm = d.menu(s(it, "sm_idx"));
        JsonObject x = new JsonObject();
        x.addProperty("sb_idx", lineKey(it));
        x.addProperty("sm_idx", s(it, "sm_idx"));
        x.addProperty("sb_name", mm == null ? "" : s(mm[1], "sm_name"));
        x.addProperty("sm_name", s(x, "sb_name"));
        x.addProperty("sb_cnt", s(it, "cnt"));
        x.addProperty("sm_img", mm == null ? "" : s(d.menuView(st, null, mm[1]), "sm_img"));
        JsonObject rv = reviewOf(d, s(od, "od_idx"), lineKey(it));
        if (rv == null) x.addProperty("review", false); else x.add("review", review(d, rv, mb));
        return x;
    }

    /** mk102: the member's local reviews, newest first, paged. */
    static JsonObject reviews(Data d, Req q, JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rv : d.list("reviews")) {
            if (s(rv, "mb_idx").equals(s(m, "mb_idx")) && !s(rv, "sb_idx").isEmpty()) l.add(rv);
        }
        l.sort((a, b) -> s(b, "scm_regdate").compareTo(s(a, "scm_regdate")));
        int row = q.i("row", 20), page = Math.max(1, q.i("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) {
            JsonObject rv = l.get(i), x = ReviewApi.mineRow(d, rv, s(m, "mb_idx"));
            x.addProperty("sb_idx", s(rv, "sb_idx"));
            JsonObject od = d.find("orders", "od_idx", s(rv, "od_idx"));
            JsonObject menu = new JsonObject();
            for (JsonElement e : od.getAsJsonArray("items")) {
                if (lineKey(e.getAsJsonObject()).equals(s(rv, "sb_idx"))) menu = line(d, d.store(s(rv, "sp_idx")), od, e.getAsJsonObject(), s(m, "mb_idx"));
            }
            x.add("menu", menu);
            JsonArray ml = new JsonArray();
            JsonObject one = new JsonObject();
            copy(menu, one, "sb_idx", "sb_name");
            ml.add(one);
            x.add("menulist", ml);
            a.add(x);
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(l.size()));
        o.add("list", a);
        return o;
    }

    /** The member's delivered local-food order, or an error text. */
    static Object localOrder(Data d, JsonObject m, String odIdx, String spIdx) {
        JsonObject od = OrderApi.orderOf(d, m, odIdx);
        if (od == null || !spIdx.isEmpty() && !s(od, "sp_idx").equals(spIdx) || !OrderApi.localFood(d.store(s(od, "sp_idx")))) {
            return "주문 정보가 없습니다.";
        }
        if (!OrderApi.status(d, od).equals("4")) return "배송이 완료된 주문만 리뷰를 쓸 수 있습니다.";
        return od;
    }

    /** mk103: an order's lines, each with its review (or false). */
    static JsonObject orderLines(Data d, Req q, JsonObject m) {
        Object r = localOrder(d, m, q.p("od_idx"), q.p("sp_idx"));
        if (r instanceof String) return error((String) r);
        JsonObject od = (JsonObject) r, st = d.store(s(od, "sp_idx"));
        JsonArray a = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("items")) a.add(line(d, st, od, e.getAsJsonObject(), s(m, "mb_idx")));
        JsonObject o = ok("");
        copy(od, o, "od_idx", "sp_idx");
        o.addProperty("sp_name", s(st, "sp_name"));
        o.add("menu_list", a);
        return o;
    }

    /** mk104: writes (or, with scm_idx, updates) the review of one order line; photos scm_img1..3, _del, _move. */
    static JsonObject write(Data d, Req q, JsonObject m) {
        Object r = localOrder(d, m, q.p("od_idx"), q.p("sp_idx"));
        JsonObject rv = q.p("scm_idx").isEmpty() ? null : ReviewApi.ownReview(d, m, q.p("scm_idx"));
        if (!q.p("scm_idx").isEmpty() && rv == null) return error("리뷰 정보가 없습니다.");
        if (rv == null && r instanceof String) return error((String) r);
        int score = q.i("scm_score", 0);
        if (score < 1 || score > 5) return error("별점을 선택해 주세요.");
        if (q.p("scm_contents").trim().length() < 5) return error("리뷰 내용을 5자 이상 입력해 주세요.");
        if (rv == null) {
            JsonObject od = (JsonObject) r;
            boolean found = false;
            for (JsonElement e : od.getAsJsonArray("items")) found |= lineKey(e.getAsJsonObject()).equals(q.p("sb_idx"));
            if (!found) return error("리뷰할 상품을 선택해 주세요.");
            if (reviewOf(d, s(od, "od_idx"), q.p("sb_idx")) != null) return error("이미 리뷰를 작성한 상품입니다.");
            rv = new JsonObject();
            rv.addProperty("scm_idx", d.newId());
            rv.addProperty("sp_idx", s(od, "sp_idx"));
            rv.addProperty("od_idx", s(od, "od_idx"));
            rv.addProperty("sb_idx", q.p("sb_idx"));
            rv.addProperty("mb_idx", s(m, "mb_idx"));
            rv.addProperty("scm_regdate", Data.nowTs());
            rv.addProperty("scm_answer", "");
            rv.addProperty("scm_answer_regdate", "");
            rv.add("images", new JsonArray());
            rv.add("menus", new JsonArray());
            d.arr("reviews").add(rv);
        }
        rv.addProperty("scm_score", String.valueOf(score));
        rv.addProperty("scm_contents", q.p("scm_contents").trim());
        rv.add("images", ReviewApi.photos(d, q, rv.getAsJsonArray("images")));
        JsonObject o = ok("리뷰가 등록되었습니다.");
        o.addProperty("scm_idx", s(rv, "scm_idx"));
        return o;
    }

    /** mk105: deletes the member's local review. */
    static JsonObject delete(Data d, Req q, JsonObject m) {
        JsonObject rv = ReviewApi.ownReview(d, m, q.p("scm_idx"));
        if (rv == null || s(rv, "sb_idx").isEmpty()) return error("리뷰 정보가 없습니다.");
        d.arr("reviews").remove(rv);
        return ok("리뷰가 삭제되었습니다.");
    }

    /** The product detail page (select_menu.detail_img) the product screen shows in a WebView. */
    static String detailPage(Data d, Req q) {
        JsonObject[] mm = d.menu(q.p("sm_idx"));
        if (mm == null) return MiscApi.page("상품 상세", "<p>상품 정보가 없습니다.</p>");
        return MiscApi.page(s(mm[1], "sm_name"), "<h3>" + MiscApi.esc(s(mm[1], "sm_name")) + "</h3><p>" + MiscApi.esc(s(mm[1], "sm_contents"))
                + "</p><p>" + MiscApi.esc(s(mm[0], "sp_origin")) + "</p><p>" + MiscApi.esc(s(mm[0], "local_date")) + "</p>");
    }
}
