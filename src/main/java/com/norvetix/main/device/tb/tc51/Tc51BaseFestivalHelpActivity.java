/*
 * Fills the help screen's first tip text. Each occurrence of a keyword is made clickable, with the
 * keyword mapped to a ControlPageClickListener with code 3. The keyword list and the click map are
 * built from the same string resource, so the word that is styled and the key that is looked up
 * match. LinkSpanHelper builds the spannable in black, and the result replaces the text of tvTip1.
 */
package com.norvetix.main.device.tb.tc51;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import app.base2.BindingActivity;
import app.binding2.FestivalHelpBinding;
import app.dialog.LinkSpanHelper;
import app.toothbrush.control.ControlPageClickListener;
import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.StringUtils;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class Tc51BaseFestivalHelpActivity extends BindingActivity<FestivalHelpBinding> {
    public static final int INITIAL_FLAG = 0;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initData(Bundle bundle) {
        String string = getString(R.string.tb_base_festival_help_tip_1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_base_festival_help_tip_1)");

        ArrayList keyword = CollectionsKt.arrayListOf(
                new String[]{StringUtils.getString(R.string.tb_base_festival_help_key_word)});

        HashMap hashMap = new HashMap();
        // The map key must equal the keyword text exactly, which is why both are read from the
        // same resource.
        hashMap.put(
                StringUtils.getString(R.string.tb_base_festival_help_key_word),
                new ControlPageClickListener(3));

        int color = this.getColor(R.color.black);
        SpannableString spannable = LinkSpanHelper.buildSpannable(string, keyword, color, hashMap);

        TextView textView = ((FestivalHelpBinding) getBinding()).tvTip1;
        textView.setText(spannable);
    }
}
