/*
 * Collects scroll-state reset observers. When a reset action arrives, it asks each observer's
 * updater to queue a scroll reset until that updater's shared data has been received. Observers
 * are added and removed through the Observable methods, and the action's fields are not read.
 */
package com.yandex.browser.flexntp.actions;

import com.yandex.browser.base.utils.Observable;
import com.yandex.searchapp.flexntp.FlexNtpScrollStateUpdater;
import com.yandex.searchapp.flexntp.FlexNtpScrollStateUpdaterResetObserver;

import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class ResetScrollPositionIfNeededActionHandler implements ActionHandler, Observable {
    public final ObserverList observerList = new ObserverList();

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Only FlexNtpScrollStateUpdater reset observers are accepted; other types fail the cast.
        this.observerList.addObserver((FlexNtpScrollStateUpdaterResetObserver) obj);
    }

    @Override
    public final void handle(Action action, ActionContext markwonVisitorImpl) {
        // The cast checks only the action type; nothing from the action is used afterwards.
        ResetScrollPositionIfNeededAction resetAction = (ResetScrollPositionIfNeededAction) action;
        // Walks the observers registered at the moment of handling. With no observers, the action
        // does nothing.
        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.observerList.iterator();
        while (it.hasNext()) {
            FlexNtpScrollStateUpdater flexNtpScrollStateUpdater = ((FlexNtpScrollStateUpdaterResetObserver) it.next()).updater;
            // Each updater gets its own reset callback bound to it, deferred through its shared
            // data manager rather than run here.
            flexNtpScrollStateUpdater.sharedDataManager.doOnSharedDataReceived(new ResetScrollPositionIfNeededActionHandler$ResetScroll(flexNtpScrollStateUpdater));
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Removal casts as well, so an object of another type fails rather than being skipped.
        this.observerList.removeObserver((FlexNtpScrollStateUpdaterResetObserver) obj);
    }
}
