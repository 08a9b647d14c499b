/*
 * Decides, when the browser's deferred start runs, whether the dark theme promo popup may be
 * shown, and reports how it was dismissed. onDeferredBrowserStart rejects the popup if either the
 * dark_theme_promo_popup_was_shown or the dark_theme_was_switched preference is true, or if dark
 * theme is already enabled. Otherwise it stores status 1 and passes it to the callback if one is
 * set. When the view controller is created, it gets an inflate listener bound to this popup. On
 * dismissal an analytics event carrying the dismiss method is sent before the superclass handles
 * the dismissal.
 */
package com.yandex.browser.theme.dark.popup;

import android.app.Activity;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.popup.DeferredShowPopup$StatusCallback;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.popup.SimpleDeferredShowPopup;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.startup.TutorialsAvailabilityController;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$InflateListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemePreferences;
import com.yandex.browser.theme.dark.DarkThemeReporter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

public final class DarkThemePopup extends SimpleDeferredShowPopup implements DeferredActivityStart {
    public final Activity mActivity;
    public final DarkThemeReporter mReporter;
    public final DarkTheme mDarkTheme;
    public final TutorialsAvailabilityController mAvailabilityController;

    public DarkThemePopup(
            YandexBrowserMainActivity activity,
            Activator activator,
            DarkTheme darkTheme,
            DarkThemeReporter reporter,
            TutorialsAvailabilityController availabilityController,
            PopupViewControllerFactory popupViewControllerFactory) {
        // Popup parameters are built once per instance, using the tutorial popup layout and the
        // SentryPopupAnimation style.
        super(popupViewControllerFactory, activator,
                new PopupViewParams(R.layout.bro_popup_tutorial, -1, -1, -1, -1, R.style.SentryPopupAnimation, 1, false,
                        true, null, null));
        mActivity = activity;
        mDarkTheme = darkTheme;
        mReporter = reporter;
        mAvailabilityController = availabilityController;
    }

    @Override
    public final String getIdentifier() {
        return "dark_theme_promo_popup";
    }

    @Override
    public final void onDeferredBrowserStart() {
        // The cast and the getClass call throw if preferences is null or not a
        // DarkThemePreferences; the returned class is not used.
        TutorialsAvailabilityController controller = mAvailabilityController;
        ((DarkThemePreferences) controller.preferences).getClass();
        // Both flags default to false when unset, so on a fresh install only the dark theme state
        // can reject the popup.
        if (CommonPreferences.getBoolean("dark_theme_promo_popup_was_shown", false) ||
                CommonPreferences.getBoolean("dark_theme_was_switched", false) ||
                ((DarkTheme) controller.darkTheme).isEnabled()) {
            // Any one of the three conditions is enough to reject the popup.
            notifyRejected();
        } else {
            // mStatus keeps the value even when no callback has been set yet.
            mStatus = 1;
            DeferredShowPopup$StatusCallback callback = mCallback;
            if (callback != null) {
                callback.onDeferredStatusObtained(1);
            }
        }
    }

    @Override
    public final void onDismissed(int source, String comment) {
        // This throws if mReporter is null, but the reporter itself is not used: the event goes
        // straight to the "main" reporter.
        mReporter.getClass();
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        AbstractReporter reporter = ReportManager.getReporter("main");
        ReportEventBuilder event = new ReportEventBuilder(reporter, "closed darktheme popup");
        // The dismiss source is mapped to a report action string by
        // LeftSheetDelegateApp.getPopupActionFromDismissSource.
        event.addParameter("method", LeftSheetDelegateApp.getPopupActionFromDismissSource(source));
        event.send();
        // The event is sent before the superclass handles the dismissal.
        super.onDismissed(source, comment);
    }

    @Override
    public final void onViewControllerCreated(PopupViewController controller) {
        // Replaces any inflate listener already set on the controller with one bound to this popup
        // and the constant 20.
        controller.mOnInflateListener =
                new BooksLibBridge$SpecifiedBooksDelegates$InflateListener(this, 20);
    }
}
