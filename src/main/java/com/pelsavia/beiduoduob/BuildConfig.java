package com.pelsavia.beiduoduob;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.pelsavia.beiduoduob";
  public static final String BUILD_TYPE = "release";
  public static final String SERVER_URL = "https://server.example/";
  public static final String VERSION_NAME = "3.3.3";
  public static final int VERSION_CODE = 113;
  public static final String FLAVOR = "normal";
}
