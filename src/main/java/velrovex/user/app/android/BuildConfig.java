package velrovex.user.app.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "velrovex.user.app.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 229;
  public static final String VERSION_NAME = "1.2.101";
  public static final String HTTP_API_BASE_URL = "https://www.service.example/app/";
  public static final String HTTP_API_BASE_URL_GAME = "https://game.service.example";
  public static final String HTTP_API_BASE_URL2 = "https://www.service.example/";
  public static final String NEW_VERSION = "34";
}
