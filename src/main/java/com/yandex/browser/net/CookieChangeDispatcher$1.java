/*
 * Passes native cookie events on to a CookieChangeDispatcher's observer list. The constructor
 * keeps the owning dispatcher plus the domain and cookie filters, which the dispatcher's start()
 * passes to the native registration. Each change or removal event goes to the observers in the
 * dispatcher's list at that moment, through a fresh iterator for each event.
 */
package com.yandex.browser.net;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class CookieChangeDispatcher$1 extends CookieObserver {
    public final CookieChangeDispatcher dispatcher;

    public CookieChangeDispatcher$1(final CookieChangeDispatcher dispatcher, final String[] supportedDomains, final String[] supportedCookies) {
        this.dispatcher = dispatcher;
        // These are inherited CookieObserver fields that start() reads, so they are set here
        // before start() can first run.
        this.mSupportedDomains = supportedDomains;
        this.mSupportedCookies = supportedCookies;
    }

    @Override
    public final void onCookieChanged(final String domain, final String cookie, final String cookieValue) {
        final Iterator iterator = ((SingleIteratorObserverList) this.dispatcher.mObservers).iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            ((CookieChangeDispatcher$Observer) ((ObserverList$ObserverListIterator) iterator).next()).onCookieChanged(domain, cookie, cookieValue);
        }
    }

    @Override
    public final void onCookieLoaded(final String domain, final String cookie, final String cookieValue) {
        final Iterator iterator = ((SingleIteratorObserverList) this.dispatcher.mObservers).iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            ((CookieChangeDispatcher$Observer) ((ObserverList$ObserverListIterator) iterator).next()).getClass();
        }
    }

    @Override
    public final void onCookieRemoved(final String domain, final String cookie) {
        // Observers that do not override onCookieRemoved get the base no-op.
        final Iterator iterator = ((SingleIteratorObserverList) this.dispatcher.mObservers).iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            ((CookieChangeDispatcher$Observer) ((ObserverList$ObserverListIterator) iterator).next()).onCookieRemoved(domain, cookie);
        }
    }
}
