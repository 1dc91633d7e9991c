/*
 * STAND-IN for the app's server (not the real one): the member's benefits and the boards — coupons
 * (mk020_my_coupon_list, mk020_coupon_del), points (mk022_my_point_list), stamps
 * (mk021_my_stemp_list), notices/events/FAQ (mk014_borad_list, mk015_board_view), search history
 * (mk023_top_sword_mine, mk023_top_sword_del) and popular keywords (mk093_popular_keywords_list).
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class BenefitApi {

    private BenefitApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk020_my_coupon_list.php", q -> coupons(d, q));
        r.on("mk020_coupon_del.php", q -> couponDelete(d, q));
        r.on("mk022_my_point_list.php", q -> points(d, q));
        r.on("mk021_my_stemp_list.php", q -> stamps(d, q));
        r.on("mk014_borad_list.php", q -> boards(d, q));
        r.on("mk015_board_view.php", q -> board(d, q));
        r.on("mk023_top_sword_mine.php", q -> searches(d, q));
        r.on("mk023_top_sword_del.php", q -> searchDelete(d, q));
        r.on("mk093_popular_keywords_list.php", q -> popular(d, q));
    }

    /** A member coupon as the coupon list and checkout show it (with its store's row when it has one). */
    static JsonObject couponRow(Data d, JsonObject mc, JsonObject c) {
        JsonObject st = d.store(s(c, "sp_idx"));
        JsonObject o = st == null ? new JsonObject() : d.storeRow(st, Double.NaN, Double.NaN, s(mc, "mb_idx"));
        copy(c, o, "cp_idx", "cp_title", "cp_price");
        o.addProperty("sp_idx", s(c, "sp_idx"));
        o.addProperty("sp_idx2", s(c, "sp_idx"));
        o.addProperty("cpl_idx", s(mc, "mc_idx"));
        o.addProperty("mb_idx", s(mc, "mb_idx"));
        o.addProperty("cp_condition", String.format("%,d원 이상 주문 시", n(c, "cp_min_price")));
        o.addProperty("cp_min_price", s(c, "cp_min_price"));
        o.addProperty("cpl_s_date", s(c, "cp_s_date"));
        o.addProperty("cpl_e_date", s(c, "cp_e_date"));
        o.addProperty("cpl_regdate", s(mc, "regdate"));
        o.addProperty("cpl_status", s(mc, "used").equals("Y") ? "2" : "1");
        o.addProperty("cp_use", s(mc, "used"));
        o.addProperty("cp_type_number", s(c, "cp_type"));
        o.addProperty("cp_use_cnt", s(mc, "used").equals("Y") ? "1" : "0");
        o.addProperty("cp_make_cnt", "1");
        o.addProperty("cp_make_max", "1");
        o.addProperty("cpl_using_day", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                Data.now().toLocalDate(), java.time.LocalDate.parse(s(c, "cp_e_date")))));
        return o;
    }

    /** mk020: the member's coupons that are unused and not expired, ending soonest first. */
    static JsonObject coupons(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mc : d.list("member_coupons")) {
            if (!s(mc, "mb_idx").equals(s(m, "mb_idx")) || !s(mc, "used").equals("N")) continue;
            JsonObject c = d.find("coupons", "cp_idx", s(mc, "cp_idx"));
            if (c == null || !HomeApi.current("", s(c, "cp_e_date"))) continue;
            rows.add(couponRow(d, mc, c));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "cpl_e_date")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(list.size()));
        o.add("list", list);
        return o;
    }

    /** mk020_coupon_del: removes one of the member's coupons (cpl_idx). */
    static JsonObject couponDelete(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        boolean removed = d.arr("member_coupons").asList().removeIf(e -> s(e.getAsJsonObject(), "mc_idx").equals(q.p("cpl_idx"))
                && s(e.getAsJsonObject(), "mb_idx").equals(s(m, "mb_idx")));
        return removed ? ok("쿠폰이 삭제되었습니다.") : Data.error("쿠폰 정보가 없습니다.");
    }

    /** mk022: the member's point history, newest first, and the balance. */
    static JsonObject points(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : d.list("points")) if (s(p, "mb_idx").equals(s(m, "mb_idx"))) l.add(p);
        l.sort(Comparator.comparing((JsonObject p) -> s(p, "po_regdate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : l) {
            JsonObject x = new JsonObject();
            x.addProperty("ph_idx", s(p, "po_idx"));
            x.addProperty("mb_id", s(m, "mb_id"));
            x.addProperty("ph_point", s(p, "po_point"));
            x.addProperty("ph_memo", s(p, "po_content"));
            x.addProperty("ph_regdate", s(p, "po_regdate"));
            x.addProperty("ph_status", n(p, "po_point") >= 0 ? "1" : "2");
            x.addProperty("sp_name", "");
            list.add(x);
        }
        JsonObject o = ok("");
        o.addProperty("mb_point", String.valueOf(d.pointBalance(s(m, "mb_idx"))));
        o.add("list", list);
        return o;
    }

    /** mk021: the member's stamp cards: count, goal, free items earned (count / goal) and the reward menu. */
    static JsonObject stamps(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonArray data = new JsonArray();
        for (JsonObject sc : d.list("stamps")) {
            if (!s(sc, "mb_idx").equals(s(m, "mb_idx"))) continue;
            JsonObject st = d.store(s(sc, "sp_idx"));
            if (st == null) continue;
            JsonObject o = StoreApi.row(d, st, StoreApi.position(d, q), s(m, "mb_idx"));
            int goal = Math.max(1, n(st, "stamp_goal")), cnt = n(sc, "count");
            JsonObject reward = Data.firstMenu(st);
            o.addProperty("sts_idx", s(st, "sp_idx"));
            o.addProperty("sts_name", s(st, "sp_name") + " 스탬프");
            o.addProperty("sts_status", s(st, "sp_stemp_use").equals("y") ? "1" : "0");
            o.addProperty("sts_publication_cnt", String.valueOf(goal));
            o.addProperty("sts_free", String.valueOf(goal));
            o.addProperty("cnt", String.valueOf(cnt));
            o.addProperty("sm_idx", s(reward, "sm_idx"));
            o.addProperty("sm_name", s(reward, "sm_name"));
            o.addProperty("sts_sm_name", s(reward, "sm_name"));
            String size = reward == null ? "" : s(reward.getAsJsonArray("sizes").get(0).getAsJsonObject(), "ssb_idx");
            o.addProperty("ssb_idx", size);
            o.addProperty("ssb_name", "가격");
            o.addProperty("sts_free_img", s(st, "main_img"));
            o.addProperty("sts_free_img_thumb", s(st, "main_img_thumb"));
            o.addProperty("sl_idx", s(st, "sp_idx") + "-" + s(m, "mb_idx"));
            o.addProperty("sl_regdate", "");
            o.addProperty("sl_using", "N");
            o.addProperty("sl_use_day", "");
            data.add(o);
        }
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    static String boardType(String bcCode) {
        if (bcCode.startsWith("notice")) return "notice";
        if (bcCode.startsWith("event")) return "event";
        if (bcCode.startsWith("faq")) return "faq";
        return bcCode;
    }

    /** mk014: a board (bc_code notice_user / event_user / faq_user), FAQ category bd_category, search stx, paged. */
    static JsonObject boards(Data d, Req q) {
        String type = boardType(q.p("bc_code"));
        String cat = q.p("bd_category"), word = q.p("stx").trim();
        List<JsonObject> l = new ArrayList<>();
        JsonObject me = d.member(q);
        for (JsonObject b : d.list("boards")) {
            if (!s(b, "bd_type").equals(type)) continue;
            if (!s(b, "mb_idx").isEmpty() && (me == null || !s(me, "mb_idx").equals(s(b, "mb_idx")))) continue; // 1:1 questions: the writer's own
            if (!cat.isEmpty() && !s(b, "bd_category").equals(cat)) continue;
            if (!word.isEmpty() && !(s(b, "bd_title").contains(word) || s(b, "bd_contents").contains(word))) continue;
            l.add(b);
        }
        l.sort(Comparator.comparing((JsonObject b) -> s(b, "bd_regdate")).reversed());
        int row = q.i("row", 20), page = Math.max(1, q.i("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) {
            JsonObject b = l.get(i), x = new JsonObject();
            copy(b, x, "bd_idx", "bd_title", "bd_contents", "bd_regdate", "bd_category");
            x.addProperty("bc_code", q.p("bc_code"));
            x.addProperty("bd_ti", s(b, "bd_title"));
            x.addProperty("fi_name", s(b, "bd_file"));
            x.addProperty("bd_answer", s(b, "bd_answer"));
            list.add(x);
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(l.size()));
        o.add("list", list);
        return o;
    }

    /** mk015: one post (data) and its files (bd_file_data); bd_link/bd_link1 carry its link. */
    static JsonObject board(Data d, Req q) {
        JsonObject b = d.find("boards", "bd_idx", q.p("bd_idx"));
        if (b == null) return Data.error("존재하지 않는 게시물입니다.");
        JsonObject data = new JsonObject();
        copy(b, data, "bd_idx", "bd_title", "bd_contents", "bd_regdate", "bd_category");
        data.addProperty("bc_code", q.p("bc_code"));
        data.addProperty("is_web", "n");
        data.addProperty("bd_link", s(b, "bd_link_type"));
        data.addProperty("bd_link1", s(b, "bd_link"));
        data.addProperty("fi_name", s(b, "bd_file"));
        JsonObject st = s(b, "sp_idx").isEmpty() ? null : d.store(s(b, "sp_idx"));
        if (st != null) { // a store's photo post: the store and whether it is open now
            copy(st, data, "sp_idx", "sp_name");
            data.addProperty("bis_time", Data.isOpen(st) ? "y" : "n");
        }
        JsonArray files = new JsonArray();
        if (!s(b, "bd_file").isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("fi_name", s(b, "bd_file"));
            files.add(f);
        }
        JsonObject o = ok("");
        o.add("data", data);
        o.add("bd_file_data", files);
        return o;
    }

    /** Kept by the store search (mk081 sp_name) for the member's search history. */
    static void rememberSearch(Data d, String mb, String word) {
        List<String> l = d.searches.computeIfAbsent(mb, k -> new ArrayList<>());
        l.remove(word);
        l.add(0, word);
        JsonObject entry = new JsonObject();
        entry.addProperty("mb_idx", mb);
        entry.addProperty("word", word);
        d.arr("search_log").add(entry);
    }

    /** mk023_top_sword_mine: the member's recent search words (sw_idx is the word's position key). */
    static JsonObject searches(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonArray data = new JsonArray();
        for (String w : d.searches.getOrDefault(s(m, "mb_idx"), new ArrayList<>())) {
            JsonObject x = new JsonObject();
            x.addProperty("sw_idx", s(m, "mb_idx") + ":" + w);
            x.addProperty("mb_id", s(m, "mb_id"));
            x.addProperty("sw_word", w);
            x.addProperty("sw_regdate", Data.nowTs());
            x.addProperty("sw_del", "N");
            data.add(x);
        }
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    /** mk023_top_sword_del: removes one word (sw_idx) or, without sw_idx, the whole history. */
    static JsonObject searchDelete(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<String> l = d.searches.getOrDefault(s(m, "mb_idx"), new ArrayList<>());
        String id = q.p("sw_idx");
        if (id.isEmpty() || id.equals("all")) {
            l.clear();
        } else if (!id.startsWith(s(m, "mb_idx") + ":") || !l.remove(id.substring(id.indexOf(':') + 1))) {
            return Data.error("검색 기록이 없습니다.");
        }
        return ok("삭제되었습니다.");
    }

    /** mk093: keywords ranked by how often members searched them, then the seeded ones. */
    static JsonObject popular(Data d, Req q) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject e : d.list("search_log")) count.merge(s(e, "word"), 1, Integer::sum);
        for (com.google.gson.JsonElement e : d.arr("popular_keywords")) count.putIfAbsent(e.getAsString(), 0);
        List<Map.Entry<String, Integer>> l = new ArrayList<>(count.entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(10, l.size()); i++) {
            JsonObject x = new JsonObject();
            x.addProperty("pk_rank", String.valueOf(i + 1));
            x.addProperty("pk_words", l.get(i).getKey());
            list.add(x);
        }
        JsonObject o = ok("");
        o.add("list", list);
        return o;
    }
}
