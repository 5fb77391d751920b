/*
 * Declares one integer itemType that implementing entities must expose.
 */
package com.norvetix.framework.interfaces

interface MultiItemEntity {
    val itemType: Int
}
