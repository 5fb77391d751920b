package com.lorvinix.basics.mojito;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import a6.a_2;
import z5.g_2;

/**
 * Only ImageView targets are handled. Any other view passed to the load methods is left unchanged.
 */
public class ArtLoadFactory implements g_2 {

    @Override
    public void loadSillContent(View view, Uri uri) {
        if(view instanceof ImageView){
            ((ImageView)view).setImageURI(uri);
        }
    }

    @Override
    public a_2 newContentLoader() {
        return new ArtplayerLoadImpl();
    }

    @Override
    public void loadContentFail(View view, int errRId) {
        // errRId is used as a drawable resource id.
        if(view instanceof ImageView){
            ((ImageView)view).setImageResource(errRId);
        }
    }


}
