/*
 * Shows whether the Bluetooth (on the location row), storage and camera permissions are held, and
 * sends the user to the system settings page to change them. Each time the screen resumes, the
 * three status labels are recomputed and set either to an "allowed" text in grey or to an "enable"
 * text in blue. initData attaches one click handler per row, and all three handlers call
 * openAppSettings, so no permission is requested from inside the app.
 */
package com.norvetix.user.about;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import app.base2.BindingActivity;
import app.binding.PermissionActivityBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import app.binding4.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.BlePermissionChecker;
import androidx.core.content.ContextCompat;

public final class PermissionActivity extends BindingActivity<PermissionActivityBinding> {
    public static final int STABLE = 0;

    /**
     * Runs on every return to the screen, including coming back from the settings page, so each
     * label reflects the current grant state rather than the state at creation.
     */
    @Override
    public final void onResume() {
        super.onResume();

        BlePermissionChecker.Companion companion = BlePermissionChecker.Companion;

        companion.getInstance();
        // The Bluetooth check's result drives the location row; the exact permission set it tests
        // lives in BlePermissionChecker.
        if (companion.hasBlePermissions(this)) {
            getBinding().tvLocation.setText(getString(R.string.allowed));
            getBinding().tvLocation.setTextColor(getColor(R.color.color_3C3C4399));
        } else {
            getBinding().tvLocation.setText(getString(R.string.enable));
            getBinding().tvLocation.setTextColor(getColor(R.color.color_007AFF));
        }

        boolean isStorageGranted;
        // From API 33 (Android 13) storage is judged by the image-media permission alone; older
        // versions use the external storage read and write pair.
        if (Build.VERSION.SDK_INT >= 33) {
            companion.getInstance();
            isStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            companion.getInstance();
            // Storage counts as denied only when both write and read are denied; for example, read
            // granted with write denied still shows allowed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isStorageGranted = false;
            } else {
                isStorageGranted = true;
            }
        }

        if (isStorageGranted) {
            getBinding().tvFile.setText(getString(R.string.allowed));
            getBinding().tvFile.setTextColor(getColor(R.color.color_3C3C4399));
        } else {
            getBinding().tvFile.setText(getString(R.string.enable));
            getBinding().tvFile.setTextColor(getColor(R.color.color_007AFF));
        }

        companion.getInstance();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            getBinding().tvCamera.setText(getString(R.string.allowed));
            getBinding().tvCamera.setTextColor(getColor(R.color.color_3C3C4399));
        } else {
            getBinding().tvCamera.setText(getString(R.string.enable));
            getBinding().tvCamera.setTextColor(getColor(R.color.color_007AFF));
        }
    }

    /**
     * Each row gets its own handler, but all three open the same settings page.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        ViewExtensionsKt.onClick(getBinding().layoutPermissionLocation, new LocationClickHandler());
        ViewExtensionsKt.onClick(getBinding().layoutPermissionFile, new FileClickHandler());
        ViewExtensionsKt.onClick(getBinding().layoutPermissionCamera, new CameraClickHandler());
    }

    /**
     * Builds an app-details settings intent whose data is a "package" URI for this app's package
     * name, so the system opens this app's own permission page.
     */
    public static final void openAppSettings(PermissionActivity permissionActivity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
        permissionActivity.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Kotlin one-argument lambda; the clicked view is cast to QMUIRoundLinearLayout, so any other
     * view type throws ClassCastException before settings open.
     */
    private final class LocationClickHandler extends Lambda implements Function1 {
        public LocationClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            QMUIRoundLinearLayout it = (QMUIRoundLinearLayout) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            PermissionActivity permissionActivity = PermissionActivity.this;
            PermissionActivity.openAppSettings(permissionActivity);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same behaviour as the location handler; the file row gets no storage-specific request.
     */
    private final class FileClickHandler extends Lambda implements Function1 {
        public FileClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            QMUIRoundLinearLayout it = (QMUIRoundLinearLayout) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            PermissionActivity permissionActivity = PermissionActivity.this;
            PermissionActivity.openAppSettings(permissionActivity);
            return Unit.INSTANCE;
        }
    }

    private final class CameraClickHandler extends Lambda implements Function1 {
        public CameraClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            QMUIRoundLinearLayout it = (QMUIRoundLinearLayout) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            PermissionActivity permissionActivity = PermissionActivity.this;
            PermissionActivity.openAppSettings(permissionActivity);
            return Unit.INSTANCE;
        }
    }
}
