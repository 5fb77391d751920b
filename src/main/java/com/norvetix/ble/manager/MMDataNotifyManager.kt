/*
 * Keeps two registries of MMBleCallBack listeners: a global list guarded by a private lock, and
 * per-device sets keyed by mac in a concurrent map. Callers register and unregister through the
 * add and remove overloads. Notifying code reads either registry, and uses the copy or
 * forEachListener for the global list so that callbacks run outside the lock.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.MMBleCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object MMDataNotifyManager {
    
    // 返回单例本身
    fun getInstance(): MMDataNotifyManager? {
        // The object already exists, so on the first call the field is set to this, and from then
        // on every call returns that same non-null instance.
        if (singleton == null) {
            synchronized(MMDataNotifyManager::class.java) {
                if (singleton == null) {
                    singleton = this
                }
            }
        }
        return singleton
    }
    
    @Volatile private var singleton: MMDataNotifyManager? = null
    /**
     * This is a plain list, so it is only touched under lock. It keeps duplicates, so a listener
     * added twice runs twice, and each remove drops one occurrence.
     */
    private val mListenerList = mutableListOf<MMBleCallBack>()
    private val lock = Any()

    // 按设备 mac 分组的监听器
    private val listenerMap = ConcurrentHashMap<String, MutableSet<MMBleCallBack>>()

    /**
     * 添加全局监听器
     */
    fun addBleListener(bleListener: MMBleCallBack) {
        synchronized(lock) {
            mListenerList.add(bleListener)
        }
    }
    
    /**
     * 移除全局监听器  
     */
    fun removeBleListener(bleListener: MMBleCallBack) {
        synchronized(lock) {
            mListenerList.remove(bleListener)
        }
    }

    /**
     * 添加设备特定的监听器
     */
    fun addBleListener(mac: String, bleListener: MMBleCallBack) {
        // compute runs atomically per key. The first listener for a mac creates a
        // CopyOnWriteArraySet, and adding a listener that is already in the set changes nothing.
        listenerMap.compute(mac) { _, set ->
            val updatedSet = set ?: CopyOnWriteArraySet()
            updatedSet.add(bleListener)
            updatedSet
        }
    }

    /**
     * 移除设备特定的监听器
     */
    fun removeBleListener(mac: String?, bleListener: MMBleCallBack) {
        mac?.let { macKey ->
            listenerMap.computeIfPresent(macKey) { _, set ->
                set.remove(bleListener)
                // Returning null removes the mac entry, so a device does not keep an empty set
                // after its last listener goes away. A null mac or an unknown key does nothing.
                if (set.isEmpty()) null else set
            }
        }
    }
    
    /**
     * 获取设备特定的监听器集合
     */
    fun getListenerArray(mac: String): Set<MMBleCallBack>? {
        return listenerMap[mac]
    }

    /**
     * 获取全局监听器列表的副本进行安全遍历
     */
    fun getListenerListCopy(): List<MMBleCallBack> {
        return synchronized(lock) {
            mListenerList.toList()
        }
    }
    
    /**
     * 安全地遍历全局监听器
     */
    fun forEachListener(action: (MMBleCallBack) -> Unit) {
        // The list is copied under the lock and iterated after the lock is released. This lets an
        // action add or remove listeners without a ConcurrentModificationException, and no
        // callback runs while the lock is held.
        val list = synchronized(lock) {
            mListenerList.toList()
        }
        for (listener in list) {
            action(listener)
        }
    }
}
