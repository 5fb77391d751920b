/*
 * Renders one row per scanned BleDevice in the automatic search list. From the device name, a
 * chain of substring tests picks the model icon and a localized type label. The same name is
 * written into the MAC text view, shortened when it has 12 characters. The first row shows the
 * tv_lately tag only while the list holds more than one device.
 */
package app.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class AutoSearchAdapter extends BaseQuickAdapter {

    public AutoSearchAdapter() {
        super(R.layout.item_auto_search);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The item is cast to BleDevice, and a null item fails checkNotNullParameter.
        BleDevice item = (BleDevice) o;

        Intrinsics.checkNotNullParameter(item, "item");

        View view = baseViewHolder.getView(R.id.imv_show_device_icon);
        ImageView icon = (ImageView) view;

        view = baseViewHolder.getView(R.id.tv_show_device_name);
        TextView deviceName = (TextView) view;

        view = baseViewHolder.getView(R.id.tv_show_device_mac);
        TextView mac = (TextView) view;

        view = baseViewHolder.getView(R.id.tv_lately);
        TextView tvLately = (TextView) view;

        // A device with a null name skips the icon, label and MAC text, so those views keep
        // whatever they already showed.
        if (item.getName() != null) {
            String info = item.getName();
            Intrinsics.checkNotNull(info);
            // The tests run in order and stop at the first match, so an earlier pattern wins when
            // a name matches several. Each contains call is case-sensitive because ignoreCase is
            // false. A name that matches none leaves icon and label unchanged.
            if (StringsKt.contains(info, "", false)) {
                icon.setImageResource(R.mipmap.ic_model_tb);
                deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
            } else {
                info = item.getName();
                Intrinsics.checkNotNull(info);
                // This test and the next two set the same ic_model_tb icon and toothbrush label as
                // the first; only the tested pattern differs.
                if (StringsKt.contains(info, "", false)) {
                    icon.setImageResource(R.mipmap.ic_model_tb);
                    deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                } else {
                    info = item.getName();
                    Intrinsics.checkNotNull(info);
                    if (StringsKt.contains(info, "", false)) {
                        icon.setImageResource(R.mipmap.ic_model_tb);
                        deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                    } else {
                        info = item.getName();
                        Intrinsics.checkNotNull(info);
                        if (StringsKt.contains(info, "", false)) {
                            icon.setImageResource(R.mipmap.ic_model_tb);
                            deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                        } else {
                            info = item.getName();
                            Intrinsics.checkNotNull(info);
                            // A match here selects the vanity mirror icon and label.
                            if (StringsKt.contains(info, "", false)) {
                                icon.setImageResource(R.mipmap.ic_model_mm);
                                deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_vanity_mirror));
                            } else {
                                info = item.getName();
                                Intrinsics.checkNotNull(info);
                                // A match here selects the hair drier icon and label.
                                if (StringsKt.contains(info, "", false)) {
                                    icon.setImageResource(R.mipmap.ic_model_hd);
                                    deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.hair_drier));
                                } else {
                                    info = item.getName();
                                    Intrinsics.checkNotNull(info);
                                    // This test and the next both use the ic_model_tb_92 icon with
                                    // the toothbrush label.
                                    if (StringsKt.contains(info, "", false)) {
                                        icon.setImageResource(R.mipmap.ic_model_tb_92);
                                        deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                                    } else {
                                        info = item.getName();
                                        Intrinsics.checkNotNull(info);
                                        if (StringsKt.contains(info, "", false)) {
                                            icon.setImageResource(R.mipmap.ic_model_tb_92);
                                            deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                                        } else {
                                            info = item.getName();
                                            Intrinsics.checkNotNull(info);
                                            // A match here uses the ic_model_tc_51 icon, still
                                            // labelled as a toothbrush.
                                            if (StringsKt.contains(info, "", false)) {
                                                icon.setImageResource(R.mipmap.ic_model_tc_51);
                                                deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.txt_toothbrush));
                                            } else {
                                                info = item.getName();
                                                Intrinsics.checkNotNull(info);
                                                // The last test selects the floor lamp. Names
                                                // matching none of the tests get no icon or label
                                                // change.
                                                if (StringsKt.contains(info, "", false)) {
                                                    icon.setImageResource(R.mipmap.ic_model_fl);
                                                    deviceName.setText(com.blankj.utilcode.util.StringUtils.getString(R.string.floor_lamp));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String label = item.getName();
            Intrinsics.checkNotNull(label);
            // A 12-character value is shown shortened: characters 0-5 followed by 8-11.
            if (label.length() == 12) {
                String head = item.getName();
                Intrinsics.checkNotNull(head);
                String prefix = StringsKt.substring(head, new IntRange(0, 5));
                String tail = item.getName();
                Intrinsics.checkNotNull(tail);
                mac.setText(prefix.concat(StringsKt.substring(tail, new IntRange(8, 11))));
            } else {
                label = item.getName();
                Intrinsics.checkNotNull(label);
                // Names of any other length are shown in full.
                mac.setText(label);
            }

        }

        // A one-device list hides the tag even on row 0. getLayoutPosition decides which row is
        // first.
        if (baseViewHolder.getLayoutPosition() == 0 && getData().size() > 1) {
            tvLately.setVisibility(View.VISIBLE);
        } else {
            tvLately.setVisibility(View.GONE);
        }

    }

}
