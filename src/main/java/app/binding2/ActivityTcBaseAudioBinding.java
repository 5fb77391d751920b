/*
 * Typed data-binding holder for the base audio layout, exposing two lists and a title bar; bind
 * and inflate forward the layout id to the library, which builds the concrete binding and supplies
 * these views to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

public abstract class ActivityTcBaseAudioBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final RecyclerView recyclerViewSecondary;

    public final TitleBar titleBar;

    /**
     * Both RecyclerView parameters share a type, so swapping them at a call site still compiles
     * but exchanges the two lists.
     */
    public ActivityTcBaseAudioBinding(Object bindingComponent, View view, RecyclerView recyclerView, RecyclerView recyclerViewSecondary, TitleBar titleBar) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.recyclerViewSecondary = recyclerViewSecondary;
        this.titleBar = titleBar;
    }

    public static ActivityTcBaseAudioBinding bind(View view) {
        return (ActivityTcBaseAudioBinding) bind(null, view, R.layout.activity_tc_51_base_audio);
    }

    public static ActivityTcBaseAudioBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityTcBaseAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActivityTcBaseAudioBinding) inflateInternal(inflater, R.layout.activity_tc_51_base_audio, parent, attachToParent, null);
    }
}
