/*
 * Handles item clicks on the two scene lists of Fl71ControlActivity. Action 0 takes the tapped
 * FlSceneBean from the activity's sceneAdapter data, and any other action takes it from
 * recommendSceneList. Both paths share the activity's lastClickTime as a debounce. They then pass
 * the scene's sort, its up and down light switch and brightness values, and its colour temperature
 * to switchScene.
 */
package app.device.fl71;

import android.view.View;

import app.model.FlSceneBean;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ControlItemClickListener implements OnItemClickListener {
    public final int action;
    public final Fl71ControlActivity activity;

    public ControlItemClickListener(Fl71ControlActivity variable, int index) {
        this.action = index;
        this.activity = variable;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fl71ControlActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // USER SELECT SCENE
                int i = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");

                long now = System.currentTimeMillis();
                // Ignore clicks within 200 ms of the last one
                if (now - activity.lastClickTime >= 200L) {
                    // lastClickTime is shared by both lists, so a tap on one list also blocks a
                    // tap on the other for 200 ms. Example: taps at 1000 and 1150 ms give 150 <
                    // 200, so the second is dropped and lastClickTime stays 1000. A third tap at
                    // 1200 gives exactly 200 and is accepted.
                    activity.lastClickTime = now;
                    BaseQuickAdapter currentSceneAdapter = activity.sceneAdapter;
                    // checkNotNull throws if sceneAdapter is not set. position indexes the
                    // adapter's current data, so it must match what is on screen.
                    Intrinsics.checkNotNull(currentSceneAdapter);

                    FlSceneBean sceneBean = (FlSceneBean) currentSceneAdapter.getData().get(position);

                    int sort = sceneBean.getSort();
                    int upSwitch = sceneBean.getSceneContent().getUpLightSwitch();
                    int upBright = sceneBean.getSceneContent().getUpLightBrightness();
                    int downSwitch = sceneBean.getSceneContent().getDownLightSwitch();
                    int downBright = sceneBean.getSceneContent().getDownLightBrightness();
                    int colorTemp = sceneBean.getSceneContent().getColorTemperature();

                    // The arguments go to switchScene in this fixed order: sort, up switch, up
                    // brightness, down switch, down brightness, colour temperature.
                    activity.switchScene(sort, upSwitch, upBright, downSwitch, downBright, colorTemp);
                }
                break;
            }
            default: {
                // USER SELECT RECOMMEND SCENE
                int j = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");

                long nownow = System.currentTimeMillis();
                if (nownow - activity.lastClickTime >= 200L) {
                    activity.lastClickTime = nownow;

                    // Unlike case 0, this reads the activity's own recommendSceneList rather than
                    // the adapter passed in, so position must index that list.
                    Object rawBean = activity.recommendSceneList.get(position);
                    // Throws if the entry at position is null, before the cast.
                    Intrinsics.checkNotNullExpressionValue(rawBean, "recommendSceneList[position]");
                    FlSceneBean sceneBean = (FlSceneBean) rawBean;

                    int sort = sceneBean.getSort();
                    int upSwitch = sceneBean.getSceneContent().getUpLightSwitch();
                    int upBright = sceneBean.getSceneContent().getUpLightBrightness();
                    int downSwitch = sceneBean.getSceneContent().getDownLightSwitch();
                    int downBright = sceneBean.getSceneContent().getDownLightBrightness();
                    int colorTemp = sceneBean.getSceneContent().getColorTemperature();

                    activity.switchScene(sort, upSwitch, upBright, downSwitch, downBright, colorTemp);
                }
                break;
            }
        }
    }
}
