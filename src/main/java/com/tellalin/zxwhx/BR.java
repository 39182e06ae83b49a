/*
 * Integer ids for data binding variables; _all stands for every variable.
 */
package com.tellalin.zxwhx;

public class BR {
  public static final int _all = 0;

  public static final int onClick = 1;
}
