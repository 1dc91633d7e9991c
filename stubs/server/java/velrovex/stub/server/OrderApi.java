/*
 * STAND-IN for the app's server (not the real one): basket and orders — add to basket
 * (mk042_basket), change a line's options (mk042_basket_change), view (mk043_basket_view, also
 * RequestBasketList), delete a line (mk045_basket_del), change its count (mk046_basket_change_cnt),
 * create an order from basket lines (mk047_order_insert_market / mk047_order_insert), settle it
 * (mk048_order_update: address, payment, points, coupon), cancel (mk052_order_cancel), list
 * (mk054_order_list), view (mk055_order_view) and hide (mk085_order_isshow).
 *
 * Order status (od_status): "0" created, not settled; "1" paid; then, from the pay time and
 * od_delivery_time, "3" on its way (after 1 min; the rider carries it from od_delivery_time-10 min,
 * dor_status "4"), "4" delivered; "5" cancelled.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk042_basket.php", q -> add(d, q));
        r.on("mk042_basket_change.php", q -> change(d, q));
        r.on("mk043_basket_view.php", q -> view(d, q));
        r.on("mk045_basket_del.php", q -> delete(d, q));
        r.on("mk046_basket_change_cnt.php", q -> count(d, q));
        r.on("mk047_order_insert_market.php", q -> insert(d, q));
        r.on("mk047_order_insert.php", q -> insert(d, q));
        r.on("mk048_order_update.php", q -> settle(d, q));
        r.on("mk052_order_cancel.php", q -> cancel(d, q));
        r.on("mk054_order_list.php", q -> orderList(d, q));
        r.on("mk107_local_order_list.php", q -> orderList(d, q, true));
        r.on("mk055_order_view.php", q -> orderView(d, q));
        r.on("mk085_order_isshow.php", q -> hide(d, q));
        r.on("mk053_order_stemp.php", q -> stampOrder(d, q));
        r.on("mk092_set_use_bowl.php", q -> useBowl(d, q));
        r.on("order_pay.php", q -> payPage(d, q));
    }

    // ------------------------------------------------------------------ status

    /** The order's status now (see the top of the file). */
    static String status(Data d, JsonObject od) {
        String st = s(od, "od_status");
        if (!st.equals("1") || s(od, "od_paydate").isEmpty()) return st;
        long min = Duration.between(LocalDateTime.parse(s(od, "od_paydate"), Data.TS), Data.now()).toMinutes();
        int total = Math.max(n(od, "od_delivery_time"), 11);
        if (min >= total) return "4";
        return min >= 1 ? "3" : "1";
    }

    /** Rider status: "4" while the rider carries it (the last 10 minutes), "5" once delivered, "" before. */
    static String riderStatus(Data d, JsonObject od) {
        String st = status(d, od);
        if (!s(od, "od_delivery_type").equals("1")) return "";
        if (st.equals("3")) {
            long min = Duration.between(LocalDateTime.parse(s(od, "od_paydate"), Data.TS), Data.now()).toMinutes();
            return min >= Math.max(n(od, "od_delivery_time"), 11) - 10 ? "4" : "";
        }
        return st.equals("4") ? "5" : "";
    }

    static String riderDate(Data d, JsonObject od) {
        if (!s(od, "dor_regdate").isEmpty()) return s(od, "dor_regdate");
        if (riderStatus(d, od).isEmpty()) return "";
        return LocalDateTime.parse(s(od, "od_paydate"), Data.TS)
                .plusMinutes(Math.max(n(od, "od_delivery_time"), 11) - 10).format(Data.TS);
    }

    // ------------------------------------------------------------------ basket

    static List<JsonObject> basket(Data d, String mb) {
        return d.baskets.computeIfAbsent(mb, k -> new ArrayList<>());
    }

    static List<String> split(String ssb) {
        List<String> l = new ArrayList<>();
        for (String x : ssb.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** Checks chosen lines against the menu: one price line, known options, at most ssb_max per group. */
    static String checkLines(JsonObject st, JsonObject menu, List<String> idx) {
        int prices = 0;
        java.util.Map<String, Integer> perGroup = new java.util.HashMap<>();
        for (String i : idx) {
            JsonObject l = Data.lineOf(st, menu, i);
            if (l == null) return "선택할 수 없는 옵션입니다.";
            if (s(l, "ssb_num").equals("1")) prices++;
            int c = perGroup.merge(s(l, "ssb_num"), 1, Integer::sum);
            if (c > n(l, "ssb_max")) return s(l, "ssb_group_name") + "은(는) 최대 " + s(l, "ssb_max") + "개까지 선택할 수 있습니다.";
        }
        return prices == 1 ? null : "가격을 선택해 주세요.";
    }

    /**
     * mk042: adds a menu with its lines; another store's basket is replaced (a market shop keeps the lines of the
     * other shops of its market: one basket for the market); the same choice adds up.
     */
    static JsonObject add(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject[] found = d.menu(q.p("sm_idx"));
        if (found == null || (!q.p("sp_idx").isEmpty() && !s(found[0], "sp_idx").equals(q.p("sp_idx")))) {
            return Data.error("존재하지 않는 메뉴입니다.");
        }
        if (s(found[1], "sm_display").equals("1")) return Data.error("품절된 메뉴입니다.");
        List<String> idx = split(q.p("ssb_idx"));
        if (idx.isEmpty() && found[1].getAsJsonArray("sizes").size() == 1) {
            idx.add(s(found[1].getAsJsonArray("sizes").get(0).getAsJsonObject(), "ssb_idx"));
        }
        String err = checkLines(found[0], found[1], idx);
        if (err != null) return Data.error(err);
        int cnt = Math.max(1, q.i("sb_cnt", 1));
        String sts = q.p("sts_idx", "0");
        if (!sts.equals("0")) {
            if (stampCard(d, s(m, "mb_idx"), s(found[0], "sp_idx")) < Math.max(1, n(found[0], "stamp_goal"))) {
                return Data.error("스탬프가 부족합니다.");
            }
            cnt = 1;
        }
        List<JsonObject> b = basket(d, s(m, "mb_idx"));
        String mk = s(found[0], "mk_idx");
        b.removeIf(l -> !s(l, "sp_idx").equals(s(found[0], "sp_idx")) && (mk.isEmpty() || !s(d.store(s(l, "sp_idx")), "mk_idx").equals(mk)));
        idx.sort(String::compareTo);
        for (JsonObject l : b) {
            if (s(l, "sm_idx").equals(q.p("sm_idx")) && Data.idxList(l.getAsJsonArray("ssb_idx")).equals(idx)
                    && s(l, "sts_idx").equals(sts)) {
                l.addProperty("sb_cnt", n(l, "sb_cnt") + cnt);
                return added(l, b);
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("sb_idx", d.newId());
        l.addProperty("sp_idx", s(found[0], "sp_idx"));
        l.addProperty("sm_idx", q.p("sm_idx"));
        l.add("ssb_idx", Data.strings(idx));
        l.addProperty("sb_cnt", cnt);
        l.addProperty("sts_idx", sts);
        l.addProperty("sb_regdate", Data.nowTs());
        b.add(l);
        return added(l, b);
    }

    private static JsonObject added(JsonObject line, List<JsonObject> b) {
        JsonObject o = ok("장바구니에 담았습니다.");
        o.addProperty("sb_idx", s(line, "sb_idx"));
        o.addProperty("basket_cnt", String.valueOf(b.size()));
        return o;
    }

    static JsonObject lineOf(Data d, JsonObject m, String sbIdx) {
        for (JsonObject l : basket(d, s(m, "mb_idx"))) if (s(l, "sb_idx").equals(sbIdx)) return l;
        return null;
    }

    /** mk042_basket_change: new options (and menu) for the basket line sb_idx. */
    static JsonObject change(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject l = lineOf(d, m, q.p("sb_idx"));
        if (l == null) return Data.error("장바구니에 없는 메뉴입니다.");
        String sm = q.p("sm_idx", s(l, "sm_idx"));
        JsonObject[] found = d.menu(sm);
        if (found == null || !s(found[0], "sp_idx").equals(s(l, "sp_idx"))) return Data.error("존재하지 않는 메뉴입니다.");
        List<String> idx = split(q.p("ssb_idx"));
        String err = checkLines(found[0], found[1], idx);
        if (err != null) return Data.error(err);
        idx.sort(String::compareTo);
        l.addProperty("sm_idx", sm);
        l.add("ssb_idx", Data.strings(idx));
        return ok("옵션이 변경되었습니다.");
    }

    /** mk045: removes the line sb_idx (several may be given, comma separated). */
    static JsonObject delete(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<String> ids = split(q.p("sb_idx"));
        boolean removed = basket(d, s(m, "mb_idx")).removeIf(l -> ids.contains(s(l, "sb_idx")));
        if (!removed) return Data.error("장바구니에 없는 메뉴입니다.");
        JsonObject o = ok("삭제되었습니다.");
        o.addProperty("basket_cnt", String.valueOf(basket(d, s(m, "mb_idx")).size()));
        return o;
    }

    /** mk046: sets the count of the line sb_idx (1..99). */
    static JsonObject count(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject l = lineOf(d, m, q.p("sb_idx"));
        if (l == null) return Data.error("장바구니에 없는 메뉴입니다.");
        int c = q.i("sb_cnt", 0);
        if (c < 1 || c > 99) return Data.error("수량을 확인해 주세요.");
        l.addProperty("sb_cnt", c);
        return ok("");
    }

    /** One basket or order line as the basket, order insert and order view show it, with its menu's own shop (a market basket holds several). */
    static JsonObject lineView(Data d, JsonObject st, String sbIdx, String smIdx, List<String> idx, int cnt, String sts) {
        JsonObject[] found = d.menu(smIdx);
        if (found != null) st = found[0];
        JsonObject menu = found == null ? new JsonObject() : found[1];
        JsonObject o = new JsonObject();
        o.addProperty("sb_idx", sbIdx);
        o.addProperty("sp_idx", s(st, "sp_idx"));
        o.addProperty("sp_name", s(st, "sp_name"));
        o.addProperty("sm_idx", smIdx);
        o.addProperty("sb_name", s(menu, "sm_name"));
        o.addProperty("sm_name", s(menu, "sm_name"));
        JsonObject mv = found == null ? new JsonObject() : d.menuView(st, Data.categoryOf(st, smIdx), menu);
        copy(mv, o, "sm_img", "sm_img_thumb", "sm_alcol", "st_idx", "st_category_name");
        o.addProperty("sb_cnt", String.valueOf(cnt));
        o.addProperty("sts_idx", sts);
        o.addProperty("sp_category", s(st, "sp_category"));
        o.addProperty("mk_idx", s(st, "mk_idx").isEmpty() ? "0" : s(st, "mk_idx"));
        o.addProperty("isShopType", "1");
        int unit = found == null ? 0 : Data.unitPrice(st, menu, idx);
        if (!sts.equals("0")) unit = 0; // a stamp reward line is free
        o.addProperty("price", String.valueOf(unit));
        o.addProperty("price_sum", String.valueOf(unit * cnt));
        JsonArray sub = new JsonArray();
        for (String i : idx) {
            JsonObject l = found == null ? null : Data.lineOf(st, menu, i);
            if (l == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("sbl_idx", i);
            x.addProperty("sb_idx", sbIdx);
            x.addProperty("ssb_idx", i);
            x.addProperty("sbl_num", s(l, "ssb_num"));
            x.addProperty("sbl_type", s(l, "ssb_type"));
            x.addProperty("sbl_group_name", s(l, "ssb_group_name"));
            x.addProperty("sbl_name", s(l, "ssb_name"));
            x.addProperty("sbl_price", s(l, "ssb_price"));
            x.addProperty("sbl_price_sale", s(l, "ssb_sale").equals("1") ? s(l, "ssb_price_sale") : "");
            x.addProperty("sbl_sale", s(l, "ssb_sale"));
            x.addProperty("ssb_price", s(l, "ssb_price"));
            x.addProperty("ssb_price_sale", s(l, "ssb_price_sale"));
            x.addProperty("sbl_regdate", Data.nowTs());
            x.addProperty("sbl_menucode", "");
            x.addProperty("sbl_change_type", "");
            sub.add(x);
        }
        o.add("submenu", sub);
        o.add("option", sub.deepCopy());
        return o;
    }

    /** The delivery tip for the member's region and amount. */
    static int tip(JsonObject st, int amount, String bc, double lat, double lng) {
        int extra = Data.areaCharge(st, bc, lat, lng);
        return Data.tipFor(st, amount) + Math.max(extra, 0);
    }

    /** mk043 (BasketApi, RequestBasketList): the basket with its store's data and totals. */
    static JsonObject view(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<JsonObject> b = basket(d, s(m, "mb_idx"));
        JsonObject o = ok("");
        JsonArray list = new JsonArray();
        o.addProperty("isMarket", "N");
        o.addProperty("chagne_price", "0");
        o.addProperty("message", "");
        if (b.isEmpty()) {
            o.addProperty("sp_idx", "");
            o.addProperty("total_price_sum", "0");
            o.add("list", list);
            return o;
        }
        JsonObject st = d.store(s(b.get(0), "sp_idx"));
        double[] pos = StoreApi.position(d, q);
        JsonObject row = StoreApi.row(d, st, pos, s(m, "mb_idx"));
        for (Map.Entry<String, JsonElement> e : row.entrySet()) o.add(e.getKey(), e.getValue());
        if (!s(st, "sp_delivery_type").startsWith("9")) copy(st, o, "sp_delivery_type"); // the basket reads the seed's flags here (local food, order types); a drone store's word 드론 gives its drone choice
        o.addProperty("sp_rocket_time", s(st, "rocket_time")); // the basket reads it as the 바로배달 flag
        copy(st, o, "sp_contents", "sp_benefit");
        int total = 0;
        for (JsonObject l : b) {
            JsonObject v = lineView(d, st, s(l, "sb_idx"), s(l, "sm_idx"), Data.idxList(l.getAsJsonArray("ssb_idx")),
                    n(l, "sb_cnt"), s(l, "sts_idx"));
            total += n(v, "price_sum");
            JsonObject shop = d.store(s(l, "sp_idx")); // the line's own shop
            if (!s(shop, "mk_idx").isEmpty()) v.addProperty("sb_market_status", s(l, "sb_market_status").isEmpty() ? "1" : s(l, "sb_market_status"));
            v.addProperty("main_img", s(shop, "main_img")); // the shop's picture on the market basket's line
            list.add(v);
        }
        if (MarketApi.marketInfo(d, st) != null) {
            o.addProperty("isMarket", "Y");
            o.add("market_info", MarketApi.marketInfo(d, st));
        }
        o.addProperty("total_price_sum", String.valueOf(total));
        // A basket of stamp rewards only (free lines) is ordered with no minimum.
        if (b.stream().noneMatch(l -> s(l, "sts_idx").equals("0"))) o.addProperty("sp_min_price", "0");
        o.addProperty("isFree", n(st, "fc_save") > 0 ? "Y" : "N");
        o.addProperty("isLocal", localFood(st) || !s(st, "sd_idx").isEmpty() ? "Y" : "N");
        o.addProperty("delivery_price", String.valueOf(tip(st, total, q.p("sp_bcode"), pos[0], pos[1])));
        o.add("delivery_area", st.get("delivery_area").deepCopy());
        o.add("cert_menu", together(d, st, b));
        o.add("list", list);
        return o;
    }

    /** mk043 cert_menu: the basket store's menus the seed offers with the basket ("together": "y") not in it yet. */
    static JsonArray together(Data d, JsonObject st, List<JsonObject> b) {
        JsonArray a = new JsonArray();
        for (JsonObject m : Data.menus(st)) {
            if (!s(m, "together").equals("y") || b.stream().anyMatch(l -> s(l, "sm_idx").equals(s(m, "sm_idx")))) continue;
            JsonObject x = new JsonObject();
            copy(d.menuView(st, null, m), x, "sp_idx", "sm_idx", "sm_name", "sm_img", "sm_img_thumb");
            JsonObject size = m.getAsJsonArray("sizes").get(0).getAsJsonObject();
            x.addProperty("ssb_price", s(size, "ssb_price"));
            x.addProperty("ssb_price_sale", size.has("ssb_price_sale") ? s(size, "ssb_price_sale") : "0");
            a.add(x);
        }
        return a;
    }

    // ------------------------------------------------------------------ orders

    static JsonObject orderOf(Data d, JsonObject m, String odIdx) {
        JsonObject od = d.find("orders", "od_idx", odIdx);
        if (od == null) od = d.find("orders", "od_num", odIdx);
        return od != null && s(od, "mb_idx").equals(s(m, "mb_idx")) ? od : null;
    }

    /** Member coupons that can be used now at the store (data_coupon). */
    static JsonArray usableCoupons(Data d, String mb, String spIdx, int amount) {
        JsonArray a = new JsonArray();
        for (JsonObject mc : d.list("member_coupons")) {
            if (!s(mc, "mb_idx").equals(mb) || !s(mc, "used").equals("N")) continue;
            JsonObject c = d.find("coupons", "cp_idx", s(mc, "cp_idx"));
            if (c == null || !HomeApi.current(s(c, "cp_s_date"), s(c, "cp_e_date"))) continue;
            if (!s(c, "sp_idx").isEmpty() && !s(c, "sp_idx").equals(spIdx)) continue;
            JsonObject x = BenefitApi.couponRow(d, mc, c);
            x.addProperty("cp_usable", amount >= n(c, "cp_min_price") ? "Y" : "N");
            // The order form's reading: cp_use "y" = no minimum, else cp_use_limit is the minimum; sp_idx "0" = any store.
            x.addProperty("cp_use", n(c, "cp_min_price") == 0 ? "y" : "n");
            x.addProperty("cp_use_limit", String.valueOf(n(c, "cp_min_price")));
            x.addProperty("cp_use_limit_str", s(x, "cp_condition"));
            x.addProperty("cp_e_date", s(c, "cp_e_date"));
            x.addProperty("cp_type", s(c, "cp_type"));
            if (s(c, "sp_idx").isEmpty()) x.addProperty("sp_idx", "0");
            a.add(x);
        }
        return a;
    }

    /**
     * mk047_order_insert_market: makes an order ("0", not settled) from the basket lines sb_idx for
     * the delivery type (1 delivery, 2 pickup, 3 visit reservation, 4 delivery reservation, 5
     * table, 9 drone) and position; answers its lines, tip, usable coupons, points and memos.
     */
    static JsonObject insert(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        String mb = s(m, "mb_idx");
        List<String> ids = split(q.p("sb_idx"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : basket(d, mb)) if (ids.contains(s(l, "sb_idx"))) lines.add(l);
        if (lines.isEmpty() || lines.size() != ids.size()) return Data.error("장바구니 정보가 올바르지 않습니다.");
        JsonObject st = d.store(s(lines.get(0), "sp_idx"));
        String type = q.p("od_delivery_type", "1");
        int flag = Data.toInt(type) - 1;
        String types = s(st, "sp_delivery_type");
        if (!type.equals("9") && !(type.equals("1") && localFood(st)) && (flag < 0 || flag >= types.length() || types.charAt(flag) != '1')) {
            return Data.error("선택한 주문 방식은 이 매장에서 이용할 수 없습니다.");
        }
        boolean reservation = type.equals("3") || type.equals("4");
        if (!reservation && !Data.isOpen(st)) return Data.error("지금은 주문할 수 없는 시간입니다. (" + Data.bisTimeStr(st) + ")");
        double lat = q.d("od_lat", Double.NaN), lng = q.d("od_lng", Double.NaN);
        String bc = q.p("bc_code");
        // a local product is shipped to any address; the other stores keep their area
        if (type.equals("1") && !localProduct(st) && Data.areaCharge(st, bc, lat, lng) < 0) return Data.error("배달 가능 지역이 아닙니다.");
        JsonObject od = new JsonObject();
        String id = d.newId();
        od.addProperty("od_idx", id);
        od.addProperty("od_num", Data.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + id);
        od.addProperty("mb_idx", mb);
        od.addProperty("sp_idx", s(st, "sp_idx"));
        od.addProperty("od_status", "0");
        od.addProperty("od_delivery_type", type);
        od.addProperty("od_regdate", Data.nowTs());
        od.addProperty("od_paydate", "");
        od.addProperty("od_lat", Double.isNaN(lat) ? "" : String.valueOf(lat));
        od.addProperty("od_lng", Double.isNaN(lng) ? "" : String.valueOf(lng));
        od.addProperty("bc_code", bc);
        od.addProperty("isFree", q.p("isFree", "N"));
        od.addProperty("od_msg", q.p("od_msg"));
        od.addProperty("od_rider_memo", q.p("od_rider_memo"));
        String time = s(st, type.equals("2") ? "sp_pickup_time" : "sp_beadal_time");
        od.addProperty("od_delivery_time", time.contains("~") ? time.substring(time.indexOf('~') + 1) : time);
        JsonArray items = new JsonArray();
        JsonArray lineViews = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject it = new JsonObject();
            it.addProperty("sb_idx", s(l, "sb_idx"));
            it.addProperty("sm_idx", s(l, "sm_idx"));
            it.add("ssb_idx", l.get("ssb_idx").deepCopy());
            it.addProperty("cnt", n(l, "sb_cnt"));
            it.addProperty("sts_idx", s(l, "sts_idx"));
            items.add(it);
            lineViews.add(lineView(d, st, s(l, "sb_idx"), s(l, "sm_idx"), Data.idxList(l.getAsJsonArray("ssb_idx")),
                    n(l, "sb_cnt"), s(l, "sts_idx")));
        }
        od.add("items", items);
        int amount = d.itemsAmount(od), stamp = 0;
        // A stamp reward line counts at its menu price and is taken off again as od_stemp_amount.
        for (JsonObject l : lines) {
            JsonObject[] f = d.menu(s(l, "sm_idx"));
            if (!s(l, "sts_idx").equals("0") && f != null) stamp += Data.unitPrice(st, f[1], Data.idxList(l.getAsJsonArray("ssb_idx"))) * n(l, "sb_cnt");
        }
        od.addProperty("od_stemp_amount", String.valueOf(stamp));
        od.addProperty("od_delivery_amount", type.equals("1") || type.equals("4") || type.equals("9")
                ? String.valueOf(tip(st, amount, bc, lat, lng)) : "0");
        od.addProperty("od_packing_amount", type.equals("2") ? s(st, "sp_packing_discount") : "0");
        od.addProperty("od_point_amount", "0");
        od.addProperty("od_coupon_amount", "0");
        od.addProperty("review", "");
        od.addProperty("od_isshow", "Y");
        d.arr("orders").add(od);

        JsonObject o = ok("");
        copy(od, o, "od_idx", "od_num", "sp_idx", "od_delivery_type", "od_delivery_amount", "od_packing_amount", "od_msg",
                "od_rider_memo");
        o.addProperty("sp_name", s(st, "sp_name"));
        o.addProperty("total_price_sum", String.valueOf(amount - stamp));
        o.addProperty("sp_min_price", s(st, "sp_min_price"));
        o.addProperty("mb_point", String.valueOf(d.pointBalance(mb)));
        o.addProperty("mb_hp", s(m, "mb_hp"));
        JsonObject addr = AddressApi.latestAddress(d, mb, bc);
        o.addProperty("od_addr1", s(addr, "ad_doro"));
        o.addProperty("od_addr2", s(addr, "ad_doro_sangse"));
        o.addProperty("od_addr3", s(addr, "ad_jibeon"));
        o.addProperty("od_cashbill_trade", s(m, "od_cashbill_trade"));
        o.addProperty("od_cashbill_identity_num", s(m, "od_cashbill_identity_num"));
        GiftApi.giftList(d, m, o);
        o.addProperty("chagne_price", "0");
        o.addProperty("message", "");
        o.add("list", lineViews);
        o.add("data_coupon", usableCoupons(d, mb, s(st, "sp_idx"), amount));
        o.add("add_pay", d.arr("order_pay_methods").deepCopy());
        JsonArray local = new JsonArray();
        for (JsonObject p : d.list("order_local_pay_methods")) if (bc.startsWith(s(p, "bc_prefix"))) local.add(p.deepCopy());
        o.add("add_local_pay", local);
        o.add("velrovex_pay_list", m.has("velrovex_pay_list") ? m.get("velrovex_pay_list").deepCopy() : new JsonArray());
        o.addProperty("mf_point", "0");
        copy(st, o, "sp_delivery_type");
        o.addProperty("isLocal", localFood(st) || !s(st, "sd_idx").isEmpty() ? "Y" : "N");
        o.addProperty("isRecycleBowl", s(st, "sp_use_bowl"));
        o.addProperty("sp_reservation_max", s(st, "sp_reservation_people_cnt"));
        JsonArray memos = new JsonArray();
        for (JsonObject past : d.ordersOfMember(mb)) {
            if (s(past, "od_msg").isEmpty() || past == od || s(past, "omm_del").equals("Y")) continue;
            JsonObject x = new JsonObject();
            x.addProperty("omm_idx", s(past, "od_idx"));
            x.addProperty("omm_memo", s(past, "od_msg"));
            x.addProperty("omm_regdate", s(past, "od_regdate"));
            memos.add(x);
        }
        o.add("od_member_memo", memos);
        return o;
    }

    /**
     * mk048_order_update: settles a created order (od_num): address, phone, memos, order type, points used
     * (up to the balance), member coupon (cpl_idx), gift card (od_gift: gl_idx or gift number, and
     * od_gift_point_amount up to what is left on it), pay type; the order becomes paid ("1").
     */
    static JsonObject settle(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject od = orderOf(d, m, q.p("od_num"));
        if (od == null) return Data.error("주문 정보가 없습니다.");
        if (!s(od, "od_status").equals("0")) return Data.error("이미 결제된 주문입니다.");
        String mb = s(m, "mb_idx");
        int points = q.i("od_point_amount", 0);
        if (points < 0 || points > d.pointBalance(mb)) return Data.error("사용 가능한 포인트를 초과했습니다.");
        int coupon = 0;
        JsonObject mc = null;
        if (!q.p("cpl_idx").isEmpty() && !q.p("cpl_idx").equals("0")) {
            mc = d.find("member_coupons", "mc_idx", q.p("cpl_idx"));
            JsonObject c = mc == null ? null : d.find("coupons", "cp_idx", s(mc, "cp_idx"));
            if (c == null || !s(mc, "mb_idx").equals(mb) || !s(mc, "used").equals("N")) return Data.error("사용할 수 없는 쿠폰입니다.");
            if (d.itemsAmount(od) < n(c, "cp_min_price")) return Data.error("쿠폰 최소 주문금액이 부족합니다.");
            coupon = n(c, "cp_price");
        }
        int gift = q.i("od_gift_point_amount", 0);
        JsonObject gl = gift <= 0 ? null : d.find("gifts", "gl_idx", q.p("od_gift"));
        if (gl == null && gift > 0) gl = d.find("gifts", "cp_no", GiftApi.hp(q.p("od_gift")));
        if (gift > 0 && (gl == null || !GiftApi.receivedBy(d, gl, m) || !GiftApi.live(d, gl)
                || gift > n(gl, "gl_price") - n(gl, "gl_used"))) return Data.error("사용할 수 없는 상품권입니다.");
        for (String k : new String[]{"od_zip", "od_addr1", "od_addr2", "od_addr3", "od_hp", "od_pay_type", "od_msg",
                "od_rider_memo", "od_use_bowl", "od_delivery_type", "od_reservation_date", "od_reservation_people", "od_cashbill_trade",
                "od_cashbill_identity_num"}) {
            if (!q.p(k).isEmpty()) od.addProperty(k, q.p(k));
        }
        od.addProperty("od_use_bowl_status", q.p("od_use_bowl").equals("Y") ? "1" : "0");
        od.addProperty("od_point_amount", String.valueOf(points));
        od.addProperty("od_coupon_amount", String.valueOf(coupon));
        od.addProperty("od_gift", gl == null ? "" : s(gl, "gl_idx"));
        od.addProperty("od_gift_point_amount", String.valueOf(Math.max(gift, 0)));
        if (paidOnline(s(od, "od_pay_type")) && d.totalAmount(od) > 0) {
            // Paid on the pay page of od_pay_url; nothing pays there, so the order stays unsettled ("0").
            JsonObject o = ok("");
            copy(od, o, "od_idx", "od_num", "od_pay_type");
            o.addProperty("od_total_amount", String.valueOf(d.totalAmount(od)));
            o.addProperty("od_pay_url", "https://" + q.host + "/app/order_pay.php?od_num=" + s(od, "od_num"));
            return o;
        }
        if (mc != null) {
            mc.addProperty("used", "Y");
            od.addProperty("cpl_idx", s(mc, "mc_idx"));
        }
        if (points > 0) d.addPoint(mb, -points, "주문 시 사용");
        if (gl != null) gl.addProperty("gl_used", String.valueOf(n(gl, "gl_used") + gift));
        stampsOnPay(d, mb, od);
        od.addProperty("od_status", "1");
        od.addProperty("od_paydate", Data.nowTs());
        basket(d, mb).removeIf(l -> {
            for (JsonElement it : od.getAsJsonArray("items")) if (s(it.getAsJsonObject(), "sb_idx").equals(s(l, "sb_idx"))) return true;
            return false;
        });
        JsonObject o = ok("주문이 완료되었습니다.");
        copy(od, o, "od_idx", "od_num", "od_pay_type");
        o.addProperty("od_total_amount", String.valueOf(d.totalAmount(od)));
        o.addProperty("od_pay_url", "");
        return o;
    }

    /** Pay types paid on a pay page: all but payment on delivery (3 card, 4 cash), 5 and the stamp reward (6). */
    static boolean paidOnline(String type) {
        return !type.isEmpty() && !Arrays.asList("0", "3", "4", "5", "6").contains(type);
    }

    /** order_pay.php?od_num=: the page od_pay_url opens, the order and its amount (nothing is paid here). */
    static String payPage(Data d, Req q) {
        JsonObject od = d.find("orders", "od_num", q.p("od_num"));
        if (od == null) return MiscApi.page("결제", "<p>주문 정보가 없습니다.</p>");
        JsonObject pay = d.find("order_pay_methods", "type", s(od, "od_pay_type"));
        if (pay == null) pay = d.find("order_local_pay_methods", "type", s(od, "od_pay_type"));
        return MiscApi.page("주문 결제", "<p>주문번호 " + MiscApi.esc(s(od, "od_num")) + "</p><p>" + MiscApi.esc(d.orderTitle(od))
                + "</p><p>결제금액 <b>" + String.format("%,d", d.totalAmount(od)) + "원</b></p><p>결제수단 " + MiscApi.esc(s(pay, "text"))
                + "</p><p>" + (s(od, "od_status").equals("0") ? "결제 대기" : "결제 완료") + "</p>");
    }

    /** The member's stamp count at a store. */
    static int stampCard(Data d, String mb, String spIdx) {
        for (JsonObject sc : d.list("stamps")) {
            if (s(sc, "mb_idx").equals(mb) && s(sc, "sp_idx").equals(spIdx)) return n(sc, "count");
        }
        return 0;
    }

    /** A paid order at a stamp store earns one stamp; a stamp reward line spends a full card. */
    static void stampsOnPay(Data d, String mb, JsonObject od) {
        JsonObject st = d.store(s(od, "sp_idx"));
        if (!s(st, "sp_stemp_use").equals("y")) return;
        JsonObject card = null;
        for (JsonObject sc : d.list("stamps")) {
            if (s(sc, "mb_idx").equals(mb) && s(sc, "sp_idx").equals(s(st, "sp_idx"))) card = sc;
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("mb_idx", mb);
            card.addProperty("sp_idx", s(st, "sp_idx"));
            card.addProperty("count", 0);
            d.arr("stamps").add(card);
        }
        int count = n(card, "count");
        boolean paidLine = false;
        for (JsonElement e : od.getAsJsonArray("items")) {
            if (s(e.getAsJsonObject(), "sts_idx").isEmpty() || s(e.getAsJsonObject(), "sts_idx").equals("0")) paidLine = true;
            else count -= Math.max(1, n(st, "stamp_goal"));
        }
        card.addProperty("count", Math.max(0, count + (paidLine ? 1 : 0)));
    }

    /** mk053: checks that the member's stamps at the store (sp_idx) fill a card for the reward menu. */
    static JsonObject stampOrder(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject st = d.store(q.p("sp_idx"));
        if (st == null || !s(st, "sp_stemp_use").equals("y")) return Data.error("스탬프 적립 매장이 아닙니다.");
        int goal = Math.max(1, n(st, "stamp_goal")), have = stampCard(d, s(m, "mb_idx"), s(st, "sp_idx"));
        if (have < goal) return Data.error("스탬프가 부족합니다. (" + have + "/" + goal + ")");
        JsonObject o = ok("");
        o.addProperty("sts_idx", s(st, "sp_idx"));
        o.addProperty("stemp_cnt", String.valueOf(have));
        o.addProperty("sts_free", String.valueOf(have / goal));
        return o;
    }

    /** mk092: asks for the reusable bowl of a delivered order to be collected. */
    static JsonObject useBowl(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject od = orderOf(d, m, q.p("od_idx"));
        if (od == null || !s(od, "od_use_bowl").equals("Y")) return Data.error("다회용기 주문이 아닙니다.");
        if (!s(od, "od_use_bowl_status").equals("1")) return Data.error("이미 회수 신청한 주문입니다.");
        od.addProperty("od_use_bowl_status", "2");
        JsonObject o = ok("다회용기 회수 신청이 완료되었습니다.");
        o.addProperty("result_url", "");
        return o;
    }

    /** mk052: cancels the member's order while the store has not started it (status 0 or 1). */
    static JsonObject cancel(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject od = orderOf(d, m, q.p("od_idx"));
        if (od == null) return Data.error("주문 정보가 없습니다.");
        String st = status(d, od);
        if (!st.equals("0") && !st.equals("1") && !st.equals("2")) return Data.error("가게에서 이미 접수한 주문은 취소할 수 없습니다.");
        if (n(od, "od_point_amount") > 0) d.addPoint(s(m, "mb_idx"), n(od, "od_point_amount"), "주문 취소 환불");
        JsonObject mc = d.find("member_coupons", "mc_idx", s(od, "cpl_idx"));
        if (mc != null) mc.addProperty("used", "N");
        JsonObject gl = st.equals("0") ? null : d.find("gifts", "gl_idx", s(od, "od_gift"));
        if (gl != null) gl.addProperty("gl_used", String.valueOf(n(gl, "gl_used") - n(od, "od_gift_point_amount")));
        od.addProperty("od_status", "5");
        od.addProperty("od_cancel_msg", "고객 요청 취소");
        return ok("주문이 취소되었습니다.");
    }

    /** Order fields shared by the order list and the order view. */
    static JsonObject orderRow(Data d, JsonObject od, double[] pos) {
        JsonObject st = d.store(s(od, "sp_idx"));
        JsonObject o = StoreApi.row(d, st, pos, s(od, "mb_idx"));
        copy(od, o, "od_idx", "od_num", "mb_idx", "od_regdate", "od_paydate", "od_delivery_time", "od_delivery_type",
                "od_msg", "od_rider_memo", "od_addr1", "od_addr2", "od_addr3", "od_pay_type", "od_use_bowl",
                "od_use_bowl_status", "od_point_amount", "od_coupon_amount", "od_delivery_amount", "od_packing_amount");
        JsonObject m = d.memberById(s(od, "mb_idx"));
        o.addProperty("mb_id", s(m, "mb_id"));
        String status = status(d, od);
        o.addProperty("od_status", status);
        o.addProperty("sp_order_status", operatingState(st));
        o.addProperty("dor_status", riderStatus(d, od));
        o.addProperty("dor_regdate", riderDate(d, od));
        o.addProperty("od_title", d.orderTitle(od));
        int amount = d.itemsAmount(od), total = d.totalAmount(od);
        o.addProperty("od_amount", String.valueOf(amount));
        o.addProperty("od_total_amount", String.valueOf(total));
        o.addProperty("od_gift_point_amount", String.valueOf(n(od, "od_gift_point_amount")));
        for (String k : new String[]{"od_total_amount", "od_amount", "od_delivery_amount", "od_point_amount", "od_coupon_amount",
                "od_gift_point_amount"}) {
            o.addProperty(k + "_market", s(o, k));
        }
        for (String k : new String[]{"od_time_amount", "od_okcash_amount",
                "od_zeropay_amount", "od_adm_coupon_amount", "od_adm_coupon_amount2", "od_adm_coupon_amount3"}) {
            o.addProperty(k, "0");
            o.addProperty(k + "_market", "0");
        }
        o.addProperty("od_stemp_amount", String.valueOf(n(od, "od_stemp_amount")));
        o.addProperty("od_stemp_amount_market", s(o, "od_stemp_amount"));
        String review = s(od, "review");
        o.addProperty("scm_idx", review);
        o.addProperty("od_write_review", review.isEmpty() && status.equals("4") ? "Y" : "N");
        o.addProperty("od_show_review", review.isEmpty() ? "0" : review);
        boolean can = Data.isOpen(st) && status.equals("4");
        o.addProperty("re_order_check", can ? "1" : "0");
        o.addProperty("re_order_msg", can ? "" : Data.isOpen(st) ? "재주문 불가" : Data.bisTimeStr(st));
        o.addProperty("ol_idx", "");
        o.addProperty("ol_type", "");
        o.addProperty("ol_complete_date", status.equals("4") ? s(od, "od_complete_date") : "");
        o.addProperty("ps_idx", "");
        o.addProperty("ps_number", "");
        o.addProperty("ol_regdate", "");
        o.addProperty("menu_title", d.orderTitle(od));
        o.addProperty("mk_idx", s(st, "mk_idx").isEmpty() ? "0" : "M_" + s(st, "mk_idx")); // a market shop's order: the live sheet's "M_<n>"
        return o;
    }

    /** The member's orders, newest first, paged; search_str matches store or menu names. */
    static JsonObject orderList(Data d, Req q) {
        return orderList(d, q, false);
    }

    /** A local-food store (sp_delivery_type with a "2" in its first two places). */
    static boolean localFood(JsonObject st) {
        String t = s(st, "sp_delivery_type");
        return t.length() > 1 && (t.charAt(0) == '2' || t.charAt(1) == '2');
    }

    /** The store's operating state as the order rows answer it (sp_order_status): "6" in operation, else "0". */
    static String operatingState(JsonObject st) {
        return "SALE".equals(s(st, "sp_sale_status")) ? "6" : "0";
    }

    /** A local-product store (sd_idx, not local food). */
    static boolean localProduct(JsonObject st) {
        return !localFood(st) && !s(st, "sd_idx").isEmpty();
    }

    /** mk054 / mk107_local_order_list (RequestPaymentLocalList, the 로컬푸드 tab: local-food orders only). */
    static JsonObject orderList(Data d, Req q, boolean localOnly) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        double[] pos = StoreApi.position(d, q);
        String word = q.p("search_str").trim();
        List<JsonObject> l = new ArrayList<>();
        // adult_mb_idx: the family member whose orders this member pays (their agent_mb_idx is this member)
        JsonObject family = q.p("adult_mb_idx").isEmpty() ? null : d.memberById(q.p("adult_mb_idx"));
        String who = family != null && s(family, "agent_mb_idx").equals(s(m, "mb_idx")) ? s(family, "mb_idx") : s(m, "mb_idx");
        boolean local = q.p("isLocal").equals("Y"); // isLocal=Y (the 로컬상품 tab): orders at local-product stores (sd_idx) that are not local food
        boolean market = q.p("type").equals("market"); // mk107 type=market (the 전통시장 tab): orders at market shops only
        for (JsonObject od : d.ordersOfMember(who)) {
            if (s(od, "od_isshow").equals("N")) continue;
            if (who.equals(s(m, "mb_idx")) && s(od, "od_status").equals("0")) continue; // not settled: off the member's own lists (the family list shows it)
            JsonObject st = d.store(s(od, "sp_idx"));
            boolean food = localFood(st), product = localProduct(st);
            if (market ? s(st, "mk_idx").isEmpty() : localOnly ? !food : local ? !product : food || product) continue;
            if (!word.isEmpty() && !StoreApi.matches(d.store(s(od, "sp_idx")), word)) continue;
            l.add(od);
        }
        int row = q.i("row", 20), page = Math.max(1, q.i("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) {
            JsonObject od = l.get(i);
            JsonObject o = orderRow(d, od, pos);
            JsonArray menus = new JsonArray();
            for (JsonElement e : od.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject st = d.store(s(od, "sp_idx"));
                JsonObject v = lineView(d, st, s(it, "sb_idx"), s(it, "sm_idx"), Data.idxList(it.getAsJsonArray("ssb_idx")),
                        n(it, "cnt"), s(it, "sts_idx").isEmpty() ? "0" : s(it, "sts_idx"));
                JsonObject x = new JsonObject();
                copy(v, x, "sb_idx", "sp_idx", "st_idx", "sm_idx", "sts_idx", "sb_name", "sb_cnt", "mk_idx");
                x.addProperty("od_idx", s(od, "od_idx"));
                x.addProperty("odl_idx", s(od, "od_idx") + "-" + menus.size());
                x.addProperty("odl_regdate", s(od, "od_regdate"));
                x.add("option", v.get("option"));
                menus.add(x);
            }
            o.add("menu_list", menus);
            list.add(o);
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(l.size()));
        o.add("list", list);
        return o;
    }

    /** mk055: one of the member's orders with its lines (data, data_sub). */
    static JsonObject orderView(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject od = orderOf(d, m, q.p("od_idx"));
        if (od == null) return Data.error("주문 정보가 없습니다.");
        JsonObject st = d.store(s(od, "sp_idx"));
        JsonObject data = orderRow(d, od, StoreApi.position(d, q));
        data.addProperty("od_hp", s(od, "od_hp").isEmpty() ? s(m, "mb_hp") : s(od, "od_hp"));
        data.addProperty("od_safe_hp", "");
        data.addProperty("od_safe_hp_yn", "N");
        data.addProperty("od_cancel_msg", s(od, "od_cancel_msg"));
        data.addProperty("od_saupja", s(st, "mb_saupja"));
        data.addProperty("mb_saupja", s(st, "mb_saupja"));
        data.addProperty("od_cashbill_status", "0");
        data.addProperty("od_cashbill_trade", s(od, "od_cashbill_trade"));
        data.addProperty("od_disposable_chk", "N");
        data.addProperty("od_fc_save", s(st, "fc_save"));
        data.addProperty("od_frequent_save", "0");
        data.addProperty("od_frequent_cash_amount", "0");
        data.addProperty("od_pos_num", "");
        data.addProperty("ps_name", "");
        data.addProperty("isTwinny", "N");
        data.addProperty("isTwinnyURL", "");
        data.addProperty("d_video", s(od, "d_video"));
        JsonObject addInfo = new JsonObject();
        addInfo.addProperty("oni_use_yn", "N");
        addInfo.addProperty("oni_price", "0");
        data.add("add_info", addInfo);
        data.addProperty("url", "");
        data.addProperty("review", s(od, "review"));
        JsonArray sub = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            sub.add(lineView(d, st, s(it, "sb_idx"), s(it, "sm_idx"), Data.idxList(it.getAsJsonArray("ssb_idx")),
                    n(it, "cnt"), s(it, "sts_idx").isEmpty() ? "0" : s(it, "sts_idx")));
        }
        JsonObject o = ok("");
        o.add("data", data);
        o.add("data_sub", sub);
        o.add("wizwing_list", s(od, "od_delivery_type").equals("9") ? MiscApi.dronePoints(d, od, -1) : new JsonArray());
        return o;
    }

    /** mk085: hides a finished or cancelled order from the list. */
    static JsonObject hide(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject od = orderOf(d, m, q.p("od_idx"));
        if (od == null) return Data.error("주문 정보가 없습니다.");
        if (!Arrays.asList("4", "5").contains(status(d, od))) return Data.error("진행 중인 주문은 삭제할 수 없습니다.");
        od.addProperty("od_isshow", "N");
        return ok("주문내역이 삭제되었습니다.");
    }
}
