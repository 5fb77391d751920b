package com.norvetix.user.info

import com.norvetix.common.model.User
import com.norvetix.common.provider.UserServiceProvider
import coroutine.CoroutineDelay
import kotlinx.coroutines.CoroutineScope

class SaveUserInfoAction(val user: User) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        UserServiceProvider.userService.saveUserInfo(user)
        CoroutineDelay.delay(50L)
    }
}
