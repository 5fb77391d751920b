/*
 * Tells the image viewer how to fill a view: a still image is set from a URI, a failed load shows
 * the given error drawable, and each newContentLoader call returns a fresh ArtplayerLoadImpl.
 * Views that are not ImageView are left untouched by both display methods.
 */
package com.lorvinix.basics.mojito;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import net.mikaelzero.mojito.loader.ContentLoader;
import net.mikaelzero.mojito.interfaces.ImageViewLoadFactory;

public class ArtLoadFactory implements ImageViewLoadFactory {

    @Override
    public void loadSillContent(View view, Uri uri) {
        if(view instanceof ImageView){
            ((ImageView)view).setImageURI(uri);
        }
    }

    @Override
    public ContentLoader newContentLoader() {
        return new ArtplayerLoadImpl();
    }

    @Override
    public void loadContentFail(View view, int errRId) {
        if(view instanceof ImageView){
            ((ImageView)view).setImageResource(errRId);
        }
    }


}
