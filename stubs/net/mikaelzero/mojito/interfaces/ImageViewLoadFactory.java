/*
 * Stand-in for Mojito (not served on Maven Central): factory for the views that show a page's
 * thumbnail ("still") content, its full content loader, and the load-failure image.
 */
package net.mikaelzero.mojito.interfaces;

import android.net.Uri;
import android.view.View;

import net.mikaelzero.mojito.loader.ContentLoader;

public interface ImageViewLoadFactory {
    void loadSillContent(View view, Uri uri);

    ContentLoader newContentLoader();

    void loadContentFail(View view, int errorDrawableResId);
}
