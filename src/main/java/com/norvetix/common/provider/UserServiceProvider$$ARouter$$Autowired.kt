/*
 * Fills UserServiceProvider.userService with the service that ARouter has registered under
 * "/user/service/user". It runs when UserServiceProvider's init block calls ARouter inject.
 */
package com.norvetix.common.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.service.IUserService

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `UserServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * If the route gives back null or an object that is not an IUserService, the cast throws and
     * userService stays unset.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserServiceProvider?
        UserServiceProvider.userService =
            ARouter.getInstance().build("/user/service/user").navigation() as IUserService
    }
}
