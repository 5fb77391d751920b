/*
 * Keeps two registries of TbBleCallBack listeners: one global list guarded by a lock, and a map
 * from MAC string to a copy-on-write set. Callers register and unregister through the add and
 * remove overloads. Dispatch code then walks a snapshot of the global list through
 * forEachListener, or fetches the set for one MAC through getListenerArray. Because this is a
 * Kotlin object, getInstance only ever returns the object itself.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.TbBleCallBack

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object TbDataNotifyManager {

    @Volatile
    private var singleton: TbDataNotifyManager? = null
    private val mListenerList: MutableList<TbBleCallBack> = ArrayList()
    private val lock = Any()
    private val listenerMap = ConcurrentHashMap<String, MutableSet<TbBleCallBack>>()
    fun getInstance(): TbDataNotifyManager? {
        if (null == singleton) {
            synchronized(TbDataNotifyManager::class.java) {
                if (null == singleton) {
                    // The first call stores the object itself, so every call returns this same
                    // non-null object.
                    singleton = this
                }
            }
        }
        return singleton
    }


    fun addBleListener(bleListener: TbBleCallBack) {
        synchronized(lock) {
            mListenerList.add(bleListener)
        }

    }

    fun removeBleListener(bleListener: TbBleCallBack) {
        synchronized(lock) { mListenerList.remove(bleListener) }
    }

    /**
     * 添加指定MAC回调
     */
    fun addBleListener(mac: String, bleListener: TbBleCallBack) {
        // compute creates the set the first time a MAC gets a listener. The set ignores a listener
        // that is added twice.
        listenerMap.compute(mac) { _, set ->
            val result = set ?: CopyOnWriteArraySet<TbBleCallBack>()
            result.add(bleListener)
            result
        }
    }

    fun removeBleListener(mac: String?, bleListener: TbBleCallBack) {
        if (mac != null) {
            listenerMap.computeIfPresent(mac) { _, listenerSet ->
                listenerSet.remove(bleListener)
                // Returning null drops the MAC key once its last listener is removed, so
                // getListenerArray then returns null.
                if (listenerSet.isEmpty()) null else listenerSet
            }
        }
    }

    fun getListenerArray(mac: String): Set<TbBleCallBack>? = listenerMap[mac]

    /**
     * 遍历所有回调
     */
    fun forEachListener(action: (TbBleCallBack) -> Unit) {
        // 安全拷贝避免并发修改
        val snapshot = synchronized(lock) {
            // Copying under the lock lets callbacks run outside it, so a callback can add or
            // remove listeners without a concurrent modification.
            mListenerList.toList()
        }
        snapshot.forEach(action)
    }


    // 获取回调列表副本
    fun getListenerListCopy(): List<TbBleCallBack> = synchronized(lock) {
        mListenerList.toList() // 返回副本
    }
}
