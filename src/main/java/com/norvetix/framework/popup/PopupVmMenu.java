/*
 * Shows a menu popup attached to an anchor view with three rows: add scene, all scenes and
 * setting. onCreate finds each row in R.layout.popup_vm_menu and gives it its own click listener.
 * Each listener is built from this popup and an integer argument.
 */
package com.norvetix.framework.popup;

import app.badge.BlockClickWrapper;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.zalberex.norvetix.R;

public final class PopupVmMenu extends AttachPopupView {
    public static final int DEFAULT_VALUE = 0;

    public PopupVmMenu(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_vm_menu;
    }

    @Override
    public final void onCreate() {
        View addScene = this.findViewById(R.id.layout_add_scene);
        View totalScene = this.findViewById(R.id.layout_all_scene);
        View setting = this.findViewById(R.id.layout_setting);

        // Each row gets a different listener class, and each one is passed this popup.
        addScene.setOnClickListener(new BlockClickWrapper(2, this));
        totalScene.setOnClickListener(new DispatchingClickListener(3, this));
        setting.setOnClickListener(new DeviceClickListener(this, 2));
    }

    public final MenuListener getOnClickListener() {
        return null;
    }

    public final void setOnClickListener(@NonNull MenuListener listener) {

    }

    public interface MenuListener {

    }
}
