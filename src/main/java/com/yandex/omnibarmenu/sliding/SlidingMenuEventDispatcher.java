/*
 * Connects the sliding menu's expand controller and its list view to menu event observers. The
 * constructor subscribes a state converter to the controller. Once the view provider reports the
 * list, it also attaches a scroll listener that runs the actions queued by doOnScrollEnd.
 * isScrolling reads the list's scroll state directly, and observers and queued actions are kept in
 * separate lists.
 */
package com.yandex.omnibarmenu.sliding;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.io.ScrollEndAction;
import com.yandex.omnibarmenu.MenuEventObserver;

import org.chromium.base.ObserverList;

public final class SlidingMenuEventDispatcher implements MenuEventDispatcher {

    public final MenuExpandController menuExpandController;
    public final SlidingMenuViewProvider recyclerViewProvider;
    public final ObserverList<MenuEventObserver> observers;
    public final ObserverList<Runnable> idleActions;
    public final Handler handler;

    public SlidingMenuEventDispatcher(MenuExpandController menuExpandController, SlidingMenuViewProvider recyclerViewProvider, ActivityHandlerImpl handler) {
        this.menuExpandController = menuExpandController;
        this.recyclerViewProvider = recyclerViewProvider;
        this.observers = new ObserverList<>();
        this.idleActions = new ObserverList<>();
        // Only the wrapped Handler is kept, not the ActivityHandlerImpl itself.
        this.handler = handler.mHandler;
        menuExpandController.addStateObserver(new SlidingMenuEventDispatcher$StateCallbackConverter(this));
        // Once the list exists, its scroll-state changes run the queued idle actions.
        recyclerViewProvider.addListener(provider -> recyclerViewProvider.getSlidingRecyclerView()
                .addOnScrollListener(new SlidingMenuEventDispatcher$ScrollIdleDispatcher(this)));
    }

    @Override
    public void addObserver(Object o) {
        MenuEventObserver observer = (MenuEventObserver) o;
        observers.addObserver(observer);
    }

    @Override
    public void removeObserver(Object o) {
        MenuEventObserver observer = (MenuEventObserver) o;
        observers.removeObserver(observer);
    }

    @Override
    public boolean isScrolling() {
        // Returns false before the view is prepared, so getSlidingRecyclerView is only called once
        // the list exists. Any state other than SCROLL_STATE_IDLE, such as dragging or settling,
        // counts as scrolling.
        return recyclerViewProvider.isViewPrepared() && recyclerViewProvider.getSlidingRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void doOnScrollEnd(ScrollEndAction action) {
        // The action is only queued here and is not run, even if the list is already idle.
        idleActions.addObserver(action);
    }
}
