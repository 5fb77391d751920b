/*
 * A MutableLiveData that delivers each set value at most once. setValue raises the pending flag,
 * and every observer is wrapped in a filter that forwards a value only if it can clear that flag.
 * Only the first observer notified after a set receives the value, and a value that has already
 * been consumed is not delivered again when an observer becomes active later. LiveData's postValue
 * ends in setValue on the main thread, so posted values follow the same rule.
 */
package app.property;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.device.fl71.LiveDataObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
  public static final int INITIAL_VERSION;
  public final AtomicBoolean pending = new AtomicBoolean(false);

  static {
    INITIAL_VERSION = 0;
  }

  public SingleLiveEvent() {
  }

  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");

    // The check runs before the new observer is added, so the warning fires when a second observer
    // arrives while another is active.
    if (hasActiveObservers()) {
      String tag = "SingleLiveEvent";
      Log.w(tag, "Multiple observers registered but only one will be notified of changes.");
    }

    // Forwards a value only once per setValue call
    final class PendingFilter extends Lambda implements Function1 {
      PendingFilter() {
        super(1);
      }

      @Override
      @SuppressWarnings("unchecked")
      public final Object invoke(Object event) {
        // The atomic compare-and-set lets only one observer take each value; everyone else sees
        // false and is skipped.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged((T) event);
        }
        return Unit.INSTANCE;
      }
    }

    PendingFilter pendingFilter = new PendingFilter();
    super.observe(owner, new LiveDataObserver(pendingFilter, 24));
  }

  @Override
  public void setValue(T value) {
    // The flag must be raised before super.setValue, because that call dispatches to the observers
    // synchronously.
    pending.set(true);
    super.setValue(value);
  }
}
