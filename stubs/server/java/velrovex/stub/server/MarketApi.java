/*
 * STAND-IN for the app's server (not the real one): traditional markets (market/request, market-api
 * and shop hosts) — markets near the user (mkm001), a market's categories (mkm002) and banners
 * (mkm003), its shops as store rows (mkm004) and as market shop rows (mkm005), the price-change
 * confirmation of a basket line (mkm005_order_price_confirm). A market's shops are stores of the
 * seed with mk_idx; their view, basket and orders go through the store scripts, and the market
 * scripts that the app names but never calls (mkm006/008/009/010/013/014/015/016, ms_idx = sp_idx)
 * answer as those store scripts do.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.error;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class MarketApi {

    private MarketApi() {
    }

    static void register(Router r, Data d) {
        r.on("mkm001_market_list.php", q -> markets(d, q));
        r.on("mkm002_market_category_list.php", q -> categories(d, q));
        r.on("mkm003_market_main_banner_list.php", q -> banners(d, q));
        r.on("mkm004_main_list.php", q -> mainList(d, q));
        r.on("mkm005_business_list.php", q -> businessList(d, q));
        r.on("mkm005_order_price_confirm.php", q -> priceConfirm(d, q));
        String[][] same = {{"mkm006_business_view.php", "mk082_new_business_view.php"}, {"mkm008_menu_view.php", "mk044_menu_view.php"},
                {"mkm009_basket.php", "mk042_basket.php"}, {"mkm010_basket_view.php", "mk043_basket_view.php"},
                {"mkm013_basket_del.php", "mk045_basket_del.php"}, {"mkm014_basket_change_cnt.php", "mk046_basket_change_cnt.php"},
                {"mkm015_order_insert.php", "mk047_order_insert_market.php"}, {"mkm016_order_update.php", "mk048_order_update.php"}};
        for (String[] x : same) {
            r.on(x[0], q -> {
                if (!q.p("ms_idx").isEmpty()) q.params.put("sp_idx", q.p("ms_idx"));
                return r.forward(x[1], q);
            });
        }
    }

    static double[] pos(Req q) {
        return new double[]{q.d("lat", Double.NaN), q.d("lng", Double.NaN)};
    }

    static double distance(JsonObject mk, double[] p) {
        if (Double.isNaN(p[0]) || p[0] == 0) return Double.NaN;
        return Data.km(p[0], p[1], Data.toDouble(s(mk, "mk_lat")), Data.toDouble(s(mk, "mk_lng")));
    }

    /** A market serves the region (same si_idx) or the position (within mk_radius_km). */
    static boolean serves(JsonObject mk, String bc, double[] p) {
        double km = distance(mk, p);
        if (!Double.isNaN(km)) return km <= Data.toDouble(s(mk, "mk_radius_km"));
        return bc.isEmpty() || bc.startsWith(s(mk, "si_idx"));
    }

    static List<JsonObject> near(Data d, Req q) {
        List<JsonObject> l = new ArrayList<>();
        double[] p = pos(q);
        for (JsonObject mk : d.list("markets")) if (serves(mk, q.p("mk_bcode"), p)) l.add(mk);
        l.sort((a, b) -> Double.compare(dist0(a, p), dist0(b, p)));
        return l;
    }

    private static double dist0(JsonObject mk, double[] p) {
        double km = distance(mk, p);
        return Double.isNaN(km) ? 0 : km;
    }

    static JsonObject list(JsonArray a) {
        JsonObject o = ok("");
        o.add("list", a);
        return o;
    }

    /** mkm001: the markets serving the user, nearest first; check N + msg when a market takes no orders now. */
    static JsonObject markets(Data d, Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject mk : near(d, q)) {
            JsonObject o = new JsonObject();
            copy(mk, o, "mk_idx", "mk_name", "mk_content", "mk_logo", "mk_logo_org", "sd_idx", "mk_bcode", "mk_sido",
                    "mk_sigungu", "mk_dong", "mk_addr_jibun", "mk_addr_doro", "mk_addr_sangse", "mk_lat", "mk_lng", "mk_regdate");
            o.addProperty("si_dix", s(mk, "si_idx"));
            double km = distance(mk, pos(q));
            o.addProperty("mk_distance", Double.isNaN(km) ? "" : String.format("%.2f", km));
            o.addProperty("check", s(mk, "mk_open"));
            o.addProperty("msg", s(mk, "mk_msg"));
            a.add(o);
        }
        return list(a);
    }

    /** mkm002: a market's categories (mc_idx, cate_idx, cate_name, cate_image). */
    static JsonObject categories(Data d, Req q) {
        JsonObject mk = d.find("markets", "mk_idx", q.p("mk_idx"));
        return list(mk == null ? new JsonArray() : mk.getAsJsonArray("categories").deepCopy());
    }

    /** mkm003: banners, running today, of the markets serving mk_bcode. */
    static JsonObject banners(Data d, Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject mk : d.list("markets")) {
            if (!serves(mk, q.p("mk_bcode"), new double[]{Double.NaN, Double.NaN})) continue;
            for (JsonElement e : mk.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!HomeApi.current(s(b, "bn_s_date"), s(b, "bn_e_date"))) continue;
                JsonObject o = b.deepCopy();
                o.addProperty("bn_loc", "4");
                o.addProperty("bn_agent", "2");
                o.addProperty("bc_code", s(mk, "mk_bcode"));
                o.addProperty("bn_regdate", s(b, "bn_s_date"));
                a.add(o);
            }
        }
        return list(a);
    }

    static List<JsonObject> shops(Data d, String mkIdx, String category) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : d.stores()) {
            if (s(st, "mk_idx").isEmpty() || !mkIdx.isEmpty() && !s(st, "mk_idx").equals(mkIdx)) continue;
            if (!category.isEmpty() && !category.equals("0") && !s(st, "sp_category").equals(category)) continue;
            l.add(st);
        }
        return l;
    }

    /** mkm004: store rows of a market's shops (category sp_category); is_list 2: the 10 most ordered. */
    static JsonObject mainList(Data d, Req q) {
        JsonObject mk = d.find("markets", "mk_idx", q.p("mk_idx"));
        if (mk == null) return error("시장 정보가 없습니다.");
        List<JsonObject> l = shops(d, q.p("mk_idx"), q.p("sp_category"));
        if (q.p("is_list").equals("2")) {
            l.sort((a, b) -> Integer.compare(d.ordersOf(s(b, "sp_idx")) + Data.n(b, "sp_sell_cnt"),
                    d.ordersOf(s(a, "sp_idx")) + Data.n(a, "sp_sell_cnt")));
        }
        int row = q.i("row", Integer.MAX_VALUE), page = Math.max(1, q.i("page", 1));
        JsonObject m = d.member(q);
        double[] p = pos(q);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * row; i < l.size() && i < (long) page * row; i++) {
            a.add(d.storeRow(l.get(i), p[0], p[1], m == null ? null : s(m, "mb_idx")));
        }
        JsonObject o = list(a);
        o.addProperty("total_count", String.valueOf(l.size()));
        return o;
    }

    /** mkm005: market shop rows (ms_*) of the markets serving mk_bcode, category ms_category; closed ones in close_list. */
    static JsonObject businessList(Data d, Req q) {
        JsonArray open = new JsonArray(), closed = new JsonArray();
        for (JsonObject mk : near(d, q)) {
            for (JsonObject st : shops(d, s(mk, "mk_idx"), q.p("ms_category"))) {
                boolean isOpen = Data.isOpen(st);
                JsonObject o = new JsonObject();
                o.addProperty("group", s(mk, "mk_name"));
                o.addProperty("ms_idx", s(st, "sp_idx"));
                o.addProperty("ms_name", s(st, "sp_name"));
                o.addProperty("ms_review", String.valueOf(d.reviewsOf(s(st, "sp_idx")).size()));
                o.addProperty("ms_score", d.score(s(st, "sp_idx")));
                o.addProperty("ms_contents", s(st, "sp_contents"));
                o.addProperty("ms_order_status", isOpen ? "1" : "0");
                o.addProperty("bis_time", isOpen ? "y" : "n");
                copy(st, o, "main_img", "main_img_thumb");
                o.addProperty("f_name1", s(st, "f_name1_thum"));
                o.addProperty("f_name2", s(st, "f_name2_thum"));
                o.addProperty("f_name3", s(st, "f_name3_thum"));
                JsonArray menus = new JsonArray();
                for (JsonElement c : st.getAsJsonArray("menu_categories")) {
                    for (JsonElement e : c.getAsJsonObject().getAsJsonArray("menus")) {
                        JsonObject v = d.menuView(st, c.getAsJsonObject(), e.getAsJsonObject()), x = new JsonObject();
                        copy(v, x, "sm_idx", "st_idx", "sm_name", "sm_contents", "sm_img", "sm_alcol", "sm_display");
                        x.addProperty("ms_idx", s(st, "sp_idx"));
                        x.addProperty("sm_img_org", s(v, "sm_img"));
                        x.addProperty("sm_show", "Y");
                        x.addProperty("sm_persent", s(st, "sm_persent"));
                        x.addProperty("sm_submenu_cnt", String.valueOf(v.getAsJsonArray("submenu").size()));
                        menus.add(x);
                    }
                }
                o.add("menu_list", menus);
                (isOpen ? open : closed).add(o);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("list", open);
        inner.add("close_list", closed);
        JsonObject o = ok("");
        o.add("list", inner);
        return o;
    }

    /** market_info of a market shop's page and basket (mk082, mk043); null for other stores. */
    static JsonObject marketInfo(Data d, JsonObject st) {
        JsonObject mk = d.find("markets", "mk_idx", s(st, "mk_idx"));
        if (mk == null) return null;
        JsonObject o = new JsonObject();
        copy(mk, o, "mk_idx", "mk_name", "mk_min_price");
        return o;
    }

    /** mkm005_order_price_confirm: the member accepts a market basket line's price (sb_market_status 3). */
    static JsonObject priceConfirm(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        for (JsonObject line : d.baskets.getOrDefault(s(m, "mb_idx"), new ArrayList<>())) {
            if (s(line, "sb_idx").equals(q.p("sb_idx")) && (q.p("sp_idx").isEmpty() || s(line, "sp_idx").equals(q.p("sp_idx")))) {
                line.addProperty("sb_market_status", "3");
                return ok("가격 변경을 확인했습니다.");
            }
        }
        return error("장바구니 상품이 없습니다.");
    }
}
