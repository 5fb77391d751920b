/*
 * Fragment counterpart of the activity base. It builds the view model in onViewCreated, before
 * super, from the superclass's first type argument, falling back to BaseViewModel. Dialog and
 * message events are bound to viewLifecycleOwner, so those observers end with the view and not
 * with the fragment. Bus registration spans onViewCreated to onDestroyView, so it repeats each
 * time the view is recreated. Unlike the activity, any text sent with showDialog is ignored here.
 */
package com.lorvinix.basics.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.BusUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var viewModel: VM

    /**
     * 获取Activity结果
     */
    val startActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            forResult(it)
        }
    }

    open fun forResult(it: ActivityResult) {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        // This adds the view model to the fragment's own lifecycle, not to the view lifecycle used
        // by the LiveData observers below.
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        BusUtils.register(this)
        super.onViewCreated(view, savedInstanceState)
    }


    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // A non-Class argument falls back to BaseViewModel. The unchecked cast to VM below
            // then fails only where VM-specific members are used.
            val tClass = tp as? Class<VM> ?: BaseViewModel::class.java

            // ViewModelProvider(this) scopes the instance to this fragment, so it is not shared
            // with the host activity.
            viewModel = ViewModelProvider(this).get(tClass) as VM
        }
    }


    private fun registerDefUIChange() {
        viewModel.defUI.showDialog.observe(viewLifecycleOwner, Observer {
            showLoading()
        })

        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, Observer {
            dismissLoading()
        })

        viewModel.defUI.msgEvent.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })
    }

    override fun onDestroyView() {
        BusUtils.unregister(this)
        super.onDestroyView()
    }
}
