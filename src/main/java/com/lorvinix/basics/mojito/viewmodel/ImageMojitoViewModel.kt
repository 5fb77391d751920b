/*
 * A view model with six lifecycle overrides, each with an empty body, so creating, starting,
 * resuming, pausing, stopping or destroying its owner runs no code here.
 */
package com.lorvinix.basics.mojito.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.aleyn.mvvm.base.BaseViewModel

class ImageMojitoViewModel : BaseViewModel() {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
