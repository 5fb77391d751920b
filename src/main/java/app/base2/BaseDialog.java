package app.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatDialog;

import com.zalberex.norvetix.R;

public final class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	public interface ClickCallback {
		
		void onClick2();
	}
	/**
	 * B is the concrete builder's own type. The defaults are cancelable, cancel on outside touch,
	 * centred gravity, wrap-content size, and minimum sizes of -1.
	 */
	public static class Builder<B extends Builder<B>> {
		
		public final Context context;
		public final SparseArray<CharSequence> texts;
		public final SparseIntArray colors;
		
		public final SparseArray<Drawable> drawables;
		public final SparseArray<Drawable> backgrounds;
		public final SparseArray<ClickCallback> clickCallbacks;
		public boolean cancelable;
		public boolean canceledOnTouchOutside;
		public final int minWidth;
		public int minHeight;
		public int gravity;
		public int width;
		public int height;
		
		public View contentView;
		
		public BaseDialog dialog;
		
		public Builder(final Context context) {
			this.context = context;
			cancelable = true;
			canceledOnTouchOutside = true;
			
			texts = new SparseArray<>();
			colors = new SparseIntArray();
			
			drawables = new SparseArray<>();
			backgrounds = new SparseArray<>();
			
			clickCallbacks = new SparseArray<>();
			
			minWidth = -1;
			minHeight = -1;
			gravity = Gravity.CENTER;
			width=WindowManager.LayoutParams.WRAP_CONTENT;
			height=WindowManager.LayoutParams.WRAP_CONTENT;
		}
		
		public void dismiss() {
			if (dialog != null) {
				dialog.dismiss();
			}
		}

		@ColorInt
		public final int getColor(@ColorRes final int id) {
			return context.getColor(id);
		}

	}

	/**
	 * One handler on the main looper is shared by all dialogs. Messages posted with a dialog as
	 * the token can be cleared for that dialog alone.
	 */
	public static final Handler handler = new Handler(Looper.getMainLooper());
	
	public static final class ClickListenerWrapper implements View.OnClickListener {
		
		public final ClickCallback callback;
		
		/**
		 * The dialog argument is not stored; only the callback is kept.
		 */
		public ClickListenerWrapper(final BaseDialog dialog, final ClickCallback onClick) {
			this.callback=onClick;
		}

		@Override
		public final void onClick(View v) {
			// A null callback turns the click into a no-op.
			if (callback != null) {
				callback.onClick2();
			}
		}
	}
	
	public BaseDialog(final Context context, final int theme) {
		// A theme of zero or less falls back to BaseDialogStyle.
		super(context, theme <= 0 ? R.style.BaseDialogStyle : theme);
	}

	@Override
	public final void onShow(final DialogInterface dialog) {
	}
	
	@Override
	public final void onCancel(final DialogInterface dialog) {
	}
	
	@Override
	public final void onDismiss(final DialogInterface dialog) {
		try {
			// Drops pending messages whose token is this dialog, so none of them run after
			// dismissal. Any exception from removal is ignored.
			handler.removeCallbacksAndMessages(this);
		} catch (Exception e) {
			// ignored
		}
	}
	
}
