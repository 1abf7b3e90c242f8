/*
 * Registers the two routes of the library group in ARouter's route map: the web view path opens
 * WebViewActivity as an activity, and the router service path resolves to JsonServiceImpl as a
 * provider. Both entries carry the same group name, no parameter types and the same priority and
 * extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belderix.library.config.RouterPath;
import com.belderix.library.service.JsonServiceImpl;
import com.belderix.library.ui.WebViewActivity;

import java.util.Map;

/**
 * Routes of the "library" group: the web page and the JSON service that fills @Autowired objects.
 */
public class ARouter$$Group$$library implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put(RouterPath.WEB_VIEW, RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, RouterPath.WEB_VIEW, "library", null, -1, -2147483648));
    atlas.put(RouterPath.ROUTER_SERVICE, RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, RouterPath.ROUTER_SERVICE, "library", null, -1, -2147483648));
  }
}
