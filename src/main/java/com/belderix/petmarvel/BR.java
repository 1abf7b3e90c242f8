package com.belderix.petmarvel;

/**
 * Variable ids of the app's data-binding layouts, in step with DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int vm = 2;
}
