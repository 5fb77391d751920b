// Stand-in for MVVMLin (com.aleyn.mvvm, not served on Maven Central): the base ViewModel of the
// app's screens. launch runs a block in viewModelScope and turns an uncaught error into showError;
// showLoading/dismissLoading/showError send one-shot events through defUI, which
// BaseVMActivity/BaseVMFragment observe. It is a lifecycle observer so subclasses can override
// onCreate/onResume/... of the screen that observes them.
package com.aleyn.mvvm.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aleyn.mvvm.event.Message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val defUI: UIChange by lazy { UIChange() }

    /** Runs block in viewModelScope (main thread); an error it throws goes to showError. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e) { showError(it) }
        }
    }

    fun showLoading(msg: String) {
        emit(defUI.showDialog, msg)
    }

    fun dismissLoading() {
        emit(defUI.dismissDialog, Unit)
    }

    /** Logs the error and hands it to block, which decides what the screen shows. */
    fun handleError(e: Throwable, block: (Throwable) -> Unit) {
        Log.e(TAG, "request failed", e)
        block(e)
    }

    /** Sends the error's text to the screen as a Message on defUI.msgEvent. */
    fun showError(e: Throwable) {
        emit(defUI.msgEvent, Message(msg = e.message ?: e.javaClass.simpleName))
    }

    private fun <T> emit(event: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.value = value
        } else {
            mainHandler.post { event.value = value }
        }
    }

    /** What the screen shows for this view model: loading dialog on/off and messages. */
    inner class UIChange {
        val showDialog: MutableLiveData<String> = SingleEvent()
        val dismissDialog: MutableLiveData<Unit> = SingleEvent()
        val msgEvent: MutableLiveData<Message> = SingleEvent()
    }

    /**
     * A LiveData for events: each value set is delivered once, so a screen that starts observing
     * later (for example after rotation) does not get old events again.
     */
    private class SingleEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { value ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T) {
            pending.set(true)
            super.setValue(value)
        }
    }

    private companion object {
        const val TAG = "BaseViewModel"
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
