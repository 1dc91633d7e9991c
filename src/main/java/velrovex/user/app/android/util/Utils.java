package velrovex.user.app.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import velrovex.user.app.android.R;
import velrovex.user.app.android.VelrovexApplication;

/**
 * Small helpers used across the app: text checks and formats, toasts, sizes and keyboard.
 * (util/Utils.kt holds the app's top-level Kotlin helpers.)
 */
public class Utils {

    // 서버 날짜 형식
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    // 리뷰 작성 가능 기간 (일)
    private static final int REVIEW_DAYS = 7;

    // 다시 누를 수 있을 때까지의 시간 (ms)
    private static final long CLICK_INTERVAL = 500;

    private static final String ALLICON_URL = "http://files.example/data/files/";

    private static final int[] PROFILE_IMAGES = {
            R.drawable.img_profile_user_01_new,
            R.drawable.img_profile_user_02_new,
            R.drawable.img_profile_user_03_new,
            R.drawable.img_profile_user_04_new,
            R.drawable.img_profile_user_05_new,
            R.drawable.img_profile_user_06_new,
            R.drawable.img_profile_user_07_new,
            R.drawable.img_profile_user_08_new,
            R.drawable.img_profile_user_09_new,
            R.drawable.img_profile_user_10_new,
            R.drawable.img_profile_user_11_new,
            R.drawable.img_profile_user_12_new,
    };

    /**
     * True for null, "" and text of only spaces.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Task.runOnUiThread(() -> Toast.makeText(VelrovexApplication.getInstance().getApplicationContext(), msg, duration).show());
    }

    /**
     * "12000" -> "12,000". Commas and units already in the text are dropped ("22,000원" ->
     * "22,000", as LocalListView and FreeListView pass it); text that is not a number is returned
     * as it is, and null or "" gives "0".
     */
    public static String makePriceComma(String price) {
        if (isNull(price)) {
            return "0";
        }
        try {
            return new DecimalFormat("#,###").format(new BigDecimal(price.trim().replaceAll("[^0-9.-]", "")));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * The digits of the text only: "12,000원" -> "12000".
     */
    public static String getNumberOnly(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * The Korean letters and spaces of the text only: "중앙동1가" -> "중앙동가".
     */
    public static String getKoreanOnly(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^가-힣ㄱ-ㅎㅏ-ㅣ\\s]", "");
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("-?\\d+");
    }

    public static boolean StringFormatEmailCheck(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Korean mobile numbers, with or without hyphens: 010-1234-5678, 0111234567.
     */
    public static boolean isValidCellPhoneNumber(String number) {
        return number != null && number.matches("^01[016789]-?\\d{3,4}-?\\d{4}$");
    }

    /**
     * An id with all but its first three characters masked: "velrovex" -> "vel*****". Ids of three
     * characters or fewer keep only the first one.
     */
    public static String setHiddenId(String id) {
        if (isNull(id)) {
            return "";
        }
        int shown = id.length() > 3 ? 3 : 1;
        StringBuilder sb = new StringBuilder(id.substring(0, shown));
        for (int i = shown; i < id.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Profile image of a 0-based profile number ("0" is the first image). A number outside the
     * images throws ArrayIndexOutOfBoundsException, text that is not a number NumberFormatException.
     */
    public static int setProfile(String index) {
        return PROFILE_IMAGES[Integer.parseInt(index)];
    }

    /**
     * The full image of a thumbnail URL (".../thum_a.jpg" -> ".../a.jpg"), or "" when the URL is
     * not a thumbnail.
     */
    public static String removeThumFromUrl(String url) {
        if (url == null || !url.contains("thum_")) {
            return "";
        }
        return url.replace("thum_", "");
    }

    public static String getAlliconUrl() {
        return ALLICON_URL;
    }

    /**
     * True for drone delivery: the order delivery type "9" or a delivery label naming 드론.
     */
    public static boolean checkDrone(String deliveryType) {
        return deliveryType != null && (deliveryType.equals("9") || deliveryType.contains("드론"));
    }

    /**
     * "N" (any case) never allows a review. Otherwise a review may be written until seven days
     * after regDt ("yyyy-MM-dd HH:mm:ss"); a regDt in another form gives false.
     */
    public static boolean canWriteReview(String regDt, String yn) {
        if ("N".equalsIgnoreCase(yn)) {
            return false;
        }
        Date orderDate = parse(regDt);
        if (orderDate == null) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(orderDate);
        cal.add(Calendar.DAY_OF_YEAR, REVIEW_DAYS);
        return new Date().before(cal.getTime());
    }

    /**
     * A file name from the current time: "20240305_143000".
     */
    public static String getDatetimeString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * "2024-03-05 14:30:00" -> "2024.03.05". Text that is not a date is returned as it is.
     */
    public static String getFormatDate(String date) {
        return format(date, "yyyy.MM.dd");
    }

    /**
     * Coupon end date "2024-03-05" -> "2024.03.05".
     */
    public static String getAvailableDateText(String date) {
        return format(date, "yyyy.MM.dd");
    }

    public static String formatDateTimeSent(String date) {
        return format(date, "yyyy.MM.dd");
    }

    public static String formatDateTimeReceiver(String date) {
        return format(date, "yyyy.MM.dd HH:mm");
    }

    public static String formatDateTime2(String date) {
        return format(date, "yyyy.MM.dd HH:mm");
    }

    /**
     * The date days after the given one: ("2024-03-05 14:30:00", 90) -> "2024.06.03".
     */
    public static String addDaysAndFormat(String date, long days) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_YEAR, (int) days);
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(cal.getTime());
    }

    private static String format(String date, String pattern) {
        Date d = parse(date);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    private static Date parse(String date) {
        if (isNull(date)) {
            return null;
        }
        for (String pattern : new String[]{SERVER_DATE_TIME, SERVER_DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int ConvertDPtoPX(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getDpToPix(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void hiddenKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Disables the view for a moment so that a double tap is handled once.
     */
    public static void preventClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), CLICK_INTERVAL);
    }

    /**
     * Class name of the activity without its package, e.g. "MainActivity".
     */
    public static String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /**
     * Makes a ListView inside a scrolling parent as tall as all its rows.
     */
    public static void calculateListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The device's own phone number in domestic form ("+821012345678" -> "01012345678"), or ""
     * when it cannot be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = tm != null ? tm.getLine1Number() : null;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (number == null) {
            return "";
        }
        return number.replace("+82", "0");
    }
}
