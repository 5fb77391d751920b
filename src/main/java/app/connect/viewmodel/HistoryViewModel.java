package app.connect.viewmodel;

import androidx.lifecycle.t_2;

import app.model.CategoryModel;

import app.viewmodel4.BaseViewModel;

import cd.d_2;
import cd.i_2;

import java.util.ArrayList;

public final class HistoryViewModel extends BaseViewModel {
    /**
     * Built from HistoryRepositoryFactory, whose invoke returns a new MainRepository.
     */
    public final i_2 repository = d_2.b(HistoryRepositoryFactory.instance);
    public final t_2<ArrayList<CategoryModel>> historyList = new t_2<>();
}
