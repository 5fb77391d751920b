/*
 * Fills ARouter's route map for group "user", which ARouter$$Root$$user names, with four activity
 * routes for the user centre's screens and one provider route for UserService. ARouter loads the
 * group once a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvetix.user.service.UserService;
import com.norvetix.user.help.UserHelpActivity;
import com.norvetix.user.info.UserInfoActivity;
import com.norvetix.user.setting.SettingActivity;
import com.norvetix.user.update.UpdateActivity;

import java.util.Map;

/**
 * Routes of group "user": the user service and the user centre's screens.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY routes open the named screen on navigation; null means no parameter types are
    // declared for the route's extras.
    atlas.put("/user/activity/help", RouteMeta.build(RouteType.ACTIVITY, UserHelpActivity.class, "/user/activity/help", "user", null, -1, -2147483648));
    atlas.put("/user/activity/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/activity/info", "user", null, -1, -2147483648));
    atlas.put("/user/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/activity/setting", "user", null, -1, -2147483648));
    atlas.put("/user/activity/update", RouteMeta.build(RouteType.ACTIVITY, UpdateActivity.class, "/user/activity/update", "user", null, -1, -2147483648));
    // The same path is listed again by interface name in ARouter$$Providers$$user, so both lookups
    // reach one provider.
    atlas.put("/user/service/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/service/user", "user", null, -1, -2147483648));
  }
}
