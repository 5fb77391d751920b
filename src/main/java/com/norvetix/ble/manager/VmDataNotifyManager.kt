/*
 * Holds a single shared list of VmBleCallBack listeners that callers register and unregister.
 * Because it is a Kotlin object it is already one instance, so getInstance simply stores and
 * returns that same object.
 */
package com.norvetix.ble.manager

import com.norvetix.ble.listen.VmBleCallBack

object VmDataNotifyManager {

    /**
     * add appends even a listener that is already present, and remove drops only the first equal
     * entry.
     */
    val mListenerList: MutableList<VmBleCallBack> = mutableListOf();

    @Volatile
    private var singleton: VmDataNotifyManager? = null

    fun getInstance(): VmDataNotifyManager? {
        if (singleton == null) {
            synchronized(VmDataNotifyManager::class.java) {
                if (singleton == null) {
                    singleton = VmDataNotifyManager
                }
            }
        }
        return singleton
    }

    fun addBleListener(bleListener: VmBleCallBack) {
        mListenerList.add(bleListener)
    }

    fun removeBleListener(bleListener: VmBleCallBack) {
        mListenerList.remove(bleListener);
    }

}
