package velrovex.user.app.android.Item;

/**
 * One member who entered the user's referral ID, as a row of the "list" array of the referral
 * list. Filled by Gson from the JSON field names.
 */
public class RecoListItem {

    private String mb_name;
    private String mb_id;
    private String r_regdate;

    public String getMb_name() {
        return mb_name;
    }

    public String getMb_id() {
        return mb_id;
    }

    public String getR_regdate() {
        return r_regdate;
    }
}
