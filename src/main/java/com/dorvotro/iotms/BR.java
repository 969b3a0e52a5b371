/*
 * Integer ids, one per bindable name, that Android data binding uses to look up variables.
 */
package com.dorvotro.iotms;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
