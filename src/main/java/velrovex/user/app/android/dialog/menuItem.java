package velrovex.user.app.android.dialog;

/**
 * One category chip of the packing-map menu: its name, whether it is the chosen one, and its
 * category index ("-1" for 전체).
 */
class menuItem {
    private String menu;
    private boolean checked;
    private String idx;

    menuItem(String menu, boolean checked, String idx) {
        this.menu = menu;
        this.checked = checked;
        this.idx = idx;
    }

    public String getMenu() {
        return menu;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIdx() {
        return idx;
    }
}
