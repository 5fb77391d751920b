/*
 * Centered popup for a firmware upgrade with a progress bar, percent label, title and a content
 * area with a button row, built from popup_frk_firmware_upgrade, with only the confirm view wired
 * in onCreate. setProgress, setImage and setText skip views that onCreate has not bound, while
 * setFailLayout needs them bound. Progress and images go to whichever bar the progress_circular
 * field holds, which setMProgress can replace.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import com.norvetix.framework.weights.CustomCircularProgressBar;
import com.lxj.xpopup.core.CenterPopupView;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.binding4.ViewExtensionsKt;

public final class PopupFrkFirmwareUpgrade extends CenterPopupView {

    public TextView tvNumber;
    public CustomCircularProgressBar progress_circular;
    public LinearLayout layoutBelow;
    public View viewDivider1;
    public TextView OTATitle;
    public TextView OTAContent;

    public final OnFailListener getMFaliListener() {
        return null;
    }

    public final void setMFaliListener(OnFailListener er) {
    }

    public final void setOnFailSAgainListener(OnFailListener er) {
    }


    public final CustomCircularProgressBar getMProgress() {
        return this.progress_circular;
    }

    public final void setMProgress(CustomCircularProgressBar b) {
        this.progress_circular = b;
    }

    @Override
    public final void onCreate() {
        // findViewById returns the type of the field it is assigned to, so an id bound to a
        // different view class fails with ClassCastException here.
        this.progress_circular = this.findViewById(R.id.progress_circular);
        this.tvNumber = this.findViewById(R.id.tv_progress);
        this.OTATitle = this.findViewById(R.id.tv_pop_ota_title);
        this.OTAContent = this.findViewById(R.id.tv_pop_ota_content);
        this.viewDivider1 = this.findViewById(R.id.ota_divider1);
        this.layoutBelow = this.findViewById(R.id.layout_ota_below);


        ViewExtensionsKt.click(this.findViewById(R.id.tv_confirm), new Function1() {

            // The Function1 bridge casts the clicked view to TextView and returns Unit.INSTANCE
            // after calling the typed invoke.
            @Override
            public Object invoke(Object view) {
                this.invoke((TextView) view);
                return Unit.INSTANCE;
            }

            public final void invoke(TextView it) {
                PopupFrkFirmwareUpgrade.this.getMFaliListener();
            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_frk_firmware_upgrade;
    }

    @SuppressLint("SetTextI18n")
    public final void setProgress(int p) {
        // The value is passed on unchanged; for 45 the bar gets 45 and the label shows "45%".
        if(this.progress_circular != null) {
            this.progress_circular.setProgress(p);
        }

        TextView tvNumber = this.tvNumber;
        if(tvNumber != null) {
            tvNumber.setText(p + "%");
        }

    }

    public final void setImage(int image) {
        if(this.progress_circular != null) {
            CustomCircularProgressBar progressBar = this.progress_circular;
            // decodeResource returns null when the resource can't be decoded into a bitmap, and
            // the following check then throws.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), image);
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(resources, imgRes)");
            progressBar.setBitmap(bitmap);
        }

    }

    public final void setText( String change) {
        // The parameter is checked under the name string, so a null argument fails with that name
        // even if the title is not bound.
        Intrinsics.checkNotNullParameter(change, "string");
        TextView title = this.OTATitle;
        if(title != null) {
            title.setText(change);
        }

    }

    /**
     * Only 0 shows content, divider and button row; any other value hides all three with GONE.
     * Each view goes through j_2.c, so call this only after onCreate() has run.
     */
    public final void setFailLayout(int change) {
        if(change == 0) {
            View view = this.OTAContent;
            // Views are checked one at a time, so if only a later view is null, the earlier ones
            // have already changed visibility when the check throws.
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.VISIBLE);
            view = this.viewDivider1;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.VISIBLE);
            view = this.layoutBelow;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = this.OTAContent;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.GONE);
            view = this.viewDivider1;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.GONE);
            view = this.layoutBelow;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.GONE);
        }

    }

    /**
     * The class is final, so this protected constructor is reachable only from the unnamed
     * package.
     */
    protected PopupFrkFirmwareUpgrade(Context context) {
        super(context);
    }

    public interface OnFailListener {
    }
}
