package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

import app.viewmodel4.BaseViewModel;

public final class PrefetchViewModel extends BaseViewModel {

    /**
     * The lazy is never read, so PrefetchRepositoryProvider.invoke never runs from here.
     */
    public PrefetchViewModel() {
        // The repository lazy and the live data are created but not kept.
        LazyKt.lazy(PrefetchRepositoryProvider.instance);
        new MutableLiveData<>();
    }
}
