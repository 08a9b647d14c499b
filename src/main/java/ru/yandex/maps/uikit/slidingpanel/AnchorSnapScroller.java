/*
 * A smooth scroller that keeps its superclass's anchor targeting and overrides only the scroll
 * speed.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorSnapScroller extends AnchorOffsetSmoothScroller {
    public AnchorSnapScroller(final RecyclerView recyclerView, final Anchor anchor) {
        super(recyclerView, anchor);
    }

    /**
     * To get a smoother scrolling
     */
    @Override
    public final float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // This value is milliseconds per pixel, so 45 ms cover one inch; at 450 dpi each pixel
        // takes 0.1 ms.
        return 45f / displayMetrics.densityDpi;
    }
}
