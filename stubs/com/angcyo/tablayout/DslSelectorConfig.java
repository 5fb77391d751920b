/*
 * Stand-in for DslTabLayout (not served on Maven Central): the selection callbacks of a
 * DslSelector. onStyleItemView restyles an item when its selected state changes,
 * onSelectItemView may veto a selection (return true), onSelectIndexChange reports the change.
 */
package com.angcyo.tablayout;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class DslSelectorConfig {

    private Function3<? super View, ? super Integer, ? super Boolean, Unit> onStyleItemView =
            (itemView, index, select) -> Unit.INSTANCE;

    private Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> onSelectItemView =
            (itemView, index, select, fromUser) -> Boolean.FALSE;

    private Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectIndexChange =
            (fromIndex, selectIndexList, reselect, fromUser) -> Unit.INSTANCE;

    public DslSelectorConfig() {
    }

    /** (itemView, index, select) -> Unit */
    public Function3<? super View, ? super Integer, ? super Boolean, Unit> getOnStyleItemView() {
        return onStyleItemView;
    }

    public void setOnStyleItemView(Function3<? super View, ? super Integer, ? super Boolean, Unit> onStyleItemView) {
        this.onStyleItemView = onStyleItemView;
    }

    /** (itemView, index, select, fromUser) -> true to stop the selection */
    public Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> getOnSelectItemView() {
        return onSelectItemView;
    }

    public void setOnSelectItemView(Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> onSelectItemView) {
        this.onSelectItemView = onSelectItemView;
    }

    /** (fromIndex, selectIndexList, reselect, fromUser) -> Unit */
    public Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectIndexChange) {
        this.onSelectIndexChange = onSelectIndexChange;
    }
}
