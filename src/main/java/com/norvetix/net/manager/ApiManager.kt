/*
 * Exposes one shared ApiInterface. HttpManager builds it on first access, and the same instance is
 * reused afterward.
 */
package com.norvetix.net.manager

import com.norvetix.net.api.ApiInterface

object ApiManager {
    val api: ApiInterface by lazy {
        HttpManager.create(ApiInterface::class.java)
    }

}
