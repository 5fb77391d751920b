/*
 * Fills ARouter's route map for group "main", which ARouter$$Root$$main points to, with one
 * provider route to MainService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvetix.main.service.MainService;

import java.util.Map;

/** Routes of the group "main" (what ARouter's annotation processor would write). */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment, "main", must equal the group argument and the root's key; a
    // mismatch leaves the route unreachable.
    atlas.put("/main/service/home", RouteMeta.build(RouteType.PROVIDER, MainService.class, "/main/service/home", "main", null, -1, -2147483648));
  }
}
