package com.zalberex.norvetix;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part and no more. Starts the backend stand-in, points the app at
 * it, starts the manifest's launcher activity and follows the screens it hands on to, printing what each
 * one shows. Not part of `mvn test`; run with `mvn -B test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        System.setProperty("norvetix.baseUrl", backend.baseUrl());
        System.setProperty("norvetix.mallUrl", backend.baseUrl() + "h5/mall/");
        Application app = RuntimeEnvironment.getApplication();
        awaitRouter();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== screen " + (screen + 1) + ": " + cls.getName());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  -- dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        backend.stop();
    }

    /** The router starts on a background thread while the Application starts; a device shows the launcher later. */
    static void awaitRouter() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try {
                ARouter.getInstance();
                return;
            } catch (RuntimeException notYet) {
                Thread.sleep(50);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup) && view.getId() != View.NO_ID) {
            System.out.println(indent + view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
