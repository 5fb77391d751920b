/*
 * View model whose constructor builds several LiveData and ObservableField instances without
 * storing them, so it exposes no state of its own.
 */
package app.tb32.firmware;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.viewmodel4.BaseViewModel;

import com.zalberex.norvetix.R;

public final class IconViewModel extends BaseViewModel {

  public IconViewModel() {
    // These instances are created but not kept
    new ObservableField<>(Integer.valueOf(R.mipmap.ic_capacity));
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
  }
}
