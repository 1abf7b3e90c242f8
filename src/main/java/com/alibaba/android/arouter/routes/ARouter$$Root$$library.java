/*
 * Tells ARouter that paths of the library group are loaded from ARouter$$Group$$library when one
 * of them is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the library module.
 */
public class ARouter$$Root$$library implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("library", ARouter$$Group$$library.class);
  }
}
