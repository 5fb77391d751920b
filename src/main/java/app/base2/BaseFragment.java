/*
 * Base for tab fragments. onCreateView delegates to inflateView, which inflates getLayoutId() or a
 * subclass's binding, and onViewCreated then calls initView and initData. Visibility reports
 * combine the lifecycle with hide and show: onResume and onPause report only while the fragment is
 * not hidden, and onHiddenChanged reports only while it is resumed. A tab therefore counts as
 * visible only when it is both resumed and shown.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the tab pages (also named com.norvetix.framework.base.BaseFragment).
 * onCreateView: {@link #inflateView}; onViewCreated: initView(view) then initData().
 * onVisibleChanged(true/false) follows onResume/onPause and onHiddenChanged (tabs are shown and
 * hidden, not replaced).
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Built on first use with requireContext(), which throws if the fragment is not attached at
     * that moment.
     */
    public final Lazy<DialogDismisser> helper = LazyKt.lazy(() -> new DialogDismisser(requireContext()));

    /** The layout of a plain fragment (0 = none); binding fragments inflate their binding instead. */
    public int getLayoutId() {
        return 0;
    }

    public void initLayout() {
    }

    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // initLayout runs before the id is read; an id of 0 returns no view, and then
        // onViewCreated is not called.
        initLayout();
        int id = getLayoutId();
        return id != 0 ? inflater.inflate(id, container, false) : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    public void initView(@NonNull View view) {
    }

    public void initData() {
    }

    public void onVisibleChanged(boolean visible) {
        LogUtil.d("onFragmentVisible-" + TAG + "-isVisibleToUser:" + visible);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onVisibleChanged(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            onVisibleChanged(!hidden);
        }
    }
}
