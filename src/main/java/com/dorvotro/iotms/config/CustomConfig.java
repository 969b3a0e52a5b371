/*
 * Supplies this app's id, name and quality version/business code to the AppConfig base through its
 * factory hooks.
 */
package com.dorvotro.iotms.config;

import com.template.apptemplate.AppConfig;

public class CustomConfig extends AppConfig {

  private static final int APP_ID = 1000243;
  private static final String APP_NAME = "iotms";

  private static final String QUA_BIZ_ID = "MC";
  private static final String QUA_VERSION = "V1";

  @Override protected App onCreateApp() {
    return new App(APP_ID, APP_NAME);
  }

  @Override protected Qua onCreateQua() {
    return new Qua(QUA_VERSION, QUA_BIZ_ID);
  }

  public static CustomConfig get() {
    // Assumes the shared AppConfig instance was created as a CustomConfig; any other subclass
    // causes a ClassCastException here.
    return (CustomConfig) AppConfig.get();
  }
}
