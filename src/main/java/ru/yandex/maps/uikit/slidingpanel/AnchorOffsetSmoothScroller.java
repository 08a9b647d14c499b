package ru.yandex.maps.uikit.slidingpanel;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroll to an anchor: the anchor's item comes to rest at the anchor's offset, as
 * SlidingDelegate.jumpTo places it without animation.
 */
public class AnchorOffsetSmoothScroller extends LinearSmoothScroller {
    private final Anchor mAnchor;

    public AnchorOffsetSmoothScroller(final RecyclerView recyclerView, final Anchor anchor) {
        super(recyclerView.getContext());
        mAnchor = anchor;
        setTargetPosition(anchor.position);
    }

    @Override
    public int calculateDyToMakeVisible(final View view, final int snapPreference) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        final int height = layoutManager.getHeight();
        final int positionOffset = mAnchor.position == 0 ? height : 0;
        return Math.round(mAnchor.offset(height) - positionOffset) - layoutManager.getDecoratedTop(view);
    }
}
