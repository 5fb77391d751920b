package app.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.binding3.WidgetTipsToast;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipToaster {

    public static Application context;

    public static Toast toast;

    public static final TipToaster INSTANCE = new TipToaster();

    public final static Handler handler;

    public final static Lazy viewBinding;

    public TipToaster(){}

    static{

        viewBinding = LazyKt.lazy(TipViewFactory.INSTANCE);

        Looper looper = Looper.myLooper();
        Handler handler1 = looper != null ? new Handler(looper) : null;
        handler = handler1;
    }

    public static void showTipInternal(TipToaster tipToaster, String string) {
        if (string == null || string.length() == 0) {
            return;
        }
        if (toast != null) {
            toast.cancel();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            toast = null;
        }
        // Show the new tip shortly after the previous one was cancelled
        if (handler != null) {
            handler.postDelayed(new TipRunnable(string, 0, 0, 0), 50L);
        }
    }


    public final void showTipRes(int stringRes) {
        Application mContext = context;
        if (mContext != null) {
            String string = mContext.getString(stringRes);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(stringId)");
            showTipInternal(this, string);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public final void showTipText(String string) {
        showTipInternal(this, string);
    }


    public static final class TipViewFactory extends Lambda implements Function0 {
        public static final TipViewFactory INSTANCE = new TipViewFactory();

        public TipViewFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            WidgetTipsToast binding = null;
            Context mContext = context;
            if (mContext != null) {
                binding = WidgetTipsToast.inflate(
                        LayoutInflater.from(mContext), null, false);
                return binding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }



}
