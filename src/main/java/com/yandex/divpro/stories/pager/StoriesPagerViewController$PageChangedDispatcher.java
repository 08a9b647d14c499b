/*
 * Relays page-selection events from the stories pager to the controller's newStoryOpenedListener.
 * The field is read on every event, so a listener set after construction is still used.
 * Scroll-state changes return early unless the pager is idle.
 */
package com.yandex.divpro.stories.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

// Forwards page-selection events of the stories pager to the controller's listener.
public final class StoriesPagerViewController$PageChangedDispatcher extends ViewPager.SimpleOnPageChangeListener {
    public final StoriesPagerViewController controller;
    public final StoriesPagerView pager;

    public StoriesPagerViewController$PageChangedDispatcher(StoriesPagerViewController controller, StoriesPagerView pager) {
        this.controller = controller;
        this.pager = pager;

        pager.getCurrentItem();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Dragging and settling states return here, so only the idle state goes on.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }

        pager.getCurrentItem();
    }

    // Dispatch page-selection changes to the view-controller listener.
    @Override
    public final void onPageSelected(int position) {
        // If no listener has been set yet, the event is dropped.
        Function1 listener = controller.newStoryOpenedListener;
        if (listener != null) {
            // The position is the zero-based index of the selected page, boxed to an Integer for
            // the untyped Function1.
            listener.invoke(position);
        }
    }
}
