package ru.gardetra.retail.sale_register;

/**
 * Ids in sorted name order, 0 being _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int applyButtonVisible = 2;

  public static final int customPercent = 3;
}
