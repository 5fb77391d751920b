package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvetix.user.service.UserService;

import java.util.Map;

/**
 * Routes of group "user": the user service and the user centre's screens.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/service/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/service/user", "user", null, -1, -2147483648));
  }
}
