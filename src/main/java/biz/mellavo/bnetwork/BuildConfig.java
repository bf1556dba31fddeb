package biz.mellavo.bnetwork;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "biz.mellavo.bnetwork";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 49;

  public static final String VERSION_NAME = "4.9";
}
