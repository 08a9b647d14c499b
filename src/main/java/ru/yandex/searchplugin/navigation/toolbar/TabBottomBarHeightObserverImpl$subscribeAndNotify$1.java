/*
 * A collapse listener that turns the omnibox collapse offset into a visible bottom-bar height. It
 * reports that height to a BottomOffsetObserver as the BNT_TAB source.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;

import okio.PriorityQueue;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

public final class TabBottomBarHeightObserverImpl$subscribeAndNotify$1 implements OmniboxCollapseController$CollapseListener {
    public final BottomMenuBookPlayerViewHolderSyntheticLambda0 listener;
    public final PriorityQueue queue;

    public TabBottomBarHeightObserverImpl$subscribeAndNotify$1(BottomMenuBookPlayerViewHolderSyntheticLambda0 listener, PriorityQueue priorityQueue) {
        this.listener = listener;
        this.queue = priorityQueue;
    }

    @Override
    public final void onOffsetChange(int offset) {
        // Visible height is the queue's size field minus the offset, with no clamping: size 56 and
        // offset 20 give 36, and an offset above the size gives a negative value.
        int visibleHeight = this.queue.size - offset;
        ((BottomOffsetObserver) this.listener.f$0).updateOffsetSource(BottomOffsetObserver$OffsetSource.BNT_TAB, visibleHeight);
    }
}
