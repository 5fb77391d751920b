/*
 * Runs a chunked file upgrade to one BLE device identified by mac. An initFile overload loads the
 * bytes, filePackaging splits them into 235-byte chunks and wraps each as a packet keyed by its
 * 1-based number, then requestSendFile sends the update request. The device's replies reach
 * publicListener in order: a request ack sends the start packet, a start ack writes chunk 1, and
 * each matching data ack writes the next chunk. The last data ack sends the stop packet, and a
 * stop ack either reports success or loads the next file from fileList. A self-rescheduling timer
 * on Main, tied to job, fails the transfer when acks stop arriving.
 */
package com.norvetix.ble.manager

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.impl.PublicBleCallBackImp
import app.log.LogUtil
import com.norvetix.framework.utils.ReadBinUtils
import java.io.File
import java.util.Arrays
import java.util.HashMap
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  @description : 文件升级业务类
 */
class FileUpdateManager private constructor() {


    private val TAG = FileUpdateManager::class.simpleName

    var context: Context? = null

    private var productCode = ""

    private var fileList = listOf<File>()


    // 文件数据
    private val chunkSize = 235
    /**
     * The whole file being sent; a 500-byte file gives totalRound = ceil(500 / 235) = 3 chunks of
     * 235, 235 and 30 bytes.
     */
    private var bytesBin: ByteArray = ByteArray(0)
    private var totalRound = 0
    /**
     * 1-based number of the chunk last written and awaiting its ack; also the key into
     * fileChunkMap.
     */
    private var currentChunkNum = 0

    /**
     * Counts timer ticks since the last matching ack; written both by Main timers and by listener
     * callbacks.
     */
    @Volatile
    var timerOutCount = 0

    private var job: CompletableJob = Job()

    /**
     * A new scope is built on every read around the current job, so cancelling job stops every
     * pending timer, and replacing job lets later timers run under the new one.
     */
    private val coroutineScope get() = CoroutineScope(Dispatchers.Main + job)

    var mListener: OnFileListener? = null


    /**
     * Ready-to-write packets keyed 1..totalRound, rebuilt by filePackaging for each file.
     */
    private val fileChunkMap = HashMap<Int, ByteArray>()
    private var updateFile: File? = null
    private var mac = ""
    private var seq = 0

    /**
     * Index into fileList of the file being sent; reaching fileList.size ends the whole upgrade.
     */
    @Volatile
    var sendCount = 0

    var upgrading: Boolean = false
    interface OnFileListener {
        fun onOtaProgress(progress: Int)
        fun onOtaSuccess(success: Boolean)
    }

    companion object {

        @Volatile
        private var singleton: FileUpdateManager? = null

        /**
         * The volatile field lets the unlocked check see a published instance, and the second
         * check inside the lock stops two threads from both creating one.
         */
        fun getInstance(): FileUpdateManager? {
            if (singleton == null) {
                synchronized(FileUpdateManager::class.java) {
                    if (singleton == null) {
                        singleton =
                            FileUpdateManager()
                    }
                }
            }
            return singleton
        }
    }

    /**
     *  @description : 设置文件
     */
    fun initFile(context: Context, productCode: String, fileName: String, mac: String) {
        this.context = context
        this.productCode = productCode
        this.mac = mac
        // 文件
        bytesBin =
            ReadBinUtils.getInstance().getFromAssets(context, fileName)
        // Unlike the other overloads, this one neither registers publicListener nor resets
        // sendCount.
        job = Job()
        totalRound = ceil(bytesBin.size.toDouble() / chunkSize).toInt()
        currentChunkNum = 1
        timerOutCount = 0
        // Returns at once; the packets are built on an IO coroutine, which sends the update
        // request when done.
        filePackaging()
        upgrading = true

        LogUtil.i("--文件size：${bytesBin.size}--包数:$totalRound")

    }

    fun initFile(context: Context, productCode: String, file: File, mac: String) {
        this.context = context
        this.productCode = productCode
        this.updateFile = file
        this.mac = mac
        this.fileList = listOf(file)
        sendCount = 0
        // Removing before adding keeps publicListener registered only once when initFile is called
        // again.
        PublicDataNotifyManager.getInstance()!!.removeBleListener(publicListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(publicListener)
        // 文件
        bytesBin =
            ReadBinUtils.getInstance().readBinFile(context, file.absolutePath)
        job = Job()
        totalRound = ceil(bytesBin.size.toDouble() / chunkSize).toInt()
        currentChunkNum = 1
        timerOutCount = 0
        filePackaging()
        upgrading = true

        LogUtil.i("--文件size：${bytesBin.size}--包数:$totalRound")

    }

    /**
     *  @description : 多文件的
     */
    fun initFile(context: Context, productCode: String, fileNames: List<File>, mac: String) {
        this.context = context
        this.productCode = productCode

        this.fileList = fileNames
        this.mac = mac

        PublicDataNotifyManager.getInstance()!!.removeBleListener(publicListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(publicListener)
        job = Job()
        sendCount = 0
        // Loads file 0 asynchronously; each later file is loaded from onUpgradeStop once the
        // previous one finishes.
        handleFile(sendCount)
        upgrading = true


    }



    private fun handleFile(num: Int) {

        // Resets per-file state and repackages; filePackaging then launches its own IO coroutine
        // and ends with a new update request for this file.
        CoroutineScope(Dispatchers.IO).launch {
            currentChunkNum = 1
            timerOutCount = 0
            val file = fileList[num]
            bytesBin =
                ReadBinUtils.getInstance().readBinFile(context, file.absolutePath)
            totalRound = ceil(bytesBin.size.toDouble() / chunkSize).toInt()
            filePackaging()
            // 文件
            LogUtil.i("--文件size：${bytesBin.size}--包数:$totalRound")
        }

    }


    /**
     *  @description : 开始升级流程
     */
    fun requestSendFile(seq: Int) {
        this.seq = seq
        PublicDataCommandManager.getInstance()!!.sendUpdateRequestNew(seq, 1, mac, null)
    }


    /**
     *  @description : 发送文件
     */
    private fun startSendFile() {

        PublicDataCommandManager.getInstance()!!
            .sendUpdateStartData(seq, bytesBin, chunkSize, mac, null)


    }



    fun stopSendFile() {

        PublicDataCommandManager.getInstance()!!.sendUpdateStop(seq,bytesBin, mac, null)

    }




    private fun filePackaging() {
        CoroutineScope(Dispatchers.IO).launch {
            fileChunkMap.clear()
            var start = 0
            var roundNum = 0
            // Each pass copies at most chunkSize bytes, so the last slice is shorter when the size
            // is not a multiple of 235.
            while (start < bytesBin.size) {
                val end = min((start + chunkSize).toDouble(), bytesBin.size.toDouble()).toInt()
                val chunk: ByteArray = Arrays.copyOfRange(bytesBin, start, end)
                // roundNum is incremented before use, so keys start at 1 and match
                // currentChunkNum.
                val chunkPacket =
                    PublicDataCommandManager.getInstance()!!
                        .updateChunkData(chunk.size, ++roundNum, seq,
                            chunk
                        )

                fileChunkMap[roundNum] = chunkPacket
                start += chunkSize
                val per = roundNum % 100
            }

            // Sent only after every chunk is in fileChunkMap, so the later start ack can write
            // chunk 1 at once.
            requestSendFile(0)
        }
    }




    /**
     * Each tick with a count below 3 reschedules itself 3500 ms later and counts up, while
     * matching acks reset the count to 0. Without acks the count goes 0, 1, 2, 3, so the fourth
     * tick after a reset sends the stop packet and reports failure. That tick does not reschedule,
     * so the chain ends there.
     */
    fun handleTimerOut() {


        if(timerOutCount < 3) {
            startTimer(coroutineScope, 3500) {
                handleTimerOut()
            }
        } else if(timerOutCount >= 3) {

            if(!upgrading) {
                return
            }

            timerOutCount = 0
            stopSendFile()
            upgrading = false
            mListener?.onOtaSuccess(false)
        }

        timerOutCount++
    }


    fun startTimer(
        scope: CoroutineScope,
        delayTimeMillis: Long,
        action: () -> Unit
    ) {
        scope.launch {
            delay(delayTimeMillis)
            action()
        }
    }


    private val publicListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice) {
        }

        override fun onUpgradeRequest(device: BleDevice, state: Int) {
            // 请求升级
            LogUtil.i("onUpgradeRequest: $state")
            if (state == 0) {
                timerOutCount = 0
                // Cancelling the old job drops any timer chain left from an earlier request before
                // the fresh one starts.
                job.cancel()
                job = Job()
                startTimer(coroutineScope, 3500) {
                    handleTimerOut()
                }

                startSendFile()

            } else {
                upgrading = false
                mListener?.onOtaSuccess(false)

            }

        }

        override fun onUpgradeStart(device: BleDevice, state: Int) {
            // 开始升级
            LogUtil.i("onUpgradeStart: $state")
            // The first write is chunk currentChunkNum, which initFile or handleFile set to 1.
            if (state == 0) {
                upgrading = true
                // 开始发送文件
                BleHelpUtils.getInstance().bleWrite(
                    0,
                    device,
                    fileChunkMap[currentChunkNum]!!,
                    null
                )
            } else {
                upgrading = false
                mListener?.onOtaSuccess(false)
            }

        }

        override fun onUpgradeData(
            device: BleDevice,
            chunkNum: Int,
            state: Int
        ) {

            LogUtil.i("---state:$state----chunkNum: $chunkNum")

            if(!upgrading) {
                return
            }

            // Only an ack for the chunk just written resets the timeout count. Duplicate or stale
            // acks are ignored.
            if (chunkNum != currentChunkNum) {
                return
            }
            timerOutCount = 0

            // The final chunk's ack sends the stop packet whatever its state; the result is then
            // reported from onUpgradeStop.
            if (chunkNum == totalRound) {
                stopSendFile()
                job.cancel()
                return
            }

            if(state != 0) {
                upgrading = false
                mListener?.onOtaSuccess(false)
                return
            }

            // Integer percent of chunks acknowledged: with 3 chunks, chunk 1 gives 33 and chunk 2
            // gives 66, and 100 is never sent from here.
            val progress = chunkNum * 100 / totalRound
            mListener?.onOtaProgress(progress)
            // Advancing before the write means the next ack is matched against the chunk just
            // sent.
            currentChunkNum = chunkNum + 1
            BleHelpUtils.getInstance().bleWrite(
                0,
                device,
                fileChunkMap[currentChunkNum]!!
            ) { code, b -> }
        }

        override fun onUpgradeStop(device: BleDevice, state: Int) {
            // 发送文件结束包
            LogUtil.i("onUpgradeStop: $state")

            if(!upgrading) {
                return
            }

            if(state == 0) {
                // A successful stop ack finishes the current file; the count then either selects
                // the next file or signals overall success.
                sendCount++
                if(sendCount == fileList.size) {
                    mListener?.onOtaSuccess(true)
                    upgrading = false
                    job.cancel()

                } else {
                    handleFile(sendCount)
                }

            } else {
                mListener?.onOtaSuccess(false)
                upgrading = false
                job.cancel()
            }

        }
    }

    fun setOnFileListener(listener: OnFileListener?) {
        mListener = listener
    }



    /**
     * Also unregisters publicListener, so later device replies no longer drive the transfer.
     */
    fun clearListener() {
        mListener = null
        PublicDataNotifyManager.getInstance()?.removeBleListener(publicListener)
    }




}
