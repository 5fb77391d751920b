/*
 * Robolectric tests that pin down how the shared screen framework behaves, each building a small
 * real screen or dialog and then checking its bindings, hooks, view models and side effects. The
 * nested classes are minimal subclasses of the framework types that record what the framework
 * hands them, so the tests read their fields instead of mocking. setUp points AppContextHolder and
 * TipToaster at the test application before every test; the toast and holder tests read those
 * fields back.
 */
package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import org.robolectric.RuntimeEnvironment;

import app.binding2.SplashBinding;
import app.binding2.ActivitySplashBinding;
import app.context.AppContextHolder;
import app.log.LogUtil;
import app.toast.TipToaster;

import com.zalberex.norvetix.R;

import org.junit.Before;
import org.junit.Test;
import com.zalberex.norvetix.Shots;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.loading.LoadingDialog;

/**
 * The rules of the shared framework the screens stand on: the data-binding mapper chain, the
 * binding screens' content and hooks, the view model of an MVVM screen and fragment, the loading
 * dialog, the builder dialogs shown through a DialogFragment, the tip toast, the log and the
 * application holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameworkBaseTest {

    /**
     * The starting value 7 is a marker. A view model whose value reads 7 shows the framework built
     * this class, not some other ViewModel.
     */
    public static class CounterViewModel extends ViewModel {
        public int value = 7;
    }

    /**
     * Each hook bumps its own counter, so a test can assert that setup runs every hook exactly
     * once.
     */
    public static class SplashScreen extends BindingActivity<SplashBinding> {
        public int viewCalls;
        public int dataCalls;
        public int listenerCalls;

        @Override
        public void initView() {
            viewCalls++;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            dataCalls++;
        }

        @Override
        public void initListeners() {
            listenerCalls++;
        }
    }

    /**
     * Captures getMViewModel() inside initView. A non-null capture proves the view model exists
     * before the hooks run.
     */
    public static class MvvmScreen extends BaseMvvmActivity<SplashBinding, CounterViewModel> {
        public CounterViewModel seenInInitView;

        @Override
        public void initView(Bundle savedInstanceState) {
            seenInInitView = getMViewModel();
        }
    }

    /**
     * Keeps the view given to initView and the last value passed to onVisibleChanged, so the
     * fragment test can compare them after each transaction.
     */
    public static class MvvmPage extends BaseMvvmFragment<SplashBinding, CounterViewModel> {
        public View seenView;
        public boolean visible;

        @Override
        public void initView(View view) {
            seenView = view;
        }

        @Override
        public void onVisibleChanged(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * The TextView gets the splash_logo id so that setText can find it by id. The test then reads
     * "hello" back from the shown dialog through the same id.
     */
    public static class TipDialog extends BaseDialogFragment.Builder<TipDialog> {
        public TipDialog(androidx.fragment.app.FragmentActivity activity) {
            super(activity);
            TextView text = new TextView(activity);
            text.setId(R.id.splash_logo);
            setContentView(text);
            setText(R.id.splash_logo, "hello");
        }
    }

    private Application app;

    /**
     * Runs before every test. The holder test nulls AppContextHolder's fields, so resetting them
     * here keeps later tests from seeing nulls.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        TipToaster.context = app;
    }

    /**
     * The inflated binding must be the SplashBinding subclass, and getBinding on its root must
     * return the same object. That shows the binding is tied to its root view.
     */
    @Test
    public void dataBindingUtilInflatesTheProjectsBindingThroughTheMappers() {
        ActivitySplashBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_splash, new FrameLayout(app), false);
        assertTrue(binding instanceof SplashBinding);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // the generated static inflate goes the same way
        assertTrue(ActivitySplashBinding.inflate(LayoutInflater.from(app)) instanceof SplashBinding);
    }

    /**
     * setup() drives the activity through create, start and resume. The binding's root must be the
     * first child of the content frame, and the binding and mBinding fields must hold the same
     * object.
     */
    @Test
    public void bindingActivitySetsTheBindingAsContentAndRunsTheHooksOnce() {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(screen.getBinding());
        assertSame(screen.binding, screen.mBinding);
        assertSame(screen.getBinding().getRoot(), ((FrameLayout) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(screen.findViewById(R.id.splash_logo));
        assertEquals(1, screen.viewCalls);
        assertEquals(1, screen.dataCalls);
        assertEquals(1, screen.listenerCalls);
    }

    /**
     * showLoading must open a LoadingDialog carrying the given title, and isLoadingShowing must
     * agree. The main looper is idled before the Shots check of the message view so that pending
     * work has run; dismissLoading must then close the same dialog.
     */
    @Test
    public void loadingDialogShowsWithTitleAndIsDismissed() {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        screen.showLoading("Saving");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        assertTrue(screen.isLoadingShowing());
        assertEquals("Saving", ((LoadingDialog) dialog).binding.tvMsg.getText().toString());
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shots.INSTANCE.onSurface(((LoadingDialog) dialog).binding.tvMsg));
        screen.dismissLoading();
        assertTrue(!dialog.isShowing());
    }

    /**
     * Beyond the initView capture, getMViewModel and getViewModel must return one instance, and
     * that instance must be the CounterViewModel.
     */
    @Test
    public void mvvmScreenHasItsViewModelBeforeTheHooks() {
        MvvmScreen screen = Robolectric.buildActivity(MvvmScreen.class).setup().get();
        assertNotNull(screen.seenInInitView);
        assertSame(screen.getMViewModel(), screen.getViewModel());
        assertEquals(7, screen.getViewModel().value);
    }

    /**
     * commitNow adds the page synchronously, so its binding, view model and visibility are already
     * set when the asserts run. Hiding the page with a second commitNow must report visible as
     * false.
     */
    @Test
    public void mvvmFragmentInflatesItsBindingAndReportsVisibility() {
        SplashScreen host = Robolectric.buildActivity(SplashScreen.class).setup().get();
        MvvmPage page = new MvvmPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.mBinding);
        assertSame(page.mBinding.getRoot(), page.seenView);
        assertNotNull(page.getViewModel());
        assertTrue(page.visible);
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        assertTrue(!page.visible);
    }

    /**
     * The builder must show its dialog through a DialogFragment that is added to the activity,
     * with the content set in its constructor. The main looper is idled after dismiss and before
     * the dialog is checked as closed.
     */
    @Test
    public void builderDialogIsShownThroughADialogFragment() {
        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TipDialog builder = new TipDialog(screen);
        BaseDialog dialog = builder.show();
        assertTrue(dialog.isShowing());
        assertNotNull(builder.getDialogFragment());
        assertTrue(builder.getDialogFragment().isAdded());
        assertEquals("hello", ((TextView) dialog.findViewById(R.id.splash_logo)).getText().toString());
        builder.dismiss();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    /**
     * A tip set by resource id and a tip set through showTipInternal each become the latest toast.
     * Empty text leaves lastTip at "second", so an empty tip is neither shown nor recorded.
     */
    @Test
    public void tipToasterShowsOneTipAndIgnoresEmptyText() {
        TipToaster.showTipRes(R.string.default_loading);
        assertEquals(app.getString(R.string.default_loading), ShadowToast.getTextOfLatestToast());
        TipToaster.showTipInternal(TipToaster.INSTANCE, "second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        TipToaster.showTipText("");
        assertEquals("second", TipToaster.lastTip);
    }

    /**
     * The last four recorded lines are read from the end of recentLines, oldest first. A call with
     * no tag is recorded under "LogUtil". The info call passes tag "T" yet is still recorded under
     * "LogUtil", while the d call is recorded under "T". Bytes are written after the builder's
     * prefix as upper-case hex pairs separated by spaces, so 0x5A and 0xA5 become "5A A5".
     */
    @Test
    public void logUtilKeepsTagAndMaskRules() {
        LogUtil.i("plain", null);
        LogUtil.info(LogUtil.INSTANCE, "masked", "T", 14);
        LogUtil.d(LogUtil.INSTANCE, "tagged", "T", 10);
        LogUtil.logBytes(new byte[]{0x5A, (byte) 0xA5}, new StringBuilder("frame: "), "BLE");
        java.util.List<String> lines = LogUtil.recentLines();
        int n = lines.size();
        assertEquals("LogUtil: plain", lines.get(n - 4));
        assertEquals("LogUtil: masked", lines.get(n - 3));
        assertEquals("T: tagged", lines.get(n - 2));
        assertEquals("BLE: frame: 5A A5", lines.get(n - 1));
    }

    /**
     * All three getters return the initialised application. Each getter also falls back to the
     * other field: with application nulled getApp still returns context, and with context nulled
     * getContext still returns application.
     */
    @Test
    public void appContextHolderGivesTheSameApplicationUnderEveryName() {
        assertSame(app, AppContextHolder.getApp());
        assertSame(app, AppContextHolder.application);
        assertSame(app, AppContextHolder.getContext());
        AppContextHolder.application = null;
        AppContextHolder.context = app;
        assertSame(app, AppContextHolder.getApp());
        AppContextHolder.context = null;
        AppContextHolder.application = app;
        assertSame(app, AppContextHolder.getContext());
    }
}
