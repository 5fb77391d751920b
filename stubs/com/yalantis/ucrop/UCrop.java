// Stand-in for uCrop (the PictureSelector fork, not served on Maven Central): builds the crop
// request and hands it off. start() launches, for a result, an Intent with action ACTION_CROP that
// carries the source and destination uris, the list of images and the options as extras. There is
// no crop screen here: whatever answers that action does the cropping.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {

    public static final String ACTION_CROP = "com.yalantis.ucrop.CROP";
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource";
    public static final String EXTRA_OPTIONS = "com.yalantis.ucrop.Options";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private final Bundle options = new Bundle();

    private static volatile UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource != null ? new ArrayList<>(dataSource) : new ArrayList<>();
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options opts) {
        options.putAll(opts.bundle);
        return this;
    }

    /** An engine can't travel in an Intent: it is kept here for a crop screen in this process. */
    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** The engine of the last request, for a crop screen in this process. */
    public static UCropImageEngine getImageEngine() {
        return imageEngine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(ACTION_CROP);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        intent.putStringArrayListExtra(EXTRA_DATA_SOURCE, dataSource);
        intent.putExtra(EXTRA_OPTIONS, new Bundle(options));
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Nothing answers ACTION_CROP: tell the caller the crop was cancelled.
            Log.e("UCrop", "no crop screen for " + ACTION_CROP);
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /** Crop settings, stored under their setter's name in a Bundle. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("showCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("showCropGrid", show);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            bundle.putBoolean("cropDragSmoothToCenter", smooth);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            bundle.putBoolean("forbidSkipMultipleCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("maxScaleMultiplier", multiplier);
        }

        public void isDarkStatusBarBlack(boolean black) {
            bundle.putBoolean("darkStatusBarBlack", black);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("statusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("toolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("toolbarWidgetColor", color);
        }
    }
}
