/*
 * Base class for popups that build their view controller lazily, on first request, from a factory
 * and a params provider, and then relay the controller's events. When the controller reports a
 * dismiss, the subclass's onDismissed receives the dismiss code and a reason string chosen by
 * whether the activator is active. When the controller reports an inflated view, every listener
 * registered through addObserver is notified. Subclasses can react to creation through
 * onViewControllerCreated, which runs only on the call that builds the controller.
 */
package com.yandex.browser.popup;

import android.view.View;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.pip.PipVideoPermissionHelper$$ExternalSyntheticLambda0;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public abstract class BasePopup implements Observable {
    public final Activator mActivator;
    public final ObserverList mListeners = new ObserverList();
    public final PopupViewParamsProvider mPopupViewParamsProvider;
    public PopupViewController mViewController;
    public final PopupViewControllerFactory mViewControllerFactory;

    public BasePopup(PopupViewControllerFactory viewControllerFactory, Activator activator, PopupViewParams popupViewParams) {
        // Fixed params are wrapped in a provider that returns the same instance on each call, so
        // both constructors end up storing a provider.
        this(viewControllerFactory, activator, () -> popupViewParams);
    }

    public BasePopup(PopupViewControllerFactory viewControllerFactory, Activator activator, PopupViewParamsProvider popupViewParamsProvider) {
        this.mViewControllerFactory = viewControllerFactory;
        this.mActivator = activator;
        this.mPopupViewParamsProvider = popupViewParamsProvider;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Only listeners of the cast type are accepted; passing any other object makes the cast
        // throw ClassCastException.
        this.mListeners.addObserver((PipVideoPermissionHelper$$ExternalSyntheticLambda0) obj);
    }

    public final PopupViewController getViewControllerLazy() {
        // While a controller is cached, it is reused and the params provider is not called again.
        if (this.mViewController == null) {
            PopupViewParams createPopupViewParams = this.mPopupViewParamsProvider.createPopupViewParams();
            PopupViewControllerFactory popupViewControllerFactory = this.mViewControllerFactory;
            // The factory only supplies dependencies here; its fields go into a new controller
            // together with freshly created params.
            PopupViewController popupViewController = new PopupViewController(popupViewControllerFactory.mActivity, popupViewControllerFactory.mActivityCallbackDispatcher, popupViewControllerFactory.mDialogTracker, popupViewControllerFactory.mOnboardingPopupVisibility, popupViewControllerFactory.mPopupWindowFactory, popupViewControllerFactory.mNotificationsSuspender, createPopupViewParams);
            this.mViewController = popupViewController;
            // The listener is attached before onViewControllerCreated runs, so subclass code sees
            // a controller that is already wired to this popup.
            popupViewController.mListeners.addObserver(new PopupViewController$Listener() {
                @Override // com.yandex.browser.popup.PopupViewController$Listener
                public final void onDismissed(int i) {
                    String str;
                    BasePopup basePopup = BasePopup.this;
                    // The reason is "sentry" when the activator is active and "inactive omnibox"
                    // otherwise; the dismiss code is passed on unchanged.
                    if (basePopup.mActivator.isActive()) {
                        str = "sentry";
                    } else {
                        str = "inactive omnibox";
                    }
                    basePopup.onDismissed(i, str);
                }

                @Override // com.yandex.browser.popup.PopupViewController$Listener
                public final void onViewInflated(View view) {
                    Iterator it = BasePopup.this.mListeners.iterator();
                    while (((ObserverList$ObserverListIterator) it).hasNext()) {
                        PipVideoPermissionHelper$$ExternalSyntheticLambda0 listener = (PipVideoPermissionHelper$$ExternalSyntheticLambda0) it.next();
                        // For each registered listener, its dismissObserver is added to the
                        // observer list reachable through f$0, so this registration happens only
                        // once a view exists.
                        listener.f$0.mObservers.addObserver(listener.f$1.dismissObserver);
                    }
                }
            });
            onViewControllerCreated(this.mViewController);
        }
        return this.mViewController;
    }

    public abstract void onDismissed(int i, String str);

    public void onViewControllerCreated(PopupViewController popupViewController) {
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        this.mListeners.removeObserver((PipVideoPermissionHelper$$ExternalSyntheticLambda0) obj);
    }
}
