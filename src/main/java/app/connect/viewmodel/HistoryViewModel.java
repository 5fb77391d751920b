/*
 * Holds a lazily built MainRepository and a LiveData list of CategoryModel entries.
 * ClearRecordsAction resets that list to null, and nothing in this class fills it.
 */
package app.connect.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.model.CategoryModel;

import app.viewmodel4.BaseViewModel;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.ArrayList;

public final class HistoryViewModel extends BaseViewModel {
    public final Lazy repository = LazyKt.lazy(HistoryRepositoryFactory.instance);
    public final MutableLiveData<ArrayList<CategoryModel>> historyList = new MutableLiveData<>();
}
