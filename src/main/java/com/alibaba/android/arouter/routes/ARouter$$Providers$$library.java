/*
 * Maps the SerializationService interface name to JsonServiceImpl, so a lookup of that service by
 * type finds the provider registered at the router service path in the library group, which
 * ARouter then uses to turn objects passed between routes to and from JSON.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.belderix.library.config.RouterPath;
import com.belderix.library.service.JsonServiceImpl;

import java.util.Map;

/**
 * Providers of the library module: JsonServiceImpl serves SerializationService.
 */
public class ARouter$$Providers$$library implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, RouterPath.ROUTER_SERVICE, "library", null, -1, -2147483648));
  }
}
