/*
 * Holds one category as eight package-private strings, with a getter and a setter for each, and a
 * toString that lists all eight in declaration order. Its only constructor takes a name and an
 * image, so there is no no-argument constructor.
 */
package velrovex.user.app.android.Item;

import java.io.Serializable;

public class CategoryItem implements Serializable{

    //category
    String cate_idx;
    /**
     * Like cate_idx above, these fields have package access, so classes in
     * velrovex.user.app.android.Item can read and write them directly without the accessors.
     */
    String cate_name;
    String cate_num;
    String cate_image;
    String cate_link;
    String sp_idx;
    String cate_same_idx;
    String category_type;

    public String getCate_idx() {
        return cate_idx;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_num() {
        return cate_num;
    }

    public String getCate_image() {
        return cate_image;
    }

    @Override
    public String toString() {
        return "CategoryItem{" +
                "cate_idx='" + cate_idx + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", cate_num='" + cate_num + '\'' +
                ", cate_image='" + cate_image + '\'' +
                ", cate_link='" + cate_link + '\'' +
                ", sp_idx='" + sp_idx + '\'' +
                ", cate_same_idx='" + cate_same_idx + '\'' +
                ", category_type='" + category_type + '\'' +
                '}';
    }

    /**
     * Sets only cate_name and cate_image. cate_idx, cate_num, cate_link, sp_idx, cate_same_idx and
     * category_type stay null, and toString prints them as "null", until their setters run.
     */
    public CategoryItem(String cate_name, String cate_image) {
        this.cate_name = cate_name;
        this.cate_image = cate_image;
    }



    public void setCate_idx(String cate_idx) {
        this.cate_idx = cate_idx;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCate_num(String cate_num) {
        this.cate_num = cate_num;
    }

    public void setCate_image(String cate_image) {
        this.cate_image = cate_image;
    }

    public String getCate_link() {
        return cate_link;
    }

    public void setCate_link(String cate_link) {
        this.cate_link = cate_link;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getCate_same_idx() {
        return cate_same_idx;
    }

    public void setCate_same_idx(String cate_same_idx) {
        this.cate_same_idx = cate_same_idx;
    }

}
