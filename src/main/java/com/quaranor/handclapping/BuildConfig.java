package com.quaranor.handclapping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaranor.handclapping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 1008;
  public static final String VERSION_NAME = "1.0.5.vivo";
  // Fields from build type: release
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String LOG_OUTPUT_PATH = "xm/release/1.x";
  public static final boolean IS_LOG_PRINT = false;
  public static final boolean IS_LOG = false;
}
