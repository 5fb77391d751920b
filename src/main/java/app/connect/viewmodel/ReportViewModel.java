/*
 * Holds three LiveData slots for a report screen: a list of ProductBean items, an OtaDetailsBean
 * detail and an untyped result. Each starts with no value until a caller sets it. The constructor
 * also builds a Lazy from ReportRepositoryFactory.
 */
package app.connect.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.OtaDetailsBean;
import app.model.ProductBean;

import app.viewmodel4.BaseViewModel;

import kotlin.LazyKt;

import java.util.ArrayList;

public final class ReportViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<ProductBean>> historyItems;
    public final MutableLiveData<OtaDetailsBean> detailState;
    public final MutableLiveData<Object> resultData;

    public ReportViewModel() {
        LazyKt.lazy(ReportRepositoryFactory.instance);
        historyItems = new MutableLiveData<>();
        detailState = new MutableLiveData<>();
        resultData = new MutableLiveData<>();
    }

}
