/*
 * Shows the fast neophonish promo popup through the deferred-show popup base. On construction it
 * checks the portal auto-signin state. For states other than 0 and 1 it schedules a status idle
 * task. For 0 or 1 it subscribes an observer to the controller and waits for sign-in news. show()
 * runs the base display first, then bumps a shown counter, stores the current day and logs a
 * "shown" event. onDismissed can open the registration page and reports how the popup closed
 * before handing off to the base class.
 */
package com.yandex.browser.sync.signin.promotion.neophonish;

import android.text.TextUtils;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.popup.SimpleDeferredShowPopup;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.realtime.internal.PopupInflateListener;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.onboarding.view.CommonPopupViewHolderFactory;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class FastNeophonishPromoPopup extends SimpleDeferredShowPopup {

    public final FastNeophonishPromoPopupController popupController;
    public final AliceModule reporter;
    public final ActivityIdleTaskScheduler idleTaskScheduler;
    public final CommonInitPreferences layout;
    public final CommonPopupViewHolderFactory commonPopupViewHolderFactory;
    public final CommonPopupFactoryImpl popupFactory;

    /**
     * Holds the scheduled status task, or stays null when the constructor took the observer
     * branch.
     */
    public FastNeophonishPromoPopup$StatusIdleTask notifyStatusTask;

    public FastNeophonishPromoPopup(
            Activator activator,
            PopupViewControllerFactory popupViewControllerFactory,
            FastNeophonishPromoPopupController popupController,
            AliceModule reporter,
            ActivityIdleTaskScheduler idleTaskScheduler,
            PortalAutoSigninController portalAutoSigninController,
            CommonInitPreferences initPreferences,
            CommonPopupViewHolderFactory commonPopupViewHolderFactory,
            CommonPopupFactoryImpl commonPopupFactoryImpl
    ) {
        super(popupViewControllerFactory, activator, new PopupViewParams(
                R.layout.bro_fast_neophonish_popup_ref, -1, -1, -1, -1,
                R.style.SentryPopupAnimation, 0, false, true, null, null)
        );

        this.popupController = popupController;
        this.reporter = reporter;
        this.idleTaskScheduler = idleTaskScheduler;
        layout = initPreferences;
        this.commonPopupViewHolderFactory = commonPopupViewHolderFactory;
        popupFactory = commonPopupFactoryImpl;

        // State 0 or 1 takes the observer path below. Any other value, for example 2, queues the
        // status task directly.
        int autoSigninState = portalAutoSigninController.mAutoSigninState;
        if (autoSigninState != 0 &&
                autoSigninState != 1
        ) {
            if (notifyStatusTask != null) {
                return;
            }

            FastNeophonishPromoPopup$StatusIdleTask statusNotifyTask = new FastNeophonishPromoPopup$StatusIdleTask(this);

            // If the scheduler is already destroyed, the task is not queued. It is still stored in
            // notifyStatusTask, so nothing here will run it.
            if (!idleTaskScheduler.getDestroyed()) {
                WeakReference<IdleTask> weakReference =
                        new WeakReference<>(statusNotifyTask);

                // allTasks keeps only a weak reference. The assignment to notifyStatusTask below
                // gives the task a strong reference held by this popup.
                idleTaskScheduler.allTasks.add(weakReference);

                idleTaskScheduler.idleTaskScheduler.addExpirableTask(statusNotifyTask, 1000L);
            }

            notifyStatusTask = statusNotifyTask;
        } else {
            FastNeophonishPromoPopupSigninObserver fastNeophonishPromoPopupSigninObserver =
                    new FastNeophonishPromoPopupSigninObserver(this);
            // The observer is built with this popup, so it keeps the popup reachable while it
            // stays registered with the controller.
            portalAutoSigninController.mSigninObservers.addObserver(
                    fastNeophonishPromoPopupSigninObserver);
        }
    }

    @Override
    public final String getIdentifier() {
        return "fast_neophonish_promo_popup";
    }

    @Override
    public final void onDismissed(int dismissSource, String text) {
        // Dismiss source 2 opens the registration page before the close event is sent and before
        // the base class handles the dismissal.
        if (dismissSource == 2) {
            popupController.authFacade.openRegistrationPage();
        }

        reporter.getClass();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportEventBuilder reportEventBuilder = new ReportEventBuilder(reporter, "fast neophonish popup closed");
        // The "method" value is derived from dismissSource by LeftSheetDelegateApp, so every
        // dismiss path, including source 2, is reported.
        reportEventBuilder.addParameter("method", LeftSheetDelegateApp.getPopupActionFromDismissSource(
                dismissSource));
        reportEventBuilder.send();

        super.onDismissed(dismissSource, text);
    }

    @Override
    public final void onViewControllerCreated(PopupViewController popupViewController) {
        // The view controller fires this listener on inflation. It is built from this popup and
        // the value 26.
        popupViewController.mOnInflateListener = new PopupInflateListener(this, 26);
    }

    @Override
    public final void show() {
        // The base display runs first, so the counter and the day below are recorded only after
        // show has been called on the base.
        super.show();

        popupController.getClass();
        // The count is read with a default of 0, so the first show stores 1 and each later show
        // adds one.
        CommonPreferences.setInt(CommonPreferences
                .getInt("fast_neophonish_popup_shown_count", 0) + 1,
                "fast_neophonish_popup_shown_count");
        // This stores whole days since the epoch, not a timestamp. For example, 172,800,000 ms
        // divided by 86,400,000 ms per day gives day 2.
        CommonPreferences.setLong(System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1L),
                "fast_neophonish_popup_last_shown_day");

        reporter.getClass();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");

        TextUtils.isEmpty("fast neophonish popup shown");
        // The event is logged with a null bundle, so it carries no attributes, unlike the close
        // event.
        reporter.logEvent("fast neophonish popup shown", (ReportBundle) null);
    }
}
