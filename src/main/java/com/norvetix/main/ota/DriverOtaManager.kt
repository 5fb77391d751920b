/*
 * Runs a firmware upgrade to a BLE device through one shared instance. initOta reads the binary,
 * registers publicListener and builds every chunk packet on an IO coroutine, which then sends the
 * upgrade request. Device replies arrive in publicListener and drive the sequence: request, start,
 * one data packet per reported chunk, then stop. The callbacks and the 200 ms timer in
 * handleTimerOut share currentChunkNum, upgrading and timerOutCount. Progress percentages and the
 * final result go to mListener.
 */
package com.norvetix.main.ota

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import app.log.LogUtil
import com.norvetix.framework.utils.ReadBinUtils
import java.io.File
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriverOtaManager private constructor() {

    private val TAG = DriverOtaManager::class.simpleName

    private var updateFile: File? = null
    var context: Context? = null
    private var mac = ""
    var mListener: OnDriverOtaListener? = null
    private  var seq = 0

    private var productCode = ""
    /**
     * Bytes per chunk. A 1000-byte file gives ceil(1000 / 172) = 6 rounds: five chunks of 172
     * bytes and a last one of 140.
     */
    private val chunkSize = 172
    private var totalRound = 0
    /**
     * A 1-based key into fileChunkMap for the chunk being sent.
     */
    internal var currentChunkNum = 0
    private var bytesBin = ByteArray(0)
    @Volatile
    var timerOutCount = 0
    internal var upgrading = false
    private var job: CompletableJob = Job()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    internal val fileChunkMap = HashMap<Int, ByteArray>()

    companion object {
        @Volatile
        private var singleton: DriverOtaManager? = null

        // Double-checked locking: the volatile field is tested again inside the lock, so only one
        // instance is created.
        fun getInstance(): DriverOtaManager {
            if (singleton == null) {
                synchronized(DriverOtaManager::class.java) {
                    if (singleton == null) {
                        singleton = DriverOtaManager()
                    }
                }
            }
            return singleton!!
        }
    }

    fun initOta(context: Context, productCode: String, file: File?, mac: String) {
        this.context = context
        this.productCode = productCode
        this.updateFile = file
        this.mac = mac
        bytesBin = ReadBinUtils.getInstance().readBinFile(context, file?.absolutePath)

        // The listener is removed before it is added, so calling initOta again does not stack two
        // registrations of it.
        PublicDataNotifyManager.getInstance()!!.removeBleListener(publicListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(publicListener)
        job = Job()

        // totalRound is also the key of the last chunk, which onUpgradeData uses to detect the
        // end.
        totalRound = ceil(bytesBin.size.toDouble() / chunkSize).toInt()
        currentChunkNum = 1
        timerOutCount = 0

        // Packaging runs asynchronously, so the log below can print before any chunk exists.
        filePackaging()

        LogUtil.i("--文件size：${bytesBin.size}--包数:${totalRound}")
    }

    fun startOta(seq: Int) {
        this.seq = seq
        // FL71 devices get the newer request form with an extra argument of 0.
        if (productCode == "FL71"){
            PublicDataCommandManager.getInstance()!!.sendUpdateRequestNew(seq, 0, mac, null)
        }else{
            PublicDataCommandManager.getInstance()!!.sendUpdateRequest(seq, mac, null)
        }
    }

    private fun updateStart() {
        PublicDataCommandManager.getInstance()!!.sendUpdateStartData(seq, bytesBin, chunkSize, mac, null)
    }

    fun updateStop() {
        PublicDataCommandManager.getInstance()!!.sendUpdateStop(seq, bytesBin, mac, null)
    }

    // Splits the firmware into numbered chunks (starting at 1) and then requests the upgrade
    private fun filePackaging(){
        // This is a separate scope with its own job, so cancelling job does not stop packaging.
        CoroutineScope(Dispatchers.IO).launch{
            fileChunkMap.clear()
            var start = 0
            var end: Int
            var index = 0
            while (start < bytesBin.size) {
                end = min(start + chunkSize, bytesBin.size)
                val chunk = bytesBin.copyOfRange(start, end)
                // The pre-increment makes the keys run from 1 to totalRound, which matches
                // currentChunkNum starting at 1.
                fileChunkMap[++index] = PublicDataCommandManager.getInstance()!!
                    .updateChunkData(chunk.size, index, seq, chunk)
                start += chunkSize
                when(index%100){
                    0 -> {
                    }
                }
            }
            // The request goes out only after every chunk is in the map, so onUpgradeStart can
            // find chunk 1.
            startOta(0)
        }

    }

    /**
     * Each tick below 3 schedules another tick and increments the counter. An acknowledgement
     * resets the counter to 0 and keeps the chain going. When the count reaches 3 while upgrading,
     * the chain stops; only TB92 and MM61 report failure.
     */
    fun handleTimerOut(){
        if(timerOutCount < 3){
            coroutineScope.startTimer(200){
                handleTimerOut()
            }
        }else if(timerOutCount >= 3){
            if(!upgrading){
                return
            }
            timerOutCount = 0
            if (productCode == "TB92" || productCode == "MM61"){
                upgrading = false
                mListener?.onOtaSuccess(false)
            }
        }
        timerOutCount++
    }

    private val publicListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {

        override fun onConnectStateChange(bleDevice: BleDevice?) {

        }

        override fun onUpgradeRequest(bleDevice: BleDevice?, state: Int) {
            LogUtil.i("onUpgradeRequest: $state")
            if (state == 0) {
                updateStart()
            }else{
                mListener?.onOtaSuccess(false)
            }
        }

        override fun onUpgradeStart(bleDevice: BleDevice?, state: Int) {
            LogUtil.i("onUpgradeStart: $state")
            if (state == 0) {
                // Chunk 1 is written here, and the timeout chain starts.
                BleHelpUtils.getInstance().bleWrite(0, bleDevice, fileChunkMap[currentChunkNum]!!, null)
                upgrading = true
                timerOutCount = 0
                coroutineScope.startTimer(200){
                    handleTimerOut()
                }
            }else {
                mListener?.onOtaSuccess(false)
            }
        }

        override fun onUpgradeData(bleDevice: BleDevice, chunkNum: Int, state: Int) {
            if(!upgrading){
                return
            }
            // Only a report for the chunk being sent counts as progress for the timeout.
            if(chunkNum == currentChunkNum){
                timerOutCount = 0
            }
            // Reaching the last chunk sends stop whatever its state, and cancels the pending timer
            // coroutines.
            if (chunkNum == totalRound) {
                updateStop()
                coroutineScope.coroutineContext.cancelChildren()
            }else {
                if (state == 0) {
                    // For example, chunkNum 3 of 6 gives 50.
                    val progress = chunkNum*100 / totalRound
                    mListener?.onOtaProgress(progress)
                    currentChunkNum = chunkNum + 1
                    BleHelpUtils.getInstance().bleWrite(0, bleDevice, fileChunkMap[currentChunkNum]) { result, device ->
                        // Retry the current chunk after a short delay if the write failed
                        if (!result && upgrading) {
                            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                // currentChunkNum is read when the retry runs, 100 ms later. If it
                                // has moved by then, the newer chunk is written.
                                BleHelpUtils.getInstance().bleWrite(0, device, fileChunkMap[currentChunkNum]!!, null)
                            }, 100)
                        }
                    }
                }else{
                    // On a nonzero state the number is moved back to the chunk the device
                    // reported, and that chunk is written again.
                    currentChunkNum = chunkNum
                    BleHelpUtils.getInstance().bleWrite(0, bleDevice, fileChunkMap[currentChunkNum], null)
                }
            }

        }

        // The upgrade succeeds only if the stop reply's state is 0.
        override fun onUpgradeStop(bleDevice: BleDevice, state: Int) {
            mListener?.onOtaSuccess(state == 0)
            upgrading = false
            job.cancel()
        }
    }

    fun setOnDriverOtaListener(listener: OnDriverOtaListener?) {
        mListener = listener
    }

    fun clearListener() {
        mListener = null
        // Unregisters the callback so later device replies no longer reach this manager.
        PublicDataNotifyManager.getInstance()?.removeBleListener(publicListener)
    }

    interface OnDriverOtaListener {
        fun onOtaSuccess(success: Boolean)

        fun onOtaProgress(progress: Int)
    }

    /**
     * Launches on the receiver scope. Here that is coroutineScope on the Main dispatcher, so the
     * action runs on the main thread.
     */
    fun CoroutineScope.startTimer(delayTimeMillis: Long, action: () -> Unit) {
        launch {
            delay(delayTimeMillis)
            action()
        }
    }


}
