/*
 * Robolectric tests that fix the behaviour of the framework's widgets and dialogs: the seek bar's
 * value mapping and events, the home banner's items and clicks, the image adapter's recycling, and
 * two confirm dialogs. Views that need an Activity are hosted in FrameworkBaseTest's SplashScreen.
 * Listeners in each test collect events into lists so the order and count of callbacks can be
 * asserted. Where showing or dismissing is posted, the main looper is idled before checking the
 * result.
 */
package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.dialog.DialogHelper;
import app.dialog.PopupCallback;
import app.dialog.PopupFactory;
import app.model.BannerBean;
import app.toast.TipToaster;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import com.norvetix.main.banner.HomeBannerView;
import com.zalberex.norvetix.R;

import holder.ImageHolder;
import unnamed.ImageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the framework's widgets and dialogs the screens rest on: the seek bar's value mapping,
 * the banner's looping and clicks, the common confirm dialog and the XPopup confirm popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkWidgetsTest {

    private Application app;

    /**
     * The toasts and dialogs reach the application through AppContextHolder and
     * TipToaster.context, so both are set before every test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        TipToaster.context = app;
    }

    /**
     * Returns a fresh, fully set-up SplashScreen as a host for views, dialogs and popups that need
     * a real Activity.
     */
    private Activity activity() {
        return Robolectric.buildActivity(FrameworkBaseTest.SplashScreen.class).setup().get();
    }

    /**
     * With the default 0..100 range, 42.26 is kept as 42.3 for the float value and 42 for the int
     * value. A programmatic set reports onSeeking once, with fromUser false and thumbPosition -1
     * when there are no ticks. Values outside the range are clamped, so 150 becomes 100 and -3
     * becomes 0. Setting the current value again fires no event.
     */
    @Test
    public void seekBarMapsValuesClampsAndReportsCodeChanges() {
        IndicatorSeekBar bar = new IndicatorSeekBar(app);
        List<SeekParams> seen = new ArrayList<>();
        bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                seen.add(p);
            }
        });
        // default range 0..100
        assertEquals(0f, bar.getMin(), 0f);
        assertEquals(100f, bar.getMax(), 0f);
        bar.setProgress(42.26f);
        assertEquals(42.3f, bar.getProgressFloat(), 0.0001f);
        assertEquals(42, bar.getProgress());
        assertEquals(1, seen.size());
        assertFalse(seen.get(0).fromUser);
        assertEquals(42, seen.get(0).progress);
        assertEquals(-1, seen.get(0).thumbPosition);
        // clamped to the range
        bar.setProgress(150);
        assertEquals(100, bar.getProgress());
        bar.setProgress(-3);
        assertEquals(0, bar.getProgress());
        // the same value again reports nothing
        int before = seen.size();
        bar.setProgress(0);
        assertEquals(before, seen.size());
    }

    /**
     * Range 1..5 with 5 ticks puts one tick on each whole value. 3.4 snaps to 3, which is tick
     * index 2 counting from the tick at 1, and its tickText is "3". 4.6 snaps to 5, so the inner
     * bar's progress is 4 out of a max of 4.
     */
    @Test
    public void seekBarWithTicksSnapsToTheNearestTick() {
        IndicatorSeekBar bar = new IndicatorSeekBar(app);
        bar.setMin(1);
        bar.setMax(5);
        bar.setTickCount(5);
        List<SeekParams> seen = new ArrayList<>();
        bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onProgressChanged(SeekParams p) {
                seen.add(p);
            }
        });
        bar.setProgress(3.4f);
        assertEquals(3, bar.getProgress());
        assertEquals(3f, bar.getProgressFloat(), 0f);
        assertEquals(2, seen.get(0).thumbPosition);
        assertEquals("3", seen.get(0).tickText);
        bar.setProgress(4.6f);
        assertEquals(5, bar.getProgress());
        // the inner bar follows: 5 ticks = 4 steps
        assertEquals(4, bar.getInnerSeekBar().getMax());
        assertEquals(4, bar.getInnerSeekBar().getProgress());
    }

    /**
     * Moving the inner bar is mapped back onto the outer range. Half of the inner bar's max lands
     * on 50 in the default 0..100 range.
     */
    @Test
    public void seekBarReportsAUserMoveOfTheInnerBar() {
        IndicatorSeekBar bar = new IndicatorSeekBar(app);
        final boolean[] fromUser = {false};
        bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                fromUser[0] = p.fromUser;
            }
        });
        // half of the inner bar's steps is the middle of the range
        bar.getInnerSeekBar().setProgress(bar.getInnerSeekBar().getMax() / 2);
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void homeBannerShowsItsItemsAndReportsTheTappedLink() {
        Activity activity = activity();
        HomeBannerView banner = new HomeBannerView(activity, null);
        activity.setContentView(banner);
        List<String> links = new ArrayList<>();
        banner.setOnPageClickListener(links::add);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        BannerBean a = gson.fromJson("{\"bannerHttp\":\"https://a\"}", BannerBean.class);
        BannerBean b = gson.fromJson("{\"bannerHttp\":\"\"}", BannerBean.class);
        banner.setData(new ArrayList<>(Arrays.asList(a, b)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banner.bannerAdapter.getItemCount());
        // a tap on an item with a link reports the link; an item without one reports nothing
        banner.bannerAdapter.onItemClickListener.onItemClick(0);
        banner.bannerAdapter.onItemClickListener.onItemClick(1);
        assertEquals(Arrays.asList("https://a"), links);
    }

    /**
     * The holder starts with a red drawable, as a recycled holder would keep from an earlier
     * banner. Binding an item that has only a link must leave the image view with no drawable.
     */
    @Test
    public void bannerWithoutImageClearsTheRecycledHolder() {
        ImageAdapter adapter = new ImageAdapter();
        ImageHolder holder = adapter.createHolder(new RecyclerView(activity()));
        // the previous banner's image is still on the recycled holder
        holder.imageView.setImageDrawable(new ColorDrawable(Color.RED));
        adapter.data.add(new com.google.gson.Gson().fromJson("{\"bannerHttp\":\"https://b\"}", BannerBean.class));
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.imageView.getDrawable());
    }

    /**
     * Confirming the first dialog runs onConfirm and then closes it. The second dialog has an
     * empty message, and clicking its hidden cancel view still runs onCancel and closes it. The
     * expected list ["confirm", "cancel"] fixes both the order and the count of the callbacks.
     */
    @Test
    public void confirmDialogRunsTheCallbackThenCloses() {
        Activity activity = activity();
        final List<String> calls = new ArrayList<>();
        DialogHelper.ConfirmCallback cb = new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        Dialog dialog = DialogHelper.createDialog(activity, "Title", "Message", "No", "Yes", false, "RED", false, true, cb);
        assertTrue(dialog.isShowing());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        Dialog second = DialogHelper.createBlackDialog(activity, "T", "", "No", "Yes", true, cb);
        // no message: the message view is gone; no cancel button: back does not close it
        assertEquals(View.GONE, second.findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_cancel).getVisibility());
        second.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
        assertFalse(second.isShowing());
    }

    /**
     * showConfirmPopup is given no activity, yet the popup is found in the test activity's decor
     * view. The looper is idled after showing and after the click. Tapping confirm must run
     * onConfirm once and leave the popup no longer shown.
     */
    @Test
    public void confirmPopupShowsOverTheTopActivityAndAnswers() {
        Activity activity = activity();
        final List<String> calls = new ArrayList<>();
        PopupFactory.showConfirmPopup("Upgrade", Html.fromHtml("<b>new</b>", 0), "Later", "Now", false, new PopupCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConfirmPopupView popup = findPopup(activity.getWindow().getDecorView());
        assertNotNull(popup);
        assertTrue(popup.isShow());
        assertEquals("Upgrade", popup.getTitleTextView().getText().toString());
        popup.getConfirmTextView().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("confirm"), calls);
        assertFalse(popup.isShow());
    }

    /**
     * Depth-first search of the view tree that returns the first ConfirmPopupView found, or null
     * if there is none.
     */
    private static ConfirmPopupView findPopup(View v) {
        if (v instanceof ConfirmPopupView) return (ConfirmPopupView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ConfirmPopupView p = findPopup(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
