/*
 * Ties the tab-list animator's activation to touch forwarding: from activation start until
 * deactivation finishes, its RecyclerTouchListener is registered on the recycler and sends events
 * to touchEventListener.
 */
package com.yandex.browser.tablist.view.common;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.tablist.view.TabListRecyclerView;
import com.yandex.browser.tablist.view.TabListViewAnimator$Listener;
import com.yandex.browser.tabs.tablist.TabListController$TouchEventListener;

public final class TabListItemTouchListener implements TabListViewAnimator$Listener {
    public final RecyclerTouchListener onItemTouchListener;
    public final NodeChain emptyViewController;
    public final TabListRecyclerView recycler;
    /**
     * Set from outside; while it is null, forwarded events go nowhere.
     */
    public TabListController$TouchEventListener touchEventListener;

    public TabListItemTouchListener(TabListRecyclerView view,
            NodeChain emptyViewController) {
        this.recycler = view;
        this.emptyViewController = emptyViewController;
        // One listener instance is created up front so the removal in onDeactivationFinished
        // matches the one added in onActivationStarted.
        this.onItemTouchListener = new RecyclerTouchListener(this);
    }

    @Override
    public final void onActivationStarted() {
        recycler.addOnItemTouchListener(this.onItemTouchListener);
    }

    @Override
    public final void onDeactivationFinished() {
        recycler.removeOnItemTouchListener(this.onItemTouchListener);
    }
}
