/*
 * Shows a city list whose adapter lives in SelectCityViewModel. Loading is shown and the list
 * requested up front, and the recycler gets the view model's adapter. The search bar, side index
 * bar and item clicks are wired to listener objects holding this activity. Updates to cityList go
 * to a TitleBarClickListener built with code 3.
 */
package com.zalberex.norvetix.ui.activity

import adapter.CityAdapter
import android.os.Bundle
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.SelectCityViewModel
import databinding.SelectCityBinding

class SelectCityActivity : BaseVMActivity<SelectCityViewModel, SelectCityBinding>() {

    private val layoutId = R.layout.activity_select_city
    private lateinit var cityAdapter: CityAdapter

    /**
     * Created with the activity, so it exists before initEvents hands it to the index bar.
     */
    private val indexChangedListener = CityIndexChangedListener(this)


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        showLoading()
        viewModel.getCityList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            viewModel = this@SelectCityActivity.viewModel

        }
        mBinding.cityRecycler.adapter = viewModel.cityAdapter

    }

    override fun initEvents() {
        mBinding.searchBar.setListener(SearchListener(this))
        // The overlay view is set first, and the chained call then adds the index listener.
        mBinding.indexBar.setOverlayTextView(mBinding.overlayText)
            .setOnIndexChangedListener(indexChangedListener)

        viewModel.cityAdapter.itemClickListener = TitleBarClickListener(this, 2)
    }

    override fun initObserve() {
        viewModel.cityList.observe(this, TitleBarClickListener(this, 3))

    }


}
