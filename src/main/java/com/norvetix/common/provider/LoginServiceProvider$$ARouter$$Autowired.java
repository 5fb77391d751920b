package com.norvetix.common.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.norvetix.common.service.ILoginService;

import d2.a_2;

public class LoginServiceProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    a_2.b().getClass();
    serializationService = (SerializationService) a_2.d(SerializationService.class);
    // inject writes a static field through this instance reference. The cast fails for any target
    // that is not a LoginServiceProvider.
    LoginServiceProvider substitute = (LoginServiceProvider)target;
    a_2.b().getClass();
    // The route path string is the only link to the implementation.
    substitute.loginService = (ILoginService) a_2.a("/login/service/login").b();
  }
}
