/*
 * Holds one entry's String values behind accessors whose names differ from the fields they touch:
 * getMs_name reads sp_name, getF_name1 reads f_name1_thum, and so on. Setters store values without
 * checks, and every field starts null. toString prints the values under the accessor names.
 */
package velrovex.user.app.android.market.item;

public class MainListItem {
    /**
     * The three f_name*_thum fields are reached only through getF_name1 to getF_name3 and their
     * setters, never through a name containing thum.
     */
    private String f_name1_thum;
    private String f_name2_thum;
    private String f_name3_thum;
    /**
     * The sp_ fields sit behind ms_ accessors: setMs_idx writes sp_idx and getMs_idx reads it
     * back. The method names therefore match those on BusinessItem, while the fields behind them
     * differ.
     */
    private String sp_name;
    private String sp_idx;
    private String sp_review;
    private String sp_score;
    private String sp_contents;
    private String sp_market_introduce;
    private String main_img;

    public String getF_name1() {
        return f_name1_thum;
    }

    public String getF_name2() {
        return f_name2_thum;
    }

    public String getF_name3() {
        return f_name3_thum;
    }

    public String getMs_name() {
        return sp_name;
    }

    public String getMs_idx() {
        return sp_idx;
    }

    public String getMs_review() {
        return sp_review;
    }

    public String getMs_score() {
        return sp_score;
    }

    public String getMs_contents() {
        return sp_contents;
    }

    /**
     * Unlike the other accessors, this pair keeps its field's own name, sp_market_introduce.
     */
    public String getSp_market_introduce() {return sp_market_introduce;}

    public void setF_name1(String f_name1) {
        this.f_name1_thum = f_name1;
    }

    public void setF_name2(String f_name2) {
        this.f_name2_thum = f_name2;
    }

    public void setF_name3(String f_name3) {
        this.f_name3_thum = f_name3;
    }

    public void setMs_name(String ms_name) {
        this.sp_name = ms_name;
    }

    public void setMs_idx(String ms_idx) {
        this.sp_idx = ms_idx;
    }

    public void setMs_review(String ms_review) {
        this.sp_review = ms_review;
    }

    public void setMs_score(String ms_score) {
        this.sp_score = ms_score;
    }

    public void setMs_contents(String ms_contents) {
        this.sp_contents = ms_contents;
    }

    public void setSp_market_introduce(String market_introduce) {this.sp_market_introduce = market_introduce;}

    @Override
    public String toString() {
        return "MainListItem{" +
                "f_name1='" + f_name1_thum + '\'' +
                ", f_name2='" + f_name2_thum + '\'' +
                ", f_name3='" + f_name3_thum + '\'' +
                ", ms_name='" + sp_name + '\'' +
                ", ms_idx='" + sp_idx + '\'' +
                ", ms_review='" + sp_review + '\'' +
                ", ms_score='" + sp_score + '\'' +
                ", ms_contents='" + sp_contents + '\'' +
                ", sp_market_introduce='" + sp_market_introduce + '\'' +
                '}';
    }

}
