package velrovex.user.app.android.constant;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.eltetec.offerwall.EltetecOfferwall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.UserInfo;

/**
 * App-wide screen state shared between screens through static fields: which board, review,
 * question, order and terms page the next screen shows, plus a few lookup helpers.
 */
public class Constant {

    public enum BOARD { eNOTICE, eEVENT, eQUESTION }

    public enum REVIEW { eINSERT, eUPDATE }

    public enum QUESTION { eUPDATE }

    public enum ORDER { eORDER, eSTAMP }

    public enum NAVER { eNAOK, eNACANCLE, eNAERROR }

    /**
     * Request codes for startActivityForResult / requestPermissions; they must stay below 0x10000.
     */
    public enum PERMISSIONREQUEST {
        eGALLARYIMAGE(101),
        eGALLARYIMAGES(102),
        eCAMERAIMAGE(103),
        eGPS(104),
        ePHONECALL(105),
        eQRCODE(106),
        eNOTIFICATION(107);

        private final int value;

        PERMISSIONREQUEST(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // 로컬 DB (DBHelper)
    public static final String PREF_DB_NAME = "VelrovexStore.db";
    public static final int PREF_DB_VERSION = 1;
    public static final String PREF_STORE_VIEW = "StoreView";

    public static BOARD BOARD_TYPE = BOARD.eNOTICE;
    public static REVIEW REVIEW_TYPE = REVIEW.eINSERT;
    public static QUESTION QUESTION_TYPE = null;
    public static ORDER ORDER_TYPE = ORDER.eORDER;
    public static NAVER NAVER_STATUS = null;
    public static AgreementType AGREEMENT_TYPE = AgreementType.USER;

    // 메인 카테고리 타입 ("1": 배달)
    public static String MC_TYPE = "1";
    public static String CATEGORY_TYPE = "0";

    public static boolean KEY_BOARD = false;
    public static boolean isBasketNew = false;
    public static boolean isHomePayList = false;
    public static boolean isHomeSearch = false;
    public static boolean isStamp = false;
    public static boolean m_basket_market = false;
    public static boolean m_basket_option_change = false;
    public static boolean m_isMyPage = false;

    // 로컬 배너
    public static ArrayList<BannerItem> m_local_banners = new ArrayList<>();

    // 오퍼월
    public static EltetecOfferwall OFFERWALL = null;

    /**
     * A fresh offerwall for the member who just logged in, or for no member after a logout.
     */
    public static void refreshEltetec(Context context, UserInfo userInfo) {
        OFFERWALL = new EltetecOfferwall(context, userInfo == null ? null : userInfo.getMb_idx());
    }

    /**
     * Categories that open their own screen (traditional market 34, offerwall 38, free sharing 39,
     * drone 101, local store 9998, travel 9999) and so have no page in the store list.
     */
    public static List<String> getNoListCategory() {
        return Arrays.asList("34", "38", "39", "101", "9998", "9999");
    }

    /**
     * Icon of a pay type (codes of Assistance.getOdPayType), or -1 when the type has none.
     */
    public static int getDrawableImage(String type) {
        if (type == null) {
            return -1;
        }
        switch (type) {
            case "20":
            case "105":
                return R.drawable.icon_kakao;   // 카카오페이
            case "21":
            case "106":
                return R.drawable.icon_naver;   // Npay
            default:
                return -1;
        }
    }

    /**
     * Permissions for picking images (0) or taking a photo (1).
     */
    public static String[] PERMISSION_ACCESS_MEDIA(int type) {
        if (type == 1) {
            return new String[]{Manifest.permission.CAMERA};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
