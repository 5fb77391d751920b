/*
 * A RecyclerView decoration that sets horizontal padding by adapter position and draws nothing.
 */
package com.norvetix.framework.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationUtils extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Even positions get 10 px on each side and odd ones 20 px, e.g. position 3 gets 20. These
        // are raw pixels, not dp. NO_POSITION (-1) gives -1 % 2 == -1, so it takes the 20 px
        // branch.
        int pos = parent.getChildAdapterPosition(view);
        if (pos % 2 == 0) {
            outRect.left = 10;
            outRect.right = 10;
        } else {
            outRect.left = 20;
            outRect.right = 20;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }
}
