package com.norvetix.common.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvetix.common.service.IMainService;

import d2.a_2;

public class MainServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    a_2.b().getClass();
    serializationService = (SerializationService) a_2.d(SerializationService.class);
    // inject writes a static field through this instance reference. The cast fails for any target
    // that is not a MainServiceProvider.
    MainServiceProvider substitute = (MainServiceProvider)target;
    a_2.b().getClass();
    // The route path string is the only link to the implementation.
    substitute.mainService = (IMainService) a_2.a("/main/service/home").b();
  }
}
