/*
 * Binds FlSceneBean items into item_fl_recommend_scene rows with name, tip and icon. Selection
 * follows the same sort == selectedId rule as the custom list but shows no edit icon, and
 * isEditMode false dims the text and icon to 40% opacity.
 */
package app.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.FlSceneBean;

public final class RecommendSceneAdapter extends BaseQuickAdapter {
    public boolean isEditMode = true;
    /**
     * Defaults to 0, so a bean with sort 0 starts selected.
     */
    public int selectedId;

    public RecommendSceneAdapter() {
        super(R.layout.item_fl_recommend_scene);
    }

    @Override
    public final void convert(
            BaseViewHolder baseViewHolder,
            Object item
    ) {
        FlSceneBean flSceneBean = (FlSceneBean) item;
        Intrinsics.checkNotNullParameter(flSceneBean, "item");

        // setText returns the same holder, so textHolder is baseViewHolder and the calls chain.
        BaseViewHolder textHolder = baseViewHolder.setText(R.id.tv_scene_name, flSceneBean.getSceneName())
                .setText(R.id.tv_scene_tip, flSceneBean.getSceneTip());
        Integer sceneIcon = flSceneBean.getSceneIcon();
        // Throws if the bean has no icon, so every recommended bean must carry one before it is
        // shown.
        Intrinsics.checkNotNull(sceneIcon);
        textHolder.setImageResource(
                R.id.imv_scene,
                sceneIcon
        );

        baseViewHolder.itemView.setSelected(flSceneBean.getSort() == selectedId);

        TextView tv_scene_name = baseViewHolder.getView(R.id.tv_scene_name);
        tv_scene_name.setAlpha(isEditMode ? 1f : 0.4f);
        TextView tv_scene_tip = baseViewHolder.getView(R.id.tv_scene_tip);
        tv_scene_tip.setAlpha(isEditMode ? 1f : 0.4f);
        ImageView imv_scene = baseViewHolder.getView(R.id.imv_scene);
        imv_scene.setAlpha(isEditMode ? 1f : 0.4f);
    }
}
