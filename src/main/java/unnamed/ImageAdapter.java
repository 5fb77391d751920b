/*
 * Recycler adapter for banner images: createHolder builds a full-size, center-cropped image view
 * with a rounded outline, and convert loads each BannerBean's image URL into the holder's view
 * through GlideUtils.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import adapter.BaseAdapter;
import adapter.BaseHolder;

import com.bumptech.glide.Glide;
import com.norvetix.framework.utils.GlideUtils;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dialog.CallbackManager;

import holder.ImageHolder;

import app.model.BannerBean;

import kotlin.jvm.internal.Intrinsics;

import com.norvetix.framework.utils.DisplayUtil;

public final class ImageAdapter extends BaseAdapter<BannerBean, ImageHolder> {


    @Override
    public ImageHolder createHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageView image = new AppCompatImageView(parent.getContext(), null);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the image fills the item in both width and height.
        image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        int corner = DisplayUtil.dpToPx(20);
        // Clipping to the CallbackManager outline is turned on only for a positive pixel radius;
        // otherwise clipping is explicitly turned off.
        if (corner > 0) {
            image.setOutlineProvider(new CallbackManager(corner));
            image.setClipToOutline(true);
        } else {
            image.setClipToOutline(false);
        }

        return new ImageHolder(image);
    }

    @Override
    public void convert(BaseHolder holder, Object item) {
        // The casts assume holders from createHolder and BannerBean items; a mismatched type
        // throws ClassCastException, and a null item fails the check that follows.
        ImageHolder imageHolder = (ImageHolder) holder;
        BannerBean data = (BannerBean) item;
        Intrinsics.checkNotNullParameter(data, "data");
        String imageUrl = data.getBannerImg();
        // A null URL loads nothing, and cancels and clears the holder's image, so a recycled holder
        // does not keep or later receive its previous image.
        if (imageUrl != null) {
            GlideUtils.show(imageHolder.imageView.getContext(), imageUrl, imageHolder.imageView);
        } else {
            Glide.with(imageHolder.imageView.getContext()).clear(imageHolder.imageView);
            imageHolder.imageView.setImageDrawable(null);
        }

    }


}
