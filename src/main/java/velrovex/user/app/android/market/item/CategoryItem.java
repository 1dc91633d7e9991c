/*
 * Holds four String values for one entry, all supplied together through the only constructor; with
 * no no-argument constructor, an instance cannot exist without them.
 */
package velrovex.user.app.android.market.item;

public class CategoryItem {
    private String mc_idx;
    private String cate_idx;
    private String cate_name;
    private String cate_image;

    /**
     * Parameter idx goes into mc_idx and cate_logo goes into cate_image. Null arguments are stored
     * as given.
     */
    public CategoryItem(String idx, String cate_idx, String cate_name, String cate_logo) {
        this.mc_idx = idx;
        this.cate_idx = cate_idx;
        this.cate_name = cate_name;
        this.cate_image = cate_logo;
    }

    public String getMc_idx() {
        return mc_idx;
    }

    public String getCate_idx() {
        return cate_idx;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setMc_idx(String mc_idx) {
        this.mc_idx = mc_idx;
    }

    public void setCate_idx(String cate_idx) {
        this.cate_idx = cate_idx;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * There is no getCate_image, so this logo-named pair is the only access to the cate_image
     * field.
     */
    public String getCate_logo() {
        return cate_image;
    }

    public void setCate_logo(String cate_logo) {
        this.cate_image = cate_logo;
    }
}
