/*
 * Supplies a fixed list of six scenes through a LiveData, each with 0 and a label made of 默认 plus
 * its number, 1 to 6.
 */
package com.norvetix.main.device.mm.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.SceneBean
import app.viewmodel4.BaseViewModel
class MmSceneModel : BaseViewModel() {

    val sceneListLiveData = MutableLiveData<ArrayList<SceneBean>>()

    fun getScene(deviceId: String): MutableLiveData<ArrayList<SceneBean>> {
        val list = ArrayList<SceneBean>()
        for (i in 1..6) {
            list.add(SceneBean("默认${i}", 0))
        }
        // Each call replaces the whole list.
        sceneListLiveData.value = list
        return sceneListLiveData
    }

}
