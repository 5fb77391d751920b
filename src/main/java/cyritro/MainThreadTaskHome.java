/*
 * Runs one of three main-thread UI updates, chosen by type. Type 2 stretches a bottom sheet to the
 * full screen height and locks it open. Type 4 stores an FL71 info bean in the home view model and
 * sets the working flag of the matching home list entry. Any other type, such as 5 from the
 * three-argument constructor, copies TC51 battery, working state and mode onto list entries with
 * the device's mac. target, first and second are cast per type, so a caller must pair each type
 * with objects of the matching classes, or run throws ClassCastException.
 */
package cyritro;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvetix.main.ui.home.HomeFragment;
import com.zalberex.norvetix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;

import bean.Fl71DeviceInfoBean;
import bean.Tc51DeviceInfoBean;
import databinding.FragmentReportProgressBinding;
import entity.DeviceItem;
import kotlin.jvm.internal.Ref;
import report.FullScreenBottomSheetFragment;
import report.ReportProgressFragment;

/**
 * The kinds 2, 4 and 5 of MainThreadTask, moved here unchanged: a full-screen sheet and a home
 * list of DeviceItem entries of another version of the app. Their classes (report fragments, the
 * report binding, DeviceItem, the bean package) are not in this tree and nothing posts these kinds
 * (HomeFragment updates its list inline), so this file stays out of the build.
 */
public final class MainThreadTaskHome implements Runnable {
    /**
     * Only 2 and 4 have their own branches; every other value reaches the default TC51 branch.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    public MainThreadTaskHome(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Puts the bean in first and the device in second, the slots the default branch casts them
     * from.
     */
    public MainThreadTaskHome(HomeFragment fragment, BleDevice device, Tc51DeviceInfoBean tc51DeviceInfoBean) {
        type = 5;
        target = fragment;
        this.second = device;
        this.first = tc51DeviceInfoBean;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (type) {
            case 2:
                {
                    FullScreenBottomSheetFragment fragment = (FullScreenBottomSheetFragment) target;
                    View view = (View) first;
                    BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) second;
                    // Expand the bottom sheet to the full screen height
                    int heightPixels = fragment.requireContext().getResources().getDisplayMetrics().heightPixels;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Using heightPixels both as the view height and as the peek height (for
                    // example 2400 px) makes even the collapsed position show the whole sheet.
                    layoutParams.height = heightPixels;
                    view.setLayoutParams(layoutParams);
                    behavior.setPeekHeight(heightPixels);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Skipping the collapsed state and turning off dragging keep the sheet fully
                    // expanded until it is dismissed in code.
                    behavior.setSkipCollapsed(true);
                    behavior.setDraggable(false);
                    return;
                }
            case 4:
                {
                    HomeFragment fragment = (HomeFragment) target;
                    Fl71DeviceInfoBean fl71DeviceInfoBean = (Fl71DeviceInfoBean) first;
                    BleDevice device = (BleDevice) second;
                    fragment.getViewModel().fl71DeviceInfo.setValue(fl71DeviceInfoBean);
                    ArrayList<DeviceItem> deviceList = fragment.deviceList;
                    Iterator<DeviceItem> iterator = deviceList.iterator();
                    // index counts the loop steps alongside the iterator, and entries are read
                    // through get(index); the iterator is used only to decide when to stop.
                    int index = 0;
                    // Update only the first list entry with the device's mac
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        iterator.next();
                        // With a null device the comparison is against null, so an entry whose mac
                        // is null would match.
                        if (!Objects.equals(deviceList.get(index).getMac(), device != null ? device.getMac() : null)) {
                            index = next;
                            continue;
                        }
                        deviceList.get(index).setWorking(fl71DeviceInfoBean.isWorking());
                        RecyclerView.Adapter<?> adapter = fragment.dragRecyclerViewAdapter;
                        // The list index is passed as the adapter position, so only that row is
                        // redrawn.
                        adapter.notifyItemChanged(index);
                        break;
                    }
                    return;
                }
            default:
                {
                    HomeFragment fragment = (HomeFragment) target;
                    BleDevice device = (BleDevice) second;
                    Tc51DeviceInfoBean tc51DeviceInfoBean = (Tc51DeviceInfoBean) first;
                    ArrayList<DeviceItem> deviceList = fragment.deviceList;
                    Iterator<DeviceItem> iterator = deviceList.iterator();
                    int index = 0;
                    // There is no break here, unlike in case 4: every entry with the matching mac
                    // is updated and redrawn, for example both entries when two share one mac.
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        iterator.next();
                        if (Objects.equals(deviceList.get(index).getMac(), device != null ? device.getMac() : null)) {
                            deviceList.get(index).setBattery(tc51DeviceInfoBean.getBattery());
                            // Only workStatus 1 counts as working; any other value, such as 0 or
                            // 2, clears the flag.
                            deviceList.get(index).setWorking(tc51DeviceInfoBean.getWorkStatus() == 1);
                            deviceList.get(index).setMode(tc51DeviceInfoBean.getMode());
                            RecyclerView.Adapter<?> adapter = fragment.dragRecyclerViewAdapter;
                            adapter.notifyItemChanged(index);
                        }
                        index = next;
                    }
                    return;
                }
        }
    }
}
