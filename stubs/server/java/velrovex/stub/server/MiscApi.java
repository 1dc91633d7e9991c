/*
 * STAND-IN for the app's server (not the real one): the rest — travel spots (mk090/mk091), owner PR
 * posts with members' comments (mk032–mk035) and all PR images (mk040_image_all), 1:1 questions
 * (mk013 multipart write/update, mk016 delete), SNS sign-in (mk002, mk058_sns_login_check,
 * mk058_sns_login), phone code check (mk060), MILO account link (milo_connect_*), event coupon
 * numbers (mk063), referrals (mk069, mk071), order memo delete (mk121), a family member's order
 * accepted by their agent (mk095), the settle step GetOrderFragment calls (mk048_order_update_check,
 * mk048_order_update_market: as mk048_order_update, "change" when the tip is no longer the one
 * sent), the table-order stores (mk080_twinny_list), a drone order's track (mk106), a product
 * share link (share_ceo), a pay approval that never approves (order_approval), and the small HTML pages the app opens in WebViews (AI chat,
 * pay settings, identity check, terms, board post). Nothing here pays or verifies anyone: the
 * identity pages only say so.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.error;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;
import static velrovex.stub.server.GiftApi.member;

final class MiscApi {

    private MiscApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk090_tour_list.php", q -> tours(d, q));
        r.on("mk091_tour_view.php", q -> tour(d, q));
        r.on("mk032_boss_pr_view.php", q -> prView(d, q));
        r.on("mk033_boss_pr_write.php", q -> member(d, q, m -> comment(d, q, m, "write")));
        r.on("mk034_boss_pr_update.php", q -> member(d, q, m -> comment(d, q, m, "update")));
        r.on("mk035_boss_pr_delet.php", q -> member(d, q, m -> comment(d, q, m, "delete")));
        r.on("mk040_image_all.php", q -> images(d, q));
        r.on("mk013_board_write.php", q -> member(d, q, m -> boardWrite(d, q, m)));
        r.on("mk016_board_delete.php", q -> member(d, q, m -> boardDelete(d, q, m)));
        r.on("mk002_sns_id_check.php", q -> snsCheck(d, q));
        r.on("mk058_sns_login_check.php", q -> snsJoinCheck(d, q));
        r.on("mk058_sns_login.php", q -> snsLogin(d, q));
        r.on("mk060_hp_verify.php", q -> hpVerify(d, q));
        r.on("milo_connect_uuid.php", q -> miloAccounts(d, q));
        r.on("milo_connect_uuid_save.php", q -> miloMember(d, q, m -> miloSave(d, q, m)));
        r.on("milo_connect_check.php", q -> miloMember(d, q, m -> miloCheck(d, q, m)));
        r.on("milo_connect_add.php", q -> miloMember(d, q, m -> miloAdd(d, q, m)));
        r.on("milo_connect_balance.php", q -> miloMember(d, q, m -> miloBalance(d, m)));
        r.on("milo_connect_board.php", q -> list(d.arr("milo_notices").deepCopy()));
        r.on("mk063_event_coupon.php", q -> member(d, q, m -> eventCoupon(d, q, m)));
        r.on("mk069_reco_id_reg.php", q -> member(d, q, m -> recoReg(d, q, m)));
        r.on("mk071_reco_list.php", q -> member(d, q, m -> recoList(d, m)));
        r.on("mk121_order_member_memo_del.php", q -> member(d, q, m -> memoDelete(d, q, m)));
        r.on("mk095_order_after_payment.php", q -> member(d, q, m -> familyAccept(d, q, m)));
        r.on("mk048_order_update_check.php", q -> orderUpdate(r, d, q));
        r.on("mk048_order_update_market.php", q -> orderUpdate(r, d, q));
        r.on("mk080_twinny_list.php", q -> tableOrderStores(r, q));
        r.on("mk106_wizwing_list.php", q -> member(d, q, m -> droneTrack(d, q, m)));
        r.on("share_ceo.php", q -> share(d, q));
        r.on("order_approval.php", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", "400");
            o.addProperty("msg", "결제가 승인되지 않았습니다.");
            return o;
        });
        r.on("ai_chat.php", q -> page("AI 상담", "<h3>AI 상담</h3><p>상담 준비 중입니다.</p>"));
        r.on("velrovex_pay_chk.php", q -> payPage(d, q));
        r.on("identification.php", q -> page("본인인증", "<h3>본인인증</h3><p>본인인증 기관에 연결되지 않았습니다.</p>"));
        r.on("non_identification.php", q -> page("본인인증", "<h3>본인인증</h3><p>본인인증 기관에 연결되지 않았습니다.</p>"));
        r.on("index.php", q -> terms(d, q));
        r.on("view.php", q -> boardPage(d, q));
    }

    /** A plain small HTML page. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"ko\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject list(JsonArray a) {
        JsonObject o = ok("");
        o.add("list", a);
        return o;
    }

    // ------------------------------------------------------------------ travel

    /** mk090: the region's spots (si_idx, else sd_idx, else all) in tour_list. */
    static JsonObject tours(Data d, Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject t : d.list("tours")) {
            if (!q.p("si_idx").isEmpty() ? !s(t, "si_idx").equals(q.p("si_idx")) : !q.p("sd_idx").isEmpty() && !s(t, "sd_idx").equals(q.p("sd_idx"))) continue;
            JsonObject o = t.deepCopy();
            o.remove("contents");
            JsonArray c = t.getAsJsonArray("contents");
            o.addProperty("trc_img1", c.size() > 0 ? s(c.get(0).getAsJsonObject(), "trc_img1") : "");
            o.addProperty("trc_img2", c.size() > 0 ? s(c.get(0).getAsJsonObject(), "trc_img2") : "");
            a.add(o);
        }
        JsonObject o = ok("");
        o.add("tour_list", a);
        return o;
    }

    /** mk091: one spot (tour) and its sections (tour_cont_list). */
    static JsonObject tour(Data d, Req q) {
        JsonObject t = d.find("tours", "tr_idx", q.p("tr_idx"));
        if (t == null) return error("여행지 정보가 없습니다.");
        JsonObject tour = t.deepCopy();
        tour.remove("contents");
        JsonObject o = ok("");
        o.add("tour", tour);
        o.add("tour_cont_list", t.getAsJsonArray("contents").deepCopy());
        return o;
    }

    // ------------------------------------------------------------------ owner PR

    /** The store holding a PR post, and the post. */
    static JsonObject[] pr(Data d, String bdIdx) {
        for (JsonObject st : d.stores()) {
            for (JsonElement e : st.getAsJsonArray("boss_pr")) {
                if (s(e.getAsJsonObject(), "bd_idx").equals(bdIdx)) return new JsonObject[]{st, e.getAsJsonObject()};
            }
        }
        return null;
    }

    static String prImage(JsonObject st, JsonObject b) {
        return s(st, "main_img").replace("main.jpg", "pr_" + s(b, "bd_idx") + ".jpg");
    }

    /** mk032: a PR post (view count goes up), its image (data_file) and comments (data_command). */
    static JsonObject prView(Data d, Req q) {
        JsonObject[] p = pr(d, q.p("bd_idx"));
        if (p == null) return error("존재하지 않는 게시물입니다.");
        p[1].addProperty("bd_view_cnt", String.valueOf(Data.n(p[1], "bd_view_cnt") + 1));
        JsonObject data = new JsonObject();
        copy(p[1], data, "bd_idx", "bd_title", "bd_contents", "bd_regdate", "bd_view_cnt");
        data.addProperty("bd_file_cnt", "1");
        copy(p[0], data, "sp_idx", "sp_name", "main_img", "main_img_thumb");
        JsonArray files = new JsonArray();
        JsonObject f = new JsonObject();
        f.addProperty("fi_name", prImage(p[0], p[1]));
        f.addProperty("fi_name_thumb", prImage(p[0], p[1]).replace("pr_", "thum_pr_"));
        files.add(f);
        JsonArray cms = new JsonArray();
        for (JsonObject c : d.list("pr_comments")) {
            if (!s(c, "bd_idx").equals(q.p("bd_idx"))) continue;
            JsonObject x = new JsonObject(), mb = d.memberById(s(c, "mb_idx"));
            copy(c, x, "cm_idx", "cm_contents", "cm_regdate", "mb_idx");
            copy(mb, x, "mb_id", "mb_name", "mb_img1");
            cms.add(x);
        }
        JsonObject o = ok("");
        o.add("data", data);
        o.add("data_file", files);
        o.add("data_command", cms);
        return o;
    }

    /** mk033 / mk034 / mk035: the member's comment on a PR post. */
    static JsonObject comment(Data d, Req q, JsonObject m, String mode) {
        if (pr(d, q.p("bd_idx")) == null) return error("존재하지 않는 게시물입니다.");
        String text = q.p("cm_contents").trim();
        if (!mode.equals("delete") && text.isEmpty()) return error("댓글 내용을 입력해 주세요.");
        if (mode.equals("write")) {
            JsonObject c = new JsonObject();
            c.addProperty("cm_idx", d.newId());
            c.addProperty("bd_idx", q.p("bd_idx"));
            c.addProperty("mb_idx", s(m, "mb_idx"));
            c.addProperty("cm_contents", text);
            c.addProperty("cm_regdate", Data.nowTs());
            d.arr("pr_comments").add(c);
            return ok("댓글이 등록되었습니다.");
        }
        JsonObject c = d.find("pr_comments", "cm_idx", q.p("cm_idx"));
        if (c == null || !s(c, "bd_idx").equals(q.p("bd_idx")) || !s(c, "mb_idx").equals(s(m, "mb_idx"))) return error("댓글 정보가 없습니다.");
        if (mode.equals("delete")) {
            d.arr("pr_comments").remove(c);
            return ok("댓글이 삭제되었습니다.");
        }
        c.addProperty("cm_contents", text);
        return ok("댓글이 수정되었습니다.");
    }

    /** A store's photo posts (boards of bd_type img_view), newest first, as the app's image rows. */
    static List<JsonObject> photos(Data d, JsonObject st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : d.list("boards")) {
            if (!s(b, "bd_type").equals("img_view") || !s(b, "sp_idx").equals(s(st, "sp_idx"))) continue;
            JsonObject x = new JsonObject();
            copy(b, x, "bd_idx", "bd_title", "bd_contents", "bd_regdate");
            x.addProperty("bc_code", "img_view");
            x.addProperty("fi_name", s(b, "bd_file"));
            x.addProperty("fi_name_thumb", s(b, "bd_file").replace("img_", "thum_img_"));
            copy(st, x, "sp_idx", "sp_name", "main_img_thumb");
            l.add(x);
        }
        l.sort(Comparator.comparing((JsonObject b) -> s(b, "bd_regdate")).reversed());
        return l;
    }

    /** mk040_image_all: store rows with each photo post (bd_*, fi_name_thumb; item = the post as JSON text) of the stores serving sp_bcode (or of sp_idx), shuffled by seed, 20 a page. */
    static JsonObject images(Data d, Req q) {
        JsonObject m = d.member(q);
        double lat = q.d("lat", Double.NaN), lng = q.d("lng", Double.NaN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : d.stores()) {
            if (!q.p("sp_idx").isEmpty() ? !s(st, "sp_idx").equals(q.p("sp_idx")) : !Data.serves(st, q.p("sp_bcode"), lat, lng)) continue;
            if (!q.p("category").isEmpty() && !q.p("category").equals("0") && !s(st, "sp_category").equals(q.p("category"))) continue;
            for (JsonObject b : photos(d, st)) {
                JsonObject o = d.storeRow(st, lat, lng, m == null ? null : s(m, "mb_idx"));
                copy(b, o, "bd_idx", "bc_code", "bd_title", "bd_contents", "bd_regdate", "fi_name", "fi_name_thumb");
                o.addProperty("item", b.toString());
                rows.add(o);
            }
        }
        Collections.shuffle(rows, new Random(q.i("seed", 0)));
        int page = Math.max(1, q.i("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) a.add(rows.get(i));
        JsonObject o = list(a);
        o.addProperty("total_count", String.valueOf(rows.size()));
        return o;
    }

    // ------------------------------------------------------------------ 1:1 questions

    /** mk013: mode insert / update (bd_idx) of the member's question (bc_code 1to1_user), file bd_file_0, bd_file_del_0. */
    static JsonObject boardWrite(Data d, Req q, JsonObject m) {
        if (q.p("bd_title").trim().isEmpty() || q.p("bd_contents").trim().isEmpty()) return error("제목과 내용을 입력해 주세요.");
        JsonObject b;
        if (q.p("mode").equals("update")) {
            b = d.find("boards", "bd_idx", q.p("bd_idx"));
            if (b == null || !s(b, "mb_idx").equals(s(m, "mb_idx"))) return error("게시물 정보가 없습니다.");
            if (q.p("bd_file_del_0").equals("1")) b.addProperty("bd_file", "");
        } else {
            b = new JsonObject();
            b.addProperty("bd_idx", d.newId());
            b.addProperty("bd_type", q.p("bc_code", "1to1_user"));
            b.addProperty("mb_idx", s(m, "mb_idx"));
            b.addProperty("bd_regdate", Data.nowTs());
            b.addProperty("bd_file", "");
            b.addProperty("bd_answer", "");
            b.addProperty("bd_link_type", "");
            b.addProperty("bd_link", "");
            d.arr("boards").add(b);
        }
        b.addProperty("bd_title", q.p("bd_title").trim());
        b.addProperty("bd_contents", q.p("bd_contents").trim());
        byte[] f = q.files.get("bd_file_0");
        if (f != null && f.length > 0) b.addProperty("bd_file", "https://www.velrovex.com/data/board/" + d.newId() + ".jpg");
        JsonObject o = ok(q.p("mode").equals("update") ? "수정되었습니다." : "등록되었습니다.");
        o.addProperty("bd_idx", s(b, "bd_idx"));
        return o;
    }

    /** mk016: deletes the member's own post. */
    static JsonObject boardDelete(Data d, Req q, JsonObject m) {
        JsonObject b = d.find("boards", "bd_idx", q.p("bd_idx"));
        if (b == null || !s(b, "mb_idx").equals(s(m, "mb_idx"))) return error("게시물 정보가 없습니다.");
        d.arr("boards").remove(b);
        return ok("삭제되었습니다.");
    }

    // ------------------------------------------------------------------ SNS sign-in

    static JsonObject link(Data d, Req q) {
        for (JsonObject l : d.list("sns_links")) {
            if (s(l, "ss_from").equals(q.p("ss_from")) && s(l, "ss_id").equals(q.p("ss_id"))) return l;
        }
        return null;
    }

    /** mk002: whether the SNS account is already joined ("y"/"n"). */
    static JsonObject snsCheck(Data d, Req q) {
        if (q.p("ss_from").isEmpty() || q.p("ss_id").isEmpty()) return error("SNS 정보가 없습니다.");
        JsonObject l = link(d, q);
        JsonObject o = ok("");
        o.addProperty("joined", l != null && !s(l, "mb_idx").isEmpty() ? "y" : "n");
        return o;
    }

    /** What is wrong with an SNS sign-up's name, phone and referrer, or null. */
    static String snsJoinError(Data d, Req q) {
        if (q.p("mb_name").trim().isEmpty()) return "이름을 입력해 주세요.";
        String hp = q.p("mb_hp").replace("-", "");
        if (!hp.matches("01[0-9]{8,9}")) return "휴대폰 번호를 확인해 주세요.";
        if (MemberApi.byHp(d, hp) != null) return "이미 가입된 휴대폰 번호입니다.";
        if (!q.p("mb_reco_id").isEmpty() && d.find("members", "mb_id", q.p("mb_reco_id")) == null) return "존재하지 않는 추천인 아이디입니다.";
        return null;
    }

    /** mk058_sns_login_check: the sign-up data of a new SNS account can be used. */
    static JsonObject snsJoinCheck(Data d, Req q) {
        JsonObject l = link(d, q);
        if (l != null && !s(l, "mb_idx").isEmpty()) return error("이미 가입된 SNS 계정입니다.");
        String err = snsJoinError(d, q);
        return err == null ? ok("") : error(err);
    }

    /**
     * mk058_sns_login: a joined SNS account answers ss_status 2 with the member's id and password
     * (the app logs in with mk003); given a name and phone (or an id and password) it joins first;
     * otherwise the account is kept (ss_status 1, ss_idx) until it joins.
     */
    static JsonObject snsLogin(Data d, Req q) {
        if (q.p("ss_from").isEmpty() || q.p("ss_id").isEmpty()) return error("SNS 정보가 없습니다.");
        JsonObject l = link(d, q);
        if (l == null) {
            l = new JsonObject();
            l.addProperty("ss_idx", d.newId());
            l.addProperty("ss_from", q.p("ss_from"));
            l.addProperty("ss_id", q.p("ss_id"));
            l.addProperty("ss_email", q.p("ss_email"));
            l.addProperty("ss_photo", q.p("ss_photo"));
            l.addProperty("mb_idx", "");
            d.arr("sns_links").add(l);
        }
        if (s(l, "mb_idx").isEmpty() && !q.p("mb_name").isEmpty()) {
            String err = snsJoinError(d, q);
            if (err != null) return error(err);
            if (q.p("mb_id").isEmpty()) {
                q.params.put("mb_id", q.p("ss_from").replaceAll("[^a-z]", "") + s(l, "ss_idx"));
                q.params.put("mb_pass", "sns1" + d.newToken().substring(0, 12));
            }
            if (q.p("mb_email").isEmpty()) q.params.put("mb_email", q.p("ss_email"));
            JsonObject j = MemberApi.join(d, q);
            if (!s(j, "result").equals("ok")) return j;
            l.addProperty("mb_idx", s(j, "mb_idx"));
        }
        JsonObject o = ok("");
        if (s(l, "mb_idx").isEmpty()) {
            o.addProperty("ss_status", "1");
            copy(l, o, "ss_idx", "ss_photo");
            return o;
        }
        JsonObject m = d.memberById(s(l, "mb_idx"));
        o.addProperty("ss_status", "2");
        copy(l, o, "ss_idx", "ss_photo");
        o.addProperty("mb_id", s(m, "mb_id"));
        o.addProperty("mb_pass", s(m, "mb_pw"));
        return o;
    }

    /** mk060: the code mk004 sent to mb_hp. */
    static JsonObject hpVerify(Data d, Req q) {
        String sent = d.smsCodes.get(q.p("mb_hp").replace("-", ""));
        if (sent == null) return error("인증번호를 먼저 요청해 주세요.");
        return sent.equals(q.p("mb_auth_no").trim()) ? ok("인증되었습니다.") : error("인증번호가 일치하지 않습니다.");
    }

    // ------------------------------------------------------------------ MILO

    static JsonObject miloMember(Data d, Req q, GiftApi.MemberCall c) {
        JsonObject m = d.memberById(q.p("mb_idx"));
        return m == null ? error("회원 정보가 없습니다.") : c.call(m);
    }

    /** milo_connect_uuid: the MILO accounts (uuid, email) of the phone number. */
    static JsonObject miloAccounts(Data d, Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject x : d.list("milo_accounts")) {
            if (!s(x, "hp").equals(q.p("hp").replace("-", ""))) continue;
            JsonObject o = new JsonObject();
            copy(x, o, "uuid", "email");
            a.add(o);
        }
        if (a.size() == 0) return error("연결할 MILO 계정이 없습니다.");
        JsonObject o = list(a);
        o.addProperty("result_text", "연결할 MILO 계정을 선택해 주세요.");
        return o;
    }

    static JsonObject account(Data d, JsonObject m, String uuid) {
        JsonObject x = d.find("milo_accounts", "uuid", uuid);
        return x != null && s(x, "hp").equals(s(m, "mb_hp")) ? x : null;
    }

    /** milo_connect_uuid_save: the member chose that account (type 1). */
    static JsonObject miloSave(Data d, Req q, JsonObject m) {
        if (account(d, m, q.p("uuid")) == null) return error("MILO 계정 정보가 없습니다.");
        m.addProperty("milo_uuid", q.p("uuid"));
        JsonObject o = ok("");
        o.addProperty("type", "1");
        return o;
    }

    /** milo_connect_check: type 1 when the member is linked to that account, 2 when the link is still to add. */
    static JsonObject miloCheck(Data d, Req q, JsonObject m) {
        if (account(d, m, q.p("uuid")) == null) return error("MILO 계정 정보가 없습니다.");
        JsonObject o = ok("");
        o.addProperty("type", s(m, "milo_connect").equals(q.p("uuid")) ? "1" : "2");
        return o;
    }

    /** milo_connect_add: links the member to the account (mk008 milo.is_connect Y). */
    static JsonObject miloAdd(Data d, Req q, JsonObject m) {
        if (account(d, m, q.p("uuid")) == null) return error("MILO 계정 정보가 없습니다.");
        m.addProperty("milo_connect", q.p("uuid"));
        return ok("MILO 연동이 완료되었습니다.");
    }

    /** milo_connect_balance: the linked account's balance. */
    static JsonObject miloBalance(Data d, JsonObject m) {
        JsonObject x = account(d, m, s(m, "milo_connect"));
        if (x == null) return error("MILO 연동 정보가 없습니다.");
        JsonObject o = ok("");
        copy(x, o, "uuid", "balance");
        return o;
    }

    // ------------------------------------------------------------------ coupons, referrals, memos, family

    /** mk063: an event coupon number gives its coupon to the member once, within its dates. */
    static JsonObject eventCoupon(Data d, Req q, JsonObject m) {
        JsonObject ev = d.find("event_coupons", "coupon_no", q.p("coupon_no").trim().toUpperCase());
        if (ev == null) return error("유효하지 않은 쿠폰번호입니다.");
        if (!HomeApi.current(s(ev, "s_date"), s(ev, "e_date"))) return error("사용 기간이 지난 쿠폰번호입니다.");
        for (JsonObject mc : d.list("member_coupons")) {
            if (s(mc, "mb_idx").equals(s(m, "mb_idx")) && s(mc, "coupon_no").equals(s(ev, "coupon_no"))) return error("이미 등록한 쿠폰번호입니다.");
        }
        JsonObject mc = new JsonObject();
        mc.addProperty("mc_idx", d.newId());
        mc.addProperty("mb_idx", s(m, "mb_idx"));
        mc.addProperty("cp_idx", s(ev, "cp_idx"));
        mc.addProperty("used", "N");
        mc.addProperty("regdate", Data.nowTs());
        mc.addProperty("coupon_no", s(ev, "coupon_no"));
        d.arr("member_coupons").add(mc);
        JsonObject o = ok("쿠폰이 등록되었습니다.");
        o.addProperty("cpl_idx", s(mc, "mc_idx"));
        return o;
    }

    /** mk069: the member's referrer (once, an existing other member). */
    static JsonObject recoReg(Data d, Req q, JsonObject m) {
        if (!s(m, "mb_reco_id").isEmpty()) return error("이미 추천인을 등록했습니다.");
        JsonObject r = d.find("members", "mb_id", q.p("mb_reco_id"));
        if (r == null || r == m) return error("존재하지 않는 추천인 아이디입니다.");
        m.addProperty("mb_reco_id", s(r, "mb_id"));
        m.addProperty("mb_reco_date", Data.nowTs());
        return ok("추천인이 등록되었습니다.");
    }

    /** mk071: the members who named this member as referrer. */
    static JsonObject recoList(Data d, JsonObject m) {
        JsonArray a = new JsonArray();
        for (JsonObject x : d.list("members")) {
            if (!s(x, "mb_reco_id").equals(s(m, "mb_id"))) continue;
            JsonObject o = new JsonObject();
            copy(x, o, "mb_name", "mb_id");
            o.addProperty("r_regdate", s(x, "mb_reco_date"));
            a.add(o);
        }
        return list(a);
    }

    /** mk121: hides a past request memo (omm_idx = the order it came from) from the order form. */
    static JsonObject memoDelete(Data d, Req q, JsonObject m) {
        JsonObject od = OrderApi.orderOf(d, m, q.p("omm_idx"));
        if (od == null || s(od, "od_msg").isEmpty()) return error("요청사항 정보가 없습니다.");
        od.addProperty("omm_del", "Y");
        return ok("삭제되었습니다.");
    }

    /** mk095: the agent accepts (pays) an unsettled order of the member they act for. */
    static JsonObject familyAccept(Data d, Req q, JsonObject m) {
        JsonObject od = d.find("orders", "od_idx", q.p("od_idx"));
        JsonObject owner = od == null ? null : d.memberById(s(od, "mb_idx"));
        if (owner == null || !s(owner, "agent_mb_idx").equals(s(m, "mb_idx"))) return error("주문 정보가 없습니다.");
        if (!s(od, "od_status").equals("0")) return error("이미 처리된 주문입니다.");
        od.addProperty("od_status", "1");
        od.addProperty("od_paydate", Data.nowTs());
        return ok("주문이 수락되었습니다.");
    }

    /**
     * mk048_order_update_check / _market: a delivery whose tip now (region, amount, hour) differs
     * from od_delivery_amount answers "change" with dc_manual1 (sent) and dc_manual2 (now); else
     * settles as mk048_order_update (cpl_idx_adm stands for cpl_idx when that is empty) and adds
     * the order's address.
     */
    static Object orderUpdate(Router r, Data d, Req q) {
        JsonObject m = d.member(q);
        JsonObject od = m == null ? null : OrderApi.orderOf(d, m, q.p("od_num"));
        if (od != null && s(od, "od_status").equals("0") && s(od, "od_delivery_type").equals("1") && !q.p("od_delivery_amount").isEmpty()) {
            JsonObject st = d.store(s(od, "sp_idx"));
            int now = OrderApi.tip(st, d.itemsAmount(od), q.p("bc_code"), q.d("od_lat", Data.toDouble(s(od, "od_lat"))),
                    q.d("od_lng", Data.toDouble(s(od, "od_lng"))));
            if (now != q.i("od_delivery_amount", now)) {
                od.addProperty("od_delivery_amount", String.valueOf(now));
                JsonObject o = error("배달팁이 변경되었습니다.");
                o.addProperty("result", "change");
                o.addProperty("dc_manual1", q.p("od_delivery_amount"));
                o.addProperty("dc_manual2", String.valueOf(now));
                return o;
            }
        }
        if (q.p("cpl_idx").isEmpty()) q.params.put("cpl_idx", q.p("cpl_idx_adm"));
        JsonObject o = (JsonObject) r.forward("mk048_order_update.php", q);
        if (s(o, "result").equals("ok")) copy(od, o, "od_zip", "od_addr1", "od_addr3");
        return o;
    }

    /** mk080_twinny_list (RequestStoreList with url "qr"): mk081's rows of the stores that take table orders (5th sp_delivery_type flag). */
    static JsonObject tableOrderStores(Router r, Req q) {
        JsonObject o = (JsonObject) r.forward("mk081_new_business_list.php", q);
        for (String k : new String[]{"list", "close_list"}) {
            JsonArray keep = new JsonArray();
            for (JsonElement e : o.getAsJsonArray(k)) if (s(r.data.store(s(e.getAsJsonObject(), "sp_idx")), "sp_delivery_type").charAt(4) == '1') keep.add(e);
            o.add(k, keep);
        }
        return o;
    }

    /** mk106: a drone order's positions, one a minute from the store to the address since it was paid, after seq. */
    static JsonObject droneTrack(Data d, Req q, JsonObject m) {
        JsonObject od = OrderApi.orderOf(d, m, q.p("od_num"));
        if (od == null || !s(od, "od_delivery_type").equals("9")) return error("드론 배송 주문이 아닙니다.");
        JsonArray a = dronePoints(d, od, q.i("seq", -1));
        JsonObject o = ok("");
        if (a.size() == 0) o.addProperty("result", "nochange");
        o.add("wizwing_list", a);
        return o;
    }

    /** A drone order's points after seq (mk106, and mk055's wizwing_list from -1), each with the drone camera's d_video. */
    static JsonArray dronePoints(Data d, JsonObject od, long after) {
        JsonArray a = new JsonArray();
        if (!s(od, "od_paydate").isEmpty()) {
            JsonObject st = d.store(s(od, "sp_idx"));
            long total = Math.max(Data.n(od, "od_delivery_time"), 1);
            long min = java.time.Duration.between(java.time.LocalDateTime.parse(s(od, "od_paydate"), Data.TS), Data.now()).toMinutes();
            double la = Data.toDouble(s(st, "sp_x_pos")), lo = Data.toDouble(s(st, "sp_y_pos"));
            double lb = Data.toDouble(s(od, "od_lat")), lob = Data.toDouble(s(od, "od_lng"));
            for (long i = after + 1; i <= Math.min(min, total); i++) {
                JsonObject x = new JsonObject();
                x.addProperty("od_num", s(od, "od_num"));
                x.addProperty("seq", String.valueOf(i));
                x.addProperty("d_lat", String.format("%.6f", la + (lb - la) * i / total));
                x.addProperty("d_lng", String.format("%.6f", lo + (lob - lo) * i / total));
                x.addProperty("od_status", i == total ? "4" : OrderApi.status(d, od));
                x.addProperty("d_video", s(od, "d_video"));
                a.add(x);
            }
        }
        return a;
    }

    /** share_ceo: a share text and link for a product (resultCode 1, data{msg, url}). */
    static JsonObject share(Data d, Req q) {
        JsonObject st = d.store(q.p("sp_idx"));
        JsonObject[] mm = d.menu(q.p("sm_idx"));
        JsonObject o = new JsonObject();
        if (st == null) {
            o.addProperty("resultCode", "0");
            o.addProperty("resultMsg", "가게 정보가 없습니다.");
            return o;
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", "[" + s(st, "sp_name") + "] " + (mm == null ? "" : s(mm[1], "sm_name")));
        data.addProperty("url", "https://" + q.host + "/share?sp_idx=" + s(st, "sp_idx") + "&sm_idx=" + q.p("sm_idx") + "&type=" + q.p("type"));
        o.addProperty("resultCode", "1");
        o.addProperty("resultMsg", "");
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ pages

    /** velrovex_pay_chk.php?mb_idx=&mode=: the member's pay settings page (no payment means here). */
    static String payPage(Data d, Req q) {
        JsonObject m = d.memberById(q.p("mb_idx"));
        if (m == null) return page("벨로벡스페이", "<p>로그인이 필요합니다.</p>");
        return page("벨로벡스페이", "<h3>벨로벡스페이</h3><p>" + esc(s(m, "mb_name")) + "님</p><p>등록된 결제수단이 없습니다.</p><p>포인트 "
                + String.format("%,d", d.pointBalance(s(m, "mb_idx"))) + "P</p>");
    }

    /** terms_service/index.php?ts_type=&sp_name=: a terms text ({sp_name} filled in). */
    static String terms(Data d, Req q) {
        JsonObject t = d.find("terms", "ts_type", q.p("ts_type"));
        if (t == null) return page("약관", "<p>약관 정보가 없습니다.</p>");
        return page(s(t, "ts_title"), "<h3>" + esc(s(t, "ts_title")) + "</h3><p>" + esc(s(t, "ts_contents").replace("{sp_name}", q.p("sp_name", "가게"))) + "</p>");
    }

    /** board/view.php?bd_idx=: a board post. */
    static String boardPage(Data d, Req q) {
        JsonObject b = d.find("boards", "bd_idx", q.p("bd_idx"));
        if (b == null || !s(b, "mb_idx").isEmpty()) return page("게시물", "<p>존재하지 않는 게시물입니다.</p>");
        return page(s(b, "bd_title"), "<h3>" + esc(s(b, "bd_title")) + "</h3><p>" + esc(s(b, "bd_regdate")) + "</p><div>" + s(b, "bd_contents") + "</div>");
    }
}
