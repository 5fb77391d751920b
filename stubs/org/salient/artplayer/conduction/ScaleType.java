/*
 * Stand-in for ArtPlayer (not served on Maven Central): how ResizeTextureView fits the video
 * into its bounds.
 */
package org.salient.artplayer.conduction;

public enum ScaleType {
    /** Keep the aspect ratio, fit inside. */
    SCALE_DEFAULT,
    /** Video size in px, centered. */
    SCALE_ORIGINAL,
    /** Stretch to the bounds. */
    SCALE_MATCH_PARENT,
    /** Keep the aspect ratio, fill the bounds (cropping). */
    SCALE_CENTER_CROP,
    /** Fit inside with a 16:9 frame. */
    SCALE_16_9,
    /** Fit inside with a 4:3 frame. */
    SCALE_4_3
}
