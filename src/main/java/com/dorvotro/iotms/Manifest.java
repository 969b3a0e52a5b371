/*
 * Holds the app's custom permission name as a string constant, so code can refer to it by field
 * instead of by literal.
 */
package com.dorvotro.iotms;

/**
 * 自动生成，请勿修改
**/

public final class Manifest {
  public static final class permission {
    public static final String lajitianmai="getui.permission.GetuiService.com.tianyu.iotms.lajitianmai";
  }
}
