package fm.libro.presentation;

/**
 * Ids of the layouts' data-binding variables, in the data-binding compiler's order: _all first,
 * then the variable names sorted.
 */
public class BR {
  /**
   * Each id indexes DataBinderMapperImpl.BR_NAMES; the two must change together.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int bookmark = 2;

  public static final int item = 3;

  public static final int onClose = 4;

  public static final int title = 5;

  public static final int vm = 6;
}
