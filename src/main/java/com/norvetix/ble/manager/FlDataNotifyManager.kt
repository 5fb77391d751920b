/*
 * Keeps two registries of BLE callbacks: a global list guarded by a private lock, and per-MAC sets
 * in a concurrent map. Global listeners are read through copies taken under the lock. Per-MAC sets
 * appear on the first add and vanish once their last listener is removed.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.FlBleCallBack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object FlDataNotifyManager {

  @Volatile
  private var singleton: FlDataNotifyManager? = null
  private val mListenerList: MutableList<FlBleCallBack> = mutableListOf()
  private val lock = Any()

  // Thread-safe ConcurrentHashMap for MAC-specific listeners
  private val listenerMap = ConcurrentHashMap<String, MutableSet<FlBleCallBack>>()

  /**
   * Always returns this same object, because the check only assigns the field on the first call.
   */
  fun getInstance(): FlDataNotifyManager? {
    if (singleton == null) {
      synchronized(FlDataNotifyManager::class.java) {
        if (singleton == null) {
          singleton = FlDataNotifyManager
        }
      }
    }
    return singleton
  }

  fun addBleListener(bleListener: FlBleCallBack) {
    synchronized(lock) {
      mListenerList.add(bleListener)
    }
  }

  fun removeBleListener(bleListener: FlBleCallBack) {
    synchronized(lock) {
      mListenerList.remove(bleListener)
    }
  }

  fun addBleListener(mac: String, bleListener: FlBleCallBack) {
    listenerMap.compute(mac) { _, listeners ->
      (listeners ?: CopyOnWriteArraySet()).apply {
        add(bleListener)
      }
    }
  }

  fun removeBleListener(mac: String?, bleListener: FlBleCallBack) {
    mac?.let {
      listenerMap.computeIfPresent(it) { _, listeners ->
        listeners.apply {
          remove(bleListener)
        }.takeIf { listeners.isNotEmpty() }
      }
    }
  }

  fun getListenerArray(mac: String): Set<FlBleCallBack>? {
    return listenerMap[mac]
  }

  fun forEachListener(action: (FlBleCallBack) -> Unit) {
    // Actions run outside the lock, so a callback may add or remove listeners without deadlock or
    // concurrent modification.
    val snapshot = synchronized(lock) { mListenerList.toList() }
    snapshot.forEach(action)
  }

  fun getListenerListCopy(): List<FlBleCallBack> {
    return synchronized(lock) { mListenerList.toList() }
  }
}
