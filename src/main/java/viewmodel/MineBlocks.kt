package viewmodel

import app.toast.TipToaster
import com.norvetix.common.utils.CacheHelper
import m9.MineViewModel

/*
 * The error blocks the Me tab hands to MineViewModel.load with its loaders (package m9).
 */

/** Profile: code 10001 stays silent, any other failure shows its message; no user is published. */
class UserInfoDetailsBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        if (code != 10001) {
            TipToaster.showTips(msg)
        }
        viewModel.userInfo.value = null
    }
}

/** Menu config: a failure publishes the config saved by the last success. */
class MallMenuConfigBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.mallMenuConfig.value = CacheHelper.getMallConfig()
    }
}

/** Mall member card: a failure publishes none. */
class MallUserInfoBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.mallUserData.value = null
    }
}

/** Mall counts: a failure clears them rather than keep stale ones. */
class MallCountBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.mallCount.value = null
    }
}

/** All-orders link: a failure publishes none. */
class AllOrderLinkBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.allOrderData.value = null
    }
}

/** Rights counts: a failure publishes none. */
class RightCountBlock(private val viewModel: MineViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.rightCount.value = null
    }
}
