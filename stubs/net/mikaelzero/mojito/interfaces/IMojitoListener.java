/*
 * Stand-in for Mojito (not served on Maven Central): callbacks of the image/video viewer
 * (show finished, taps, drag, page changes, close).
 */
package net.mikaelzero.mojito.interfaces;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.mikaelzero.mojito.MojitoView;

public interface IMojitoListener {
    void onStartAnim(int position);

    void onClick(View view, float x, float y, int position);

    void onLongClick(FragmentActivity fragmentActivity, View view, float x, float y, int position);

    void onShowFinish(MojitoView mojitoView, boolean showImmediately);

    void onDrag(MojitoView view, float moveX, float moveY);

    void onLongImageMove(float ratio);

    void onMojitoViewFinish(int pagePosition);

    void onViewPageSelected(int position);
}
