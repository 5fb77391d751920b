/*
 * Fills ARouter's route map for group "login" with one provider route to LoginService when ARouter
 * loads the group on the first lookup of a path in it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvetix.mlogin.service.LoginService;

import java.util.Map;

/**
 * Routes of group "login": the login service.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "login" must match the key ARouter$$Root$$mlogin maps to this class, or
    // the path is not found.
    atlas.put("/login/service/login", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/service/login", "login", null, -1, -2147483648));
  }
}
