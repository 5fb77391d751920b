/*
 * Maps the ILoginService interface name to the login provider, so a lookup by interface class
 * finds LoginService without knowing its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvetix.mlogin.service.LoginService;

import java.util.Map;

/**
 * Providers of the login module by interface name (navigation(Class)).
 */
public class ARouter$$Providers$$mlogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group must stay equal to those in ARouter$$Group$$login, since both entries
    // describe the same provider.
    providers.put("com.norvetix.common.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/service/login", "login", null, -1, -2147483648));
  }
}
