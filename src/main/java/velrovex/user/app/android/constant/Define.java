package velrovex.user.app.android.constant;

import java.util.ArrayList;

import velrovex.user.app.android.Item.CategoryItem;

/**
 * App-wide globals: service keys, the basket summary and the category lists the home screen
 * fills for the store-list pagers.
 */
public class Define {

    // 서비스 키 (Kakao 키는 서버의 API_KAKAO 값이 있으면 그 값으로, Naver Cloud 키는 버전 응답으로 바뀐다)
    public static String KEY_KAKAO_USER = "";
    public static String KEY_KAKAO = KEY_KAKAO_USER;
    public static String KEY_NAVER_CLIENT_ID = "";
    public static String KEY_NAVER_SECRET = "";
    public static String KEY_NAVER_CLOUD_CLIENT_ID = "";
    public static String KEY_NAVER_CLOUD_SECRET = "";

    // 주소가 없을 때 표시하는 문구: 홈의 주소 확인(IntroFranchiseFragment)이 미설정으로 보는 "검색중"
    public static String SCRIPT_ADDRESS = "검색중";

    // 상태
    public static boolean g_bIsUnderUpdate = false;
    public static boolean g_isLogined = false;
    public static boolean g_isStorelistComplete = false;
    public static boolean isInitialJUSo = false;
    public static boolean m_bIsShowAnimation = false;
    public static boolean drone = false;
    public static boolean isMarket = false;
    public static String g_strFragmentName = "";
    public static String market_fragment_name = "";

    // 장바구니
    public static int g_nBasketCount = 0;
    public static String g_nBasketSp_idx = null;
    public static String basketPrice = null;
    public static boolean isBasketMarket = false;
    public static String mkIdx = "";

    // 카테고리
    public static int menu_idx = 0;
    public static String s_select_category_name = "";
    public static ArrayList<String> g_categoryName = new ArrayList<>();
    public static ArrayList<Integer> g_categoryIdx = new ArrayList<>();
    public static ArrayList<String> g_freeCategoryName = new ArrayList<>();
    public static ArrayList<Integer> g_freeCategoryIdx = new ArrayList<>();
    public static ArrayList<String> g_freeSameCategoryIdx = new ArrayList<>();
    public static ArrayList<CategoryItem> categoryItems = new ArrayList<>();
    public static ArrayList<CategoryItem> freeCategoryItems = new ArrayList<>();

    // 로컬 상품 지역/카테고리
    public static String g_localAreaIdx = "00";
    public static ArrayList<String> g_localCategoryName = new ArrayList<>();
    public static String g_localCategorySelect = "";

    // 카테고리 목록을 받지 못했을 때의 기본 카테고리 (MainEmptyCategoryAdapter의 이미지 순서)
    public static String[] g_categories = {
            "치킨", "중식", "피자", "족발·보쌈", "한식", "분식", "찜·탕",
            "야식", "일식·돈까스", "햄버거", "도시락", "카페·디저트", "아시안", "마트",
    };
    public static int[] g_categoriesIdx = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    /**
     * Sets the category page the store list opens at.
     */
    public static void menuCategory(int position) {
        menu_idx = position;
    }

    /**
     * Empties the basket summary.
     */
    public static void resetBasket() {
        g_nBasketCount = 0;
        g_nBasketSp_idx = null;
        basketPrice = null;
        isBasketMarket = false;
    }
}
