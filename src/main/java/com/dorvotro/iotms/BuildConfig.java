package com.dorvotro.iotms;

/**
 * 自动生成，请勿修改
**/

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvotro.iotms.lajitianmai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tianyu";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
  // Fields from build type: release
  // Fields from product flavor: tianyu
}
