/*
 * Makes a RecyclerView smooth scroll last a fixed time read from a ScrollDurationManger, instead
 * of a time based on the distance scrolled.
 */
package app.pager;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.norvetix.banner.manager.ScrollDurationManger;

public final class DurationSmoothScroller extends LinearSmoothScroller {
    public final ScrollDurationManger manager;

        /**
         * The manager is kept by reference, so its duration field is read afresh at each timing
         * call.
         */
        public DurationSmoothScroller(ScrollDurationManger duration, Context context
          ) {super(context);
            this.manager = duration;
        }

    // Every scroll takes the duration configured on the layout manager
    @Override
    public final int calculateTimeForScrolling( int dx) {
        return this.manager.duration;
    }

}
