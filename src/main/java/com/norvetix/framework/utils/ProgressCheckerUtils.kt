package com.norvetix.framework.utils

import android.os.Handler
import android.os.Looper

/*******
 * @功能: 进度检测
 ****************/
class ProgressCheckerUtils(
    var progressBar: Int,
    private val targetProgress: Int
) {

    interface OnProgressListener {
        fun onProgressStuck()
    }

    var mListener: OnProgressListener? = null

    private val handler = Handler(Looper.getMainLooper())
    private var isChecking = false

    private val checkRunnable = object : Runnable {
        override fun run() {
            // The owner sets progressBar as the progress moves. A stuck report does not repost, so the
            // listener fires at most once until stopChecking clears isChecking.
            if (progressBar == targetProgress && isChecking) {
                onProgressStuck()
            } else {
                if (progressBar != targetProgress) {
                    isChecking = false
                }
                handler.postDelayed(this, 10000)
            }
        }
    }

    fun startChecking() {
        // This guard stops a second call from posting a duplicate runnable.
        if (!isChecking) {
            isChecking = true
            handler.postDelayed(checkRunnable, 10000)
        }
    }

    fun stopChecking() {
        isChecking = false
        // Removes any pending tick so no late report follows a stop.
        handler.removeCallbacks(checkRunnable)
    }

    private fun onProgressStuck() {
        mListener?.onProgressStuck()
    }


    fun setOnProgressListener(listener: OnProgressListener?) {
        mListener = listener
    }
}
