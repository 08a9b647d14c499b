/*
 * Routes back presses to registered menu facades. onBackPressed collapses the first facade whose
 * menu is open and reports the press as consumed. The constructor registers a view-create
 * listener, so once the sliding menu view exists, its back consumer and focus keeping are wired to
 * this dispatcher.
 */
package com.yandex.browser.menu.chinese;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.MenuFacade$BackPressObserver;
import com.yandex.omnibarmenu.sliding.MenuExpandController;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class MenuBackDispatcher implements Observable {
    public final SlidingMenuViewProvider mViewProvider;
    public final MenuExpandController mExpandController;
    public final ObserverList mObservers = new ObserverList();

    public MenuBackDispatcher(SlidingMenuViewProvider viewProvider, MenuExpandController expandController) {
        this.mViewProvider = viewProvider;
        this.mExpandController = expandController;
        viewProvider.addListener(new MenuBackDispatcherViewCreateListener(this, viewProvider, expandController, 0));
    }

    @Override
    public final void addObserver(Object obj) {
        MenuFacade$BackPressObserver observer = (MenuFacade$BackPressObserver) obj;
        this.mObservers.addObserver(observer);
    }

    public final boolean onBackPressed() {
        ObserverList observerList = this.mObservers;
        // ObserverList expects all use from one thread, and this assertion checks that before
        // iterating.
        observerList.assertSameThreadUsed();
        Iterator iterator = observerList.iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            MenuFacade menuFacade = ((MenuFacade$BackPressObserver) iterator.next()).facade;
            Object value = (MenuExpandController) menuFacade.menuExpandController.value;
            // At most one menu is collapsed per press. With no observers, or with every menu
            // already collapsed, the method returns false and leaves the press unhandled here.
            if (!menuFacade.isCollapsed()) {
                menuFacade.collapseMenu(4);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeObserver(Object obj) {
        MenuFacade$BackPressObserver observer = (MenuFacade$BackPressObserver) obj;
        this.mObservers.removeObserver(observer);
    }
}
