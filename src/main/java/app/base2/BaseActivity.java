package app.base2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogDismisser;

import com.gyf.immersionbar.OSUtils;

import com.zalberex.norvetix.R;

import g0.f2_2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import ui.loading.LoadingDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dismisser behind helper is created by DismisserFactory and bound to this activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
	public final String TAG=getClass().getSimpleName();
	public final Lazy helper = LazyKt.lazy(new DismisserFactory());
	
	public abstract void initView();
	public void initContent(){
		initView();
		setContentView(0);
	}
	public void initListeners(){
	}
	public abstract void initData(Bundle savedInstanceState);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: content is built first, then the bar is styled, then initData and
		// initListeners run, and bus registration comes last.
		initContent();
		com.gyf.immersionbar.k_2 immersionBar = com.gyf.immersionbar.k_2.k(this);
		immersionBar.h.a=(0);
		immersionBar.h.c=(true);
		Configuration configuration = getResources().getConfiguration();
		// b is true unless the system is in night mode, and it is stored in h.e.
		boolean b = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
		immersionBar.h.e=(b);
		if(b){
			if(!OSUtils.isMIUI6Later()){
				if(!OSUtils.isFlymeOS4Later()){
				}
			}
		}
		immersionBar.e();
		initData(savedInstanceState);
		initListeners();
		// register this activity with the event bus
		com.blankj.utilcode.util.e_2 busUtils = com.blankj.utilcode.util.e_2.b_2.a;
		Class busClass = getClass();
		String className = busClass.getName();
		boolean isNewClass = false;
		// Registration is keyed by class name. Registering the same instance twice logs a warning
		// and skips the rest of this block.
		register: {
			synchronized (busUtils.b) {
				Set buses = (Set) busUtils.b.get(className);
				if (buses == null) {
					buses = new CopyOnWriteArraySet<>();
					busUtils.b.put(className, buses);
					isNewClass = true;
				}
				if (buses.contains(this)) {
					Log.w("BusUtils", "The bus of <" + this + "> already registered.");
					break register;
				}
				buses.add(this);
			}
			// Double-checked under busUtils.c, so the key list for a class is built at most once,
			// and only by the call that created its set.
			if (isNewClass && busUtils.c.get(className) == null) {
				synchronized (busUtils.c) {
					if (busUtils.c.get(className) == null) {
						CopyOnWriteArrayList keys = new CopyOnWriteArrayList<>();
						for (Map.Entry entry : (Set<Map.Entry>) busUtils.a.entrySet()) {
							for (com.blankj.utilcode.util.e_2.a_2 busInfo : (List<com.blankj.utilcode.util.e_2.a_2>) entry.getValue()) {
								try {
									if (!Class.forName(null).isAssignableFrom(busClass)) {
										continue;
									}
									keys.add((String) entry.getKey());
								} catch (ClassNotFoundException e) {
									e.printStackTrace();
									continue;
								}
								throw null;
							}
						}
						busUtils.c.put(className, keys);
					}
				}
			}
			// Each tag key recorded for this class name is passed to busUtils.a with this
			// activity, under the lock on busUtils.d.
			Map tagMap = (Map) busUtils.d.get(getClass().getName());
			if (tagMap != null) {
				synchronized (busUtils.d) {
					for (Map.Entry entry : (Set<Map.Entry>) tagMap.entrySet()) {
						String key = (String) entry.getKey();
						entry.getValue();
						busUtils.a(this, key);
					}
				}
			}
		}
		// WindowInsetsController exists only from API 30, so older versions skip this step.
		if (Build.VERSION.SDK_INT >= 30) {
			WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
			if(controller != null)
				f2_2.a(controller);
		}
		
	}
	
	@Override
	public void onDestroy() {
		// unregister this activity from the event bus
		com.blankj.utilcode.util.e_2 busUtils = com.blankj.utilcode.util.e_2.b_2.a;
		String className = getClass().getName();
		// Removal uses the same lock and class-name key as registration. An instance that was
		// never registered logs an error and does not throw.
		synchronized (busUtils.b) {
			Set buses = (Set) busUtils.b.get(className);
			if (buses != null && buses.contains(this)) {
				buses.remove(this);
			} else {
				Log.e("BusUtils", "The bus of <" + this + "> was not registered before.");
			}
		}
		// super.onDestroy runs only after the bus entry is removed.
		super.onDestroy();
	}
	
	/**
	 * invoke builds the DialogDismisser for this activity when helper first needs it.
	 */
	private final class DismisserFactory extends Lambda implements Function0{
		
		public DismisserFactory(){
			super(0);
		}
		
		public final Object invoke(){
			return new DialogDismisser(BaseActivity.this);
		}
		
	}
	public final void showDefaultLoading(){
		showLoadingRes(R.string.default_loading);
	}
	
	public final void showLoadingRes(int id){
		showLoading(getString(id));
	}
	
	/**
	 * One LoadingDialog per activity is created lazily and reused. If it is already showing, it is
	 * dismissed and then retitled. A null title keeps the previous one. Nothing is shown while the
	 * context activity is finishing. Once shown, it cannot be cancelled by back or an outside
	 * touch.
	 */
	public final void showLoading(String title) {
		DialogDismisser dialogDismisser = (DialogDismisser)this.helper.getValue();
		boolean check = dialogDismisser.dialog == null;
		Context context;
		if(check){
			context = dialogDismisser.context;
			dialogDismisser.dialog = new LoadingDialog(context);
		}
		Dialog dialog = dialogDismisser.dialog;
		boolean isShowing = dialog != null && dialog.isShowing();
		if(isShowing){
			LoadingDialog dialog2 = dialogDismisser.dialog;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
		}
		if(title != null){
			LoadingDialog d = dialogDismisser.dialog;
			if(d != null)
				d.setTitle(title);
		}
		context = dialogDismisser.context;
		if(context instanceof Activity && ((Activity)context).isFinishing()){
			return;
		}
		Dialog dialog3 = dialogDismisser.dialog;
		if (dialog3 != null) {
			dialog3.setCanceledOnTouchOutside(false);
		}
		Dialog dialog4 = dialogDismisser.dialog;
		if (dialog4 != null) {
			dialog4.setCancelable(false);
		}
		LoadingDialog dialog5 = dialogDismisser.dialog;
		if (dialog5 != null) {
			dialog5.show();
		}
	}
	
	/**
	 * The dismissal is handed to the dismisser's dismissSafely.
	 */
	public final void dismissLoading() {
		((DialogDismisser) this.helper.getValue()).dismissSafely();
	}
}
