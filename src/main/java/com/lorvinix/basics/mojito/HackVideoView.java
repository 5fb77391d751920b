/*
 * VideoView subclass that adds setScreenScale, applying a ScaleType to the parent's private
 * texture view. Its three constructors only forward to VideoView. The texture view is looked up on
 * the first call and cached. If the lookup fails, the stack trace is printed and the call does
 * nothing; the next call tries the lookup again.
 */
package com.lorvinix.basics.mojito;

import android.content.Context;
import android.util.AttributeSet;

import org.salient.artplayer.conduction.ScaleType;

import java.lang.reflect.Field;

import org.salient.artplayer.ui.ResizeTextureView;
import org.salient.artplayer.ui.VideoView;

public class HackVideoView extends VideoView {


    public HackVideoView(Context context) {
        super(context);
    }

    public HackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until a lookup succeeds; if textureView is still null in the parent when read,
     * the cache stays null and later calls retry.
     */
    ResizeTextureView resizeTextureView;
    // The texture view is private in VideoView, so it is fetched once by reflection.
    public void setScreenScale(ScaleType scaleType) {
        if (resizeTextureView == null) {
            try {
            Field field = VideoView.class.getDeclaredField("textureView");
                field.setAccessible(true);
                resizeTextureView = (ResizeTextureView) field.get(this);
            } catch (NoSuchFieldException|IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Skips scaling when the lookup failed, so the call never throws.
        if (resizeTextureView != null) {
            resizeTextureView.setScreenScale(scaleType);
        }
    }
}
