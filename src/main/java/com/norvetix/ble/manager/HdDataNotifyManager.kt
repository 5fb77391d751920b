/*
 * Keeps two separate registries of HdBleCallBack listeners: a global list guarded by a private
 * lock, and a per-mac map whose values are copy-on-write sets. Global listeners are copied under
 * the lock and then called outside it, so a callback can register or unregister without holding
 * the lock. Per-mac sets are handed out directly and can be iterated while they change. Adding to
 * one registry never touches the other.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.HdBleCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object HdDataNotifyManager {

    /**
     * An ArrayList, so a listener added twice is stored twice, and each removeBleListener call
     * drops only its first occurrence.
     */
    private val mListenerList: MutableList<HdBleCallBack> = ArrayList()
    private val lock = Any()

    // 并发安全的 map，按 mac 保存监听器
    private val listenerMap = ConcurrentHashMap<String, MutableSet<HdBleCallBack>>()

    @Volatile private var singleton: HdDataNotifyManager? = null

    /**
     * Always returns the object itself; the null check and lock only decide when singleton is
     * first assigned.
     */
    fun getInstance(): HdDataNotifyManager? {
        if (singleton == null) {
            synchronized(HdDataNotifyManager::class.java) {
                if (singleton == null) {
                    singleton = HdDataNotifyManager
                }
            }
        }
        return singleton
    }

    fun addBleListener(bleListener: HdBleCallBack) {
        synchronized(lock) {
            mListenerList.add(bleListener)
        }
    }

    fun removeBleListener(bleListener: HdBleCallBack) {
        synchronized(lock) {
            mListenerList.remove(bleListener)
        }
    }

    /**
     * 添加指定mac的监听器
     */
    fun addBleListener(mac: String, bleListener: HdBleCallBack) {
        // compute runs atomically for a key, so two concurrent adds for a new mac end up in the
        // same set, and a listener already in that set is not added again.
        listenerMap.compute(mac) { _, set ->
            (set ?: CopyOnWriteArraySet<HdBleCallBack>()).also { it.add(bleListener) }
        }
    }

    /**
     * 移除指定mac的监听器
     */
    fun removeBleListener(mac: String?, bleListener: HdBleCallBack) {
        if (mac == null) return
        listenerMap.computeIfPresent(mac) { _, set ->
            set.remove(bleListener)
            // Returning null removes the map entry once the last listener is gone, which is why
            // getListenerArray gives null rather than an empty set.
            if (set.isEmpty()) null else set
        }
    }

    /**
     * Returns the stored set itself, a copy-on-write set, so it can be iterated while listeners
     * change. It is null when the mac has no listeners.
     */
    fun getListenerArray(mac: String): Set<HdBleCallBack>? {
        return listenerMap[mac]
    }

    /**
     * 在锁内拷贝监听器快照，然后在锁外逐个回调
     */
    fun forEachListener(action: (HdBleCallBack) -> Unit) {
        val list = synchronized(lock) {
            mListenerList.toList()
        }
        for (listener in list) {
            action(listener)
        }
    }

    /**
     * 获取通知用监听器快照（在锁内拷贝）。
     */
    fun getListenerListCopy(): List<HdBleCallBack> {
        synchronized(lock) {
            return mListenerList.toList()
        }
    }
}
