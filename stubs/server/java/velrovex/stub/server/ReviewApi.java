/*
 * STAND-IN for the app's server (not the real one): reviews — what a finished order offers to
 * review (mk037_review_write_before), writing (mk037_review_write, multipart with photos; gives
 * review points) and editing (mk038_review_update) a review, the member's reviews
 * (mk037_review_list), one review (mk039_review_view), deleting (mk039_review_delete), reporting
 * (mk088_review_report) and blocking a writer (mk089_review_writer_block). Written reviews show in
 * the store's review tab (mk082 tab=review) and score.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.n;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class ReviewApi {

    static final int REVIEW_POINT = 500;
    static final int PHOTO_REVIEW_POINT = 1000;

    private ReviewApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk037_review_write_before.php", q -> before(d, q));
        r.on("mk037_review_write.php", q -> write(d, q));
        r.on("mk038_review_update.php", q -> update(d, q));
        r.on("mk075_review_update.php", q -> update(d, q));
        r.on("mk037_review_list.php", q -> mine(d, q));
        r.on("mk039_review_view.php", q -> view(d, q));
        r.on("mk039_review_delete.php", q -> delete(d, q));
        r.on("mk088_review_report.php", q -> report(d, q));
        r.on("mk089_review_writer_block.php", q -> block(d, q));
    }

    /** The member's finished order that has no review yet, or an error text. */
    private static Object reviewable(Data d, JsonObject m, String odIdx) {
        JsonObject od = OrderApi.orderOf(d, m, odIdx);
        if (od == null) return "주문 정보가 없습니다.";
        if (!OrderApi.status(d, od).equals("4")) return "배달이 완료된 주문만 리뷰를 쓸 수 있습니다.";
        if (!s(od, "review").isEmpty()) return "이미 리뷰를 작성한 주문입니다.";
        return od;
    }

    /** mk037_review_write_before: the order's store and menu lines (sb_idx) to comment on. */
    static JsonObject before(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        Object r = reviewable(d, m, q.p("od_idx"));
        if (r instanceof String) return Data.error((String) r);
        JsonObject od = (JsonObject) r;
        JsonObject st = d.store(s(od, "sp_idx"));
        JsonObject o = ok("");
        copy(od, o, "od_idx", "sp_idx", "od_regdate", "od_delivery_type");
        o.addProperty("sp_name", s(st, "sp_name"));
        o.addProperty("review_point", String.valueOf(REVIEW_POINT));
        o.addProperty("photo_review_point", String.valueOf(PHOTO_REVIEW_POINT));
        JsonArray menus = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject[] mm = d.menu(s(it, "sm_idx"));
            JsonObject x = new JsonObject();
            x.addProperty("sb_idx", s(it, "sb_idx").isEmpty() ? s(it, "sm_idx") : s(it, "sb_idx"));
            x.addProperty("sm_idx", s(it, "sm_idx"));
            x.addProperty("sb_name", mm == null ? "" : s(mm[1], "sm_name"));
            x.addProperty("sb_cnt", s(it, "cnt"));
            x.addProperty("sb_comment", "");
            menus.add(x);
        }
        o.add("menu_list", menus);
        return o;
    }

    /** Photo URLs for the uploaded scm_img1..3 parts (kept: old ones unless scm_imgN_del=1 or moved; scm_imgN_move=scm_imgJ puts old J in slot N). */
    static JsonArray photos(Data d, Req q, JsonArray old) {
        JsonArray a = new JsonArray();
        String moved = q.p("scm_img1_move") + "," + q.p("scm_img2_move") + "," + q.p("scm_img3_move") + ",";
        for (int i = 1; i <= 3; i++) {
            String key = "scm_img" + i, move = q.p(key + "_move");
            byte[] f = q.files.get(key);
            if (f != null && f.length > 0) {
                a.add("https://www.velrovex.com/data/review/" + d.newId() + "_" + i + ".jpg");
            } else if (move.matches("scm_img[1-3]") && old != null && old.size() >= move.charAt(7) - '0') {
                a.add(old.get(move.charAt(7) - '1'));
            } else if (old != null && old.size() >= i && !q.p(key + "_del").equals("1") && !moved.contains(key + ",")) {
                a.add(old.get(i - 1));
            }
        }
        return a;
    }

    private static JsonArray comments(Data d, JsonObject od, String json) {
        JsonArray out = new JsonArray();
        if (json.isEmpty()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String sb = s(c, "sb_idx");
                String sm = sb;
                for (JsonElement it : od.getAsJsonArray("items")) {
                    if (s(it.getAsJsonObject(), "sb_idx").equals(sb)) sm = s(it.getAsJsonObject(), "sm_idx");
                }
                JsonObject x = new JsonObject();
                x.addProperty("sm_idx", sm);
                x.addProperty("sb_comment", s(c, "sb_comment"));
                out.add(x);
            }
        } catch (RuntimeException ignored) {
            // not a JSON list: no menu comments
        }
        return out;
    }

    /** mk037_review_write: score 1..5 and text for a finished order; photos; gives review points. */
    static JsonObject write(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        Object r = reviewable(d, m, q.p("od_idx"));
        if (r instanceof String) return Data.error((String) r);
        JsonObject od = (JsonObject) r;
        int score = q.i("scm_score", 0);
        if (score < 1 || score > 5) return Data.error("별점을 선택해 주세요.");
        if (q.p("scm_contents").trim().length() < 5) return Data.error("리뷰 내용을 5자 이상 입력해 주세요.");
        JsonObject rv = new JsonObject();
        rv.addProperty("scm_idx", d.newId());
        rv.addProperty("sp_idx", s(od, "sp_idx"));
        rv.addProperty("od_idx", s(od, "od_idx"));
        rv.addProperty("mb_idx", s(m, "mb_idx"));
        rv.addProperty("scm_score", String.valueOf(score));
        rv.addProperty("scm_contents", q.p("scm_contents").trim());
        rv.addProperty("scm_regdate", Data.nowTs());
        rv.addProperty("scm_answer", "");
        rv.addProperty("scm_answer_regdate", "");
        rv.add("images", photos(d, q, null));
        rv.add("menus", comments(d, od, q.p("getmenulist")));
        d.arr("reviews").add(rv);
        od.addProperty("review", s(rv, "scm_idx"));
        int point = rv.getAsJsonArray("images").size() > 0 ? PHOTO_REVIEW_POINT : REVIEW_POINT;
        d.addPoint(s(m, "mb_idx"), point, "리뷰 작성 적립");
        JsonObject o = ok("리뷰가 등록되었습니다.");
        o.addProperty("scm_idx", s(rv, "scm_idx"));
        o.addProperty("point", String.valueOf(point));
        return o;
    }

    static JsonObject ownReview(Data d, JsonObject m, String scmIdx) {
        JsonObject rv = d.find("reviews", "scm_idx", scmIdx);
        return rv != null && s(rv, "mb_idx").equals(s(m, "mb_idx")) ? rv : null;
    }

    /** mk038_review_update: new score/text/photos for the member's review. */
    static JsonObject update(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject rv = ownReview(d, m, q.p("scm_idx"));
        if (rv == null) return Data.error("리뷰 정보가 없습니다.");
        int score = q.i("scm_score", n(rv, "scm_score"));
        if (score < 1 || score > 5) return Data.error("별점을 선택해 주세요.");
        rv.addProperty("scm_score", String.valueOf(score));
        if (!q.p("scm_contents").trim().isEmpty()) rv.addProperty("scm_contents", q.p("scm_contents").trim());
        rv.add("images", photos(d, q, rv.getAsJsonArray("images")));
        return ok("리뷰가 수정되었습니다.");
    }

    /** A review as the member's review list shows it (with store and order). */
    static JsonObject mineRow(Data d, JsonObject rv, String mb) {
        JsonObject x = StoreApi.reviewItem(d, rv, mb);
        JsonObject st = d.store(s(rv, "sp_idx"));
        copy(st, x, "sp_name", "main_img", "main_img_thumb");
        JsonObject od = d.find("orders", "od_idx", s(rv, "od_idx"));
        x.addProperty("od_regdate", s(od, "od_regdate"));
        x.addProperty("od_delivery_type", s(od, "od_delivery_type"));
        x.addProperty("mk_idx", "0");
        return x;
    }

    /** mk037_review_list: the member's reviews, newest first, paged (type=order: store orders). */
    static JsonObject mine(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rv : d.list("reviews")) if (s(rv, "mb_idx").equals(s(m, "mb_idx"))) l.add(rv);
        l.sort(Comparator.comparing((JsonObject rv) -> s(rv, "scm_regdate")).reversed());
        int row = q.i("row", 10), page = Math.max(1, q.i("page", 1));
        JsonArray list = new JsonArray();
        if (!q.p("type").equals("market")) {
            for (int i = (page - 1) * row; i < Math.min(l.size(), page * row); i++) list.add(mineRow(d, l.get(i), s(m, "mb_idx")));
        }
        JsonObject o = ok("");
        o.addProperty("total_count", String.valueOf(l.size()));
        o.add("list", list);
        return o;
    }

    /** mk039_review_view: one review (data). */
    static JsonObject view(Data d, Req q) {
        JsonObject m = d.member(q);
        JsonObject rv = d.find("reviews", "scm_idx", q.p("scm_idx"));
        if (rv == null) return Data.error("리뷰 정보가 없습니다.");
        JsonObject o = ok("");
        o.add("data", mineRow(d, rv, m == null ? null : s(m, "mb_idx")));
        return o;
    }

    /** mk039_review_delete: removes the member's review; the order can be reviewed again. */
    static JsonObject delete(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject rv = ownReview(d, m, q.p("scm_idx"));
        if (rv == null) return Data.error("리뷰 정보가 없습니다.");
        d.arr("reviews").remove(rv);
        JsonObject od = d.find("orders", "od_idx", s(rv, "od_idx"));
        if (od != null) od.addProperty("review", "");
        return ok("리뷰가 삭제되었습니다.");
    }

    /** mk088: records a report on a review (title and text required); the app sends the member as mb_idx. */
    static JsonObject report(Data d, Req q) {
        JsonObject m = q.p("mb_idx").isEmpty() ? d.member(q) : d.memberById(q.p("mb_idx"));
        if (m == null) return Data.needLogin();
        JsonObject rv = d.find("reviews", "scm_idx", q.p("scm_idx"));
        if (rv == null) return Data.error("리뷰 정보가 없습니다.");
        if (q.p("bd_title").isEmpty() || q.p("bd_contents").isEmpty()) return Data.error("신고 사유를 입력해 주세요.");
        JsonObject x = new JsonObject();
        x.addProperty("scm_idx", s(rv, "scm_idx"));
        x.addProperty("mb_idx", s(m, "mb_idx"));
        x.addProperty("bd_title", q.p("bd_title"));
        x.addProperty("bd_contents", q.p("bd_contents"));
        x.addProperty("regdate", Data.nowTs());
        d.arr("review_reports").add(x);
        return ok("신고가 접수되었습니다.");
    }

    /** mk089: blocks (type other than "N"/"unblock"/"del") or unblocks the writer write_mb_id for the member (sent as mb_idx by the app). */
    static JsonObject block(Data d, Req q) {
        JsonObject m = q.p("mb_idx").isEmpty() ? d.member(q) : d.memberById(q.p("mb_idx"));
        if (m == null) return Data.needLogin();
        JsonObject w = d.find("members", "mb_id", q.p("write_mb_id"));
        if (w == null) return Data.error("회원 정보가 없습니다.");
        if (!m.has("blocked")) m.add("blocked", new JsonArray());
        JsonArray b = m.getAsJsonArray("blocked");
        b.remove(new JsonPrimitive(s(w, "mb_idx")));
        boolean unblock = q.p("type").equals("N") || q.p("type").equals("unblock") || q.p("type").equals("del");
        if (!unblock) b.add(s(w, "mb_idx"));
        return ok(unblock ? "차단이 해제되었습니다." : "차단되었습니다.");
    }
}
