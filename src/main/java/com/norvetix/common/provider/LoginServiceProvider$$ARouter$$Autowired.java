/*
 * Fills LoginServiceProvider.loginService when the router injects that provider. It resolves the
 * service registered at path /login/service/login and casts it to ILoginService, after also
 * fetching the router's SerializationService.
 */
package com.norvetix.common.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvetix.common.service.ILoginService;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginServiceProvider substitute = (LoginServiceProvider)target;
    substitute.loginService = (ILoginService) ARouter.getInstance().build("/login/service/login").navigation();
  }
}
