package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog.DialogDismisser;

import app.log.LogUtil;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseFragment extends Fragment {
    public final String TAG=getClass().getSimpleName();
    public final Lazy helper = LazyKt.lazy(new DismisserFactory());

    public abstract void initLayout();

    /**
     * The default path inflates without a parent. Subclasses such as BindingFragment replace this.
     */
    public View inflateView(@NonNull LayoutInflater inflater) {
        initLayout();
		View view = inflater.inflate(0, null);
        return view;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract void initView(@NonNull View view);

    public void initData(){

    }

    public void onVisibleChanged(boolean visible) {
		LogUtil.w(LogUtil.INSTANCE, "onFragmentVisible-" + this.TAG + "-isVisibleToUser:" + visible);
	}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView gets the created view before initData runs.
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reported only while the user-visible hint is set. onPause reports false under the same condition.
        if (getUserVisibleHint()) {
           onVisibleChanged(true);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibleChanged(false);
        }

    }
    private final class DismisserFactory extends Lambda implements Function0 {

        public DismisserFactory() {
            super(0);
        }

        /**
         * The dismisser is built from the value of requireContext() when helper first needs it.
         */
        public final Object invoke() {
            return new DialogDismisser(BaseFragment.this.Y());
        }

    }

}
