/*
 * Shows a deferred popup that offers to make the browser the default, and keeps the default-state
 * controller, the activator, stored counters and the reporter in step with it. The constructor
 * asks the controller for the current default state through callback kind 0. It also registers for
 * activity pause/resume and for activation changes. show() counts and reports each real opening.
 * onDismissed() informs the availability delegate, re-requests the state for dismiss kind 2 and
 * reports the dismissal before handing over to the base class.
 */
package com.yandex.browser.setdefault.popup;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.popup.SimpleDeferredShowPopup;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkControllerListener;
import ru.yandex.searchplugin.popup.SearchAppSetDefaultPopupViewDelegate;

public final class SetDefaultDeferredShowPopup extends SimpleDeferredShowPopup implements ActivityPauseResumeWithNative {
    /**
     * Kept as a field so the same instance passed to requestState in the constructor can later be
     * taken out of the controller's observers on pause.
     */
    public final SetDefaultDeferredShowPopupStateCallback mOnStartStateCallback = new SetDefaultDeferredShowPopupStateCallback(this, 0);
    public final DefaultSetter mDefaultSetter;
    public final CommonInitPreferences mPreferences;
    public final ToastOnResult mToastOnResult;
    public final DefaultStateController mDefaultStateController;
    public final SetDefaultPopupReporterImpl mReporter;
    public final Activator mActivator;
    public final SearchAppSetDefaultPopupViewDelegate mViewDelegate;
    public final SetDefaultPopupAvailabilityDelegate mAvailabilityDelegate;
    public final SetDefaultOutboundClickDelay mOutsideClickDelay;
    public final DefaultStateChecker mDefaultStateChecker;

    public SetDefaultDeferredShowPopup(
            PopupViewControllerFactory popupViewControllerFactory,
            DefaultSetter defaultSetter,
            CommonInitPreferences preferences,
            ToastOnResult toastOnResult,
            DefaultStateController defaultStateController,
            SetDefaultPopupReporterImpl reporter,
            Activator activator,
            ActivityCallbackDispatcher dispatcher,
            SearchAppSetDefaultPopupViewDelegate viewDelegate,
            SetDefaultPopupAvailabilityDelegateImpl availabilityDelegate,
            SetDefaultOutboundClickDelay outsideClickDelay,
            DefaultStateChecker defaultStateChecker) {
        // Every instance uses the default-browser promo layout and the popup animation style, with
        // the other positional arguments fixed.
        super(popupViewControllerFactory, activator, new PopupViewParams(R.layout.ya_promo_popup_item_for_default_browser, -1, -1, -1, -1, R.style.SentryPopupAnimation, 1, false, true, null, null));
        // getClass() throws NullPointerException on a null delegate, so a missing delegate fails
        // here at construction rather than later in onViewControllerCreated.
        viewDelegate.getClass();
        mDefaultSetter = defaultSetter;
        mDefaultStateController = defaultStateController;
        mPreferences = preferences;
        mToastOnResult = toastOnResult;
        mReporter = reporter;
        mActivator = activator;
        mViewDelegate = viewDelegate;
        mAvailabilityDelegate = availabilityDelegate;
        mOutsideClickDelay = outsideClickDelay;
        mDefaultStateChecker = defaultStateChecker;
        mDefaultStateController.requestState(mOnStartStateCallback);
        // Without this registration, onActivityPauseWithNative and onActivityResumeWithNative
        // would never be called.
        dispatcher.addListener(this);
        activator.addActivationListener(new ActivationListenerAdapter(this, 8));
    }

    /**
     * A null activation gives false, so resume never removes the popup when there is no current
     * activation; otherwise either one of the two action flags is enough to forbid it.
     */
    public static boolean forbidByActivator(ActivationInfo activationInfo) {
        return (activationInfo != null && activationInfo.isActionEnabled(536870912L)) || (activationInfo != null && activationInfo.isActionEnabled(32L));
    }

    @Override
    public final String getIdentifier() {
        return "crb";
    }

    @Override
    public final void onActivityPauseWithNative() {
        SetDefaultDeferredShowPopupStateCallback callback = mOnStartStateCallback;
        // Once paused, the start callback no longer receives results, and resume does not add it
        // back.
        mDefaultStateController.mExternalCallbacks.removeObserver(callback);
    }

    @Override
    public final void onActivityResumeWithNative() {
        // The activation is consulted only while the popup is actually showing.
        if (isShowing() && forbidByActivator(mActivator.mCurrentActivation)) {
            getViewControllerLazy().removePopup();
        }
    }

    @Override
    public final void onDismissed(int i, String str) {
        // Runs on every dismissal, whatever its kind, before any state request or report.
        mAvailabilityDelegate.onPopupDismissed();
        // Only dismiss kind 2 asks for a fresh state, and it does so through callback kind 1;
        // every other kind skips the request.
        if (2 == i) {
            SetDefaultDeferredShowPopupStateCallback callback = new SetDefaultDeferredShowPopupStateCallback(this, 1);
            mDefaultStateController.requestState(callback);
        }
        // Read with default 0; this class never writes the close count, it only reports the stored
        // value.
        int i2 = CommonPreferences.getInt("setdefault_popup_close_count", 0);
        mReporter.getClass();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        final ReportEventBuilder eventBuilder = new ReportEventBuilder(reporter, "default browser popup");
        // The action string is derived from the dismiss kind by the LeftSheetDelegateApp helper.
        eventBuilder.addParameter("action", LeftSheetDelegateApp.getPopupActionFromDismissSource(i));
        eventBuilder.addParameter("source", str);
        eventBuilder.addParameter(i2, "counter");
        eventBuilder.send();
        // The base handling runs last, after the state request and the report.
        super.onDismissed(i, str);
    }

    @Override
    public final void onViewControllerCreated(final PopupViewController popupViewController) {
        final SearchAppSetDefaultPopupViewDelegate searchAppSetDefaultPopupViewDelegate = mViewDelegate;
        searchAppSetDefaultPopupViewDelegate.getClass();
        // The inflate listener gets the view delegate together with this controller, so the
        // delegate can act on the view once it is inflated.
        popupViewController.mOnInflateListener = new SuggestViewSuggestSdkControllerListener(5, searchAppSetDefaultPopupViewDelegate, popupViewController);
        SetDefaultDeferredShowPopupViewListener viewListener = new SetDefaultDeferredShowPopupViewListener(this, popupViewController);
        popupViewController.mListeners.addObserver(viewListener);
    }

    @Override
    public final void show() {
        // The base show may decline to show the popup, so counting and reporting below happen only
        // if it really appeared.
        super.show();
        if (isShowing()) {
            // Stored before it is read back, so the first real opening reports counter 1 (default
            // 0 plus 1).
            int i = CommonPreferences.getInt("setdefault_popup_open_count", 0) + 1;
            CommonPreferences.setInt(i, "setdefault_popup_open_count");
            // The source is "sentry" while the activator is active and "inactive omnibox"
            // otherwise.
            String str = super.mActivator.isActive() ? "sentry" : "inactive omnibox";
            int i2 = CommonPreferences.getInt("setdefault_popup_open_count", 0);
            SetDefaultPopupReporterImpl setDefaultPopupReporterImpl = mReporter;
            setDefaultPopupReporterImpl.getClass();
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportEventBuilder eventBuilder = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "default browser popup opened", "source", str);
            eventBuilder.addParameter(i2, "counter");
            eventBuilder.send();
            // The availability delegate hears about a show only after the popup is visible.
            mAvailabilityDelegate.onPopupShown();
        }
    }
}
