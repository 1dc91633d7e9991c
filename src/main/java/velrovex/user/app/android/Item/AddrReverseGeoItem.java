/*
 * Holds a reverse-geocoding response as plain public fields: a Status, a list of Results (each
 * split into code, region areas and land parcel), plus eight flat address and code strings and a
 * boolean flag. No method here assigns any field; callers fill them, and toString renders the
 * whole tree by calling each nested type's own toString. Every nested type is a non-static inner
 * class, so creating one with new needs an enclosing instance, for example item.new Status() or
 * result.region.new Area().
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

public class AddrReverseGeoItem {

    /**
     * Joins status, the results list and the flat fields under labels carrying Korean glosses. A
     * null field prints as "null", and results prints in ArrayList's bracketed form, calling
     * Results.toString for each entry.
     */
    @Override
    public String toString() {
        return "AddrReverseGeoItem{" +
                "status=" + status +
                ", results(응답상태확인)=" + results +
                ", addrL(법정동 주소)='" + addrL + '\'' +
                ", addrA(행정동 주소)='" + addrA + '\'' +
                ", addrLSW(법정동 서버검색 키워드)='" + addrLSW + '\'' +
                ", addrASW(행정동 서버검색 키워드)='" + addrASW + '\'' +
                ", addrLS(법정동 서버검색 주소)='" + addrLS + '\'' +
                ", addrAS(행정동 서버검색 주소)='" + addrAS + '\'' +
                ", codeL(법정동 코드)='" + codeL + '\'' +
                ", codeA(행정동 코드)='" + codeA + '\'' +
                ", bIsSameLA(읍면 하위 리 여보)=" + bIsSameLA +
                '}';
    }

    //응답상태확인
    public Status status;

    /**
     * Code, name and message are left at 0 and null until a caller assigns them; toString prints
     * them in that order.
     */
    public class Status {
        public int code;
        public String name;
        public String message;

        @Override
        public String toString() {
            return "Status{" +
                    "code=" + code +
                    ", name='" + name + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    public ArrayList<Results> results;

    /**
     * One entry of results; code, region and land stay null until assigned, and toString prints
     * each through its own toString.
     */
    public class Results {
            public String name;
            public Code code;

            public class Code {

                public String id;
                public String type;

                public String mappingId;

                public Code() {

                }

                @Override
                public String toString() {
                    return "Code{" +
                            "id='" + id + '\'' +
                            ", type='" + type + '\'' +
                            ", mappingId='" + mappingId + '\'' +
                            '}';
                }
            }
            public Region region;

            /**
             * Keeps five fixed area slots, area0 to area4, instead of a list, so callers read a
             * level by field name; toString prints all five, and unset ones appear as "null".
             */
            public class Region {
                public Area area0;
                public Area area1;
                public Area area2;
                public Area area3;
                public Area area4;

                public class Area {
                    public String name;
                    public Coords coords; //좌표

                    public Area() {
                    }

                    /**
                     * Coords has no toString of its own, so the coords part of this output is
                     * Object's class-name-and-hash form rather than the centre values.
                     */
                    @Override
                    public String toString() {
                        return "Area{" +
                                "name='" + name + '\'' +
                                ", coords=" + coords +
                                '}';
                    }
                }

                public Region() {
                }

                @Override
                public String toString() {
                    return "Region{" +
                            "area0=" + area0 +
                            ", area1=" + area1 +
                            ", area2=" + area2 +
                            ", area3=" + area3 +
                            ", area4=" + area4 +
                            '}';
                }
            }

            public Land land;
            /**
             * Stores the main and sub numbers as strings, not numbers, and keeps four fixed
             * addition slots in the same way Region keeps its areas.
             */
            public class Land {
                public String type;
                public String number1; //주번호
                public String number2; //부번호

                public Addition addition0;
                public Addition addition1;
                public Addition addition2;
                public Addition addition3;

                public class Addition {
                    public String type;
                    public String value;

                    public Addition() {
                    }

                    @Override
                    public String toString() {
                        return "Addition{" +
                                "type='" + type + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }

                public Coords coords; //좌표
                public String name;

                public Land() {
                }

                /**
                 * As in Area, coords prints in Object's default form, and each Addition slot
                 * prints through Addition.toString or as "null".
                 */
                @Override
                public String toString() {
                    return "Land{" +
                            "type='" + type + '\'' +
                            ", number1='" + number1 + '\'' +
                            ", number2='" + number2 + '\'' +
                            ", addition0=" + addition0 +
                            ", addition1=" + addition1 +
                            ", addition2=" + addition2 +
                            ", addition3=" + addition3 +
                            ", name='" + name + '\'' +
                            ", coords=" + coords +
                            '}';
                }
            }

            /**
             * Wraps only a Center. Center has package access and just the default constructor, and
             * since it is an inner class of an inner class, it can only be created from a Coords
             * instance.
             */
            public class Coords {
                public Coords() {
                }

                public Center center; //대표좌표

                class Center{
                    public float x;
                    public float y;
                    public String crs; //좌표계값
                }
            }

            @Override
            public String toString() {
                return "Results{" +
                        "name='" + name + '\'' +
                        ", code=" + code +
                        ", region=" + region +
                        ", land=" + land +
                        '}';
            }

        }

    public String addrL; //법정동 주소
    public String addrA; //행정동 주소
    public String addrLSW; //법정동 서버검색 키워드
    public String addrASW; //행정동 서버검색 키워드
    public String addrLS; //법정동 서버검색 주소
    public String addrAS; //행정동 서버검색 주소
    public String codeL; //법정동 코드
    public String codeA; //행정동 코드

    /**
     * Starts false, so an item whose flag is never assigned reads as false.
     */
    public boolean bIsSameLA = false; //읍면하위 리 여부

}
