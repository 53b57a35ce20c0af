/*
 * Fixes integer ids for three bindable names, matching the mapper's reverse table.
 */
package com.alsano.six;

public class BR {
  public static final int OnClickListener = 1;

  public static final int _all = 0;

  public static final int onClickListener = 2;
}
