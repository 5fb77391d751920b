/*
 * Adapter giving empty bodies for the IMojitoListener callbacks shown here, so a subclass
 * overrides only the events it cares about. Because the class is abstract, even an anonymous
 * subclass with no overrides is enough to create one.
 */
package com.lorvinix.basics.mojito;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.mikaelzero.mojito.MojitoView;

import net.mikaelzero.mojito.interfaces.IMojitoListener;

/**
 * Any IMojitoListener methods not overridden here remain abstract and must be implemented by the
 * subclass.
 */
public abstract class MojitoListener implements IMojitoListener {

    @Override
    public void onShowFinish(MojitoView mojitoView, boolean isReady) {

    }

    @Override
    public void onClick(View v, float x, float y, int pos) {

    }

    @Override
    public void onLongClick(FragmentActivity activity, View v, float x, float y, int pos) {

    }

    @Override
    public void onDrag(MojitoView mojitoView, float dis, float xVelocity) {

    }

    @Override
    public void onStartAnim(int pos) {

    }

    @Override
    public void onViewPageSelected(int pos) {

    }

    @Override
    public void onMojitoViewFinish(int currentPosition) {

    }

    @Override
    public void onLongImageMove(float dis) {

    }


}
