package education.share;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.renvenia.module_share";
  @Deprecated
  public static final String APPLICATION_ID = "com.renvenia.module_share";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "common";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
  // Field from product flavor: common
  public static final String BASE_URL = "https://api.school.example:8443";
}
