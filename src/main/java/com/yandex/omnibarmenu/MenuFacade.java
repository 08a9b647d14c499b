/*
 * Base for menu implementations: subclasses decide how to collapse, expand and report the
 * collapsed state, and this class keeps the observer plumbing. Menu event observers go to the
 * injected event dispatcher, and expand-request observers go to a local list. expandMenu notifies
 * that list with an ExpandData, then updates the trigger point controller and notifies its
 * observers. When a back dispatcher is supplied, a back-press observer for this facade is
 * registered at construction.
 */
package com.yandex.omnibarmenu;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.menu.chinese.MenuBackDispatcher;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.omnibarmenu.sliding.TriggerPointObserver;
import com.yandex.omnibarmenu.sliding.adapter.SingleTimeMenuCollapseListener;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public abstract class MenuFacade implements Observable {
    public final Optional viewProvider;
    public final MenuEventDispatcher menuEventsDispatcher;
    public final Optional menuExpandController;
    public final MenuTriggerPointController triggerPointController;
    /**
     * Expand-request observers live here rather than in the event dispatcher, so only expandMenu
     * notifies them.
     */
    public final ObserverList menuExpandDataObservers = new ObserverList();

    public MenuFacade(Optional viewProvider, MenuEventDispatcher menuEventDispatcher, Optional menuExpandController, MenuTriggerPointController menuTriggerPointController, Optional menuBackDispatcher) {
        this.viewProvider = viewProvider;
        this.menuEventsDispatcher = menuEventDispatcher;
        this.menuExpandController = menuExpandController;
        this.triggerPointController = menuTriggerPointController;
        // The Optional's value is null when no back dispatcher was provided, and registration is
        // skipped then.
        MenuBackDispatcher backDispatcher = (MenuBackDispatcher) menuBackDispatcher.value;
        if (backDispatcher != null) {
            backDispatcher.addObserver(new MenuFacade$BackPressObserver(this));
        }
    }

    public final void addExpandRequestObserver(MenuExpandRequestObserver menuExpandRequestObserver) {
        this.menuExpandDataObservers.addObserver(menuExpandRequestObserver);
    }

    public final void addObserver(MenuEventObserver menuEventObserver) {
        this.menuEventsDispatcher.addObserver(menuEventObserver);
    }

    @Override
    public final void addObserver(Object o) {
        // Entry point for the Observable interface; an argument that is not a MenuEventObserver
        // fails the cast with ClassCastException.
        addObserver((MenuEventObserver) o);
    }

    public abstract void collapseMenu(int i);

    public final void collapseMenu(Runnable runnable, int i) {
        // The Kotlin Function0 adapter runs the runnable and returns Unit.INSTANCE.
        addObserver(new SingleTimeMenuCollapseListener(0, this, (Function0<Unit>) () -> {
            runnable.run();
            return Unit.INSTANCE;
        }));
        // The listener is registered before this call, so it is already in place for any collapse
        // events the subclass dispatches during it.
        collapseMenu(i);
    }

    public void expandMenu(int i) {
        ViewProvider viewProvider = (ViewProvider) this.viewProvider.value;
        // Cold is true when there is no view provider or its view is not prepared; an empty
        // Optional gives cold for any trigger point.
        MenuExpandRequestObserver$ExpandData menuExpandData = new MenuExpandRequestObserver$ExpandData((viewProvider == null || !viewProvider.isViewPrepared()), i);
        Iterator it = this.menuExpandDataObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                break;
            } else {
                ((MenuExpandRequestObserver) observerListIterator.next()).onMenuExpandRequested(menuExpandData);
            }
        }
        MenuTriggerPointController menuTriggerPointController = this.triggerPointController;
        // A trigger point of -1 leaves the controller untouched, after expand-request observers
        // have already been told.
        if (i == -1) {
            return;
        }
        int i2 = menuTriggerPointController.triggerPoint;
        // Trigger point observers fire only on a real change: two expands at point 2 in a row
        // notify them once.
        if (i != i2) {
            menuTriggerPointController.triggerPoint = i;
            Iterator it2 = menuTriggerPointController.observers.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                if (!observerListIterator2.hasNext()) {
                    return;
                } else {
                    ((TriggerPointObserver) observerListIterator2.next()).onTriggerPointChanged();
                }
            }
        }
    }

    public abstract boolean isCollapsed();

    public final void removeObserver(MenuEventObserver menuEventObserver) {
        this.menuEventsDispatcher.removeObserver(menuEventObserver);
    }

    @Override
    public final void removeObserver(Object o) {
        removeObserver((MenuEventObserver) o);
    }
}
