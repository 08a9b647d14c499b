package com.yandex.smartcam.screen.mode.switcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pre-draw step of SwitcherLinearLayoutManagerV2's centering (kind 8 of the merged
 * ItemTouchHelper$4): scrolls the list by the measured offset, and the layout pass that follows
 * measures again until the target item is centered.
 */
final class SwitcherCenteringScroll implements Runnable {

    private final int offset;
    private final RecyclerView recyclerView;

    SwitcherCenteringScroll(int offset, RecyclerView recyclerView) {
        this.offset = offset;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.scrollBy(offset, 0);
    }
}
