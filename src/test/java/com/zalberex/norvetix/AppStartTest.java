/*
 * Checks app start-up under Robolectric. One test verifies the state the Application set up when
 * Robolectric created it, waits for the router, and marks first-run consent given. It then
 * launches the manifest's launcher activity and advances the main looper until that activity hands
 * on to login. The other test checks that a repeated selectItems call with the same inputs returns
 * exactly the task list passed in.
 */
package com.zalberex.norvetix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norvetix.mlogin.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import androidx.collection.ArraySet;

import app.context.AppContextHolder;
import app.util.IndexedListSelector;
import app.util2.PhoneInfoManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsFromTheLauncherAndHandsOnToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Application.onCreate ran its startup tasks in dependency order: the context first, then MMKV and
        // the screen metrics that read it.
        assertTrue(app instanceof NorveTixApplication);
        assertSame(app, AppContextHolder.application);
        assertNotNull(MMKV.defaultMMKV());
        assertTrue(PhoneInfoManager.screenWidthPx > 0);
        // Returns once ARouter.getInstance stops throwing, or silently after 100 tries 50 ms apart
        // (about 5 s), so a router that never starts fails later rather than here.
        AppRunner.awaitRouter();

        // The first-run consent was given earlier (the splash asks for it only once).
        com.blankj.utilcode.util.SPUtils.getInstance().put("FIRST_AGREEMENT", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash.getWindow().getDecorView().isShown());
        // Peeks without consuming. The clock has not moved since setup, so work posted with a
        // delay has not run yet.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        // No one is signed in: after its delay the splash hands on to the login screen and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startupTaskOrderHoldsOnlyTheTasksOfThisCall() {
        List<String> tasks = Collections.singletonList("task");
        ArraySet<Integer> dependedOn = new ArraySet<>();
        dependedOn.add(0);
        // The first call's result is discarded. The second call, with equal inputs, must equal the
        // one-task list, so nothing the first call left behind may show in it.
        IndexedListSelector.selectItems(tasks, dependedOn, new Vector<>(Collections.singletonList(0)));
        assertEquals(tasks, IndexedListSelector.selectItems(tasks, dependedOn, new Vector<>(Collections.singletonList(0))));
    }
}
