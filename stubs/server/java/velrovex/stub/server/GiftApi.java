/*
 * STAND-IN for the app's server (not the real one): gift shop (GiftApi.kt, RequestGiftCheck,
 * RequestCouponInput) — products (mk110), cards (mk111), order insert/update (mk112/mk113), the
 * member's received and sent gifts (mk114, mk116), registering a gift number (mk115), gift view
 * (mk117), hiding (mk118), cancel (mk119), gift link check (mk120) and the pay page of an order.
 * A settled order gives one gift (gl_*) per receiver, with its own 12-digit number (cp_no); it shows
 * in the received list of the member with the receiver's phone until someone registers the number,
 * then in that member's list only. Free products are settled by mk113; nothing pays the others:
 * their pay page only shows the order and amount.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.error;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class GiftApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private GiftApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk110_gift_list.php", q -> shown(d, "gift_products", "gs_show", "Y", "gs_price"));
        r.on("mk111_gift_card_list.php", q -> shown(d, "gift_cards", "gcs_show", "1", "gcs_num"));
        r.on("mk112_gift_order_insert.php", q -> member(d, q, m -> insert(d, q, m)));
        r.on("mk113_gift_order_update.php", q -> member(d, q, m -> update(d, q, m)));
        r.on("mk114_my_gift_list.php", q -> member(d, q, m -> q.p("type").equals("to") ? sent(d, m, false) : received(d, m)));
        r.on("mk116_my_gift_send_list.php", q -> member(d, q, m -> sent(d, m, true)));
        r.on("mk115_my_gift_registry.php", q -> member(d, q, m -> registry(d, q, m)));
        r.on("mk117_my_gift_view.php", q -> member(d, q, m -> view(d, q, m)));
        r.on("mk118_my_gift_onoff.php", q -> member(d, q, m -> hide(d, q, m)));
        r.on("mk119_gift_order_cancel.php", q -> member(d, q, m -> cancel(d, q, m)));
        r.on("mk120_gift_check.php", q -> check(d, q));
        r.on("gift_order_pay.php", q -> payPage(d, q));
    }

    interface MemberCall {
        JsonObject call(JsonObject member);
    }

    static JsonObject member(Data d, Req q, MemberCall c) {
        JsonObject m = d.member(q);
        return m == null ? Data.needLogin() : c.call(m);
    }

    /** mk110 / mk111: the products (gs_show Y) or cards (gcs_show 1, as the app reads it) on show, in order. */
    static JsonObject shown(Data d, String key, String show, String on, String sort) {
        List<JsonObject> l = d.list(key);
        l.removeIf(x -> !s(x, show).equals(on));
        l.sort((a, b) -> Integer.compare(n(a, sort), n(b, sort)));
        JsonArray a = new JsonArray();
        for (JsonObject x : l) {
            JsonObject o = x.deepCopy();
            a.add(o);
        }
        JsonObject o = ok("");
        o.add("list", a);
        return o;
    }

    static String hp(String v) {
        return v.replaceAll("[^0-9]", "");
    }

    /** mk112: a new unsettled order for od_from_cnt receivers (od_from_name1/od_from_hp1 ...). */
    static JsonObject insert(Data d, Req q, JsonObject m) {
        JsonObject gs = d.find("gift_products", "gs_idx", q.p("gs_idx"));
        if (gs == null || !s(gs, "gs_show").equals("Y")) return error("판매 중인 선물이 아닙니다.");
        JsonObject gcs = d.find("gift_cards", "gcs_idx", q.p("gcs_idx"));
        if (gcs == null || !s(gcs, "gcs_show").equals("1")) return error("선물 카드를 선택해 주세요.");
        int cnt = q.i("od_from_cnt", 0);
        if (cnt < 1) return error("받는 사람을 입력해 주세요.");
        JsonArray receivers = new JsonArray();
        for (int i = 1; i <= cnt; i++) {
            String name = q.p("od_from_name" + i).trim(), phone = hp(q.p("od_from_hp" + i));
            if (name.isEmpty() || !phone.matches("01[0-9]{8,9}")) return error(i + "번째 받는 사람의 이름과 연락처를 확인해 주세요.");
            JsonObject x = new JsonObject();
            x.addProperty("name", name);
            x.addProperty("hp", phone);
            receivers.add(x);
        }
        JsonObject od = new JsonObject();
        od.addProperty("od_idx", d.newId());
        od.addProperty("od_num", "G" + Data.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")) + s(od, "od_idx"));
        od.addProperty("mb_idx", s(m, "mb_idx"));
        od.addProperty("gs_idx", s(gs, "gs_idx"));
        od.addProperty("gcs_idx", s(gcs, "gcs_idx"));
        od.addProperty("od_name", "");
        od.addProperty("od_hp", hp(q.p("mb_hp", s(m, "mb_hp"))));
        od.addProperty("od_pay_type", "");
        od.addProperty("od_status", "0");
        od.addProperty("od_cancel_type", "0");
        od.addProperty("od_regdate", Data.nowTs());
        od.addProperty("od_paydate", "");
        od.add("receivers", receivers);
        d.arr("gift_orders").add(od);
        JsonObject o = ok("");
        copy(od, o, "od_idx", "od_num");
        o.add("gift", gs.deepCopy());
        o.add("add_pay", d.arr("gift_pay_methods").deepCopy());
        return o;
    }

    static JsonObject ownOrder(Data d, JsonObject m, String key, String value) {
        JsonObject od = d.find("gift_orders", key, value);
        return od != null && s(od, "mb_idx").equals(s(m, "mb_idx")) ? od : null;
    }

    /** mk113: pay type and sender name of an unsettled order; a free product is settled here. */
    static JsonObject update(Data d, Req q, JsonObject m) {
        JsonObject od = ownOrder(d, m, "od_num", q.p("od_num"));
        if (od == null) return error("주문 정보가 없습니다.");
        if (!s(od, "od_status").equals("0")) return error("이미 처리된 주문입니다.");
        boolean free = s(d.find("gift_products", "gs_idx", s(od, "gs_idx")), "gs_free").equals("1");
        if (q.p("od_name").trim().isEmpty()) return error("보내는 사람 이름을 입력해 주세요.");
        if (!free && d.find("gift_pay_methods", "type", q.p("od_pay_type")) == null) return error("결제수단을 선택해 주세요.");
        od.addProperty("od_name", q.p("od_name").trim());
        od.addProperty("od_pay_type", free ? "0" : q.p("od_pay_type"));
        if (!q.p("od_hp").isEmpty()) od.addProperty("od_hp", hp(q.p("od_hp")));
        if (free) settle(d, od);
        JsonObject o = ok("");
        copy(od, o, "od_num", "od_pay_type");
        o.addProperty("od_pay_url", "https://" + q.host + "/app/gift_order_pay.php?od_num=" + s(od, "od_num"));
        o.addProperty("od_free", free ? "1" : "0");
        return o;
    }

    /** The order is paid: one gift per receiver. */
    static void settle(Data d, JsonObject od) {
        od.addProperty("od_status", "1");
        od.addProperty("od_paydate", Data.nowTs());
        int price = n(d.find("gift_products", "gs_idx", s(od, "gs_idx")), "gs_price");
        for (JsonElement e : od.getAsJsonArray("receivers")) {
            JsonObject rc = e.getAsJsonObject(), gl = new JsonObject();
            gl.addProperty("gl_idx", d.newId());
            gl.addProperty("od_idx", s(od, "od_idx"));
            String no;
            do no = String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000));
            while (no.startsWith("0") || d.find("gifts", "cp_no", no) != null);
            gl.addProperty("cp_no", no);
            gl.addProperty("gl_price", String.valueOf(price));
            gl.addProperty("gl_used", "0");
            gl.addProperty("gl_from_name", s(rc, "name"));
            gl.addProperty("gl_from_hp", s(rc, "hp"));
            gl.addProperty("gl_from_mb_idx", "0");
            gl.addProperty("gl_sender_show", "Y");
            gl.addProperty("gl_receiver_show", "Y");
            gl.addProperty("gl_regdate", Data.nowTs());
            gl.addProperty("gl_update", Data.nowTs());
            d.arr("gifts").add(gl);
        }
    }

    /** A gift with its order, product and card fields (the rows of mk114/mk116/mk117). */
    static JsonObject row(Data d, JsonObject gl, boolean sent) {
        JsonObject od = d.find("gift_orders", "od_idx", s(gl, "od_idx"));
        JsonObject gs = d.find("gift_products", "gs_idx", s(od, "gs_idx"));
        JsonObject gcs = d.find("gift_cards", "gcs_idx", s(od, "gcs_idx"));
        JsonObject o = new JsonObject();
        if (sent) o.addProperty("od_idx", s(od, "od_idx"));
        copy(gl, o, "gl_idx", "cp_no");
        copy(gs, o, "gs_title", "gs_price");
        copy(gcs, o, "gcs_image");
        copy(od, o, "od_name");
        if (sent) {
            copy(od, o, "od_pay_type", "od_cancel_type");
            copy(gl, o, "gl_from_mb_idx", "gl_from_name", "gl_from_hp", "gl_price", "gl_sender_show", "gl_regdate");
        } else {
            copy(gl, o, "gl_price");
            o.addProperty("remaining_price", String.valueOf(n(gl, "gl_price") - n(gl, "gl_used")));
            copy(gl, o, "gl_regdate", "gl_update");
        }
        return o;
    }

    static boolean live(Data d, JsonObject gl) {
        JsonObject od = d.find("gift_orders", "od_idx", s(gl, "od_idx"));
        return od != null && s(od, "od_status").equals("1") && s(od, "od_cancel_type").equals("0");
    }

    /** The member's gift: registered by them, or unregistered and sent to their phone. */
    static boolean receivedBy(Data d, JsonObject gl, JsonObject m) {
        if (!live(d, gl)) return false;
        String to = s(gl, "gl_from_mb_idx");
        return to.equals(s(m, "mb_idx")) || to.equals("0") && s(gl, "gl_from_hp").equals(hp(s(m, "mb_hp")));
    }

    static boolean sentBy(Data d, JsonObject gl, JsonObject m) {
        JsonObject od = d.find("gift_orders", "od_idx", s(gl, "od_idx"));
        return od != null && s(od, "mb_idx").equals(s(m, "mb_idx"));
    }

    static JsonObject list(JsonArray a) {
        JsonObject o = ok("");
        o.add("list", a);
        return o;
    }

    static List<JsonObject> newest(Data d) {
        List<JsonObject> l = d.list("gifts");
        l.sort((a, b) -> s(b, "gl_regdate").compareTo(s(a, "gl_regdate")));
        return l;
    }

    /** mk114 type=from: the gifts the member received (not hidden by them). */
    static JsonObject received(Data d, JsonObject m) {
        JsonArray a = new JsonArray();
        for (JsonObject gl : newest(d)) {
            if (receivedBy(d, gl, m) && s(gl, "gl_receiver_show").equals("Y")) a.add(row(d, gl, false));
        }
        return list(a);
    }

    /** mk047's gift_list: the member's received gifts with money left (GiftUseListFragment offers them at checkout), or "" when none. */
    static void giftList(Data d, JsonObject m, JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonElement e : received(d, m).getAsJsonArray("list")) {
            if (n(e.getAsJsonObject(), "remaining_price") > 0) a.add(e);
        }
        if (a.size() == 0) o.addProperty("gift_list", "");
        else o.add("gift_list", a);
    }

    /** mk114 type=to: the member's sent gifts (hidden ones too, gl_sender_show N); mk116: one row per receiver phone. */
    static JsonObject sent(Data d, JsonObject m, boolean contacts) {
        JsonArray a = new JsonArray();
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (JsonObject gl : newest(d)) {
            JsonObject od = d.find("gift_orders", "od_idx", s(gl, "od_idx"));
            if (!sentBy(d, gl, m) || !s(od, "od_status").equals("1")) continue;
            if (contacts && seen.put(s(gl, "gl_from_hp"), true) != null) continue;
            a.add(row(d, gl, true));
        }
        return list(a);
    }

    /** mk115 (also RequestCouponInput): the gift number becomes the member's. */
    static JsonObject registry(Data d, Req q, JsonObject m) {
        JsonObject gl = d.find("gifts", "cp_no", hp(q.p("cp_no")));
        if (gl == null || !live(d, gl)) return error("유효하지 않은 선물번호입니다.");
        String to = s(gl, "gl_from_mb_idx");
        if (to.equals(s(m, "mb_idx"))) return error("이미 등록한 선물입니다.");
        if (!to.equals("0")) return error("이미 등록된 선물번호입니다.");
        if (sentBy(d, gl, m)) return error("보낸 선물은 등록할 수 없습니다.");
        gl.addProperty("gl_from_mb_idx", s(m, "mb_idx"));
        gl.addProperty("gl_receiver_show", "Y");
        gl.addProperty("gl_update", Data.nowTs());
        return ok("선물이 등록되었습니다.");
    }

    /** mk117: one gift of the member (received or sent) by its number. */
    static JsonObject view(Data d, Req q, JsonObject m) {
        JsonObject gl = d.find("gifts", "cp_no", hp(q.p("cp_no")));
        if (gl == null || !receivedBy(d, gl, m) && !sentBy(d, gl, m)) return error("선물 정보가 없습니다.");
        JsonObject o = ok("");
        o.add("data", row(d, gl, false));
        return o;
    }

    /** mk118: type sender hides a sent gift from the sent list, receiver from the received list. */
    static JsonObject hide(Data d, Req q, JsonObject m) {
        JsonObject gl = d.find("gifts", "gl_idx", q.p("gl_idx"));
        boolean sender = q.p("type").equals("sender");
        if (gl == null || (sender ? !sentBy(d, gl, m) : !receivedBy(d, gl, m))) return error("선물 정보가 없습니다.");
        gl.addProperty(sender ? "gl_sender_show" : "gl_receiver_show", "N");
        return ok("삭제되었습니다.");
    }

    /** mk119: cancels an order none of whose gifts was registered. */
    static JsonObject cancel(Data d, Req q, JsonObject m) {
        JsonObject od = ownOrder(d, m, "od_idx", q.p("od_idx"));
        if (od == null) return error("주문 정보가 없습니다.");
        if (!s(od, "od_cancel_type").equals("0")) return error("이미 취소된 선물입니다.");
        for (JsonObject gl : d.list("gifts")) {
            if (s(gl, "od_idx").equals(s(od, "od_idx")) && !s(gl, "gl_from_mb_idx").equals("0")) {
                return error("받는 분이 등록한 선물은 취소할 수 없습니다.");
            }
        }
        od.addProperty("od_cancel_type", "1");
        od.addProperty("od_cancel_date", Data.nowTs());
        return ok("선물이 취소되었습니다.");
    }

    /** mk120 (RequestGiftCheck): a gift link's number — who sent it, product, card, date. */
    static JsonObject check(Data d, Req q) {
        JsonObject gl = d.find("gifts", "cp_no", hp(q.p("cp_no")));
        if (gl == null || !live(d, gl)) return error("유효하지 않은 선물입니다.");
        if (!s(gl, "gl_from_mb_idx").equals("0")) return error("이미 등록된 선물입니다.");
        JsonObject r = row(d, gl, false), data = new JsonObject();
        copy(r, data, "cp_no", "gcs_image");
        data.addProperty("gl_from_name", s(r, "od_name"));
        copy(r, data, "gl_update", "gs_price", "gs_title");
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    /** The page od_pay_url opens: the order and its amount (nothing is paid here). */
    static String payPage(Data d, Req q) {
        JsonObject od = d.find("gift_orders", "od_num", q.p("od_num"));
        if (od == null) return MiscApi.page("결제", "<p>주문 정보가 없습니다.</p>");
        JsonObject gs = d.find("gift_products", "gs_idx", s(od, "gs_idx"));
        int cnt = od.getAsJsonArray("receivers").size();
        return MiscApi.page("선물 결제", "<p>주문번호 " + MiscApi.esc(s(od, "od_num")) + "</p><p>" + MiscApi.esc(s(gs, "gs_title"))
                + " × " + cnt + "명</p><p>결제금액 <b>" + String.format("%,d", n(gs, "gs_price") * cnt) + "원</b></p><p>결제수단 "
                + MiscApi.esc(s(d.find("gift_pay_methods", "type", s(od, "od_pay_type")), "text")) + "</p><p>" + (s(od, "od_status").equals("1") ? "결제 완료" : "결제 대기") + "</p>");
    }
}
