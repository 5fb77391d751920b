/*
 * Device details screen built on BaseMvvmActivity, with ActivityUserDeviceDetailsBinding as its
 * binding; its only own work is setting the title bar text.
 */
package com.norvetix.user.device

import android.os.Bundle
import app.base2.BaseMvvmActivity
import app.binding.ActivityUserDeviceDetailsBinding
class UserDevicesDetailsActivity :
    BaseMvvmActivity<ActivityUserDeviceDetailsBinding, UserDeviceDetailsViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setMiddleText("设备详情")
    }
}
