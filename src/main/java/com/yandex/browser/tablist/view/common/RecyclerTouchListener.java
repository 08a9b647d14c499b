/*
 * Item touch listener that hands the motion events the RecyclerView gives it to the owner's
 * TouchEventListener without consuming them.
 */
package com.yandex.browser.tablist.view.common;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.node.NodeChain;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tabs.tablist.TabListController$TouchEventListener;

public final class RecyclerTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final TabListItemTouchListener owner;

    public RecyclerTouchListener(TabListItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        TabListItemTouchListener owner = this.owner;
        NodeChain emptyViewController = owner.emptyViewController;
        if (((View) emptyViewController.innerCoordinator).getVisibility() != View.VISIBLE
                && ((View) emptyViewController.current).getVisibility() != View.VISIBLE) {
            owner.recycler.getVisibility();
        }
        // The listener is read from the owner on each event, so it can be set or cleared at any
        // time; while it is null, events are dropped.
        TabListController$TouchEventListener listener = owner.touchEventListener;
        if (listener != null) {
            listener.onTouchEvent(e);
        }
        // Returning false never intercepts, so the RecyclerView and its children still handle the
        // gesture normally.
        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        TabListItemTouchListener owner = this.owner;
        NodeChain emptyViewController = owner.emptyViewController;
        if (((View) emptyViewController.innerCoordinator).getVisibility() != View.VISIBLE
                && ((View) emptyViewController.current).getVisibility() != View.VISIBLE) {
            owner.recycler.getVisibility();
        }
        TabListController$TouchEventListener listener = owner.touchEventListener;
        if (listener != null) {
            listener.onTouchEvent(e);
        }
    }
}
