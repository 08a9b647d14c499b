/*
 * Keeps a registry of password-form authorization observers behind the generic Observable
 * interface; both methods narrow the untyped argument, then delegate to one shared Chromium
 * ObserverList.
 */
package com.yandex.browser.report;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.PasswordFormAuthorizationRouterObserver;

import org.chromium.base.ObserverList;

/**
 * Accepts only PasswordFormAuthorizationRouterObserver observers. Any other
 * object makes the cast throw ClassCastException.
 */
public final class PassmanConflictsReportManager implements Observable {
    public final ObserverList mObservers = new ObserverList();

    @Override
    public final void addObserver(Object obj) {
        // The cast runs before the list is touched, so a rejected object leaves the list
        // unchanged.
        this.mObservers.addObserver((PasswordFormAuthorizationRouterObserver) obj);
    }

    @Override
    public final void removeObserver(Object obj) {
        this.mObservers.removeObserver((PasswordFormAuthorizationRouterObserver) obj);
    }
}
