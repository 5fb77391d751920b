/*
 * Invoked with a coroutine scope, saves the held User through the shared user service, then
 * suspends for 50 ms before returning.
 */
package com.norvetix.user.info

import com.norvetix.common.model.User
import com.norvetix.common.provider.UserServiceProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class SaveUserInfoAction(val user: User) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        UserServiceProvider.userService.saveUserInfo(user)
        delay(50L)
    }
}
