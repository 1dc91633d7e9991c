/*
 * STAND-IN for the app's server (not the real one) and for the address web services it calls:
 * region code lookup (mk061_address), address normalising (mk109_address_upgrade), the member's
 * saved addresses (mk077 save, mk078 load, mk079 delete), the juso.go.kr road-address search
 * (addrLinkApi.do) and Naver geocoding: Naver Cloud map-geocode/v2/geocode and
 * map-reversegeocode/v2/gc, and the older openapi.naver.com v1/map/geocode and reversegeocode.
 * All answers come from the regions and addresses of seed.json; the geocoding also finds each store's
 * own address (sp_addr1) at the store's position.
 */
package velrovex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static velrovex.stub.server.Data.ok;
import static velrovex.stub.server.Data.s;

final class AddressApi {

    private AddressApi() {
    }

    static void register(Router r, Data d) {
        r.on("mk061_address.php", q -> regionCodes(d, q));
        r.on("mk109_address_upgrade.php", q -> upgrade(d, q));
        r.on("mk077_member_address_list_save.php", q -> save(d, q));
        r.on("mk078_member_address_list_load.php", q -> load(d, q));
        r.on("mk079_member_address_list_delete.php", q -> delete(d, q));
        r.on("addrLinkApi.do", q -> juso(d, q));
        r.on("geocode", q -> q.path.contains("/v1/map/") ? oldGeocode(d, q) : geocode(d, q));
        r.on("gc", q -> reverse(d, q));
        r.on("reversegeocode", q -> oldReverse(d, q));
    }

    static String fullName(JsonObject region) {
        return (s(region, "state") + " " + s(region, "city") + " " + s(region, "dong") + " " + s(region, "li")).trim();
    }

    /** mk061: legal dongs whose name holds every word of addr ("경산시 중방동", "중방동"). */
    static JsonObject regionCodes(Data d, Req q) {
        String[] words = q.p("addr").trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) return Data.error("주소를 입력해 주세요.");
        JsonArray list = new JsonArray();
        for (JsonObject r : d.list("regions")) {
            List<String> parts = List.of(s(r, "state"), s(r, "city"), s(r, "dong"), s(r, "li"));
            boolean all = true;
            for (String w : words) all &= parts.contains(w);
            if (!all) continue;
            JsonObject x = new JsonObject();
            x.addProperty("dl_idx", s(r, "bc_code"));
            Data.copy(r, x, "state", "city", "dong", "li");
            list.add(x);
        }
        JsonObject o = list.size() == 0 ? Data.error("해당 지역을 찾을 수 없습니다.") : ok("");
        o.add("list", list);
        return o;
    }

    static JsonObject addressOf(Data d, String text) {
        String t = text.trim();
        if (t.isEmpty()) return null;
        for (JsonObject a : d.list("addresses")) {
            if (s(a, "road").equals(t) || s(a, "jibun").equals(t) || t.startsWith(s(a, "road") + " ")
                    || t.startsWith(s(a, "jibun") + " ")) {
                return a;
            }
        }
        return null;
    }

    /** mk109: the road and lot-number forms of an address given in either form. */
    static JsonObject upgrade(Data d, Req q) {
        JsonObject a = addressOf(d, q.p("txt_doro"));
        if (a == null) a = addressOf(d, q.p("txt_jibun"));
        if (a == null) return Data.error("주소를 찾을 수 없습니다.");
        JsonObject o = ok("");
        o.addProperty("addr_doro", s(a, "road"));
        o.addProperty("addr_jibun", s(a, "jibun"));
        o.addProperty("bc_code", s(a, "bc_code"));
        return o;
    }

    /** The member's latest saved address in the region (or any), for a new order. */
    static JsonObject latestAddress(Data d, String mb, String bc) {
        JsonObject any = null;
        for (JsonObject a : d.list("member_addresses")) {
            if (!s(a, "mb_idx").equals(mb)) continue;
            if (s(a, "bc_code").equals(bc)) return a;
            any = a;
        }
        return any;
    }

    /** mk077: saves an address; home (ad_type 1) and work (2) replace the earlier one, others are recent addresses. */
    static JsonObject save(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        if (q.p("ad_doro").isEmpty() && q.p("ad_jibeon").isEmpty()) return Data.error("주소를 입력해 주세요.");
        String mb = s(m, "mb_idx"), type = q.p("ad_type", "0");
        JsonArray all = d.arr("member_addresses");
        all.asList().removeIf(e -> {
            JsonObject a = e.getAsJsonObject();
            if (!s(a, "mb_idx").equals(mb)) return false;
            boolean sameType = (type.equals("1") || type.equals("2")) && s(a, "ad_type").equals(type);
            boolean same = s(a, "ad_doro").equals(q.p("ad_doro")) && s(a, "ad_doro_sangse").equals(q.p("ad_doro_sangse"));
            return sameType || same;
        });
        JsonObject a = new JsonObject();
        a.addProperty("ad_idx", d.newId());
        a.addProperty("mb_idx", mb);
        a.addProperty("ad_type", type);
        a.addProperty("ad_doro", q.p("ad_doro"));
        a.addProperty("ad_doro_sangse", q.p("ad_doro_sangse"));
        a.addProperty("ad_jibeon", q.p("ad_jibeon"));
        a.addProperty("ad_jibeon_sangse", q.p("ad_jibeon_sangse"));
        a.addProperty("ad_x_pos", q.p("x_pos"));
        a.addProperty("ad_y_pos", q.p("y_pos"));
        a.addProperty("bc_code", q.p("ad_bc_code"));
        a.addProperty("ad_regdate", Data.nowTs());
        all.add(a);
        JsonObject o = ok("주소가 저장되었습니다.");
        o.addProperty("ad_idx", s(a, "ad_idx"));
        return o;
    }

    /** mk078: the member's addresses — home, work, then recent ones newest first. */
    static JsonObject load(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : d.list("member_addresses")) if (s(a, "mb_idx").equals(s(m, "mb_idx"))) mine.add(a);
        mine.sort((a, b) -> {
            int ta = rank(s(a, "ad_type")), tb = rank(s(b, "ad_type"));
            return ta != tb ? ta - tb : s(b, "ad_regdate").compareTo(s(a, "ad_regdate"));
        });
        JsonArray list = new JsonArray();
        mine.forEach(a -> list.add(a.deepCopy()));
        JsonObject o = ok("");
        o.add("list", list);
        return o;
    }

    private static int rank(String type) {
        return type.equals("1") ? 0 : type.equals("2") ? 1 : 2;
    }

    /** mk079: deletes one of the member's addresses (ad_idx). */
    static JsonObject delete(Data d, Req q) {
        JsonObject m = d.member(q);
        if (m == null) return Data.needLogin();
        boolean removed = d.arr("member_addresses").asList().removeIf(e -> s(e.getAsJsonObject(), "ad_idx").equals(q.p("ad_idx"))
                && s(e.getAsJsonObject(), "mb_idx").equals(s(m, "mb_idx")));
        return removed ? ok("삭제되었습니다.") : Data.error("주소 정보가 없습니다.");
    }

    // ------------------------------------------------------------------ juso.go.kr

    /** addrLinkApi.do: road-address search by keyword (road, lot or building name), paged. */
    static JsonObject juso(Data d, Req q) {
        JsonObject common = new JsonObject();
        JsonArray juso = new JsonArray();
        String word = q.p("keyword").trim();
        String code = "0", msg = "정상";
        // Any non-empty confmKey passes in this stub, whereas juso.go.kr checks the key and
        // answers E0001 for one it has not approved.
        if (q.p("confmKey").isEmpty()) {
            code = "E0001";
            msg = "승인되지 않은 KEY 입니다.";
        } else if (word.isEmpty()) {
            code = "E0005";
            msg = "검색어가 입력되지 않았습니다.";
        }
        List<JsonObject> hits = new ArrayList<>();
        if (code.equals("0")) {
            for (JsonObject a : d.list("addresses")) {
                if (s(a, "road").contains(word) || s(a, "jibun").contains(word) || s(a, "bd_nm").contains(word)) hits.add(a);
            }
        }
        int per = Math.max(1, q.i("countPerPage", 10)), page = Math.max(1, q.i("currentPage", 1));
        for (int i = (page - 1) * per; i < Math.min(hits.size(), page * per); i++) {
            JsonObject a = hits.get(i);
            JsonObject r = d.region(s(a, "bc_code"));
            JsonObject x = new JsonObject();
            x.addProperty("roadAddr", s(a, "road") + " (" + s(r, "dong") + (s(a, "bd_nm").isEmpty() ? "" : ", " + s(a, "bd_nm")) + ")");
            x.addProperty("roadAddrPart1", s(a, "road"));
            x.addProperty("roadAddrPart2", " (" + s(r, "dong") + ")");
            x.addProperty("jibunAddr", s(a, "jibun") + (s(a, "bd_nm").isEmpty() ? "" : " " + s(a, "bd_nm")));
            // engAddr is always empty in this stub, whereas juso.go.kr returns the English form of
            // the road address.
            x.addProperty("engAddr", "");
            x.addProperty("zipNo", s(a, "zip"));
            x.addProperty("admCd", s(a, "bc_code"));
            // rnMgtSn is built from the first five digits of the region code, a 3 and six digits
            // from the hash of the road name. It is not the registered road-name number that
            // juso.go.kr returns.
            x.addProperty("rnMgtSn", s(a, "bc_code").substring(0, 5) + "3" + String.format("%06d", Math.abs(s(a, "rn").hashCode()) % 1000000));
            x.addProperty("bdMgtSn", s(a, "bc_code") + s(a, "bldg"));
            x.addProperty("detBdNmList", "");
            x.addProperty("bdNm", s(a, "bd_nm"));
            x.addProperty("bdKdcd", "0");
            x.addProperty("siNm", s(r, "state"));
            x.addProperty("sggNm", s(r, "city"));
            x.addProperty("emdNm", s(r, "dong"));
            x.addProperty("liNm", s(r, "li"));
            x.addProperty("rn", s(a, "rn"));
            x.addProperty("udrtYn", "0");
            x.addProperty("buldMnnm", s(a, "bldg"));
            x.addProperty("buldSlno", "0");
            x.addProperty("mtYn", "0");
            x.addProperty("emdNo", "01");
            juso.add(x);
        }
        common.addProperty("errorMessage", msg);
        common.addProperty("countPerPage", String.valueOf(per));
        common.addProperty("totalCount", String.valueOf(hits.size()));
        common.addProperty("errorCode", code);
        common.addProperty("currentPage", String.valueOf(page));
        JsonObject results = new JsonObject();
        results.add("common", common);
        results.add("juso", code.equals("0") ? juso : null);
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    // ------------------------------------------------------------------ Naver

    /** Naver Cloud wants its key pair (headers, or query parameters as LocationApi sends them). */
    static JsonObject naverKeyError(Req q) {
        // Any non-empty key id and key pass in this stub, whereas Naver Cloud rejects a pair it
        // has not issued.
        boolean id = !q.headers.getOrDefault("x-ncp-apigw-api-key-id", "").isEmpty() || !q.p("X-NCP-APIGW-API-KEY-ID").isEmpty();
        boolean key = !q.headers.getOrDefault("x-ncp-apigw-api-key", "").isEmpty() || !q.p("X-NCP-APIGW-API-KEY").isEmpty();
        if (id && key) return null;
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", "200");
        e.addProperty("message", "Authentication Failed");
        e.addProperty("details", "Invalid authentication information.");
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    /** The seeded addresses, then each store's own address (sp_addr1) that none of them is, at the store's position. */
    static List<JsonObject> places(Data d) {
        List<JsonObject> l = d.list("addresses");
        for (JsonObject st : d.stores()) {
            if (addressOf(d, s(st, "sp_addr1")) != null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("road", s(st, "sp_addr1"));
            a.addProperty("bc_code", s(st, "sp_bcode"));
            a.addProperty("zip", s(st, "sp_zip"));
            a.addProperty("lat", s(st, "sp_x_pos")); // a store's sp_x_pos is its latitude, sp_y_pos its longitude
            a.addProperty("lng", s(st, "sp_y_pos"));
            l.add(a);
        }
        return l;
    }

    /** An address form (road or lot) that holds word or that word starts with; a form the place lacks matches nothing. */
    private static boolean names(String form, String word) {
        return !form.isEmpty() && (form.contains(word) || word.startsWith(form));
    }

    /** map-geocode/v2/geocode: the seeded addresses and store addresses matching query, with their coordinates. */
    static Object geocode(Data d, Req q) {
        JsonObject err = naverKeyError(q);
        if (err != null) return err;
        String word = q.p("query").trim();
        JsonArray list = new JsonArray();
        for (JsonObject a : places(d)) {
            if (word.isEmpty() || !(names(s(a, "road"), word) || names(s(a, "jibun"), word))) continue;
            JsonObject r = d.region(s(a, "bc_code"));
            JsonObject x = new JsonObject();
            x.addProperty("roadAddress", s(a, "road"));
            x.addProperty("jibunAddress", s(a, "jibun"));
            // englishAddress is always empty in this stub, whereas Naver's geocoding fills in the
            // English form.
            x.addProperty("englishAddress", "");
            JsonArray el = new JsonArray();
            el.add(element("SIDO", s(r, "state")));
            el.add(element("SIGUGUN", s(r, "city")));
            el.add(element("DONGMYUN", s(r, "dong")));
            el.add(element("RI", s(r, "li")));
            el.add(element("ROAD_NAME", s(a, "rn")));
            el.add(element("BUILDING_NUMBER", s(a, "bldg")));
            el.add(element("BUILDING_NAME", s(a, "bd_nm")));
            el.add(element("POSTAL_CODE", s(a, "zip")));
            x.add("addressElements", el);
            x.addProperty("x", s(a, "lng"));
            x.addProperty("y", s(a, "lat"));
            x.addProperty("distance", 0.0);
            list.add(x);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", list.size());
        // The page and count parameters are ignored: the answer is always page 1 with every match,
        // whereas Naver pages the results by them.
        meta.addProperty("page", 1);
        meta.addProperty("count", list.size());
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        o.add("meta", meta);
        o.add("addresses", list);
        o.addProperty("errorMessage", "");
        return o;
    }

    private static JsonObject element(String type, String name) {
        JsonObject e = new JsonObject();
        JsonArray t = new JsonArray();
        t.add(type);
        e.add("types", t);
        e.addProperty("longName", name);
        e.addProperty("shortName", name);
        e.addProperty("code", "");
        return e;
    }

    /** The position in coords "lng,lat" (Naver order). */
    static double[] coords(String c) {
        String[] p = c.split(",");
        if (p.length != 2) return null;
        double lng = Data.toDouble(p[0]), lat = Data.toDouble(p[1]);
        return Double.isNaN(lng) || Double.isNaN(lat) ? null : new double[]{lat, lng};
    }

    static JsonObject nearestAddress(Data d, double lat, double lng, String bc) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject a : d.list("addresses")) {
            if (!s(a, "bc_code").equals(bc)) continue;
            double km = Data.km(lat, lng, Data.toDouble(s(a, "lat")), Data.toDouble(s(a, "lng")));
            if (km < bd) {
                bd = km;
                best = a;
            }
        }
        return best != null && bd <= 0.3 ? best : null;
    }

    /** map-reversegeocode/v2/gc: legal and administrative dong, road and lot address of the position. */
    static Object reverse(Data d, Req q) {
        JsonObject err = naverKeyError(q);
        if (err != null) return err;
        double[] pos = coords(q.p("coords"));
        JsonObject status = new JsonObject();
        JsonArray results = new JsonArray();
        JsonObject region = pos == null ? null : d.nearestRegion(pos[0], pos[1]);
        if (region != null && Data.km(pos[0], pos[1], Data.toDouble(s(region, "lat")), Data.toDouble(s(region, "lng"))) > 20) {
            region = null;
        }
        if (pos == null) {
            status.addProperty("code", 100);
            status.addProperty("name", "invalid request");
            status.addProperty("message", "request parameter 'coords' is invalid");
        } else if (region == null) {
            status.addProperty("code", 3);
            status.addProperty("name", "no results");
            status.addProperty("message", "요청한 데이타의 결과가 없습니다.");
        } else {
            status.addProperty("code", 0);
            status.addProperty("name", "ok");
            status.addProperty("message", "done");
            String orders = q.p("orders", "legalcode,admcode");
            JsonObject addr = nearestAddress(d, pos[0], pos[1], s(region, "bc_code"));
            for (String kind : orders.split(",")) {
                switch (kind.trim()) {
                    case "legalcode":
                        results.add(result("legalcode", s(region, "bc_code"), "L", region, s(region, "dong"), s(region, "li"), null));
                        break;
                    case "admcode":
                        results.add(result("admcode", s(region, "adm_cd"), "A", region, s(region, "adm_dong"), "", null));
                        break;
                    case "roadaddr":
                        if (addr != null) {
                            results.add(result("roadaddr", s(region, "bc_code"), "L", region, s(region, "dong"), s(region, "li"),
                                    land("", s(addr, "rn"), s(addr, "bldg"), "", s(addr, "bd_nm"), s(addr, "zip"))));
                        }
                        break;
                    case "addr":
                        if (addr != null) {
                            String lot = s(addr, "jibun").substring(s(addr, "jibun").lastIndexOf(' ') + 1);
                            String[] no = lot.split("-");
                            results.add(result("addr", s(region, "bc_code"), "L", region, s(region, "dong"), s(region, "li"),
                                    land("1", "", no[0], no.length > 1 ? no[1] : "", "", "")));
                        }
                        break;
                    default:
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("status", status);
        o.add("results", results);
        return o;
    }

    private static JsonObject result(String name, String id, String type, JsonObject region, String area3, String area4,
                                     JsonObject land) {
        JsonObject code = new JsonObject();
        code.addProperty("id", id);
        code.addProperty("type", type);
        code.addProperty("mappingId", id.substring(0, 8));
        JsonObject reg = new JsonObject();
        reg.add("area0", area("kr", region));
        reg.add("area1", area(s(region, "state"), region));
        reg.add("area2", area(s(region, "city"), region));
        reg.add("area3", area(area3, region));
        reg.add("area4", area(area4, region));
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("code", code);
        o.add("region", reg);
        if (land != null) o.add("land", land);
        return o;
    }

    private static JsonObject area(String name, JsonObject region) {
        JsonObject center = new JsonObject();
        center.addProperty("crs", "EPSG:4326");
        center.addProperty("x", Data.toDouble(s(region, "lng")));
        center.addProperty("y", Data.toDouble(s(region, "lat")));
        JsonObject coords = new JsonObject();
        coords.add("center", center);
        JsonObject a = new JsonObject();
        a.addProperty("name", name);
        a.add("coords", coords);
        return a;
    }

    private static JsonObject land(String type, String name, String n1, String n2, String building, String zip) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("name", name);
        l.addProperty("number1", n1);
        l.addProperty("number2", n2);
        JsonObject a0 = new JsonObject();
        a0.addProperty("type", "building");
        a0.addProperty("value", building);
        JsonObject a1 = new JsonObject();
        a1.addProperty("type", "zipcode");
        a1.addProperty("value", zip);
        l.add("addition0", a0);
        l.add("addition1", a1);
        return l;
    }

    /** openapi.naver.com v1/map/geocode (older API): addresses and store addresses matching query as result.items. */
    static Object oldGeocode(Data d, Req q) {
        String word = q.p("query").trim();
        JsonArray items = new JsonArray();
        for (JsonObject a : places(d)) {
            boolean road = names(s(a, "road"), word);
            boolean lot = names(s(a, "jibun"), word);
            if (word.isEmpty() || !(road || lot)) continue;
            items.add(oldItem(d, a, road));
        }
        return oldResult(word, items);
    }

    /** openapi.naver.com v1/map/reversegeocode: the seeded addresses near query "lng,lat". */
    static Object oldReverse(Data d, Req q) {
        double[] pos = coords(q.p("query"));
        JsonArray items = new JsonArray();
        JsonObject region = pos == null ? null : d.nearestRegion(pos[0], pos[1]);
        JsonObject a = region == null ? null : nearestAddress(d, pos[0], pos[1], s(region, "bc_code"));
        if (a != null) {
            items.add(oldItem(d, a, false));
            items.add(oldItem(d, a, true));
        }
        return oldResult(q.p("query"), items);
    }

    private static JsonObject oldItem(Data d, JsonObject a, boolean road) {
        JsonObject r = d.region(s(a, "bc_code"));
        JsonObject det = new JsonObject();
        det.addProperty("country", "대한민국");
        det.addProperty("sido", s(r, "state"));
        det.addProperty("sigugun", s(r, "city"));
        det.addProperty("dongmyun", road ? s(a, "rn") : s(r, "dong"));
        det.addProperty("ri", s(r, "li"));
        det.addProperty("rest", road ? s(a, "bldg") : s(a, "jibun").substring(s(a, "jibun").lastIndexOf(' ') + 1));
        JsonObject point = new JsonObject();
        point.addProperty("x", Data.toDouble(s(a, "lng")));
        point.addProperty("y", Data.toDouble(s(a, "lat")));
        JsonObject x = new JsonObject();
        x.addProperty("address", road ? s(a, "road") : s(a, "jibun"));
        x.add("addrdetail", det);
        x.addProperty("isRoadAddress", road);
        x.addProperty("isAdmAddress", false);
        x.add("point", point);
        return x;
    }

    private static JsonObject oldResult(String query, JsonArray items) {
        JsonObject res = new JsonObject();
        res.addProperty("total", items.size());
        res.addProperty("userquery", query);
        res.add("items", items);
        JsonObject o = new JsonObject();
        o.add("result", res);
        return o;
    }
}
