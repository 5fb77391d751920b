/*
 * Request body naming the application package to cancel by its id.
 */
package com.norvetix.net.model

data class CancelApkRequest (var applicationPackageId: Int)
