/*
 * Routes a password-form event to a chain of lazily created consumers, each a promo popup
 * controller, and reports through a stored callback whether the autofill-service promo was shown.
 * The constructor registers the router for activity callbacks. The observer joins the conflicts
 * report manager only once native tab dependencies exist, and only when a consumer was supplied.
 * continueEventRouting handles one consumer per call and clears the callback once the event is
 * handled or no consumer remains. onActivityDestroy unsubscribes the observer and cancels any
 * pending callback.
 */
package com.yandex.browser.passman;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.alice.model.DivContent;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.autofill.service.promotion.ServicePromoPopup;
import com.yandex.browser.autofill.service.promotion.ServicePromoPopupController;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.report.PassmanConflictsReportManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.Iterator;

import org.chromium.base.CommandLine;
import org.chromium.base.ObserverList;

public final class PasswordFormAuthorizationRouter implements TabDependenciesCreateWithNative, ActivityDestroy {
    /**
     * Holds a back reference to this router; it is added to the report manager in
     * onTabDependenciesCreateWithNative and removed in onActivityDestroy.
     */
    public final PasswordFormAuthorizationRouterObserver mPassmanObserver = new PasswordFormAuthorizationRouterObserver(this);
    /**
     * Receives the Lazy taken from the constructor's Optional, if one is present.
     */
    public final ObserverList mAuthConsumers = new ObserverList();
    public final PassmanConflictsReportManager mPassmanConflictsReportManager;
    /**
     * Callback of the routing in progress; while it is null, continueEventRouting does nothing.
     */
    public CancelableCallback mEventRoutingCallback;

    public PasswordFormAuthorizationRouter(PassmanConflictsReportManager passmanConflictsReportManager, final ActivityCallbackDispatcher activityCallbackDispatcher, Optional optional) {
        this.mPassmanConflictsReportManager = passmanConflictsReportManager;
        // The Optional's value is null when absent; the list then stays empty and the observer is
        // never subscribed.
        Object optionalLazyContent = optional.value;
        if (optionalLazyContent != null) {
            this.mAuthConsumers.addObserver((Lazy) optionalLazyContent);
        }
        // This registration is what makes onActivityDestroy run.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // With no consumers there is nothing to route to, so the observer is not subscribed.
        if (!this.mAuthConsumers.isEmpty()) {
            PasswordFormAuthorizationRouterObserver passwordFormAuthorizationRouterObserver = this.mPassmanObserver;
            this.mPassmanConflictsReportManager.mObservers.addObserver(passwordFormAuthorizationRouterObserver);
        }

    }

    /**
     * handled tells whether the previous step took the event, and iterator yields the remaining
     * Lazy consumers. Only the next consumer is used, and its outcome goes to the callback. For
     * example, handled true, or an exhausted iterator, ends routing without calling the callback.
     */
    public final void continueEventRouting(boolean handled, final Iterator iterator) {
        if (this.mEventRoutingCallback != null) {
            if (!handled && iterator.hasNext()) {
                Lazy next = (Lazy) iterator.next();
                final CancelableCallback cancelableCallback = this.mEventRoutingCallback;
                // Lazy.get yields the controller and creates it on first use.
                ServicePromoPopupController servicePromoPopupController = (ServicePromoPopupController) next.get();
                boolean temp = false;
                // The promo is offered only once and only while saving passwords is enabled.
                if (!CommonPreferences.getBoolean("autofill_service_enable_suggested", false)
                        && (Boolean) servicePromoPopupController.mPreferencesManager.savePasswords.retrieve()) {
                    // If the service is already enabled, the flag is set so the promo is not
                    // offered again, and FALSE is reported.
                    if (AutofillServiceStateHelper.isServiceEnabled(servicePromoPopupController.mActivity)) {
                        CommonPreferences.setBoolean("autofill_service_enable_suggested", true);
                        cancelableCallback.onResult(Boolean.FALSE);
                        return;
                    }
                    ActiveWebContents activeWebContents = servicePromoPopupController.mActiveWebContents;
                    // With no active page, FALSE is reported and the flag stays unset, so a later
                    // event can try again.
                    if (activeWebContents.getActiveWebContents() == null) {
                        cancelableCallback.onResult(Boolean.FALSE);
                        return;
                    }
                    // The tab-switch observer is registered before the popup is built.
                    activeWebContents.addObserver(servicePromoPopupController.mWebContentsSwitchObserver);
                    IOSdkClientConnection iOSdkClientConnection = servicePromoPopupController.mServicePromoPopupFactory;
                    DivContent divContent = new DivContent(servicePromoPopupController, 28);
                    ServicePromoPopup servicePromoPopup = new ServicePromoPopup((PopupViewControllerFactory) iOSdkClientConnection.startStopController, (Activator) iOSdkClientConnection.client, divContent);
                    // With the disable-popups command-line switch, temp stays false: FALSE is
                    // reported and the flag is left unset.
                    if (!CommandLine.sInstance.hasSwitch("disable-popups")) {
                        PopupViewController pViewCont = servicePromoPopup.getViewControllerLazy();
                        pViewCont.mOnInflateListener = new PasswordFormAuthorizationRouter$PromoInflateListener(servicePromoPopup);
                        pViewCont.showPopup();
                        // The result counts a popup that is showing or still pending, not merely
                        // that showPopup was called.
                        temp = pViewCont.isShowingOrPending();
                    }

                    // Only a shown or pending popup marks the promo as offered, stores the popup
                    // on the controller and reports the show event.
                    if (temp) {
                        CommonPreferences.setBoolean("autofill_service_enable_suggested", true);
                        servicePromoPopupController.mShownPopup = servicePromoPopup;
                        servicePromoPopupController.mReporter.mEventReporter.reportEvent("autofill service passwords promo balun show");
                    }
                    cancelableCallback.onResult(temp);
                    return;
                }
                // Reached when the promo was already suggested or saving passwords is off.
                cancelableCallback.onResult(Boolean.FALSE);
                return;
            }
            // The event was handled or no consumer is left, so routing ends by dropping the
            // callback without invoking it.
            this.mEventRoutingCallback = null;
        }
    }

    @Override
    public final void onActivityDestroy() {
        PasswordFormAuthorizationRouterObserver passwordFormAuthorizationRouterObserver = this.mPassmanObserver;
        this.mPassmanConflictsReportManager.mObservers.removeObserver(passwordFormAuthorizationRouterObserver);
        // Cancelling and clearing the callback ends routing in progress; a later
        // continueEventRouting then finds the field null and returns.
        CancelableCallback cancelableCallback = this.mEventRoutingCallback;
        if (cancelableCallback != null) {
            cancelableCallback.cancel();
            this.mEventRoutingCallback = null;
        }
    }

}
