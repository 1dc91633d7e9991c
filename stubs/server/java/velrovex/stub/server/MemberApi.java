/*
 * STAND-IN for the app's server (not the real one): members — login (mk003_login, checks id and
 * password, hands out AccessID/AccessToken), logout (mk007_logout), member info (mk008), push
 * settings (mk056_push_get / mk057_push_set), password check (mk010_member_pw_check), profile
 * update (mk009_update_member), leaving (mk012_member_out), sign-up check (mk001_regist_member),
 * sign-up (mk011_join_member), referrer check (mk070_reco_id_check), guardian lookup
 * (mk094_agent_list) and the phone-code steps of finding an id / resetting a password (mk004,
 * mk005, mk009_new_password_change).
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

import static velrovex.stub.server.Data.copy;
import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class MemberApi {

    static final String[] FIELDS = {"mb_idx", "mb_id", "mb_name", "mb_email", "mb_hp", "mb_sex", "mb_birth", "mb_img1",
            "mb_level", "mb_status", "mb_point", "mb_reco_id", "mb_adult", "mb_pay_name", "mb_ci", "mb_di", "isAgent",
            "agent_mb_idx", "isAdult", "adult_mb_idx"};

    private MemberApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk003_login.php", q -> login(d, q));
        r.on("mk007_logout.php", q -> logout(d, q));
        r.on("mk008_get_member_info.php", q -> info(d, q));
        r.on("mk056_push_get.php", q -> pushGet(d, q));
        r.on("mk057_push_set.php", q -> pushSet(d, q));
        r.on("mk010_member_pw_check.php", q -> pwCheck(d, q));
        r.on("mk009_update_member.php", q -> update(d, q));
        r.on("mk012_member_out.php", q -> leave(d, q));
        r.on("mk001_regist_member.php", q -> {
            String err = joinError(d, q);
            return err == null ? ok("가입 가능한 정보입니다.") : Data.error(err);
        });
        r.on("mk011_join_member.php", q -> join(d, q));
        r.on("mk004_new_hp_send.php", q -> hpSend(d, q));
        r.on("mk005_new_hp_cert.php", q -> hpCert(d, q));
        r.on("mk009_new_password_change.php", q -> passwordChange(d, q));
        r.on("mk094_agent_list.php", q -> agents(d, q));
        r.on("mk070_reco_id_check.php", q -> d.find("members", "mb_id", q.p("mb_reco_id")) != null
                ? ok("추천인이 확인되었습니다.") : Data.error("존재하지 않는 추천인 아이디입니다."));
    }

    /** Whose phone number this is (digits only). */
    static JsonObject byHp(Data d, String hp) {
        return d.find("members", "mb_hp", hp.replace("-", ""));
    }

    /**
     * mk004 (AuthApi): sends a 6-digit code to hp — type 1 (find id) or 2 (new password) need a
     * member with that number. The stand-in sends no SMS: the code is kept (Data.smsCode) and
     * checked by mk005 / mk009.
     */
    static JsonObject hpSend(Data d, Req q) {
        String hp = q.p("hp").replace("-", "");
        if (!hp.matches("01[0-9]{8,9}")) return Data.error("휴대폰 번호를 확인해 주세요.");
        if ((q.p("type").equals("1") || q.p("type").equals("2")) && byHp(d, hp) == null) {
            return Data.error("가입된 회원 정보가 없습니다.");
        }
        d.smsCodes.put(hp, String.format("%06d", Integer.parseInt(d.newToken().substring(0, 5), 16) % 1000000));
        return ok("인증번호가 발송되었습니다.");
    }

    private static String codeError(Data d, String hp, String code) {
        String sent = d.smsCodes.get(hp);
        if (sent == null) return "인증번호를 먼저 요청해 주세요.";
        return sent.equals(code) ? null : "인증번호가 일치하지 않습니다.";
    }

    /** mk005 (AuthApi): checks the code; answers the member's id and e-mail (type 2 also checks mb_id). */
    static JsonObject hpCert(Data d, Req q) {
        String hp = q.p("hp").replace("-", "");
        String err = codeError(d, hp, q.p("auth_no"));
        if (err != null) return Data.error(err);
        JsonObject m = byHp(d, hp);
        if (m == null || (q.p("type").equals("2") && !s(m, "mb_id").equals(q.p("mb_id")))) {
            return Data.error("가입된 회원 정보가 없습니다.");
        }
        JsonObject o = ok("인증되었습니다.");
        o.addProperty("result_mb_id", s(m, "mb_id"));
        o.addProperty("result_mb_email", s(m, "mb_email"));
        return o;
    }

    /** mk009_new_password_change (AuthApi): new password for mb_id after the code sent to hp. */
    static JsonObject passwordChange(Data d, Req q) {
        String hp = q.p("hp").replace("-", "");
        String err = codeError(d, hp, q.p("auth_no"));
        if (err != null) return Data.error(err);
        JsonObject m = byHp(d, hp);
        if (m == null || !s(m, "mb_id").equals(q.p("mb_id"))) return Data.error("가입된 회원 정보가 없습니다.");
        String pw = q.p("mb_pass");
        if (!pw.equals(q.p("mb_pass_re"))) return Data.error("비밀번호가 일치하지 않습니다.");
        if (pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")) {
            return Data.error("비밀번호는 영문, 숫자를 포함해 8자 이상 입력해 주세요.");
        }
        m.addProperty("mb_pw", pw);
        d.smsCodes.remove(hp);
        return ok("비밀번호가 변경되었습니다.");
    }

    /** mk094_agent_list (RequestAgentList): the guardian's accounts matching name, phone and birth date, with their last login. */
    static JsonObject agents(Data d, Req q) {
        JsonArray list = new JsonArray();
        String hp = q.p("phonenumber").replace("-", ""), birth = q.p("birthday");
        for (JsonObject m : d.list("members")) {
            if (!s(m, "mb_name").equals(q.p("name")) || !s(m, "mb_hp").equals(hp)) continue;
            if (!birth.isEmpty() && !s(m, "mb_birth").replace("-", "").equals(birth)) continue;
            JsonObject x = new JsonObject();
            copy(m, x, "mb_idx", "mb_id", "mb_img1", "mb_nowlogin");
            x.addProperty("ss_from", "");
            list.add(x);
        }
        JsonObject o = list.size() == 0 ? Data.error("일치하는 보호자 회원이 없습니다.") : ok("");
        o.add("list", list);
        return o;
    }

    /** What is wrong with a sign-up (id, password, name, e-mail, phone, referrer), or null. */
    static String joinError(Data d, Req q) {
        if (!q.p("mb_id").matches("[a-z0-9]{4,20}")) return "아이디는 영문 소문자, 숫자 4~20자로 입력해 주세요.";
        if (d.find("members", "mb_id", q.p("mb_id")) != null) return "이미 사용 중인 아이디입니다.";
        String pw = q.p("mb_pass");
        if (pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")) {
            return "비밀번호는 영문, 숫자를 포함해 8자 이상 입력해 주세요.";
        }
        if (q.p("mb_name").trim().isEmpty()) return "이름을 입력해 주세요.";
        if (!q.p("mb_email").isEmpty() && d.find("members", "mb_email", q.p("mb_email")) != null) return "이미 사용 중인 이메일입니다.";
        String hp = q.p("mb_hp").replace("-", "");
        if (!hp.matches("01[0-9]{8,9}")) return "휴대폰 번호를 확인해 주세요.";
        if (d.find("members", "mb_hp", hp) != null) return "이미 가입된 휴대폰 번호입니다.";
        if (!q.p("mb_reco_id").isEmpty() && d.find("members", "mb_id", q.p("mb_reco_id")) == null) return "존재하지 않는 추천인 아이디입니다.";
        return null;
    }

    /** mk011_join_member (RequestJoinMember): creates the member (after the same checks) with the join points and its guardian, if any. */
    static JsonObject join(Data d, Req q) {
        String err = joinError(d, q);
        if (err != null) return Data.error(err);
        JsonObject m = new JsonObject();
        m.addProperty("mb_idx", d.newId());
        m.addProperty("mb_id", q.p("mb_id"));
        m.addProperty("mb_pw", q.p("mb_pass"));
        for (String k : new String[]{"mb_name", "mb_email", "mb_sex", "mb_reco_id", "mb_birth"}) m.addProperty(k, q.p(k));
        m.addProperty("mb_hp", q.p("mb_hp").replace("-", ""));
        m.addProperty("mb_img1", "");
        m.addProperty("mb_level", "1");
        m.addProperty("mb_status", "1");
        m.addProperty("mb_point", "0");
        for (String k : new String[]{"mb_pay_name", "mb_ci", "mb_di", "adult_mb_idx"}) m.addProperty(k, "");
        m.addProperty("mb_adult", "N");
        // An under-14 member joins with the guardian's account (agent_type AGENT, agent_mb_idx).
        m.addProperty("agent_type", q.p("agent_type"));
        m.addProperty("agent_mb_idx", q.p("agent_mb_idx"));
        m.addProperty("isAgent", q.p("agent_type").isEmpty() ? "N" : "Y");
        m.addProperty("isAdult", "N");
        m.addProperty("mb_push", "1");
        m.addProperty("mb_marketing", q.p("mb_marketing").equals("Y") || q.p("mb_marketing").equals("1") ? "1" : "0");
        d.arr("members").add(m);
        int point = Data.toInt(s(d.w, "join_point"));
        if (point > 0) d.addPoint(s(m, "mb_idx"), point, "회원가입 축하 포인트");
        JsonObject o = ok("회원가입이 완료되었습니다.");
        o.addProperty("mb_idx", s(m, "mb_idx"));
        return o;
    }

    /** mk003_login: id and password of a member in use; the answer carries a new session (the login's time kept as mb_nowlogin). */
    static JsonObject login(Data d, Req q) {
        JsonObject m = d.find("members", "mb_id", q.p("mb_id"));
        if (m == null || !s(m, "mb_pw").equals(q.p("mb_pw"))) {
            return Data.error("아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        if (!s(m, "mb_status").equals("1")) return Data.error("이용이 정지된 회원입니다.");
        String token = d.newToken();
        d.sessions.put(token, s(m, "mb_idx"));
        m.addProperty("mb_nowlogin", Data.nowTs());
        if (!q.p("device_uuid").isEmpty()) m.addProperty("device_uuid", q.p("device_uuid"));
        if (!q.p("fcm_token").isEmpty()) m.addProperty("fcm_token", q.p("fcm_token"));
        m.addProperty("os_type", q.p("os_type"));
        JsonObject o = ok(s(m, "mb_name") + "님 환영합니다.");
        o.addProperty("AccessID", s(m, "mb_id"));
        o.addProperty("AccessToken", token);
        o.addProperty("mb_idx", s(m, "mb_idx"));
        return o;
    }

    /** mk007_logout: ends the session the request carries. */
    static JsonObject logout(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        d.sessions.remove(q.p("AccessToken"));
        return ok("로그아웃 되었습니다.");
    }

    /** mk008: the member's record, recent order stores and MILO link; stores uuid/version/fcm_token. */
    static JsonObject info(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        for (String k : new String[]{"uuid", "version", "fcm_token"}) {
            if (!q.p(k).isEmpty()) m.addProperty(k.equals("uuid") ? "device_uuid" : k, q.p(k));
        }
        m.addProperty("mb_point", String.valueOf(d.pointBalance(s(m, "mb_idx"))));
        JsonObject o = ok("");
        copy(m, o, FIELDS);
        JsonArray orders = new JsonArray();
        for (JsonObject od : d.ordersOfMember(s(m, "mb_idx"))) {
            if (s(od, "od_status").equals("0")) continue;
            JsonObject st = d.store(s(od, "sp_idx"));
            JsonObject x = new JsonObject();
            copy(st, x, "sp_idx", "sp_name", "main_img", "main_img_thumb");
            x.addProperty("sp_order_status", OrderApi.operatingState(st));
            orders.add(x);
        }
        o.add("order_list", orders);
        JsonObject milo = new JsonObject();
        JsonObject acc = d.find("milo_accounts", "uuid", s(m, "milo_connect"));
        milo.addProperty("is_connect", acc == null ? "N" : "Y");
        milo.addProperty("mm_idx", acc == null ? "" : s(m, "mb_idx"));
        milo.addProperty("uuid", s(acc, "uuid"));
        o.add("milo", milo);
        o.addProperty("milo_balance", acc == null ? "0" : s(acc, "balance"));
        return o;
    }

    /** mk056_push_get (RequestGetConfig): the member's push and marketing switches ("1"/"0"). */
    static JsonObject pushGet(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        JsonObject o = ok("");
        copy(m, o, "mb_push", "mb_marketing");
        return o;
    }

    /** mk057: type=push sets mb_push, type=marketing sets mb_marketing (no type: both given). */
    static JsonObject pushSet(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        String type = q.p("type");
        for (String k : new String[]{"mb_push", "mb_marketing"}) {
            boolean mine = type.isEmpty() || k.equals("mb_" + type);
            if (!mine || q.p(k).isEmpty()) continue;
            if (!q.p(k).equals("0") && !q.p(k).equals("1")) return Data.error("잘못된 값입니다.");
            m.addProperty(k, q.p(k));
        }
        JsonObject o = ok(s(m, "mb_marketing").equals("1") && type.equals("marketing")
                ? "마케팅 정보 수신에 동의하셨습니다." : "설정이 저장되었습니다.");
        copy(m, o, "mb_push", "mb_marketing");
        return o;
    }

    /** mk010_member_pw_check (RequestCheckPw): the member's password (mb_pass). */
    static JsonObject pwCheck(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        return s(m, "mb_pw").equals(q.p("mb_pass")) ? ok("") : Data.error("비밀번호가 일치하지 않습니다.");
    }

    /**
     * mk009_update_member: profile fields; a new mb_pass needs the current one (mb_pass_old). The
     * phone is kept as digits, the birth date as yyyy-MM-dd; mb_img1 is an uploaded file or the
     * number of one of the app's avatars.
     */
    static JsonObject update(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        if (!q.p("mb_pass").isEmpty()) {
            if (!s(m, "mb_pw").equals(q.p("mb_pass_old"))) return Data.error("현재 비밀번호가 일치하지 않습니다.");
            m.addProperty("mb_pw", q.p("mb_pass"));
        }
        for (String k : new String[]{"mb_name", "mb_email", "mb_sex", "mb_pay_name", "mb_ci", "mb_di", "mb_img1"}) {
            if (!q.p(k).isEmpty()) m.addProperty(k, q.p(k));
        }
        if (!q.p("mb_hp").isEmpty()) m.addProperty("mb_hp", q.p("mb_hp").replaceAll("[^0-9]", ""));
        String birth = q.p("mb_birth").replaceAll("[^0-9]", "");
        if (birth.length() == 8) m.addProperty("mb_birth", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6));
        if (q.files.containsKey("mb_img1")) {
            m.addProperty("mb_img1", "https://www.velrovex.com/data/member/" + s(m, "mb_idx") + "_" + d.newId() + ".jpg");
        }
        return ok("회원정보가 수정되었습니다.");
    }

    /** mk012: leaves after the password check (not for SNS members); their sessions end. */
    static JsonObject leave(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        if (!q.p("is_sns").equalsIgnoreCase("Y") && !s(m, "mb_pw").equals(q.p("mb_pass"))) {
            return Data.error("비밀번호가 일치하지 않습니다.");
        }
        m.addProperty("mb_status", "9");
        m.addProperty("mb_out_reason", q.p("mb_out_reason"));
        for (Iterator<String> it = d.sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(s(m, "mb_idx"))) it.remove();
        }
        return ok("회원 탈퇴가 완료되었습니다.");
    }
}
