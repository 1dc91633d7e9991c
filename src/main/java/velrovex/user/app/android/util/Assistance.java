/*
 * A process-wide singleton of UI and formatting helpers, reached through getInstance and created
 * on first call. It covers tagged logging, a region name looked up from a code prefix, and
 * point-to-point distance via Location.distanceBetween. It also builds a scale-in animation for
 * buttons, whose length comes from the mutable duration_scale_ani field. The rest turns
 * AddrReverseGeoItem results into display addresses, maps payment-type codes to labels, and
 * hyphenates 10-digit numbers. Except for the instance and that duration field, each method works
 * only on its arguments and local tables.
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.location.Location;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import velrovex.user.app.android.Item.AddrReverseGeoItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.mypage.MypageFragment;

/**
 * Application ongoing return property
 */

public class Assistance{
    /**
     * Lazily set by getInstance and then reused, so every caller shares the same helper state,
     * including duration_scale_ani.
     */
    private static Assistance instance;
    private static String TAG = "DEV";
    private final HashMap<String, Fragment> fragmentCache = new HashMap<>();

    private MypageFragment MypageFragment = new MypageFragment();

    /**
     * Animation length in milliseconds that getScaleAni reads on each call, so changing it affects
     * every animation built afterwards.
     */
    public int duration_scale_ani = 200;

    /**
     * The null check runs twice: once without the lock for the common case, and again inside the
     * lock so that two threads racing past the first check still create only one instance.
     */
    public static Assistance getInstance() {
        if(instance == null){
            synchronized (Assistance.class){
                if(instance == null){
                    instance = new Assistance();
                }
            }
        }
        return instance;
    }

    /**
     * Chooses the log level from type: "d" is debug, "i" is info, and any other value, including
     * an unknown letter, is logged as an error under the shared tag.
     */
    public void showLog(String type, String msg){
        try {
            switch (type){
                case "d":
                    Log.d(TAG, msg);
                    break;

                case "i":
                    Log.i(TAG, msg);
                    break;

                default:
                    Log.e(TAG, msg);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "DEV showLog ERROR");
        }
    }

    /**
     * Maps a code to a name through two parallel arrays, where aName[i] pairs with aCode[i], so
     * both must keep the same order and length. For example, "1168010100" gives the prefix "11",
     * which matches the last entry and returns aName[16].
     */
    public String bcCodeCompareAddr(String code){
        String[] aName = new String[]{"세종", "제주", "경남", "경북", "전남", "전북", "충남", "충북", "강원", "경기", "울산", "대전", "광주", "인천", "대구", "부산", "서울"};
        String[] aCode = new String[]{"36", "50", "48", "47", "46", "45", "44", "43", "42", "41", "31", "30", "29", "28", "27", "26", "11"};
        // Only the first two characters are compared, so the code must be at least two characters
        // long or substring throws StringIndexOutOfBoundsException.
        String codeNum = code.substring(0,2);
        for (int i=0; i < aCode.length; i++){
            if (codeNum.equals(aCode[i])){
                return aName[i];
            }
        }
        // No prefix matched, so callers receive an empty string rather than null.
        return "";
    }

    /**
     * 지점간 거리 반환
     *
     * @param p1Lat
     * @param p1Long
     * @param p2Lat
     * @param p2Long
     *
     * @return double(지점간 거리)
     *
     */
    public double distanceTo(double p1Lat, double p1Long, double p2Lat, double p2Long){
        // distanceBetween writes the distance in meters into results[0] and may also fill bearings
        // into later slots, so the array needs at least one element; two are allocated here.
        float[] results = new float[2];
        Location.distanceBetween(p1Lat, p1Long, p2Lat, p2Long, results);
        // Identical coordinates are forced to exactly 0 so the result does not depend on what
        // distanceBetween returns for a zero-length path. The float in results[0] is then widened
        // to double on return.
        if(p1Lat == p2Lat && p1Long == p2Long) {
            results[0] = 0;
        }
        return results[0];
    }

    public void setFooter(Activity obj, int page_id, Fragment fragment){
        boolean isMainActivity = obj instanceof MainActivity;
    }

    private void setDefaltFooter(Activity obj){
    }

    public void setScaleAni(ImageButton im){
        im.startAnimation(getScaleAni());
    }
    /**
     * Builds a new animation on each call that grows the view from 60% to 100% of its size in both
     * axes, pivoting on its own center (0.5 of width and height). It runs for duration_scale_ani
     * ms, 200 by default.
     */
    public ScaleAnimation getScaleAni(){
        ScaleAnimation Anim = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Anim.setDuration(duration_scale_ani);
        return Anim;
    }


    /**
     * get Address Name
     *
     * @param item
     * @return String AddName = ~읍 or ~동 or ~리
     *
     * */
    public String getAddressName(AddrReverseGeoItem item){
        // Stays empty when results is empty or no entry has a non-empty addition0.
        String addrName = "";

        // Each qualifying result overwrites addrName, so the last result with a non-null land and
        // a non-empty addition0 value wins. Results whose land is null are skipped.
        for(int i = 0 ; i < item.results.size() ; i++) {
            if( item.results.get(i).land != null){
                if (!item.results.get(i).land.addition0.value.isEmpty()) {
                    addrName = item.results.get(i).land.addition0.value;
                }
            }
        }

        return addrName;
    }

    /**
     * getRoadAddress
     * @param item
     * @return roadaddr
     * **/
    public String getRoadAddress(AddrReverseGeoItem item){
        String sAddress = "";

        for(int i = 0 ; i < item.results.size() ; i++){
            // Only results named "roadaddr" contribute; all other names are ignored, so an item
            // with none of them yields an empty string.
            if(item.results.get(i).name.equals("roadaddr")){
                // 도로명 주소값 만들기
                if(sAddress.isEmpty()){
                    sAddress += item.results.get(i).region.area1.name;
                }else{
                    // Several road results are joined with the platform line separator, so each
                    // one appears on its own line.
                    sAddress += System.getProperty("line.separator") + item.results.get(i).region.area1.name;
                }
                // Parts are added in order: area1, area2, land name, then number1 with an optional
                // "-number2". For example, area1 "A", area2 "B", name "C", number1 "12" and
                // number2 "3" give "A B C 12-3". number2 is appended only when number1 is present.
                if (!item.results.get(i).region.area2.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area2.name;}
                // 도로명
                if (!item.results.get(i).land.name.isEmpty()) {sAddress += " " + item.results.get(i).land.name;}
                // 빌딩번호
                if (!item.results.get(i).land.number1.isEmpty()) {
                    sAddress += " " + item.results.get(i).land.number1;
                    // 빌딩서브번호
                    if (!item.results.get(i).land.number2.isEmpty()) {
                        sAddress += "-" + item.results.get(i).land.number2;
                    }
                }

            }
        }
        return sAddress;
    }

    /**
     * getJibunRoadAddress
     * @param item
     * @return roadaddr or jibunAddr
     * **/
    public String getJibunRoadAddress(AddrReverseGeoItem item){

        // sAddress collects "addr" (lot-number) results and sRoadAddress collects "roadaddr"
        // results. The two are built in the same pass, and a preference between them is chosen
        // only after the loop.
        String sAddress = "";
        String sRoadAddress = "";
        for(int i = 0 ; i < item.results.size() ; i++){
            String sName = item.results.get(i).name;
            if(sName.equals("roadaddr")){
                // 도로명 주소값 만들기
                if(sRoadAddress.isEmpty()){
                    sRoadAddress += item.results.get(i).region.area1.name;
                }else{
                    sRoadAddress += System.getProperty("line.separator") + item.results.get(i).region.area1.name;
                }
                if (!item.results.get(i).region.area2.name.isEmpty()) {sRoadAddress += " " + item.results.get(i).region.area2.name;}
                // 도로명
                if (!item.results.get(i).land.name.isEmpty()) {sRoadAddress += " " + item.results.get(i).land.name;}
                // 빌딩번호
                if (!item.results.get(i).land.number1.isEmpty()) {
                    sRoadAddress += " " + item.results.get(i).land.number1;
                    // 빌딩서브번호
                    if (!item.results.get(i).land.number2.isEmpty()) {
                        sRoadAddress += "-" + item.results.get(i).land.number2;
                    }
                }

            }else if(sName.equals("addr")){
                // Both branches append area1 directly, so a second "addr" result is joined to the
                // first with no separator between them.
                if(sAddress.isEmpty()){
                    sAddress += item.results.get(i).region.area1.name;
                }else{
                    sAddress += item.results.get(i).region.area1.name;
                }
                if (!item.results.get(i).region.area2.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area2.name;}
                if (!item.results.get(i).region.area3.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area3.name;}
                if (!item.results.get(i).region.area4.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area4.name;}
                // When land.type equals "2", the marker "산" is inserted before the number; any
                // other non-empty type adds nothing.
                if (!item.results.get(i).land.type.isEmpty()) {
                    if("2".equals( item.results.get(i).land.type)){
                        sAddress += " " + "산";
                    }
                }
                // 빌딩번호
                if (!item.results.get(i).land.number1.isEmpty()) {
                    sAddress += " " + item.results.get(i).land.number1;
                    // 빌딩서브번호
                    if (!item.results.get(i).land.number2.isEmpty()) {
                        sAddress += "-" + item.results.get(i).land.number2;
                    }
                }else {
                    // An "addr" result without number1 clears the lot-number address, and the
                    // remaining results are still scanned so the road address can be used.
                    sAddress = "";
                    continue;
                }



            }
        }
        // Prefers the lot-number address and falls back to the road address; both emptiness checks
        // go through Utils.isNull. When both are empty, an empty string is returned.
        if (!Utils.isNull(sAddress)) {
            return sAddress;
        }else if (!Utils.isNull(sRoadAddress)) {
            return sRoadAddress;
        }else{
            return "";
        }

    }

    /**
     * getRoadJibunAddress
     * @param item
     * @return roadaddr or jibunAddr
     * **/
    public String getRoadJibunAddress(AddrReverseGeoItem item){

        // Builds the same two strings as getJibunRoadAddress, including the reset of the
        // lot-number address when number1 is empty. Only the preference at the end is reversed.
        String sAddress = "";
        String sRoadAddress = "";
        for(int i = 0 ; i < item.results.size() ; i++){
            String sName = item.results.get(i).name;
            if(sName.equals("roadaddr")){
                // 도로명 주소값 만들기
                if(sRoadAddress.isEmpty()){
                    sRoadAddress += item.results.get(i).region.area1.name;
                }else{
                    sRoadAddress += System.getProperty("line.separator") + item.results.get(i).region.area1.name;
                }
                if (!item.results.get(i).region.area2.name.isEmpty()) {sRoadAddress += " " + item.results.get(i).region.area2.name;}
                // 도로명
                if (!item.results.get(i).land.name.isEmpty()) {sRoadAddress += " " + item.results.get(i).land.name;}
                // 빌딩번호
                if (!item.results.get(i).land.number1.isEmpty()) {
                    sRoadAddress += " " + item.results.get(i).land.number1;
                    // 빌딩서브번호
                    if (!item.results.get(i).land.number2.isEmpty()) {
                        sRoadAddress += "-" + item.results.get(i).land.number2;
                    }
                }

            }else if(sName.equals("addr")){
                if(sAddress.isEmpty()){
                    sAddress += item.results.get(i).region.area1.name;
                }else{
                    sAddress += item.results.get(i).region.area1.name;
                }
                if (!item.results.get(i).region.area2.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area2.name;}
                if (!item.results.get(i).region.area3.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area3.name;}
                if (!item.results.get(i).region.area4.name.isEmpty()) {sAddress += " " + item.results.get(i).region.area4.name;}
                if (!item.results.get(i).land.type.isEmpty()) {
                    if("2".equals( item.results.get(i).land.type)){
                        sAddress += " " + "산";
                    }
                }
                // 빌딩번호
                if (!item.results.get(i).land.number1.isEmpty()) {
                    sAddress += " " + item.results.get(i).land.number1;
                    // 빌딩서브번호
                    if (!item.results.get(i).land.number2.isEmpty()) {
                        sAddress += "-" + item.results.get(i).land.number2;
                    }
                }else {
                    // An "addr" result without number1 clears the lot-number address, and the
                    // remaining results are still scanned so the road address is kept.
                    sAddress = "";
                    continue;
                }



            }
        }
        // Prefers the road address and falls back to the lot-number address; if neither was built,
        // an empty string is returned.
        if (!Utils.isNull(sRoadAddress)) {
            return sRoadAddress;
        }else if (!Utils.isNull(sAddress)) {
            return sAddress;
        }else{
            return "";
        }

    }

    /**
     * Rebuilds the whole code-to-label table on every call and returns the label for sType. Codes
     * missing from the table, and a null sType, fall through to "-".
     */
    public String getOdPayType(String sType){
        Map<String, String> payMap = new HashMap<>();

        // Codes "0", "7" and "9" are present but map to an empty label, so callers get "" for them
        // rather than the "-" used for unknown codes.
        payMap.put("0","");
        payMap.put("1","신용카드 결제");
        payMap.put("2","휴대폰 결제");
        payMap.put("3","만나서 카드 결제");
        payMap.put("4","만나서 현금 결제");
        payMap.put("5","한끼줍쇼");
        payMap.put("6","스템프결제 무료");
        payMap.put("7", "");
        payMap.put("8", "제로페이 모바일 상품권");
        payMap.put("9", "");
        payMap.put("10", "시흥화폐 시루");
        payMap.put("11", "제천화폐 모아");
        payMap.put("12", "청주페이");
        payMap.put("13", "음성행복페이");
        payMap.put("14", "향수OK카드");
        payMap.put("15", "DGB유페이");
        payMap.put("16", "천안사랑카드");
        payMap.put("17", "먹깨비페이");
        payMap.put("18", "여민전");
        payMap.put("19", "충주사랑상품권");
        payMap.put("20", "카카오페이");
        payMap.put("21", "Npay");
        payMap.put("22", "괴산사랑상품권");
        payMap.put("23", "단양사랑상품권");
        payMap.put("24", "증평사랑상품권");
        payMap.put("25", "영동사랑상품권");
        payMap.put("26", "성남사랑상품권");
        payMap.put("27", "포항사랑카드");
        payMap.put("28", "구미사랑카드");
        payMap.put("29", "경산사랑카드");
        payMap.put("30", "경주페이");
        payMap.put("31", "안동사랑상품권");
        payMap.put("32", "김천사랑카드");
        payMap.put("33", "칠곡사랑카드");
        payMap.put("34", "영주사랑상품권");
        payMap.put("35", "영천사랑카드");
        payMap.put("36", "상주화폐");
        payMap.put("37", "문경사랑상품권");
        payMap.put("38", "예천사랑상품권");
        payMap.put("39", "의성사랑카드");
        payMap.put("40", "울진사랑카드");
        payMap.put("41", "성주사랑상품권");
        payMap.put("42", "고향사랑페이");
        payMap.put("43", "영덕사랑상품권");
        payMap.put("44", "봉화사랑상품권");
        payMap.put("45", "고령사랑상품권");
        payMap.put("46", "청송사랑화폐");
        payMap.put("47", "군위사랑상품권");
        payMap.put("49", "울릉사랑상품권");
        payMap.put("50", "복지포인트(이지웰)");
        payMap.put("51", "영천사랑카드");
        payMap.put("52", "상주화폐");
        payMap.put("53", "제로페이 모바일 상품권");
        payMap.put("54", "시흥화폐 시루");
        payMap.put("55", "성남사랑상품권");
        payMap.put("56", "제천화폐 모아");
        payMap.put("57", "충주사랑상품권");
        payMap.put("58", "단양사랑상품권");
        payMap.put("59", "증평사랑상품권");
        payMap.put("60", "괴산사랑상품권");
        payMap.put("61", "영동사랑상품권");
        payMap.put("62", "포항사랑카드");
        payMap.put("63", "구미사랑카드");
        payMap.put("64", "안동사랑상품권");
        payMap.put("65", "영천사랑상품권");
        payMap.put("66", "칠곡사랑카드");
        payMap.put("67", "예천사랑상품권");
        payMap.put("68", "영주사랑상품권");
        payMap.put("69", "문경사랑상품권");
        payMap.put("70", "섬섬여수페이");
        payMap.put("71", "보은사랑상품권");
        payMap.put("72", "목포사랑카드");
        payMap.put("73", "순천사랑상품권");
        payMap.put("74", "나주사랑상품권");
        payMap.put("75", "광양사랑상품권");
        payMap.put("78", "구례사랑상품권");
        payMap.put("79", "고흥사랑상품권");
        payMap.put("80", "보성사랑상품권");
        payMap.put("81", "화순사랑상품권");
        payMap.put("82", "장흥사랑상품권");
        payMap.put("84", "해남사랑상품권");
        payMap.put("86", "함평사랑상품권");
        payMap.put("87", "영광사랑카드");
        payMap.put("88", "장성사랑상품권");
        payMap.put("89", "완도사랑상품권");
        payMap.put("90", "진도아리랑상품권");
        payMap.put("91", "신안사랑상품권");
        payMap.put("92", "포인트결제");
        payMap.put("93", "서울페이");
        payMap.put("94", "무안사랑상품권");
        payMap.put("95", "탐나는 전 카드");
        payMap.put("96", "구미사랑카드");
        payMap.put("97", "참사랑카드");
        payMap.put("98", "토스페이");
        payMap.put("99", "담양사랑상품권");
        payMap.put("100", "현대카드 X PIN Pay");
        payMap.put("101", "Apple Pay");
        payMap.put("102", "KB Pay");
        payMap.put("103", "신용카드 결제");
        payMap.put("104", "와와페이");
        payMap.put("105", "카카오페이");
        payMap.put("106", "Npay");
        payMap.put("107", "휴대폰 결제");
        payMap.put("108", "강진사랑상품권");
        payMap.put("109", "서울페이");
        payMap.put("110", "진천사랑카드");
        payMap.put("111", "퀵계좌이체");
        payMap.put("112", "온누리상품권");
        payMap.put("113", "곡성심청상품권");
        payMap.put("114", "영암사랑상품권");
        payMap.put("115", "가평GP페이");
        payMap.put("116", "고양페이");
        payMap.put("117", "과천토리");
        payMap.put("118", "광명사랑화폐");
        payMap.put("119", "광주사랑카드");
        payMap.put("120", "구리사랑카드");
        payMap.put("121", "군포愛머니");
        payMap.put("122", "김포페이");
        payMap.put("123", "남양주사랑상품권");
        payMap.put("124", "동두천사랑카드");
        payMap.put("125", "부천페이");
        payMap.put("126", "수원페이");
        payMap.put("127", "안산 다온");
        payMap.put("128", "안양사랑페이");
        payMap.put("129", "양주사랑카드");
        payMap.put("130", "양평통보");
        payMap.put("131", "여주사랑카드");
        payMap.put("132", "연천사랑상품권");
        payMap.put("133", "오산 오색전");
        payMap.put("134", "용인와이페이");
        payMap.put("135", "의왕사랑상품권");
        payMap.put("136", "의정부사랑카드");
        payMap.put("137", "이천사랑지역화폐");
        payMap.put("138", "파주페이");
        payMap.put("139", "평택지역화폐");
        payMap.put("140", "포천사랑상품권");
        payMap.put("141", "하남 하머니");
        payMap.put("142", "희망화성지역화폐");
        payMap.put("143", "안성사랑카드");
        payMap.put("144", "영암월출페이");
        payMap.put("145", "탄탄페이");
        payMap.put("146", "양구사랑상품권");
        payMap.put("153", "고성사랑카드");
        payMap.put("154", "완주사랑상품권");
        payMap.put("157", "사천사랑상품권");
        payMap.put("158", "의령사랑상품권");
        payMap.put("159", "함안사랑상품권");
        payMap.put("160", "창녕사랑상품권");
        payMap.put("161", "고성사랑상품권");
        payMap.put("162", "남해화폐 화전");
        payMap.put("166", "거창사랑상품권");
        payMap.put("167", "합천사랑상품권");
        payMap.put("168", "인제사랑상품권");
        payMap.put("169", "김제사랑카드");
        payMap.put("183", "칠곡사랑카드");
        payMap.put("184", "탐나는 전 카드");
        payMap.put("185", "상주화폐");
        payMap.put("186", "충주사랑상품권");
        payMap.put("187", "생거진천페이");
        payMap.put("188", "영월사랑상품권");

        // Keys are matched as exact strings, so "01" or " 1" would not find "1" and would return
        // "-".
        if (payMap.containsKey(sType)) {
            return payMap.get(sType);
        }else{
            return "-";
        }
    }

    /**
     * Reformats a number into three hyphenated groups only when the whole string is exactly ten
     * digits. For example, "1234567890" becomes "123-45-67890".
     */
    public String makeCommerceNumber(String number){
        String regex = "(\\d{3})(\\d{2})(\\d{5})";
        String usercell = number;
        // Pattern.matches requires the entire input to match, so a number with existing hyphens,
        // spaces or a different length is returned unchanged.
        if(Pattern.matches(regex,number)){
            usercell = usercell.replaceAll(regex, "$1-$2-$3");
        }
        return usercell;
    }
}
