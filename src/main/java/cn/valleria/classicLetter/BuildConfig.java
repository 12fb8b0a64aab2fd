package cn.valleria.classicLetter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.valleria.classicLetter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xm";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.3";
}
