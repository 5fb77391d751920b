/*
 * Date listener for the birthday picker on the TB information screen. It stores the chosen date in
 * the view model's birthdayField. If the name field already has text, it also enables the save
 * button with a black background and white text.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.norvetix.framework.popup.PopupBirthdaySelect;
import com.zalberex.norvetix.R;

public final class TbInformationBirthdayListener implements PopupBirthdaySelect.OnDateSelectListener {
    public final TbInformationAddActivity activity;

    public TbInformationBirthdayListener(TbInformationAddActivity tbInformationAddActivity) {
        this.activity = tbInformationAddActivity;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        TbInformationAddActivity tbInformationAddActivity = this.activity;
        // Parts are joined without zero padding, so year 2020, month 3, day 7 becomes "2020-3-7".
        // The month is stored exactly as the picker reports it.
        tbInformationAddActivity.getViewModel().birthdayField.set(year + "-" + month + "-" + day);
        // With an empty name the button is left as it was, so choosing a birthday alone never
        // enables saving.
        if (!TextUtils.isEmpty(tbInformationAddActivity.getBinding().nameEdit.getText())) {
            tbInformationAddActivity.getBinding().saveButton.setBgData(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.black)));
            tbInformationAddActivity.getBinding().saveButton.setTextColor(ColorStateList.valueOf(tbInformationAddActivity.getColor(R.color.white)));
            tbInformationAddActivity.getBinding().saveButton.setEnabled(true);
        }
    }
}
