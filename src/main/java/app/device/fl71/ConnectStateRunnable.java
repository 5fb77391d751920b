/*
 * Updates a device control screen once a connection attempt settles, with one branch per screen.
 * The constructor stores the screen type, a true/false result and the hosting activity. run()
 * casts the activity to the concrete screen the type selects and changes that screen's binding
 * views. For four of the screens, true hides the connecting UI or schedules a follow-up step, and
 * false swaps the spinner for failure and reconnect text. Any other type drives the last screen's
 * mask and item dimming from the same flag. run() touches views, so it must run on the main
 * thread.
 */
package app.device.fl71;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.binding2.ActivityTbControlBinding;
import app.binding2.ControlActivityBinding;
import app.binding2.ActivitySc51ControlBinding;
import app.binding2.ActivityPb51ControlBinding;
import app.binding2.TcControlBinding;
import app.ui.insets.BleStateUpdater;

import androidx.activity.PostedStep;

import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

public final class ConnectStateRunnable implements Runnable {

    // Selects which screen this runnable serves.
    public final int type;

    /**
     * In types 0 to 3, true takes the success path. In the default branch, true shows the mask and
     * dims the items, and false restores them.
     */
    public final boolean state;

    /**
     * Must be the exact activity class that type selects, or the cast in run() throws
     * ClassCastException.
     */
    public final BaseMvvmActivity activity;

    /**
     * Both constructors set the same three fields and differ only in argument order, so a caller
     * may use either.
     */
    public ConnectStateRunnable(BaseMvvmActivity baseMvvmActivity, boolean state, int type) {
        this.type = type;
        this.activity = baseMvvmActivity;
        this.state = state;
    }

    public ConnectStateRunnable(boolean state, BaseMvvmActivity baseMvvmActivity, int type) {
        this.type = type;
        this.state = state;
        this.activity = baseMvvmActivity;
    }

    @Override
    public final void run() {
        // 0 is Fl71, 1 is Pb51, 2 is Sc51 and 3 is Tb32. Every other value, negatives included, is
        // treated as Tc51.
        switch (this.type) {
            case 0:
                boolean connected = this.state;
                BindingActivity bindingActivity = (Fl71ControlActivity) this.activity;
                if (connected) {
                    ((ControlActivityBinding) bindingActivity.getBinding()).layoutConnecting.setVisibility(View.GONE);
                    ((ControlActivityBinding) bindingActivity.getBinding()).layoutConnectingBg.setVisibility(View.GONE);
                    // The follow-up PostedStep is queued on the main looper and runs about 300 ms
                    // after this method has returned, not before the overlay disappears.
                    new Handler(Looper.getMainLooper()).postDelayed(new PostedStep(6, bindingActivity), 300);
                    return;
                }
                // Any running animation on the loading image is cleared before the image is
                // hidden, and the status text is replaced with the failure message and a visible
                // reconnect label.
                View imageView = ((ControlActivityBinding) bindingActivity.getBinding()).imvLoading;
                imageView.clearAnimation();
                ((ControlActivityBinding) bindingActivity.getBinding()).tvConnectState.setText(R.string.ble_connect_failed);
                ((ControlActivityBinding) bindingActivity.getBinding()).tvReconnect.setText(R.string.ble_reconnect);
                ((ControlActivityBinding) bindingActivity.getBinding()).tvReconnect.setVisibility(View.VISIBLE);
                ((ControlActivityBinding) bindingActivity.getBinding()).imvLoading.setVisibility(View.GONE);
                return;
            case 1:
                BindingActivity bindingActivity2 = (Pb51ControlActivity) this.activity;
                // On this screen, success only hides layoutFourth and schedules no later step,
                // unlike type 0.
                if (this.state) {
                    ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).layoutFourth.setVisibility(View.GONE);
                    return;
                }
                View imageView2 = ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).imvLoading;
                imageView2.clearAnimation();
                ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).tvConnectState.setText(R.string.ble_connect_failed);
                ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).tvReconnect.setText(R.string.ble_reconnect);
                ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).tvReconnect.setVisibility(View.VISIBLE);
                ((ActivityPb51ControlBinding) bindingActivity2.getBinding()).imvLoading.setVisibility(View.GONE);
                return;
            case 2:
                Sc51ControlActivity sc51ControlActivity = (Sc51ControlActivity) this.activity;
                if (this.state) {
                    // Success changes no views directly here. It only posts BleStateUpdater with
                    // argument 1 to run about 300 ms later on the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new BleStateUpdater(sc51ControlActivity, 1), 300);
                    return;
                }
                // The failure messages go to valueText and subtitleText here, where the other
                // screens use tvConnectState and tvReconnect.
                View imageView3 = ((ActivitySc51ControlBinding) sc51ControlActivity.getBinding()).imvLoading;
                imageView3.clearAnimation();
                ((ActivitySc51ControlBinding) sc51ControlActivity.getBinding()).valueText.setText(R.string.ble_connect_failed);
                ((ActivitySc51ControlBinding) sc51ControlActivity.getBinding()).subtitleText.setText(R.string.ble_reconnect);
                ((ActivitySc51ControlBinding) sc51ControlActivity.getBinding()).subtitleText.setVisibility(View.VISIBLE);
                ((ActivitySc51ControlBinding) sc51ControlActivity.getBinding()).imvLoading.setVisibility(View.GONE);
                return;
            case 3:
                // Unlike the other branches, the spinner is stopped, tvReconnect is shown and the
                // loading image is hidden before the flag is checked, so both outcomes share these
                // steps.
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) this.activity;
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).imvLoading.clearAnimation();
                boolean tbConnected = this.state;
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).tvReconnect.setVisibility(View.VISIBLE);
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).imvLoading.setVisibility(View.GONE);
                // Success keeps tvReconnect's current text but colours it color_3b82f6 and hides
                // layoutConnecting. Failure sets both texts and switches the colour to
                // color_F97316.
                if (tbConnected) {
                    ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).tvReconnect.setTextColor(tb32ControlActivity.getColor(R.color.color_3b82f6));
                    ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).layoutConnecting.setVisibility(View.GONE);
                    return;
                }
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).tvConnectState.setText(R.string.ble_connect_failed);
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).tvReconnect.setText(R.string.ble_reconnect);
                ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).tvReconnect.setTextColor(tb32ControlActivity.getColor(R.color.color_F97316));
                return;
            default:
                // With state true the mask is shown, the content is hidden and each of the 24
                // items (itemOne to itemTwentyFour, in no particular order) drops to 0.4 alpha.
                // With false the mask hides, the content shows and every item returns to 1.0. A
                // new item needs its own line here.
                Tc51ControlActivity tc51ControlActivity = (Tc51ControlActivity) this.activity;
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.layoutMask.setVisibility(this.state ? View.VISIBLE : View.GONE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.layoutContent.setVisibility(this.state ? View.GONE : View.VISIBLE);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemThirteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwo.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemOne.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemEleven.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwentyTwo.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemNine.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemEight.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwelve.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwentyThree.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwentyFour.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemEighteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemNineteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemSix.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemFourteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemFifteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemThree.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwenty.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemTwentyOne.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemSeven.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemSixteen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemSeventeen.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemFive.setAlpha(this.state ? 0.4f : 1.0f);
                ((TcControlBinding) tc51ControlActivity.getBinding()).includeControl.itemFour.setAlpha(this.state ? 0.4f : 1.0f);
                return;
        }
    }
}
