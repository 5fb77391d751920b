/*
 * Empty view model with no fields or methods beyond its BaseViewModel parent.
 */
package com.zalberex.norvetix.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class CommWebViewModel : BaseViewModel(){

}
