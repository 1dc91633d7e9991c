package velrovex.user.app.android.Item;

import java.util.ArrayList;

/**
 * Each entry of addresses carries its own address texts and coordinate; meta describes the
 * response as a whole.
 */
public class AddrGeoItem {

    public String status;
    public String errorMessage; //오류 발생 시 상세 메시지를 포함합니다.
    public Meta meta; //응답 결과의 부가 정보입니다.
    public ArrayList<Addresses> addresses;



    public class Meta {
        public int totalCount; //전체 응답 갯수
        public int page;        //현재 페이지 번호
        public int count;       //실제 반환된 갯수
    }

    public class Addresses {
        public String roadAddress; //도로명 주소
        public String jibunAddress; //지번 주소
        public String englishAddress; //영문 주소

        /**
         * x comes first but holds the longitude, so code that builds a latitude-longitude pair
         * must read y before x.
         */
        public double x; //longitude - 경도
        public double y; //latitude - 위도

        public String distance; //검색 중심 좌표로부터의 거리

        public ArrayList<AddressElements> addressElements; //상세 주소 구성

        public class AddressElements {
            public class Types {
                String code;
            }

            public String longName;

            public String shortName;
            public String code;

        }
    }
}
