/*
 * Maps the IUserService interface name to UserService, so callers can obtain the user provider by
 * interface class rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvetix.user.service.UserService;

import java.util.Map;

/**
 * Providers of the user module by interface name (navigation(Class)).
 */
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the full interface name as a string, so renaming or moving IUserService requires
    // changing this key too.
    providers.put("com.norvetix.common.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/service/user", "user", null, -1, -2147483648));
  }
}
