/*
 * Fills UserServiceProvider.userService when the router injects that provider. It resolves the
 * service registered at path /user/service/user and casts it to IUserService, after also fetching
 * the router's SerializationService.
 */
package com.norvetix.common.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvetix.common.service.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserServiceProvider substitute = (UserServiceProvider)target;
    substitute.userService = (IUserService) ARouter.getInstance().build("/user/service/user").navigation();
  }
}
