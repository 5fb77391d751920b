/*
 * Enables a button only while every registered EditText has text. build creates an instance and
 * stores it in a static field. with and setOnListener set the target and return that field.
 * addAllEditText attaches a watcher to each field. On every text change the watcher checks all
 * fields. If a listener is set it receives the result, and the button is not touched. Otherwise
 * with must have set the button before any typing.
 */
package com.norvetix.framework.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 所有EditText都有内容时才启用按钮
 */
public class EditTextCheckUtil {
    private static EditTextCheckUtil utils;
    private View mBtn;
    private EditText[] mEts;
    private OnListener mOnListener;

    /**
     * Each call replaces the static instance. Chain with and setOnListener straight after build,
     * because they return the newest instance.
     */
    public static EditTextCheckUtil build() {
        utils = new EditTextCheckUtil();
        return utils;
    }

    /**
     * * 需要设置的button
     */
    public EditTextCheckUtil with(View btn) {
        this.mBtn = btn;
        return utils;
    }

    /**
     * Button自定义显示接口
     */
    public interface OnListener {
        void onEnabled(boolean flag);
    }

    public EditTextCheckUtil setOnListener(OnListener onListener) {
        this.mOnListener = onListener;
        return utils;
    }

    /**
     * * 添加所有监听的EditText内容
     */
    public void addAllEditText(EditText... ets) {
        // The array is kept for checkAllEdit. Calling again swaps the array, but watchers added
        // earlier stay attached.
        this.mEts = ets;
        for (EditText et : ets) {
            et.addTextChangedListener(new textChange());
        }
    }

    /**
     * * 校验所有EditText
     */
    private boolean checkAllEdit() {
        for (EditText et : mEts) {
            // Only empty text fails, so a single space counts as content.
            if (TextUtils.isEmpty(et.getText() + "")) {
                return false;
            }
        }
        return true;
    }


    private class textChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed after every change in any field, so clearing one field disables the
            // button again.
            if (checkAllEdit()) {
                if (mOnListener != null) {
                    mOnListener.onEnabled(true);
                } else {
                    mBtn.setEnabled(true);
                }
            } else {
                if (mOnListener != null) {
                    mOnListener.onEnabled(false);
                } else {
                    mBtn.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

}
