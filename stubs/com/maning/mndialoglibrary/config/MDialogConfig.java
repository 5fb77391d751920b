/*
 * Stand-in for MNProgressHUD (not served on Maven Central): look of the MProgressDialog
 * progress dialog (corner radius, colors, spinner size/width, text size, cancelable), built
 * with MDialogConfig.Builder.
 */
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

public class MDialogConfig {
    /** Back key closes the dialog. */
    public boolean cancelable = false;
    /** Dialog box background. */
    public int backgroundViewColor = Color.parseColor("#b2000000");
    /** Corner radius of the box, dp. */
    public float cornerRadius = 6;
    /** Spinner diameter, dp. */
    public int progressSize = 50;
    public int progressColor = Color.WHITE;
    public int progressRimColor = Color.TRANSPARENT;
    /** Rim stroke width, dp. */
    public int progressRimWidth = 1;
    /** Spinner stroke width, dp. */
    public float progressWidth = 2;
    /** Message text size, sp. */
    public float textSize = 14;

    public MDialogConfig() {
    }

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder() {
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundViewColor(int color) {
            config.backgroundViewColor = color;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setProgressSize(int progressSize) {
            config.progressSize = progressSize;
            return this;
        }

        public Builder setProgressColor(int color) {
            config.progressColor = color;
            return this;
        }

        public Builder setProgressRimColor(int color) {
            config.progressRimColor = color;
            return this;
        }

        public Builder setProgressRimWidth(int width) {
            config.progressRimWidth = width;
            return this;
        }

        public Builder setProgressWidth(float width) {
            config.progressWidth = width;
            return this;
        }

        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
