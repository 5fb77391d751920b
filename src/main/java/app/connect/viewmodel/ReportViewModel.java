package app.connect.viewmodel;

import androidx.lifecycle.t_2;

import app.model.OtaDetailsBean;
import app.model.ProductBean;

import app.viewmodel4.BaseViewModel;

import kotlin.LazyKt;

import java.util.ArrayList;

public final class ReportViewModel extends BaseViewModel {
    public final t_2<ArrayList<ProductBean>> historyItems;
    public final t_2<OtaDetailsBean> detailState;
    public final t_2<Object> resultData;

    public ReportViewModel() {
        // The returned value is discarded, so this view model holds no repository field of its
        // own.
        LazyKt.lazy(ReportRepositoryFactory.instance);
        historyItems = new t_2<>();
        detailState = new t_2<>();
        resultData = new t_2<>();
    }

}
