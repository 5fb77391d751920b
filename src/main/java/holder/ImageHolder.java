package holder;

import android.widget.ImageView;

import adapter.BaseHolder;

/** A banner page that is one image. */
public class ImageHolder extends BaseHolder {
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
