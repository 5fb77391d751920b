/*
 * Holds device screen state for observers: a list of toothbrush states, loading and refreshing
 * flags, the current device details and a timer field. The repository is built lazily, so no
 * MainRepository exists until repository.getValue() is first called.
 */
package app.viewmodel2;

import java.util.ArrayList;
import java.util.Timer;

import androidx.lifecycle.MutableLiveData;

import app.model.DeviceDetails;
import app.model.ToothbrushState;
import app.repository2.MainRepository;
import app.viewmodel4.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceViewModel extends BaseViewModel {

    public final Lazy<MainRepository> repository ;

    public final ArrayList<ToothbrushState> items = new ArrayList<>();
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> refreshing;

    public final MutableLiveData<DeviceDetails> state = new MutableLiveData<>();

    public Timer timer;



    public DeviceViewModel() {
        super();
        // Kotlin's lazy runs the RepositoryFactory.INSTANCE initializer once, on first access, and
        // every later access returns that same MainRepository.
        this.repository = LazyKt.lazy(
                RepositoryFactory.INSTANCE);
        this.loading = new MutableLiveData<Boolean>();
        this.refreshing = new MutableLiveData<Boolean>();
    }

    public final MutableLiveData<DeviceDetails> getState() {
        return this.state;
    }

    public static final class RepositoryFactory extends Lambda<MainRepository> implements Function0<MainRepository> {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public RepositoryFactory() {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
        }

        @Override
        public final MainRepository invoke() {
           return new MainRepository();
        }

    }
}
