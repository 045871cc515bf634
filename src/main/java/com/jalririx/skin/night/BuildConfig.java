package com.jalririx.skin.night;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jalririx.skin.night";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 102002001;
  public static final String VERSION_NAME = "2.2.1-20240530";
}
