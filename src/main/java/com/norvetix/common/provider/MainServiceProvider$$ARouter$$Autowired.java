/*
 * Fills MainServiceProvider.mainService when the router injects that provider. It resolves the
 * service registered at path /main/service/home and casts it to IMainService, after also fetching
 * the router's SerializationService.
 */
package com.norvetix.common.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvetix.common.service.IMainService;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainServiceProvider substitute = (MainServiceProvider)target;
    substitute.mainService = (IMainService) ARouter.getInstance().build("/main/service/home").navigation();
  }
}
