/*
 * Stand-in for ArtPlayer (not served on Maven Central): a TextureView that sizes itself to the
 * video size (setVideoSize) according to its ScaleType (setScreenScale). Until a video size is
 * known it measures like a plain TextureView.
 */
package org.salient.artplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.salient.artplayer.conduction.ScaleType;

public class ResizeTextureView extends TextureView {

    private ScaleType screenScale = ScaleType.SCALE_DEFAULT;
    private int videoWidth;
    private int videoHeight;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenScale(ScaleType scaleType) {
        screenScale = scaleType != null ? scaleType : ScaleType.SCALE_DEFAULT;
        requestLayout();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (w == 0 || h == 0) {
            setMeasuredDimension(Math.max(w, videoWidth), Math.max(h, videoHeight));
            return;
        }
        float ratio;
        switch (screenScale) {
            case SCALE_MATCH_PARENT:
                setMeasuredDimension(w, h);
                return;
            case SCALE_ORIGINAL:
                setMeasuredDimension(videoWidth, videoHeight);
                return;
            case SCALE_16_9:
                ratio = 16f / 9f;
                break;
            case SCALE_4_3:
                ratio = 4f / 3f;
                break;
            default:
                ratio = videoWidth / (float) videoHeight;
                break;
        }
        boolean wider = w / (float) h > ratio;
        boolean crop = screenScale == ScaleType.SCALE_CENTER_CROP;
        if (wider != crop) {
            setMeasuredDimension((int) (h * ratio), h);
        } else {
            setMeasuredDimension(w, (int) (w / ratio));
        }
    }
}
