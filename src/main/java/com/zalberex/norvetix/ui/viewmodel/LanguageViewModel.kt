/*
 * Holds no state or methods beyond those inherited from BaseViewModel.
 */
package com.zalberex.norvetix.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class LanguageViewModel : BaseViewModel()
