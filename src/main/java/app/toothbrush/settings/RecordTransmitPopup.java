/*
 * Builds the dialog that Tc51BaseRecordActivity shows while records are being transmitted. The
 * constructor inflates TransportDialogBinding and makes the dialog non-cancelable. It sizes the
 * dialog to 90% of the screen width and wires the cancel text to ConfirmSheetClickListener. It
 * then sets the title from transmitCount and the body from a fixed tip string.
 */
package app.toothbrush.settings;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseDialogFragment;
import app.binding2.TransportDialogBinding;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.zalberex.norvetix.R;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordTransmitPopup extends BaseDialogFragment.DialogBuilder<RecordTransmitPopup> {
    public Function0<Unit> onFinished;
    public int transmitCount;

    /**
     * Kept as a field so the inflated views stay reachable after construction.
     */
    public final TransportDialogBinding binding;

    public RecordTransmitPopup(Tc51BaseRecordActivity tc51BaseRecordActivity) {
        super(tc51BaseRecordActivity);
        TransportDialogBinding inflate = TransportDialogBinding.inflate(LayoutInflater.from(tc51BaseRecordActivity));

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        this.binding = inflate;
        // With both flags false, neither the back key nor outside taps close the dialog; closing
        // depends on the cancel text's listener or a call to dismiss.
        this.cancelable = false;
        this.canceledOnTouchOutside = false;

        ConstraintLayout root = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        this.contentView = root;
        // Width is 90% of the display width truncated to an int: a 1080 px wide screen gives 972
        // px.
        this.width = (int) (this.getActivity().getResources().getDisplayMetrics().widthPixels * 0.9f);
        this.height = -2;
        setAnimStyle(R.style.ScaleAnimStyle);
        TextView textView = inflate.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvCancel");
        ViewExtensionsKt.setOnClickListener(textView, new ConfirmSheetClickListener(this));
        // The title is formatted once, at construction, from the current transmitCount; this class
        // does not refresh it when the field changes later.
        Object[] objArr = {Integer.valueOf(this.transmitCount)};
        String string = this.context.getString(R.string.tb_record_transmitting, objArr);
        TextView textView2 = inflate.tvTitle;
        textView2.setText(string);
        String string2 = this.context.getString(R.string.tb_record_transmitting_tip);
        TextView textView3 = inflate.tvContent;
        textView3.setText(string2);
    }

    @Override
    public final void dismiss() {
        // Only delegates, so dismissal behaves exactly as in the base builder.
        super.dismiss();
    }
}
