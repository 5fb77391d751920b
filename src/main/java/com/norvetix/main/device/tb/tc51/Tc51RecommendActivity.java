/*
 * Questionnaire screen that wires three radio groups to listeners holding this activity and a
 * confirm button to a shared click listener; the three public flags are fields those listeners can
 * reach through the activity reference.
 */
package com.norvetix.main.device.tb.tc51;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base2.BindingActivity;
import app.binding2.RecommendBinding;
import app.toothbrush.control.ControlPageClickListener;
import app.toothbrush.control3.RecommendAgeRadioListener;
import app.toothbrush.control3.RecommendCheckedListener;
import app.toothbrush.control3.RecommendModeRadioListener;

/**
 * Collects the user's answers from three radio groups and a confirm button.
 */
public final class Tc51RecommendActivity extends BindingActivity<RecommendBinding> {
    public static final int INITIAL_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;


    public boolean isBrushRecommended;
    public boolean isPressureRecommended;
    public boolean isTimerRecommended;


    /**
     * Wires radio groups and the confirm button to internal helpers.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // rgAge is handled by RecommendCheckedListener and rgToothState by
        // RecommendAgeRadioListener; each listener receives this activity.
        getBinding().rgAge.setOnCheckedChangeListener(new RecommendCheckedListener(this));
        getBinding().rgToothState.setOnCheckedChangeListener(new RecommendAgeRadioListener(this));
        getBinding().rgUseFreq.setOnCheckedChangeListener(new RecommendModeRadioListener(this));
        getBinding().tvConfirm.setOnClickListener(new ControlPageClickListener(6));
    }
}
