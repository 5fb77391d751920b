/*
 * Keeps BLE notification listeners in two registries: a global list guarded by lock, and a per-MAC
 * map of copy-on-write sets. Callers add and remove listeners in either registry. Dispatch to the
 * global list goes through a snapshot taken under the lock, while per-MAC sets are read directly.
 * The Kotlin object is already a single instance, and getInstance just returns it.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.PublicBleCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object PublicDataNotifyManager {
    /**
     * 定义 单例模式
     */
    @Volatile
    private var singleton: PublicDataNotifyManager? = null

    /**
     * 监听器
     */
    private val mListenerList: MutableList<PublicBleCallBack> = ArrayList<PublicBleCallBack>()
    private val lock = Any() // 确保线程安全访问 mListenerList
    private val listenerMap = ConcurrentHashMap<String, MutableSet<PublicBleCallBack>>() // 按 mac 存储

    fun getInstance(): PublicDataNotifyManager? {
        if (singleton == null) {
            synchronized(PublicDataNotifyManager::class.java) {
                if (singleton == null) {
                    singleton = this
                }
            }
        }
        return singleton
    }

    fun addBleListener(bleListener: PublicBleCallBack) {
        synchronized(lock) { mListenerList.add(bleListener) }
    }

    fun removeBleListener(bleListener: PublicBleCallBack) {
        synchronized(lock) { mListenerList.remove(bleListener) }
    }

    fun addBleListener(mac: String, bleListener: PublicBleCallBack) {
        // compute runs atomically per key, creating the set on the first add; a set ignores
        // duplicate listeners, unlike the global list.
        listenerMap.compute(mac) { _, set ->
            val listenerSet = set ?: CopyOnWriteArraySet()
            listenerSet.add(bleListener) // 添加监听器
            listenerSet
        }
    }

    fun removeBleListener(mac: String?, bleListener: PublicBleCallBack) {
        if (mac != null) {
            // Removing the last listener returns null, which drops the mac key, so
            // getListenerArray then returns null instead of an empty set.
            listenerMap.computeIfPresent(mac) { _, set ->
                set.remove(bleListener) // 移除指定监听器
                if (set.isEmpty()) null else set // 清空返回 null，触发移除
            }
        }
    }

    // 获取指定 mac 的监听器集合
    fun getListenerArray(mac: String): Set<PublicBleCallBack>? {
        return listenerMap[mac]
    }


    fun forEachListener(action: (PublicBleCallBack) -> Unit) {
        // The list is snapshotted under the lock and the action runs outside it, so listeners may
        // add or remove themselves during dispatch without a ConcurrentModificationException.
        val copy = synchronized(lock) { mListenerList.toList() }
        copy.forEach(action)
    }


    fun getListenerListCopy(): List<PublicBleCallBack> {
        return synchronized(lock) { mListenerList.toList() }
    }

}
