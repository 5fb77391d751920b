/*
 * A Dialog that sends back presses through its own OnBackPressedDispatcher and reports lifecycle
 * events to a p_2 held in field a. Each callback creates that p_2 if absent before sending its
 * event: ON_CREATE from onCreate, ON_RESUME from onStart and ON_DESTROY from onStop. On API 33 and
 * above, onCreate also hands the platform back dispatcher to the OnBackPressedDispatcher.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public class h_2 extends Dialog implements LifecycleOwner, m_2 {
    /**
     * Final, so a() returns this same dispatcher for the dialog's whole life.
     */
    public final OnBackPressedDispatcher b = new OnBackPressedDispatcher(new PostedStep(0, this));
    public androidx.lifecycle.p_2 a;

    public h_2(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Reaches Dialog.onBackPressed through the private helper, because this class's final
     * onBackPressed sends presses to the dispatcher instead.
     */
    public static void d(h_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.invokeSuperBackPressed();
    }

    private void invokeSuperBackPressed() {
        super.onBackPressed();
    }

    @Override // androidx.activity.m_2
    public final OnBackPressedDispatcher a() {
        return this.b;
    }

    @Override // LifecycleOwner
    public final androidx.lifecycle.i_2 getLifecycle() {
        androidx.lifecycle.p_2 registry = this.a;
        if (registry == null) {
            registry = new androidx.lifecycle.p_2(this);
            this.a = registry;
        }
        return registry;
    }

    @Override // android.app.Dialog
    @Deprecated
    public final void onBackPressed() {
        this.b.b();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            OnBackPressedDispatcher onBackPressedDispatcher = this.b;
            // Set before c() runs, so c() can see the platform dispatcher; below API 33, e is
            // never assigned here.
            onBackPressedDispatcher.e = onBackInvokedDispatcher;
            onBackPressedDispatcher.c();
        }
        androidx.lifecycle.p_2 registry = this.a;
        if (registry == null) {
            registry = new androidx.lifecycle.p_2(this);
            this.a = registry;
        }
        registry.f(androidx.lifecycle.i_2.a_2.ON_CREATE);
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        androidx.lifecycle.p_2 registry = this.a;
        if (registry == null) {
            registry = new androidx.lifecycle.p_2(this);
            this.a = registry;
        }
        registry.f(androidx.lifecycle.i_2.a_2.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        androidx.lifecycle.p_2 registry = this.a;
        if (registry == null) {
            registry = new androidx.lifecycle.p_2(this);
            this.a = registry;
        }
        registry.f(androidx.lifecycle.i_2.a_2.ON_DESTROY);
        // Cleared after ON_DESTROY, so a later getLifecycle or onCreate builds a fresh p_2 instead
        // of reusing this one.
        this.a = null;
        super.onStop();
    }
}
