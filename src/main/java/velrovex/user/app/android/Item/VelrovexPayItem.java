/*
 * Holds one payment entry: bankCard strings, an is_select flag and further payment strings. The
 * fields are public and also have getters and setters, so code can change them either way with the
 * same effect. The no-argument constructor leaves every string null, while the five-argument
 * constructor fills the bankCard fields and the flag. It leaves payUniqNo, payMethod, majYn and
 * RegDay for their setters.
 */
package velrovex.user.app.android.Item;

public class VelrovexPayItem {

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getMajYn() {
        return majYn;
    }

    public void setMajYn(String majYn) {
        this.majYn = majYn;
    }

    public String getRegDay() {
        return RegDay;
    }

    /**
     * The parameter is regDay and the field RegDay, so the names differ only by case and the plain
     * assignment needs no this.
     */
    public void setRegDay(String regDay) {
        RegDay = regDay;
    }

    public String getPayUniqNo() {
        return payUniqNo;
    }

    public void setPayUniqNo(String payUniqNo) {
        this.payUniqNo = payUniqNo;
    }

    /**
     * Sets is_select to false explicitly, the same value a boolean field has by default.
     */
    public VelrovexPayItem(){
        is_select = false;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public boolean is_select;
    public String bankCardCode;
    public String bankCardName;
    public String bankCardNo;
    public String bankCardBg;
    public String payUniqNo;
    public String payMethod;
    public String majYn;
    public String RegDay;

    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardBg() {
        return bankCardBg;
    }

    public void setBankCardBg(String bankCardBg) {
        this.bankCardBg = bankCardBg;
    }

    /**
     * Parameters come in code, number, name, background order while the assignments go by field
     * name, so callers must follow the parameter order. Passing the name second would store it as
     * bankCardNo.
     */
    public VelrovexPayItem(String bankCardCode, String bankCardNo, String bankCardName, String bankCardBg, boolean is_select){
        this.bankCardCode = bankCardCode;
        this.bankCardName = bankCardName;
        this.bankCardNo = bankCardNo;
        this.bankCardBg = bankCardBg;
        this.is_select = is_select;
    }

    @Override
    public String toString() {
        // Prints every field including the flag; the four strings not set by the five-argument
        // constructor appear as 'null' until their setters run.
        return "VelrovexPayItem{" +
                "bankCardCode='" + bankCardCode + '\'' +
                ", bankCardName='" + bankCardName + '\'' +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", bankCardBg='" + bankCardBg + '\'' +
                ", payUniqNo='" + payUniqNo + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", majYn='" + majYn + '\'' +
                ", RegDay='" + RegDay + '\'' +
                ", is_select=" + is_select +
                '}';
    }
}
