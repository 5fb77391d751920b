/*
 * Binds FlSceneBean items into item_fl_custom_scene rows. A row is selected, and its edit icon
 * shown, when the bean's sort equals selectedId. When isEditMode is false, the name and edit icon
 * are drawn at 40% opacity. Changing either field only affects rows bound afterwards, so visible
 * rows need a rebind.
 */
package app.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.model.FlSceneBean;

public final class CustomSceneAdapter extends BaseQuickAdapter {
    public boolean isEditMode = true;
    /**
     * Starts at 0, so a bean whose sort is 0 shows as selected before any id is set.
     */
    public int selectedId;

    public CustomSceneAdapter() {
        super(R.layout.item_fl_custom_scene);
    }

    @Override
    public final void convert(
            BaseViewHolder baseViewHolder,
            Object item
    ) {
        FlSceneBean flSceneBean = (FlSceneBean) item;
        Intrinsics.checkNotNullParameter(flSceneBean, "item");

        baseViewHolder.setText(R.id.tv_scene_name, flSceneBean.getSceneName());
        baseViewHolder.itemView.setSelected(flSceneBean.getSort() == selectedId);

        boolean isSelected = flSceneBean.getSort() == selectedId;
        baseViewHolder.setVisible(R.id.imv_edit, isSelected);
        TextView tv_scene_name = baseViewHolder.getView(R.id.tv_scene_name);
        tv_scene_name.setAlpha(isEditMode ? 1f : 0.4f);
        ImageView imv_edit = baseViewHolder.getView(R.id.imv_edit);
        imv_edit.setAlpha(isEditMode ? 1f : 0.4f);
    }
}
