/*
 * Base popup that shows itself through a lazily obtained view controller and reports a deferred
 * status to a single callback. The status starts at 0. Dismissal goes through notifyRejected,
 * which sets it to 2 and passes it to the callback, and then runs every dismiss listener.
 * setStickyStatusCallback replays a nonzero status at once, so a callback registered after
 * dismissal still receives it. mViewController is assigned only in show, so hide and isShowing
 * have nothing to act on until show has run.
 */
package com.yandex.browser.popup;

import com.yandex.browser.activator.Activator;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public abstract class SimpleDeferredShowPopup extends BasePopup implements DeferredShowPopup {
    public DeferredShowPopup$StatusCallback mCallback;
    public final ObserverList mOnDismissListeners = new ObserverList();
    public PopupViewController mViewController;

    /**
     * Stays 0 until a result is known; the only change made here is to 2, in notifyRejected.
     */
    public int mStatus = 0;

    public SimpleDeferredShowPopup(PopupViewControllerFactory popupViewControllerFactory, Activator activator, PopupViewParamsProvider paramsProvider) {
        super(popupViewControllerFactory, activator, paramsProvider);
    }

    public SimpleDeferredShowPopup(PopupViewControllerFactory popupViewControllerFactory, Activator activator, PopupViewParams popupViewParams) {
        super(popupViewControllerFactory, activator, popupViewParams);
    }

    @Override
    public final void addOnDismissListener(Runnable runnable) {
        this.mOnDismissListeners.addObserver(runnable);
    }

    @Override
    public final int getCurrentStatus() {
        return this.mStatus;
    }

    @Override
    public void hide(String str) {
        PopupViewController popupViewController = this.mViewController;
        if (popupViewController != null) {
            popupViewController.removePopup();
        }
    }

    @Override
    public final boolean isShowing() {
        PopupViewController popupViewController = this.mViewController;
        return popupViewController != null && popupViewController.isShowing();
    }

    public final void notifyRejected() {
        // The status is stored before the callback fires, so a callback set later through
        // setStickyStatusCallback also receives 2.
        this.mStatus = 2;
        DeferredShowPopup$StatusCallback callback = this.mCallback;
        if (callback != null) {
            callback.onDeferredStatusObtained(2);
        }
    }

    @Override
    public void onDismissed(int i, String str) {
        // Rejection is recorded first, so dismiss listeners already observe status 2 when they
        // run.
        notifyRejected();
        Iterator it = this.mOnDismissListeners.iterator();
        while (it.hasNext()) {
            Runnable runnable = (Runnable) it.next();
            runnable.run();
        }
    }

    @Override
    public final void removeStatusCallback() {
        this.mCallback = null;
    }

    @Override
    public final void setStickyStatusCallback(DeferredShowPopup$StatusCallback callback) {
        this.mCallback = callback;
        // Sticky delivery: if the popup was already dismissed (status 2), the new callback gets 2
        // immediately instead of waiting for an event that has passed.
        if (this.mStatus != 0) {
            this.mCallback.onDeferredStatusObtained(this.mStatus);
        }
    }

    @Override
    public void show() {
        PopupViewController viewControllerLazy = getViewControllerLazy();
        // Cached here so that hide and isShowing act on the same controller; before the first
        // show, hide does nothing and isShowing returns false.
        this.mViewController = viewControllerLazy;
        // Skips showPopup when the controller is already visible, so calling show repeatedly does
        // not show the popup twice.
        if (!viewControllerLazy.isShowing()) {
            this.mViewController.showPopup();
        }
    }
}
