/*
 * Observable that starts and stops a native cookie observer and keeps the Java observers that
 * events fan out to. The cookie constructor builds the observer list and a
 * CookieChangeDispatcher$1 bridge. start() and stop() create and release the native handle held by
 * that bridge, and the activity lifecycle hooks call them. The Object overloads route each call
 * according to classId.
 */
package com.yandex.browser.net;

import J.N;

import android.os.Bundle;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

import org.chromium.base.ObserverList;

public class CookieChangeDispatcher implements Observable {
    /**
     * Holds the CookieChangeDispatcher$1 bridge, which start and stop cast back on each call.
     */
    public Object mCookieObserver;
    public ObserverList mObservers;
    /**
     * True from start() until stop(); AppIdentityCookiesChangeDispatcher reads it to skip a repeat
     * start.
     */
    public boolean mIsStarted;
    // 0: cookie change dispatcher; any other value: plain observable of password detail observers.
    public final int classId;

    public CookieChangeDispatcher(String[] supportedDomains, String[] supportedCookies) {
        classId = 0;
        mObservers = new SingleIteratorObserverList();
        mCookieObserver = new CookieChangeDispatcher$1(this, supportedDomains, supportedCookies);
    }

    public CookieChangeDispatcher() {
        classId = 1;
    }

    public void addObserver(CookieChangeDispatcher$Observer observer) {
        ((SingleIteratorObserverList) mObservers).addObserver(observer);
    }

    public void onActivityCreateWithNative(Bundle bundle) {
        start();
    }

    public void onActivityDestroy() {
        stop();
    }

    public void removeObserver(CookieChangeDispatcher$Observer observer) {
        ((SingleIteratorObserverList) mObservers).removeObserver(observer);
    }

    public void start() {
        CookieObserver observer = (CookieChangeDispatcher$1) mCookieObserver;
        // A zero handle means no native observer exists, so a second start() keeps the first
        // registration instead of making another.
        if (observer.mNativeCookieObserver == 0L) {
            observer.mNativeCookieObserver = N.MzldZau7(observer, observer.mSupportedDomains,
                    observer.mSupportedCookies, false);
        }
        mIsStarted = true;
    }

    public void stop() {
        CookieObserver observer = (CookieChangeDispatcher$1) mCookieObserver;
        long nativeCookieObserver = observer.mNativeCookieObserver;
        // After release the handle is reset to zero, so a repeated stop() does nothing and a later
        // start() registers afresh.
        if (nativeCookieObserver != 0L) {
            N.MZItKg2e(nativeCookieObserver);
            observer.mNativeCookieObserver = 0L;
        }
        mIsStarted = false;
    }

    @Override
    public void addObserver(final Object observer) {
        switch (classId) {
            // The cast routes the call through the typed overload, which subclasses override to
            // add their own work.
            case 0:
                this.addObserver((CookieChangeDispatcher$Observer) observer);
                return;
            default:
                // The password-detail observer type this cast to is in no file and no file creates
                // it: the cast is cut.
                this.mObservers.addObserver(observer);
        }
    }

    @Override
    public void removeObserver(final Object observer) {
        switch (classId) {
            case 0:
                this.removeObserver((CookieChangeDispatcher$Observer) observer);
                return;
            default:
                // The password-detail observer type this cast to is in no file and no file creates
                // it: the cast is cut.
                this.mObservers.removeObserver(observer);
        }
    }
}
