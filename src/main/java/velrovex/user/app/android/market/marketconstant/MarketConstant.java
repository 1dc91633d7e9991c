/*
 * Holds the market API base URL and static state shared across the app: the current market
 * selection, category lists and banners. Any class can read or overwrite these fields, and values
 * stay until reassigned.
 */
package velrovex.user.app.android.market.marketconstant;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;

public class MarketConstant {
    public static final String MARKET_HTTP_API_BASE_URL = "https://market-api.example/app/";

    public static boolean is_event_store;
    public static String market_idx;
    public static int category_idx;
    public static int market_menu_idx;

    //브래드 카테고리 정보
    public static ArrayList<String> g_marketCategoryName = new ArrayList<>();
    public static ArrayList<Integer> g_marketCategoryIdx = new ArrayList<>();

    //마켓 베너 정보
    public static ArrayList<BannerItem> g_marketBannerItems = new ArrayList<>();

    /**
     * Overwrites both static indexes in one call, with no validation or range check.
     */
    public static void menuCategory(int category_idx, int market_menu_idx) {
        MarketConstant.category_idx = category_idx;
        MarketConstant.market_menu_idx = market_menu_idx;
    }

}
