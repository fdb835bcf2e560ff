package ru.gardetra.sbis.common;

/**
 * Ids in sorted name order, 0 being _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
