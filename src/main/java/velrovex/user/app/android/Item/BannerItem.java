/*
 * Describes one banner as private string fields (index, location, agent, title, link, sort, image
 * file, board code and index, line banner, second link, and start, end and registration dates)
 * plus a nested board item. The eleven-argument constructor and two setters fill it, getters
 * expose most fields, and toString prints all fifteen.
 */
package velrovex.user.app.android.Item;

import java.io.Serializable;

public class BannerItem implements Serializable {

    private String bn_idx; //배너 인덱스
    private String bn_loc; //배너 위치

    private String bn_agent;

    private String bn_title; //배너 이름

    private String bn_link; //배너 링크

    private String bn_sort; //배너 정렬

    private String bn_file; //배너 이미지 파일명

    private String bc_code; //배너 게시판 카테고리

    private String bd_idx; //배너 게시판 인덱스

    private String linebanner;

    private String link_b;

    private String bn_s_date; //배너 시작날짜

    private String bn_e_date; //배너 종료날짜

    private String bn_regdate; //배너 등록날짜

    /**
     * The type is the nested BoardListItem declared below. Inside this class it hides the
     * top-level Item.BoardListItem, so the two types are not interchangeable.
     */
    private BoardListItem link_data;

    @Override
    public String toString() {
        return "BannerItem{" +
                "bn_idx='" + bn_idx + '\'' +
                ", bn_loc='" + bn_loc + '\'' +
                ", bn_agent='" + bn_agent + '\'' +
                ", bn_title='" + bn_title + '\'' +
                ", bn_link='" + bn_link + '\'' +
                ", bn_sort='" + bn_sort + '\'' +
                ", bn_file='" + bn_file + '\'' +
                ", bc_code='" + bc_code + '\'' +
                ", bd_idx='" + bd_idx + '\'' +
                ", linebanner='" + linebanner + '\'' +
                ", link_b='" + link_b + '\'' +
                ", bn_s_date='" + bn_s_date + '\'' +
                ", bn_e_date='" + bn_e_date + '\'' +
                ", bn_regdate='" + bn_regdate + '\'' +
                ", link_data=" + link_data +
                '}';
    }

    public BannerItem(){

    }

    /**
     * Takes the title first, which differs from the field order, so arguments must follow this
     * parameter list. bn_sort, bn_regdate, linebanner and link_data stay null; of these, only
     * linebanner has a setter.
     */
    public BannerItem(String bn_title, String bn_idx, String bn_loc, String bn_agent, String bn_link, String bn_file, String link_b, String bn_s_date, String bn_e_date, String bc_code, String bd_idx) {
        this.bn_title = bn_title;
        this.bn_idx = bn_idx;
        this.bn_loc = bn_loc;
        this.bn_agent = bn_agent;
        this.bn_link = bn_link;
        this.bn_file = bn_file;
        this.link_b = link_b;
        this.bn_s_date = bn_s_date;
        this.bn_e_date = bn_e_date;
        this.bc_code = bc_code;
        this.bd_idx = bd_idx;
    }

    public String getBn_loc() {
        return bn_loc;
    }

    public String getBn_title() {
        return bn_title;
    }

    public String getBn_link() {
        return bn_link;
    }

    public void setBn_link(String bn_link) {
        this.bn_link = bn_link;
    }

    public String getBn_file() {
        return bn_file;
    }

    public String getLinebanner() {
        return linebanner;
    }

    public void setLinebanner(String linebanner) {
        this.linebanner = linebanner;
    }

    public String getLink_b() {
        return link_b;
    }

    public BoardListItem getLink_data() {
        return link_data;
    }

    public String getBn_s_date() {
        return bn_s_date;
    }

    public String getBn_e_date() {
        return bn_e_date;
    }

    public String getBn_regdate() {
        return bn_regdate;
    }

    public String getBc_code() {
        return bc_code;
    }

    public String getBd_idx() {
        return bd_idx;
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing BannerItem, and serializing
     * it writes that BannerItem too. It declares seven private fields and no accessors.
     */
    public class BoardListItem implements Serializable {

            private String bc_code;

            private String bd_idx;

            private String bd_title;

            private String bd_contents;

            private String bd_answer;

            private String bd_regdate;

            private String bd_category;

    }


}
